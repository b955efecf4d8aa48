/*
 * Empty final class with no fields or methods.
 */
package app.call.state;

public final class ContentComposable {
}
