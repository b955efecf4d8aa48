/*
 * Base screen for a call. initConfig reads the channel, peer and call details from the launching
 * Intent, and the screen finishes when they are missing or not flagged valid. onInitViews switches
 * between the audio and video layouts by callType and requests media permissions. Permission
 * results come back through the PermissionCallback methods, which act only on request code 1366,
 * the code checkPermissions uses. finish() removes the online-status observer added in
 * onInitListeners, clears the in-call state and posts CallEndEvent.
 */
package app.call3

import android.animation.ObjectAnimator
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.base.BaseActivity
import app.base.LayoutDirDialog
import app.torraren.reward.FeatureFlags
import app.torraren.reward.PayLauncher
import app.strategy.AutoCallStrategy
import app.strategy.DefaultCallStrategy
import app.strategy.CallStrategy
import app.call.state.BalanceNotEnoughEvent
import app.call.state.CallEndEvent
import app.call.state.LevelConfigStore
import app.config2.CallMediaType
import app.config2.CallScene
import app.data.CoinSync
import app.diagnostics.CallStateHolder
import org.greenrobot.eventbus.Subscribe
import app.events5.EventBus
import app.events5.Subscribe as EventSubscriber
import app.guide.GuideSwitch
import app.live.notify3.LoginStateObserver
import app.live.report.DeviceInfoReporter
import app.pay.coins.AgoraUiController
import app.sound.LiveState
import app.camera.dispatch.TeamPkTeam
import app.support.CommonHelpers
import app.feature.FeatureChecker
import app.util3.AppUtils
import app.util3.DensityUtils
import app.util3.Logger2
import com.normetra.app.live.R
import com.normetra.app.live.internal.dialog.DismissReporter
import com.normetra.app.live.internal.dialog.PermissionDialogs
import com.normetra.app.live.lib_commons.model.CallExtraInfo
import com.normetra.app.live.lib_commons.model.Transfer
import com.netease.nim.base.common.NimHelper
import org.greenrobot.eventbus.ThreadMode

/**
 * 通话页基类
 */
@EventSubscriber
abstract class BaseCallActivity : BaseActivity(), FeatureChecker.PermissionCallback {

    /**
     * 权限对话框
     */
    var permissionDialog: LayoutDirDialog? = null

    /**
     * 当前通话类型
     */
    var callType: CallMediaType = CallMediaType.VIDEO

    /**
     * 通话场景处理器
     */
    var sceneHandler: CallStrategy? = null

    /**
     * 通话额外信息
     */
    var callExtraInfo: CallExtraInfo = CallExtraInfo(callType)

    /**
     * 频道ID
     */
    var channelId: String? = null

    /**
     * 对端用户ID
     */
    var peerId: String? = null

    /**
     * Read from the Intent in initConfig and defaults to 30 when the extra is absent. It stays 0
     * when the screen finishes early.
     */
    var timeoutSeconds: Int = 0

    /** 视频窗口容器 */
    var videoContainer: View? = null

    /** 音频窗口容器 */
    var audioView: View? = null

    /** 视频控制按钮容器 */
    var videoControls: View? = null

    /** 充值引导气泡 */
    var videoBalanceTip: TextView? = null

    /** 音频充值引导气泡 */
    var audioBalanceTip: TextView? = null

    /** 充值滑动提示箭头 */
    var slideArrow: ImageView? = null

    /**
     * Set from an Intent boolean only on initConfig's valid path; otherwise it stays false.
     */
    var isInitiator = false

    /** 通话是否有效（从Intent读取，无效则结束页面） */
    var isValid = false

    /** Agora UI控制器 */
    var agoraController: AgoraUiController? = null

    /**
     * 对端在线状态监听
     */
    @JvmField
    val onlineStatusObserver = LoginStateObserver(NoOpAction)

    /**
     * findViewById returns null for an id absent from the layout, which leaves that field null;
     * later code reaches these views only through safe calls.
     */
    override fun initPresenter() {
        audioView = findViewById(R.id.k8c)
        videoControls = findViewById(R.id.keg)
        videoContainer = findViewById(R.id.kev)
        videoBalanceTip = findViewById(R.id.jl_)
        audioBalanceTip = findViewById(R.id.j32)
        slideArrow = findViewById(R.id.kz4)
        FeatureFlags.enabled = false
    }

    /**
     * Final, so subclasses cannot change the layout that initPresenter looks up its view ids in.
     */
    final override fun getLayoutId(): Int {
        return R.layout.j0u
    }

