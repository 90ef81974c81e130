package com.atlassian.labs.bitbucket.permissionslockdown;

/**
 * A service that represents the permissions lockdown configuration
 */
public interface LockdownService
{
    /**
     * @return whether permissions modifications are allowed
     */
    boolean isAllowed();
}
