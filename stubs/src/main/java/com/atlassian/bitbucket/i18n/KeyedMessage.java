package com.atlassian.bitbucket.i18n;

/**
 * Stand-in for the git server host's message, made from an i18n key.
 */
public class KeyedMessage
{
    private final String localisedMessage;

    public KeyedMessage(String localisedMessage)
    {
        this.localisedMessage = localisedMessage;
    }

    public String getLocalisedMessage()
    {
        return localisedMessage;
    }
}
