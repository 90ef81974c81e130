package com.atlassian.plugin.webresource;

/**
 * Stand-in for the plug-in host's web resource manager: a page includes every web resource that
 * was required while it was rendered.
 */
public interface WebResourceManager
{
    /**
     * @param moduleCompleteKey the plug-in key and the web resource key, as "plugin:resource"
     */
    void requireResource(String moduleCompleteKey);
}
