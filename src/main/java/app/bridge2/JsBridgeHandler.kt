/*
 * Serves web-page bridge calls for one activity. Most overrides return an ApiResult at once,
 * either with data read synchronously or after posting work to the main handler. The three upload
 * calls suspend instead: they park a String callback in pendingCallback, start a picker, and
 * resume when that callback fires, for example from the statusLiveData observer. That observer
 * clears the callback after use, so each continuation is resumed once. The picker launcher is
 * registered under a key made distinct by a shared counter, and it is unregistered when the
 * activity is destroyed.
 */
package app.bridge2

import app.chat.failure.ActionRunnable
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MutableLiveData
import requests.PdfPickRequest
import com.normetra.app.live.lib_commons.model.web.UploadStatus
import com.normetra.lib.ralratia.RalraTia
import com.normetra.lib.js_bridge.biz.model.CloseWebResponse
import com.normetra.lib.js_bridge.biz.model.DeleteAccountResponse
import com.normetra.lib.js_bridge.biz.model.GetTokenResponse
import com.normetra.lib.js_bridge.biz.model.GetUserInfoResponse
import com.normetra.lib.js_bridge.biz.model.OpenCheckoutResponse
import com.normetra.lib.js_bridge.biz.model.OpenRechargeResponse
import com.normetra.lib.js_bridge.biz.model.OpenUrlResponse
import com.normetra.lib.js_bridge.biz.model.SetNavBarResponse
import com.normetra.lib.js_bridge.biz.model.ShareResponse
import com.normetra.lib.js_bridge.biz.model.SubmitFeedbackIdResponse
import com.normetra.lib.js_bridge.biz.model.UploadImageResponse
import com.normetra.lib.js_bridge.biz.model.UploadPdfResponse
import com.normetra.lib.js_bridge.biz.model.UploadVideoResponse
import app.core.App
import app.diagnostics.AppMonitor
import app.live.dispatch.DispatchTask
import app.live.dispatch.RunnableDispatcher
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.suspendCoroutine
import app.live.audit2.LiveRoomController
import model3.ApiResult
import model3.CallRequest
import model3.ScratchBuffer
import model3.RequestInfo
import model3.ParamsWrapper
import requests.RequestPayload
import V2.ListRunnable
import app.data.UserSession
import app.dispatch4.DispatchRunnable
import app.dispatch4.ViewActionRunnable
import app.ui3.ActionDispatcher
import app.util3.Logger2
import util.StringDecoder.decode
import web.ContactRequest
import app.logging3.SessionProvider

