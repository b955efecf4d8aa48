/*
 * Marker type for the presenter's view; the presenter casts it to PaymentFragment.
 */
package app.payment.ui;

public interface PaymentView {

}
