/*
 * Empty final class that declares no fields, constructors or methods.
 */
package app.live.seat;

public final class Filler {
}
