package com.atlassian.labs.bitbucket.permissionslockdown.impl;

import com.atlassian.bitbucket.permission.Permission;
import com.atlassian.bitbucket.permission.PermissionService;
import com.atlassian.labs.bitbucket.permissionslockdown.LockdownService;

/**
 * A lockdown service that allows permissions modifications only for users with global admin permission.
 */
public class DefaultLockdownService implements LockdownService
{
    private final PermissionService permissionService;

    public DefaultLockdownService(PermissionService permissionService)
    {
        this.permissionService = permissionService;
    }

    @Override
    public boolean isAllowed()
    {
        // Checks the current user's global ADMIN permission, so the answer is worked out again on
        // every call rather than stored.
        return permissionService.hasGlobalPermission(Permission.ADMIN);
    }
}
