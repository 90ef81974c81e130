/*
 * Serves GET requests on the config path with a JSON body whose permissionsEnabled flag carries
 * the lockdown service's isAllowed answer, computed anew on each request.
 */
package com.atlassian.labs.bitbucket.permissionslockdown.rest;

import com.atlassian.labs.bitbucket.permissionslockdown.LockdownService;
import com.atlassian.plugins.rest.common.security.AnonymousAllowed;
import com.sun.jersey.spi.resource.Singleton;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

/**
 * Anonymous callers may reach this endpoint; what they see depends on how the lockdown service
 * answers for them.
 */
@AnonymousAllowed
@Path ("config")
@Singleton
public class LockdownConfigurationResource
{
    private final LockdownService lockdownService;

    public LockdownConfigurationResource(final LockdownService lockdownService)
    {
        this.lockdownService = lockdownService;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Response getConfiguration()
    {
        final RestLockdownConfiguration configuration = new RestLockdownConfiguration(lockdownService.isAllowed());
        return Response.ok(configuration).build();
    }
}
