/*
 * Matches an io.atlassian.fugue Either only when it is a right whose value satisfies the wrapped
 * matcher, and reports that matcher's description in failure messages.
 */
package com.atlassian.labs.fugue;

import io.atlassian.fugue.Either;

import org.hamcrest.Description;
import org.hamcrest.Matcher;
import org.hamcrest.TypeSafeMatcher;

public class RightMatcher2<T> extends TypeSafeMatcher<Either<?,? extends T>>
{
    private final Matcher<? super T> rightMatcher;

    public RightMatcher2(Matcher<? super T> rightMatcher)
    {
        this.rightMatcher = rightMatcher;
    }

    protected boolean matchesSafely(Either<?, ? extends T> item)
    {
        // The && short-circuits, so a left fails at once and right().get() runs only on a right.
        return item.isRight() && rightMatcher.matches(item.right().get());
    }

    public void describeTo(Description description)
    {
        description.appendText("Should be an Either.Right() with ").appendDescriptionOf(rightMatcher);
    }

}
