package com.atlassian.bitbucket.event.permission;

/**
 * Stand-in for the git server host's event, published before a repository permission modification is made.
 */
public class RepositoryPermissionModificationRequestedEvent extends PermissionEvent
{
    public RepositoryPermissionModificationRequestedEvent(String affectedUser, String affectedGroup)
    {
        super(affectedUser, affectedGroup);
    }
}
