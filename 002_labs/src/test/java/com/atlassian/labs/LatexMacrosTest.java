/*
 * Checks the HTML each LaTeX macro writes and the web resource it requires. The WebResourceManager
 * is given as required::add, so every key a macro requires ends up in the list.
 */
package com.atlassian.labs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import static java.util.Collections.singletonList;
import static java.util.Collections.singletonMap;
import static org.junit.Assert.assertEquals;

public class LatexMacrosTest
{
    private final List<String> required = new ArrayList<String>();

    @Test
    public void inlineMacroWritesItsEscapedBodyParameterInASpan() throws Exception
    {
        // The inline macro takes its formula from the "body" parameter and needs no body argument.
        // Its output escapes < to &lt; and & to &amp;.
        final InlineLatexMacro macro = new InlineLatexMacro(required::add);
        assertEquals("<span class=\"latex\">a &lt; b &amp; c</span>",
                macro.execute(singletonMap("body", "a < b & c"), null, null));
        assertEquals(singletonList("com.atlassian.labs.macro-latex:general"), required);
    }

    @Test
    public void blockMacroWritesItsEscapedBodyInADivOfItsAlignmentAndSize() throws Exception
    {
        // After "latex", the alignment and then the size become CSS classes, in that order.
        final Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("alignment", "right");
        parameters.put("size", "large");
        final BlockLatexMacro macro = new BlockLatexMacro(required::add);
        assertEquals("<div class=\"latex right large\">x &lt; y &amp; z</div>", macro.execute(parameters, "x < y & z", null));
        assertEquals(singletonList("com.atlassian.labs.macro-latex:general"), required);
    }
}
