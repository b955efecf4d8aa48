/*
 * Empty final class; only its type identity is usable.
 */
package app.session;

public final class Marker {
}
