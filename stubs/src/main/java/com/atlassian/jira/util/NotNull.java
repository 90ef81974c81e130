package com.atlassian.jira.util;

import java.lang.annotation.Documented;

/**
 * Stand-in for the issue-tracker host's marker of a parameter that must not be null.
 */
@Documented
public @interface NotNull
{
}