open class JsBridgeHandler(@JvmField val activity: FragmentActivity, val onResult: (WebResponse) -> Unit) :
    SessionProvider {

    /**
     * Holds at most one waiting upload callback, and starting another upload replaces it. Whoever
     * invokes it must then clear it, because a suspendCoroutine continuation may only be resumed
     * once.
     */
    @JvmField
    var pendingCallback: ((String) -> Unit)? = null
    /**
     * Resolved through the service locator on first access and cached after that; getRalraTia
     * reads it.
     */
    val bridgeLazy = lazy {
        RalraTia.ServiceLocator.getService(LiveRoomController::class.java)
    }

    @JvmField
    val statusLiveData = MutableLiveData<UploadStatus>().apply {
        // Observed with the activity as lifecycle owner, so updates arrive on the main thread only
        // while the activity is at least started. A status without an attach URL resumes the
        // waiting caller with the fallback string.
        observe(activity) { status ->
            val tag = decode("JdlkgbrlicaCaBes")
            Logger2.log(tag, decode("ud,pigF=eaolslm") + status.msg + decode(",ul=r") + status.attach?.url)
            pendingCallback?.invoke(status.attach?.url ?: decode(""))
            // Cleared right after use so that a later status cannot resume the same continuation a
            // second time.
            pendingCallback = null
        }
    }

    /**
     * Suspends until pendingCallback receives a value and then wraps it in a 200 result. When no
     * launcher exists, it resumes at once with the fallback string.
     */
    private suspend fun uploadPdfSuspend(): ApiResult<UploadPdfResponse> {
        val url = suspendCoroutine<String> {
            val callback = ResumeCallback(it)
            pendingCallback = callback
            val mimeType = decode("acnptdafoilipp/")
            pendingCallback = callback
            // Builds the picker intent from decoded action and category strings plus the mime type
            // above; the picked result comes back through the launcher's callback.
            val intent = Intent(decode("aitanNUn.to_Eon.OdeOMiiN.DnCtdrcETP"))
            intent.addCategory(decode("aitcoPLoet.BdtrA.aEreEnN.dOynngi"))
            intent.type = mimeType
            val launcher = pickerLauncher
            if (launcher != null) {
                launcher.launch(intent)
            } else {
                // No picker available: finish with an empty result
                callback.invoke(decode(""))
                pendingCallback = null
            }
        }
        return ApiResult(200, decode(""), UploadPdfResponse(url))
    }

    /**
     * Uses the same suspension pattern as the PDF flow, but a runnable posted to the main handler
     * starts the picker. The block only stores the callback and posts, so nothing resumes until
     * the callback is invoked later.
     */
    private suspend fun uploadVideoSuspend(): ApiResult<UploadVideoResponse?> {
        val url = suspendCoroutine<String> {
            pendingCallback = ResumeWithStringAlt(it)
            App.mainHandler.post(ListRunnable(this, 4))
        }
        return ApiResult(200, decode(""), UploadVideoResponse(url))
    }

    /**
     * Follows the video flow, with a different callback class and a different posted action.
     */
    private suspend fun uploadImageSuspend(): ApiResult<UploadImageResponse?> {
        val url = suspendCoroutine<String> {
            pendingCallback = ResumeWithString(it)
            App.mainHandler.post(ActionRunnable(this, 8))
        }
        return ApiResult(200, decode(""), UploadImageResponse(url))
    }

    /**
     * Registered with an explicit key instead of a lifecycle owner, so it can be created at any
     * point but must be unregistered by hand, which the ON_DESTROY observer does. The counter
     * suffix keeps keys distinct: the first handler gets suffix 0 and the next one gets 1.
     */
    var pickerLauncher: ActivityResultLauncher<Intent>? = activity.activityResultRegistry.register(
        decode("kefn_dcbawupye_lh_") + uploadCounter.getAndIncrement(),
        ActivityResultContracts.StartActivityForResult(),
        @Suppress("UNCHECKED_CAST") (ActionDispatcher(this, 6) as ActivityResultCallback<ActivityResult>)
    ).also { launcher ->
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) launcher.unregister()
        })
    }

    fun getRalraTia(): LiveRoomController = bridgeLazy.value

    /**
     * The request argument is ignored here, and the same holds for handleParams and handleBody,
     * which only delegate to their suspend flows.
     */
    override suspend fun handleResult(request: PdfPickRequest): ApiResult<UploadPdfResponse> {
        return uploadPdfSuspend()
    }

    override suspend fun handleParams(request: ParamsWrapper): ApiResult<UploadVideoResponse?> {
        return uploadVideoSuspend()
    }

    override suspend fun handleBody(request: ScratchBuffer): ApiResult<UploadImageResponse?> {
        return uploadImageSuspend()
    }

    /**
     * Answers 200 before the posted task has run. getSession, sendRequest, getDeviceInfo and
     * fetchStatus follow the same post-then-answer pattern.
     */
    override fun sendCall(params: CallRequest): ApiResult<ShareResponse> {
        App.mainHandler.post(DispatchTask(5, this, params))
        return ApiResult(200, decode(""), ShareResponse())
    }

    /**
     * Answers with code 20000 and a fixed message instead of 200, and does no other work;
     * getLatest does the same.
     */
    override fun fetchConfig(): ApiResult<OpenCheckoutResponse> {
        return ApiResult(
            20000, decode("Tusdetlt r tlhiso mhefoysi ptfnibeontc.sn caeiiinmaese e ndtn eue"),
            OpenCheckoutResponse()
        )
    }

    override fun sendEvent(params: RequestPayload): ApiResult<SubmitFeedbackIdResponse> {
        // Nothing is reported when params.params is null, and a non-null value that is not a Map
        // makes the cast throw. Missing or non-string entries are read as null, and a null key
        // becomes the fallback string. The same map handed to ParamsWriter is returned in the
        // response.
        val pm = hashMapOf<String, String>()
        (params.params as Map<*, *>?)?.let { map ->
            val key = map[decode("faekbdcdeI")] as? String
            val data = map[decode("eItdenv")] as? String
            AppMonitor.reportEvent(key ?: decode(""), lambda = ParamsWriter(data, pm))
        }
        return ApiResult(200, decode(""), SubmitFeedbackIdResponse(pm))
    }

    override fun sendRequest(params: RequestInfo): ApiResult<SetNavBarResponse> {
        // All four values reach the posted task as strings; status is converted with toString.
        val pm = hashMapOf<String, String>().apply {
            set(decode("vlbesii"), params.status.toString())
            set(decode("brCauoordgknlco"), params.url)
            set(decode("tilet"), params.body)
            set(decode("tCilelorto"), params.requestId)
        }
        App.mainHandler.post(RunnableDispatcher(7, this, pm))
        return ApiResult(200, decode(""), SetNavBarResponse())
    }

    override fun getSession(): ApiResult<OpenRechargeResponse> {
        App.mainHandler.post(DispatchRunnable(this, 7))
        return ApiResult(200, decode(""), OpenRechargeResponse())
    }

    override fun getToken(): ApiResult<GetTokenResponse> {
        val k = decode("k5ehnt_y_keo")
        val d = decode("")
        // Reads the stored token synchronously, and returns the decoded default when the key is
        // absent.
        val token = UserSession.prefs.prefs.getString(k, d)
        return ApiResult(200, decode(""), GetTokenResponse(token))
    }

    override fun getUserInfo(): ApiResult<GetUserInfoResponse> {
        // Falls back to an empty map when no user info is present.
        val pm = UserSession.getUserInfo2()?.toWebData() ?: mapOf<String, String>()
        return ApiResult(200, decode(""), GetUserInfoResponse(pm))
    }

    override fun getDeviceInfo(): ApiResult<CloseWebResponse> {
        App.mainHandler.post(ViewActionRunnable(this, 6))
        return ApiResult(200, decode(""), CloseWebResponse())
    }

    override fun fetchStatus(params: ContactRequest): ApiResult<OpenUrlResponse> {
        App.mainHandler.post(OpenUrlTask(params, this))
        return ApiResult(200, decode(""), OpenUrlResponse())
    }

    override fun getLatest(): ApiResult<DeleteAccountResponse> {
        return ApiResult(
            20000, decode("Tusdetlt r tlhiso mhefoysi ptfnibeontc.sn caeiiinmaese e ndtn eue"),
            DeleteAccountResponse()
        )
    }

    companion object {
        /**
         * Shared by all instances for the life of the process, so each handler's launcher key
         * differs.
         */
        @JvmField
        val uploadCounter = AtomicInteger()
    }

}
