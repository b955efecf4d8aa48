/*
 * Retrofit service with one form-encoded POST. The caller supplies the relative path on each call,
 * and the body carries a single section_utimes field.
 */
package app.config.remote;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;
import net.sydalor.ApiResponse;

public interface ConfigApi {

    @FormUrlEncoded @POST("{path}")
    Call<ApiResponse<Object>> fetchSection(@Path("path") String path, @Field("section_utimes") String section);
}
