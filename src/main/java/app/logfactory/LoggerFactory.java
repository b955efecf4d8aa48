package app.logfactory;

import app.logging.LogOutput;
import app.logging.Logger;

/**
 * Makes the logger of one component: its lines go to output, gated by levelSource, under the tag
 * "group/name".
 */
public final class LoggerFactory {
    private LoggerFactory() {
    }

    public static Logger create(LogOutput output, LogOutput levelSource, String group, String name) {
        return new Logger(output, levelSource, group + "/" + name);
    }
}
