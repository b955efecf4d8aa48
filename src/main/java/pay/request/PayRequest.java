/*
 * Builds and parses the request that creates a payment for an order. Builder.create picks the base
 * URL from a flag, uses the order's uid as the user token, and fills a sorted header map from the
 * order's fields plus the advertising id. parseBody maps the reply into a PayConfigResponse and
 * sets status 1 when the result code is 1.
 */
package pay.request;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import app.identity.AppInfo;

import app.network.HttpRequest;
import app.network.RequestParams;
import app.network.ResultCallback;

import app.util3.AppUtils;

import com.base.paysdk.pay.model.PayOrder;

import java.util.TreeMap;

import pay.PayConfigResponse;

public final class PayRequest extends HttpRequest<PayConfigResponse> {
    public static final int DEFAULT_TYPE = 0;
    public PayRequest(Context context, RequestParams params, String path) {
        super(context, params, path);
    }

    @Override
    public final PayConfigResponse parseBody(String result) {
        PayConfigResponse response;
        try {
            response = super.parseBody(result);
            // Otherwise the parsed response is returned with whatever status the base class left
            // on it.
            if (this.resultCode == 1 && response != null) {
                response.setStatus(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        return response;
    }
    
    public static final class Builder
    {
        /**
         * Every header key goes through AppUtils.unscramble, so the map holds the unscrambled
         * names, not the literals.
         */
        public static PayRequest create(AppCompatActivity context, PayOrder order, boolean enabled, ResultCallback callback)
        {
            RequestParams params = new RequestParams<>();
            // True selects keyAppId as the base URL and false selects keySecret; the path is
            // keyNonce either way.
            if (enabled) {
                params.baseUrl = keyAppId;
            } else {
                params.baseUrl = keySecret;
            }
            params.userToken = order.getUid();
            // The path is stored on params and also passed to the constructor, so both carry the
            // same value.
            String path = params.path = keyNonce;
            params.callback = callback;
            // A TreeMap keeps the headers sorted by key, so their order does not depend on the
            // order they are added in.
            TreeMap headers = new TreeMap<>();
            String orderIdKey = AppUtils.unscramble("me__drrdoi");
            String orderId = order.getOrderId();
            // The first five fields are always sent. A null value is replaced by unscramble
            // applied to an empty input, so the key is still present.
            headers.put(orderIdKey, orderId == null ? AppUtils.unscramble("") : orderId);
            String uidKey = AppUtils.unscramble("udi");
            String uid = order.getUid();
            headers.put(uidKey, uid == null ? AppUtils.unscramble("") : uid);
            String midKey = AppUtils.unscramble("mdi");
            String mid = order.getMid();
            headers.put(midKey, mid == null ? AppUtils.unscramble("") : mid);
            String amountKey = AppUtils.unscramble("pmaua_otyn");
            String amount = order.getPayAmount();
            headers.put(amountKey, amount == null ? AppUtils.unscramble("") : amount);
            String callbackUrlKey = AppUtils.unscramble("carblkllcua_");
            String callbackUrl = order.getCallbackUrl();
            headers.put(callbackUrlKey, callbackUrl == null ? AppUtils.unscramble("") : callbackUrl);
            // The checksum is put as it is, and a TreeMap accepts a null value here.
            headers.put(AppUtils.unscramble("cscekmhu"), order.getChecksum());
            // Each optional field below is added only when it is non-empty, so both null and an
            // empty string leave its key out.
            if (!TextUtils.isEmpty(order.getReturnUrl())) {
                headers.put(AppUtils.unscramble("rneuru_ltr"), order.getReturnUrl());
            }
            if (!TextUtils.isEmpty(order.getUnit())) {
                headers.put(AppUtils.unscramble("unit"), order.getUnit());
            }
            if (!TextUtils.isEmpty(order.getPhoneNumber())) {
                headers.put(AppUtils.unscramble("p_eerunonbhm"), order.getPhoneNumber());
            }
            if (!TextUtils.isEmpty(order.getChannelId())) {
                headers.put(AppUtils.unscramble("ceh_nnldai"), order.getChannelId());
            }
            if (!TextUtils.isEmpty(order.getOrderName())) {
                headers.put(AppUtils.unscramble("o_rarenedm"), order.getOrderName());
            }
            if (!TextUtils.isEmpty(order.getCountry())) {
                headers.put(AppUtils.unscramble("liactnoo"), order.getCountry());
            }
            if (!TextUtils.isEmpty(order.getUserName())) {
                headers.put(AppUtils.unscramble("uneems_ar"), order.getUserName());
            }
            if (!TextUtils.isEmpty(order.getEmail())) {
                headers.put(AppUtils.unscramble("emila"), order.getEmail());
            }
            if (!TextUtils.isEmpty(order.getPayChannel())) {
                headers.put(AppUtils.unscramble("phlayenacn_"), order.getPayChannel());
            }
            // Read from a static field at call time; if it is not set yet, no header is added.
            String advertisingId = AppInfo.advertisingId;
            if (!TextUtils.isEmpty(advertisingId)) {
                headers.put(AppUtils.unscramble("gaid"), advertisingId);
            }
            params.headers = headers;
            return new PayRequest(context, params, path);
        }
    }
}
