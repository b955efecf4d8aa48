/*
 * Empty final class with no fields or methods, so instances carry no state.
 */
package app.call.state;

public final class AuditScene {
}
