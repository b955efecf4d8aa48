/*
 * Immutable pairing of a ProductKind with a boolean success flag, both fixed at construction.
 */
package app.call.state;

public final class PayFinishEvent {
    public final ProductKind kind;
    public final boolean success;

    public PayFinishEvent(ProductKind kind, boolean success) {
        this.kind = kind;
        this.success = success;
    }
}
