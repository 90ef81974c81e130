package com.atlassian.confluence.macro;

/**
 * Stand-in for the wiki host's exception for a macro that cannot render.
 */
public class MacroExecutionException extends Exception
{
}
