package com.atlassian.fugue;

/**
 * Stand-in for the functional types library's Either (com.atlassian.fugue flavour): holds
 * one value, either a left or a right one. Each side is read back through an {@link Option}.
 */
public final class Either<L, R>
{
    private final boolean left;
    private final Object value;

    private Either(boolean left, Object value)
    {
        this.left = left;
        this.value = value;
    }

    public static <L, R> Either<L, R> left(L value)
    {
        return new Either<L, R>(true, value);
    }

    public static <L, R> Either<L, R> right(R value)
    {
        return new Either<L, R>(false, value);
    }

    public boolean isLeft()
    {
        return left;
    }

    public boolean isRight()
    {
        return !left;
    }

    @SuppressWarnings("unchecked")
    public Option<L> left()
    {
        return left ? Option.some((L) value) : Option.<L>none();
    }

    @SuppressWarnings("unchecked")
    public Option<R> right()
    {
        return left ? Option.<R>none() : Option.some((R) value);
    }
}
