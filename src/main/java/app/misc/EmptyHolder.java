/*
 * Declares no fields, methods or constructors, so only the implicit default constructor exists.
 */
package app.misc;

public final class EmptyHolder {
}
