/*
 * Sets up a call screen: it reads the call parameters from the launching intent, sets window flags
 * so the call can show over the lock screen, and asks for the permissions that the call type
 * needs. initConfig runs parseIntent before the base setup, so the fields are filled before that
 * setup runs; if the call id is missing, it logs an event and the activity finishes.
 * onInitListeners registers an online-status observer, and releaseResources removes it, clears the
 * in-call state, posts a CallEndEvent and notifies each LiveState listener. Permission results
 * pass through FeatureChecker to this activity as the callback, and logout events are passed to
 * subclasses through onLogout.
 */
package app.call3

import android.view.View
import android.view.WindowManager
import app.analytics2.EventBuilder
import app.base.BaseActivity
import app.base.LayoutDirDialog
import app.torraren.reward.FeatureFlags
import app.torraren.reward.PayLauncher
import app.call.state.CallEndEvent
import app.call.state.LogoutEvent
import app.config2.CallScene
import app.config2.CallMediaType.AUDIO
import app.config2.CallMediaType.VIDEO
import app.data.CoinSync
import app.diagnostics.CallStateHolder
import app.events5.Subscribe as BindEventBus
import app.events5.EventBus
import app.feature.FeatureChecker
import app.live.notify3.LoginStateObserver
import app.live.report.DeviceInfoReporter
import app.log.Reporter
import app.log.Logs
import app.sound.LiveState
import app.strategy.AutoCallStrategy
import app.strategy.CallStrategy
import app.strategy.DefaultCallStrategy
import app.upload2.SystemCallHandler
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.SocialGate
import com.normetra.app.live.R
import com.normetra.app.live.internal.dialog.CleanupOnDismissListener
import com.normetra.app.live.internal.dialog.PermissionDialogs
import com.normetra.app.live.lib_commons.model.CallExtraInfo
import com.normetra.app.live.lib_commons.model.Transfer
import com.netease.nim.base.common.NimHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Abstract base; each subclass must implement onLogout, which runs on the main thread when a
 * LogoutEvent arrives.
 */
@BindEventBus
abstract class BaseCallActivity2 : BaseActivity(), FeatureChecker.PermissionCallback {
    var callFrom: Int? = null
    @JvmField var callId: String? = null
    @JvmField var userId = ""
    var sessionKey = ""
    var callSource = 0
    var autoAnswer = false
    @JvmField var callStrategy: CallStrategy? = null
    @JvmField var muteOnStart = false
    var videoEnabled = false
    /**
     * Starts as VIDEO and is replaced in parseIntent by the type in callExtraInfo.
     */
    protected var callType = VIDEO
    @JvmField var timeoutSeconds = 0
    @JvmField var callRoomName: String? = null
    /**
     * Stays -1 when the intent has no start-time extra, because -1 is also the default passed to
     * getLongExtra.
     */
    var startTime4: Long = -1
    var roomMode = -1
    /**
     * Built from the initial VIDEO callType; parseIntent replaces it with the intent's parcelable,
     * or a new VIDEO instance when that extra is absent.
     */
    @JvmField var callExtraInfo = CallExtraInfo(callType)
    /**
     * Holds the permission dialog currently shown, so showPermissionDialog can avoid opening a
     * second one and can dismiss this one once everything is granted.
     */
    @JvmField
    var permissionDialog: LayoutDirDialog? = null

    private val onlineStatusObserver = LoginStateObserver {

    }

    override fun getBackgroundRes() = R.drawable.h0_

    /**
     * Records the current time in SystemCallHandler.lastCheckTime and turns FeatureFlags.enabled
     * off when the presenter is set up.
     */
    override fun initPresenter() {
        SystemCallHandler.lastCheckTime = System.currentTimeMillis()
        FeatureFlags.enabled = false
    }

    override fun onInitData() {
        // do nothing
    }

    override fun onInitViews() {
        // 设置 Flag - 保持屏幕常亮、锁屏上显示、点亮屏幕、解除锁屏
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        )

        // When the SocialGate feature is off, FLAG_SECURE also keeps the window out of screenshots
        // and non-secure displays.
        if (!SocialGate.isFeatureEnabled()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        // 显示权限对话框
        showPermissionDialog()

        // The callback is tied to this activity's lifecycle, so it is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(true))
    }

    /**
     * The intent must be parsed first, so the fields are already set when super.initConfig runs.
     */
    override fun initConfig(contentView: View) {
        parseIntent()
        super.initConfig(contentView)
    }

