package com.atlassian.bitbucket.event.permission;

/**
 * Stand-in for the git server host's event, published before a project permission revocation is made.
 */
public class ProjectPermissionRevocationRequestedEvent extends PermissionEvent
{
    public ProjectPermissionRevocationRequestedEvent(String affectedUser, String affectedGroup)
    {
        super(affectedUser, affectedGroup);
    }
}
