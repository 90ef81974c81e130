package com.atlassian.bitbucket.event.repository;

import com.atlassian.bitbucket.repository.Repository;

/**
 * Stand-in for the git server host's event, published before a repository is changed.
 */
public class RepositoryModificationRequestedEvent extends AbstractRepositoryModificationEvent
{
    public RepositoryModificationRequestedEvent(Repository oldValue, Repository newValue)
    {
        super(oldValue, newValue);
    }
}
