/*
 * Declares a Retrofit service with one form-encoded POST. The URL is given on each call, the
 * fields come from a map, and the body is read as an ApiResponse that wraps a Gson JsonElement.
 */
package api;

import com.google.gson.JsonElement;

import java.util.Map;

import net.sydalor.ApiResponse;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import retrofit2.Call;

public interface RequestApi {
    /**
     * 请求url,参数,拿到json
     */
    @FormUrlEncoded
    @POST
    Call<ApiResponse<JsonElement>> requestJson(@Url String relativeUrl,
                                               @FieldMap Map<String,Object> params);
}
