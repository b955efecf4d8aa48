/*
 * Receives the bank-list response for one requested entry and caches the full and popular lists
 * under the given key. When an enabled bank's code equals the entry's code, it hands the entry to
 * the ItemSelectionCallback. The listener is stored as PaymentUtils.Listener and cast back to
 * ItemSelectionCallback when used.
 */
package app.pay7;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.renvero.yapsdk.yap.model.NBModel;
import com.renvero.yapsdk.yap.model.NativeListData;
import com.renvero.yapsdk.yap.network.response.NBListResponse;

import app.core3.LogUtils;
import app.http2.Callback2;
import app.payment.ui.ItemSelectionCallback;
import app.util3.AppUtils;

/// Handles the bank list response and passes the matching bank to the listener.
public final class NbListCallback implements Callback2<NBListResponse> {

    public final PaymentUtils.Listener callback;
    public final String key;
    public final NativeListData listData;
    public final Context context;

    public NbListCallback(Application app, NativeListData data, String key, ItemSelectionCallback cb) {
        this.key = key;
        listData = data;
        callback = cb;
        context = app;
    }

    @Override
    public void onSuccess(NBListResponse nbListResponse) {
        LogUtils.logInfo(PaymentUtils.logger, AppUtils.unscramble("cNRnch puenesecBSossoeksc"));
        PaymentUtils.Listener cb = callback;
        // A null or empty full list skips caching and the search, and goes straight to the
        // no-match log below.
        if (nbListResponse != null && nbListResponse.getAllList() != null && nbListResponse.getAllList().size() != 0) {
            ListCache.cacheAllList(key, nbListResponse.getAllList());
            ListCache.cachePopularList(key, nbListResponse.getPopularList());
            for(NBModel nb :  nbListResponse.getAllList()) {
                // TextUtils.equals treats two nulls as equal, so a null code on both sides also
                // counts as a match.
                if (nb.isEnable() && TextUtils.equals(listData.code, nb.getCode())) {
                    if (cb != null) {
                        ((ItemSelectionCallback)cb).addItem(listData);
                    }
                    return;
                }
            }
            // Reached only when no enabled bank matched. Execution then continues into the
            // no-match log, so both the fallback and the log run.
            PaymentUtils.openFallback(context);
        }

        if (cb != null) {
            ItemSelectionCallback.logNoMatch();
        }

    }

    @Override
    public void onError(Exception e) {
        LogUtils.logInfo(PaymentUtils.logger,AppUtils.unscramble("cNRnih paeneeelBForsouksc"));
        PaymentUtils.Listener cb = callback;
        if (cb != null) {
            ItemSelectionCallback.logNoMatch();
        }
    }
}
