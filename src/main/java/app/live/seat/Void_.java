/*
 * Empty final class with no declared fields or methods.
 */
package app.live.seat;

public final class Void_ {
}
