/*
 * Empty final class without fields or methods; it stores nothing.
 */
package app.call.state;

public final class CallStateTransferChain {
}
