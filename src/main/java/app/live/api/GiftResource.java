package app.live.api;

import app.api.ApiResult;
import app.api.ServiceAnnotation;
import app.api.ServiceType;

import com.normetra.app.live.lib_commons.model.AppConfigModel;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app-config endpoint that CountryLoader2 asks for a scene's config: its lazily loaded parts,
 * among them the national codes of the login's country list. The path and the field name are not
 * given by any caller and are this project's own.
 */
@ServiceAnnotation(service = ServiceType.User)
public interface GiftResource {
    @FormUrlEncoded
    @POST("config/app_config")
    Object loadConfig(@Field("scene") String scene, Continuation<? super ApiResult<AppConfigModel>> continuation);
}
