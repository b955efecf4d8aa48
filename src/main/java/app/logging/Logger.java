package app.logging;

import android.util.Log;

/**
 * A named logger: writes through its output the lines whose priority reaches the level source's
 * lowest priority.
 */
public final class Logger {
    public final LogOutput sink;
    public final LogOutput source;
    public final String tag;

    public Logger(LogOutput output, LogOutput levelSource, String tag) {
        this.sink = output;
        this.source = levelSource;
        this.tag = tag;
    }

    public void debug(String message) {
        write(Log.DEBUG, message);
    }

    public void log(String message) {
        write(Log.INFO, message);
    }

    private void write(int priority, String message) {
        sink.write(source, tag, priority, message);
    }
}
