package com.atlassian.bitbucket.event.project;

import com.atlassian.bitbucket.event.CancelableEvent;
import com.atlassian.bitbucket.project.Project;

/**
 * Stand-in for the git server host's project change: the project before and after it.
 */
public abstract class AbstractProjectModificationEvent extends CancelableEvent
{
    private final Project oldValue;
    private final Project newValue;

    protected AbstractProjectModificationEvent(Project oldValue, Project newValue)
    {
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    public Project getOldValue()
    {
        return oldValue;
    }

    public Project getNewValue()
    {
        return newValue;
    }
}
