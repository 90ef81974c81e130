package com.atlassian.bitbucket.event;

import com.atlassian.bitbucket.i18n.KeyedMessage;

/**
 * Stand-in for the git server host's requested-change event: the host cancels the change when a
 * listener has cancelled the event, and shows the message.
 */
public abstract class CancelableEvent
{
    private KeyedMessage cancelMessage;

    public void cancel(KeyedMessage message)
    {
        cancelMessage = message;
    }

    /**
     * @return the message the event was cancelled with, or null when it was not cancelled
     */
    public KeyedMessage getCancelMessage()
    {
        return cancelMessage;
    }
}
