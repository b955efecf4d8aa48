/*
 * Builds and parses the wallet-list request for an order. createWaltsList fills a TreeMap of
 * headers: a fixed pair, the order's core fields without null fallbacks, optional fields when
 * non-empty, and a channel id that may be split into two further headers. parseBody decrypts the
 * data field, falling back to the outer JSON when decryption gives null. It then reads a nested
 * object, takes from it the field named by the same unscrambled string used as the fixed header
 * value, and maps that field with gson.
 */
package payment2;

import android.content.Context;
import android.text.TextUtils;

import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.network.response.WaltsListResponse;

import app.util3.AppUtils;

import java.util.TreeMap;

import org.json.JSONObject;

import app.pay7.Constants2;
import app.core3.DeviceInfo;
import app.core3.LogUtils;
import app.network.Callback2Adapter;
import app.network.HttpRequest;
import app.http2.Callback2;
import app.device.AppUtils2;
import app.network.RequestParams;

public final class WaltsListRequest extends HttpRequest<WaltsListResponse> {

    public static final LogUtils.TruncatedTag LOG_TAG = new LogUtils.TruncatedTag(AppUtils.unscramble("WLetiutqssRtelsa"));

    public WaltsListRequest(Context context, RequestParams request2, String url) {
        super(context, request2, url);
    }

    public static WaltsListRequest createWaltsList(Context context, TranOdr odr, boolean isProduction, Callback2<WaltsListResponse> callback) {
        RequestParams requestBean = new RequestParams<>();
        String defaultPath = HttpRequest.keyAppName;
        if (isProduction) {
            requestBean.baseUrl = HttpRequest.keyDeviceId;
            requestBean.path = defaultPath;
        } else {
            requestBean.baseUrl = HttpRequest.keyToken;
            requestBean.path = defaultPath;
        }
        requestBean.userToken = odr.getUid();
        requestBean.callback = new Callback2Adapter<>(callback);

        TreeMap params = new TreeMap<>();
        // The second string here is also the field parseBody reads from the nested response
        // object, which ties the request and the response together.
        params.put(AppUtils.unscramble("grupo"), AppUtils.unscramble("wta_els2lv"));
        // Unlike ConfigRequest, these core fields have no null fallback, so a null getter result
        // is stored as a null header value.
        params.put(Constants2.orderIdKey, odr.getmOdrId());
        String str1 = odr.getUid();
        params.put(AppUtils.unscramble("udi"), str1);
        // String.valueOf turns a null amount into the text "null" rather than leaving it null.
        String odrTyn = String.valueOf(odr.getTranAmt());
        params.put(AppUtils.unscramble("pmaua_otyn"), odrTyn);
        String callbackUrl = odr.getCallbackUrl();
        params.put(AppUtils.unscramble("carblkllcua_"), callbackUrl);
        String mdiStr = odr.getMid();
        params.put(AppUtils.unscramble("mdi"), mdiStr);
        String cscekmhuStr = odr.getChecksum();
        params.put(AppUtils.unscramble("cscekmhu"), cscekmhuStr);

        if (!TextUtils.isEmpty(odr.getReturnUrl())) {
            params.put(AppUtils.unscramble("rneuru_ltr"), odr.getReturnUrl());
        }
        if (!TextUtils.isEmpty(odr.getUnit())) {
            params.put(AppUtils.unscramble("unit"), odr.getUnit());
        }
        if (!TextUtils.isEmpty(odr.getPhoneNumber())) {
            params.put(AppUtils.unscramble("p_eerunonbhm"), odr.getPhoneNumber());
        }

        if (!TextUtils.isEmpty(odr.getChannelId())) {
            String channel_idStr = odr.getChannelId();
            params.put(AppUtils.unscramble("ceh_nnldai"), channel_idStr);
            // The full channel id is already stored above; it is also split when it contains the
            // separator. Two parts go under two separate keys. Any other count puts only the first
            // part, under the second key.
            if (odr.getChannelId().contains(AppUtils.unscramble(";"))) {
                String[] strArray = odr.getChannelId().split(AppUtils.unscramble(";"));
                try {
                    if (strArray.length == 2) {
                        params.put(AppUtils.unscramble("ucesaihdn_rn_el"), strArray[0]);
                        params.put(AppUtils.unscramble("ahlpnpecdi_n_a"), strArray[1]);
                    } else {
                        String tap = AppUtils.unscramble("ahlpnpecdi_n_a");
                        params.put(tap, strArray[0]);
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    LogUtils.logDebug(LOG_TAG, AppUtils.unscramble("celnuoh  OunixnldBstaenfItOspd"));
                }
            }
        }

        if (!TextUtils.isEmpty(odr.getOdrName())) {
            params.put(Constants2.orderNameKey, odr.getOdrName());
        }
        if (!TextUtils.isEmpty(odr.getCountry())) {
            params.put(AppUtils.unscramble("liactnoo"), odr.getCountry());
        }
        if (!TextUtils.isEmpty(odr.getUserName())) {
            params.put(AppUtils.unscramble("uneems_ar"), odr.getUserName());
        }
        if (!TextUtils.isEmpty(odr.getEmail())) {
            params.put(AppUtils.unscramble("emila"), odr.getEmail());
        }
        // The advertising-id header is added only when DeviceInfo.advertisingId is non-empty.
        String dAdvertisingID = DeviceInfo.advertisingId;
        if (!TextUtils.isEmpty(dAdvertisingID)) {
            params.put(AppUtils.unscramble("gaid"), dAdvertisingID);
        }
        requestBean.headers = params;
        return new WaltsListRequest(context, requestBean, defaultPath);
    }

    @Override
    public WaltsListResponse parseBody(String s) {
        String data;
        WaltsListResponse response = null;
        try {
            JSONObject json = new JSONObject(s);
            data = json.getString(AppUtils.unscramble("data"));
            int status = json.getInt(AppUtils.unscramble("ssttua"));
            // When decryption returns null, the outer json object is used for the nested lookup
            // below; otherwise the decrypted text is parsed as the new root.
            String tradeToken = AppUtils2.decryptString(data);
            JSONObject temp = json;
            if (tradeToken != null) {
                temp = new JSONObject(tradeToken);
            }
            String data2 = temp.getJSONObject(AppUtils.unscramble("llzdaa_oy")).getString(AppUtils.unscramble("wta_els2lv"));
            response = gson.fromJson(data2, getEntityClass());
            // If gson returns null, this call throws; the catch then returns null, as it does for
            // any missing field or bad JSON.
            response.setStatus(status);
            if (status == 1) {
                response.setStatus(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        return response;
    }
}
