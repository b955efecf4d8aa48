/*
 * Empty final class with no members; it holds no data.
 */
package app.call.state;

public final class BaseProvider {
}
