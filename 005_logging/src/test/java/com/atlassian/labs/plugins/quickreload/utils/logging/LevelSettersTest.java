/*
 * Checks each LogLevelSetter against its back end. The Logback and Log4j 1 setters change that
 * back end's level and hand back the given logger. The Log4j 2 setter returns a new logger at the
 * level and leaves the back end's level alone. Each test uses its own logger name, so no test sees
 * a level another test set.
 */
package com.atlassian.labs.plugins.quickreload.utils.logging;

import com.atlassian.labs.plugins.quickreload.utils.logging.LogLevelSetter.Level;

import org.apache.logging.log4j.LogManager;
import org.junit.Test;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class LevelSettersTest
{
    @Test
    public void logbackSetterSetsTheLogbackLevelWithFatalAsError()
    {
        final Logger logger = LoggerFactory.getLogger("logback.test");
        assertSame(logger, new LogbackLogLevelSetter().set(logger, Level.FATAL));
        // The cast holds because SLF4J is bound to Logback here; Logback has no FATAL, so FATAL
        // becomes ERROR.
        assertEquals(ch.qos.logback.classic.Level.ERROR, ((ch.qos.logback.classic.Logger) logger).getLevel());
    }

    @Test
    public void log4j1SetterSetsTheLog4j1Level()
    {
        final Logger logger = LoggerFactory.getLogger("log4j1.test");
        assertSame(logger, new Log4j1LevelSetter().set(logger, Level.TRACE));
        // The level is read through Log4j 1's own logger of the same name, not through the SLF4J
        // one.
        assertEquals(org.apache.log4j.Level.TRACE, org.apache.log4j.Logger.getLogger("log4j1.test").getLevel());
    }

    @Test
    public void log4j2SetterReturnsANewLoggerAtTheLevelAndLeavesTheGivenOne()
    {
        final Logger logger = LoggerFactory.getLogger("log4j2.test");
        // Read first so the last assertion can prove the setter left Log4j 2's level alone.
        final org.apache.logging.log4j.Level before = LogManager.getLogger("log4j2.test").getLevel();
        final Logger returned = new Log4j2LevelSetter().set(logger, Level.WARN);
        assertNotSame(logger, returned);
        assertEquals("log4j2.test", returned.getName());
        assertTrue(returned.isWarnEnabled());
        assertFalse(returned.isInfoEnabled());
        assertEquals(before, LogManager.getLogger("log4j2.test").getLevel());
    }
}
