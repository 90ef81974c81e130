package com.atlassian.renderer.v2.components;

import java.util.regex.Pattern;

/**
 * Stand-in for the wiki renderer's HTML escaper.
 */
public class HtmlEscaper
{
    private static final Pattern ENTITY = Pattern.compile("&(?:[a-zA-Z][a-zA-Z0-9]*|#[0-9]+|#[xX][0-9a-fA-F]+);");

    /**
     * Escapes &amp;, &lt;, &gt;, &quot; and &#39;.
     *
     * @param preserveExistingEntities whether an entity already in s, such as &amp;amp;, is left as it is
     */
    public static String escapeAll(String s, boolean preserveExistingEntities)
    {
        final StringBuilder escaped = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++)
        {
            final char c = s.charAt(i);
            switch (c)
            {
                case '&':
                    final boolean entity = preserveExistingEntities && ENTITY.matcher(s).region(i, s.length()).lookingAt();
                    escaped.append(entity ? "&" : "&amp;");
                    break;
                case '<':
                    escaped.append("&lt;");
                    break;
                case '>':
                    escaped.append("&gt;");
                    break;
                case '"':
                    escaped.append("&quot;");
                    break;
                case '\'':
                    escaped.append("&#39;");
                    break;
                default:
                    escaped.append(c);
            }
        }
        return escaped.toString();
    }
}
