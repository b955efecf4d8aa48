/*
 * Hosts a live room screen built from fragments and view controllers over rootView. initPresenter
 * stops any running player and creates viewModel2. onInitViews adds a LiveRoomFragment, and
 * onBeforeSetup builds the preview, beauty, call, party, gift and screen-record pieces. LiveData
 * observers and main-thread EventBus subscriptions then react to error codes, config changes, room
 * commands and rank signals. LiveCounter.counter and Analytics state are set on entry and reset in
 * releaseResources.
 */
package app.live.call.video

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.events5.Subscribe as BindEventBus
import app.live.audit2.LiveRoomController as AuditLiveRoomController
import beauty.FaceBeautyEvent
import app.chat.compose.ChatUtils
import com.normetra.app.live.R
import com.normetra.app.live.live.base_comm.BaseRoomParams
import com.normetra.app.live.msg.nimsdk.customcmd.RejectCallEnableGuideCmd
import com.normetra.lib.ralratia.RalraTia
import app.live.room4.CallRoomPanel
import app.live.room4.HighlightsController
import app.live.room4.LiveCallController
import app.live.room4.LocalPreviewController
import app.live.room4.PartyMicFragment
import app.live.room4.PkRoomController
import app.live.room4.PrivateCallController
import app.live.room4.ScreenRecordController
import app.data.UserSession
import diagnostics.Bridge
import app.live.event.LiveRoomInfo2
import app.live.event.RoomCmdEvent
import org.greenrobot.eventbus.Subscribe
import app.text.MessageBuilder
import app.live.gift2.LiveGiftPanel
import app.live.gift2.LiveRoomController
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.live.ui5.LiveRoomFragment
import app.monitor.Analytics
import app.monitor.ListenerRegistry
import navigation.BackPressHandler
import command.CmdEvent
import command.CmdType
import org.greenrobot.eventbus.ThreadMode
import app.live.room3.LiveRoomPanel
import app.live.ui5.PartyRoomFragment
import permission.FeatureChecker
import permission.FeatureChecker.PermissionCallback
import app.live.control.PlayerControl
import app.live.model4.ConsumeRankResult
import app.live.support.ReportScheduler
import app.live.room6.BaseLiveRoomActivity
import scene.SceneReporter
import scope.LifecycleScopes
import state.LiveCounter
import app.storage.FragmentUtils
import app.storage.KvStore
import app.support.CommonHelpers
import Hashing.ListAppender
import app.ui2.ViewHelper
import util.AppUtils
import app.util3.Logger2 as Logger
import app.util3.ToastUtils
import video.VideoEncoderConfigs
import app.live.config.RoomViewModel

/**
 * 直播间 Activity
 */

@BindEventBus
class RoomActivity : BaseLiveRoomActivity(), PermissionCallback {

    /**
     * Assigned in onInitViews and made visible again by the 8198 room event, so that event must
     * not arrive before onInitViews.
     */
    lateinit var roomFragment: LiveRoomFragment

    /**
     * Created in onBeforeSetup and added into the R.id.ion container with the same room params key
     * used for roomFragment.
     */
    lateinit var memberFragment: PartyRoomFragment

    /**
     * The LiveCallController built in onBeforeSetup. applyLayout reads it, so applyLayout must not
     * run before onBeforeSetup.
     */
    lateinit var inputPanel: LiveCallController

    /**
     * Set from R.id.l17 in onBeforeSetup and used as the parent for rtcPanel and bottomPanel.
     */
    lateinit var container: ViewGroup

    /**
     * Obtained through ViewModelProvider(this), so it is scoped to this activity. It is separate
     * from the inherited viewModel used by onConsumeCoinsRankSignal.
     */
    lateinit var viewModel2: RoomViewModel

    /**
     * Non-null only when beauty is enabled and the user is the anchor, so every use goes through a
     * safe call.
     */
    var bottomPanel: CallRoomPanel? = null

    /**
     * Non-null only for the anchor; the 8193 event updates its pageName through a safe call.
     */
    var rtcPanel: LocalPreviewController? = null

    /**
     * Created only when CommonHelpers.hasJointService() is true; onActivityResult forwards results
     * to it when present.
     */
    var activityResultHelper: ScreenRecordController? = null

    companion object {
        @JvmField
        val TAG = AppUtils.unscramble("d-q") + "T11PqY0gcL23gR47"
    }

    override fun initPresenter() {
        // Reset on entry; the 8198 room event sets it to 1 and releaseResources sets it back to 0.
        LiveCounter.counter = 0

        // The service locator may return null when no player is registered, and then nothing is
        // stopped.
        val controller = RalraTia.ServiceLocator.getService(PlayerControl::class.java)
        if (controller != null) {
            AppUtils.unscramble("ivl_isne")
            controller.stop()
        }
        val beautyEnabled = VideoEncoderConfigs.isBeautyEnabled()
        val msg = AppUtils.unscramble("leEeey1abBltviua=n") + beautyEnabled
        Logger.log(TAG, msg)
        // Must be assigned here because onInitListeners observes its LiveData afterwards.
        viewModel2 = ViewModelProvider(this).get(RoomViewModel::class.java)
        Analytics.accountId = UserSession.getSavedUid()
    }

