/*
 * Retrofit declaration for a form-encoded POST to a URL given on each call, sending params as
 * fields and parsing an ApiResponse of a map.
 */
package app.http;

import java.util.Map;

import net.sydalor.ApiResponse;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {

    @FormUrlEncoded
    @POST
    Call<ApiResponse<Map<String, Object>>> request(@Url String url, @FieldMap Map<String, String> params);
}
