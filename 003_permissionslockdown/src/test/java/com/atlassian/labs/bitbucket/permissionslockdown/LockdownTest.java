/*
 * Publishes permission-related events through a host whose user is not an admin, and through one
 * whose user is. It then checks which events end cancelled with the denial text, and what the
 * config REST call reports for each kind of user.
 */
package com.atlassian.labs.bitbucket.permissionslockdown;

import com.atlassian.bitbucket.event.CancelableEvent;
import com.atlassian.bitbucket.event.permission.ProjectPermissionGrantRequestedEvent;
import com.atlassian.bitbucket.event.permission.ProjectPermissionModificationRequestedEvent;
import com.atlassian.bitbucket.event.permission.ProjectPermissionRevocationRequestedEvent;
import com.atlassian.bitbucket.event.permission.RepositoryPermissionGrantRequestedEvent;
import com.atlassian.bitbucket.event.permission.RepositoryPermissionModificationRequestedEvent;
import com.atlassian.bitbucket.event.permission.RepositoryPermissionRevocationRequestedEvent;
import com.atlassian.bitbucket.event.project.ProjectModificationRequestedEvent;
import com.atlassian.bitbucket.event.repository.RepositoryModificationRequestedEvent;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class LockdownTest
{
    /**
     * Each cancelled event's message must localise to exactly this text.
     */
    private static final String DENIED = "Only a global administrator can change public access or default permissions.";

    /**
     * JUnit builds a new instance per test, so each test gets its own non-admin host with its own
     * publisher and listeners.
     */
    private final LockdownHost nonAdmin = new LockdownHost(false);

    @Test
    public void publicAccessFlipsAreCancelledForNonAdminsOnly()
    {
        // The two suppliers differ in the flip events and agree in keepsFlag, which is what
        // separates a flip from an unchanged flag.
        final CancelableEvent projectFlip = new ProjectModificationRequestedEvent(() -> false, () -> true);
        final CancelableEvent repositoryFlip = new RepositoryModificationRequestedEvent(() -> true, () -> false);
        final CancelableEvent keepsFlag = new RepositoryModificationRequestedEvent(() -> true, () -> true);
        final CancelableEvent adminFlip = new ProjectModificationRequestedEvent(() -> false, () -> true);
        nonAdmin.eventPublisher.publish(projectFlip);
        nonAdmin.eventPublisher.publish(repositoryFlip);
        nonAdmin.eventPublisher.publish(keepsFlag);
        // A separate admin host, so the same kind of flip can be shown to pass when the user is a
        // global admin.
        new LockdownHost(true).eventPublisher.publish(adminFlip);

        assertEquals(DENIED, projectFlip.getCancelMessage().getLocalisedMessage());
        assertEquals(DENIED, repositoryFlip.getCancelMessage().getLocalisedMessage());
        // An unchanged flag passes even for a non-admin.
        assertNull(keepsFlag.getCancelMessage());
        assertNull(adminFlip.getCancelMessage());
    }

    @Test
    public void defaultPermissionChangesAreCancelledForNonAdmins()
    {
        // With both user and group null, each of the six events changes a default permission:
        // grant, modify or revoke, on a project or a repository.
        final List<CancelableEvent> defaultChanges = Arrays.asList(
                new ProjectPermissionGrantRequestedEvent(null, null),
                new ProjectPermissionModificationRequestedEvent(null, null),
                new ProjectPermissionRevocationRequestedEvent(null, null),
                new RepositoryPermissionGrantRequestedEvent(null, null),
                new RepositoryPermissionModificationRequestedEvent(null, null),
                new RepositoryPermissionRevocationRequestedEvent(null, null));
        // Naming a user or a group makes the change no longer a default-permission change, so a
        // non-admin may make it.
        final CancelableEvent userGrant = new ProjectPermissionGrantRequestedEvent("alice", null);
        final CancelableEvent groupRevocation = new RepositoryPermissionRevocationRequestedEvent(null, "developers");
        for (CancelableEvent event : defaultChanges)
        {
            nonAdmin.eventPublisher.publish(event);
            assertEquals(DENIED, event.getCancelMessage().getLocalisedMessage());
        }
        nonAdmin.eventPublisher.publish(userGrant);
        nonAdmin.eventPublisher.publish(groupRevocation);
        assertNull(userGrant.getCancelMessage());
        assertNull(groupRevocation.getCancelMessage());
    }

    @Test
    public void configTellsWhetherTheCallerMayChangePermissions() throws Exception
    {
        // The body must match exactly: a single permissionsEnabled field with no spaces. Each call
        // asks for a free port.
        assertEquals("{\"permissionsEnabled\":true}", new LockdownHost(true).getConfig(0));
        assertEquals("{\"permissionsEnabled\":false}", nonAdmin.getConfig(0));
    }
}
