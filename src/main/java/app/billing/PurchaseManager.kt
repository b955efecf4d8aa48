/*
 * Runs Google Play Billing purchases for the current user and order. It queries product details,
 * launches the billing flow, consumes or acknowledges paid purchases, and reports each one to a
 * backend through ServiceRequest. Purchases from the billing client go through
 * autoHandlePurchases, which stores a snapshot via PurchaseSyncService before it picks acknowledge
 * or consume. The async results come back through listener classes built with this manager and a
 * listener tag. State is kept on the manager: the billing client, user, app and order fields, the
 * sku lists, registered PayListeners, the purchases already sent for consumption, and a retry
 * counter. Billing calls need billingClient set; when it is not ready, reconnect is started and a
 * ReconnectCallback resumes the work.
 */
package app.billing

import android.app.Activity
import android.text.TextUtils
import app.acknowledge.ManualAcknowledgeListener
import app.pay3.StringEncryptor
import app.pay3.PayLogger
import app.pay3.SecureConfig
import app.identity.AppInfo
import app.identity.BooleanCallback
import app.identity.Logger
import app.info.PaySdk
import app.pending.PendingCounters
import app.network.HttpRequest
import app.network.ResultCallback
import app.model.ContactResult
import app.storage.dao.CacheRow
import app.loader.ProductDetails
import app.purchase.PurchaseSyncService
import app.request.ServiceRequest
import app.track.EventTracker
import app.util3.StringDecoder
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.base.paysdk.pay.util.PayRequests
import com.normetra.pay3.old.googleplay.billing.db.BillingDatabase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import payment.PaymentFlow
import payment.PaymentCallback
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Holds the billing client and the per-order fields. Most methods dereference billingClient with
 * !!, so it must be assigned before querySkuDetails, refreshPurchase, launchBillingFlow or any
 * consume or acknowledge call. Listeners are told about results with a flag that is true only for
 * the listener whose tag matches the tag the request carried.
 */
@Suppress("unused", "MemberVisibilityCanBePrivate")
class PurchaseManager {

    /**
     * Background work started by this manager runs here on the IO dispatcher. The SupervisorJob
     * keeps one failed job from cancelling the others, and the handler logs the exception instead
     * of letting it propagate.
     */
    val scope = CoroutineScope(
        Dispatchers.IO + SupervisorJob() +
                CoroutineExceptionHandler { _, e ->
                    Logger.error(logTag, "service job error: $e")
                })

    /**
     * Decoded from a constant, so it has the same value in every instance. launchBillingFlow uses
     * it as the key into PendingCounters.pendingCounts.
     */
    @JvmField
    val tag = StringDecoder.unscramble("oigldnilbl_")
    /**
     * Counts failed uploads in sendInfoToServer. A successful response resets it to zero, and so
     * does a successful syncPurchaseToServer, because both methods share this field.
     */
    var retryCount = 0

    @JvmField
    var database: BillingDatabase? = null

    /**
     * Included in every report and event. In event submissions null becomes an empty string. It is
     * also half of the account seed in launchBillingFlow.
     */
    @JvmField
    var userId: String? = null
    @JvmField
    var appId: String? = null
    /**
     * The order currently being paid. Its productId selects the product in launchBillingFlow, and
     * its orderId and channel go with each success, failure and sync record.
     */
    @JvmField
    var userInfo: ProductDetails? = null
    /**
     * Receives onSuccess and onFailure for the current order. When it is null, notifyError and the
     * status 1 branch of sendInfoToServer do nothing.
     */
    @JvmField
    var payCallback: PaymentCallback? = null

    /**
     * Created on first access and bound to this manager.
     */
    val helper by lazy { PurchaseUpdateListener(this) }
    /**
     * Set to true by reconnect and cleared by both connection callbacks. While it is true,
     * autoHandlePurchases does not start a second connection attempt for another purchase.
     */
    @JvmField
    var reconnecting = false
    var pendingCount = 0
    var errorCount = 0
    /**
     * Used through !! by most billing calls, so a null client throws NullPointerException there.
     * autoHandlePurchases and syncInAppOrder check it for null first and report to listeners
     * instead.
     */
    @JvmField
    var billingClient: BillingClient? = null
    /**
     * Product ids of each type. getSkuType checks inAppSkus before subsSkus, and consumableSkus
     * decides between consume and acknowledge in autoHandlePurchases.
     */
    val inAppSkus = ArrayList<String>()
    val subsSkus = ArrayList<String>()
    @JvmField
    val consumableSkus = ArrayList<String>()
    /**
     * CopyOnWriteArrayList lets iteration run on a snapshot. Notification loops also lock the
     * list, so a removeListener call waits for a running notification to finish.
     */
    @JvmField
    val listeners = CopyOnWriteArrayList<PayListener>()
    val handledPurchases = HashSet<Purchase>() // Purchases already sent for consumption.

