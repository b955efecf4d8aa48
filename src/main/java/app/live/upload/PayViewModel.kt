/*
 * Fetches coin products and creates payment orders through a payment service that is resolved
 * lazily, and publishes every outcome through LiveData fields. requestProducts first asks the
 * service for the locally held product list and then for a fetched one. Each batch passes through
 * handleProducts, which either has the service query the catalogue with a GooglePlayProductFilter
 * callback, or posts a ProductFallbackTask to the main looper. launchPayOrder and
 * launchFreeCoinOrder cancel the previous orderJob before starting a new one in viewModelScope,
 * and order results arrive in orderInfoLiveData. checkOrderInterval keeps lastOrderRecord so
 * callers can refuse the same account and order type within a configured interval.
 */
package app.live.upload

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import androidx.appcompat.app.AppCompatActivity
import app.util3.AppConfig
import app.util3.Logger2
import app.util3.StringDecoder
import app.data.UserSession
import app.util3.AppResources
import app.reward.PurchaseTracker
import app.chat.compose.ChatUtils
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.PaymentParamModel
import com.normetra.app.live.lib_commons.model.VipCardModel
import com.normetra.app.live.lib_commons.model.pay.CoinProductsData
import com.normetra.app.live.lib_commons.model.pay.EventScene
import com.normetra.app.live.lib_commons.services.pay.model.Product
import com.normetra.app.live.lib_commons.services.pay.model.ServiceOrderInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pay4.PayExtraParams
import pay4.PayRequest
import pay4.PayService

/**
 * Observers read results only from the LiveData fields below; no method here returns products or
 * orders directly.
 */
class PayViewModel : BaseViewModel<Any>() {

    val resultCodeLiveData = MutableLiveData<Pair<Int, String?>>()
    /**
     * Error text for the UI. It is assigned directly inside viewModelScope and in the filter
     * callback, and through postValue from ProductFallbackTask.
     */
    val toastMessage = MutableLiveData<String?>()
    /**
     * Order outcome. OrderCreateTask and OrderPaymentCoroutine post it, and
     * GooglePlayProductFilter sets a failure entry carrying PM_ERROR_PAY when filter strategy 1
     * leaves no products.
     */
    val orderInfoLiveData = MutableLiveData<ServiceOrderInfo?>()

    /**
     * Products paired with the isLocal flag of the batch they came from. One requestProducts call
     * can publish twice, first the local list (true) and then the fetched list (false).
     */
    val productsResultLiveData = MutableLiveData<Pair<CoinProductsData?, Boolean>>()

    /** 获取 vip 会员*/
    val vipCardResultLiveData = MutableLiveData<Pair<VipCardModel?, String?>?>()

    /**
     * Only the most recent order launch is kept here, and each new launch cancels the previous one
     * first.
     */
    var orderJob: Job? = null

    /**
     * The key is accountId followed by orderType, and the number is the System.currentTimeMillis
     * time at which that key was last allowed. Only checkOrderInterval reads or replaces it.
     */
    var lastOrderRecord = Pair(StringDecoder.decode(""), 0L)
    /**
     * The service is looked up through ChatUtils.getJointService on the first getPaymentService
     * call and then reused; Kotlin's default lazy initialisation is synchronized.
     */
    val paymentServiceLazy = lazy { ChatUtils.getJointService(PayService::class.java) }
    /**
     * The user's phone, or a decoded default when it is null or empty. It is computed once and
     * cached for the lifetime of this view model.
     */
    val phoneLazy = lazy {
        val phone = UserSession.getUserInfo()?.phone
        if (phone.isNullOrEmpty()) StringDecoder.decode("7777777777") else phone
    }
    fun getPaymentService() = paymentServiceLazy.value

