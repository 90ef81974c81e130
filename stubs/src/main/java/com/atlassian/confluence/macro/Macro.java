package com.atlassian.confluence.macro;

import com.atlassian.confluence.content.render.xhtml.ConversionContext;

import java.util.Map;

/**
 * Stand-in for the wiki host's macro API: the host calls execute while it renders a page and puts
 * the returned HTML into it.
 */
public interface Macro
{
    String execute(Map<String, String> parameters, String body, ConversionContext context)
            throws MacroExecutionException;

    BodyType getBodyType();

    OutputType getOutputType();

    enum BodyType
    {
        NONE,
        PLAIN_TEXT
    }

    enum OutputType
    {
        BLOCK,
        INLINE
    }
}
