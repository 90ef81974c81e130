/*
 * Renders a latex expression inline as a span with class latex, after requiring the same web
 * resource as the block macro.
 */
package com.atlassian.labs;

import com.atlassian.confluence.content.render.xhtml.ConversionContext;
import com.atlassian.confluence.macro.Macro;
import com.atlassian.confluence.macro.MacroExecutionException;
import com.atlassian.plugin.webresource.WebResourceManager;
import com.atlassian.renderer.v2.components.HtmlEscaper;

import java.util.Map;

public class InlineLatexMacro implements Macro
{
    private final WebResourceManager webResourceManager;

    /* Constructs a new latex macro */
    public InlineLatexMacro( final WebResourceManager webResourceManager )
    {
        this.webResourceManager = webResourceManager;
    }

    public String execute( final Map<String, String> parameters, final String body, final ConversionContext context )
    throws MacroExecutionException
    {
        webResourceManager.requireResource( "com.atlassian.labs.macro-latex:general" );

        // The body argument is not read, because getBodyType returns NONE, so the expression comes
        // only from the parameter named body; it is escaped before it goes inside the span.
        final String escaped = HtmlEscaper.escapeAll( parameters.get( "body" ), true );
        return "<span class=\"latex\">" + escaped + "</span>";
    }

    public BodyType getBodyType()
    {
        return BodyType.NONE;
    }

    public OutputType getOutputType()
    {
        return OutputType.INLINE;
    }
}
