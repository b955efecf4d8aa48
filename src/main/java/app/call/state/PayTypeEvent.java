/*
 * Immutable holder of a single ProductKind set at construction.
 */
package app.call.state;

public final class PayTypeEvent {
    public final ProductKind kind;

    public PayTypeEvent(ProductKind kind) {
        this.kind = kind;
    }
}
