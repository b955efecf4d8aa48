/*
 * Declares the Retrofit calls of the Assets service for VIP monthly cards, coin products with pay
 * types and VIP orders. Methods ending in a Continuation are suspend functions seen from Java;
 * each returns the ApiResult or the coroutine-suspended marker. getMonthlyCardConfig instead
 * returns a Flow, which needs a call adapter on the Retrofit instance. AssetsApiDefaults supplies
 * the body for the one field-free call.
 */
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
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import kotlinx.coroutines.flow.Flow;

import okhttp3.FormBody;

@ServiceAnnotation(service = ServiceType.Assets)
public interface AssetsApi {

  @FormUrlEncoded
  @POST("vip/monthly_card_daily_award")
  Object getMonthlyCardDailyAward(@Field("card_type") String cardType, Continuation<? super ApiResult<VipCardModel>> ct);

  @FormUrlEncoded
  @POST("vip/monthly_card_config")
  Flow<VipCardPromotion> getMonthlyCardConfig(@Field("card_type") String cardType, @Field("check_user") String checkUser, @Field("scene") String scene);

  @POST("vip/monthly_card_center")
  Object getMonthlyCardCenter(@Body FormBody body, Continuation<? super ApiResult<VipCardModel>> ct);

  @FormUrlEncoded
  @POST("vip/products_with_pay_type")
  Object getProductsWithPayType(
    @Field("has_sim_card") boolean has_sim_card,
    @Field("is_root") boolean is_root,
    @Field("is_vpn") boolean is_vpn,
    @Field("is_server_check") boolean is_server_check,
    @Field("channel_id") String channel_id,
    @Field("evaluation") int evaluation,
    @Field("pay_apps") String pay_apps,
    @Field("kind") int kind,
    Continuation<? super ApiResult<CoinProductsData>> ct
  );

  @FormUrlEncoded
  @POST("vip/order")
  Object createVipOrder(@Field("product_id") String product_id,
                        @Field("client_type") String client_type,
                        @Field("phone_number") String phone_number,
                        @Field("pay_type") String pay_type,
                        @Field("pay_channel") String pay_channel,
                        @Field("token") String token,
                        @Field("pay_from") String pay_from,
                        @Field("target_id") String target_id,
                        @Field("is_server_check") boolean server_check,
                        @Field("has_sim_card") boolean has_sim_card,
                        @Field("is_root") boolean is_root,
                        @Field("is_vpn") boolean is_vpn,
                        @Field("channel_id") String channel_id,
                        @Field("reason") String reason,
                        @Field("pay_method") String pay_method,
                        @Field("dl_ts") String dl_ts,
                        @Field("preset_account") String preset_account,
                        @Field("pay_scene") String pay_scene,
                        Continuation<? super ApiResult<ServiceOrderInfo>> ct
  );

  final class AssetsApiDefaults {
    /**
     * Being nested in an interface, this class is implicitly public and static. The helper accepts
     * only a ContinuationImpl, not any Continuation, and passes FormBodyHolder.getEmptyFormBody()
     * as the body.
     */
    public static Object getMonthlyCardCenter(AssetsApi assetsApi, ContinuationImpl continuation) {
      return assetsApi.getMonthlyCardCenter(FormBodyHolder.getEmptyFormBody(), continuation);
    }
  }
}
