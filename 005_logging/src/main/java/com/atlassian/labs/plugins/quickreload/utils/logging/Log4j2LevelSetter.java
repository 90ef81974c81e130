/*
 * Builds a new Log4j 2 SimpleLogger with the given logger's name, sets the requested level on it,
 * and wraps it in an SLF4J adapter that is returned. The original Log4j 2 logger is never changed,
 * so the new level only applies to messages sent through the returned logger.
 */
package com.atlassian.labs.plugins.quickreload.utils.logging;

import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.simple.SimpleLogger;
import org.apache.logging.log4j.util.PropertiesUtil;
import org.apache.logging.slf4j.Log4jLogger;
import org.apache.logging.slf4j.Log4jMarkerFactory;
import org.slf4j.Logger;

public class Log4j2LevelSetter implements LogLevelSetter {
    public Logger set(
            Logger slf4jLogger,
            Level logLevelToSet
    ) {
        // The existing logger supplies only its name and message factory to the new one.
        org.apache.logging.log4j.Logger oldLog4jLogger = LogManager.getLogger(slf4jLogger.getName());

        // A fresh logger with the same name, reusing the old logger's message factory
        SimpleLogger log4jLogger = new SimpleLogger(
                oldLog4jLogger.getName(),
                org.apache.logging.log4j.Level.INFO,
                true,
                false,
                true,
                true,
                "HH:mm:ss,SSS",
                oldLog4jLogger.getMessageFactory(),
                new PropertiesUtil(new Properties()),
                System.out);

        // The INFO given to the constructor is only a starting value; each case below replaces it
        // with the requested level, e.g. DEBUG becomes Log4j 2 DEBUG.
        switch (logLevelToSet) {
            case OFF:
                log4jLogger.setLevel(org.apache.logging.log4j.Level.OFF);
                break;
            case FATAL:
                log4jLogger.setLevel(org.apache.logging.log4j.Level.FATAL);
                break;
            case ERROR:
                log4jLogger.setLevel(org.apache.logging.log4j.Level.ERROR);
                break;
            case WARN:
                log4jLogger.setLevel(org.apache.logging.log4j.Level.WARN);
                break;
            case INFO:
                log4jLogger.setLevel(org.apache.logging.log4j.Level.INFO);
                break;
            case DEBUG:
                log4jLogger.setLevel(org.apache.logging.log4j.Level.DEBUG);
                break;
            case TRACE:
                log4jLogger.setLevel(org.apache.logging.log4j.Level.TRACE);
                break;
            case ALL:
                log4jLogger.setLevel(org.apache.logging.log4j.Level.ALL);
                break;
            // Reached only if Level gains a constant not handled above; such a value stays at
            // INFO.
            default:
                log4jLogger.setLevel(org.apache.logging.log4j.Level.INFO);
                break;
        }

        // Callers must switch to this returned logger, because the one they passed in keeps its
        // old level.
        return new Log4jLogger(
                new Log4jMarkerFactory(),
                log4jLogger,
                slf4jLogger.getName());
    }
}
