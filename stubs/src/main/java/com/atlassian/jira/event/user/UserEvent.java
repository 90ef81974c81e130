package com.atlassian.jira.event.user;

import com.atlassian.crowd.embedded.api.User;

/**
 * Stand-in for the issue-tracker host's event that a user was created, changed or removed.
 */
public class UserEvent
{
    private final User user;

    public UserEvent(User user)
    {
        this.user = user;
    }
}
