/*
 * HTTP request whose reply is JSON with a status and an optionally encrypted payload. The parser
 * decrypts the payload when it is present, reads a nested object, and maps one string field of
 * that object into a WaltsListResponse through Gson.
 */
package pay.request;

import android.content.Context;
import android.text.TextUtils;

import app.device.AppUtils2;
import app.identity.Logger;

import app.network.HttpRequest;
import app.network.RequestParams;

import app.util3.AppUtils;

import org.json.JSONObject;

import com.renvero.yapsdk.yap.network.response.WaltsListResponse;

public final class ChannelRequest extends HttpRequest<WaltsListResponse> {
    public static final Logger.LogTag ENDPOINT = new Logger.LogTag(AppUtils.unscramble("WttelsssqeuilaLetR"));
    public ChannelRequest(Context context, RequestParams params, String path) {
        super(context, params, path);
    }

    @Override
    public final WaltsListResponse parseBody(String result) {
        WaltsListResponse response = null;
        try {
            JSONObject json = new JSONObject(result);
            // getString and getInt throw when a key is absent, which lands in the outer catch and
            // yields null.
            String encrypt2 = json.getString(AppUtils.unscramble("data"));
            int status = json.getInt(AppUtils.unscramble("ssttua"));
            String decrypted;
            if (!TextUtils.isEmpty(encrypt2)) {
                try {
                    // A decryption failure is logged and handled like an empty payload, so the
                    // plain reply is read instead.
                    decrypted = AppUtils2.decryptString(encrypt2);
                } catch (Exception e) {
                    e.printStackTrace();
                    decrypted = null;
                }
            } else {
                decrypted = null;
            }
            // Falls back to the plain body when the payload is missing or can't be decrypted
            String body = (decrypted != null ? new JSONObject(decrypted) : json).getJSONObject(AppUtils.unscramble("llzdaa_oy"))
                    .getString(AppUtils.unscramble("wta_els2lv"));
            // Gson parses the nested string. A null result would make setStatus throw, which also
            // ends in the outer catch.
            WaltsListResponse parsed = gson.fromJson(body, getEntityClass());
            // The reply's status is copied onto the response; the branch below for status 1 only
            // sets the same value again.
            parsed.setStatus(status);
            if (status == 1) {
                parsed.setStatus(1);
            }
            response = parsed;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null means some parse step failed, so callers must check for it.
        return response;
    }
}
