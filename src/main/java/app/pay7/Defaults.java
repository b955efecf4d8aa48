/*
 * Declares an empty final class with no members or behavior.
 */
package app.pay7;

public final class Defaults {}
