package com.atlassian.event.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the hosts' event publisher: delivers each published event, on the publishing thread,
 * to every {@link EventListener} method of the registered listeners whose parameter type fits it.
 */
public class EventPublisher
{
    private final List<Object> listeners = new CopyOnWriteArrayList<Object>();

    public void register(Object listener)
    {
        listeners.add(listener);
    }

    public void unregister(Object listener)
    {
        listeners.remove(listener);
    }

    public void publish(Object event)
    {
        for (Object listener : listeners)
        {
            for (Method method : listener.getClass().getMethods())
            {
                if (method.isAnnotationPresent(EventListener.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event))
                {
                    try
                    {
                        method.invoke(listener, event);
                    }
                    catch (IllegalAccessException e)
                    {
                        throw new IllegalStateException(e);
                    }
                    catch (InvocationTargetException e)
                    {
                        // Any listener exception is rethrown here, stopping delivery to later
                        // listeners; the library's publisher logs it and carries on.
                        throw new IllegalStateException(e.getCause());
                    }
                }
            }
        }
    }
}
