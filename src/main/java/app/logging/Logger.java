package app.logging;

import android.util.Log;

/**
 * A named logger: writes through its output the lines whose priority reaches the level source's
 * lowest priority.
 */
public final class Logger {
    private final LogOutput output;
    private final LogOutput levelSource;
    private final String tag;

    public Logger(LogOutput output, LogOutput levelSource, String tag) {
        this.output = output;
        this.levelSource = levelSource;
        this.tag = tag;
    }

    public void debug(String message) {
        write(Log.DEBUG, message);
    }

    public void log(String message) {
        write(Log.INFO, message);
    }

    private void write(int priority, String message) {
        if (priority >= levelSource.getMinPriority()) {
            output.write(priority, tag, message);
        }
    }
}
