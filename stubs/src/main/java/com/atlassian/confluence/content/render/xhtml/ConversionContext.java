package com.atlassian.confluence.content.render.xhtml;

/**
 * Stand-in for the wiki host's context of the page being rendered; the macros read nothing of it.
 */
public interface ConversionContext
{
}
