package payment2;

import android.content.Context;

import com.renvero.yapsdk.yap.network.response.DeleteCardResponse;

import app.http2.ApiRequest;
import app.http2.Request2;

/**
 * Parsing is left to ApiRequest, and the result is cast to DeleteCardResponse.
 */
public final class DeleteCardRequest extends ApiRequest {
    public static final int DEFAULT_TYPE;

    static {
        DEFAULT_TYPE = 0;
    }

    public DeleteCardRequest(Context context, Request2 request2, String s) {
        super(context, request2, s);
    }

    @Override
    public Object parseResponse(String s) {
        DeleteCardResponse response = null;
        try {
            response = (DeleteCardResponse) super.parseResponse(s);
            if (this.statusCode == 1 && response != null) {
                response.setStatus(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }
}
