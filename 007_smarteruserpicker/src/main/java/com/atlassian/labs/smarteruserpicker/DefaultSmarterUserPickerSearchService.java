/*
 * Builds, in buildIndex, an index from each of the host's users to lower-case keys: user name,
 * e-mail, initials and each display-name word. It then swaps the new index in whole. findUsers
 * scans the index in case-insensitive display-name order and keeps each user with any key that
 * starts with the lower-cased query, up to maxSuggestions users. Until buildIndex has run, the
 * index is empty and every search gives an empty list.
 */
package com.atlassian.labs.smarteruserpicker;

import com.atlassian.crowd.embedded.api.User;
import com.atlassian.jira.user.util.UserManager;
import com.atlassian.jira.util.NotNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Finds users by the start of their user name, e-mail address, a word of their display name or
 * their initials, in an index of the host's users that buildIndex builds.
 */
public class DefaultSmarterUserPickerSearchService implements SmarterUserPickerSearchService
{
    private final UserManager userManager;
    /** Each user, in display-name order, with the lower-case keys a query may start. */
    private volatile Map<User, List<String>> index = Collections.emptyMap();
    /**
     * Volatile, so a new limit reaches searches on other threads. Zero makes every search empty,
     * and a negative value makes findUsers throw, since Stream.limit rejects it.
     */
    private volatile int maxSuggestions = 10;

    public DefaultSmarterUserPickerSearchService(final UserManager userManager)
    {
        this.userManager = userManager;
    }

    public List<User> findUsers(@NotNull final String query)
    {
        // Lowered with the same root locale as the keys so they compare alike. An empty query
        // matches every key and gives the first maxSuggestions users.
        final String prefix = query.toLowerCase(Locale.ROOT);
        // The volatile field is read once, so a search runs over one whole index even while
        // buildIndex swaps in another.
        return index.entrySet().stream()
                .filter(entry -> entry.getValue().stream().anyMatch(key -> key.startsWith(prefix)))
                .limit(maxSuggestions)
                .map(Map.Entry::getKey)
                .collect(Collectors.toList());
    }

    public String getUserInitials(final User user)
    {
        // Takes the first character of each display-name word and upper-cases the lot: "Jane van
        // Doe" gives "JVD".
        return words(user).map(word -> word.substring(0, 1)).collect(Collectors.joining()).toUpperCase(Locale.ROOT);
    }

    public int getMaxSuggestions()
    {
        return maxSuggestions;
    }

    public void setMaxSuggestions(final int maxSuggestions)
    {
        this.maxSuggestions = maxSuggestions;
    }

    public void buildIndex()
    {
        // Insertion order is the sorted order findUsers returns results in.
        final Map<User, List<String>> newIndex = new LinkedHashMap<User, List<String>>();
        // Keys for user "jdoe" named "Jane Doe" are "jdoe", the lower-cased e-mail, "jd", "jane"
        // and "doe", so the query "Do" finds her.
        userManager.getUsers().stream()
                .sorted(Comparator.comparing(User::getDisplayName, String.CASE_INSENSITIVE_ORDER))
                .forEach(user -> newIndex.put(user,
                        Stream.concat(Stream.of(user.getName(), user.getEmailAddress(), getUserInitials(user)), words(user))
                                .map(key -> key.toLowerCase(Locale.ROOT))
                                .collect(Collectors.toList())));
        // Published by one volatile write only after it is complete, so searches see either the
        // old index or the new one, never one half built.
        index = newIndex;
    }

    private static Stream<String> words(final User user)
    {
        // A leading space or an empty display name gives empty split pieces, which are dropped so
        // they add no key and no initial.
        return Arrays.stream(user.getDisplayName().split("\\s+")).filter(word -> !word.isEmpty());
    }
}
