package app.live.api;

import com.normetra.app.live.lib_commons.model.VipCardModel;
import com.normetra.app.live.lib_commons.model.VipCardPromotion;
import com.normetra.app.live.lib_commons.model.pay.CoinProductsData;
import com.normetra.app.live.lib_commons.services.pay.model.ServiceOrderInfo;

import app.api.ApiResult;
import app.api.FormBodyHolder;
import app.api.ServiceAnnotation;
import app.api.ServiceType;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import retrofit2.http.Body;
import app.http.Field2;
import retrofit2.http.FormUrlEncoded;
import app.http.POST;

import kotlinx.coroutines.flow.Flow;

import okhttp3.FormBody;

/**
 * Calls here go to the Assets service and follow the same conventions as UserApi2. Continuation
 * methods are suspend-style, and the others return a Flow.
 */
@ServiceAnnotation(service = ServiceType.Assets)
public interface AssetsApi {

  @FormUrlEncoded
  @POST("vip/monthly_card_daily_award")
  Object getMonthlyCardDailyAward(@Field2("card_type") String cardType, Continuation<? super ApiResult<VipCardModel>> ct);

  @FormUrlEncoded
  @POST("vip/monthly_card_config")
  Flow<VipCardPromotion> getMonthlyCardConfig(@Field2("card_type") String cardType, @Field2("check_user") String checkUser, @Field2("scene") String scene);

  @POST("vip/monthly_card_center")
  Object getMonthlyCardCenter(@Body FormBody body, Continuation<? super ApiResult<VipCardModel>> ct);

  /**
   * The device flags and is_server_check are sent with every product query, so callers must supply
   * them each time.
   */
  @FormUrlEncoded
  @POST("vip/products_with_pay_type")
  Object getProductsWithPayType(
    @Field2("has_sim_card") boolean has_sim_card,
    @Field2("is_root") boolean is_root,
    @Field2("is_vpn") boolean is_vpn,
    @Field2("is_server_check") boolean is_server_check,
    @Field2("channel_id") String channel_id,
    @Field2("evaluation") int evaluation,
    @Field2("pay_apps") String pay_apps,
    @Field2("kind") int kind,
    Continuation<? super ApiResult<CoinProductsData>> ct
  );

  /**
   * Every value, including the token and phone number, is posted as a plain form field. Many
   * adjacent parameters are Strings, and a swapped argument would still compile, so call sites
   * must follow this order exactly.
   */
  @FormUrlEncoded
  @POST("vip/order")
  Object createVipOrder(@Field2("product_id") String product_id,
                        @Field2("client_type") String client_type,
                        @Field2("phone_number") String phone_number,
                        @Field2("pay_type") String pay_type,
                        @Field2("pay_channel") String pay_channel,
                        @Field2("token") String token,
                        @Field2("pay_from") String pay_from,
                        @Field2("target_id") String target_id,
                        @Field2("is_server_check") boolean server_check,
                        @Field2("has_sim_card") boolean has_sim_card,
                        @Field2("is_root") boolean is_root,
                        @Field2("is_vpn") boolean is_vpn,
                        @Field2("channel_id") String channel_id,
                        @Field2("reason") String reason,
                        @Field2("pay_method") String pay_method,
                        @Field2("dl_ts") String dl_ts,
                        @Field2("preset_account") String preset_account,
                        @Field2("pay_scene") String pay_scene,
                        Continuation<? super ApiResult<ServiceOrderInfo>> ct
  );

  /**
   * This is the default-argument helper for getMonthlyCardCenter, mirroring
   * UserApi2.UserApiDefaults.
   */
  final class AssetsApiDefaults {
    /**
     * This takes a ContinuationImpl rather than a plain Continuation, and it always sends the
     * shared empty form body.
     */
    public static Object getMonthlyCardCenter(AssetsApi assetsApi, ContinuationImpl continuation) {
      return assetsApi.getMonthlyCardCenter(FormBodyHolder.getEmptyFormBody(), continuation);
    }
  }
}
