/*
 * Payment handler for the web transaction option. canHandle accepts only TranOption.WebTran, and
 * createCallback builds a fresh WebTranHandler for each activity and callback pair. The label uses
 * the same unscrambled key as the registration entry, and the remaining members return fixed
 * answers.
 */
package yap.webtran;

import android.app.Activity;
import android.content.ContextWrapper;

import app.pay5.PaymentHandler;

import app.pay7.CompletionCallback;

import app.payment2.PaymentHandler.PaymentCallback;

import app.util3.AppUtils;

import com.renvero.yapsdk.yap.model.TranOption;

import pay.tran.TranCallback;

public final class WebTranChannel implements PaymentHandler {
    @Override
    public final String getLabel() {
        return AppUtils.unscramble("wyepab");
    }

    @Override
    public final boolean isCancelled() {
        return true;
    }

    @Override
    public final void attach(CompletionCallback context) {
        context.complete();
    }

    @Override
    public final boolean canHandle(TranOption option) {
        return option == TranOption.WebTran;
    }

    @Override
    public final TranCallback createCallback(Activity activity, PaymentCallback callback) {
        return new WebTranHandler(activity, callback);
    }

    @Override
    public final String[] getPermissions(ContextWrapper contextWrapper) {
        return null;
    }

    @Override
    public final String getTag() {
        return null;
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final boolean supports(TranOption tranOption, String str) {
        return false;
    }

    @Override
    public final void reset() {
    }
}
