package com.normetra.app.live.lib_commons.model;

import com.normetra.app.live.lib_commons.services.pay.model.Product;

/**
 * One row of the coin recharge dialog's product list: the product it offers, which the row shows
 * and a click selects.
 */
public final class PayDialogLayoutBean {
    private final Product product;

    public PayDialogLayoutBean(Product product) {
        this.product = product;
    }

    public Product getProduct() {
        return product;
    }
}