    override fun onInitViews() {
        // Lets the call show over the lock screen, wake the display and keep it on for the whole
        // call.
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // FLAG_SECURE keeps the window out of screenshots and screen recording. It is skipped only
        // when isInterviewee() returns true.
        if (!CommonHelpers.isInterviewee()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // Runs before the layout switch, and its permission list also depends on callType.
        checkPermissions()

        // Only AUDIO shows audioView. Every other type, including the default VIDEO, shows the
        // video container and controls.
        if (callType == CallMediaType.AUDIO) {
            audioView?.setVisibility(View.VISIBLE)
            videoContainer?.setVisibility(View.GONE)
            videoControls?.setVisibility(View.GONE)
        } else {
            audioView?.setVisibility(View.GONE)
            videoContainer?.setVisibility(View.VISIBLE)
            videoControls?.setVisibility(View.VISIBLE)
        }
        // Block back press during call
        onBackPressedDispatcher.addCallback(this, BackPressBlocker(true))
    }

    override fun onInitListeners() {
        val authService =
                NimHelper.authServiceObserver()
        // The true flag registers onlineStatusObserver. finish() passes the same instance with
        // false, so the observer added here is the one removed there.
        authService?.observeOnlineStatus(onlineStatusObserver, true)
    }

    final override fun releaseResources() {
        super.releaseResources()
        // Notifies each LiveState listener on release. The !! throws if the list or any entry is
        // null.
        for (listener in LiveState.listeners!!) {
            listener!!.onEvent()
        }
    }

    final override fun onPermissionGranted(requestCode: Int, deniedPermissions: MutableList<String>) {
        // 1366 is the request code checkPermissions passes to the dialog, so results for any other
        // request are ignored.
        if (1366 == requestCode) {
            DeviceInfoReporter.reportWithDetail(AppUtils.unscramble("IlnalC"), AppUtils.unscramble("Ddeien"))
            // Asks again while a special permission is still needed. The isShowing check in
            // checkPermissions prevents a second dialog.
            if (PermissionDialogs.needsSpecialPermission()) {
                checkPermissions()
            }
        }
    }

    final override fun finish() {
        super.finish()
        NimHelper.authServiceObserver()
                ?.observeOnlineStatus(onlineStatusObserver, false)
        // Marks the call as no longer in progress (false), keyed by callTagId.
        CallStateHolder.getInstance()
                .setInCall(AppUtils.unscramble("Cotleas_yolDrn"), callExtraInfo.callTagId
                                ?: AppUtils.unscramble(""), false)
        CoinSync.CoinSyncActions.cancelSync()
        callExtraInfo.callRebateMinute
        // 发送通话结束事件
        EventBus.post(CallEndEvent())
    }

    override fun initConfig(view: View) {
        val intent = getIntent()
        channelId = intent.getStringExtra(AppUtils.unscramble("KA_YEETTDI_GUR"))
        peerId = intent.getStringExtra(AppUtils.unscramble("KHLYNEECDI_N_A"))
        intent.getStringExtra(AppUtils.unscramble("KGTEREON_A_AKYO"))

        // For example, a null or empty peerId makes isNullOrEmpty true, so finish() runs and
        // callExtraInfo keeps its VIDEO default from the field initializer.
        if (channelId.isNullOrEmpty() || peerId.isNullOrEmpty()) {
            finish()
        } else {
            // A missing extra falls back to VIDEO, and callType is then copied from whichever
            // object was chosen.
            callExtraInfo = intent.getParcelableExtra<CallExtraInfo>(AppUtils.unscramble("KAXIY___TOEEALLRFCN"))
                    ?: CallExtraInfo(CallMediaType.VIDEO)
            intent.getParcelableExtra<Transfer>(AppUtils.unscramble("KAreCaE_rt_fsYLnL"))
            callType = callExtraInfo.callType
            // Only AutoCall gets its own handler; every other scene uses DefaultCallStrategy.
            sceneHandler = when (callExtraInfo.callScene) {
                CallScene.AutoCall -> AutoCallStrategy()
                else -> DefaultCallStrategy()
            }
            // A missing validity extra reads as false and finishes the screen. isInitiator and
            // timeoutSeconds are read only when the extra is true.
            isValid = intent.getBooleanExtra(AppUtils.unscramble("KSOEIN_GCI_NIYM"), false)
            if (!isValid) {
                finish()
            } else {
                isInitiator = intent.getBooleanExtra(AppUtils.unscramble("KSU_OIHNEGY_E"), false)
                timeoutSeconds =
                        intent.getIntExtra(AppUtils.unscramble("KA_YREET"), 30)
                intent.getStringExtra(AppUtils.unscramble("KAR_FCM_LOYLE"))
                intent.getLongExtra(AppUtils.unscramble("KETLEQCIRAESM__T_YELU"), -1L)
            }
        }
        // super.initConfig runs on every path, including after finish() has been called.
        super.initConfig(view)
    }

    final override fun onPermissionDenied(requestCode: Int, rejectedPermissions: ArrayList<String?>) {
        // A denial is only reported; there is no retry, unlike the granted path.
        if (1366 == requestCode) {
            DeviceInfoReporter.reportWithDetail(AppUtils.unscramble("IlnalC"), AppUtils.unscramble("Getdanr"))
        }
    }

    /**
     * 子类的退出登录处理
     */
    abstract fun onLogout()

    /**
     * greenrobot delivers each LevelConfigStore event on the main thread, and the subclass's
     * onLogout does the handling.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: LevelConfigStore) {
        onLogout()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBalanceNotEnough(event: BalanceNotEnoughEvent) {
        // VIDEO uses the video tip and any other type uses the audio tip. If the chosen view is
        // null, nothing happens.
        val tip = if (callType == CallMediaType.VIDEO) videoBalanceTip else audioBalanceTip
        tip?.let { t ->
            t.setText(R.string.ntk)
            t.setVisibility(0)
            // Posts TeamPkTeam on the tip to run 8000 ms (8 seconds) after the tip is shown.
            t.postDelayed(TeamPkTeam(t, 5), 8000)
            // With the arrow disabled, the tip still shows but the arrow animation below is
            // skipped.
            if (GuideSwitch.isSlideArrowDisabled()) return@let
            // 滑动提示箭头：平移动画
            try {
                slideArrow?.setVisibility(0)
                // Animates the property named by the unscrambled string from minus dpToPx(68) to 0
                // over 500 ms.
                slideArrow?.let { arrow ->
                    val animator = ObjectAnimator
                            .ofFloat(
                                    arrow,
                                    AppUtils.unscramble("tlnsXtnaaori"),
                                    -DensityUtils.dpToPx(this, 68f).toFloat(), 0f
                            )

                    animator.setDuration(500L)

                    animator.start()
                }
            } catch (e: Exception) {
                // Any exception from the arrow animation is logged and not rethrown, so the tip
                // stays visible.
                Logger2.log(AppUtils.unscramble("CatysvliBtcAilea"), AppUtils.unscramble("slnen eilxcoo otprcci"))
            }
        }
    }

    final override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        // The platform handling runs first, then FeatureChecker gets the same arrays.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes this activity as the PermissionCallback for the result.
        FeatureChecker.dispatchPermissionResult(requestCode, permissions, grantResults, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger2.log(AppUtils.unscramble("CatysvliBtcAilea"), AppUtils.unscramble("dolrl tsyaec"))
    }

    final override fun onRestart() {
        super.onRestart()
        // Re-checks permissions on each restart while a special permission is still needed.
        if (PermissionDialogs.needsSpecialPermission()) {
            checkPermissions()
        }
    }

    final override fun onResume() {
        super.onResume()
        // Resets PayLauncher.inProgress every time this screen comes to the foreground.
        PayLauncher.inProgress.set(false)
    }

    /**
     * Final and empty, so subclasses cannot load data through this hook.
     */
    final override fun onInitData() {}

    fun checkPermissions() {
        // AUDIO requests one permission. Every other type requests two, and the first one is
        // shared with AUDIO.
        val permissions = if (callType == CallMediaType.AUDIO) {
            arrayOf<String>(AppUtils.unscramble("airiE_Odi.DnpoRdmCIsA.OeDRnUosr"))
        } else {
            arrayOf<String>(
                AppUtils.unscramble("airiE_Odi.DnpoRdmCIsA.OeDRnUosr"),
                AppUtils.unscramble("airiAn.sCdenAmMd.pRosEoir")
            )
        }

        if (!PermissionDialogs.hasAllPermissions(permissions)) {
            // Returns early while a dialog is already visible, so repeated checks do not stack
            // dialogs.
            if (permissionDialog?.isShowing == true) return
            permissionDialog = PermissionDialogs.showPermissionRequestDialog(
                    this,
                    permissions,
                    1366,
                    AppUtils.unscramble("call"),
                    8
            )
            // Cancel and dismiss listeners are attached to each newly shown dialog.
            permissionDialog?.setOnCancelListener(DismissCancelListener())
            permissionDialog?.setOnDismissListener(
                    DismissReporter(this, 1)
            )
            DeviceInfoReporter.reportOrigin(AppUtils.unscramble("IlnalC"))
        } else {
            // When every permission is granted, any earlier dialog is closed; the safe call does
            // nothing if none was ever shown.
            permissionDialog?.dismiss()
        }
    }

    /**
     * Passed to LoginStateObserver as an action that does nothing when invoked.
     */
    object NoOpAction : Function0<Unit> {
        override fun invoke() {}
    }
}
