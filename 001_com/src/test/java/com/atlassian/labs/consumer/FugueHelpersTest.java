/*
 * Exercises the Fugue matchers and the Mockito helpers the way a consumer's tests would, pairing
 * each check on the com.atlassian.fugue types with the same check on the io.atlassian.fugue types.
 * FugueMatchers and MockitoBooster handle the first package, and FugueMatchers2 and
 * MockitoBooster2 handle the second. Most tests go through the mocked Garage, whose methods return
 * one type of each kind from each package. The last tests show what an unstubbed call answers, and
 * how a system property can swap in another default answer.
 */
package com.atlassian.labs.consumer;

import com.atlassian.fugue.Either;
import com.atlassian.fugue.Option;
import com.atlassian.labs.fugue.FugueMatchers;
import com.atlassian.labs.fugue.FugueMatchers2;
import com.atlassian.labs.mockito.MockitoBooster;
import com.atlassian.labs.mockito.MockitoBooster2;

import java.util.List;

import org.junit.Test;

import static org.hamcrest.MatcherAssert.assertThat;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.mockito.Mockito.mock;

/**
 * Uses the helpers as a consumer's unit tests would, for both functional types flavours.
 */
public class FugueHelpersTest
{
    /**
     * Pairs each return type from one Fugue package with the same type from the other, so one
     * default answer or stubbing can be checked for both.
     */
    public interface Garage
    {
        Option<String> car();

        Either<Integer, String> parking();

        Either<Option<String>, String> spot();

        Either<Runnable, String> task();

        io.atlassian.fugue.Option<String> car2();

        io.atlassian.fugue.Either<Integer, String> parking2();

        io.atlassian.fugue.Either<io.atlassian.fugue.Option<String>, String> spot2();

        io.atlassian.fugue.Either<Runnable, String> task2();
    }

    /**
     * JUnit builds a new test instance for each test method, so each test gets a fresh mock and no
     * stubbing carries over between tests.
     */
    private final Garage garage = mock(Garage.class);

    @Test
    public void matchersMatchOnlyTheirSide()
    {
        assertThat(Either.<Integer, String>left(1), FugueMatchers.isLeft(equalTo(1)));
        // Both sides hold Integer 1 here, so the match must fail on the side alone and not on the
        // value.
        assertThat(Either.<Integer, Integer>right(1), not(FugueMatchers.isLeft(equalTo(1))));
        assertThat(Either.<String, Integer>right(2), FugueMatchers.isRight(equalTo(2)));
        assertThat(Either.<Integer, Integer>left(2), not(FugueMatchers.isRight(equalTo(2))));
        assertThat(io.atlassian.fugue.Either.<Integer, String>left(1), FugueMatchers2.isLeft(equalTo(1)));
        assertThat(io.atlassian.fugue.Either.<Integer, Integer>right(1), not(FugueMatchers2.isLeft(equalTo(1))));
        assertThat(io.atlassian.fugue.Either.<String, Integer>right(2), FugueMatchers2.isRight(equalTo(2)));
        assertThat(io.atlassian.fugue.Either.<Integer, Integer>left(2), not(FugueMatchers2.isRight(equalTo(2))));
    }

    @Test
    public void aFailedAssertionDescribesTheExpectedSide()
    {
        try
        {
            assertThat(Either.<Integer, String>right("x"), FugueMatchers.isLeft(equalTo(1)));
            fail();
        }
        catch (AssertionError e)
        {
            // The message must name the expected side and the inner matcher's own description,
            // which for equalTo(1) is "<1>".
            assertThat(e.getMessage(), containsString("Should be an Either.Left() with <1>"));
        }
        try
        {
            assertThat(io.atlassian.fugue.Either.<String, Integer>left("x"), FugueMatchers2.isRight(equalTo(1)));
            fail();
        }
        catch (AssertionError e)
        {
            assertThat(e.getMessage(), containsString("Should be an Either.Right() with <1>"));
        }
    }

