package com.atlassian.bitbucket.event;

/**
 * Stand-in for the git server host's requested change of a project or a repository: its value
 * before and after the change.
 */
public abstract class AbstractModificationEvent<T> extends CancelableEvent
{
    private final T oldValue;
    private final T newValue;

    protected AbstractModificationEvent(T oldValue, T newValue)
    {
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    public T getOldValue()
    {
        return oldValue;
    }

    public T getNewValue()
    {
        return newValue;
    }
}
