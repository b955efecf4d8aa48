/*
 * Empty marker interface with no methods; SessionConfig's constructor accepts it.
 */
package app.rtc;

public interface EventMarker {}