    @Test
    public void stubbedCallsReturnTheGivenValues()
    {
        // thenSome wraps its value in a defined Option, and thenRight and thenLeft put theirs on
        // the named side of an Either.
        MockitoBooster.whenOption(garage.car()).thenSome("van");
        MockitoBooster.whenEither(garage.parking()).thenRight("P1");
        MockitoBooster2.whenOption(garage.car2()).thenSome("bus");
        MockitoBooster2.whenEither(garage.parking2()).thenLeft(7);
        assertEquals("van", garage.car().get());
        assertEquals("P1", garage.parking().right().get());
        assertEquals("bus", garage.car2().get());
        assertEquals(Integer.valueOf(7), garage.parking2().left().get());

        // A later stubbing of the same call replaces the earlier one, so car() goes from "van" to
        // none.
        MockitoBooster.whenOption(garage.car()).thenNone();
        MockitoBooster2.whenOption(garage.car2()).thenNone();
        assertFalse(garage.car().isDefined());
        assertFalse(garage.car2().isDefined());
    }

    @Test(expected = IllegalStateException.class)
    public void otherStubbingsPassOnToMockito()
    {
        // thenThrow is not one of the Either helpers; the test passes only if it reaches Mockito's
        // own stubbing, so the call throws.
        MockitoBooster2.whenEither(garage.parking2()).thenThrow(new IllegalStateException());
        garage.parking2();
    }

    @Test
    public void mocksAreSeparateAndTheirListImmutable()
    {
        final List<Runnable> mocks = MockitoBooster.mocks(Runnable.class, 2);
        assertEquals(2, mocks.size());
        assertNotSame(mocks.get(0), mocks.get(1));
        try
        {
            // The list from mocks must refuse add, so the test passes only when
            // UnsupportedOperationException is thrown.
            MockitoBooster2.mocks(Runnable.class, 1).add(mock(Runnable.class));
            fail();
        }
        catch (UnsupportedOperationException expected)
        {
        }
        // Each apply must build a new mock whatever the argument, here null, so two calls never
        // give the same instance.
        assertNotSame(MockitoBooster.mockFunction(Runnable.class).apply(null),
                MockitoBooster.mockFunction(Runnable.class).apply(null));
        final com.google.common.base.Function<Object, Runnable> function = MockitoBooster2.mockFunction(Runnable.class);
        assertNotSame(function.apply(null), function.apply(null));
    }

    @Test
    public void unstubbedCallsAnswerFugueDefaults()
    {
        // Unstubbed calls answer none for an Option and a left for an Either: Integer 0, an
        // undefined Option, or a non-null Runnable for an interface.
        assertFalse(garage.car().isDefined());
        assertEquals(Integer.valueOf(0), garage.parking().left().get());
        assertFalse(garage.spot().left().get().isDefined());
        assertTrue(garage.task().left().get() instanceof Runnable);
        assertFalse(garage.car2().isDefined());
        assertEquals(Integer.valueOf(0), garage.parking2().left().get());
        assertFalse(garage.spot2().left().get().isDefined());
        assertTrue(garage.task2().left().get() instanceof Runnable);
    }

    @Test
    public void theAnswerPropertyReplacesTheDefaultAnswerUnlessItCannotBeUsed()
    {
        try
        {
            // With Mockito's empty-values answer named in the property, an unstubbed Option call
            // gives null instead of none.
            System.setProperty("com.atlassian.labs.mockito.answer", "org.mockito.internal.stubbing.defaultanswers.ReturnsEmptyValues");
            assertNull(garage.car());
            // A class name that cannot be loaded leaves the Fugue default in place, so car() is
            // none again.
            System.setProperty("com.atlassian.labs.mockito.answer", "no.such.Answer");
            assertFalse(garage.car().isDefined());
        }
        finally
        {
            // Cleared in finally so the property never outlives this test, even when an assertion
            // fails.
            System.clearProperty("com.atlassian.labs.mockito.answer");
        }
    }
}
