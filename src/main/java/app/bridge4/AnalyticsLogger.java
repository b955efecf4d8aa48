package app.bridge4;

/**
 * Log sink looked up as a service; AndroidLogger implements it and hands each line on to the
 * listeners that its LogConfig holds.
 */
public interface AnalyticsLogger {
    void d(String tag, String msg);

    void e(String tag, String msg);

    void i(String tag, String msg);

    void v(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg, Throwable tr);
}
