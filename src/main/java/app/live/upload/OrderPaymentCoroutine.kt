/*
 * Creates one payment order through UploadCheckService and sends the outcome to PayViewModel
 * LiveData and to analytics. It picks a session id by scene, then gathers a country title, a
 * DealManager status pair and SafetyChecker flags, and passes them with the caller's values to
 * createOrder. On a successful result it patches the data with cached config and the amount, posts
 * it to orderInfoLiveData and sends OrderCreatedEvent. On a failed result it posts (status,
 * message) to resultCodeLiveData. Every path, including a thrown exception, calls
 * reportLongDefaults with the elapsed seconds.
 */
package app.live.upload

import com.normetra.app.live.lib_commons.model.pay.EventScene
import com.normetra.app.live.lib_commons.services.pay.model.Product
import app.call.state.OrderCreatedEvent
import app.chat.compose.ChatUtils
import app.config2.AppSettings
import app.data.UserSession
import app.diagnostics.LogConfig2
import app.events4.EventReporter
import app.events4.reportLongDefaults
import app.events5.EventBus
import app.live.api.UploadCheckService
import app.live.room3.LivePipView
import app.network3.RemoteServiceFactory
import app.deal.DealManager
import app.upload2.SafetyChecker
import app.util3.AppUtils
import app.util3.Logger2
import app.upload2.StatusViewUtils
import panel.PanelListener
import java.util.concurrent.CancellationException

/**
 * Single-product payment.
 *
 * Creates an order by calling the payment service and dispatches the result.
 *
 *   1. Fetches device-safety flags and assembles the order request.
 *   2. Calls the payment service; on success, publishes the resulting order and
 *      posts [OrderCreatedEvent]; on failure, posts the status with the server message
 *      or a localized fallback message.
 *   3. Reports analytics for the success, failure and error paths.
 */
