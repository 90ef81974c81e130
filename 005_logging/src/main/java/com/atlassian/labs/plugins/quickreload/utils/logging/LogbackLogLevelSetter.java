/*
 * Sets the level of the Logback logger that SLF4J returns for the given logger's name, then hands
 * back the caller's own logger.
 */
package com.atlassian.labs.plugins.quickreload.utils.logging;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogbackLogLevelSetter implements LogLevelSetter {
    public Logger set(Logger slf4jLogger, Level logLevelToSet) {
        // The cast throws ClassCastException when SLF4J is bound to a backend other than Logback.
        ch.qos.logback.classic.Logger logbackLogger = (ch.qos.logback.classic.Logger) LoggerFactory.getLogger(slf4jLogger.getName());

        // Logback has no FATAL level, so FATAL maps to ERROR
        switch (logLevelToSet) {
            case OFF:
                logbackLogger.setLevel(ch.qos.logback.classic.Level.OFF);
                break;
            case FATAL:
                logbackLogger.setLevel(ch.qos.logback.classic.Level.ERROR);
                break;
            case ERROR:
                logbackLogger.setLevel(ch.qos.logback.classic.Level.ERROR);
                break;
            case WARN:
                logbackLogger.setLevel(ch.qos.logback.classic.Level.WARN);
                break;
            case INFO:
                logbackLogger.setLevel(ch.qos.logback.classic.Level.INFO);
                break;
            case DEBUG:
                logbackLogger.setLevel(ch.qos.logback.classic.Level.DEBUG);
                break;
            case TRACE:
                logbackLogger.setLevel(ch.qos.logback.classic.Level.TRACE);
                break;
            case ALL:
                logbackLogger.setLevel(ch.qos.logback.classic.Level.ALL);
                break;
            // Reached only if Level gains a constant not handled above; such a value falls back to
            // INFO.
            default:
                logbackLogger.setLevel(ch.qos.logback.classic.Level.INFO);
                break;
        }

        // The level was set on the logger Logback holds for this name, so the caller's logger is
        // returned as is.
        return slf4jLogger;
    }
}
