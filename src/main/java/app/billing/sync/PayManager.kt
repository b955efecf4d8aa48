/*
 * Connects the app's order flow to an external pay provider and a shared purchase manager.
 * startPay records analytics and stores the extra params, then, on the top AppCompatActivity's
 * lifecycle scope, builds a PayOrder and hands it to the PayProvider service. attach binds the
 * session user, registers the activity and syncs in-app orders; detach clears the caller callbacks
 * and unregisters. Results come back two ways: onActivityResult checks the returned order id
 * against currentOrder and routes result codes to eventListener, while PayOrderCallback instances
 * in the purchase manager's listeners relay billing events. payInfo and currentOrder are shared
 * state read by the reports, so startPay must run first for results to carry the right order.
 */
package app.billing.sync

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.LifecycleOwner
import app.analytics2.EventBuilder
import app.base.LifecycleCallbacks
import app.billing.BillingStatus
import app.billing.PayListener as PurchaseListener
import app.billing.PurchaseManager
import pay4.PayExtraParams
import pay4.ServiceOrderListener
import panel.ChatPanel
import app.data.UserSession
import app.events4.EventReporter
import app.events4.reportLongDefaults
import app.coroutine.BooleanAppender
import V2.ErrorDispatcher
import app.analytics2.ListAppender
import app.identity.Logger
import app.info.PayLauncher
import app.info.PayListener
import app.info.PayRouter
import app.info.PaySdk
import app.log.Reporter
import app.live.dispatch.RoomUtils
import app.live.pay.PayCallback
import app.pay3.PayLogger
import payapi.PayProvider
import app.camera.dispatch.FieldAppender
import com.normetra.lib.ralratia.RalraTia.ServiceLocator
import app.track.EventTracker
import app.storage.ActivityUtils
import app.strings.MessageJoin
import app.tasks.GameType
import androidx.appcompat.app.AppCompatActivity
import app.util3.ActivityStack
import app.util3.AppUtils
import app.util3.Logger2
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.base.paysdk.pay.model.PayOrder
import com.normetra.app.live.diagnostics.LiveEventHandler
import com.normetra.app.live.lib_commons.services.pay.model.Product
import com.normetra.app.live.lib_commons.services.pay.model.ServiceOrderInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PayManager : ServiceOrderListener {

    /**
     * Read once at construction from the ChatPanel service; only bindUser uses it, as an extra
     * field of the tracking event sent when authFlag is true.
     */
    val appId = (ServiceLocator.getService<ChatPanel>(ChatPanel::class.java)).appId()
    /**
     * Resolved on first access, which happens through purchaseManager(), so the Holder instance is
     * not touched until a method needs the purchase manager.
     */
    val lazyPayTracker : Lazy<PurchaseManager> = lazy { PurchaseManager.Holder.instance }

    /**
     * Caller callback set by setCallback and cleared by detach; eventListener and PayOrderCallback
     * notify it only when it is non-null, so results arriving after detach reach nobody.
     */
    var listener: PayCallback? =null

    /**
     * Set by onOrderPaid2 and not cleared here; onActivityResult ignores every result while it is
     * null, and its order id must match the id returned in the result Intent.
     */
    var currentOrder : ServiceOrderInfo? = null


    /**
     * Keyed by the activity's simple class name, so two live instances of one class share a slot;
     * unregisterActivity stores null instead of removing the key, which keeps insertion order and
     * lets the same class register again later.
     */
    val activities = LinkedHashMap<String, AppCompatActivity?>()

    /**
     * Invoked by PayOrderCallback only for user-triggered purchase changes; detach clears it.
     */
    var finishCallback : ProductDetailsCallback? =null


    @Volatile
    var payPending : Boolean = false


    /**
     * Replaced by startPay and read by each report for usageTime, from and pid; detach blanks
     * those fields on the same object rather than replacing it.
     */
    @Volatile
    var payInfo = PayExtraParams()


    /**
     * Only read here, by startPay, which reports the size of the list stored under
     * payExtraParams.cacheKey; a missing entry is reported as the text null.
     */
    val skuDetailsCache = HashMap<String, List<ProductDetails>>()
    val lock = Any()


    override fun startPay(info: ServiceOrderInfo, productId : String, usageTime : String,from  : String, userCouponId : Int, payExtraParams: PayExtraParams) {

        val event = EventBuilder(AppUtils.unscramble("an_tacyoukips_"))
        // flagKey feeds the next append, and that call's result becomes the key under which the
        // cached list size is put.
        val flagKey = ListAppender.append("gyppa_", event, AppUtils.unscramble("scuia_tnbo"), "hksus_a")
        val sizeKey = BooleanAppender.append(testMode, event, flagKey, "si_usekz")
        val cached = skuDetailsCache[payExtraParams.cacheKey]
        event.put(sizeKey, cached?.size.toString())

        Reporter.Logs.Defaults.flush(event, false, 3)

        // Must precede the reports below, which read usageTime, from and pid from payInfo rather
        // than from the usageTime and from parameters.
        payInfo = payExtraParams

        reportLongDefaults(AppUtils.unscramble("g_ayp"),AppUtils.unscramble("g_t_tasyryaapp_"), orderId = info.mOderId ?: AppUtils.unscramble(""),
            usageTime = payInfo.usageTime, from = payInfo.from, pid = payInfo.pid)

        Logger2.info(AppUtils.unscramble("xph_gs"),AppUtils.unscramble("s pr teyarapt"))

        // Without a top AppCompatActivity, the failure is only reported. No order is launched and
        // the listener is not told.
        val activity =  ActivityStack.topActivity() as? AppCompatActivity
        if (activity == null) {
            reportLongDefaults(AppUtils.unscramble("g_ayp"),AppUtils.unscramble("g_repor_yra"), orderId = info.mOderId ?: AppUtils.unscramble(""),
                msg = AppUtils.unscramble("e_nrtr_rllocua"), usageTime = payInfo.usageTime, from = payInfo.from, pid = payInfo.pid)
            return
        }

        // lifecycle.coroutineScope runs the block on the main dispatcher and cancels it if the
        // activity is destroyed first, so onOrderPaid2 may never run for an activity that is
        // closing.
        activity.lifecycle.coroutineScope.launch {
            Logger2.info(AppUtils.unscramble("xph_gs"),AppUtils.unscramble("s ayattpr"))
            onOrderPaid2(activity, info, productId, usageTime, from, userCouponId)
        }

    }


    /**
     * Registers the activity, records the order as currentOrder, copies its fields into a PayOrder
     * with a fallback for each missing field, binds the order's user and launches the provider.
     * The main-thread check only decides whether the tracking event is sent.
     */
    private fun onOrderPaid2(activity: AppCompatActivity, info: ServiceOrderInfo, productId : String, usageTime : String, from  : String, userCouponId : Int) {
        registerActivity(activity)

        // Must be set before pay, since onActivityResult drops results while currentOrder is null.
        currentOrder = info

        val mOrder = PayOrder().apply {
            mid = info.mid ?:AppUtils.unscramble("")
            orderId = info.mOderId ?:AppUtils.unscramble("")
            uid = info.uid ?:AppUtils.unscramble("")
            // A non-empty payAmountStr wins: payAmountStr "10.00" with payAmount "10" gives
            // "10.00"; a null or empty payAmountStr falls back to payAmount.
            payAmount = if (info.payAmountStr.isNullOrEmpty()) {
                info.payAmount ?:AppUtils.unscramble("")
            } else {
                info.payAmountStr
            }
            unit = info.unit ?:AppUtils.unscramble("")
            phoneNumber = info.phoneNum ?:AppUtils.unscramble("")
            checksum = info.checksum ?:AppUtils.unscramble("")
            country = AppUtils.unscramble("in")
            channelId = info.channelId ?:AppUtils.unscramble("")
            this.productId = productId
            orderName = info.orderName
            clientType = info.clientType ?:AppUtils.unscramble("")
            callbackUrl = info.callBackUrl ?:AppUtils.unscramble("")
            skuType = AppUtils.unscramble("inppa")
            payType = info.payType
            returnUrl = info.returnUrl
        }
        // authFlag false means no login event; the purchase manager's ids change only when both
        // mid and uid are non-empty.
        bindUser(mOrder.mid, mOrder.uid, false)

        val mid = mOrder.mid
        val uid = mOrder.uid
        Logger.debug(PayRouter.TAG, AppUtils.unscramble("pnkrtRaitcBopyleC"))
        if (!PayLauncher.isMainThread()) {
            Logger.error(PayLauncher.TAG, AppUtils.unscramble("E>huelntd-otaihreslUaM dr b rmIte   .edc  "))
        } else if (!TextUtils.isEmpty(mid) && !TextUtils.isEmpty(uid)) {
            EventTracker.InstanceHolder.instance.submit(activity, AppUtils.unscramble("pati_bcmcgl_yae_kn"), uid,
                AppUtils.unscramble("gpi_dyemama_"), mid,
                AppUtils.unscramble("udi"), uid,
                AppUtils.unscramble("pdmkynaas__"),
                AppUtils.unscramble("pdsky_a")
            )
        }

        (ServiceLocator.getService(PayProvider::class.java)).pay(activity, mOrder)
    }



    /**
     * Sets the slot to null rather than removing it, then detaches this activity's listener from
     * the purchase manager; any exception is logged, not rethrown. An activity whose class has no
     * simple name was never registered and returns at once.
     */
    fun unregisterActivity(activity: AppCompatActivity){
        try {
            val simpleName = activity::class.simpleName ?: return
            activities[simpleName] = null

            purchaseManager().removeListener(activity)
        } catch (e: Exception) {
            LiveEventHandler.appendAndLogError("aieyoo ircyrmoe     seiterodvvtrevgrerlosgetc", StringBuilder(), e, Logger2, AppUtils.unscramble("xph_gs"))
        }
    }


    fun purchaseManager() = lazyPayTracker.value

    /**
     * Does nothing while the class's slot holds an activity, so repeated calls from attach and
     * from each startPay add only one PayOrderCallback per registration.
     */
    fun registerActivity(activity: AppCompatActivity) {
        val simpleName = activity::class.simpleName ?:return
        if (activities[simpleName] != null) return
        activities[simpleName] = activity

        RoomUtils.logPrefixed("aoat gLeoidPryGnedesl", simpleName, Logger2, AppUtils.unscramble("xph_gs"))

        val InitLifecycle = GameType(
            4,
            activity,
            this
        )

            // The task runs at once on the main thread; off it, the task is posted to the main
            // handler, and it is dropped if that handler is null.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // 如果是主线程，直接执行任务
                InitLifecycle.run()
            } else {
                // 如果不是主线程，则提交任务
                val handler = ActivityUtils.mainHandler
                if (handler != null) {
                    handler.post(InitLifecycle)
                }
            }
        val manager = purchaseManager()
        // Each registration adds one PayOrderCallback bound to this activity and tagged with its
        // local class name; unregisterActivity later removes it through removeListener(activity).
        val callback = PayOrderCallback(activity, this)
        Logger.info(PurchaseManager.logTag, "add listener, activity: " + activity.localClassName)
        callback.tag = activity.localClassName
        // The add happens under the listeners collection's monitor, so it cannot interleave with
        // other code holding that monitor.
        synchronized(manager.listeners) {
            manager.listeners.add(callback)
        }
        PayLogger.EventReporter.reportWithNote(manager.userId, manager.appId, "add listener, activity: " + activity.localClassName)

    }

    /**
     * Binds the session user, registers the activity, then syncs in-app orders for it; with no
     * session user the purchase manager keeps its previous ids.
     */
    override fun attach(activity: AppCompatActivity) {

        val info = UserSession.getUserInfo()
        info?.also {
            // This runs before the calls below, so syncInAppOrder starts after the new mid and uid
            // are set.
            bindUser(it.mid ?:AppUtils.unscramble(""), it.uid ?: AppUtils.unscramble(""), false)
        }

        registerActivity(activity)
        purchaseManager().syncInAppOrder(activity)
    }

    /**
     * payInfo is edited in place, so the PayExtraParams object passed to startPay also loses its
     * from, usageTime and pid. Clearing listener and finishCallback before unregistering stops
     * later billing events from reaching the caller.
     */
    override fun detach(activity: AppCompatActivity) {
        val params = payInfo
        params.from = AppUtils.unscramble("")
        params.usageTime = AppUtils.unscramble("")
        params.pid = AppUtils.unscramble("")
        listener = null
        finishCallback = null
        unregisterActivity(activity)
    }

    /**
     * Empty mid or uid is logged and ignored, leaving the purchase manager's ids as they were.
     * Otherwise authFlag adds a login tracking event, and the manager's appId gets mid and its
     * userId gets uid.
     */
    override fun bindUser(mid: String, uid : String, authFlag : Boolean) {

        if(mid.isEmpty()||uid.isEmpty()){
            Logger2.info(AppUtils.unscramble("xph_gs"), MessageJoin.join("lRtodn  grmeriroo=prie", StringBuilder(), mid, " ud=i", uid))
            return
        }

        if (authFlag) {
            Logger.debug(PayRouter.TAG, AppUtils.unscramble("lSpgRoentricou"))
            if (!TextUtils.isEmpty(mid) && !TextUtils.isEmpty(uid)) {
                EventTracker.InstanceHolder.instance.submit(PaySdk.getApplication(), AppUtils.unscramble("l_gcuonsi"), uid,
                    AppUtils.unscramble("gpi_dyemama_"), mid,
                    AppUtils.unscramble("udi"), uid,
                    AppUtils.unscramble("ceh_nnldai"), appId,
                    AppUtils.unscramble("pdmkynaas__"),
                    AppUtils.unscramble("pdsky_a")
                )
            }
        }

        Logger2.info(AppUtils.unscramble("xph_gs"), MessageJoin.join("lRtn pigeroo", StringBuilder(), mid, "  ", uid))

        val manager = purchaseManager()
        Logger.info(PurchaseManager.logTag, "set mid: $mid uid: $uid")
        manager.appId = mid
        manager.userId = uid
        PayLogger.EventReporter.reportWithNote(uid, mid, "set mid: $mid uid: $uid")

    }


    override fun setCallback(callback: PayCallback) {
        this.listener = callback
    }

    /**
     * Accepts only the result for PAY_ACTIVITY_REQUEST_CODE while currentOrder is set, and only
     * when a PayRouter session exists for the current order id.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val info = currentOrder ?: return
        if (requestCode != PAY_ACTIVITY_REQUEST_CODE) {
            return
        }

        Logger2.info(AppUtils.unscramble("xph_gs"),AppUtils.unscramble("aiecylttrvi uts"))

        reportLongDefaults(AppUtils.unscramble("g_ayp"),AppUtils.unscramble("g_rtasaeyl_tupc_"), orderId = info.mOderId ?: AppUtils.unscramble(""),
            usageTime = payInfo.usageTime, from = payInfo.from, pid = payInfo.pid)

        val orderId = info.mOderId ?: AppUtils.unscramble("")
        val tag = PayRouter.TAG
        val builder = StringBuilder()
        ErrorDispatcher.append("oiRteniudAyo:ervrtd lItsc", builder, orderId, ",uort Cq:eesde", requestCode)
        Logger.debug(tag, builder.append(AppUtils.unscramble(",udeos:Cterl ")).append(resultCode).toString())
        if (TextUtils.isEmpty(orderId)) {
            return
        }
        // When a launcher exists, it is released and the session removed before the result is
        // checked, so a result with missing data still consumes that session.
        val router = PayRouter.INSTANCE
        val pending = router.sessions[orderId] ?: return
        val launcher = PayRouter.getLauncher(orderId)
        if (launcher != null) {
            launcher.release()
            synchronized(router) {
                router.sessions.remove(orderId)
            }
        }
        // The session's stored request code must equal the incoming one, and the Intent must carry
        // extras whose order id equals the current order's id; any mismatch drops the result
        // silently.
        if (requestCode == -1 || pending.requestCode != requestCode || data == null) {
            return
        }
        val extras = data.extras ?: return
        val resultOrderId = extras.getString(AppUtils.unscramble("oIrdder"))
        if (resultOrderId.isNullOrEmpty() || resultOrderId != orderId) {
            return
        }
        // Any result code not listed here is handled as 10002 is.
        when (resultCode) {
            10001 -> {
                val msg = extras.getString(AppUtils.unscramble("egrMsr")) ?: AppUtils.unscramble("")
                val code = extras.getInt(AppUtils.unscramble("edoerCr"))
                eventListener.onBillingResult(BillingResult.newBuilder().setResponseCode(code).setDebugMessage(msg).build(), resultOrderId)
                val text = AppUtils.unscramble("Pry:raroE") + msg
                if (Logger.isDebug()) {
                    Log.e(tag.tag, text)
                }
            }
            10002 -> eventListener.onCancel(resultOrderId)
            10004 -> {
                val msg = extras.getString(AppUtils.unscramble("egrMsr"))
                eventListener.onSuccess(resultOrderId, msg ?: AppUtils.unscramble(""))
            }
            10005 -> eventListener.onError(resultOrderId)
            else -> eventListener.onCancel(resultOrderId)
        }
    }

    /**
     * Receives the outcomes routed by onActivityResult; every branch reports with the current
     * payInfo and then notifies listener when it is set.
     */
    val eventListener = object : PayListener {
        override fun onSuccess(orderId: String, msg: String) {
            RoomUtils.logPrefixed("onirdaneTdrPordnn=e:Ig", orderId, Logger2, AppUtils.unscramble("xph_gs"))

            reportLongDefaults(AppUtils.unscramble("g_ayp"),AppUtils.unscramble("g_iadygnenpp_"), orderId = orderId, msg = msg, pid = payInfo.pid,
                usageTime = payInfo.usageTime, from = payInfo.from
            )

            // Passes currentOrder's id, not the orderId argument; onActivityResult has already
            // checked that the two are equal.
            listener?.onOrderCreated(currentOrder?.mOderId ?: AppUtils.unscramble(""))
        }

        override fun onError(orderId: String) {
            RoomUtils.logPrefixed("oSsd=u:IyonedsarePcrc", orderId, Logger2, AppUtils.unscramble("xph_gs"))

            reportLongDefaults(AppUtils.unscramble("g_ayp"),AppUtils.unscramble("g_pcu_ysa"), orderId = orderId,
                usageTime = payInfo.usageTime, from = payInfo.from, pid = payInfo.pid
            )

            // Notifies with onOrderCreated, as onSuccess does, before the checks below, so the
            // thread and id checks only gate the tracking event.
            listener?.onOrderCreated(currentOrder?.mOderId ?:AppUtils.unscramble(""))
            // Prefers the first value in activities, from the earliest registered class; a null
            // slot there falls back to the top activity, and with neither the method stops before
            // tracking.
            val endTopActivity: Activity = activities.values.firstOrNull() ?: ActivityStack.topActivity() ?: return

            val id = currentOrder?.mid
            val uid = currentOrder?.uid
            val oid = currentOrder?.mOderId
            val tab = AppUtils.unscramble("pceoSurIeupsyasRtd")
            Logger.debug(PayRouter.TAG, tab)
            if (!PayLauncher.isMainThread()) {
                Logger.error(PayLauncher.TAG,AppUtils.unscramble("E>huelntd-otaihreslUaM dr b rmIte   .edc  "))
                return
            }
            if (id.isNullOrEmpty() || uid.isNullOrEmpty() || oid.isNullOrEmpty()) {
                return
            }
            EventTracker.InstanceHolder.instance.submit(endTopActivity, AppUtils.unscramble("pausy_s_cdsaiem_egu")
                , uid,
                AppUtils.unscramble("gpi_dyemama_"), id,
                AppUtils.unscramble("udi"), uid,
                AppUtils.unscramble("me__drrdoi"), oid,
                AppUtils.unscramble("pdmkynaas__"),
                AppUtils.unscramble("pdsky_a")
            )

        }

        override fun onCancel(orderId: String) {
            RoomUtils.logPrefixed("oksnoIascdneerPaderreCcBd:=l", orderId, Logger2, AppUtils.unscramble("xph_gs"))

            reportLongDefaults(AppUtils.unscramble("g_ayp"),AppUtils.unscramble("g_sppse_yra"), orderId = orderId,
                usageTime = payInfo.usageTime, from = payInfo.from, pid = payInfo.pid
            )

            val callback = listener
            if (callback != null) {
                val order = currentOrder
                if (order == null || order.mOderId == null) {
                    AppUtils.unscramble("")
                }
                // onRetryPay is called whenever a listener is set, whether or not currentOrder has
                // an id.
                callback.onRetryPay()
            }
        }

        // Turns a billing failure into a log line, a report carrying the response code and debug
        // message, and onPayError on the listener.
        override fun onBillingResult(result: BillingResult, orderId: String) {
            val builder = StringBuilder()
            builder.append(AppUtils.unscramble("msg="))
            FieldAppender.append(builder, result.debugMessage, ",=cdeo")
            Logger2.info(AppUtils.unscramble("xph_gs"), builder.append(result.responseCode).toString())
            reportLongDefaults(AppUtils.unscramble("g_ayp"),AppUtils.unscramble("g_repor_yra"), orderId = orderId, msg = result.debugMessage, errorCode = result.responseCode.toString(),
                usageTime = payInfo.usageTime, from = payInfo.from, pid = payInfo.pid
            )
            val callback = listener
            if (callback != null) {
                AppUtils.unscramble("PnrmrerE oyta")
                callback.onPayError()
            }
        }
    }



    /**
     * 生命周期观察者，用于自动解绑监听器
     */
    class PayLifecycleObserver(
        val activity: AppCompatActivity,
        val paySDKManager: PayManager
    ) : LifecycleCallbacks {

        override fun onCreate() {}

        override fun onStart() {}

        override fun onResume() {}

        override fun onPause() {}

        override fun onStop() {}

        /**
         * Only destruction acts: it unregisters the activity, freeing its slot and removing its
         * listener.
         */
        override fun onDestroy(owner: LifecycleOwner) {
            paySDKManager.unregisterActivity(this.activity)
        }
    }

    /**
     * Added to the purchase manager by registerActivity; it reads payInfo, listener and
     * finishCallback from the PayManager at call time, so it sees whatever startPay and detach
     * last set.
     */
    class PayOrderCallback(
        val activity: AppCompatActivity,
        val paySDKManager: PayManager
    ) : PurchaseListener() {

        /**
         * Reports only when isUser is true; the error log line is written in every case.
         */
        override fun onPayError(operation: BillingStatus, billingResult: Int, isUser: Boolean) {
            if ((isUser)) {

                reportLongDefaults(AppUtils.unscramble("g_ayp"),AppUtils.unscramble("g_irpleanrl__ibgoyr"),
                    orderId = paySDKManager.payInfo.orderId,
                    errorCode = billingResult.toString(),
                    rawData =   operation.tag(),
                    usageTime = paySDKManager.payInfo.usageTime, from = paySDKManager.payInfo.from, pid = paySDKManager.payInfo.pid
                )
            }
            Logger2.e(AppUtils.unscramble("xph_gs"),AppUtils.unscramble("tag=") + operation.tag()  + AppUtils.unscramble(" igC li=ioBlleaFdnno") + billingResult)
        }

        /**
         * Only user-triggered changes act: finishCallback gets the key and details first, then
         * in-app orders are synced for this activity.
         */
        override fun onPurchasesChanged(key: String, details: List<ProductDetails>, isUser: Boolean) {
            if ((isUser)) {
                val callback = paySDKManager.finishCallback
                if (callback != null) {
                    callback.invoke(key, details, isUser)
                }
                paySDKManager.purchaseManager().syncInAppOrder(activity)
            }
        }

        /**
         * Each init notification sends an analytics event and, when a listener is set, calls its
         * onPayError.
         */
        override fun onInit() {
            Logger2.info(AppUtils.unscramble("xph_gs"),AppUtils.unscramble("oleeotiSDnngicicernneilBvcds"))

            val event = EventBuilder(AppUtils.unscramble("anpi_oypgat_c"))
            event.put(AppUtils.unscramble("scuia_tnbo"),AppUtils.unscramble("bnselicgnindli_otc"))
            Reporter.Logs.Defaults.flush(event, false, 3)


            val callback = paySDKManager.listener
            if (callback != null) {
                AppUtils.unscramble("bnr otlsendgcnivcldei!se icie")
                callback.onPayError()
            }
        }

        /**
         * As in onPayError, the report depends on isUser while the error log line does not.
         */
        override fun onOrderStatus(operation: BillingStatus, msg: String, isUser: Boolean) {
            if ((isUser)) {

                reportLongDefaults(AppUtils.unscramble("g_ayp"),AppUtils.unscramble("g_roy__hrearrpteo"),
                    orderId = paySDKManager.payInfo.orderId,
                    msg = msg,
                    usageTime = paySDKManager.payInfo.usageTime, from = paySDKManager.payInfo.from, pid = paySDKManager.payInfo.pid,
                    rawData = operation.tag()
                )
            }
            Logger2.e(AppUtils.unscramble("xph_gs"),AppUtils.unscramble("oorEr=nr") +  msg)
        }

        /**
         * Only logs; no state or listener changes.
         */
        override fun onPayResult(first: String, second: String, isUser: Boolean) {
            Logger2.info(AppUtils.unscramble("xph_gs"),AppUtils.unscramble("onduSrcc ySO n r e")+ first +        " " + second + " $isUser")
        }
    }
    companion object {

        /**
         * Read by startPay when building its analytics event.
         */
        @JvmField
        var testMode = false

        /**
         * Copies the prices from the product details onto the products and keeps only
         * the products that have details.
         */
        @JvmStatic
        fun filterProducts(products: List<Product>, details: List<ProductDetails>): ArrayList<Product> {
            // associateBy keeps the last entry for a repeated productId.
            val detailsById = details.associateBy { it.productId }
            return products.filterTo(ArrayList()) { product ->
                val detail = detailsById[product.productId]
                if (detail != null) {
                    // A product with details but no one-time purchase offer is kept with its price
                    // fields unchanged.
                    val offer = detail.oneTimePurchaseOfferDetails
                    if (offer != null) {
                        val price = offer.formattedPrice
                        product.skuPrice = price
                        product.priceAMountMicros = offer.priceAmountMicros
                        FieldAppender.appendAndLog("gi :eprcp", StringBuilder(), price, AppUtils.unscramble("xph_gs"))
                    }
                }
                // Keeps input order. Example: products A, B, C with details for A and C return [A,
                // C], each priced from its own offer.
                detail != null
            }
        }
    }
    /**
     * Request code of the pay activity result
     */
    private val PAY_ACTIVITY_REQUEST_CODE = 152

}
