/*
 * Sends Google Play order events through the ReportClient singleton. reportSuccess and reportError
 * each build a flat key/value array from the order response, the account tokens and, for success,
 * the purchase. Each event is sent under the caller's tag with a user id. A null response is
 * tolerated, because every response field falls back to a token argument or to the unscramble("")
 * value.
 */
package pay.gplay.order;

import android.app.Application;

import com.android.billingclient.api.Purchase;
import com.renvero.gptran.googleplay.network.GPTranOdrResponse;
import com.renvero.yapsdk.yap.model.TranOdr;

import app.util3.AppUtils;

import app.report4.ReportClient;

import app.pay7.Constants2;
import app.pay7.OrderEventReporter;

public final class GPlayOrderBase extends OrderEventReporter {
    public static final int DEFAULT_TYPE = 0;

    public static final class PurchaseReporter {
        /**
         * purchase must be non-null, because its order id, token, products and time are read
         * directly. userId and uid both come from getUid, falling back to mAcToken, and mid falls
         * back to sessionAcToken.
         */
        public static void reportSuccess(String tag, Application app, GPTranOdrResponse resp, String sessionAcToken, String mAcToken, Purchase purchase, String status)  {
            String event = tag;
            Application application = app;
            ReportClient client = ReportClient.getInstance();
            String userId = resp == null ? null : resp.getUid();
            if (userId == null) {
                // Example: with resp null and mAcToken "abc", userId becomes "abc". If both are
                // null, it becomes the unscramble("") value.
                userId = mAcToken == null ? AppUtils.unscramble("") : mAcToken;
            }
            String mid = resp == null ? null : resp.getMid();
            if (mid == null) {
                mid = sessionAcToken == null ? AppUtils.unscramble("") : sessionAcToken;
            }
            String uid = resp == null ? null : resp.getUid();
            if (uid == null) {
                uid = mAcToken == null ? AppUtils.unscramble("") : mAcToken;
            }
            String mOdrId = resp == null ? null : resp.getMOdrId();
            String odrId = resp == null ? null : resp.getOdrId();
            String amt = resp == null ? null : resp.getAmt();
            // The purchase order id is null-checked when placed in params, unlike the other
            // purchase fields.
            String purchaseValue = purchase.getOrderId();
            // Entries alternate key then value, so add or remove fields in pairs. status, the
            // purchase token and the purchase time are passed without a null fallback.
            Object[] params = new Object[] { Constants2.midKey, mid, AppUtils.unscramble("udi"), uid, Constants2.tranTypeKey, TranOdr.TRAN_TYPE.GPLAY, Constants2.orderIdKey, mOdrId == null ? AppUtils.unscramble("") : mOdrId, AppUtils.unscramble("o_edrdri"), odrId == null ? AppUtils.unscramble("") : odrId, AppUtils.unscramble("atmuno"), amt == null ? AppUtils.unscramble("") : amt, AppUtils.unscramble("ge__drrdoi"), purchaseValue == null ? AppUtils.unscramble("") : purchaseValue, AppUtils.unscramble("paor_uthneceks"), purchase.getPurchaseToken(), AppUtils.unscramble("suk"), String.valueOf(purchase.getProducts()), AppUtils.unscramble("paicthe_emrsu"), purchase.getPurchaseTime(), AppUtils.unscramble("ssttua"), status, Constants2.extraKey, Constants2.extraValue };
            // The 12 key/value pairs include getPurchaseTime boxed as a Long and getProducts
            // rendered by String.valueOf, so two products become "[a, b]".
            client.send(application, event, userId, params);
        }

        /**
         * Unlike reportSuccess, userId falls back only to the unscramble("") value, never to a
         * token. sessionAcToken is sent as a field of its own instead of filling mid, and
         * description becomes the message field.
         */
        public static void reportError(String tag, Application app, GPTranOdrResponse response, String sessionAcToken, String description)  {
            String event = tag;
            Application application = app;
            ReportClient client = ReportClient.getInstance();
            String userId = response == null ? null : response.getUid();
            if (userId == null) {
                userId = AppUtils.unscramble("");
            }
            String mid = response == null ? null : response.getMid();
            String uid = response == null ? null : response.getUid();
            String mOdrId = response == null ? null : response.getMOdrId();
            String odrId = response == null ? null : response.getOdrId();
            String amt = response == null ? null : response.getAmt();
            // All nine pairs have a null fallback, so no value in this array is null.
            Object[] params = new Object[] { Constants2.midKey, mid == null ? AppUtils.unscramble("") : mid, AppUtils.unscramble("udi"), uid == null ? AppUtils.unscramble("") : uid, Constants2.tranTypeKey, TranOdr.TRAN_TYPE.GPLAY, Constants2.orderIdKey, mOdrId == null ? AppUtils.unscramble("") : mOdrId, AppUtils.unscramble("o_edrdri"), odrId == null ? AppUtils.unscramble("") : odrId, AppUtils.unscramble("atmuno"), amt == null ? AppUtils.unscramble("") : amt, AppUtils.unscramble("eo_rcerd"), sessionAcToken == null ? AppUtils.unscramble("") : sessionAcToken, AppUtils.unscramble("mgs"), description == null ? AppUtils.unscramble("") : description, Constants2.extraKey, Constants2.extraValue };
            client.send(application, event, userId, params);
        }
    }
}
