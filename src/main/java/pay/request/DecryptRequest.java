/*
 * Request for a LogReportResponse that encrypts its outgoing body. After the base class parses the
 * reply, it sets status 1 when the result code is 1.
 */
package pay.request;

import android.content.Context;
import android.text.TextUtils;

import app.device.AppUtils2;

import app.network.HttpRequest;
import app.network.RequestParams;

import com.renvero.yapsdk.yap.network.response.LogReportResponse;

public final class DecryptRequest extends HttpRequest<LogReportResponse> {
    public static final int DEFAULT_TYPE = 0;

    public DecryptRequest(Context context, RequestParams params, String path) {
        super(context, params, path);
    }

    @Override
    public final String encrypt(String body) {
        String result = null;
        if (TextUtils.isEmpty(body)) {
           return null;
        }
        try {
            result = AppUtils2.encryptString(body);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public final LogReportResponse parseBody(String result) {
        LogReportResponse response;
        // Parse errors from the base class are caught, so the caller gets null instead of an
        // exception.
        try {
            response = super.parseBody(result);
            if ((this.resultCode == 1) && (response != null))
                response.setStatus(1);
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        return response;
    }
}
