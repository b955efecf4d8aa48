/*
 * Builds and parses a request that fetches an order listing for one group. create copies the
 * fields of a TranOdr into a sorted parameter map, which it stores as the request headers, and
 * picks the base URL from wantSdk. It wraps the callback in a Callback2Adapter and keeps group on
 * the new instance. parseBody reads a status and a data string from the response, decrypts the
 * string when decryptString returns non-null, and takes a nested object from the result. It then
 * deserializes that object's entry named by group with gson.
 */
package payment2;

import android.content.Context;
import android.text.TextUtils;

import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.network.response.NBListResponse;

import app.pay7.Constants2;
import app.core3.DeviceInfo;
import app.core3.LogUtils;
import app.network.Callback2Adapter;
import app.network.HttpRequest;
import app.http2.Callback2;
import app.device.AppUtils2;
import app.network.RequestParams;
import app.util3.AppUtils;

import java.util.TreeMap;

import org.json.JSONObject;

public final class OrderListRequest extends HttpRequest<NBListResponse> {
    public static final LogUtils.TruncatedTag log = new LogUtils.TruncatedTag(AppUtils.unscramble("NteiustqesLRB"));
    /**
     * Key that parseBody uses to pick this request's entry; if the response has no such entry,
     * parsing yields null.
     */
    public final String group;

    public OrderListRequest(Context context, RequestParams request2, String group) {
        super(context, request2, keyAppName);
        this.group = group;
    }

    /**
     * wantSdk only picks the base URL; the path is keyAppName either way. Required fields
     * are always put, optional ones only when non-empty.
     */
    public static OrderListRequest create(Context context, TranOdr tranOdr, String group, boolean wantSdk,
                                          Callback2<NBListResponse> callback) {
        RequestParams requset = new RequestParams<>();
        if (wantSdk) {
            requset.baseUrl = keyDeviceId;
            requset.path = keyAppName;
        } else {
            requset.baseUrl = keyToken;
            requset.path = keyAppName;
        }
        requset.userToken = tranOdr.getUid();
        requset.callback = new Callback2Adapter<>(callback);

        // A TreeMap keeps the parameters sorted by key, so the same set of keys always comes out
        // in the same order, whatever order they were put in.
        TreeMap<String, String> params = new TreeMap<>();
        // The required fields are put even when their values are empty.
        params.put(AppUtils.unscramble("grupo"), group);
        params.put(Constants2.orderIdKey, tranOdr.getmOdrId());
        params.put(AppUtils.unscramble("udi"), tranOdr.getUid());
        params.put(AppUtils.unscramble("pmaua_otyn"), String.valueOf(tranOdr.getTranAmt()));
        params.put(AppUtils.unscramble("carblkllcua_"), tranOdr.getCallbackUrl());
        params.put(AppUtils.unscramble("mdi"), tranOdr.getMid());
        params.put(AppUtils.unscramble("cscekmhu"), tranOdr.getChecksum());
        if (!TextUtils.isEmpty(tranOdr.getReturnUrl())) {
            params.put(AppUtils.unscramble("rneuru_ltr"), tranOdr.getReturnUrl());
        }
        if (!TextUtils.isEmpty(tranOdr.getUnit())) {
            params.put(AppUtils.unscramble("unit"), tranOdr.getUnit());
        }
        if (!TextUtils.isEmpty(tranOdr.getPhoneNumber())) {
            params.put(AppUtils.unscramble("p_eerunonbhm"), tranOdr.getPhoneNumber());
        }
        if (!TextUtils.isEmpty(tranOdr.getChannelId())) {
            params.put(AppUtils.unscramble("ceh_nnldai"), tranOdr.getChannelId());
            // A separated channel id is additionally sent as its parts
            if (tranOdr.getChannelId().contains(AppUtils.unscramble(";"))) {
                try {
                    final String[] split = tranOdr.getChannelId().split(AppUtils.unscramble(";"));
                    if (split.length == 2) {
                        params.put(AppUtils.unscramble("ucesaihdn_rn_el"), split[0]);
                        params.put(AppUtils.unscramble("ahlpnpecdi_n_a"), split[1]);
                    } else {
                        params.put(AppUtils.unscramble("ahlpnpecdi_n_a"), split[0]);
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    LogUtils.logDebug(log, AppUtils.unscramble("celnuoh  OunixnldBstaenfItOspd"));
                }

            }
        }
        if (!TextUtils.isEmpty(tranOdr.getOdrName())) {
            params.put(Constants2.orderNameKey, tranOdr.getOdrName());
        }
        if (!TextUtils.isEmpty(tranOdr.getCountry())) {
            params.put(AppUtils.unscramble("liactnoo"), tranOdr.getCountry());
        }
        if (!TextUtils.isEmpty(tranOdr.getUserName())) {
            params.put(AppUtils.unscramble("uneems_ar"), tranOdr.getUserName());
        }
        if (!TextUtils.isEmpty(tranOdr.getEmail())) {
            params.put(AppUtils.unscramble("emila"), tranOdr.getEmail());
        }
        // The advertising id is read from a static field at build time and sent only when it is
        // non-empty.
        final String advertisingId = DeviceInfo.advertisingId;
        if (!TextUtils.isEmpty(advertisingId)) {
            params.put(AppUtils.unscramble("gaid"), advertisingId);
        }
        // All parameters travel as the request's headers map, not as a body.
        requset.headers = params;
        return new OrderListRequest(context, requset, group);
    }

    @Override
    public final NBListResponse parseBody(String data) {
        NBListResponse response = null;
        try {
            final JSONObject jsonObject = new JSONObject(data);
            final String data1 = jsonObject.getString(AppUtils.unscramble("data"));
            final int status = jsonObject.getInt(AppUtils.unscramble("ssttua"));
            String decrypt = AppUtils2.decryptString(data1);
            JSONObject root = null;
            if (decrypt != null) {
                root = new JSONObject(decrypt);
            } else {
                root = jsonObject;
            }
            final JSONObject joData = root.getJSONObject(AppUtils.unscramble("llzdaa_oy"));
            final String data2 = joData.getString(group);
            response = gson.fromJson(data2, getEntityClass());
            response.setStatus(status);
            if (status == 1) {
                response.setStatus(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

}
