package com.atlassian.labs.mockito;

import com.atlassian.fugue.Either;
import com.atlassian.fugue.Option;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;

import java.util.List;

import org.mockito.Mockito;

/**
 * Lovely sugar methods to enable fugue types for mockito interactions.
 */
public class MockitoBooster
{
    /**
     * Sugar method for working with {@code Option} when mocking.
     *
     * @param methodCall the method you wish to stub
     * @return an option flavoured wrapper around Mockitos OngoingStubbing
     */
    public static <T> OptionOngoingStubbing<T> whenOption(Option<T> methodCall)
    {
        // Mockito.when stubs whichever mock call happened last, so the mock call must be made
        // inline as the argument.
        return new OptionOngoingStubbing<T>(Mockito.when(methodCall));
    }

    /**
     * Sugar method for working with {@code Either} when mocking.
     *
     * @param methodCall the method you wish to stub
     * @return an either flavoured wrapper around Mockitos OngoingStubbing
     */
    public static <L,R> EitherOngoingStubbing<L,R> whenEither(Either<L,R> methodCall)
    {
        // Mockito.when stubs whichever mock call happened last, so the mock call must be made
        // inline as the argument.
        return new EitherOngoingStubbing<L,R>(Mockito.when(methodCall));
    }

    /**
     * When you need 10 cars in your garage
     *
     * @param classToMock the kind of thing you want to mock
     * @param count the quantity of things you want mocked
     * @return count mocks in class classToMock
     */
    public static <T> List<T> mocks(Class<T> classToMock, int count)
    {
        final ImmutableList.Builder<T> builder = ImmutableList.builder();
        // A zero or negative count gives an empty list. Each element is a separate mock.
        for (int i=0; i<count; i++)
        {
            builder.add(Mockito.mock(classToMock));
        }
        // The list is immutable, so callers cannot add or remove mocks.
        return builder.build();

    }

    /**
     * Mocks a new instance of type {@code classToMock} each time the result function is called.
     *
     * @param classToMock the class to mock each time the function is called.
     * @return a core function returning a mock of class {@code classToMock}
     */
    public static <I,T> Function<I, T> mockFunction(final Class<T> classToMock)
    {
        return new Function<I, T>()
        {
            @Override
            public T apply(I input)
            {
                // The input is ignored and every call creates a new mock, so two results are never
                // the same instance.
                return Mockito.mock(classToMock);
            }
        };
    }
}
