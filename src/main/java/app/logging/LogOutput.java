package app.logging;

/**
 * Where the loggers of LoggerFactory write: a line with its android.util.Log priority and tag, and
 * the lowest priority that is written.
 */
public interface LogOutput {
    int getMinPriority();

    void write(int priority, String tag, String message);

    /**
     * Writes the line when its priority reaches the lowest priority of source (a logger's level
     * source).
     */
    default void write(LogOutput source, String tag, int priority, String message) {
        if (priority >= source.getMinPriority()) {
            write(priority, tag, message);
        }
    }
}
