/*
 * Single-method supplier of a long time value.
 */
package app.media;

public interface TimeSource {
    long currentTime();
}
