/*
 * Click handler for an order dialog's confirm button. It passes the stored ServiceOrderInfo to the
 * listener's onOrderConfirmed and only then dismisses the dialog, so the listener runs while the
 * dialog is still showing.
 */
package app.pay2;

import android.app.Dialog;
import android.view.View;

import com.normetra.app.live.lib_commons.services.pay.model.ServiceOrderInfo;

import app.pay2.PayFlowHandler.OrderResultCallback;

public final class OrderConfirmClickListener implements View.OnClickListener {
    public final OrderPayListener listener;
    public final ServiceOrderInfo order;
    public final Dialog dialog;

    public OrderConfirmClickListener(OrderResultCallback orderResultCallback,
                                     ServiceOrderInfo serviceOrderInfo, Dialog dialog) {
        this.listener = orderResultCallback;
        this.order = serviceOrderInfo;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        listener.onOrderConfirmed(order);
        dialog.dismiss();
    }
}
