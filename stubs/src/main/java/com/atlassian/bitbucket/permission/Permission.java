package com.atlassian.bitbucket.permission;

/**
 * Stand-in for the git server host's permissions; only the one the plug-in checks.
 */
public enum Permission
{
    ADMIN
}
