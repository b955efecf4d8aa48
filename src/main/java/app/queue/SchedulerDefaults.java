/*
 * Holds a singleton and a mutable static lastId starting at Long.MIN_VALUE.
 */
package app.queue;

public final class SchedulerDefaults {
    public static final SchedulerDefaults INSTANCE = new SchedulerDefaults();

    public static long lastId = Long.MIN_VALUE;
}
