package app.mtp.web;

import android.content.Context;

import com.renvero.webyap.yap.network.WebOdrResponse;
import com.renvero.yapsdk.yap.network.response.OdrResponse;

import app.http2.ApiRequest;
import app.http2.Request2;

public final class WebResponseParser extends ApiRequest {

    public static final int DEFAULT_CODE = 0;

    public WebResponseParser(Context context, Request2 request, String contentType) {
        super(context, request, contentType);
    }

    // Parses the order response and copies a status code of 1 onto it; null when parsing fails.
    @Override
    public Object parseResponse(String content) {
        OdrResponse response;
        try {
            // A result that is not a WebOdrResponse throws ClassCastException, which the catch
            // turns into null like any other parse failure.
            response = (WebOdrResponse) super.parseResponse(content);
            // statusCode is inherited from ApiRequest; only 1 is copied.
            if (this.statusCode == 1 && response != null) {
                response.setStatus(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        return response;
    }
}
