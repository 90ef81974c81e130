/*
 * Runs the listener and search service end to end over a mutable list that the service reads
 * through a lambda, printing the display names each query finds. The list is the only state the
 * two share, and adding Alan to it is not seen by the service until the published UserEvent
 * reaches onUserEvent and rebuilds the index, so the two "tur" lines around publish differ.
 */
package com.atlassian.labs.smarteruserpicker;

import com.atlassian.crowd.embedded.api.User;
import com.atlassian.event.api.EventPublisher;
import com.atlassian.jira.event.user.UserEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Does the issue-tracker host's part for the plug-in: builds and starts its components as
 * atlassian-plugin.xml wires them, over a few users, and publishes a user event when a user is added.
 */
public class UserPickerHost
{
    public static void main(String[] args) throws Exception
    {
        final List<User> users = new ArrayList<User>(Arrays.asList(
                new User("ada", "Ada King Lovelace", "countess@example.com"),
                new User("ghopper", "Grace Hopper", "grace@example.com"),
                new User("kathy", "Katherine Johnson", "kj@example.com")));
        final EventPublisher eventPublisher = new EventPublisher();
        final SmarterUserPickerSearchService searchService = new DefaultSmarterUserPickerSearchService(() -> users);
        final DefaultUserDataChangesListener listener = new DefaultUserDataChangesListener(eventPublisher, searchService);
        // This call must precede the queries, because it both registers the listener with the
        // publisher and builds the first index.
        listener.afterPropertiesSet();

        for (String query : Arrays.asList("ghop", "countess", "akl", "tur"))
        {
            print(searchService, query);
        }
        final User alan = new User("alan", "Alan Turing", "alan@example.com");
        users.add(alan);
        System.out.println("added Alan Turing");
        print(searchService, "tur");
        // The publisher calls onUserEvent on this thread, so the rebuild is done before the next
        // print runs.
        eventPublisher.publish(new UserEvent(alan));
        System.out.println("published a UserEvent");
        print(searchService, "tur");
        listener.destroy();
    }

    private static void print(SmarterUserPickerSearchService searchService, String query)
    {
        System.out.println("\"" + query + "\" finds " + searchService.findUsers(query).stream()
                .map(User::getDisplayName).collect(Collectors.toList()));
    }
}
