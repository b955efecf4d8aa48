/*
 * Implements the payment handler for the IPU transaction type. isCancelled always returns true and
 * isReady always returns false. canHandle accepts only TranOption.IPU, and supports also requires
 * a non-empty package name. createCallback passes the activity and payment callback to an
 * IpuOrderPresenter, which drives the transaction. getPermissions asks the package manager which
 * activities can open an intent built from a scrambled action and Constants2.baseUrl, and returns
 * their package names.
 */
package app.ipu.payment;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;

import app.util3.AppUtils;

import java.util.List;

import app.pay7.CompletionCallback;
import app.pay7.Constants2;

import app.payment2.PaymentHandler.PaymentCallback;

import app.pay5.PaymentHandler;

import pay.tran.TranCallback;

public final class IpuChannel implements PaymentHandler {

    @Override
    public String getLabel() {
        return TranOdr.TRAN_TYPE.IPU;
    }

    @Override
    public boolean isCancelled() {
        return true;
    }

    @Override
    public boolean supports(final TranOption tranOption, final String packageName) {
        // Both checks must pass, so a null or empty package name returns false even for the IPU
        // option.
        return !TextUtils.isEmpty(packageName) && tranOption == TranOption.IPU;
    }

    @Override
    public void reset() {

    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public TranCallback createCallback(Activity activity, PaymentCallback paymentCallback) {
        return new IpuOrderPresenter(activity,paymentCallback);
    }

    @Override
    public boolean canHandle(TranOption tranOption) {
        return tranOption == TranOption.IPU;
    }

    @Override
    public void attach(CompletionCallback callback) {
        // Completes synchronously on the caller's thread, so no setup is pending once attach
        // returns.
        callback.complete();
    }

    /**
     * Package names of the activities that can handle the configured URI.
     */
    @Override
    public String[] getPermissions(ContextWrapper context) {
                Intent intent = new Intent();
                intent.setAction(AppUtils.unscramble("aitanWdniE..VocneItr.odnti"));
                intent.setData(Uri.parse(Constants2.baseUrl));
                List<ResolveInfo> appList = context.getPackageManager()
                        .queryIntentActivities(intent, 0);
                // The array is sized from the query result, so when no activity matches the caller
                // gets an empty array, not null.
                String[] list = new String[appList.size()];
                // j holds the last index, so the inclusive bound visits every entry from 0 to size
                // - 1.
                for(int i = 0, j = appList.size() - 1; i <= j; ++i) {
                    list[i] = appList.get(i).activityInfo.packageName;
                }
                return list;

    }

    @Override
    public String getTag() {
        return null;
    }
}
