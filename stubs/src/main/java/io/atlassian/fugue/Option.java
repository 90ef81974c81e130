package io.atlassian.fugue;

import java.util.NoSuchElementException;

/**
 * Stand-in for the functional types library's Option (io.atlassian.fugue flavour): a value
 * that may be absent.
 */
public final class Option<T>
{
    private static final Option<Object> NONE = new Option<Object>(false, null);

    private final boolean defined;
    private final T value;

    private Option(boolean defined, T value)
    {
        this.defined = defined;
        this.value = value;
    }

    /**
     * some accepts null here; fugue's some throws NullPointerException for null.
     */
    public static <T> Option<T> some(T value)
    {
        return new Option<T>(true, value);
    }

    @SuppressWarnings("unchecked")
    public static <T> Option<T> none()
    {
        return (Option<T>) NONE;
    }

    public boolean isDefined()
    {
        return defined;
    }

    public T get()
    {
        if (!defined)
        {
            throw new NoSuchElementException("none");
        }
        return value;
    }
}