    /**
     * Publishes through productsResultLiveData or toastMessage, never through a return value.
     */
    fun requestProducts(
        activityContext: AppCompatActivity,
        pageSource: String,
        payRequest: PayRequest,
    ) {
        // Anchors get no products and no toast.
        if (UserSession.isAnchor()) return

        // viewModelScope runs on the main dispatcher, which is why the code below can assign
        // toastMessage.value directly.
        viewModelScope.launch {
            //先取本地的
            try {
                // The page source is written into the shared extraParams before both service
                // calls, so both requests and handleProducts see the same value.
                payRequest.extraParams.pageSource = pageSource
                val paymentService = getPaymentService()
                // A null result skips the local step. A result of another type throws on the cast
                // and ends in the catch below, so the fetch is skipped as well.
                val products = paymentService.requestPayment(pageSource, payRequest) as CoinProductsData?
                Logger2.d(
                    StringDecoder.decode("PeeilMVywdao"),
                    StringDecoder.decode("lrtP ddaocou") + products

                )
                // Local batch, passed with isLocal = true.
                products?.run {
                    handleProducts(
                        this@PayViewModel,
                        activityContext,
                        this,
                        true,
                        payRequest.extraParams
                    )
                }

                // The fetch runs whether or not a local list was found, so the fetched list can
                // replace the local one on screen.
                val result = paymentService.fetchCoinProducts(pageSource, payRequest)
                if (result.isSuccess()) {
                    handleProducts(
                        this@PayViewModel,
                        activityContext,
                        result.data as CoinProductsData,
                        false,
                        payRequest.extraParams
                    )
                } else {
                    // The server's message is preferred, and the generic string is used when it is
                    // null.
                    toastMessage.value = result.msg ?: AppResources.getAppString(R.string.tmm)
                }
            } catch (e: Exception) {
                // Any exception, the cast failure included, shows the generic string and records
                // the exception text with PurchaseTracker.
                toastMessage.value = AppResources.getAppString(R.string.tmm)
                PurchaseTracker.logError(StringDecoder.decode("c/uwpyndiyoottp_pcar_ssit_eh"), e.toString())
            }
        }
    }

