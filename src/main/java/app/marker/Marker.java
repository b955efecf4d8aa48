package app.marker;

/**
 * Common marker interface.
 */
public interface Marker {}
