package com.normetra.app.live.lib_commons.model;

import adapter.ChatMessage;
import com.normetra.app.live.lib_commons.services.pay.model.Product;

/**
 * One row of the coin recharge dialog's product list: the product it offers, which the row shows
 * and a click selects. Its kind picks the row's layout: 1 for a low-pay product (the layout with the low-pay
 * background and price line that the dialog fills while a first-pay product is offered), 0 for any other.
 */
public final class PayDialogLayoutBean implements ChatMessage {
    private final Product product;

    public PayDialogLayoutBean(Product product) {
        this.product = product;
    }

    public Product getProduct() {
        return product;
    }

    @Override
    public int getItemType() {
        return product.isLowPayType() ? 1 : 0;
    }
}