    /**
     * The helpers here take the view model as an explicit parameter instead of using this.
     */
    companion object {

        /**
         * Decides, per batch, whether the products are queried and filtered by the service first
         * or published at once through the fallback task.
         */
        fun handleProducts(
            viewModel: PayViewModel,
            activityContext: AppCompatActivity,
            productsData: CoinProductsData,
            isLocal: Boolean,
            extraParams: PayExtraParams,
        ) {
            // Validity is checked once per batch and reused in both the condition and the log.
            val isValid = viewModel.getPaymentService().isValidProduct(productsData)

            Logger2.info(
                StringDecoder.decode("PeeilMVywdao"),
                StringDecoder.decode("dto usPtcaudcpicpodrr ht") + productsData.coinProducts?.size +
                        StringDecoder.decode(",eh=acc") + isLocal + StringDecoder.decode(" pG=ash") + isValid
            )

            val pay = productsData.payTypeDetail?.payMethods

            // 只有一种支付方式或非本地数据时先查询商品，否则在主线程直接回调
            if ((pay != null && pay.size == 1 || !isLocal) && isValid) {
                viewModel.getPaymentService().queryProducts(
                    activityContext, productsData.coinProducts, extraParams,
                    isLocal, GooglePlayProductFilter(viewModel, productsData, isLocal)
                )
                // Returning here keeps the fallback task from also being posted, so a batch is
                // published by only one of the two paths.
                return
            }

            Logger2.info(StringDecoder.decode("PeeilMVywdao"), StringDecoder.decode("nllcc= ssepccaeo huma rlsu") + isLocal)
            System.currentTimeMillis()
            // postAtFrontOfQueue runs the task ahead of messages already waiting on the main
            // thread.
            Handler(Looper.getMainLooper()).postAtFrontOfQueue(ProductFallbackTask(viewModel, productsData, isLocal))
        }

        /**
         * Receives the sorted products from queryProducts and decides what reaches
         * productsResultLiveData.
         */
        private class GooglePlayProductFilter(
            val viewModel: PayViewModel,
            val productsData: CoinProductsData,
            val isLocal: Boolean
        ) : QueryProductsNotifyObserver {
            override fun queryProductsSucceed(sortProducts: MutableList<Product?>?) {
                // An empty or missing list means the query kept nothing.
                if (sortProducts.isNullOrEmpty()) {
                    Logger2.info(StringDecoder.decode("PeeilMVywdao"), "lelnnet os npuesss ahs oop")
                    // Validity is rechecked with null, and the unfiltered data is published only
                    // if that check passes and the data is not empty.
                    viewModel.getPaymentService().isValidProduct(null).run {
                        if (this && !productsData.isNullOrEmpty()) {
                            viewModel.productsResultLiveData.value = Pair(productsData, isLocal)
                        } else {
                            // A null strategy counts as 0. Strategy 0 shows the error only when
                            // the batch had no coin products. Strategy 1 posts a failed order
                            // info. Any other value, or strategy 0 with products present,
                            // publishes nothing.
                            when (productsData.googleProductFilterStrategy?:0) {
                                0 -> if (productsData.coinProducts.isNullOrEmpty()){
                                    viewModel.toastMessage.value = PayConstants.PAY_ERROR
                                }

                                1->{
                                    viewModel.orderInfoLiveData.value = ServiceOrderInfo(PrivateCallOrderInfo().apply { resultCode = PayConstants.ErrorCode.PM_ERROR_PAY })
                                }
                            }
                        }
                    }
                } else {
                    // copy keeps every other field of the batch, such as the pay type details, and
                    // replaces only the coin list with the sorted one.
                    viewModel.productsResultLiveData.value =
                        Pair(
                            productsData.copy(coinProducts = sortProducts as MutableList<Product>),
                            isLocal
                        )
                }
            }
        }

        /**
         * Fallback path for a batch that is not queried. It runs on the main looper.
         */
        private class ProductFallbackTask(
            val viewModel: PayViewModel,
            val productsData: CoinProductsData,
            val isLocal: Boolean
        ) :
            Runnable {
            override fun run() {
                // The error toast is queued before the products, and both use postValue.
                viewModel.toastMessage.postValue(PayConstants.PAY_ERROR)
                // Records the batch's doc text with the products error domain and code.
                viewModel.getPaymentService().trackError(
                    PayService.ErrorDomain.ProductsDomain,
                    PayService.ErrorCode.ProductsCodeShow,
                    "${productsData.doc}ï¼š lcusnteeesuls-so rcegpd_r_us"
                )
                // The unfiltered batch is still published, so the UI gets a product list even on
                // this path.
                viewModel.productsResultLiveData.postValue(Pair(productsData, isLocal))
            }
        }

        /**
         * The order form that PayButtonClickListener calls: the member launchPayOrder with the
         * caller's own page source. The method type goes both to the "gp" check and as pay_channel.
         */
        fun launchPayOrder(
            viewModel: PayViewModel, product: Product, targetUid: String, payMetId: String, reason: String,
            payType: String, entryType: String, pageSource: String, payScene: EventScene, account: String,
        ) = viewModel.launchPayOrder(
            product = product, accountId = targetUid, payChannel = payType, payValue = payMetId, orderType = payType,
            extraParamOne = reason, extraParamTwo = account, scene = payScene, remark = entryType, pageSource = pageSource,
        )

        /**
         * As launchPayOrder, for every product type but VIP: the member launchFreeCoinOrder with the
         * caller's page source and custom coins; no channelFrom (0).
         */
        fun launchFreeCoinOrder(
            viewModel: PayViewModel, product: Product, targetUid: String, payMetId: String, payMeldeLorType: Int,
            reason: String, payType: String, entryType: String, pageSource: String, actId: Int,
            payScene: EventScene, channelId: String, account: String, customCoins: Int,
        ) = viewModel.launchFreeCoinOrder(
            product = product, accountId = targetUid, payChannel = payType, payType = actId, payValue = payMetId,
            orderType = payType, extraParamOne = reason, extraParamTwo = account, channel = payMeldeLorType,
            scene = payScene, remark = entryType, roomId = channelId, channelFrom = 0, pageSource = pageSource,
            freeCoins = customCoins,
        )

        /**
         * 创建订单
         */
        private class OrderCreateTask(
            val accountId: String?,
            val orderType: String?,
            val productId: String,
            val viewModel: PayViewModel,
            val pageSource: String?,
            val payValue: String?,
            val payChannel: String?,
            val remark: String?,
            val scene: EventScene?,
            val product: Product,
            val extraParamTwo: String?,
            val extraParamOne: String?

        ) {
            // The scope parameter is not read. Each branch below posts exactly one
            // ServiceOrderInfo.
            suspend fun invoke(scope: CoroutineScope) {
                try {
                    // A suspending call on the service with the order fields passed in this fixed
                    // positional order.
                    val orderResult = viewModel.getPaymentService().createOrder(
                        accountId,
                        orderType,
                        productId,
                        pageSource,
                        payValue,
                        payChannel,
                        remark,
                        extraParamOne,
                        extraParamTwo,
                        scene
                    )

                    val info = orderResult.data
                    // Success is checked before isFree, so a result that is both takes the success
                    // branch.
                    when {
                        orderResult.isSuccess() -> {
                            // On success, the service also supplies addition data derived from the
                            // product and the order's payWay.
                            if (info != null) {
                                viewModel.orderInfoLiveData.postValue(
                                    ServiceOrderInfo(
                                        orderInfo = info,
                                        isComplete = true,
                                        addition = viewModel.getPaymentService()
                                            .addtionInfo(product, false, false, info.payWay)
                                    )
                                )
                            } else {
                                // A success without data still posts an entry, with null order
                                // info.
                                viewModel.orderInfoLiveData.postValue(ServiceOrderInfo(null))
                            }
                        }
                        // A free order is posted as complete even when info is null.
                        orderResult.isFree -> {
                            viewModel.orderInfoLiveData.postValue(
                                ServiceOrderInfo(
                                    orderInfo = info,
                                    isComplete = true,
                                    isFree = true
                                )
                            )
                        }
                        else -> {
                            // A failure carries the server's msg and no order info.
                            viewModel.orderInfoLiveData.postValue(
                                ServiceOrderInfo(
                                    orderInfo = null,
                                    msg = orderResult.msg
                                )
                            )
                        }
                    }
                } catch (e: Exception) {

                }
            }
        }

        /**
         * 创建支付订单
         */
        class OrderPaymentCoroutine(
            private val scene: EventScene,
            private val accountId: String?,
            private val remark: String?,
            private val orderType: String?,
            private val productId: String,
            private val viewModel: PayViewModel,
            private val pageSource: String?,
            private val payValue: String?,
            private val freeCoins: Int?,
            private val userType: Int?,
            private val payChannel: String?,
            private val payType: Int,
            private val channel: Int,
            private val roomId: String?,
            private val channelFrom: Int,
            private val product: Product,
            private val extraParamTwo: String?,
            private val extraParamOne: String?
        ) {
            /**
             * Same branching as OrderCreateTask.invoke, but every post carries the scene, and an
             * exception still posts an entry.
             */
            suspend fun invoke(scope: CoroutineScope) {
                try {
                    // The two extra parameters go last here, after remark, whereas createOrder
                    // takes remark, extraParamOne and extraParamTwo in sequence.
                    val orderResult = viewModel.getPaymentService().createPayment(
                        accountId,
                        orderType,
                        productId,
                        pageSource,
                        payValue,
                        payChannel,
                        roomId,
                        freeCoins,
                        userType,
                        remark,
                        extraParamOne, extraParamTwo
                    )
                    val data = orderResult.data
                    when {
                        // Success wins over isFree, as in OrderCreateTask.
                        orderResult.isSuccess() -> {
                            if (data != null) {
                                viewModel.orderInfoLiveData.postValue(
                                    ServiceOrderInfo(
                                        orderInfo = data,
                                        isComplete = true,
                                        addition = viewModel.getPaymentService()
                                            .addtionInfo(product, false, false, data.payWay),
                                        scene = scene
                                    )
                                )
                            } else {
                                // A success without data keeps the scene so observers can tell
                                // which flow ended.
                                viewModel.orderInfoLiveData.postValue(ServiceOrderInfo(
                                    orderInfo = null,
                                    scene = scene
                                ))
                            }
                        }
                        // A free order is marked complete and free, and the data may be null.
                        orderResult.isFree -> {
                            viewModel.orderInfoLiveData.postValue(
                                ServiceOrderInfo(
                                    orderInfo = data,
                                    isComplete = true,
                                    isFree = true,
                                    scene = scene
                                )
                            )
                        }
                        else -> {
                            // A failure posts the server's msg together with the scene.
                            viewModel.orderInfoLiveData.postValue(
                                ServiceOrderInfo(
                                    orderInfo = null,
                                    msg = orderResult.msg,
                                    scene = scene
                                )
                            )
                        }
                    }


                } catch (e: Exception) {
                    // An exception posts a null order without the scene, so observers are still
                    // notified.
                    viewModel.orderInfoLiveData.postValue(ServiceOrderInfo(orderInfo = null))
                }

            }
        }

    }


