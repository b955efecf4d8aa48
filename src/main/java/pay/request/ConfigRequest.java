/*
 * Parses the reply with the base class, casts it to ConfigResponse, and marks it loaded only when
 * the result code is 1. Any exception, including a failed cast, yields null.
 */
package pay.request;

import android.content.Context;

import app.identity.Logger;

import app.network.HttpRequest;
import app.network.RequestParams;

import app.util3.AppUtils;

import pay.ConfigResponse;

public final class ConfigRequest extends HttpRequest {
    public static final Logger.LogTag ENDPOINT = new Logger.LogTag(AppUtils.unscramble("ClhupaaksnCReeoPeysmsnecc"));
    public ConfigRequest(Context context, RequestParams params, String path) {
        super(context, params, path);
    }

    @Override
    public final Object parseBody(String result) {
        ConfigResponse response;
        try {
            response = (ConfigResponse) super.parseBody(result);
            // A response with any other result code is still returned, just not marked loaded.
            if ((this.resultCode == 1) && (response != null))
                response.markLoaded();
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        return response;
    }
}
