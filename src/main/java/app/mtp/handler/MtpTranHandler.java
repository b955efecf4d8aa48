/*
 * Payment handler for the MTP transaction type: createCallback builds an MtpTranHandler2 for the
 * controller, and supports filters options by channel code. canHandle accepts SimpleTran, WALTS
 * and IPU, but supports returns true only for SimpleTran with any non-empty code or WALTS with a
 * code listed in ChannelCodeMap.
 */
package app.mtp.handler;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;

import app.mtp.config.ChannelCodeMap;
import app.pay5.PaymentHandler;
import app.pay7.CompletionCallback;
import app.pay7.Constants2;
import app.util3.AppUtils;

import pay.tran.TranCallback;

import java.util.List;

public final class MtpTranHandler implements PaymentHandler {

    @Override
    public boolean canHandle(TranOption tranOption) {
        return TranOption.SimpleTran == tranOption
                || TranOption.WALTS == tranOption
                || TranOption.IPU == tranOption;
    }

    @Override
    public void reset() {
    }

    @Override
    public String getTag() {
        return null;
    }

    @Override
    public String getLabel() {
        return TranOdr.TRAN_TYPE.MTP;
    }

    @Override
    public TranCallback createCallback(Activity activity, app.payment2.PaymentHandler.PaymentCallback errorListener) {
        return new MtpTranHandler2(activity, errorListener);
    }

    @Override
    public boolean supports(TranOption option, String channelCode) {
        // A null option or an empty channel code is rejected before any option is checked; IPU
        // always ends here as false.
        if (option != null && !TextUtils.isEmpty(channelCode)) {
            if (option == TranOption.WALTS) {
                return channelCode != null ? ChannelCodeMap.channelCodes.containsKey(channelCode) : false;
            }
            if (option == TranOption.SimpleTran) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void attach(CompletionCallback completionListener) {
        // Completes synchronously, so the listener runs before attach returns.
        completionListener.complete();
    }

    @Override
    public boolean isCancelled() {
        return true;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    // Package names of the activities that can handle the intent built here.
    @Override
    public String[] getPermissions(ContextWrapper context) {
        // Builds an implicit intent with a fixed action and the base URL as data, then returns the
        // package name of each matching activity in resolver order; a package with several
        // matching activities appears once per activity, and no match gives an empty array.
        Intent intent = new Intent();
        intent.setAction(AppUtils.unscramble("aitanWdniE..VocneItr.odnti"));
        intent.setData(Uri.parse(Constants2.baseUrl));
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
        String[] appPkgs = new String[list.size()];
        for (int i = 0; i <= (list.size() - 1); i++) {
            String tempLabel = list.get(i).activityInfo.packageName;
            appPkgs[i] = tempLabel;
        }
        return appPkgs;
    }

}
