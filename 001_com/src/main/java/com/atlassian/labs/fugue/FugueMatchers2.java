/*
 * Static factories that wrap a Hamcrest matcher so it checks one side of an io.atlassian.fugue
 * Either, returning a LeftMatcher2 or RightMatcher2.
 */
package com.atlassian.labs.fugue;

import io.atlassian.fugue.Either;

import org.hamcrest.Matcher;

/**
 * Hamcrest matchers for the {@link Either} type.
 */
public class FugueMatchers2
{
    public static <T> Matcher<Either<? extends T,?>> isLeft(final Matcher<? super T> leftMatcher)
    {
        return new LeftMatcher2<T>(leftMatcher);
    }

    public static <T> Matcher<Either<?,? extends T>> isRight(final Matcher<? super T> rightMatcher)
    {
        return new RightMatcher2<T>(rightMatcher);
    }
}
