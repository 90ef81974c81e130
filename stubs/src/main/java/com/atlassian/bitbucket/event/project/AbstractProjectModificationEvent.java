package com.atlassian.bitbucket.event.project;

import com.atlassian.bitbucket.event.AbstractModificationEvent;
import com.atlassian.bitbucket.project.Project;

/**
 * Stand-in for the git server host's project change: the project before and after it.
 */
public abstract class AbstractProjectModificationEvent extends AbstractModificationEvent<Project>
{
    protected AbstractProjectModificationEvent(Project oldValue, Project newValue)
    {
        super(oldValue, newValue);
    }
}
