package com.atlassian.labs.plugins.quickreload.utils.logging;

import com.atlassian.labs.plugins.quickreload.utils.logging.LogLevelSetter.Level;

import org.apache.log4j.BasicConfigurator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Sets a logger's level with each setter, then logs at every level, so the output shows what each
 * level lets through. SLF4J is bound to Logback here, so the Log4j 1 level shows through Log4j 1's
 * own logger of the same name.
 */
public class LevelSetterExample
{
    public static void main(String[] args)
    {
        final Logger logger = LoggerFactory.getLogger("example");

        System.out.println("Logback set to WARN:");
        logAtEachLevel(new LogbackLogLevelSetter().set(logger, Level.WARN));

        System.out.println("Log4j 1 set to INFO:");
        BasicConfigurator.configure();
        new Log4j1LevelSetter().set(logger, Level.INFO);
        final org.apache.log4j.Logger log4j1Logger = org.apache.log4j.Logger.getLogger("example");
        log4j1Logger.error("error");
        log4j1Logger.warn("warn");
        log4j1Logger.info("info");
        log4j1Logger.debug("debug");

        System.out.println("Log4j 2 set to DEBUG:");
        logAtEachLevel(new Log4j2LevelSetter().set(logger, Level.DEBUG));
    }

    private static void logAtEachLevel(Logger logger)
    {
        logger.error("error");
        logger.warn("warn");
        logger.info("info");
        logger.debug("debug");
        logger.trace("trace");
    }
}
