package com.atlassian.bitbucket.event.permission;

import com.atlassian.bitbucket.event.CancelableEvent;

/**
 * Stand-in for the git server host's requested permission change. A change with neither an
 * affected user nor an affected group is one to the default permissions.
 */
public abstract class PermissionEvent extends CancelableEvent
{
    private final String affectedUser;
    private final String affectedGroup;

    protected PermissionEvent(String affectedUser, String affectedGroup)
    {
        this.affectedUser = affectedUser;
        this.affectedGroup = affectedGroup;
    }

    public String getAffectedUser()
    {
        return affectedUser;
    }

    public String getAffectedGroup()
    {
        return affectedGroup;
    }
}
