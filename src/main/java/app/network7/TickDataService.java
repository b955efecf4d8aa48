/*
 * Declares a form-encoded POST to a URL the caller gives, carrying tick data, and a helper that
 * fills the second form field with a fixed value.
 */
package app.network7;

import app.util3.AppUtils;

import kotlin.Unit;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface TickDataService {

    @FormUrlEncoded
    @POST
    Call<Unit> fetchTickData(@Url String url, @Field("tickdata") String tickData, @Field("tickbat") String tickBat);

    final class Helper {

        public static Call<Unit> fetchTickData(TickDataService service, String url, String tickData) {
            // This only builds the Call; nothing is sent until the caller runs execute or enqueue
            // on it.
            return service.fetchTickData(url, tickData, AppUtils.unscramble("1"));
        }
    }
}
