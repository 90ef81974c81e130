/*
 * Contract for changing a named logger's level through different logging backends, using one
 * backend-neutral Level enum.
 */
package com.atlassian.labs.plugins.quickreload.utils.logging;

import org.slf4j.Logger;

public interface LogLevelSetter {
    Logger set(Logger logger, Level logLevelToSet);

    enum Level {
        OFF,
        FATAL,
        ERROR,
        WARN,
        INFO,
        DEBUG,
        TRACE,
        ALL
    }
}
