package com.atlassian.bitbucket.event.permission;

/**
 * Stand-in for the git server host's event, published before a project permission grant is made.
 */
public class ProjectPermissionGrantRequestedEvent extends PermissionEvent
{
    public ProjectPermissionGrantRequestedEvent(String affectedUser, String affectedGroup)
    {
        super(affectedUser, affectedGroup);
    }
}