    /**
     * Settles each paid purchase from a query or update. A purchase whose snapshot fails to store
     * is skipped with a SYNC status. An unacknowledged one flagged by the consumable scan below is
     * acknowledged. Every other paid purchase goes to consume, including ones already
     * acknowledged. When the client is missing, listeners get an ACKNOWLEDGE or CONSUME status.
     * When it is not ready, a reconnect listener carries the purchase and the work resumes on
     * reconnect.
     */
    fun autoHandlePurchases(skuType: String, listTag: String, purchases: List<Purchase>) {
        for (purchase in purchases) {
            // 仅处理已支付订单
            if (purchase.purchaseState == 1) {
                if (Logger.isDebug()) {
                    Logger.debug(logTag, "autoHandlePurchaseList purchase info = $purchase")
                }
                // The scan follows product order. With products [A consumable, B not], skip is
                // true at A, then B resets it to false and breaks, so the purchase is consumed.
                // With [B, A], B leaves skip false and A sets it true, so the acknowledge path is
                // taken when the purchase is unacknowledged.
                var skip = false
                for (sku in purchase.products) {
                    if (consumableSkus.contains(sku)) {
                        skip = true
                    } else if (skip) {
                        // The purchase cannot contain a mixture of consumable and non-consumable items
                        Logger.error(logTag, "Purchase cannot contain a mixture of consumable and non-consumable items: " + purchase.products)
                        skip = false
                        break
                    }
                }
                // Counters are reset once per purchase whose purchaseState is 1. This happens before the
                // snapshot check, whether or not that check passes.
                PendingCounters.reset()
                // The snapshot must be stored before anything is sent to the billing client. On
                // false the purchase is neither consumed nor acknowledged, and the loop moves on
                // to the next one.
                val ok = PurchaseSyncService.inst.checkPurchase(purchase, skuType, null, null, false)
                if (!ok) {
                    Logger.error(logTag, "skip auto consume or acknowledge because purchase snapshot store failed: " +
                            "tokenSuffix=${purchase.purchaseToken.takeLast(6)}")
                    synchronized(listeners) {
                        for (listener in listeners) {
                            listener.onOrderStatus(BillingStatus.SYNC, StringDecoder.unscramble("panooa rtn cl.spsfb cekdcatlo oousrdumwhteo ehesesfreia o u rgeane"),
                                listTag == listener.tag)
                        }
                    }
                    continue
                }
                // Acknowledge path. An already acknowledged purchase falls through to the consume
                // path below.
                if (skip && !purchase.isAcknowledged) {
                    val client = billingClient
                    if (client == null) {
                        Logger.debug(logTag, StringDecoder.unscramble("bniilfaaweie b cellnoollt td uugnro  gecnelkis."))
                        PayLogger.EventReporter.reportWithEmptyRecord(userId, appId, StringDecoder.unscramble("bniilfaaweie b cellnoollt td uugnro  gecnelkis."))
                        synchronized(listeners) {
                            for (listener in listeners) {
                                listener.onOrderStatus(BillingStatus.ACKNOWLEDGE, StringDecoder.unscramble("bniilfaaweie b cellnoollt td uugnro  gecnelkis."),
                                    listTag == listener.tag)
                            }
                        }
                        continue
                    }
                    // A ready client acknowledges at once. Otherwise the purchase is handed to
                    // ReconnectAckListener. If a reconnect is already in progress, the purchase is
                    // dropped for this pass with no status.
                    if (client.isReady) {
                        autoAcknowledge(purchase, listTag)
                        continue
                    }
                    if (!reconnecting) {
                        Logger.debug(logTag, StringDecoder.unscramble("rnbnibeondctiefukgnllo loltawe rocnae egcc.t eie "))
                        PayLogger.EventReporter.report(userId, appId)
                        reconnect(ReconnectAckListener(purchase, this, listTag))
                    }
                    continue
                }
                val client = billingClient
                if (client == null) {
                    Logger.debug(logTag, StringDecoder.unscramble("bniilfacmlls e egtl nlnbt.eeo us uconii ruo"))
                    PayLogger.EventReporter.reportWithEmptyRecord(userId, appId, StringDecoder.unscramble("bniilfacmlls e egtl nlnbt.eeo us uconii ruo"))
                    synchronized(listeners) {
                        for (listener in listeners) {
                            listener.onOrderStatus(BillingStatus.CONSUME, StringDecoder.unscramble("bniilfacmlls e egtl nlnbt.eeo us uconii ruo"),
                                listTag == listener.tag)
                        }
                    }
                    continue
                }
                // A ready client consumes at once. Otherwise ReconnectQueryListener receives the
                // purchase after reconnect, unless a reconnect is already running.
                if (client.isReady) {
                    Logger.debug(logTag, "startAutoConsumePurchase = ${purchase.orderId}")
                    autoConsume(purchase, listTag)
                    continue
                }
                if (!reconnecting) {
                    Logger.debug(logTag, StringDecoder.unscramble("rnbnibeoseclleao.tgt nolnum etc rn uceoiifce "))
                    PayLogger.EventReporter.report(userId, appId)
                    reconnect(ReconnectQueryListener(purchase, this, listTag))
                }
                continue
            }
            // Purchases whose purchaseState is not 1 are only reported to listeners with SYNC and logged.
            // They are never consumed or acknowledged here.
            synchronized(listeners) {
                for (listener in listeners) {
                    listener.onOrderStatus(BillingStatus.SYNC, "purchase state is ${purchase.purchaseState}.", listTag == listener.tag)
                }
            }
            Logger.debug(logTag, "purchase state is ${purchase.purchaseState}")
        }
    }

    /**
     * Acknowledges a purchase found by autoHandlePurchases. The result goes to
     * AcknowledgeResultListener with the original list tag, so the matching listener can be
     * flagged. Unlike autoConsume, it keeps no record of purchases already sent.
     */
    fun autoAcknowledge(purchase: Purchase, listTag: String) {
        Logger.debug(logTag, StringDecoder.unscramble("aawec.ceuekga  ulsdohrtopn"))
        // products must be non-empty: its first element is reported, and an empty list throws
        // IndexOutOfBoundsException.
        PayLogger.EventReporter.reportOrder(userId, appId, StringDecoder.unscramble("bntkelacdi_lgnialwouoe_g"), null, purchase.products[0],
            purchase.purchaseToken, getSkuType(purchase.products[0]), StringDecoder.unscramble(""), StringDecoder.unscramble(""))
        // A null token throws IllegalArgumentException before the billing client is called.
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set"))
            .build()
        billingClient!!.acknowledgePurchase(acknowledgePurchaseParams, AcknowledgeResultListener(purchase, this, listTag))
    }

