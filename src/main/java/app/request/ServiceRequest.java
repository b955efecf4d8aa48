package app.request;

import android.content.Context;
import android.text.TextUtils;

import app.model.ContactResult;
import app.network.HttpRequest;
import app.network.RequestParams;
import app.network.ResultCallback;
import app.util3.AppUtils;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * Sends one Play purchase to the pay server (PurchaseManager.sendInfoToServer and
 * syncPurchaseToServer) through HttpRequest, and hands the answer, an app.model.ContactResult, to
 * the callback. It sends what payment2.SendTranRequest sends for a transaction, under the same keys
 * and in the same order of values: the ids, a seconds timestamp, the API name and the purchase
 * fields as one JSON text. It goes to HttpRequest's pay host and notify path.
 */
public final class ServiceRequest extends HttpRequest<ContactResult> {

    public ServiceRequest(Context context, RequestParams<ContactResult> params, String path) {
        super(context, params, path);
    }

    public static ServiceRequest create(Context context, String appId, String orderId, String tid, String apiName,
                                        Map<String, String> data, String userId,
                                        ResultCallback<ContactResult> callback) {
        RequestParams<ContactResult> params = new RequestParams<>();
        params.baseUrl = keyAppId;
        params.path = keyVersion;
        params.userToken = userId;
        params.callback = callback;
        TreeMap<String, String> fields = new TreeMap<>();
        fields.put(AppUtils.unscramble("mdi"), appId == null ? AppUtils.unscramble("") : appId);
        // userId is sent only when non-empty, while the other ids are always put.
        if (!TextUtils.isEmpty(userId)) {
            fields.put(AppUtils.unscramble("udi"), userId);
        }
        fields.put(AppUtils.unscramble("o_edrdri"), orderId == null ? AppUtils.unscramble("") : orderId);
        fields.put(AppUtils.unscramble("tdi"), tid);
        fields.put(AppUtils.unscramble("se_imt"), String.valueOf(System.currentTimeMillis() / 1000));
        if (apiName != null) {
            fields.put(AppUtils.unscramble("py_yteap"), apiName);
        }
        fields.put(AppUtils.unscramble("data"), new JSONObject(data).toString());
        params.headers = fields;
        return new ServiceRequest(context, params, params.path);
    }
}
