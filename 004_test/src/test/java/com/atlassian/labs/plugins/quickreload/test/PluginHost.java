package com.atlassian.labs.plugins.quickreload.test;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Does the plug-in framework's part: builds the plug-in's Spring context, as enabling the plug-in
 * does, then closes it, as disabling it does.
 */
public class PluginHost
{
    public static void main(String[] args)
    {
        new ClassPathXmlApplicationContext("META-INF/spring/plugin-context.xml").close();
    }
}
