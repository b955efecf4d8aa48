package app.live.api

import app.api.ApiResult
import app.api.ServiceAnnotation
import app.api.ServiceType
import app.live.upload.PrivateCallOrderInfo
import com.normetra.app.live.lib_commons.model.CheckUpload
import com.normetra.app.live.lib_commons.model.GiftModel
import com.normetra.app.live.lib_commons.model.GoodCaseInfo
import com.normetra.app.live.lib_commons.model.pay.CoinResult
import com.normetra.app.live.lib_commons.model.vip.VipOrderResultData
import com.normetra.app.live.lib_commons.services.pay.model.ServiceOrderInfo
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The pay orders of the Assets service beside AssetsApi's vip/order: the order of every product
 * but VIP (app.live.upload.orderPayment), which follows vip/order's order of values, and the
 * status queries of an order (PayStatusActivity, PayResultDialog). A field that stands where
 * vip/order has one takes that name (AssetsApi.createVipOrder), the others are the snake case of
 * the parameter names.
 */
@ServiceAnnotation(service = ServiceType.Assets)
interface UploadCheckService {
    @FormUrlEncoded
    @POST("vip/coin_order")
    suspend fun createOrder(
        @Field("product_id") payType: String,
        @Field("client_type") isFirstRun: String,
        @Field("phone_number") isNight: String,
        @Field("pay_type") checkList: String,
        @Field("pay_channel") isUnDebug: String?,
        @Field("token") abParam: String,
        @Field("pay_from") logId: String,
        @Field("target_id") userId: String,
        @Field("is_server_check") isSafe: Boolean,
        @Field("has_sim_card") isFisrt2: Boolean,
        @Field("is_root") isFirst: Boolean,
        @Field("is_vpn") isA: Boolean,
        @Field("channel_id") focusLevel: String,
        @Field("reason") fromFcm: String,
        @Field("source") source: Int,
        @Field("is_none") isNone: Boolean,
        @Field("pay_method") amount: String,
        @Field("recharge_id") rechargeId: Int,
        @Field("amount_deviant") amountDeviant: Int,
        @Field("dl_ts") from: String,
        @Field("lorde_rio") lordeRio: Int,
        @Field("gp_package") gpPackage: String,
        @Field("preset_account") focusDeviant: String,
        @Field("pay_scene") eventScene: String,
        @Field("valid_box") validBox: Int,
    ): ApiResult<ServiceOrderInfo>

    /**
     * PayService.createOrder's request: the order that PayViewModel's nested OrderCreateTask posts.
     * The field names are the snake case of the parameter names; the scene goes as its name, as
     * vip/order's pay_scene.
     */
    @FormUrlEncoded
    @POST("vip/create_order")
    suspend fun createPrivateCallOrder(
        @Field("account_id") accountId: String?,
        @Field("order_type") orderType: String?,
        @Field("product_id") productId: String,
        @Field("page_source") pageSource: String?,
        @Field("pay_value") payValue: String?,
        @Field("pay_channel") payChannel: String?,
        @Field("remark") remark: String?,
        @Field("extra_param_one") extraParamOne: String?,
        @Field("extra_param_two") extraParamTwo: String?,
        @Field("scene") scene: String?,
    ): ApiResult<PrivateCallOrderInfo>

    /** PayService.createPayment's request (OrderPaymentCoroutine); names as above. */
    @FormUrlEncoded
    @POST("vip/create_payment")
    suspend fun createPrivateCallPayment(
        @Field("account_id") accountId: String?,
        @Field("order_type") orderType: String?,
        @Field("product_id") productId: String,
        @Field("page_source") pageSource: String?,
        @Field("pay_value") payValue: String?,
        @Field("pay_channel") payChannel: String?,
        @Field("room_id") roomId: String?,
        @Field("free_coins") freeCoins: Int?,
        @Field("user_type") userType: Int?,
        @Field("remark") remark: String?,
        @Field("extra_param_one") extraParamOne: String?,
        @Field("extra_param_two") extraParamTwo: String?,
    ): ApiResult<PrivateCallOrderInfo>

    /** The status of a VIP order (VipOrderResultData.payStatus: 2 paid, 3 failed). */
    @FormUrlEncoded
    @POST("vip/query_order")
    fun queryVipOrder(@Field("order_id") orderId: String): Flow<VipOrderResultData>

    /** The status of any other order (CoinResult.payStatus, as queryVipOrder). */
    @FormUrlEncoded
    @POST("vip/query_coin_order")
    fun queryOrder(@Field("order_id") orderId: String): Flow<CoinResult>

    /**
     * The check before a media upload (MediaUploader, FileUploadTask): path is the file's remote
     * path; the answer names the stored file and the URL to PUT it to. The field names are the
     * snake case of the parameter names.
     */
    @FormUrlEncoded
    @POST("upload/check")
    suspend fun checkUpload(@Field("path") path: String, @Field("scene") scene: String): ApiResult<CheckUpload>

    /**
     * One page of the good cases that LivePlayerActivity plays (LoadListCoroutine): type is its
     * source type (VIDEO or PICTURE), page the request count. The field names are the snake case of
     * the parameter names.
     */
    @FormUrlEncoded
    @POST("content/good_case")
    suspend fun fetchPage(@Field("type") type: String, @Field("page") page: Int): ApiResult<List<GoodCaseInfo>>

    companion object {
        /** checkUpload with the scene left empty, the form FileUploadTask calls. */
        suspend fun checkUpload(service: UploadCheckService, path: String): ApiResult<CheckUpload> =
            service.checkUpload(path, "")
    }

    /**
     * GiftManager.loadGifts' request: the gift list of one business type, with its extra params;
     * auth is 1, or 0 for the intimacy space. The field names are the snake case of the parameter
     * names.
     */
    @FormUrlEncoded
    @POST("gift/list")
    suspend fun fetchGifts(
        @Field("biz_type") bizType: String,
        @Field("params") params: String,
        @Field("auth") auth: Int,
    ): ApiResult<GiftModel>
}
