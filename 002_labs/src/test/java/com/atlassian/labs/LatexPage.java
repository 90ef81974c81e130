/*
 * Plays the wiki host for both LaTeX macros and writes the result as one HTML page. Each macro
 * renders its formula while a lambda WebResourceManager records the web-resource keys it requires.
 * The page then reads atlassian-plugin.xml from the classpath and turns every resource of a
 * required web-resource into a stylesheet link or a script tag in the head. The page goes under
 * target, and its path is printed.
 */
package com.atlassian.labs;

import com.atlassian.plugin.webresource.WebResourceManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Does the wiki host's part for the two macros: renders them into one page, which includes the
 * scripts and stylesheets of each web resource they required, as atlassian-plugin.xml lists them.
 * Arguments: the inline formula and the block formula.
 */
public class LatexPage
{
    public static void main(String[] args) throws Exception
    {
        // LinkedHashSet keeps the keys in the order they were first required and lists a key only
        // once when both macros require it.
        final Set<String> required = new LinkedHashSet<String>();
        // Its single method gets each required key and adds it to the set.
        final WebResourceManager webResourceManager = required::add;
        final String inline = new InlineLatexMacro(webResourceManager).execute(
                Map.of("body", args.length > 0 ? args[0] : "e^{i\\pi} + 1 = 0"), null, null);
        final String block = new BlockLatexMacro(webResourceManager).execute(
                Map.of("alignment", "center", "size", "normal"), args.length > 1 ? args[1] : "\\sum_{k=1}^n k < \\frac{(n+1)^2}{2}", null);

        final StringBuilder page = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">\n");
        final Element plugin = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(LatexPage.class.getResourceAsStream("/atlassian-plugin.xml")).getDocumentElement();
        final NodeList webResources = plugin.getElementsByTagName("web-resource");
        for (int i = 0; i < webResources.getLength(); i++)
        {
            final Element webResource = (Element) webResources.item(i);
            // A required key is the plugin element's key and the web-resource's key joined by a
            // colon, for example com.atlassian.labs.macro-latex:general, which the macro tests
            // expect.
            if (required.contains(plugin.getAttribute("key") + ":" + webResource.getAttribute("key")))
            {
                final NodeList resources = webResource.getElementsByTagName("resource");
                for (int j = 0; j < resources.getLength(); j++)
                {
                    final String location = ((Element) resources.item(j)).getAttribute("location");
                    // Locations are paths from the classpath root, so the page links straight to
                    // the file or jar URL the class loader gives.
                    final String url = LatexPage.class.getResource("/" + location).toString();
                    // Resources that are neither .css nor .js add nothing to the page.
                    if (location.endsWith(".css"))
                    {
                        page.append("<link rel=\"stylesheet\" href=\"").append(url).append("\">\n");
                    }
                    else if (location.endsWith(".js"))
                    {
                        page.append("<script src=\"").append(url).append("\"></script>\n");
                    }
                }
            }
        }
        page.append("</head><body>\n<p>Inline: ").append(inline).append(" in a sentence.</p>\n").append(block).append("\n</body></html>\n");

        // The relative path is resolved against the working directory.
        final File file = new File("target/latex-example.html");
        Files.write(file.toPath(), page.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println("Required " + required + "; the page is " + file.getAbsolutePath());
    }
}
