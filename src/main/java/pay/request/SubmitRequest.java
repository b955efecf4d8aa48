/*
 * Builds a request that submits payment data for an order. The base URL comes from the PayRouter
 * flag, and the headers carry mid, uid, order id, trade id, a timestamp, the thirdPay value and a
 * JSON copy of the extra data, with the ids logged at debug level. parseBody casts the reply to
 * ContactResult and marks it loaded on result code 1.
 */
package pay.request;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import app.identity.Logger;

import app.info.PayRouter;

import app.network.HttpRequest;
import app.network.RequestParams;
import app.network.ResultCallback;

import app.util3.AppUtils;

import org.json.JSONObject;

import pay.ContactResult;
import pay.LongFieldAppender;

import V2.ErrorDispatcher;

import java.util.LinkedHashMap;
import java.util.TreeMap;

public final class SubmitRequest extends HttpRequest {
    public static final Logger.LogTag ENDPOINT = new Logger.LogTag(AppUtils.unscramble("SrrqenRtPuTeasmaedan"));
    public SubmitRequest(Context context, RequestParams params, String path) {
        super(context, params, path);
    }

    public static SubmitRequest create(Application application, String mid, String orderId, String tradeId, String thirdPay, LinkedHashMap data, String uid, ResultCallback callback) {
        RequestParams params = new RequestParams<>();
        // The flag is read on each call. Both branches use keyVersion as the path and differ only
        // in the base URL, keyAppId or keySecret.
        boolean enabled = PayRouter.Config.enabled;
        String path = keyVersion;
        if (enabled) {
            params.baseUrl = keyAppId;
            params.path = path;
        } else {
            params.baseUrl = keySecret;
            params.path = path;
        }
        // uid is set as the user token even when it is empty, yet the uid header below is sent
        // only when it is non-empty.
        params.userToken = uid;
        params.callback = callback;
        TreeMap headers = new TreeMap<>();
        StringBuilder builder = new StringBuilder();
        // Builds a debug message from mid, tradeId, orderId and uid; appendAndBuild returns the
        // finished string that is logged next.
        ErrorDispatcher.appendFields("beeadirr dPirmualmrd  O=", builder, mid, " =  idt", tradeId);
        String message = LongFieldAppender.appendAndBuild(" r Ir= oedd", builder, orderId, " =  idu", uid);
        Logger.LogTag tag = ENDPOINT;
        Logger.debug(tag, message);
        headers.put(AppUtils.unscramble("mdi"), mid);
        if (!TextUtils.isEmpty(uid)) {
            headers.put(AppUtils.unscramble("udi"), uid);
        }
        headers.put(AppUtils.unscramble("o_edrdri"), orderId);
        headers.put(AppUtils.unscramble("tdi"), tradeId);
        // Time in whole seconds, made by integer division: for example, 12345 ms becomes 12.
        headers.put(AppUtils.unscramble("se_imt"), String.valueOf(System.currentTimeMillis() / 1000L));
        headers.put(AppUtils.unscramble("py_yteap"), thirdPay);
        // If turning data into JSON throws, json keeps this initial value and the header is still
        // sent.
        String json = AppUtils.unscramble("");
        try {
            json = new JSONObject(data).toString();
        } catch (Exception e) {
        }
        Logger.debug(tag, AppUtils.unscramble("beeatuOaaid  rardr=mr dPl") + json);
        headers.put(AppUtils.unscramble("data"), json);
        params.headers = headers;
        return new SubmitRequest(application, params, path);
    }

    @Override
    public final Object parseBody(String result) {
        ContactResult response;
        try {
            // A reply that is not a ContactResult makes the cast throw, and the catch then returns
            // null.
            response = (ContactResult) super.parseBody(result);
            if ((this.resultCode == 1) && (response != null))
                response.markLoaded();
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        return response;
    }
}
