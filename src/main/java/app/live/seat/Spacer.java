/*
 * Final class with an empty body, so it has only the default constructor.
 */
package app.live.seat;

public final class Spacer {
}
