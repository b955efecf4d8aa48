/*
 * Final class with no fields or methods beyond the default constructor.
 */
package app.placeholder;

public final class Placeholder {
}
