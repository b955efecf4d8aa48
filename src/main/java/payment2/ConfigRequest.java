/*
 * Builds and parses the config request for a transaction order. ConfigRequestFactory.create picks
 * a base URL from the production flag, then sets the path, the user token and a wrapped callback.
 * It collects order fields into a TreeMap that becomes the request headers. Required fields fall
 * back to AppUtils.unscramble("") when null, while optional fields are added only when non-empty.
 * parseBody delegates to HttpRequest and sets status 1 when resultCode is 1.
 */
package payment2;

import android.content.Context;
import android.text.TextUtils;

import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.network.response.ConfigResponse;

import app.util3.AppUtils;

import java.util.TreeMap;

import app.pay7.Constants2;
import app.core3.DeviceInfo;
import app.network.Callback2Adapter;
import app.network.HttpRequest;
import app.http2.Callback2;
import app.network.RequestParams;

public final class ConfigRequest extends HttpRequest<ConfigResponse> {
    public static final int DEFAULT_TYPE;

    static {
        DEFAULT_TYPE = 0;
    }

    public ConfigRequest(Context context, RequestParams request2, String s) {
        super(context, request2, s);
    }

    public static final class ConfigRequestFactory {

        /**
         * Only the base URL depends on the environment; the path is always keyAuthToken (the config
         * path). The order's uid is the user token.
         */
        public static ConfigRequest create(Context context, TranOdr odr, boolean isProduction, Callback2 callback) {
            RequestParams requestBean = new RequestParams<>();
            if (isProduction) {
                requestBean.baseUrl = HttpRequest.keyAppId;
            } else {
                requestBean.baseUrl = HttpRequest.keySecret;
            }
            String defaultPath = HttpRequest.keyAuthToken;
            requestBean.path = defaultPath;
            // The order's uid is used twice: here as the user token and again below as a header
            // value.
            requestBean.userToken = odr.getUid();
            // The caller's Callback2 is wrapped in Callback2Adapter before being stored on the
            // request parameters.
            requestBean.callback = new Callback2Adapter<>(callback);

            // A TreeMap keeps the headers sorted by key, so insertion order does not matter; a
            // repeated key would overwrite the earlier value.
            TreeMap params = new TreeMap<>();

            String str = Constants2.orderIdKey;
            String temp = odr.getmOdrId();
            // A null order id, uid, mid, amount or callback URL is replaced by the unscrambled
            // fallback, so each of these keys is always present.
            if (temp == null) {
                temp = AppUtils.unscramble("");
            }
            params.put(str, temp);

            temp = AppUtils.unscramble("udi");
            String tsnowStr = odr.getUid();
            if (tsnowStr == null) {
                tsnowStr = AppUtils.unscramble("");
            }
            params.put(temp, tsnowStr);

            temp = AppUtils.unscramble("mdi");
            String mdiStr = odr.getMid();
            if (mdiStr == null) {
                mdiStr = AppUtils.unscramble("");
            }
            params.put(temp, mdiStr);

            temp = AppUtils.unscramble("pmaua_otyn");
            String odrAmount = odr.getTranAmt();
            if (odrAmount == null) {
                odrAmount = AppUtils.unscramble("");
            }
            params.put(temp, odrAmount);

            temp = AppUtils.unscramble("carblkllcua_");
            String callback_url = odr.getCallbackUrl();
            if (callback_url == null) {
                callback_url = AppUtils.unscramble("");
            }
            params.put(temp, callback_url);

            temp = AppUtils.unscramble("cscekmhu");
            // The checksum is stored without a null fallback; a TreeMap accepts a null value as
            // long as the key is non-null.
            tsnowStr = odr.getChecksum();
            params.put(temp, tsnowStr);

            String util;
            // From here on, each optional field is added only when TextUtils.isEmpty is false. An
            // order without that field produces no header for it at all.
            if (!TextUtils.isEmpty(odr.getReturnUrl())) {
                util = AppUtils.unscramble("rneuru_ltr");
                tsnowStr = odr.getReturnUrl();
                params.put(util, tsnowStr);
            }
            if (!TextUtils.isEmpty(odr.getUnit())) {
                util = AppUtils.unscramble("unit");
                tsnowStr = odr.getUnit();
                params.put(util, tsnowStr);
            }
            if (!TextUtils.isEmpty(odr.getPhoneNumber())) {
                util = AppUtils.unscramble("p_eerunonbhm");
                tsnowStr = odr.getPhoneNumber();
                params.put(util, tsnowStr);
            }
            if (!TextUtils.isEmpty(odr.getChannelId())) {
                util = AppUtils.unscramble("ceh_nnldai");
                tsnowStr = odr.getChannelId();
                params.put(util, tsnowStr);
            }
            if (!TextUtils.isEmpty(odr.getOdrName())) {
                // The order-name key comes from Constants2 rather than from AppUtils.unscramble,
                // the same as the order-id key above.
                params.put(Constants2.orderNameKey, odr.getOdrName());
            }
            if (!TextUtils.isEmpty(odr.getCountry())) {
                util = AppUtils.unscramble("liactnoo");
                tsnowStr = odr.getCountry();
                params.put(util, tsnowStr);
            }
            if (!TextUtils.isEmpty(odr.getUserName())) {
                util = AppUtils.unscramble("uneems_ar");
                tsnowStr = odr.getUserName();
                params.put(util, tsnowStr);
            }
            if (!TextUtils.isEmpty(odr.getEmail())) {
                util = AppUtils.unscramble("emila");
                tsnowStr = odr.getEmail();
                params.put(util, tsnowStr);
            }
            if (!TextUtils.isEmpty(odr.getTranChannel())) {
                util = AppUtils.unscramble("phlayenacn_");
                tsnowStr = odr.getTranChannel();
                params.put(util, tsnowStr);
            }
            // The advertising id is read from static DeviceInfo state; while it is null or empty,
            // no header is sent for it.
            String dAdvertisingID = DeviceInfo.advertisingId;
            if (!TextUtils.isEmpty(dAdvertisingID)) {
                util = AppUtils.unscramble("gaid");
                AppUtils.unscramble("gaid");
                params.put(util, dAdvertisingID);
            }
            // The whole map is sent as request headers, not as a body.
            requestBean.headers = params;
            return new ConfigRequest(context, requestBean, defaultPath);
        }
    }

    @Override
    public ConfigResponse parseBody(String s) {
        ConfigResponse response = null;
        try {
            response = super.parseBody(s);
            // The status is forced to 1 only when resultCode is 1 and the inherited parser
            // returned an object.
            if (this.resultCode == 1 && response != null) {
                response.setStatus(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }
}
