/*
 * Empty final class without fields or methods.
 */
package app.call.state;

public final class CallEndEvent {
}