    override fun getLayoutId(): Int {
        return R.layout.j1b
    }

    override fun onInitViews() {
        super.onInitViews()

        // 注册返回键处理回调
        onBackPressedDispatcher.addCallback(this, BackPressHandler(this))

        // 初始化房间 Fragment
        val params: BaseRoomParams? = roomParams
        val fragment = LiveRoomFragment()
        val bundle = Bundle()
        // With null params the fragment still receives an empty Bundle rather than null arguments.
        if (params != null) {
            bundle.putParcelable(AppUtils.unscramble("rdoato_am"), params)
        }
        fragment.arguments = bundle
        roomFragment = fragment
        FragmentUtils.addFragment(supportFragmentManager, R.id.ioc, roomFragment)
    }

    override fun onInitListeners() {
        super.onInitListeners()

        // Observed with this activity as lifecycle owner, so callbacks arrive only while it is
        // active and are dropped on destroy. Code 40 logs and finishes, code 30 only logs, and any
        // other value is ignored.
        viewModel2.errorCode.observe(this) { errorCode ->
            when (errorCode) {
                40 -> {
                    Logger.e(TAG, AppUtils.unscramble("sletoeppxn tevico i"))
                    finish()
                }

                30 -> {
                    Logger.e(TAG, AppUtils.unscramble("slfdiipa e elovt"))
                }
            }
        }

        // Every emission removes the current fragment regardless of the emitted configs value.
        viewModel2.configs.observe(this) {
            removeCurrentFragment()
        }
    }

    override fun releaseResources() {
        super.releaseResources()
        ReportScheduler.stop()
        Logger.log(TAG, AppUtils.unscramble("dl,ss-siheiuehqnrPfe rae"))
        // Each lookup may find nothing, in which case that engine release is skipped. The counter
        // and Analytics state are reset afterwards either way.
        val registry = ListenerRegistry.instance
        (registry.findByClass(PkRoomController::class.java) as PkRoomController?)?.releaseEngine()
        (registry.findByClass(PartyMicFragment::class.java) as PartyMicFragment?)?.releaseEngine()
        LiveCounter.counter = 0
        Analytics.resetState()
    }

    override fun showPermissionToast(code: Int, perms: MutableList<String>) {
        // Codes 5006 and 5003 show the same string resource, and any unlisted code shows no toast.
        when (code) {
            5001 -> {
                ToastUtils.showLong(getString(R.string.saw))
            }

            5006 -> {
                ToastUtils.showLong(getString(R.string.sag))
            }

            5003 -> {
                ToastUtils.showLong(getString(R.string.sag))
            }

            5004 -> {
                ToastUtils.showLong(getString(R.string.sap))
            }

            else -> {}
        }
    }

    override fun applyLayout(isPinned: Boolean, isBackground: Boolean) {
        // Both flags are ignored; every call shows the leave dialog.
        inputPanel.showLeaveDialog()
    }

    override fun onBeforeSetup() {
        container = rootView.findViewById(R.id.l17)
        val app = UserSession.isAnchor()
        // Only the anchor gets a local preview. Both panels below use the same container and the
        // same unscrambled scene name.
        if (app) {
            rtcPanel = LocalPreviewController(container, this, AppUtils.unscramble("bee_fvierlo"))
            rtcPanel?.attach()
        }
        val isEnabled = VideoEncoderConfigs.isBeautyEnabled()
        Logger.d(TAG, MessageBuilder.build("poian2RvtlheEulaousy =emebB", StringBuilder(), isEnabled))
        // The beauty panel needs both conditions; for example, an anchor with beauty disabled gets
        // rtcPanel but no bottomPanel.
        if (isEnabled && UserSession.isAnchor()) {
            bottomPanel = CallRoomPanel(container, this, AppUtils.unscramble("bee_fvierlo"), 8)
            bottomPanel?.attach()
        }
        // The controllers constructed here and at 205, 206 and 215 are not kept in fields of this
        // class.
        LiveRoomController(rootView, this)
        (LiveCallController(rootView, this)).let {
            it.endReason = AppUtils.unscramble("")
            inputPanel = it
        }
        PrivateCallController(rootView, this)
        LiveRoomPanel(rootView, this)
        val params = roomParams
        val fragment = PartyRoomFragment()
        val bundle = Bundle()
        // Unlike onInitViews, params is put even when null.
        bundle.putParcelable(AppUtils.unscramble("rdoato_am"), params)
        fragment.arguments = bundle
        memberFragment = fragment
        FragmentUtils.addFragment(supportFragmentManager, R.id.ion, memberFragment)

        HighlightsController(rootView, this, true)
        // sheet is an inherited property and is set to the gift panel.
        this.sheet = LiveGiftPanel(rootView, this)
        if (CommonHelpers.hasJointService())
            activityResultHelper = ScreenRecordController(rootView, this)
    }

