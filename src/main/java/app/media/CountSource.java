/*
 * Single-method contract that supplies an integer count on demand.
 */
package app.media;

public interface CountSource {
    int count();
}
