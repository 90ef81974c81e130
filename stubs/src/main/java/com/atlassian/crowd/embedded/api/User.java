/*
 * A class holding three fixed strings; Crowd's embedded User is an interface.
 */
package com.atlassian.crowd.embedded.api;

/**
 * Stand-in for the issue-tracker host's user.
 */
public class User
{
    private final String name;
    private final String displayName;
    private final String emailAddress;

    public User(String name, String displayName, String emailAddress)
    {
        this.name = name;
        this.displayName = displayName;
        this.emailAddress = emailAddress;
    }

    public String getName()
    {
        return name;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    public String getEmailAddress()
    {
        return emailAddress;
    }
}
