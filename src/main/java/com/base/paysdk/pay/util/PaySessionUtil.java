package com.base.paysdk.pay.util;

import com.base.paysdk.pay.model.PayChannel;

import java.util.List;

import android.content.Context;

import app.identity.Logger;
import app.identity.PreferenceStore;
import app.util3.AppUtils;
import com.base.paysdk.pay.model.PayMethod;
import pay.PayConfigResponse;

/**
 * The checkout's restore of the last used pay option (CheckoutPresenter): its log tag, the test of
 * whether the cached pay config switches a restore on, and the callback that the restore answers.
 */
public final class PaySessionUtil {
    public static final Logger.LogTag logger = new Logger.LogTag("PaySessionUtil");

    private PaySessionUtil() {
    }

    /**
     * Whether the config holds an enabled entry of the given type (4 for a UPI restore, 8 for a net
     * banking one: types that the checkout never lists as options). No config, or no list, is false.
     */
    public static boolean isItemEnabled(PayConfigResponse response, int type) {
        if (response == null) {
            return false;
        }
        List<PayChannel> configs = response.getConfigList();
        if (configs == null) {
            return false;
        }
        for (PayChannel channel : configs) {
            if (channel != null && channel.type == type && channel.enable == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Forgets the last used pay option (the checkout then restores none), as the pay flow does when
     * it resets its caches.
     */
    public static void clear(Context context) {
        PreferenceStore.putPreference(context, PayMethod.NULL.value, AppUtils.unscramble("hrmpiPtnatoOyoneitys"));
    }

    /** Told the restored pay option, or that none could be restored. */
    public interface PayCallback {
        void onStatusReceived(PayChannel model);

        void onFailed();
    }
}
