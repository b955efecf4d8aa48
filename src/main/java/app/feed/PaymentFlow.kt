/*
 * Implements PayService by delegating product, VIP card and analytics reads to PayRepository and
 * order creation to a remote UploadCheckService. launchPayment is the shared way into checkout,
 * and startPay picks a coin product for a required price and then calls it on the main dispatcher.
 * queryProducts drives the billing path: it gets a deal from a new DealManager and, if that deal
 * is a PayManager, answers from its SKU detail cache when allowed. Otherwise it installs a
 * ProductSyncHandler, registers the SKUs with the purchase manager and then queries, reconnects or
 * reports, depending on the billing client.
 */
package app.feed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.coroutineScope
import app.api.ApiResult
import app.billing.BillingStatus
import app.billing.PurchaseManager
import app.billing.ReconnectFlowListener
import app.billing.sync.PayManager
import app.billing.sync.ProductSyncHandler
import app.call.state.PayTypeEvent
import app.call.state.ProductKind
import app.deal.DealManager
import androidx.appcompat.app.AppCompatActivity
import app.events4.EventReporter
import app.events4.reportLongDefaults
import app.events5.EventBus
import app.identity.Logger
import app.live.call.voice.LiveRoomActivity
import app.live.order.PaymentDialog
import app.home.account.bind.ui.CoinCheckoutActivity
import pay4.PayExtraParams
import pay4.PayRequest
import pay4.PayService
import app.pay3.PayLogger
import app.reward.PurchaseTracker
import app.upload2.PayRepository
import app.util3.AppConfig
import appinfo.AppInfo
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.ToastUtils
import com.normetra.app.live.R
import com.normetra.app.live.internal.activity.pay.HalfPaymentActivity
import com.normetra.app.live.lib_commons.model.PayExtraInfo
import com.normetra.app.live.lib_commons.model.PaymentParamModel
import com.normetra.app.live.lib_commons.model.VipCardModel
import com.normetra.app.live.lib_commons.model.pay.CoinProductsData
import com.normetra.app.live.lib_commons.model.pay.EventScene
import com.normetra.app.live.lib_commons.services.pay.model.Product
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.Serializable
import app.live.api.UploadCheckService
import app.live.upload.PrivateCallOrderInfo
import app.network3.RemoteServiceFactory
import com.alibaba.fastjson.JSONObject

class PaymentFlow : PayService {

    /**
     * This is the same repository call that startPay makes, where the result is cast to
     * CoinProductsData.
     */
    override suspend fun requestPayment(pkgName: String, payParams: PayRequest): Serializable? {
        return PayRepository.loadCachedCoinProducts(pkgName, payParams)
    }

    override suspend fun fetchVipCard(): VipCardModel? = PayRepository.getVipCard()

    override suspend fun fetchCoinProducts(
        pkgName: String,
        payParams: PayRequest
    ): ApiResult<CoinProductsData> = PayRepository.fetchCoinProducts(pkgName, payParams)

    override suspend fun readPayInfo(): Serializable? = PayRepository.collectAnalytics()

