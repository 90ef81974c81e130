package com.atlassian.labs.mockito;

import io.atlassian.fugue.Option;

import org.mockito.stubbing.Answer;
import org.mockito.stubbing.OngoingStubbing;

/**
 * Lovely syntax for defining when/then scenarios when dealing with {@link io.atlassian.fugue.Option}
 */
public class OptionOngoingStubbing2<T> implements OngoingStubbing<Option<T>>
{
    private final OngoingStubbing<Option<T>> delegate;

    public OptionOngoingStubbing2(OngoingStubbing<Option<T>> delegate)
    {
        this.delegate = delegate;
    }

    /**
     * Stub for when the value is not defined
     *
     * @return ongoing stubbing
     */
    public OngoingStubbing<Option<T>> thenNone()
    {
        // The explicit type argument keeps the stubbed value typed as Option<T>.
        return thenReturn(Option.<T>none());
    }

    /**
     * Stub for the value
     *
     * @return ongoing stubbing
     */
    public OngoingStubbing<Option<T>> thenSome(T value)
    {
        return thenReturn(Option.some(value));
    }

    @Override
    public OngoingStubbing<Option<T>> thenReturn(Option<T> value)
    {
        // Every method returns the delegate's stubbing, not this wrapper. After the first call in
        // a chain, thenNone and thenSome are no longer available.
        return delegate.thenReturn(value);
    }

    @Override
    public OngoingStubbing<Option<T>> thenReturn(Option<T> value,
            @SuppressWarnings("unchecked") Option<T>... otherOptions)
    {
        // Consecutive calls return value first, then each of otherOptions in order. Mockito
        // repeats the last one after that.
        return delegate.thenReturn(value, otherOptions);
    }

    @Override
    public OngoingStubbing<Option<T>> thenThrow(Throwable... throwables)
    {
        return delegate.thenThrow(throwables);
    }

    @Override
    public OngoingStubbing<Option<T>> thenThrow(Class<? extends Throwable>... throwableClasses)
    {
        return delegate.thenThrow(throwableClasses);
    }

    @Override
    public OngoingStubbing<Option<T>> thenCallRealMethod()
    {
        return delegate.thenCallRealMethod();
    }

    @Override
    public OngoingStubbing<Option<T>> thenAnswer(Answer<?> answer)
    {
        return delegate.thenAnswer(answer);
    }

    @Override
    public OngoingStubbing<Option<T>> then(Answer<?> answer)
    {
        return delegate.then(answer);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <M> M getMock()
    {
        // The caller chooses M. A wrong type only fails with ClassCastException where the result
        // is assigned.
        return delegate.getMock();
    }
}
