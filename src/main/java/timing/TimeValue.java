package timing;

/**
 * Marker interface for values that hold a point or span of time, such as Timestamp.
 */
public interface TimeValue {}
