package app.mtp.web;

import android.content.Context;

import com.renvero.webyap.yap.network.WebOdrResponse;
import com.renvero.yapsdk.yap.network.response.OdrResponse;

import app.network.HttpRequest;
import app.network.RequestParams;

public final class WebResponseParser extends HttpRequest {

    public static final int DEFAULT_CODE = 0;

    public WebResponseParser(Context context, RequestParams request, String contentType) {
        super(context, request, contentType);
    }

    // Parses the order response and copies a status code of 1 onto it; null when parsing fails.
    @Override
    public Object parseBody(String content) {
        OdrResponse response;
        try {
            // A result that is not a WebOdrResponse throws ClassCastException, which the catch
            // turns into null like any other parse failure.
            response = (WebOdrResponse) super.parseBody(content);
            // resultCode is inherited from HttpRequest; only 1 is copied.
            if (this.resultCode == 1 && response != null) {
                response.setStatus(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        return response;
    }
}
