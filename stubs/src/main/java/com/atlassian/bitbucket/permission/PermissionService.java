package com.atlassian.bitbucket.permission;

/**
 * Stand-in for the git server host's permission checks, made for the current user.
 */
public interface PermissionService
{
    boolean hasGlobalPermission(Permission permission);
}