    /**
     * 过滤 订单
     *
     * @param accountId     用户id
     * @param orderType     订单类型
     */
    fun checkOrderInterval(accountId: String, orderType: String?): Boolean {

        // Interception applies only when the user config, its clientPayConfig and isCreateOrder ==
        // 1 are all present. Otherwise the method returns true without touching lastOrderRecord.
        val userConfig = AppConfig.getUserConfig()
        // 如果开启了创建订单的间隔拦截
        if (userConfig != null && userConfig.clientPayConfig != null && userConfig.clientPayConfig.isCreateOrder == 1) {
            // Plain string concatenation. For example, accountId "42" with orderType null gives
            // "42null".
            val thisOrder = accountId + orderType
            // 同一订单在配置的间隔内重复创建时拦截
            if (lastOrderRecord.first.isNotEmpty() && lastOrderRecord.first == thisOrder) {
                val thisTime = System.currentTimeMillis()
                val lastTime = lastOrderRecord.second
                val interval = thisTime - lastTime
                // The interval is configured in seconds. A missing value gives 0, and since the
                // elapsed time is never below 0 ms, nothing is blocked.
                val in2 = AppConfig.getUserConfig()?.clientPayConfig?.createOrderInterval ?: 0
                // Example: with an interval of 3 and the same key recorded 1000 ms ago, 1000 <
                // 3000 blocks the order. A blocked call does not refresh the record, so the window
                // counts from the last allowed call.
                if (interval < (in2 * 1000)) {
                    Logger2.e(
                        StringDecoder.decode("PeeilMVywdao"),
                        "nlce:leaaao gr t twto$thisOrder,ts:$interval"
                    )
                    return false
                }
            }
            // Every allowed call, for any key, replaces the record, so only the most recent key is
            // remembered.
            lastOrderRecord =
                Pair(
                    accountId + orderType,
                    System.currentTimeMillis()
                )
        }
        return true
    }

