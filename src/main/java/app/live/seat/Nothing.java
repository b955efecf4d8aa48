/*
 * Final class with no members, holding no state of any kind.
 */
package app.live.seat;

public final class Nothing {
}
