package com.base.paysdk.pay.model;

import app.util3.AppUtils;

/**
 * The ways an order can be paid. code is the method's name as the pay type mapping in PayHelper
 * writes it (the same scrambled literals, read through the decoder); value is what the last used
 * method is stored as, the constant's name. NULL stands for no method.
 */
public enum PayMethod {
    NULL(""),
    UPI(AppUtils.unscramble("Uip")),
    WALLETS(AppUtils.unscramble("Wteslla")),
    NET_BANKING(AppUtils.unscramble("NagntnieBk ")),
    SimplePay(AppUtils.unscramble("SemyailPp")),
    WebPay("WebPay"),
    DeeplinkPay("DeeplinkPay");

    public final String code;
    public final String value;

    PayMethod(String code) {
        this.code = code;
        this.value = name();
    }

    /** The method stored as value, NULL for an unknown or missing one. */
    public static PayMethod fromValue(String value) {
        for (PayMethod method : values()) {
            if (method.value.equals(value)) {
                return method;
            }
        }
        return NULL;
    }

    /** The method whose code is name, NULL when none has it. */
    public static PayMethod fromName(String name) {
        for (PayMethod method : values()) {
            if (method.code.equals(name)) {
                return method;
            }
        }
        return NULL;
    }
}