@Suppress("unused")
suspend fun orderPayment(
    eventScene: EventScene,
    deviceId: String?,
    productId: String,
    productName: String,
    payType: String,
    viewModel: PayViewModel,
    backendSceneId: String?,
    clientSessionId: String,
    clientTimeMs: Int,
    productCount: Int,
    eventAmountMicros: String,
    desiredReceiver: Int,
    status3: Int,
    eventPayType: String,
    productType: Int,
    eventProduct: Product,
    eventSkuPrice: String,
    clientMaxAmount: String
) {
    // Each of the three analytics branches measures its duration from this start time.
    val startTime = System.currentTimeMillis()
    // This is resolved before the try, so the catch block can use it too. It fills
    // resultCodeLiveData when the server sends no message or an exception occurs.
    val defaultErrorMsg = StatusViewUtils.getString2(com.normetra.app.live.R.string.tmm)

    try {
        // Step 1: Get session ID
        val sessionId = if (eventScene == EventScene.H5 || eventScene == EventScene.MondayAct) {
            AppUtils.unscramble("aiitvyct")
        } else {
            LogConfig2.activeId()
        }
        Logger2.log(AppUtils.unscramble("PeeilMVywdao"), AppUtils.unscramble("dygdaeqa=rpiU-tt ") + deviceId + AppUtils.unscramble(",ra=mpFoy") + sessionId + AppUtils.unscramble(",Cecadh=nllnIal") + productId)

        // Step 2: Get country code
        val country = ChatUtils.getJointService(PanelListener::class.java).title

        // Step 3: Flag set when the product name is not "gp"
        val isFirstCharge = productName != "gp"

        // Step 4: Collect device context
        val dealManager = DealManager()
        dealManager.firstRun = isFirstCharge
        // In this pair, first is sent as isFirstRun and second as checkList.
        val fingerprint = dealManager.status

        // Step 5: Create order
        val uploadCheckService = RemoteServiceFactory.getService(
            UploadCheckService::class.java,
            true,
            true
        )
        // A null deviceId is sent as an empty userId. isSafe and isNone are sent as true on every
        // call, whatever the input.
        val result = uploadCheckService.createOrder(
            payType = payType,
            isFirstRun = fingerprint.first,
            isNight = viewModel.phoneLazy.value,
            checkList = fingerprint.second,
            isUnDebug = backendSceneId,
            abParam = UserSession.getSavedUid(),
            logId = sessionId,
            userId = deviceId ?: "",
            isSafe = true,
            isFisrt2 = SafetyChecker.hasSimCard(),
            isFirst = SafetyChecker.isRooted(),
            isA = SafetyChecker.isVpnActive(),
            focusLevel = country,
            fromFcm = clientSessionId,
            source = clientTimeMs,
            isNone = true,
            amount = eventAmountMicros,
            rechargeId = productCount,
            amountDeviant = desiredReceiver,
            from = AppSettings.currentValue,
            lordeRio = status3,
            gpPackage = productId,
            focusDeviant = eventPayType,
            eventScene = eventScene.name,
            validBox = productType
        )

        // On success, data is dereferenced with !!. If it is null, the NullPointerException lands
        // in the catch block, which reports an error and posts -1.
        if (result.isSuccess) {
            Logger2.log(AppUtils.unscramble("PeeilMVywdao"), AppUtils.unscramble("gaorssriecen ecutdnr seeoc "))
            // Apply the cached country code
            val cachedAreaCode = UserSession.getCachedConfig()
            // The country is replaced only when cached config is non-empty, and it is lowercased,
            // so "US" becomes "us". Otherwise the server's value stays.
            if (cachedAreaCode.isNotEmpty()) {
                result.data!!.country = cachedAreaCode.lowercase()
            }

            // payValue is overwritten with the caller's amount string, whatever the server
            // returned.
            result.data!!.payValue = eventAmountMicros

            // Publish the order to the ViewModel
            viewModel.orderInfoLiveData.postValue(result.data)

            // postValue hands the value to the main thread asynchronously, so observers of this
            // event may run before orderInfoLiveData dispatches.
            EventBus.post(OrderCreatedEvent())

            // Report payment success
            val duration = (System.currentTimeMillis() - startTime) / 1000f
            reportLongDefaults(
                eventName = AppUtils.unscramble("pa_ypeag"),
                paramsJson = AppUtils.unscramble("par_raeteycrce_gd_uoespa_"),
                paramsJson2 = eventScene.name,
                eventType = eventProduct.fromCache.toString(),
                deviceId = deviceId ?: "",
                orderId = result.data!!.mOderId ?: "",
                amountEvent = eventAmountMicros,
                puushDuration = AppUtils.unscramble("tcpniy_oe"),
                skuPrice = eventSkuPrice,
                showSkuPrice = eventProduct.skuPrice.toString(),
                fromEvent = eventProduct.unitSymbol + eventProduct.getOriginPayAmount(),
                retryPayInfoStr = clientMaxAmount,
                pipShow = LivePipView.isPipStarted.toString(),
                duration = duration.toString()
            )
        } else {
            Logger2.log(AppUtils.unscramble("PeeilMVywdao"), AppUtils.unscramble("gaorfn oarn tde ericelei"))
            // Order creation failed
            val duration = (System.currentTimeMillis() - startTime) / 1000f
            // The failure path tolerates null data and reports an empty order id.
            val orderIdForError = result.data?.mOderId ?: ""
            reportLongDefaults(
                eventName = AppUtils.unscramble("pa_ypeag"),
                paramsJson = AppUtils.unscramble("par_rlgadieefpoaeat__eycr_"),
                paramsJson2 = eventScene.name,
                eventType = eventProduct.fromCache.toString(),
                deviceId = deviceId ?: "",
                orderId = orderIdForError,
                msg = result.msg,
                amountEvent = eventAmountMicros,
                puushDuration = AppUtils.unscramble("tcpniy_oe"),
                skuPrice = eventSkuPrice,
                retryPayInfoStr = clientMaxAmount,
                pipShow = LivePipView.isPipStarted.toString(),
                duration = duration.toString()
            )
            // When msg is null, the pair becomes (result.status, defaultErrorMsg).
            viewModel.resultCodeLiveData.postValue(Pair(result.status, result.msg ?: defaultErrorMsg))
        }
    } catch (e: Exception) {
        Logger2.log(AppUtils.unscramble("PeeilMVywdao"), AppUtils.unscramble("gaoretee  ieirotdp xnereonc cn") + e)
        // Exception during order creation
        val duration = (System.currentTimeMillis() - startTime) / 1000f
        // The exception report has no orderId or showSkuPrice because no result exists yet.
        reportLongDefaults(
            eventName = AppUtils.unscramble("pa_ypeag"),
            paramsJson = AppUtils.unscramble("par_rlgadieefpoaeat__eycr_"),
            paramsJson2 = eventScene.name,
            eventType = eventProduct.fromCache.toString(),
            deviceId = deviceId ?: "",
            msg = e.message.toString(),
            amountEvent = eventAmountMicros,
            puushDuration = AppUtils.unscramble("tcpniy_oe"),
            skuPrice = eventSkuPrice,
            retryPayInfoStr = clientMaxAmount,
            pipShow = LivePipView.isPipStarted.toString(),
            duration = duration.toString()
        )

        // Update UI unless cancelled
        if (e !is CancellationException) {
            // On the JVM, kotlinx coroutine cancellation throws this same CancellationException
            // type. A cancelled call is therefore still reported above but posts nothing, and -1
            // marks only the other exceptions.
            viewModel.resultCodeLiveData.postValue(Pair(-1, defaultErrorMsg))
        }
    }
}
