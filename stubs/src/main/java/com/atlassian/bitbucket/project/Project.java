package com.atlassian.bitbucket.project;

/**
 * Stand-in for the git server host's project, with what the plug-in reads of it.
 */
public interface Project
{
    boolean isPublic();
}