    /**
     * Open so subclasses can read more extras; an override that skips the super call loses the
     * call-id check and the choice of strategy.
     */
    protected open fun parseIntent() {
        callFrom = intent.getIntExtra(EXTRA_CALL_FROM, 0)
        callId = intent.getStringExtra(EXTRA_CALL_ID)
        userId = intent.getStringExtra(EXTRA_USER_ID) ?: AppUtils.unscramble("")
        sessionKey = intent.getStringExtra(EXTRA_SESSION_KEY) ?: AppUtils.unscramble("")
        callSource = intent.getIntExtra(EXTRA_CALL_SOURCE, 0)
        autoAnswer = intent.getBooleanExtra(EXTRA_AUTO_ANSWER, false)
        roomMode = intent.getIntExtra(EXTRA_ROOM_MODE, -1)
        intent.getIntExtra(EXTRA_CALL_SCENE, -1)
        callExtraInfo = intent.getParcelableExtra<CallExtraInfo?>(EXTRA_CALL_EXTRA_INFO)
            ?: CallExtraInfo(VIDEO)

        // A null or empty call id sends the event and finishes the activity, then returns early,
        // so callType, callStrategy and the later fields keep their defaults.
        if (callId.isNullOrEmpty()) {
            val event = EventBuilder(AppUtils.unscramble("tt_ugdl__enirausli"))
            event.putParam(AppUtils.unscramble("ci_dath"), userId)
            event.putParam(AppUtils.unscramble("ctdali_a_gl"), callExtraInfo.callTagId)
            Logs.Defaults.flush(event, false, 3)
            finish()
            return
        }
        intent.getParcelableExtra<Transfer?>(EXTRA_TRANSFER_INFO)

        callType = callExtraInfo.callType
        val scene = callExtraInfo.callScene
        // The AutoCall scene gets AutoCallStrategy; every other scene, including an unset one,
        // gets DefaultCallStrategy.
        callStrategy = when (scene) {
            CallScene.AutoCall -> AutoCallStrategy()
            else -> DefaultCallStrategy()
        }

        muteOnStart = intent.getBooleanExtra(EXTRA_MUTE_ON_START, false)
        videoEnabled = intent.getBooleanExtra(EXTRA_VIDEO_ENABLED, false)
        // With no timeout extra, the call uses a 30-second timeout.
        timeoutSeconds = intent.getIntExtra(EXTRA_TIMEOUT, 30)
        callRoomName = intent.getStringExtra(EXTRA_ROOM_NAME)
        startTime4 = intent.getLongExtra(EXTRA_START_TIME, -1)
    }

    override fun isImmersive(): Boolean {
        return false
    }

    /**
     * Undoes the setup from onInitListeners: passing false to observeOnlineStatus unregisters the
     * same observer instance that was registered with true.
     */
    override fun releaseResources() {
        super.releaseResources()
        NimHelper.authServiceObserver()?.observeOnlineStatus(onlineStatusObserver, false)
        // Marks the call as no longer in progress; a null callTagId is replaced with a fallback
        // string.
        CallStateHolder.getInstance()
            .setInCall(AppUtils.unscramble("Cotleas_yolDrn"), callExtraInfo.callTagId ?: AppUtils.unscramble(""), false)
        callExtraInfo.callRebateMinute
        EventBus.post(CallEndEvent())
        // Cancels any pending coin sync when the call resources are released.
        CoinSync.CoinSyncActions.cancelSync()
        LiveState.listeners.forEach {
            it.onEvent()
        }
    }

    override fun onInitListeners() {
        NimHelper.authServiceObserver()?.observeOnlineStatus(onlineStatusObserver, true)
    }

    /**
     * Only results for PERMISSION_REQUEST_CODE are reported; if a special permission is still
     * missing afterwards, the dialog is shown again.
     */
    override fun onPermissionGranted(requestCode: Int, perms: MutableList<String>) {
        Logger2.log(AppUtils.unscramble("CVvltaiAytlciA"), AppUtils.unscramble("dPssense-inenoDmqdroii"))
        if (PERMISSION_REQUEST_CODE == requestCode) {
            DeviceInfoReporter.reportWithDetail(AppUtils.unscramble("IlnalC"), AppUtils.unscramble("Ddeien"))
            if (PermissionDialogs.needsSpecialPermission()) {
                showPermissionDialog()
            }
        }
    }

