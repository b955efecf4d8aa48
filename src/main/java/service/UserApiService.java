package service;

import app.api.ApiResult;
import app.api.FormBodyHolder;
import app.api.ServiceAnnotation;
import app.api.ServiceType;

import com.normetra.app.live.lib_commons.model.CashData;
import com.normetra.app.live.lib_commons.model.PunishData;

import kotlin.coroutines.Continuation;

import okhttp3.FormBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The user's punish and cash queries that UserBalanceViewModel's coroutines send (MessageSubscriber,
 * DetailFetcher, ServiceWarmup).
 */
@ServiceAnnotation(service = ServiceType.User)
public interface UserApiService {

    @POST("user/get_punish_info")
    Object getPunishInfo(@Body FormBody body, Continuation<? super ApiResult<PunishData>> continuation);

    @FormUrlEncoded
    @POST("user/get_cash_detail")
    Object getCashDetail(@Field("key") String key, Continuation<? super ApiResult<CashData>> continuation);

    /** The punish query in its default form: the endpoint takes no caller fields, so the shared empty body is sent. */
    final class Warmup {
        private Warmup() {
        }

        public static Object run(UserApiService service, Continuation continuation) {
            return service.getPunishInfo(FormBodyHolder.getEmptyFormBody(), continuation);
        }
    }
}
