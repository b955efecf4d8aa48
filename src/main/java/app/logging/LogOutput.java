package app.logging;

/**
 * Where the loggers of LoggerFactory write: a line with its android.util.Log priority and tag, and
 * the lowest priority that is written.
 */
public interface LogOutput {
    int getMinPriority();

    void write(int priority, String tag, String message);
}
