/*
 * Sends a card-deletion request and adjusts the parsed response status.
 */
package payment2;

import android.content.Context;

import com.renvero.yapsdk.yap.network.response.DeleteCardResponse;

import app.network.HttpRequest;
import app.network.RequestParams;

/**
 * Parsing is left to HttpRequest, and the result is cast to DeleteCardResponse.
 */
public final class DeleteCardRequest extends HttpRequest {
    public static final int DEFAULT_TYPE;

    static {
        DEFAULT_TYPE = 0;
    }

    public DeleteCardRequest(Context context, RequestParams request2, String s) {
        super(context, request2, s);
    }

    @Override
    public Object parseBody(String s) {
        DeleteCardResponse response = null;
        try {
            // Because HttpRequest is used as a raw type, the result is an Object and must be cast.
            // A ClassCastException would be caught below and turned into a null return.
            response = (DeleteCardResponse) super.parseBody(s);
            // The status is set to 1 only when resultCode is 1 and a response was parsed.
            if (this.resultCode == 1 && response != null) {
                response.setStatus(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }
}
