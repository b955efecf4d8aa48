/*
 * Declares no members; instances carry no data and no behaviour.
 */
package app.live.seat;

public final class Stub {
}
