/*
 * Requests an MTP order through HttpRequest and parses the body into an MtpNoSdkOdrResponse,
 * setting its status to 1 on resultCode 1. Parsing errors are printed and produce null.
 */
package pay.mtp.query;

import android.content.Context;

import com.renvero.mtpnosdk.network.MtpNoSdkOdrResponse;
import com.renvero.yapsdk.yap.network.response.OdrResponse;

import app.network.RequestParams;
import app.network.HttpRequest;

public final class MtpOdrQuery extends HttpRequest<MtpNoSdkOdrResponse> {
    public static final int DEFAULT_STATUS = 0;
    public MtpOdrQuery(Context context, RequestParams request2, String configKey) {
        super(context, request2, configKey);
    }

    @Override
    public MtpNoSdkOdrResponse parseBody(String s) {
        MtpNoSdkOdrResponse response;
        try {
            response = super.parseBody(s);
            // Only resultCode 1 is copied onto the response. Other codes leave its status as
            // parsed.
            if (resultCode == 1
                    && response != null) {
                response.setStatus(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Swallowing the exception means a parse failure and a null result from the superclass
            // look the same to the caller.
            response = null;
        }
        return response;
    }
}