    /**
     * 创建订单
     */
    fun launchPayOrder(
        product: Product, accountId: String?, payChannel: String?, payValue: String?, orderType: String?,
        extraParamOne: String?, extraParamTwo: String?, scene: EventScene, remark: String?,
        pageSource: String = StringDecoder.decode(""),
    ) {
        // A product without an id falls back to the decoded default, and the order is still
        // launched.
        val productId = product.productId ?: StringDecoder.decode("")

        // The earlier order job is cancelled before the new one is stored, so orderJob never
        // refers to two launches at once.
        orderJob?.cancel(null)
        // The top-level OrderCreateTask is the fuller copy of the nested one (it carries the reports
        // and posts the order that orderInfoLiveData's readers read); arguments go by name, then by
        // what the order request sends them as (accountId is the user id, sent as target_id).
        orderJob = viewModelScope.launch {
            app.live.upload.OrderCreateTask(
                orderId = accountId, payChannel = payChannel ?: StringDecoder.decode(""), accountId = productId,
                viewModel = this@PayViewModel, transactionId = orderType ?: StringDecoder.decode(""),
                extraParamOne = extraParamOne ?: StringDecoder.decode(""), payValue = payValue ?: StringDecoder.decode(""),
                extraParamTwo = extraParamTwo ?: StringDecoder.decode(""), scene = scene, product = product,
                pageSource = pageSource, referrer = remark ?: StringDecoder.decode(""),
            ).run()
        }
    }


    /**
     * 创建订单
     */
    fun launchFreeCoinOrder(
        product: Product, accountId: String?, payChannel: String?, payType: Int, payValue: String?,
        orderType: String?, extraParamOne: String?, extraParamTwo: String?,
        channel: Int,
        scene: EventScene, remark: String?,
        roomId: String?,
        channelFrom: Int,
        pageSource: String = StringDecoder.decode(""),
        freeCoins: Int = product.freeCoins,
    ) {
        // freeCoins defaults to product.freeCoins when the caller omits it, and the product id
        // falls back as in launchPayOrder.
        val productId = product.productId ?: StringDecoder.decode("")

        // As in launchPayOrder, the previous order job is cancelled first.
        orderJob?.cancel(null)
        // The top-level orderPayment is the fuller copy of the nested OrderPaymentCoroutine; the
        // strings go as in launchPayOrder; the numbers: the pay type as clientTimeMs, the
        // coins as productCount, channel as status3, channelFrom as desiredReceiver, no user type (0).
        orderJob = viewModelScope.launch {
            orderPayment(
                eventScene = scene, deviceId = accountId, productId = roomId ?: StringDecoder.decode(""),
                productName = payChannel ?: StringDecoder.decode(""), payType = productId, viewModel = this@PayViewModel,
                backendSceneId = orderType, clientSessionId = extraParamOne ?: StringDecoder.decode(""),
                clientTimeMs = payType, productCount = freeCoins, eventAmountMicros = payValue ?: StringDecoder.decode(""),
                desiredReceiver = channelFrom, status3 = channel, eventPayType = extraParamTwo ?: StringDecoder.decode(""),
                productType = 0, eventProduct = product, eventSkuPrice = pageSource,
                clientMaxAmount = remark ?: StringDecoder.decode(""),
            )
        }
    }

    /**
     * Passes straight to the service; nothing is published to this view model's LiveData.
     */
    fun startPayment(context: Context, model: PaymentParamModel) {
        getPaymentService().launchPayment(context, model)
    }

}
