/*
 * Read-only pair of long values, a start and an end.
 */
package app.network12;

public interface TimeWindow {
    long getStart();

    long getEnd();
}
