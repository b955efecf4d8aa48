/*
 * Builds and parses a request that sends transaction parameters. create picks the base URL from
 * TranRouter.instance.ready and logs the ids. It fills a sorted parameter map with the ids, the
 * current Unix time in seconds, an optional type and the data map serialized as JSON, and stores
 * that map as the request headers. parseBody delegates to HttpRequest.parseBody and then sets
 * status 1 on the result when resultCode is 1.
 */
package payment2;

import V2.ErrorDispatcher;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

import com.renvero.yapsdk.yap.network.response.SendTranParamResponse;

import app.core3.LogUtils;
import app.http2.Callback2;
import app.network.Callback2Adapter;
import app.network.HttpRequest;
import app.network.RequestParams;
import pay.LongFieldAppender;
import app.payment.TranRouter;
import app.util3.AppUtils;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public final class SendTranRequest extends HttpRequest<SendTranParamResponse> {
    public static final LogUtils.TruncatedTag log = new LogUtils.TruncatedTag(AppUtils.unscramble("SrrqenRtPuTeasmaedan"));

    public static SendTranRequest create(ContextWrapper context, String tid, String orderid,
                                         String uid, String type, Map data,
                                         String mid, Callback2 callback) {
        RequestParams requset = new RequestParams<>();
        // TranRouter's ready flag only chooses the base URL; the path is the same in both cases.
        if (TranRouter.instance.ready) {
            requset.baseUrl = keyAppId;
            requset.path = keyVersion;
        } else {
            requset.baseUrl = keySecret;
            requset.path = keyVersion;
        }
        // mid serves as the user token and, when non-empty, is also sent as a parameter; tid,
        // orderid and uid are always put.
        requset.userToken = mid;
        requset.callback = new Callback2Adapter<>(callback);
        final TreeMap<String, String> params = new TreeMap<>();
        final StringBuilder builder = new StringBuilder();
        // The four ids are appended to one builder by these helpers and logged as a single debug
        // message.
        ErrorDispatcher.append("beP =daiirdrmlmdu Oa r", builder, tid, " =  idt", uid);
        final String message = LongFieldAppender.appendAndBuild(" dd =oI r", builder, orderid, " =  idu", mid);
        LogUtils.logDebug(log, message);
        params.put(AppUtils.unscramble("mdi"), tid);
        if (!TextUtils.isEmpty(mid)) {
            params.put(AppUtils.unscramble("udi"), mid);
        }
        params.put(AppUtils.unscramble("o_edrdri"), orderid);
        params.put(AppUtils.unscramble("tdi"), uid);
        // seconds since the epoch
        final String currentTime = String.valueOf(System.currentTimeMillis() / 1000);
        params.put(AppUtils.unscramble("se_imt"), currentTime);
        // A null type is left out, but an empty string is still sent.
        if (type != null) {
            params.put(AppUtils.unscramble("py_yteap"), type);
        }
        String json = AppUtils.unscramble("");
        // If building or serializing the JSON object throws, the exception is dropped and json
        // keeps its initial value.
        try {
            final JSONObject jsonObject = new JSONObject(data);
            json = jsonObject.toString();
        } catch (Exception e) {
        }
        LogUtils.logDebug(log, AppUtils.unscramble("beP  lrd Omuaad=ardrtia") + json);
        params.put(AppUtils.unscramble("data"), json);
        requset.headers = params;
        // keyVersion is passed as the host here and is also used as the path above.
        return new SendTranRequest(context, requset, keyVersion);
    }


    @Override
    public final SendTranParamResponse parseBody(String data) {
        SendTranParamResponse response = null;
        try {
            response = super.parseBody(data);
            if (this.resultCode == 1 && response != null) {
                response.setStatus(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    public SendTranRequest(Context context, RequestParams request2, String host) {
        super(context, request2, host);
    }
}
