package com.atlassian.bitbucket.repository;

/**
 * Stand-in for the git server host's repository, with what the plug-in reads of it.
 */
public interface Repository
{
    boolean isPublic();
}
