/*
 * Renders a macro body as a block-level div, escaped for HTML. The alignment and size parameters
 * become extra class names after the fixed latex class. Before building the markup, it asks the
 * web resource manager to include the shared latex resource on the page.
 */
package com.atlassian.labs;

import com.atlassian.confluence.content.render.xhtml.ConversionContext;
import com.atlassian.confluence.macro.Macro;
import com.atlassian.confluence.macro.MacroExecutionException;
import com.atlassian.plugin.webresource.WebResourceManager;
import com.atlassian.renderer.v2.components.HtmlEscaper;

import java.util.Map;

public class BlockLatexMacro implements Macro
{
    private final WebResourceManager webResourceManager;

    /* Constructs a new latex macro */
    public BlockLatexMacro( final WebResourceManager webResourceManager )
    {
        this.webResourceManager = webResourceManager;
    }

    public String execute( final Map<String, String> parameters, final String body, final ConversionContext context )
    throws MacroExecutionException
    {
        // Requested on each call so that any page showing this output also loads the resource
        // module, which the inline macro requests under the same key.
        webResourceManager.requireResource( "com.atlassian.labs.macro-latex:general" );

        final String escaped = HtmlEscaper.escapeAll( body, true );
        // Parameter values are spliced into the class attribute, so they are escaped like the
        // body; String.valueOf turns each map lookup into a string before escaping.
        final String alignment = HtmlEscaper.escapeAll( String.valueOf( parameters.get( "alignment" ) ), true );
        final String size = HtmlEscaper.escapeAll( String.valueOf( parameters.get( "size" ) ), true );
        return "<div class=\"latex " + alignment + " " + size + "\">" + escaped + "</div>";
    }

    public BodyType getBodyType()
    {
        return BodyType.PLAIN_TEXT;
    }

    public OutputType getOutputType()
    {
        return OutputType.BLOCK;
    }
}
