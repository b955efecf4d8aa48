/*
 * Parses a card-list response body into a CardListResponse. parseCardList reads an integer field
 * from the JSON body. When that value is 1, it decrypts a second field with
 * AppUtils2.decryptString and maps the result with gson; for any other value it maps the raw body
 * directly. parseBody calls parseCardList and then forces status 1 when the inherited resultCode
 * is 1.
 */
package payment2;

import android.content.Context;
import android.text.TextUtils;

import com.renvero.yapsdk.yap.network.response.CardListResponse;

import app.util3.AppUtils;

import org.json.JSONObject;

import app.network.HttpRequest;
import app.device.AppUtils2;
import app.network.RequestParams;

public final class CardListRequest extends HttpRequest<CardListResponse> {
    public static final int DEFAULT_TYPE;

    static {
        DEFAULT_TYPE = 0;
    }

    public CardListRequest(Context context, RequestParams request2, String url) {
        super(context, request2, url);
    }

    @Override
    public CardListResponse parseBody(String s) {
        CardListResponse response = null;
        try {
            response = parseCardList(s);
            // The status is overridden only when resultCode is 1 and parsing produced an object; a
            // null from parseCardList is returned unchanged.
            if (this.resultCode == 1 && response != null) {
                response.setStatus(1);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    public CardListResponse parseCardList(String s) {
        try {
            CardListResponse cardListResponse;
            JSONObject json = new JSONObject(s);
            int status = json.getInt(AppUtils.unscramble("ssttua"));
            if (status != 1) {
                cardListResponse = gson.fromJson(s, getEntityClass());
            } else {
                String tap = json.getString(AppUtils.unscramble("data"));
                tap = AppUtils2.decryptString(tap);
                // A null or empty decrypted payload returns null at once, so parseBody also
                // returns null.
                if (TextUtils.isEmpty(tap)) {
                    return null;
                }
                // The decrypted text is placed between two unscrambled fragments before gson maps
                // it; any gson or JSON failure falls into the catch below and yields null.
                cardListResponse = gson.fromJson(AppUtils.unscramble("{aadt:\"\"") + tap + AppUtils.unscramble("}"), getEntityClass());

            }
            if (cardListResponse != null) {
                // The status read from the body is copied onto the response, so non-1 responses
                // keep their own code.
                cardListResponse.setStatus(status);
            }
            return cardListResponse;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
