package com.atlassian.labs.remoteapps.plugin.util.tracker;

/**
 * Callbacks for services entering and leaving a WaitableServiceTracker; whatever adding returns,
 * possibly a different object, is what gets tracked.
 */
public interface WaitableServiceTrackerCustomizer<T>
{
    /**
     * A service is being added to the waitable service tracker.
     *
     * @param service The service being added to the <code>WaitableServiceTracker</code>.
     * @return The service to be added to the <code>WaitableServiceTracker</code>. This <code>T</code>
     *         object may be different than the <code>service</code> parameter passed to the
     *         method.
     */
    T adding(T service);

    /**
     * A service is being removed from the waitable service tracker.
     *
     * @param service The service being removed from the <code>WaitableServiceTracker</code>.
     */
    void removed(T service);
}