    /**
     * 消耗订单
     * @param purchase
     * @param listTag
     */
    fun autoConsume(purchase: Purchase, listTag: String) {
        // autoConsume and consumePurchase share this check, so a purchase sent for consumption by
        // either one is ignored by both afterwards.
        if (handledPurchases.contains(purchase)) return

        Logger.debug(logTag, StringDecoder.unscramble("acmre ehtuaouocsu.nps "))

        PayLogger.EventReporter.reportOrder(userId, appId, StringDecoder.unscramble("bntni_ceasiogm_oulul"), null, purchase.products[0],
            purchase.purchaseToken, getSkuType(purchase.products[0]), StringDecoder.unscramble(""), StringDecoder.unscramble(""))
        // The purchase is marked before consumeAsync is called. A second call that arrives while
        // the consume is still running returns at the check above. Nothing shown removes an entry,
        // even after the consume fails.
        handledPurchases.add(purchase)
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        billingClient!!.consumeAsync(consumeParams, ConsumeResultListener(purchase, this, listTag))
    }

    /**
     * Returns true if [sku] is in any of the known sku lists.
     */
    fun containsSku(sku: String): Boolean {
        return inAppSkus.contains(sku) || subsSkus.contains(sku) || consumableSkus.contains(sku)
    }

    /**
     * Consume path for a purchase handled by the caller rather than by autoHandlePurchases. It
     * reports with userInfo attached and sends the result to ManualConsumeListener, which gets
     * this manager and the purchase but no listener tag.
     */
    fun consumePurchase(purchase: Purchase) {
        if (handledPurchases.contains(purchase)) {
            Logger.debug(logTag, StringDecoder.unscramble("passgpsciuicr iruc s nhm.neeosn o"))
            return
        }

        Logger.debug(logTag, StringDecoder.unscramble("cmreucop.ussan he"))
        PayLogger.EventReporter.reportOrder(userId, appId, StringDecoder.unscramble("bnni_mgeoilculs"), userInfo, purchase.products[0],
            purchase.purchaseToken, getSkuType(purchase.products[0]), StringDecoder.unscramble(""), StringDecoder.unscramble(""))
        handledPurchases.add(purchase)
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        billingClient!!.consumeAsync(consumeParams, ManualConsumeListener(this, purchase))
    }

    /**
     * Reports a failure to the payment callback.
     */
    fun notifyError(code: Int, msg: String?) {
        // Wraps the code and message in a BillingResult and passes along the current order id. In
        // this class the codes are 4 for a server status problem, 5 for an upload that failed
        // after retries, and 6 for a product query failure before purchase.
        payCallback?.let { cb ->
            cb.onFailure(BillingResult.newBuilder().setResponseCode(code).setDebugMessage(msg.orEmpty()).build(), userInfo?.orderId)
        }
    }

