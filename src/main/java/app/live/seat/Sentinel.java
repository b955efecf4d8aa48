/*
 * Empty final class; it defines no fields or behaviour at all.
 */
package app.live.seat;

public final class Sentinel {
}
