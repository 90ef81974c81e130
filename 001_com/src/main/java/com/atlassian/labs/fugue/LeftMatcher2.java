/*
 * Matches an io.atlassian.fugue Either only when it is a left whose value satisfies the wrapped
 * matcher, and reports that matcher's description in failure messages.
 */
package com.atlassian.labs.fugue;

import io.atlassian.fugue.Either;

import org.hamcrest.Description;
import org.hamcrest.Matcher;
import org.hamcrest.TypeSafeMatcher;

public class LeftMatcher2<T> extends TypeSafeMatcher<Either<? extends T,?>>
{
    private final Matcher<? super T> leftMatcher;

    public LeftMatcher2(Matcher<? super T> leftMatcher)
    {
        this.leftMatcher = leftMatcher;
    }

    protected boolean matchesSafely(Either<? extends T, ?> item)
    {
        // The && short-circuits, so a right fails at once and left().get() runs only on a left.
        return item.isLeft() && leftMatcher.matches(item.left().get());
    }

    public void describeTo(Description description)
    {
        description.appendText("Should be an Either.Left() with ").appendDescriptionOf(leftMatcher);
    }

}
