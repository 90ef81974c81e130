/*
 * Sets the level of the Log4j 1 logger that has the same name as the given SLF4J logger, mapping
 * each constant of the shared Level enum to the Log4j constant of the same name.
 */
package com.atlassian.labs.plugins.quickreload.utils.logging;

import org.slf4j.Logger;

public class Log4j1LevelSetter implements LogLevelSetter {
    public Logger set(Logger slf4jLogger, Level logLevelToSet) {
        // The Log4j logger is looked up by name, so the level is set on the logger Log4j keeps
        // under that name rather than on the SLF4J object passed in.
        org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(slf4jLogger.getName());

        switch (logLevelToSet) {
            case OFF:
                logger.setLevel(org.apache.log4j.Level.OFF);
                break;
            case FATAL:
                logger.setLevel(org.apache.log4j.Level.FATAL);
                break;
            case ERROR:
                logger.setLevel(org.apache.log4j.Level.ERROR);
                break;
            case WARN:
                logger.setLevel(org.apache.log4j.Level.WARN);
                break;
            case INFO:
                logger.setLevel(org.apache.log4j.Level.INFO);
                break;
            case DEBUG:
                logger.setLevel(org.apache.log4j.Level.DEBUG);
                break;
            case TRACE:
                logger.setLevel(org.apache.log4j.Level.TRACE);
                break;
            case ALL:
                logger.setLevel(org.apache.log4j.Level.ALL);
                break;
            // Reached only if Level gains a constant not handled above; such a value falls back to
            // INFO.
            default:
                logger.setLevel(org.apache.log4j.Level.INFO);
                break;
        }

        // The caller's logger is returned as is.
        return slf4jLogger;
    }
}
