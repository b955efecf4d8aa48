/*
 * AbstractReporter subclass carrying one mutable ProductDetails field, null until assigned.
 */
package pay3;

import app.loader.ProductDetails;

import base.AbstractReporter;

public final class PayInfo2 extends AbstractReporter {

    public ProductDetails payload;
}