    /**
     * Checkout opens only when the product data lists at least one pay method or the product type
     * is "type_coin". Otherwise an event is reported, a toast is shown and, if the model asks for
     * it, a PayTypeEvent is posted.
     */
    override fun launchPayment(activity: Context, productParams: PaymentParamModel) {
        val payDetail = productParams.productsData.payTypeDetail?.payMethods
        if (!payDetail.isNullOrEmpty() || productParams.productType == "type_coin") {
            val currentScope = CoinCheckoutActivity.channel
            if (activity is LiveRoomActivity) {
                val config = AppConfig.getUserConfig()
                if (config?.clientPayConfig?.directPay == true) {
                    activity.supportFragmentManager.run {
                        beginTransaction().apply {
                            // An existing fragment under the same tag is removed in the same
                            // transaction that adds the new dialog, so only one payment dialog
                            // stays attached.
                            findFragmentByTag(AppUtils.decode("hpn_tyflaeam"))?.let {
                                remove(it)
                                Logger2.d(AppUtils.decode("xolgs-h"), AppUtils.decode("hatysneapm "))
                            }
                        }.run {
                            PaymentDialog().also {
                                Bundle().apply {
                                    putSerializable(AppUtils.decode("kaymaepr_"), productParams)
                                }.run {
                                    it.arguments = this
                                }
                                add(it, AppUtils.decode("hpn_tyflaeam"))
                                Logger2.d(AppUtils.decode("xolgs-h"), AppUtils.decode("aatydnedpm "))
                            }
                            // commitAllowingStateLoss lets the transaction run even after the
                            // activity has saved its state, at the cost of the change possibly
                            // being lost on restore.
                            commitAllowingStateLoss()
                        }
                    }
                    // Returning here skips the activity launch below, which would otherwise open a
                    // second checkout on top of the dialog.
                    return
                }
            }

            // This point is reached outside a live room, or inside one when directPay is off.
            // HalfPaymentActivity is used only when directPay is true; a null config or a false
            // flag gives CoinCheckoutActivity.
            val config = AppConfig.getUserConfig()
            val target =
                if (config?.clientPayConfig?.directPay == true) HalfPaymentActivity::class.java else CoinCheckoutActivity::class.java
            activity.startActivity(Intent(activity, target).apply {
                putExtra(AppUtils.decode("kaymaepr_"), productParams)
            })
        } else {
            reportLongDefaults(
                AppUtils.decode("piadw_nwyo"),
                AppUtils.decode("pi_kowceywrnc__oardirl"),
                productType = AppUtils.decode("e_mdlpturhr_leon_ryoa"),
                channel = AppUtils.decode("tcpniy_oe"),
                wType = productParams.wType,
                payTagId = productParams.payTagId
            )
            ToastUtils.showShort(activity.getString(R.string.t1k))
            // The flag is cleared before posting, so the same model posts the event at most once.
            // Any productType other than "type_coin" is posted as Vip.
            if (productParams.needPayInterruptEvent) {
                productParams.needPayInterruptEvent = false
                val kind =
                    if (productParams.productType == "type_coin") ProductKind.Coin else ProductKind.Vip
                EventBus.post(PayTypeEvent(kind))
            }
        }
    }

    /**
     * Example: with price 100 and non-VIP products of 60+10 and 90+20 coins, the first covers 70
     * and is skipped, and the second covers 110 and is chosen. With price 500 neither covers it,
     * so the last non-VIP product, 90+20, is taken. The method returns false when nothing is
     * cached or no non-VIP product exists, and true once checkout has been launched.
     */
    override suspend fun startPay(
        activity: Context,
        scene: EventScene,
        windowType: String,
        payExtraInfo: PayExtraInfo
    ): Boolean {
        val packageName = AppUtils.decode("tcpniy_oe")
        val couponId = payExtraInfo.couponInfo?.couponId ?: AppUtils.decode("")
        val requestParams =
            PayRequest(windowType = payExtraInfo.windowType, couponId = couponId, enabled = true)

        // The cached value must be a CoinProductsData or null for this cast to hold; null means
        // nothing is cached, and the method gives up.
        val data = PayRepository.loadCachedCoinProducts(packageName, requestParams) as CoinProductsData?

        if (data == null) {
            return false
        } else {
            // First non-VIP product that covers the price, else the last non-VIP product
            val product = data.coinProducts?.firstOrNull {
                (it.displayCoins + it.extraGiveCoins) >= payExtraInfo.price && !it.vipType()
            } ?: (if (!data.coinProducts.isNullOrEmpty()) data.coinProducts!!.findLast {
                !it.vipType()
            } else null)

            Logger2.d(
                AppUtils.decode("PlyreaepH"),
                "${AppUtils.decode("cxtne=ot")}$activity${AppUtils.decode(",ec=rip")}${payExtraInfo.price}${AppUtils.decode(",hec=rtaPcmi")}${product?.displayCoins}${AppUtils.decode(",=tpey")}${payExtraInfo.windowType}${AppUtils.decode(",Cecadh=nllnIal")}${payExtraInfo.callChannelId}"
            )

            if (product == null) {
                return false
            } else {
                // The model gets a freshly generated payTagId, the caller's scene and windowType,
                // isExchange set to true and the same coupon id that was sent in the product
                // request.
                PaymentParamModel(
                    payTagId = AppUtils.generateUniqueId(),
                    productId = product.productId ?: AppUtils.decode(""),
                    productsData = data,
                    payScene = scene,
                    wType = windowType,
                    productType = AppUtils.decode("cpiego_an"),
                    channel = AppInfo.channel(),
                    isExchange = true,
                    callChannelId = payExtraInfo.callChannelId,
                    needPayInterruptEvent = payExtraInfo.needPayInterruptEvent,
                    couponId = couponId
                ).let {
                    // launchPayment works with fragments and starts activities, so it is run on
                    // the main dispatcher, while startPay itself may be called from any coroutine
                    // context.
                    withContext(Dispatchers.Main) {
                        launchPayment(activity, it)
                    }
                }
                return true
            }
        }
    }

