/*
 * Creates a server-side order for one purchase and publishes the outcome through PayViewModel. run
 * gathers the active device id, a title from the PanelListener service and a status pair from
 * DealManager. It sends these with the constructor values to AssetsApi.createVipOrder. It then
 * posts either the order info, or a status code and message to resultCodeLiveData. Every path,
 * including exceptions, reports an analytics event with the elapsed seconds.
 */
package app.live.upload

import app.api.ApiResult
import app.call.state.CallStateEvent
import app.chat.compose.ChatUtils
import app.config2.AppSettings
import app.data.UserSession
import app.deal.DealManager
import app.diagnostics.LogConfig2
import app.events4.EventReporter
import app.events4.reportLongDefaults
import app.events5.EventBus
import app.live.api.AssetsApi
import app.live.room3.LivePipView
import app.network3.RemoteServiceFactory
import panel.PanelListener
import app.upload2.SafetyChecker
import app.upload2.StatusViewUtils
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.pay.EventScene
import com.normetra.app.live.lib_commons.services.pay.model.Product
import com.normetra.app.live.lib_commons.services.pay.model.ServiceOrderInfo
import java.util.Locale
import java.util.concurrent.CancellationException

class OrderCreateTask(
    private val orderId: String?,
    private val payChannel: String,
    private val accountId: String,
    private val viewModel: PayViewModel,
    private val transactionId: String,
    private val extraParamOne: String,
    private val payValue: String,
    private val extraParamTwo: String,
    private val scene: EventScene,
    private val product: Product,
    private val pageSource: String,
    private val referrer: String,
) {


    /**
     * Suspends while the order request runs. Failures are caught here and turned into a result
     * code instead of being thrown, so callers only see the outcome through LiveData.
     */
    suspend fun run() {
        // Start time for costTime, which is reported in seconds: a 2500 ms round trip gives "2.5".
        val record = System.currentTimeMillis()
        // Fallback message used when the server gives no msg or when an exception occurs.
        val defaultVerifyFailedString: String = StatusViewUtils.getString2(R.string.tmm)
        //produce orderid
        try {
            val deviceId2 = LogConfig2.activeId()


            Logger2.log( AppUtils.unscramble("PeeilMVywdao") , AppUtils.unscramble("dygdaeqa=rpiU-tt ") + orderId + AppUtils.unscramble(",ra=mpFoy") + deviceId2)
            val v = ChatUtils.getJointService(
                PanelListener::class.java
            ) as PanelListener

            val title = v.title;
            // DealManager.firstRun is true for every pay channel except "gp" and is set before
            // status is read.
            val isFirstRun = payChannel != "gp"
            val deviceInfoManager = DealManager()
            deviceInfoManager.firstRun = isFirstRun
            // status is a pair whose first and second parts go to separate createVipOrder
            // arguments.
            val deviceInfo = deviceInfoManager.status
            val safeFactory = RemoteServiceFactory.getService(
                AssetsApi::class.java, true, true
            )

            // A null orderId is replaced by AppUtils.unscramble("") here and in every report
            // below.
            val result: ApiResult<ServiceOrderInfo> = safeFactory.createVipOrder(
                accountId,
                deviceInfo.first,
                viewModel.phoneLazy.value,
                deviceInfo.second,
                transactionId,
                UserSession.getSavedUid(),
                deviceId2, orderId ?: AppUtils.unscramble(""), true, SafetyChecker.hasSimCard(),
                SafetyChecker.isRooted(),
                SafetyChecker.isVpnActive(),
                title,
                extraParamOne,
                payValue,
                AppSettings.currentValue,
                extraParamTwo,
                scene.name
            )
            // On success the order info is completed locally before it is posted. If data is null
            // here, the !! throws, control lands in the catch block and -1 is posted.
            if (result.isSuccess) {
                Logger2.log( AppUtils.unscramble("PeeilMVywdao") , AppUtils.unscramble("gaidust  sercreepeoecsnvr "))
                val country: String = UserSession.getCachedConfig()
                // The cached country overrides the server value only when it is non-empty, and it
                // is lowercased with the device locale.
                if (country.isNotEmpty()) {
                    result.data!!.country = country.lowercase(Locale.getDefault())
                }
                result.data!!.payValue = payValue
                viewModel.orderInfoLiveData.postValue(result.data)
                // The CallStateEvent goes out only after the order info has been posted.
                EventBus.post(CallStateEvent())
                val pipReady = LivePipView.isPipRequested
                reportLongDefaults(
                    eventName = AppUtils.unscramble("pa_ypeag"),
                    eventType = AppUtils.unscramble("par_raeteycrce_gd_uoespa_"),
                    arjtb1 = scene.name,
                    arjt2 = product.fromCache.toString(),
                    orderId = orderId ?: AppUtils.unscramble(""),
                    mOderId = result.data!!.mOderId ?: AppUtils.unscramble(""),
                    arjt5 = payValue,

                    pageName = AppUtils.unscramble("tvep_pyi"),
                    pageSource = pageSource,
                    referrer = referrer,
                    costTime = ((System.currentTimeMillis() - record) / 1000f).toString(),
                    pipIsActive = LivePipView.isPipStarted.toString(),

                )

                // Returning here skips the resultCodeLiveData post, so on success observers see
                // only orderInfoLiveData.
                return
            } else {
                val pipReady = LivePipView.isPipRequested
                // The failure report reads mOderId with ?. because data may be null here, and it
                // adds the server msg as arjt6.
                reportLongDefaults(
                    eventName = AppUtils.unscramble("pa_ypeag"),
                    eventType = AppUtils.unscramble("par_rlgadieefpoaeat__eycr_"),
                    arjtb1 = scene.name,
                    arjt2 = product.fromCache.toString(),
                    orderId = orderId ?: AppUtils.unscramble(""),
                    mOderId = result.data?.mOderId ?: AppUtils.unscramble(""),
                    arjt6 = result.msg,
                    arjt5 = payValue,
                    pageName = AppUtils.unscramble("tvep_pyi"),
                    pageSource = pageSource,
                    referrer = referrer,
                    pipIsActive = LivePipView.isPipStarted.toString(),
                    costTime = ((System.currentTimeMillis() - record) / 1000f).toString(),
                    )
            }
            // Reached only on a non-success result: posts the server status with its msg, or with
            // the fallback string when msg is null.
            viewModel.resultCodeLiveData.postValue(
                Pair(
                    result.status,
                    if (result.msg != null) result.msg else defaultVerifyFailedString
                ))
            Logger2.log( AppUtils.unscramble("PeeilMVywdao") , AppUtils.unscramble("gaidaevelerepf iotr  nr"))
        } catch (e: Exception) {
            Logger2.log( AppUtils.unscramble("PeeilMVywdao") , AppUtils.unscramble("gaidxin rcntoeepeeeo   vertrp") + e)
            // Cancellation is not posted as an error code, but it is still logged and reported
            // below, and the exception is not rethrown.
            if (e !is CancellationException) {
                viewModel.resultCodeLiveData.postValue(
                    Pair(-1, defaultVerifyFailedString)
                )
            }

            val pipReady = LivePipView.isPipRequested
            // The exception text is appended to the literal prefix in arjt6, and no mOderId is
            // available on this path.
            reportLongDefaults(
                eventName = AppUtils.unscramble("pa_ypeag"),
                eventType = AppUtils.unscramble("par_rlgadieefpoaeat__eycr_"),
                arjtb1 = scene.name,
                arjt2 = product.fromCache.toString(),
                orderId = orderId ?: AppUtils.unscramble(""),
                arjt6 = "vrieo_d_pr" + e,
                arjt5 = payValue,
                pageName = AppUtils.unscramble("tvep_pyi"),
                pageSource = pageSource,
                referrer = referrer,

                costTime = ((System.currentTimeMillis() - record) / 1000f).toString(),
                pipIsActive = LivePipView.isPipStarted.toString(),
                )
        }
    }



}
