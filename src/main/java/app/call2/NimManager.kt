/*
 * Holds call-related state shared across the app: a main-thread Handler, the per-channel map of
 * incoming-call jobs, and readiness flags. reportEvent passes a null scene to sendEvent, which may
 * update CallStateHolder before building and flushing an event. initUiKit configures the NIM UI
 * kit once per process, guarded by uiKitReady. runWhenSdkReady and awaitSdkReady wrap
 * NimSdkInitGate for callback and suspending callers. startSdkAndReport waits 6 s; if no
 * picture-in-picture activity exists by then, it reports and hands off to checkAndInit, which may
 * start a call from the background.
 */
package app.call2

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import app.analytics2.EventBuilder
import app.config2.CallScene
import app.diagnostics.BackgroundCallStarter
import app.diagnostics.CallStateHolder
import V2.ErrorDispatcher
import app.im.push.PushContentProvider
import app.im.push.RecentContactCustomization
import app.log.Reporter
import app.log.Logs
import trackparams.StringParam
import app.util3.ActivityStack
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.DatingApplication
import com.normetra.app.live.R
import com.normetra.app.live.tracking.EventParams
import com.normetra.app.live.internal.dialog.PermissionDialogs
import com.netease.nim.base.common.NimSdkInitGate
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.UIKitOptions
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
object NimManager {

    /**
     * Bound to the main looper, so anything posted through it runs on the main thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Keyed by channel id and filled by CallEventHandler. A newer job for a channel replaces and
     * cancels the older one.
     */
    val callJobs = HashMap<String, Job>()

    @JvmField
    @Volatile
    var sdkReady = false

    /**
     * Set to true after the first initUiKit call, so later calls only log.
     */
    @Volatile
    var uiKitReady = false
    var pendingJob: Job? = null

    @JvmStatic
    fun reportEvent(
        source: String,
        channelId: String?,
        tagId: String?,
        onlyCheckCall: Boolean
    ) {
        sendEvent(source, channelId, tagId, null, onlyCheckCall)
    }

    fun sendEvent(
        source: String,
        channelId: String?,
        tagId: String?,
        scene: CallScene?,
        onlyCheckCall: Boolean
    ) {
        // CallStateHolder changes only when onlyCheckCall is true. A null scene falls back to a
        // fixed decoded name.
        if (onlyCheckCall) {
            CallStateHolder.instance.setInCall(
                scene?.sceneName ?: AppUtils.decode("CstyrlUisalvaacte_ltA1lrtCi"),
                tagId,
                false
            )
        }
        val event = EventBuilder(AppUtils.decode("cflulena_nl"))
        EventParams.putTwoEntries("ext0", event, source, "ci_dath", channelId)
        // When scene is null, as it always is from reportEvent, Kotlin's nullable toString() gives
        // the text "null".
        event.putParam(StringParam.put("ctdali_a_gl", event, tagId, "CclenaSel"), scene.toString())
        Logs.Defaults.flush(event, false, 3)
    }

    @JvmStatic
    fun initUiKit(context: Context, cacheDir: String) {
        val tag = AppUtils.decode("NtermcninaE")
        ErrorDispatcher.appendAndLog(StringBuilder().append(AppUtils.decode("iinUNtm iI")), uiKitReady, tag)
        if (!uiKitReady) {
            val options = UIKitOptions()
            // The kit's cache goes in a subfolder of the given cacheDir.
            options.appCacheDir = File(cacheDir, AppUtils.decode("app")).path
            options.messageLeftBackground = R.drawable.ge3
            options.messageRightBackground = R.drawable.ge7
            options.loadSticker = false
            NimUIKit.init(context, options)

            NimUIKit.setRecentCustomization(RecentContactCustomization())
            NimUIKit.setCustomPushContentProvider(PushContentProvider())
        }
        // This is set even when initialisation was skipped, so the flag stays true after the first
        // call.
        uiKitReady = true
    }

    fun runWhenSdkReady(block: () -> Unit) {
        NimSdkInitGate.INSTANCE.runWhenReady {
            // Posting to mainHandler makes the block run on the main thread, whatever thread the
            // gate calls back on.
            mainHandler.post { block() }
        }
    }

    /**
     * True only on Android 10+ when overlays cannot be drawn and no activity is in the
     * foreground. Older versions and any thrown error give false.
     */
    fun needsOverlayPermission(): Boolean {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                !Settings.canDrawOverlays(DatingApplication.instance)
                        && ActivityStack.foregroundCount == 0
            } else {
                false
            }
        } catch (t: Throwable) {
            false
        }
    }

    suspend fun awaitSdkReady(timeoutMs: Long): Boolean {
        // Fast path: an already-ready gate returns true without switching dispatcher. Otherwise
        // the result is whatever awaitReady returns within timeoutMs.
        if (NimSdkInitGate.INSTANCE.isReady()) {
            return true
        }
        // The gate's wait blocks, so it runs off the caller's dispatcher
        return withContext(
            Dispatchers.IO
        ) {
            NimSdkInitGate.INSTANCE.awaitReady(timeoutMs)
        }
    }

    @JvmStatic
    suspend fun startSdkAndReport(
        tagId: String?,
        channelId: String?,
        scene: CallScene
    ) {
        try {
            // After the 6000 ms delay, the report and the background start happen only when no
            // picture-in-picture activity exists.
            delay(6000L)
            if (ActivityStack.findPipActivity() == null) {
                Logger2.info(AppUtils.decode("NtermcninaE"), AppUtils.decode("dll_cialafc_nqihll-ukla n_i"))
                // inCall is read before checkAndInit, whose first step calls setInCall, so the
                // value captured here is the state from before that call.
                val onlyCheckCall = CallStateHolder.instance.inCall.get()
                val event = EventBuilder(AppUtils.decode("kiufll_lnlaih_nci_a"))
                event.putParam(AppUtils.decode("ci_dath"), channelId)
                event.putParam(AppUtils.decode("ctdali_a_gl"), tagId)
                event.putParam(AppUtils.decode("ext0"), scene.sceneName)
                Logs.Defaults.flush(event, false, 3)
                reportEvent(AppUtils.decode("33-"), channelId, tagId, false)
                checkAndInit(AppUtils.decode("kiufll_lnlaih_nci_a"), tagId, onlyCheckCall)
            }
            // This log runs whether or not the branch above ran.
            Logger2.info(AppUtils.decode("NtermcninaE"), AppUtils.decode("dleuaty-calvk nA lcicLihlackqocCth"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun checkAndInit(source: String, tagId: String?, onlyCheckCall: Boolean) {
        try {
            CallStateHolder.instance.setInCall(AppUtils.decode("e_terte_rmesiten"), tagId, false)
            val isBackground = ActivityStack.foregroundCount == 0
            val needsPermission = PermissionDialogs.needsSpecialPermission()
            Logger2.info(
                AppUtils.decode("NtermcninaE"),
                AppUtils.decode("tye:p") + source +
                        AppUtils.decode(",cnli :khcy altccvtClLiustAaeah") + onlyCheckCall +
                        AppUtils.decode(",ao kdc:rBsgniu") + isBackground +
                        AppUtils.decode(",aori dPsiti:ronsasmenMys") + needsPermission
            )
            // The background start needs all three conditions: the caller reported an in-call
            // state, no activity is in the foreground, and a special permission is needed. It then
            // prepares, waits 1000 ms and starts.
            if (onlyCheckCall && isBackground) {
                if (needsPermission) {
                    BackgroundCallStarter.prepare()
                    delay(1000L)
                    BackgroundCallStarter.start(source)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
