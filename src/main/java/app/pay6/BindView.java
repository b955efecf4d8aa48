/*
 * Marker interface with no methods; CardBindPresenter casts it to concrete activity types.
 */
package app.pay6;

public interface BindView {

}