    /**
     * True only if some pay method has type "gp"; null data has none.
     */
    override fun isValidProduct(productsData: CoinProductsData?): Boolean {
        return productsData?.payTypeDetail?.payMethods?.firstOrNull {
            it.type == "gp"
        } != null
    }

    /**
     * Results reach the caller only through callback, either at once from the cache or later
     * through the ProductSyncHandler. If the deal is not a PayManager, nothing happens, and an
     * empty product list only shows a toast.
     */
    override fun queryProducts(
        activity: AppCompatActivity,
        products: MutableList<Product>,
        extraParams: PayExtraParams,
        clearCache: Boolean,
        callback: (List<Product>) -> Unit
    ) {
        // A new DealManager with debugMode off is created on each call, and the type of the deal
        // it returns decides whether the billing path runs.
        val endCallback = DealManager().apply {
            debugMode = false
        }.getDeal()
        if (endCallback is PayManager) {
            if (products.isEmpty()) {
                Logger2.e(
                    AppUtils.decode("xph_gs"), AppUtils.decode("iaosmiptpPuEy nctsdriy t")
                )

                ToastUtils.showShort(activity.getString(R.string.si2))
            } else {
                // skuIds holds the Product objects, not their ids, and drops every product whose
                // productId is null or empty; the ids are read out later when skus is built.
                val skuIds = products.mapNotNull { product ->
                    product.productId.takeUnless {
                        it.isNullOrEmpty()
                    }?.run {
                        product
                    }
                }.toList()

                Logger2.info(
                    AppUtils.decode("xph_gs"), AppUtils.decode("q ueoudy trrcp") + skuIds.size
                )

                val queryProductDetail = endCallback.skuDetailsCache[extraParams.cacheKey]
                // Cached details, keyed by cacheKey, are reused only when clearCache is set. An
                // empty match falls through to a live query.
                if (clearCache && !queryProductDetail.isNullOrEmpty()) {
                    val list = PayManager.filterProducts(products, queryProductDetail)
                    if (list.isNotEmpty()) {
                        callback(list)
                        return
                    }
                }
                // This handler is installed before any query below starts, and it carries the same
                // products, params, clearCache flag and callback for handling the result.
                endCallback.finishCallback = ProductSyncHandler(
                    endCallback, products, extraParams, clearCache, callback
                )
                endCallback.registerActivity(activity)
                val skus = ArrayList(skuIds.map { it.productId ?: AppUtils.decode("") })

                // Register the in-app SKUs that are not known to the tracker yet
                val skuTracker = endCallback.purchaseManager()
                val skuMessage =
                    "set skus inapp size: " + skus.size + ", subs size: null, auto consume size: null"
                Logger.debug(PurchaseManager.logTag, skuMessage)
                // The contains check keeps inAppSkus free of duplicates across calls; for example,
                // asking for a and b after a was already added adds only b.
                for (sku in skus) {
                    val inappSkus = skuTracker.inAppSkus
                    if (!inappSkus.contains(sku)) {
                        inappSkus.add(sku)
                    }
                }
                PayLogger.EventReporter.reportWithNote(skuTracker.userId, skuTracker.appId, skuMessage)

                val tracker = endCallback.purchaseManager()
                val localClassName = activity.localClassName
                val productType = AppUtils.decode("inppa")
                val billingClient = tracker.billingClient
                // There are three outcomes. With no client, the failure is reported and every
                // listener gets a QUERY status, flagged as its own only for the listener whose tag
                // matches this activity's localClassName. A ready client queries SKU details at
                // once. A client that is not ready is reconnected with a ReconnectFlowListener,
                // unless a reconnect is already under way, in which case nothing more is done.
                if (null == billingClient) {
                    Logger.error(
                        PurchaseManager.logTag,
                        AppUtils.decode("bniilfq dllls eye.  buuscnrkinesl eiu erta otgli")
                    )
                    PayLogger.EventReporter.reportWithEmptyRecord(
                        tracker.userId,
                        tracker.appId,
                        AppUtils.decode("bniilfq dllls eye.  buuscnrkinesl eiu erta otgli")
                    )
                    // Notification happens while holding the listener list's lock, so other code
                    // that synchronizes on the same list cannot change it meanwhile.
                    synchronized(tracker.listeners) {
                        for (listener in tracker.listeners) {
                            listener.onOrderStatus(
                                BillingStatus.QUERY,
                                AppUtils.decode("bniilfq dllls eye.  buuscnrkinesl eiu erta otgli"),
                                localClassName == listener.tag
                            )
                        }
                    }
                } else if (billingClient.isReady()) {
                    tracker.querySkuDetails(
                        localClassName, productType
                    )
                } else if (!tracker.reconnecting) {
                    Logger.debug(
                        PurchaseManager.logTag,
                        AppUtils.decode("rnbniberuaeclleqstc   u stco lineilfder.eetnkyog i")
                    )
                    PayLogger.EventReporter.report(tracker.userId, tracker.appId)
                    tracker.reconnect(ReconnectFlowListener(tracker, localClassName, productType))
                }
            }
        }
    }

