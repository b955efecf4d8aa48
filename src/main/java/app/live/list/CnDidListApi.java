/*
 * Declares a Retrofit endpoint that posts a single form-encoded did field and returns the server
 * reply as a Kotlin Flow.
 */
package app.live.list;

import app.api.ServiceAnnotation;
import app.api.ServiceType;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import kotlinx.coroutines.flow.Flow;

@ServiceAnnotation(service = ServiceType.Dev)
public interface CnDidListApi {
    @FormUrlEncoded
    @POST("test/add_cn_did_while_list")
    Flow<Object> addCnDidWhileList(@Field(value = "did") String did);
}
