/*
 * Starts a fresh Felix framework and tracker before each test and stops both after. The customizer
 * records what adding and removed are given and always returns the same wrapper, so a test can
 * tell the registered service from what the tracker stores.
 */
package com.atlassian.labs.remoteapps.plugin.util.tracker;

import com.atlassian.labs.remoteapps.plugin.util.tracker.TrackerExample.Greeter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.osgi.framework.ServiceRegistration;
import org.osgi.framework.launch.Framework;

import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class WaitableServiceTrackerTest
{
    private final List<Greeter> added = new ArrayList<Greeter>();
    private final List<Greeter> removed = new ArrayList<Greeter>();
    private final Greeter wrapper = name -> "wrapped";
    private Framework framework;
    private WaitableServiceTracker<Greeter> tracker;

    @Before
    public void startTracking() throws Exception
    {
        framework = TrackerExample.startFramework();
        tracker = new WaitableServiceTracker<Greeter>(framework.getBundleContext(), Greeter.class,
                new WaitableServiceTrackerCustomizer<Greeter>()
                {
                    public Greeter adding(Greeter service)
                    {
                        added.add(service);
                        return wrapper;
                    }

                    public void removed(Greeter service)
                    {
                        removed.add(service);
                    }
                });
    }

    @After
    public void stop() throws Exception
    {
        // The tracker is closed while the framework and its bundle context are still running.
        tracker.close();
        framework.stop();
        framework.waitForStop(10000);
    }

    @Test
    public void registeringCallsAddingAndUnregisteringCallsRemovedWithWhatItReturned() throws Exception
    {
        final Greeter service = name -> "service";
        final ServiceRegistration<Greeter> registration = framework.getBundleContext().registerService(Greeter.class, service, null);
        // Registration delivers its event to the tracker before registerService returns, so adding
        // has already run here without any wait.
        assertEquals(singletonList(service), added);
        // waitFor gives what adding returned, the wrapper, not the registered service.
        assertSame(wrapper, tracker.waitFor(1, TimeUnit.SECONDS));
        assertEquals(singletonList(wrapper), new ArrayList<Greeter>(tracker.getAll()));

        registration.unregister();
        // removed is given the wrapper rather than the original service, and the tracker holds
        // nothing afterwards.
        assertEquals(singletonList(wrapper), removed);
        assertTrue(tracker.getAll().isEmpty());
    }

    @Test
    public void waitForWithNothingRegisteredGivesNullAfterItsTimeout() throws Exception
    {
        final long start = System.nanoTime();
        assertNull(tracker.waitFor(200, TimeUnit.MILLISECONDS));
        // With nothing registered, waitFor must wait out the whole 200 ms before it returns null.
        assertTrue(System.nanoTime() - start >= TimeUnit.MILLISECONDS.toNanos(200));
    }
}
