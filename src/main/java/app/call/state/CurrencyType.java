/*
 * Empty final class with no members.
 */
package app.call.state;

public final class CurrencyType {
}
