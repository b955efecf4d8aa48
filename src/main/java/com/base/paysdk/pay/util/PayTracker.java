package com.base.paysdk.pay.util;

import android.content.Context;

import app.events.EventReporter;
import app.util3.AppUtils;

import com.base.paysdk.pay.model.PayOrder;

/**
 * The payment page's tracking: when it falls back from the quick pay to the order page (with the
 * reason), and which channel a quick payment goes through. Each is one event of EventReporter, with
 * the order's merchant id, order id and uid under the keys that PaymentActivity's own events use.
 * As in PaymentActivity's inline event, nothing is sent without an order.
 */
public final class PayTracker {
    /** The tracking mode that the callers read before a report. */
    public static final int DEFAULT_MODE = 0;

    private PayTracker() {
    }

    /** Reports that the quick pay was given up for the order page, and why. */
    public static void trackFallback(Context context, PayOrder order, String reason) {
        if (order == null) {
            return;
        }
        EventReporter.InstanceHolder.instance.submit(context, "pay_fallback", order.getUid(),
                AppUtils.unscramble("gpi_dyemama_"), order.getMid(),
                AppUtils.unscramble("me__drrdoi"), order.getOrderId(),
                AppUtils.unscramble("udi"), order.getUid(),
                "reason", reason);
    }

    /** Reports the channel and its detail (a UPI id, a wallet) that a quick payment uses. */
    public static void trackPayment(Context context, PayOrder order, String channel, String detail) {
        if (order == null) {
            return;
        }
        EventReporter.InstanceHolder.instance.submit(context, "pay_quick_pay", order.getUid(),
                AppUtils.unscramble("gpi_dyemama_"), order.getMid(),
                AppUtils.unscramble("me__drrdoi"), order.getOrderId(),
                AppUtils.unscramble("udi"), order.getUid(),
                "channel", channel,
                "detail", detail);
    }
}
