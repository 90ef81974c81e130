/*
 * Starts an embedded Felix framework and tracks Greeter services through WaitableServiceTracker.
 * The customizer prints each service it is handed and wraps it. A Greeter is registered from
 * another thread after a delay, so waitFor has to block until it arrives. The service is then
 * unregistered, and the tracker and the framework are closed in that order.
 */
package com.atlassian.labs.remoteapps.plugin.util.tracker;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.apache.felix.framework.Felix;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.framework.Constants;
import org.osgi.framework.ServiceRegistration;
import org.osgi.framework.launch.Framework;

/**
 * Tracks a small interface in an embedded OSGi framework through a customizer that wraps what it is
 * given, while a service of it is registered from another thread and then unregistered.
 */
public class TrackerExample
{
    public interface Greeter
    {
        String greet(String name);
    }

    /**
     * Shared with the tracker test. Storage under target/felix is cleaned on the first init, so a
     * bundle cache left by an earlier run is not reused.
     */
    static Framework startFramework() throws BundleException
    {
        final Map<String, String> configuration = new HashMap<String, String>();
        configuration.put(Constants.FRAMEWORK_STORAGE, "target/felix");
        configuration.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
        final Framework framework = new Felix(configuration);
        framework.start();
        return framework;
    }

    public static void main(String[] args) throws Exception
    {
        final Framework framework = startFramework();
        final BundleContext context = framework.getBundleContext();
        final WaitableServiceTracker<Greeter> tracker = new WaitableServiceTracker<Greeter>(context, Greeter.class,
                new WaitableServiceTrackerCustomizer<Greeter>()
                {
                    public Greeter adding(final Greeter service)
                    {
                        System.out.println("adding " + service.greet("adding"));
                        // The wrapper is what the tracker stores, what waitFor returns and what
                        // removed is given, so removed prints "removed [wrapped] Hello, removed".
                        return name -> "[wrapped] " + service.greet(name);
                    }

                    public void removed(Greeter service)
                    {
                        System.out.println("removed " + service.greet("removed"));
                    }
                });

        // Registration runs after 500 ms on another thread, well inside the 10-second wait below.
        final CompletableFuture<ServiceRegistration<Greeter>> registration = CompletableFuture.supplyAsync(
                () -> context.registerService(Greeter.class, name -> "Hello, " + name, null),
                CompletableFuture.delayedExecutor(500, TimeUnit.MILLISECONDS));
        // waitFor returns the wrapper, so this prints "waitFor returned [wrapped] Hello, waitFor".
        System.out.println("waitFor returned " + tracker.waitFor(10, TimeUnit.SECONDS).greet("waitFor"));
        // get waits for the registration to finish before unregistering it, which hands the
        // wrapper to removed.
        registration.get().unregister();
        tracker.close();
        framework.stop();
        // Waits up to 10 seconds for the framework to finish stopping.
        framework.waitForStop(10000);
    }
}
