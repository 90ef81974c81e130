/*
 * Wraps Mockito's OngoingStubbing for a method returning an io.atlassian.fugue Either, so a stub
 * can be set from a bare left or right value. thenLeft and thenRight build the Either and pass it
 * through thenReturn. Every other method forwards unchanged to the wrapped stubbing and returns
 * that stubbing's result, so further chained calls no longer go through this wrapper.
 */
package com.atlassian.labs.mockito;

import io.atlassian.fugue.Either;

import org.mockito.stubbing.Answer;
import org.mockito.stubbing.OngoingStubbing;

/**
 * Lovely syntax for defining when/then scenarios when dealing with {@link io.atlassian.fugue.Either}
 */
public class EitherOngoingStubbing2<L, R> implements OngoingStubbing<Either<L, R>>
{
    /**
     * Stubbing obtained from Mockito.when(...). It receives every call and is set once in the
     * constructor.
     */
    private final OngoingStubbing<Either<L, R>> delegate;

    public EitherOngoingStubbing2(OngoingStubbing<Either<L, R>> delegate)
    {
        this.delegate = delegate;
    }

    /**
     * Stub the left value
     *
     * @param value the value
     * @return ongoing stubbing
     */
    public OngoingStubbing<Either<L, R>> thenLeft(L value)
    {
        // Goes through this class's own thenReturn, so any change there also applies to thenLeft
        // and thenRight.
        return thenReturn(Either.left(value));
    }

    /**
     * Stub the right value
     *
     * @param value the value
     * @return ongoing stubbing
     */
    public OngoingStubbing<Either<L, R>> thenRight(R value)
    {
        return thenReturn(Either.right(value));
    }

    @Override
    public OngoingStubbing<Either<L, R>> thenReturn(Either<L, R> lrEither)
    {
        return delegate.thenReturn(lrEither);
    }

    @Override
    public OngoingStubbing<Either<L, R>> thenReturn(Either<L, R> lrEither,
                                                    @SuppressWarnings("unchecked") Either<L, R>... otherEithers)
    {
        // Consecutive calls return lrEither first, then each of otherEithers in order. Mockito
        // repeats the last one after that.
        return delegate.thenReturn(lrEither, otherEithers);
    }

    @Override
    public OngoingStubbing<Either<L, R>> thenThrow(Throwable... throwables)
    {
        return delegate.thenThrow(throwables);
    }

    @Override
    public OngoingStubbing<Either<L, R>> thenThrow(Class<? extends Throwable>... throwableClasses)
    {
        return delegate.thenThrow(throwableClasses);
    }

    @Override
    public OngoingStubbing<Either<L, R>> thenCallRealMethod()
    {
        return delegate.thenCallRealMethod();
    }

    @Override
    public OngoingStubbing<Either<L, R>> thenAnswer(Answer<?> answer)
    {
        return delegate.thenAnswer(answer);
    }

    @Override
    public OngoingStubbing<Either<L, R>> then(Answer<?> answer)
    {
        return delegate.then(answer);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <M> M getMock()
    {
        // M is inferred from the caller's assignment, so a mismatched target type fails with a
        // ClassCastException at the call site.
        return delegate.getMock();
    }
}
