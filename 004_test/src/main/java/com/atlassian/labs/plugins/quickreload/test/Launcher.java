/*
 * Logs an error-level banner when the Spring container initializes this bean and another when it
 * destroys it, marking when the enclosing plugin starts and stops.
 */
package com.atlassian.labs.plugins.quickreload.test;

import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;

@Named
public class Launcher implements InitializingBean, DisposableBean
{
    private final static Logger log = LoggerFactory.getLogger(Launcher.class);

    /**
     * Spring calls this once, after the bean's properties are set.
     */
    @Override
    public void afterPropertiesSet() throws Exception
    {
        log.error("\n\nQuick Reload Not Test Plugin is coming into existence!!  That seems bad right???\n\n");
    }

    /**
     * Spring calls this on container shutdown, for example when the plugin is disabled or
     * reloaded.
     */
    @Override
    public void destroy() throws Exception
    {
        log.error("\n\nQuick Reload Not Test Plugin is going out of existence!!  That seems bad right???\n\n");
    }
}
