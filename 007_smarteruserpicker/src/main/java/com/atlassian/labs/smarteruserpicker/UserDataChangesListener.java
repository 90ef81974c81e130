/*
 * Callback contract for reacting to a user event passed in.
 */
package com.atlassian.labs.smarteruserpicker;

import com.atlassian.jira.event.user.UserEvent;

public interface UserDataChangesListener
{
    void onUserEvent(final UserEvent userEvent);
}
