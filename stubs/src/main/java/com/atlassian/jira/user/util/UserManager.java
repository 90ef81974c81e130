package com.atlassian.jira.user.util;

import com.atlassian.crowd.embedded.api.User;

import java.util.Collection;

/**
 * Stand-in for the issue-tracker host's user manager.
 */
public interface UserManager
{
    /**
     * @return every user of the host
     */
    Collection<User> getUsers();
}
