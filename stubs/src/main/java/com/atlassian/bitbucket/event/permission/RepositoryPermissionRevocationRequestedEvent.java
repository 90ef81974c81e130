package com.atlassian.bitbucket.event.permission;

/**
 * Stand-in for the git server host's event, published before a repository permission revocation is made.
 */
public class RepositoryPermissionRevocationRequestedEvent extends PermissionEvent
{
    public RepositoryPermissionRevocationRequestedEvent(String affectedUser, String affectedGroup)
    {
        super(affectedUser, affectedGroup);
    }
}
