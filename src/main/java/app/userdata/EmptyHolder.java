/*
 * Final class with no fields, methods or declared constructors.
 */
package app.userdata;

public final class EmptyHolder {
}
