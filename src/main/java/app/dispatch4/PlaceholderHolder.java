/*
 * Declares an empty class with no fields, methods or explicit constructors.
 */
package app.dispatch4;

public final class PlaceholderHolder {
}