    /**
     * Queries the product details of all skus of [skuType] and notifies the listeners.
     *
     * @param sourceTag tag of the listener that asked for the query
     * @param skuType "inapp" or "subs"
     */
    fun querySkuDetails(sourceTag: String, skuType: String) {
        Logger.debug(logTag, "query $skuType sku info from $sourceTag")
        EventTracker.InstanceHolder.instance.submit(PaySdk.getApplication(), StringDecoder.unscramble("bnekiriquuls_l_yg"),
            userId ?: StringDecoder.unscramble(""), StringDecoder.unscramble("gpi_dyemama_"),
            appId ?: StringDecoder.unscramble(""), StringDecoder.unscramble("phlayenacn_"),
            StringDecoder.unscramble("gey_oalolpg"), StringDecoder.unscramble("pdmkynaas__"),
            StringDecoder.unscramble("pdsky_a"))
        // An unknown skuType, or an empty list for the type, leaves skuList empty, so no query is
        // made and listeners get a QUERY status instead.
        val skuList = ArrayList<QueryProductDetailsParams.Product>()
        if (skuType == "inapp") {
            for (sku in inAppSkus) {
                skuList.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(sku)
                    .setProductType(StringDecoder.unscramble("inppa"))
                    .build())
            }
        } else if (skuType == "subs") {
            for (sku in subsSkus) {
                skuList.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(sku)
                    .setProductType(StringDecoder.unscramble("subs"))
                    .build())
            }
        }
        if (skuList.isNotEmpty()) {
            // build() throws "Product list must be set to a non empty list." without products.
            val params = QueryProductDetailsParams.newBuilder().setProductList(skuList).build()
            // The callback arrives asynchronously from the billing library. Code 0 hands the
            // returned product details to every listener with onPurchasesChanged. Any other code
            // goes to each listener as a QUERY error with onPayError. In both cases only the
            // listener whose tag equals sourceTag is flagged.
            billingClient!!.queryProductDetailsAsync(params) { result, productDetails ->
                val respCode = result.responseCode
                if (respCode == 0) {
                    Logger.debug(logTag, StringDecoder.unscramble("q dlcye e ssirsuu.kaut"))
                    EventTracker.InstanceHolder.instance.submit(PaySdk.getApplication(), StringDecoder.unscramble("bnekcgysi_iuurl_ulqs_"),
                        userId ?: StringDecoder.unscramble(""), StringDecoder.unscramble("gpi_dyemama_"),
                        appId ?: StringDecoder.unscramble(""), StringDecoder.unscramble("phlayenacn_"),
                        StringDecoder.unscramble("gey_oalolpg"), StringDecoder.unscramble("pdmkynaas__"),
                        StringDecoder.unscramble("pdsky_a"), StringDecoder.unscramble("rteuls"),
                        productDetails.toString())
                    synchronized(listeners) {
                        for (listener in listeners) {
                            listener.onPurchasesChanged(skuType, productDetails, sourceTag == listener.tag)
                        }
                    }
                } else {
                    Logger.debug(logTag, "query sku details fail. code: $respCode, msg: ${result.debugMessage}")
                    EventTracker.InstanceHolder.instance.submit(PaySdk.getApplication(), StringDecoder.unscramble("bnekiir_lufgsluqil__ay"),
                        userId ?: StringDecoder.unscramble(""), StringDecoder.unscramble("gpi_dyemama_"),
                        appId ?: StringDecoder.unscramble(""), StringDecoder.unscramble("phlayenacn_"),
                        StringDecoder.unscramble("gey_oalolpg"), StringDecoder.unscramble("pdmkynaas__"),
                        StringDecoder.unscramble("pdsky_a"), StringDecoder.unscramble("eo_rcerd"),
                        result.responseCode.toString(), StringDecoder.unscramble("mgs"),
                        result.debugMessage ?: StringDecoder.unscramble(""))
                    synchronized(listeners) {
                        for (listener in listeners) {
                            listener.onPayError(BillingStatus.QUERY, result.responseCode, sourceTag == listener.tag)
                        }
                    }
                }
            }
        } else {
            Logger.debug(logTag, StringDecoder.unscramble("q dls yye itsatpkserl.tmies u iu"))
            PayLogger.EventReporter.reportWithEmptyRecord(userId, appId, StringDecoder.unscramble("q dls yye itsatpkserl.tmies u iu"))
            synchronized(listeners) {
                for (listener in listeners) {
                    listener.onOrderStatus(BillingStatus.QUERY, StringDecoder.unscramble("q dls yye itsatpkserl.tmies u iu"),
                        sourceTag == listener.tag)
                }
            }
        }
    }

    // Reports the result of onPurchasesUpdated to analytics.
    fun logPurchasesUpdated(result: BillingResult, purchasesList: List<Purchase>?) {
        // Only the result's hashCode goes to the log. The full code, debug message and purchases
        // are sent with the event.
        Logger.debug(logTag, "process onPurchasesUpdated: " + result.hashCode())
        val duid = this@PurchaseManager.userId
        val dgm = this@PurchaseManager.appId
        val userInfo = this@PurchaseManager.userInfo
        // toList copies the list, so the event keeps the purchases as they were at this call. A
        // null list is sent as null.
        val message = purchasesList?.toList()
        EventTracker.InstanceHolder.instance.submit(PaySdk.getApplication(), StringDecoder.unscramble("bnrealu_e_sicdptagihplu"),
            duid ?: StringDecoder.unscramble(""),
            StringDecoder.unscramble("gpi_dyemama_"), dgm ?: StringDecoder.unscramble(""),
            StringDecoder.unscramble("phlayenacn_"), StringDecoder.unscramble("gey_oalolpg"),
            StringDecoder.unscramble("pdmkynaas__"), StringDecoder.unscramble("pdsky_a"),
            StringDecoder.unscramble("me__drrdoi"), userInfo?.reference ?: StringDecoder.unscramble(""),
            StringDecoder.unscramble("o_edrdri"), userInfo?.orderId ?: StringDecoder.unscramble(""),
            StringDecoder.unscramble("pcr_udtdoi"), userInfo?.productId ?: StringDecoder.unscramble(""),
            StringDecoder.unscramble("sy_utekp"), userInfo?.productType ?: StringDecoder.unscramble(""),
            StringDecoder.unscramble("atmuno"), userInfo?.value ?: StringDecoder.unscramble(""),
            StringDecoder.unscramble("unit"), userInfo?.unit ?: StringDecoder.unscramble(""),
            StringDecoder.unscramble("rteuls"), result.responseCode.toString(),
            StringDecoder.unscramble("mgs"), result.debugMessage,
            StringDecoder.unscramble("parseuhsc"), message)
    }

    /**
     * 当正常完成订单时，通知后台
     *
     * @param purchase
     */
    fun sendInfoToServer(purchase: Purchase) {
        // Uploads a finished purchase and turns the server reply into the payment callback
        // outcome. The first product stands for the purchase, so an empty product list throws.
        // Failures retry through onError by calling this method again.
        Logger.debug(logTag, "send purchase info to server. skus size = ${purchase.products.size}")
        PayLogger.EventReporter.reportOrder(userId, appId, StringDecoder.unscramble("bnklsidibcl__g"), userInfo, purchase.products[0],
            purchase.purchaseToken, getSkuType(purchase.products[0]), StringDecoder.unscramble(""), StringDecoder.unscramble(""))
        val apiName = StringDecoder.unscramble("gey_oalolpg")
        val params = buildReportParams(purchase)

        // The request id is the current time in milliseconds followed by appId. At 5000 ms with
        // appId "7" it is "50007", and a null appId gives "5000null". The reply's tid must echo
        // it.
        val orderId = "${System.currentTimeMillis()}$appId"
        Logger.debug(logTag, "sendInfoToServer tid = $orderId}")

        ServiceRequest.create(PaySdk.getApplication(), appId, userInfo?.orderId, orderId, apiName, params,
            userId, object : ResultCallback<ContactResult> {
                override fun onSuccess(data: ContactResult?) {
                    // The purchase is recorded as synced for any successful reply, before the tid
                    // and status are checked, so a mismatched tid or a failing status still counts
                    // as synced here.
                    PurchaseSyncService.inst.recordPurchase(purchase.purchaseToken, userInfo?.orderId, userInfo?.channel, true)
                    retryCount = 0
                    PayLogger.EventReporter.reportOrder(userId, appId, StringDecoder.unscramble("bnksldugbi_sli_cc_"), userInfo, purchase.products[0],
                        purchase.purchaseToken, getSkuType(purchase.products[0]), data?.code()?.toString(), data?.toString())

                    // A reply whose tid differs from the id generated above is treated as error 4.
                    // The status is not read in that case.
                    if (data?.tid() != orderId) {
                        Logger.debug(logTag, "response's tid is not correct! tid = $orderId data = ${data?.toString()}")
                        notifyError(4, StringDecoder.unscramble("rn itreedoeptncssr' s oo ic!st"))
                    } else {
                        Logger.debug(logTag, "sendInfoToServer pay status: ${data!!.status()}")
                        // Status 1 reports success for the order. Status 2 starts the follow-up
                        // payment through PayRequests and records the purchase again. Status 3
                        // passes the server message as error 4, and any other status reports both
                        // status and message as error 4.
                        when (data.status()) {
                            1 -> {
                                payCallback?.onSuccess(userInfo?.orderId)
                            }
                            2 -> {
                                val callback = payCallback
                                if (callback != null) {
                                    val currentOrderId = userInfo?.orderId
                                    // This branch casts payCallback to PaymentFlow.PaymentCallbackImpl,
                                    // so any other PaymentCallback implementation throws
                                    // ClassCastException here.
                                    val handler = (callback as PaymentFlow.PaymentCallbackImpl).flow
                                    PayRequests.launchPaymentWithDetails(handler.activity, handler.order, currentOrderId, 1, null,
                                        PayRequests.PayChannel.fromPayMethod(handler.session), handler.session)
                                    // The flow's status becomes -1, and pending is reported with
                                    // the pay order's number, as PurchaseUpdateListener does for a
                                    // pending purchase. Nothing is reported when there is no
                                    // listener or no pay order.
                                    handler.status = -1
                                    val stateListener = handler.listener
                                    if (stateListener != null) {
                                        val payOrder = handler.order
                                        if (payOrder != null) {
                                            stateListener.onSuccess(payOrder.orderId, StringDecoder.unscramble(""))
                                        }
                                    }
                                }
                                PurchaseSyncService.inst.recordPurchase(purchase.purchaseToken, userInfo?.orderId, userInfo?.channel, true)
                            }
                            3 -> notifyError(4, data.message())
                            else -> notifyError(4, "status: ${data.status()} msg: ${data.message()}")
                        }
                    }
                }

                override fun onError(e: Exception?, dar: HttpRequest<ContactResult>?) {
                    // Retries are counted across recursive calls. The first two failures sleep
                    // 2000 ms on the callback thread and resend. The third failure, when
                    // retryCount reaches 3, gives up, so at most three requests are sent per
                    // purchase.
                    retryCount += 1
                    if (retryCount < 3) {
                        try {
                            Thread.sleep(2000L)
                        } catch (interrupted: InterruptedException) {
                            Thread.currentThread().interrupt()
                            interrupted.printStackTrace()
                        }
                        Logger.debug(logTag, "send fail and retry. count: $retryCount")
                        sendInfoToServer(purchase)

                    } else {
                        // After the final failure the counter is reset so the next send starts
                        // from zero. The order is then stored as unfinished (SkuQueryCoroutine inserts
                        // the row that UnuploadedOrderSync re-sends), the caller gets error 5, and the
                        // purchase is recorded as not synced.
                        retryCount = 0
                        Logger.debug(logTag, "callback failed, msg: ${e?.message}")
                        PayLogger.EventReporter.reportOrder(userId, appId, StringDecoder.unscramble("bnkfls_l_ldib_gciia"), userInfo, purchase.products[0],
                            purchase.purchaseToken, getSkuType(purchase.products[0]), StringDecoder.unscramble("0"),
                            e?.message ?: StringDecoder.unscramble("rnaeoie .fprusels"))

                        val unfinishedOrder = CacheRow(
                            purchase.purchaseToken, purchase.products[0], userId, userInfo?.orderId
                        )
                        Logger.debug(logTag, StringDecoder.unscramble("ite edd trorsno br"))

                        // The coroutine is passed as the block and runs on this manager's scope.
                        // notifyError and recordPurchase below do not wait for it.
                        scope.launch(block = SkuQueryCoroutine(this@PurchaseManager, unfinishedOrder, null) as suspend CoroutineScope.() -> Unit)
                        notifyError(5, "callback failed. msg: ${e?.message}")

                        PurchaseSyncService.inst.recordPurchase(purchase.purchaseToken, userInfo?.orderId, userInfo?.channel, false)
                    }

                }
            }).execute()
    }

    /**
     * 重新连接
     *
     * @param reconnectListener
     */
    fun reconnect(reconnectListener: ReconnectCallback) {
        // Starts a new connection on the existing client and routes the outcome to the given
        // callback. Code 0 calls onReconnected, any other code calls onFailed with the result, and
        // a lost service calls onDisconnected. If billingClient is null, no callback fires.
        Logger.debug(logTag, StringDecoder.unscramble("rnonncoceiet"))
        reconnecting = true
        billingClient?.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // Cleared before the callback runs, so work the callback starts can trigger its
                // own reconnect.
                reconnecting = false
                val code = billingResult.responseCode
                if (code == 0) {
                    Logger.debug(logTag, StringDecoder.unscramble("rnscte n.cocue"))
                    EventTracker.InstanceHolder.instance.submit(PaySdk.getApplication(), StringDecoder.unscramble("bncccgnsinieuol_tlre_"),
                        userId ?: StringDecoder.unscramble(""), StringDecoder.unscramble("gpi_dyemama_"),
                        appId ?: StringDecoder.unscramble(""), StringDecoder.unscramble("phlayenacn_"),
                        StringDecoder.unscramble("gey_oalolpg"), StringDecoder.unscramble("pdmkynaas__"),
                        StringDecoder.unscramble("pdsky_a"), StringDecoder.unscramble("mgs"),
                        StringDecoder.unscramble(""))
                    reconnectListener.onReconnected()
                } else {
                    Logger.debug(logTag, "reconnect fail, code: $code msg: ${billingResult.debugMessage}")
                    PayLogger.EventReporter.reportWithRecord(userId, appId, billingResult.responseCode.toString(), billingResult.debugMessage)
                    reconnectListener.onFailed(billingResult)

                }
            }

            override fun onBillingServiceDisconnected() {
                Logger.debug(logTag, StringDecoder.unscramble("rndneo n.coeittdcenscce"))
                reconnecting = false
                reconnectListener.onDisconnected()
                PayLogger.EventReporter.reportWithRecord(userId, appId, null, StringDecoder.unscramble("rndneo n.coeittdcenscce"))
            }
        })
    }

    /**
     * 将历史订单通知到后台
     *
     * @param order
     * @param listenerTag
     * @param purchase
     * @param callback
     */
    fun syncPurchaseToServer(order: CacheRow, listenerTag: String?, purchase: Purchase?, callback: BooleanCallback<*>?) {
        // Uploads an order kept from an earlier session. The order's note is the order id, value
        // is the product id, and key is the purchase token. A success notifies listeners, removes
        // the order's row and reports true. Any other reply, or an error, reports false with no
        // retry.
        val orderId = order.note
        val productId = order.value
        Logger.debug(logTag, "sync purchase to server. order id = $orderId product id = $productId uid = ${order.type}")
        val apiName = StringDecoder.unscramble("gey_oalolpg")

        var params = LinkedHashMap<String, String?>()

        // Without a purchase, only the fields a CacheRow carries are sent, under the same
        // keys buildReportParams uses; the other keys are left out.
        if (purchase != null) {
            params = buildReportParams(purchase)
        } else {
            params[StringDecoder.unscramble("pgeecmaaaNk")] = AppInfo.getInstallId()
            params[StringDecoder.unscramble("pcodIrutd")] = productId
            params[StringDecoder.unscramble("suk")] = productId
            params[StringDecoder.unscramble("pakcohnTeersu")] = order.key
            params[StringDecoder.unscramble("sy_utekp")] = getSkuType(productId)
            params[StringDecoder.unscramble("udi")] = userId ?: StringDecoder.unscramble("")
        }

        // This id has the same time-plus-appId form as in sendInfoToServer. The reply's tid is not
        // compared here.
        val orderIdNew = "${System.currentTimeMillis()}$appId"
        PayLogger.EventReporter.reportOrderRow(userId, appId, StringDecoder.unscramble("bnnrlselcryis_g_eiv"), order, getSkuType(productId), StringDecoder.unscramble(""))
        // A null order id is sent as an empty string.
        val requestOrderId = orderId ?: StringDecoder.unscramble("")
        ServiceRequest.create(PaySdk.getApplication(), appId, requestOrderId, orderIdNew, apiName, params,
            this.userId, object : ResultCallback<ContactResult> {
                override fun onSuccess(data: ContactResult?) {
                    // Only a non-null reply whose isSuccess is true counts. A null reply counts as
                    // a failure even though the HTTP call succeeded.
                    if (data != null && data.isSuccess()) {
                        retryCount = 0
                        Logger.debug(logTag, "sync purchase to server suc. orderId=$requestOrderId")
                        PayLogger.EventReporter.reportOrderRow(userId, appId, StringDecoder.unscramble("bnncg_lciuyssl_i"), order, getSkuType(order.value), data.toString())
                        synchronized(listeners) {
                            for (listener in listeners) {
                                // A product in neither sku list is reported to listeners as the
                                // in-app type.
                                val skuType = getSkuType(order.value) ?: StringDecoder.unscramble("inppa")
                                listener.onPayResult(skuType, order.value, listenerTag == listener.tag)
                            }
                        }
                        // A synced order leaves the unfinished-order table (ProductQueryCoroutine deletes its row).
                        scope.launch(block = ProductQueryCoroutine(this@PurchaseManager, order, null) as suspend CoroutineScope.() -> Unit)
                        callback?.onResult(true)
                    } else {
                        Logger.debug(logTag, "sync purchase to server error: orderId=$requestOrderId, resp=$data")
                        callback?.onResult(false)
                    }
                }

                override fun onError(e: Exception?, dar: HttpRequest<ContactResult>?) {
                    Logger.debug(logTag, "sync purchase to server fail. exp=${e?.message}, var=${dar.toString()}, orderId=$requestOrderId")
                    PayLogger.EventReporter.reportOrderRow(userId, appId, StringDecoder.unscramble("bnniicislylafl__g"), order, getSkuType(order.value),
                        e?.message ?: "response fail.orderId=$requestOrderId")
                    callback?.onResult(false)
                }
            }).execute()
    }

    /**
     * Queries the purchases of the given sku type from the billing client.
     *
     * @param function sku type to query
     * @param listenerTag
     */
    fun refreshPurchase(function: String, listenerTag: String?) {
        // Records the refresh request as an event with the tag and type, then asks the billing
        // client for current purchases of the given type.
        Logger.debug(logTag, "refresh purchase. $function")
        EventTracker.InstanceHolder.instance.submit(PaySdk.getApplication(), StringDecoder.unscramble("bneusircluhgplrqie__ay"),
            userId ?: StringDecoder.unscramble(""), StringDecoder.unscramble("gpi_dyemama_"),
            appId ?: StringDecoder.unscramble(""), StringDecoder.unscramble("phlayenacn_"),
            StringDecoder.unscramble("gey_oalolpg"), StringDecoder.unscramble("pdmkynaas__"),
            StringDecoder.unscramble("pdsky_a"), StringDecoder.unscramble("mgs"), listenerTag,
            StringDecoder.unscramble("sy_utekp"), function,
            StringDecoder.unscramble("prseot__ppseyyca"), StringDecoder.unscramble("0"))
        // function is passed straight through as the product type, for example the in-app or
        // subscription type string.
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(function)
            .build()

        // Requires a non-null billingClient. Results arrive through QueryUnfinishedListener
        // together with the tag and type.
        billingClient!!.queryPurchasesAsync(params, QueryUnfinishedListener(this@PurchaseManager, listenerTag.orEmpty(), function))
    }

    /**
     * Sync for an activity, with the activity's localClassName as the listener tag. It always
     * starts the unuploaded-order sync. It queries in-app purchases when the client is ready,
     * reconnects through ReconnectSubscriptionListener when it is not, and only reports to
     * listeners when the client is missing.
     */
    fun syncInAppOrder(activity: Activity) {
        val tag = activity.localClassName
        Logger.debug(logTag, "sync inapp order. tag: $tag")
        EventTracker.InstanceHolder.instance.submit(PaySdk.getApplication(), StringDecoder.unscramble("bnnic_llgyis"),
            userId ?: StringDecoder.unscramble(""), StringDecoder.unscramble("gpi_dyemama_"),
            appId ?: StringDecoder.unscramble(""), StringDecoder.unscramble("phlayenacn_"),
            StringDecoder.unscramble("gey_oalolpg"), StringDecoder.unscramble("pdmkynaas__"),
            StringDecoder.unscramble("pdsky_a"), StringDecoder.unscramble("mgs"), tag,
            StringDecoder.unscramble("sy_utekp"), StringDecoder.unscramble("inppa"))
        val skuType = StringDecoder.unscramble("inppa")
        if (billingClient == null) {
            Logger.error(logTag, StringDecoder.unscramble("bniilef hi tuner.cswrcln ssllhl eihaner e ugp"))
            PayLogger.EventReporter.reportWithEmptyRecord(userId, appId, StringDecoder.unscramble("bniilef hi tuner.cswrcln ssllhl eihaner e ugp"))
            synchronized(listeners) {
                for (listener in listeners) {
                    listener.onOrderStatus(BillingStatus.SYNC, StringDecoder.unscramble("bniilfrsregnnee aitlehsc rpl ou  el iblrusfhec"),
                        tag == listener.tag)
                }
            }
        } else {
            if (billingClient!!.isReady) {
                refreshPurchase(skuType, tag)
            } else {
                Logger.debug(logTag, StringDecoder.unscramble("rnbniberpactiefe snlloecoltrre rucnse hghc.f eie "))
                PayLogger.EventReporter.report(userId, appId)
                reconnect(ReconnectSubscriptionListener(this@PurchaseManager, skuType, tag))
            }
        }
        // Launched even when billingClient is null, so stored orders are uploaded without a
        // billing connection.
        scope.launch { UnuploadedOrderSync(this@PurchaseManager, tag).syncUnuploadedOrders() }
        // Only a non-null client is passed to uploadSuspend. The client captured here is used even
        // if the field changes later.
        billingClient?.let {
            scope.launch {
                PurchaseSyncService.inst.uploadSuspend(it, StringDecoder.unscramble("inppa"))
            }
        }

    }

    /**
     * In-app is checked first, so a product in both lists is in-app. A product that is only in
     * consumableSkus, or in no list, gives null.
     */
    fun getSkuType(sku: String): String? {
        return if (inAppSkus.contains(sku)) {
            StringDecoder.unscramble("inppa")
        } else if (subsSkus.contains(sku)) {
            StringDecoder.unscramble("subs")
        } else {
            null
        }
    }

    /**
     * Queries the product of the current order and launches the billing flow for it.
     *
     * @param activity the [Activity] used to start the billing workflow with.
     * @param sku product type of the product to buy
     */
    fun launchBillingFlow(activity: Activity, sku: String) {
        // The parameter named sku is the product type. The product id comes from userInfo, and a
        // null order sends an empty id. The query result decides between launching the flow and
        // error 6.
        val skuDetailsParams = ArrayList<QueryProductDetailsParams.Product>()
        val skuDetailsParamsSKu = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(userInfo?.productId ?: StringDecoder.unscramble(""))
            .setProductType(sku)
            .build()
        skuDetailsParams.add(skuDetailsParamsSKu)
        Logger.debug(logTag, StringDecoder.unscramble("q dlfpaeuior.ksess urac ry tueeehb"))
        // build() throws "Product list must be set to a non empty list." without products.
        val skuParam = QueryProductDetailsParams.newBuilder().setProductList(skuDetailsParams).build()
        billingClient!!.queryProductDetailsAsync(skuParam) { stateCode, skuDetailsList ->
            val responseCode = stateCode.responseCode
            // The flow is launched only for code 0 with at least one product. An empty list with
            // code 0 is also reported as error 6, with code 0 in the message.
            if (responseCode == 0 && !skuDetailsList.isEmpty()) {
                // appId "7" and userId "u1" give "7_u1". Null fields appear as "null", for example
                // "null_null".
                val accountSeed = "${appId}_${userId}"
                // Both config values are read under the config store's read lock.
                val lock = SecureConfig.lock
                val readLock = lock.readLock()
                readLock.lock()
                val firstConfigValue = try {
                    SecureConfig.instance?.getString(StringDecoder.unscramble("gypkap_y_e"), StringDecoder.unscramble("")) ?: StringDecoder.unscramble("")
                } finally {
                    readLock.unlock()
                }
                val secondReadLock = lock.readLock()
                secondReadLock.lock()
                val secondConfigValue = try {
                    SecureConfig.instance?.getString(StringDecoder.unscramble("gy_vipa_p"), StringDecoder.unscramble("")) ?: StringDecoder.unscramble("")
                } finally {
                    secondReadLock.unlock()
                }
                val accountId = StringEncryptor.encrypt(accountSeed, firstConfigValue, secondConfigValue)

                val productParamsList = ArrayList<BillingFlowParams.ProductDetailsParams>()
                // Only the first returned product details are used for the flow. The builder takes
                // the offer token of their one-time offer.
                val productDetails = skuDetailsList[0]
                productParamsList.add(
                    BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build())
                // build() throws "Details of the products must be provided." for an empty list and
                // "ProductDetailsParams cannot be null." for a null entry.
                val flowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productParamsList)
                    .setObfuscatedAccountId(accountId)
                    .build()

                Logger.debug(logTag, "launch billing flow. accountId = $accountId")
                val order = userInfo
                EventTracker.InstanceHolder.instance.submit(PaySdk.getApplication(), StringDecoder.unscramble("bnufll_lnwaih_gcoil"),
                    userId ?: StringDecoder.unscramble(""),
                    StringDecoder.unscramble("gpi_dyemama_"), appId ?: StringDecoder.unscramble(""),
                    StringDecoder.unscramble("phlayenacn_"), StringDecoder.unscramble("gey_oalolpg"),
                    StringDecoder.unscramble("pdmkynaas__"), StringDecoder.unscramble("pdsky_a"),
                    StringDecoder.unscramble("me__drrdoi"), order?.reference ?: StringDecoder.unscramble(""),
                    StringDecoder.unscramble("o_edrdri"), order?.orderId ?: StringDecoder.unscramble(""),
                    StringDecoder.unscramble("pcr_udtdoi"), order?.productId ?: StringDecoder.unscramble(""),
                    StringDecoder.unscramble("sy_utekp"), order?.productType ?: StringDecoder.unscramble(""),
                    StringDecoder.unscramble("atmuno"), order?.value ?: StringDecoder.unscramble(""),
                    StringDecoder.unscramble("unit"), order?.unit ?: StringDecoder.unscramble(""))
                // Only a launch whose response code is 0 is counted. A failed launch is neither
                // counted nor reported to the callback here.
                if (billingClient!!.launchBillingFlow(activity, flowParams).responseCode == 0) {
                    // Counts successful billing flow launches.
                    val counts = PendingCounters.pendingCounts
                    val launchKey = tag
                    var counter = counts[launchKey]
                    // The key's counter is created at zero on first use, so the first successful
                    // launch leaves it at 1.
                    if (counter == null) {
                        counter = AtomicInteger(0)
                        counts[launchKey] = counter
                    }
                    counter.getAndIncrement()
                }
            } else {
                Logger.error(
                    logTag,
                    "query sku detail error before purchase. code: " + stateCode.responseCode + " msg: " + stateCode.debugMessage
                )
                notifyError(6, "query sku detail error before purchase. code: ${stateCode.responseCode} msg: ${stateCode.debugMessage}")
            }
        }
    }

    /**
     * 移除该 Activity 的 listener
     *
     * @param activity
     */
    fun removeListener(activity: Activity) {
        // Removes every listener registered under the activity's localClassName. Iterating the
        // copy-on-write list works on a snapshot, so removing entries inside the loop does not
        // throw ConcurrentModificationException.
        Logger.debug(logTag, "remove listener, activity: " + activity.localClassName)
        val tag = activity.localClassName
        for (listener in listeners) {
            if (tag == listener.tag) {
                synchronized(listeners) {
                    listeners.remove(listener)
                }
            }
        }
        PayLogger.EventReporter.reportWithNote(userId, appId, "remove listener, activity: " + activity.localClassName)
    }

    fun buildReportParams(purchase: Purchase): LinkedHashMap<String, String?> {
        // The first SKU stands for the whole purchase, so empty products throw
        // IndexOutOfBoundsException.
        val sku = purchase.products[0]
        val params = LinkedHashMap<String, String?>() // use LinkedHashMap for sequence
        params[StringDecoder.unscramble("pgeecmaaaNk")] = AppInfo.getInstallId()
        params[StringDecoder.unscramble("pcodIrutd")] = sku
        params[StringDecoder.unscramble("pakcohnTeersu")] = purchase.purchaseToken
        params[StringDecoder.unscramble("sy_utekp")] = getSkuType(sku)
        params[StringDecoder.unscramble("suk")] = sku
        // Numeric fields are sent as decimal strings. purchaseState 1 is sent as "1".
        params[StringDecoder.unscramble("paactheSetrsu")] = purchase.purchaseState.toString()
        params[StringDecoder.unscramble("pamheecrsiuT")] = purchase.purchaseTime.toString()
        params[StringDecoder.unscramble("pacNrPeckeaugesamha")] = purchase.packageName
        params[StringDecoder.unscramble("oIrdder")] = purchase.orderId
        // A missing user id is sent as an empty string rather than null.
        params[StringDecoder.unscramble("udi")] = userId ?: StringDecoder.unscramble("")
        return params
    }

    /**
     * Manual acknowledge path with userInfo in the report. The result goes to
     * ManualAcknowledgeListener, which gets this manager and the purchase but no listener tag. A
     * null token throws before the client is called.
     */
    fun acknowledgePurchase(purchase: Purchase) {
        Logger.debug(logTag, StringDecoder.unscramble("awec.lpsoucge nahkdre"))
        PayLogger.EventReporter.reportOrder(userId, appId, StringDecoder.unscramble("bnkelallneciw_gogid"), userInfo, purchase.products[0],
            purchase.purchaseToken, getSkuType(purchase.products[0]), StringDecoder.unscramble(""), StringDecoder.unscramble(""))
        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set"))
            .build()
        billingClient!!.acknowledgePurchase(acknowledgePurchaseParams, ManualAcknowledgeListener(this, purchase))
    }

    /**
     * Records the consume result of [purchase].
     */
    class ConsumeResultCallback(private val purchase: Purchase) : BooleanCallback<Boolean> {
        /**
         * Records the boolean result against the purchase token with no order id or channel.
         */
        override fun onResult(result: Boolean) {
            PurchaseSyncService.inst.recordPurchase(purchase.purchaseToken, null, null, result)
        }
    }

    /**
     * Records the acknowledge result of [purchase].
     */
    class AcknowledgeResultCallback(private val purchase: Purchase) : BooleanCallback<Boolean> {
        /**
         * Same recording as ConsumeResultCallback, used for acknowledge results.
         */
        override fun onResult(result: Boolean) {
            PurchaseSyncService.inst.recordPurchase(purchase.purchaseToken, null, null, result)
        }
    }

    /**
     * Passed to reconnect. Exactly one method is called per connection callback: onReconnected for
     * code 0, onFailed for any other setup code, and onDisconnected when the service drops.
     */
    interface ReconnectCallback {
        fun onDisconnected()
        fun onReconnected()
        fun onFailed(billingResult: BillingResult)
    }

    companion object {
        /**
         * Shared by every PurchaseManager for its log lines and by the scope's exception handler.
         */
        @JvmField
        val logTag = Logger.LogTag(StringDecoder.unscramble("BnvleirieclSig"))

        // Three days in milliseconds.
        private val THREE_DAYS = TimeUnit.DAYS.toMillis(3L)
    }

    /**
     * Holds the shared manager, created when Holder is first accessed.
     */
    object Holder {
        @JvmField
        val instance = PurchaseManager()
    }


}
