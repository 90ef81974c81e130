package com.atlassian.bitbucket.event.project;

import com.atlassian.bitbucket.project.Project;

/**
 * Stand-in for the git server host's event, published before a project is changed.
 */
public class ProjectModificationRequestedEvent extends AbstractProjectModificationEvent
{
    public ProjectModificationRequestedEvent(Project oldValue, Project newValue)
    {
        super(oldValue, newValue);
    }
}
