/*
 * Declares an empty final class with no fields or methods.
 */
package app.util5;

public final class Markers {}
