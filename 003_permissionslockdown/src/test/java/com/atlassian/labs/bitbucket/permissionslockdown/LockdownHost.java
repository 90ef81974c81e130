/*
 * Wires the lockdown plug-in's components by hand, with a PermissionService whose every check
 * answers the admin flag. Through it, the listeners and the REST resource see a current user who
 * is, or is not, a global admin. Events published through eventPublisher reach
 * PermissionModificationListeners, which may cancel them. getConfig runs a Jersey HTTP server for
 * the REST resource only long enough for one GET. main publishes one event of each kind, prints
 * whether it passed or the cancel message, then prints the config response.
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
import com.atlassian.bitbucket.i18n.I18nService;
import com.atlassian.bitbucket.i18n.KeyedMessage;
import com.atlassian.bitbucket.permission.PermissionService;
import com.atlassian.event.api.EventPublisher;
import com.atlassian.labs.bitbucket.permissionslockdown.impl.DefaultLockdownService;
import com.atlassian.labs.bitbucket.permissionslockdown.impl.PermissionModificationListeners;
import com.atlassian.labs.bitbucket.permissionslockdown.rest.LockdownConfigurationResource;
import com.sun.jersey.api.container.httpserver.HttpServerFactory;
import com.sun.jersey.api.core.DefaultResourceConfig;
import com.sun.jersey.api.core.ResourceConfig;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.codehaus.jackson.jaxrs.JacksonJsonProvider;

/**
 * Does the git server host's part for the plug-in: builds its components as atlassian-plugin.xml
 * wires them, for a current user who is a global admin or not, delivers events to its listeners and
 * serves its REST package with Jersey.
 * Arguments: "admin" for a current user who is a global admin, and the REST port (a free one by default).
 */
public class LockdownHost
{
    /**
     * Package-private so tests can publish to it directly; it is this host's only route to its
     * listeners.
     */
    final EventPublisher eventPublisher = new EventPublisher();
    private final LockdownService lockdownService;

    LockdownHost(final boolean admin)
    {
        // Ignores which permission is asked, so every check gives the same answer.
        final PermissionService permissionService = permission -> admin;
        // The listeners and the REST resource share this one service, so they always agree on
        // whether the user is an admin.
        lockdownService = new DefaultLockdownService(permissionService);
        eventPublisher.register(new PermissionModificationListeners(new I18nService("permissions-lockdown"), lockdownService));
    }

    /**
     * Serves the REST package on 127.0.0.1 and answers what GET /rest/permissions-lockdown/1.0/config gives.
     */
    String getConfig(int port) throws Exception
    {
        // Registering instances rather than classes makes Jersey use this host's lockdown service,
        // with Jackson writing the JSON body.
        final DefaultResourceConfig config = new DefaultResourceConfig();
        config.getSingletons().add(new LockdownConfigurationResource(lockdownService));
        config.getSingletons().add(new JacksonJsonProvider());
        config.getFeatures().put(ResourceConfig.FEATURE_DISABLE_WADL, true);
        // Port 0 lets the system pick a free port, so the request URL takes the bound port from
        // the server rather than from the argument.
        final HttpServer server = HttpServerFactory.create("http://127.0.0.1:" + port + "/rest/permissions-lockdown/1.0/", config);
        server.start();
        try (InputStream in = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/rest/permissions-lockdown/1.0/config").openStream())
        {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        finally
        {
            // Stopping in finally with no delay closes the server even when the request fails, so
            // each call starts and ends its own server.
            server.stop(0);
        }
    }

    public static void main(String[] args) throws Exception
    {
        // Only an exact first argument of "admin" gives an admin; any other argument, or none,
        // gives a non-admin.
        final LockdownHost host = new LockdownHost(args.length > 0 && args[0].equals("admin"));
        // The modification events carry two differing public-access flags, a flip, and the
        // permission events with a null user and group stand for default permissions.
        for (CancelableEvent event : Arrays.asList(
                new ProjectModificationRequestedEvent(() -> false, () -> true),
                new ProjectPermissionGrantRequestedEvent(null, null),
                new ProjectPermissionModificationRequestedEvent(null, null),
                new ProjectPermissionRevocationRequestedEvent(null, null),
                new RepositoryModificationRequestedEvent(() -> true, () -> false),
                new RepositoryPermissionGrantRequestedEvent(null, null),
                new RepositoryPermissionModificationRequestedEvent(null, null),
                new RepositoryPermissionRevocationRequestedEvent(null, null)))
        {
            host.eventPublisher.publish(event);
            // A null cancel message means no listener cancelled the event.
            final KeyedMessage message = event.getCancelMessage();
            System.out.println(event.getClass().getSimpleName() + ": "
                    + (message == null ? "passed" : "cancelled: " + message.getLocalisedMessage()));
        }
        // The optional second argument is the port; 0, the default, asks for a free one.
        System.out.println("GET /rest/permissions-lockdown/1.0/config: "
                + host.getConfig(args.length > 1 ? Integer.parseInt(args[1]) : 0));
    }
}
