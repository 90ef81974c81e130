/*
 * Tests search results, initials, the suggestion cap and the listener's lifetime over one mutable
 * user list, which the service reads through a lambda. Since results come from the index, each
 * test calls buildIndex, directly or through afterPropertiesSet, after changing the list; JUnit
 * makes fresh fields for every test.
 */
package com.atlassian.labs.smarteruserpicker;

import com.atlassian.crowd.embedded.api.User;
import com.atlassian.event.api.EventPublisher;
import com.atlassian.jira.event.user.UserEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class UserPickerTest
{
    private final User ada = new User("ada", "Ada King Lovelace", "countess@example.com");
    private final User grace = new User("ghopper", "Grace Hopper", "grace@example.com");
    private final User kay = new User("akay", "Kay McNulty", "kmc@example.com");
    /**
     * Listed out of display-name order, so expectations such as Ada before Kay for "A" check the
     * sorting.
     */
    private final List<User> users = new ArrayList<User>(Arrays.asList(kay, grace, ada));
    private final EventPublisher eventPublisher = new EventPublisher();
    private final SmarterUserPickerSearchService searchService = new DefaultSmarterUserPickerSearchService(() -> users);

    @Test
    public void findsByAnyKeyPrefixIgnoringCaseInDisplayNameOrder()
    {
        searchService.buildIndex();
        assertEquals(Arrays.asList(ada, kay), searchService.findUsers("A"));
        assertEquals(Arrays.asList(ada), searchService.findUsers("COUNT"));
        assertEquals(Arrays.asList(grace), searchService.findUsers("hop"));
        assertEquals(Arrays.asList(kay), searchService.findUsers("km"));
        assertEquals(Collections.emptyList(), searchService.findUsers("x"));
    }

    @Test
    public void initialsAreTheUpperCaseFirstLettersOfTheDisplayNameWords()
    {
        assertEquals("AKL", searchService.getUserInitials(ada));
        // The double space yields no extra initial, and the lower-case first letters come back
        // upper-cased, giving "KM".
        assertEquals("KM", searchService.getUserInitials(new User("k", "kay  mcNulty", "k@example.com")));
    }

    @Test
    public void findsAtMostMaxSuggestions()
    {
        for (int i = 0; i < 10; i++)
        {
            users.add(new User("user" + i, "User " + i, i + "@example.com"));
        }
        searchService.buildIndex();
        // Thirteen users exist, but only ten come back, so the default cap is ten.
        assertEquals(10, searchService.findUsers("").size());
        searchService.setMaxSuggestions(2);
        // With the cap at two, the first two display names in order are kept: "Ada King Lovelace"
        // and "Grace Hopper", ahead of "Kay McNulty" and "User 0".
        assertEquals(Arrays.asList(ada, grace), searchService.findUsers(""));
    }

    @Test
    public void indexFollowsUserEventsFromStartToStop() throws Exception
    {
        final DefaultUserDataChangesListener listener = new DefaultUserDataChangesListener(eventPublisher, searchService);
        listener.afterPropertiesSet();
        // afterPropertiesSet has already built the index, so the test needs no explicit buildIndex
        // here.
        assertEquals(Arrays.asList(ada), searchService.findUsers("ada"));

        final User alan = new User("alan", "Alan Turing", "alan@example.com");
        users.add(alan);
        assertEquals(Collections.emptyList(), searchService.findUsers("tur"));
        eventPublisher.publish(new UserEvent(alan));
        assertEquals(Arrays.asList(alan), searchService.findUsers("tur"));

        // Once destroy has unregistered the listener, the next publish rebuilds nothing, so Alonzo
        // is never indexed.
        listener.destroy();
        users.add(new User("alonzo", "Alonzo Church", "alonzo@example.com"));
        eventPublisher.publish(new UserEvent(alan));
        assertEquals(Collections.emptyList(), searchService.findUsers("church"));
    }
}
