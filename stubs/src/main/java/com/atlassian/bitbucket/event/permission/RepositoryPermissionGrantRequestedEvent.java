package com.atlassian.bitbucket.event.permission;

/**
 * Stand-in for the git server host's event, published before a repository permission grant is made.
 */
public class RepositoryPermissionGrantRequestedEvent extends PermissionEvent
{
    public RepositoryPermissionGrantRequestedEvent(String affectedUser, String affectedGroup)
    {
        super(affectedUser, affectedGroup);
    }
}
