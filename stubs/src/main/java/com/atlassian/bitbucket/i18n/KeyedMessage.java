package com.atlassian.bitbucket.i18n;

/**
 * Stand-in for the git server host's message: its i18n key and the text it stands for.
 */
public class KeyedMessage
{
    private final String key;
    private final String localisedMessage;

    public KeyedMessage(String key, String localisedMessage)
    {
        this.key = key;
        this.localisedMessage = localisedMessage;
    }

    public String getKey()
    {
        return key;
    }

    public String getLocalisedMessage()
    {
        return localisedMessage;
    }
}
