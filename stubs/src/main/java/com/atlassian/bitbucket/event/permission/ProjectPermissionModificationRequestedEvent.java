package com.atlassian.bitbucket.event.permission;

/**
 * Stand-in for the git server host's event, published before a project permission modification is made.
 */
public class ProjectPermissionModificationRequestedEvent extends PermissionEvent
{
    public ProjectPermissionModificationRequestedEvent(String affectedUser, String affectedGroup)
    {
        super(affectedUser, affectedGroup);
    }
}
