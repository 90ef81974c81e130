package com.atlassian.bitbucket.event.repository;

import com.atlassian.bitbucket.event.CancelableEvent;
import com.atlassian.bitbucket.repository.Repository;

/**
 * Stand-in for the git server host's repository change: the repository before and after it.
 */
public abstract class AbstractRepositoryModificationEvent extends CancelableEvent
{
    private final Repository oldValue;
    private final Repository newValue;

    protected AbstractRepositoryModificationEvent(Repository oldValue, Repository newValue)
    {
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    public Repository getOldValue()
    {
        return oldValue;
    }

    public Repository getNewValue()
    {
        return newValue;
    }
}
