package com.atlassian.labs.remoteapps.plugin.util.tracker;

import java.util.Collection;
import java.util.concurrent.TimeUnit;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.util.tracker.ServiceTracker;

/**
 * Tracks the services registered under one interface, handing each one entering it to the
 * customizer's adding and tracking what that returns, and handing that to removed when the service
 * leaves. Tracking starts on construction.
 */
public class WaitableServiceTracker<T>
{
    private final ServiceTracker<T, T> tracker;

    public WaitableServiceTracker(BundleContext bundleContext, Class<T> serviceClass,
                                  final WaitableServiceTrackerCustomizer<T> customizer)
    {
        tracker = new ServiceTracker<T, T>(bundleContext, serviceClass, null)
        {
            @Override
            public T addingService(ServiceReference<T> reference)
            {
                return customizer.adding(super.addingService(reference));
            }

            @Override
            public void removedService(ServiceReference<T> reference, T service)
            {
                customizer.removed(service);
                super.removedService(reference, service);
            }
        };
        tracker.open();
    }

    /**
     * @return what adding returned for each service tracked now
     */
    public Collection<T> getAll()
    {
        return tracker.getTracked().values();
    }

    /**
     * @return a tracked service, waiting up to the timeout for one to arrive; null when none did
     */
    public T waitFor(long timeout, TimeUnit unit) throws InterruptedException
    {
        return tracker.waitForService(unit.toMillis(timeout));
    }

    public void close()
    {
        tracker.close();
    }
}