    override fun onPermissionDenied(
        requestCode: Int,
        perms: ArrayList<String?>
    ) {
        // A denial is only logged and reported here; the dialog is not reopened until onRestart
        // finds a special permission still needed.
        Logger2.log(AppUtils.unscramble("CVvltaiAytlciA"), AppUtils.unscramble("dPsstoiGdrnqsnmeoenia-r"))
        if (PERMISSION_REQUEST_CODE == requestCode) {
            DeviceInfoReporter.reportWithDetail(AppUtils.unscramble("IlnalC"), AppUtils.unscramble("Getdanr"))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger2.log(AppUtils.unscramble("CVvltaiAytlciA"), AppUtils.unscramble("dolrl tsyaec"))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: LogoutEvent?) {
        onLogout()
    }

    protected abstract fun onLogout()

    /**
     * Results go to FeatureChecker with this activity as the PermissionCallback, which is how
     * onPermissionGranted and onPermissionDenied are reached.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Logger2.log(
            AppUtils.unscramble("CVvltaiAytlciA"),
            AppUtils.unscramble("dRsmospssntsR squiernqslieie-rmeuote=oPsin") + permissions.contentToString()
        )
        FeatureChecker.dispatchPermissionResult(requestCode, permissions, grantResults, this);
    }

    private fun showPermissionDialog() {
        // An AUDIO call requests one permission; any other call type requests that permission and
        // one more.
        val permissions = if (callType == AUDIO) {
            arrayOf(AppUtils.unscramble("airiE_Odi.DnpoRdmCIsA.OeDRnUosr"))
        } else {
            arrayOf(
                AppUtils.unscramble("airiE_Odi.DnpoRdmCIsA.OeDRnUosr"),
                AppUtils.unscramble("airiAn.sCdenAmMd.pRosEoir")
            )
        }
        // 检查权限是否已经授予
        if (!PermissionDialogs.hasAllPermissions(permissions)) {
            // 检查是否已经显示权限请求界面
            if (permissionDialog != null && permissionDialog!!.isShowing) {
                // Returns early if a dialog is already showing, so repeated calls from onRestart
                // or from the grant callback never stack dialogs.
                return
            }

            // 显示动态权限请求界面
            permissionDialog = PermissionDialogs.showPermissionRequestDialog(
                this,
                permissions,
                PERMISSION_REQUEST_CODE, AppUtils.unscramble("call"), 1 shl 3
            )
            // The cancel and dismiss listeners are attached after creation and only when the
            // dialog is not null.
            permissionDialog?.setOnCancelListener(CancelListener())
            permissionDialog?.setOnDismissListener(CleanupOnDismissListener(this, 3))
            DeviceInfoReporter.reportOrigin(AppUtils.unscramble("IlnalC"))
        } else {
            // Once every permission is granted, any dialog left from an earlier request is closed.
            if (permissionDialog != null) {
                permissionDialog!!.dismiss()
            }
        }
    }

    /**
     * Checks again when the user comes back, for example after granting permissions in system
     * settings.
     */
    override fun onRestart() {
        super.onRestart()
        // 再次检查是否需要特殊权限
        if (PermissionDialogs.needsSpecialPermission()) {
            showPermissionDialog()
        }
    }

    /**
     * Clears the payment in-progress flag on every resume.
     */
    override fun onResume() {
        super.onResume()
        // 重置支付状态
        PayLauncher.inProgress.set(false)
    }

    /**
     * The intent keys are computed once, when the class is initialised; they are protected so
     * subclasses can use the same keys.
     */
    companion object {
        protected val EXTRA_CALL_ID: String =  AppUtils.unscramble("KA_YEETTDI_GUR")
        protected val EXTRA_USER_ID: String = AppUtils.unscramble("KHLYNEECDI_N_A")
        protected val EXTRA_SESSION_KEY: String = AppUtils.unscramble("KGTEREON_A_AKYO")

        protected val EXTRA_ROOM_NAME: String = AppUtils.unscramble("KAR_FCM_LOYLE")
        protected val EXTRA_START_TIME: String = AppUtils.unscramble("KETLEQCIRAESM__T_YELU")
        protected val EXTRA_TRANSFER_INFO: String = AppUtils.unscramble("KAreCaE_rt_fsYLnL")
        protected val EXTRA_VIDEO_ENABLED: String = AppUtils.unscramble("KSU_OIHNEGY_E")
        protected val EXTRA_MUTE_ON_START: String = AppUtils.unscramble("KSOEIN_GCI_NIYM")
        protected val EXTRA_TIMEOUT: String = AppUtils.unscramble("KA_YREET")
        protected val EXTRA_CALL_EXTRA_INFO: String = AppUtils.unscramble("KAXIY___TOEEALLRFCN")
        protected val EXTRA_CALL_FROM: String = AppUtils.unscramble("KI__NDWEYGCAT_SOEDLIOA")
        protected val EXTRA_CALL_SOURCE: String = AppUtils.unscramble("KIENS_GLYA")
        protected val EXTRA_AUTO_ANSWER: String = AppUtils.unscramble("OETIANSTSUL_N")
        protected val EXTRA_CALL_SCENE: String = AppUtils.unscramble("KEERCR_YTSEY")

        protected val EXTRA_ROOM_MODE: String = AppUtils.unscramble("KAO_CCE_LDYLE")
        /**
         * Links the dialog's request to the checks in onPermissionGranted and onPermissionDenied;
         * results with any other code are only logged.
         */
        private const val PERMISSION_REQUEST_CODE = 1366
    }
}
