package com.renvero.yapsdk.yap.model;

/**
 * A failed transaction as PaymentCallback.onFailure reports it: an error code and its message.
 */
public class TranError {
    public int mCode;
    public String mMsg;

    public TranError(int code, String msg) {
        this.mCode = code;
        this.mMsg = msg;
    }

    public int getCode() {
        return mCode;
    }

    public String getMsg() {
        return mMsg;
    }
}