    fun onRoomCodeChanged(roomCode: Int) {
        Logger.d(TAG, ListAppender.append("oieealdontiaRnne D", StringBuilder(), roomCode))
    }

    fun onMicStateChanged(micState: Int) {
    }

    fun onSeatListUpdated(status: Int, list: ArrayList<*>) {
    }

    override fun setTopBarVisibility(visibility: Int) {
        super.setTopBarVisibility(visibility)
    }

    fun hideOverlayViews() {
        rootView.findViewById<View>(R.id.inu)?.let { ViewHelper.hide(it) }
        rootView.findViewById<View>(R.id.ilo)?.let { ViewHelper.hide(it) }
    }

    fun updateSeatStatus(status: Int, subStatus: Int) {
        // Both values are stored in KvStore under separate keys, then status alone drives the
        // status bar height.
        KvStore.instance.putValue(status, AppUtils.unscramble("ke__eeoectsmlpory_ty"))
        KvStore.instance.putValue(
            subStatus,
            AppUtils.unscramble("ke___eeoeytoertldcpmmyso_")
        )
        applyStatusBarHeight(status)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun cmdEvent(cmdEvent: CmdEvent) {
        // Both the command code and the payload type must match before the tip dialog is shown.
        if (cmdEvent.code == CmdType.RejectCallEnableGuide.type && cmdEvent.payload is RejectCallEnableGuideCmd) {
            val controller = ChatUtils.getJointService(AuditLiveRoomController::class.java)
            controller.showLiveTipDialog(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        activityResultHelper?.onActivityResult(requestCode, resultCode, data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConsumeCoinsRankSignal(result: ConsumeRankResult) {
        Logger.d(TAG, AppUtils.unscramble("osoagslniklausnnmnioS=ngRC anCie") + result)
        // Ranks are applied only when the result belongs to the current room name. The inherited
        // viewModel is force-unwrapped, so it must be non-null here.
        if (result.liveId == viewModel!!.getRoomName()) {
            viewModel!!.rankList.update(result.consumeRankUsers)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFaceBeauty(cmdEvent: FaceBeautyEvent) {
        throw NullPointerException()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The base handler runs first, then FeatureChecker gets the same result with this activity
        // as its PermissionCallback.
        FeatureChecker.handlePermissionResult(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()
        Bridge.instance.reportResume()
        // Overlay views are hidden on resume only when LifecycleScopes reports the app as not
        // inactive.
        if (!LifecycleScopes.isInactive()) {
            hideOverlayViews()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(cmdEvent: RoomCmdEvent) {
        val result = cmdEvent.payload
        when (cmdEvent.code) {
            // Code 8198: the scene report runs in GlobalScope only for logged-in users, so it is
            // not cancelled with the activity. The rest runs synchronously on the main thread and
            // marks the counter as 1.
            8198 -> {
                val scenes = AppUtils.unscramble("eytdensbtr_ra_")
                if (UserSession.isLoggedIn())
                    GlobalScope.launch { SceneReporter.report(scenes) }
                removeCurrentFragment()
                hideOverlayViews()
                roomFragment.setRootVisible(true)
                LiveCounter.counter = 1
                Logger.log(TAG, AppUtils.unscramble("heavlrasetdiLnetR"))
            }

            8193 -> {
                // Code 8193: roomType 0, 1 and 2 map to the same status, and any other value falls
                // back to 0. For example, roomType 7 with modeType 3 calls updateSeatStatus(0, 3).
                viewModel2.enabled.value = false

                (result as? LiveRoomInfo2)?.let {
                    when (it.roomType) {
                        0 -> {
                            updateSeatStatus(0, it.modeType)
                        }

                        1 -> {
                            updateSeatStatus(1, it.modeType)
                        }

                        2 -> {
                            updateSeatStatus(2, it.modeType)
                        }

                        else -> {
                            updateSeatStatus(0, it.modeType)
                        }
                    }
                }

                bottomPanel?.let {
                    it.callScene = AppUtils.unscramble("ivl_isne")
                }
                rtcPanel?.pageName = AppUtils.unscramble("ivl_isne")
            }

            8206 -> {
                // Code 8206: the payload must be a Boolean or the cast throws. true hides R.id.i69
                // and false shows it.
                val isShowing = result as Boolean
                rootView.findViewById<View>(R.id.i69)?.let {
                    it.visibility = if (isShowing) View.GONE else View.VISIBLE
                }
            }
            else -> {}
        }
    }

}
