package pay.mtp.query;

import android.content.Context;

import com.renvero.mtpnosdk.network.MtpNoSdkOdrResponse;
import com.renvero.yapsdk.yap.network.response.OdrResponse;

import app.http2.Request2;
import app.http2.ApiRequest;

public final class MtpOdrQuery extends ApiRequest {
    public static final int DEFAULT_STATUS = 0;
    public MtpOdrQuery(Context context, Request2 request2, String configKey) {
        super(context, request2, configKey);
    }

    @Override
    public Object parseResponse(String s) {
        OdrResponse response;
        try {
            // A response of another type fails this cast. Like any parse exception, it yields null
            // instead of propagating.
            response = (MtpNoSdkOdrResponse) super.parseResponse(s);
            // Only statusCode 1 is copied onto the response. Other codes leave its status as
            // parsed.
            if (statusCode == 1
                    && response != null) {
                response.setStatus(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        return response;
    }
}
