/*
 * Contract for finding users by query, giving their initials, capping suggestions and building an
 * index.
 */
package com.atlassian.labs.smarteruserpicker;

import com.atlassian.crowd.embedded.api.User;
import com.atlassian.jira.util.NotNull;

import java.util.List;

public interface SmarterUserPickerSearchService
{
    /**
     * Callers must pass a non-null query.
     */
    List<User> findUsers(@NotNull final String query);

    String getUserInitials(final User user);

    int getMaxSuggestions();
    void setMaxSuggestions(final int maxSuggestions);

    public void buildIndex();
}
