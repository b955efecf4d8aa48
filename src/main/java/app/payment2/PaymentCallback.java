/*
 * Declares an interface with no methods, so implementing it adds no obligations.
 */
package app.payment2;

public interface PaymentCallback {
}
