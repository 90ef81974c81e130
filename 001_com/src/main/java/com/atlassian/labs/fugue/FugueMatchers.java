/*
 * Static factories that wrap a Hamcrest matcher so it checks one side of a com.atlassian.fugue
 * Either, returning a LeftMatcher or RightMatcher.
 */
package com.atlassian.labs.fugue;

import com.atlassian.fugue.Either;

import org.hamcrest.Matcher;

/**
 * Hamcrest matchers for the {@link Either} type.
 */
public class FugueMatchers
{
    public static <T> Matcher<Either<? extends T,?>> isLeft(final Matcher<? super T> leftMatcher)
    {
        return new LeftMatcher<T>(leftMatcher);
    }

    public static <T> Matcher<Either<?,? extends T>> isRight(final Matcher<? super T> rightMatcher)
    {
        return new RightMatcher<T>(rightMatcher);
    }
}