    /** Reports the error as the pay error event, its action naming the domain and the code. */
    override fun trackError(domain: PayService.ErrorDomain, code: PayService.ErrorCode, message: String) {
        PurchaseTracker.logError(domain.name + "_" + code.name, message)
    }

    private fun orders(): UploadCheckService = RemoteServiceFactory.getService(UploadCheckService::class.java, true, true)

    /**
     * All fields are forwarded unchanged except scene, which is sent as its enum name, or as null
     * when absent.
     */
    override suspend fun createOrder(
        accountId: String?, orderType: String?, productId: String, pageSource: String?, payValue: String?,
        payChannel: String?, remark: String?, extraParamOne: String?, extraParamTwo: String?, scene: EventScene?,
    ): ApiResult<PrivateCallOrderInfo> = orders().createPrivateCallOrder(
        accountId, orderType, productId, pageSource, payValue, payChannel, remark, extraParamOne, extraParamTwo, scene?.name
    )

    /**
     * Unlike createOrder, this call also sends roomId, freeCoins and userType and takes no scene.
     */
    override suspend fun createPayment(
        accountId: String?, orderType: String?, productId: String, pageSource: String?, payValue: String?,
        payChannel: String?, roomId: String?, freeCoins: Int?, userType: Int?, remark: String?,
        extraParamOne: String?, extraParamTwo: String?,
    ): ApiResult<PrivateCallOrderInfo> = orders().createPrivateCallPayment(
        accountId, orderType, productId, pageSource, payValue, payChannel, roomId, freeCoins, userType, remark,
        extraParamOne, extraParamTwo
    )

    /** The product's order values with the server's pay way; the keys are the snake case of the names. */
    override fun addtionInfo(product: Product, isRetry: Boolean, isSubscription: Boolean, payWay: String?): String =
        JSONObject().apply {
            put("product_id", product.productId)
            put("product_type", product.productType)
            put("pay_amount", product.payAmount)
            put("unit", product.unit)
            put("pay_way", payWay)
            put("is_retry", isRetry)
            put("is_subscription", isSubscription)
        }.toJSONString()

    /**
     * The deal is fetched and attached on the IO dispatcher in the activity's lifecycle scope, so
     * the work is cancelled if that lifecycle is destroyed first.
     */
    override fun onPayResult(activity: AppCompatActivity) {
        activity.lifecycle.coroutineScope.launch(Dispatchers.IO) {
            val dispatcher = DealManager().apply { debugMode = false }
            val Deal = dispatcher.getDeal()
            Deal.attach(activity)
        }
    }
}
