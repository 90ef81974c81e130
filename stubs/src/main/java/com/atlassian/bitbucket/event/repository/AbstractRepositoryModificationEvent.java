package com.atlassian.bitbucket.event.repository;

import com.atlassian.bitbucket.event.AbstractModificationEvent;
import com.atlassian.bitbucket.repository.Repository;

/**
 * Stand-in for the git server host's repository change: the repository before and after it.
 */
public abstract class AbstractRepositoryModificationEvent extends AbstractModificationEvent<Repository>
{
    protected AbstractRepositoryModificationEvent(Repository oldValue, Repository newValue)
    {
        super(oldValue, newValue);
    }
}
