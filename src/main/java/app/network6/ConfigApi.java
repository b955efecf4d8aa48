/*
 * A Retrofit service with two form-encoded POST calls to a URL the caller passes in: one sends the
 * current ssr_utimes value and the other the resource_utimes value. Each is a suspend function
 * that yields a Response wrapping an ApiResponse of the matching config type.
 */
package app.network6;

import com.normetra.lib.offline_resource.model.ResourceConfig;
import com.normetra.lib.offline_resource.model.SSRConfig;

import kotlin.coroutines.Continuation;

import net.sydalor.ApiResponse;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ConfigApi {
    @POST
    @FormUrlEncoded
    Object fetchSsrConfig(@Url String url, @Field("ssr_utimes") String currentUtimes, Continuation<? super Response<ApiResponse<SSRConfig>>> continuation);

    @POST
    @FormUrlEncoded
    Object fetchResourceConfig(@Url String url, @Field("resource_utimes") String currentUtimes, Continuation<? super Response<ApiResponse<ResourceConfig>>> continuation);
}
