package app.pay7;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.renvero.yapsdk.yap.model.NativeListData;
import com.renvero.yapsdk.yap.model.TranOption;
import com.renvero.yapsdk.yap.model.Walts;
import com.renvero.yapsdk.yap.network.response.WaltsListResponse;

import app.core3.LogUtils;
import app.http2.Callback2;
import app.payment.ui.ItemSelectionCallback;
import app.pay.channel.PayChannel;
import app.util3.AppUtils;

/// Handles the wallet list response and passes the matching wallet to the listener.
public final class WaltsListCallback implements Callback2<WaltsListResponse> {

    public final PaymentUtils.Listener callback;
    public final Context context;
    public final NativeListData listData;
    public final String merchantId;

    /**
     * The callback is kept under the Listener type, and onSuccess casts it back to
     * ItemSelectionCallback before adding an item.
     */
    public WaltsListCallback(Application app, NativeListData data, String mid, ItemSelectionCallback cb) {
        listData = data;
        merchantId = mid;
        callback = cb;
        context = app;
    }

    @Override
    public void onSuccess(WaltsListResponse waltsListResponse) {
        LogUtils.logInfo(PaymentUtils.logger, AppUtils.unscramble("cW seecspuhtocaesoSlcRkenssn"));
        PaymentUtils.Listener cb = callback;
        // Check if the response is not null and if the wallet list is not empty.
        if (waltsListResponse != null && waltsListResponse.getAllList() != null && waltsListResponse.getAllList().size() != 0) {
            // Cache the received wallet list.
            ListCache.cacheWalts(waltsListResponse.getAllList());
            // Look for an enabled wallet whose code matches the requested one.
            for(Walts walts : waltsListResponse.getAllList()){
                // A disabled wallet with a matching code is skipped, and the loop goes on to later
                // entries.
                if (walts.isEnable() && TextUtils.equals(listData.code, walts.getCode())) {
                    // Pass the matching wallet on if the channel supports it.
                    if (PayChannel.supports(merchantId, TranOption.WALTS, walts.getCode())) {
                        // The first enabled, supported match wins. Returning here also skips both
                        // openFallback and logNoMatch.
                        if (cb != null) {
                            ((ItemSelectionCallback)cb).addItem(listData);
                        }
                        // We have found our wallet and passed it on, so we can exit.
                        return;
                    }
                }
            }
            // No usable wallet matched, so fall back.
            PaymentUtils.openFallback(context);
        }

        // Notify the listener that nothing was selected.
        if (cb != null) {
            // This is reached for a null or empty response and also after the fallback.
            // logNoMatch is static, so cb only decides whether it is called.
            ItemSelectionCallback.logNoMatch();
        }
    }

    @Override
    public void onError(Exception e) {
        // Any error ends like an empty response, but without storing the fallback.
        LogUtils.logInfo(PaymentUtils.logger,AppUtils.unscramble("cW seucspahtolaeroFliRkensen"));
        PaymentUtils.Listener cb = callback;
        if (cb != null) {
            ItemSelectionCallback.logNoMatch();
        }
    }
}
