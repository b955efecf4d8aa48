/*
 * Hosts a live voice or video room: it builds the room's panels when set up, watches room info,
 * and reacts to event-bus messages on the main thread. Every way out of the room goes through
 * applyLayout. Depending on whether picture-in-picture is requested and allowed, it hands the room
 * to the floating window, asks the user to confirm, or calls closeRoom, which sets isLeaving so
 * that later calls return early. A kick that arrives while CallStateHolder reports an active call
 * is parked in pendingKickMessage. It is replayed once, by onResume or by onPrivateCallingEvent,
 * whichever comes first.
 */
package app.live.call.voice

import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import app.analytics2.EventBuilder
import app.call.state.PayFinishEvent
import app.call.state.TeamPkTeam
import app.data.UserSession
import app.device.AppUtils2
import app.diagnostics.CallStateHolder
import video.VideoEncoderConfigs
import app.events5.Subscribe as BindEventBus
import app.events5.EventBus as EventBusHelper
import app.image.ImageLoader
import app.monitor.Analytics
import app.monitor.ListenerRegistry
import app.live.features.ErrorWrapper
import app.live.gift2.LiveGiftPanel
import app.live.gift2.LiveRoomController
import app.live.gift2.LiveRoomEventHandler
import app.live.model4.ConsumeRankResult
import app.live.model4.GameConfig2
import app.live.model4.KeyValue
import app.live.pipdialog.CancelCallback
import app.live.pipdialog.ConfirmCallback
import app.live.room3.LiveRoomFragment
import app.live.room3.LivePipView
import app.live.room3.LiveRoomPanel
import app.live.room3.LiveTicketHolder
import app.live.room3.PictureInPictureUtils
import app.live.room3.VoiceRoomPresenter
import app.live.room4.CallRoomPanel
import app.live.room4.LiveRoomPreviewHolder
import app.live.room4.ScreenRecordController
import app.live.room6.BaseLiveRoomActivity
import app.live.room6.RoomStateHelper
import app.live.support.DialogManager
import app.live.ui3.DialogUtils
import com.normetra.app.live.diagnostics.MessageFilter.postEvent
import app.log.Logs
import app.support.CommonHelpers
import app.ui2.ViewHelper
import app.userdata.FlagHolder
import app.util3.AppConfig
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.ToastUtils
import com.normetra.app.live.R
import com.normetra.app.live.live.base_comm.BaseRoomParams
import com.normetra.app.live.live.repository.ILiveServiceImpl
import com.normetra.app.live.msg.nimsdk.customcmd.KickOutRoomCmd
import com.normetra.app.live.msg.nimsdk.customcmd.KickOutThemePartyRoomCmd
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The methods marked with the greenrobot Subscribe annotation below all run on the main thread
 * (ThreadMode.MAIN), so they may touch views and LiveData directly.
 */
@BindEventBus
class LiveRoomActivity : BaseLiveRoomActivity() {

    /**
     * Copies the room's source and anchor tag into static Analytics fields before anything else
     * reports. A fallback is used when roomParams or the field is null.
     */
    override fun initPresenter() {
        Analytics.fromSource = roomParams?.from ?: AppUtils.unscramble("")
        Analytics.authType = roomParams?.anchorTag ?: AppUtils.unscramble("")
    }

    override fun getLayoutId(): Int {
        return R.layout.j1c
    }

    /**
     * Created at most once, by the roomInfo observer, the first time room info has gift actions
     * enabled; the null check keeps later emissions from building a second controller.
     */
    var giftPanel: LiveRoomController? = null
    /**
     * Set only when CommonHelpers.hasJointService() is true; onActivityResult forwards every
     * result through it when present.
     */
    private var voiceLinkHelper: ScreenRecordController? = null

    /**
     * Non-null only when onBeforeSetup found beauty enabled and the user is an interviewee; the
     * roomInfo observer updates its callScene only in that case.
     */
    private var titleView: CallRoomPanel? = null

    /**
     * Measures how long the room took to open since ILiveServiceImpl.lastStartTimeMillis (for
     * example, 1000 then 1750 gives dur 750 ms), logs it and reports it together with the pip
     * permission and the small-window switch.
     */
    override fun onInitViews() {
        super.onInitViews()
        // Registered with this activity as lifecycle owner and enabled from the start, so the
        // system back gesture never finishes the activity by default.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                //禁用返回键
                postEvent(4117, null)
            }
        })
        // Cleared again in every onResume, so the flag stays false while this activity is in
        // front.
        LivePipView.isRoomJoined = false
        val dur = System.currentTimeMillis() - ILiveServiceImpl.lastStartTimeMillis
        Logger2.log(AppUtils.unscramble("dmie-tq"), AppUtils.unscramble("eRnoreo=tm") + dur)
        val pipEnabled = PictureInPictureUtils.hasPipAppOp(this)
        val data = EventBuilder(AppUtils.unscramble("ancpoi_pti"))
        data.putParam(AppUtils.unscramble("scuia_tnbo"), AppUtils.unscramble("lrvmoi_oe"))
        data.putParam(AppUtils.unscramble("pseiimsnro"), pipEnabled.toString())
        data.putParam(
            AppUtils.unscramble("eenbla"),
            (RoomStateHelper.stateSource?.smallWindowSwitch ?: false).toString()
        )
        data.putParam(AppUtils.unscramble("e_ttrnarnoeuid"), dur.toString())
        data.putParam(AppUtils.unscramble("from"), "${roomParams?.from}")
        Logs.Defaults.flush(data, false, 3)
    }

    override fun onInitListeners() {
        super.onInitListeners()
        // The !! throws if viewModel is not ready by this point. The block runs on every roomInfo
        // emission while the activity is at least started.
        viewModel!!.roomInfo.observe(this) { roomInfo ->
            if (roomInfo.giftActionEnabled && giftPanel == null) {
                giftPanel = LiveRoomController(rootView, this)
            }
            // Re-set on every emission, so switching between video and voice mode updates the
            // scene. It picks from the same pair of strings onBeforeSetup uses for the panel mode.
            titleView?.callScene = if (roomInfo.isVideoMode) {
                AppUtils.unscramble("v_ypdtrioae")
            } else {
                AppUtils.unscramble("ivl_isne")
            }
        }
    }

    /**
     * Empties DialogManager's shared lists of showing dialogs and pending fragments so none
     * outlive this room. overridePendingTransition(0,0) suppresses the exit animation.
     */
    override fun releaseResources() {
        super.releaseResources()
        Logger2.debug(TAG, AppUtils.unscramble("rsaelee"))
        overridePendingTransition(0,0)
        DialogManager.showingDialogs.clear()
        DialogManager.pendingFragments.clear()
    }

    /**
     * Worked cases: pip true, allowed and supported with roomType 2 → start3 then closeRoom; the
     * same with roomType 5 → posts ErrorWrapper(4146, true) and stays open; pip true but not
     * allowed → confirm dialog; pip false → closeRoom.
     */
    override fun applyLayout(pip: Boolean, pipSupported: Boolean) {
        // isLeaving is set by closeRoom, so a second leave request (several kick events in a row,
        // for example) does nothing once teardown has begun.
        if (isLeaving) {
            Logger2.debug(TAG, AppUtils.unscramble("heiansehfb  isn"))
            return
        }
        if (pip && PictureInPictureUtils.isPipAllowed(this,roomParams?.roomType ?: 0) && pipSupported) {
            Logger2.log(TAG, AppUtils.unscramble("cRpaloE mbenoepils o") + roomParams?.roomType)
            // When roomParams is null nothing is started, but the method still returns without
            // closing.
            roomParams?.let {
                when (it.roomType) {
                    // Room type 2 keeps the pip view going through RoomStarter.start3 before the activity
                    // finishes. Every other type only posts 4146.
                    2 -> {
                        LivePipView.RoomStarter.start3()
                        closeRoom()
                    }

                    else -> {
                        EventBusHelper.post(ErrorWrapper(4146, true))
                    }
                }
            }
            return
        }
        if (pip) {
            // Dismisses any earlier dialog before the field is overwritten, so only the newest
            // confirm dialog stays on screen.
            loadingDialog?.dismiss()
            loadingDialog = DialogUtils.showConfirmDialog(
                this,
                AppResources.getAppString(R.string.nvt),
                ConfirmCallback(this),
                CancelCallback
            )
            DialogManager.showDialog(loadingDialog, null)
        } else {
            closeRoom()
        }
    }
    /**
     * findViewById runs once, on first access from onRoomEvent. If rootView or the view is missing
     * then, that null is cached for the rest of the activity's life.
     */
    private val iconViewHolder = lazy {
        rootView?.findViewById<ImageView>(R.id.idh)
    }
    private var roomModeHelper: VoiceRoomPresenter? = null
    /**
     * The VoiceRoomPresenter is built only when roomType is known and none exists yet, and is
     * attached once. The other panels are built on every call, and most of them are not kept in a
     * field.
     */
    override fun onBeforeSetup() {
        roomParams?.roomType?.let {
            if (roomModeHelper == null) {
                roomModeHelper = VoiceRoomPresenter(rootView, this)
                roomModeHelper?.attach()
                Logger2.log(
                    TAG, AppUtils.unscramble("iirnteoeLeClo=eiomiarTvorSlnnt gmrpty") + "${it},${roomModeHelper}"
                )

            }
        }
        // Attached straight away with needsReenter set, so the fragment helper is live before the
        // later panels are created.
        LiveRoomFragment(rootView, this, false).also {
            it.needsReenter = true
            it.lastRoomId = AppUtils.unscramble("")
            it.attach()
        }
        sheet = LiveGiftPanel(rootView ,this)
        LiveRoomPanel(rootView,this)
        if (VideoEncoderConfigs.isBeautyEnabled() && CommonHelpers.isInterviewee()) {
            val mode = AppUtils.unscramble(
                if (roomParams?.isVideoRoom() == true) {
                    "v_ypdtrioae"
                } else {
                    "ivl_isne"
                }
            )
            // The !! cast throws if rootView is null; 8 is passed through unchanged.
            titleView = CallRoomPanel((rootView as ViewGroup?)!!, this, mode, 8)
            titleView?.attach()
        }
        if (CommonHelpers.hasJointService()) {
            voiceLinkHelper = ScreenRecordController(rootView, this)
            Logger2.debug(TAG, AppUtils.unscramble("maenrrtPtneMoClecoii rljntoiiod"))
        }
        LiveTicketHolder(rootView,this)
        val userInfo = UserSession.getUserInfo2()
        // Only admin users get LiveRoomEventHandler; a null user info skips it.
        if (userInfo != null && userInfo.isAdmin) {
            LiveRoomEventHandler(rootView,this)
        }
        // A missing user config or switchConfig skips the preview holder, the same as
        // showContentInLive being false.
        AppConfig.getUserConfig()?.let {
            it.switchConfig?.let { switcher ->
                if (switcher.showContentInLive) {
                    LiveRoomPreviewHolder(rootView, this)
                }
            }
        }

    }

    /**
     * Sets isLeaving before finish() so that any applyLayout still queued returns at once. It
     * clears the panels of whichever VoiceRoomPresenter ListenerRegistry holds, if any.
     */
    fun closeRoom() {
        Logger2.log(TAG, AppUtils.unscramble("crvmmRfeioaeonLo"))
        isLeaving = true
        (ListenerRegistry.findByClass(VoiceRoomPresenter::class.java) as VoiceRoomPresenter?)?.videoRenderer?.clearPanels(true)
        finish()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger2.debug(
            AppUtils.unscramble("xolgs-h"),
            AppUtils.unscramble("lav ti ce") + requestCode + AppUtils.unscramble(" 135 215")
        )
        // Only request codes 0x98 (152) and 0x99 (153) go to the tagged fragment; a missing
        // fragment drops them silently. Every code still reaches voiceLinkHelper below.
        if (requestCode == 0x98 || requestCode == 0x99) {
            val fragment = supportFragmentManager.findFragmentByTag(AppUtils.unscramble("hpn_tyflaeam"))
            Logger2.debug(AppUtils.unscramble("xolgs-h"), AppUtils.unscramble("fea=trmng") + fragment)
            fragment?.onActivityResult(requestCode, resultCode, data)
        }
        voiceLinkHelper?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 检查方向是否改变为横屏
        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        // isMicOn follows orientation: true in landscape, false in portrait or undefined
        // orientation.
        viewModel!!.isMicOn.value = isLandscape
    }

    private var isLeaving = false

    /**
     * The first value is true wherever the code sets it, and the second is the toast text, which
     * may be null. Set only when a kick arrives during an active call, and cleared after it is
     * replayed so the leave runs once.
     */
    private var pendingKickMessage: Pair<Boolean, String?>? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConsumeCoinsRankSignal(rankResult: ConsumeRankResult) {
        Logger2.debug(TAG, AppUtils.unscramble("osoagslniklausnnmnioS=ngRC anCie") + rankResult)
        val code = rankResult.liveId
        if (code == viewModel!!.roomName) {
            viewModel!!.rankList.update(rankResult.consumeRankUsers)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger2.debug(TAG, AppUtils.unscramble("otDyonsre"))
    }
    /**
     * Takes a snapshot of anchorUid, roomType and liveId, replaces roomParams from the new intent
     * (null when the intent or extra is missing), and compares. For example, the same liveId with
     * a new non-empty anchor resets the channel, while only a type change adjusts the status bar.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val besAu = roomParams?.anchorUid
        val typh = roomParams?.roomType
        val oe = roomParams?.liveId
        roomParams = intent?.getParcelableExtra<BaseRoomParams>(AppUtils.unscramble("rdoato_am"))
        val beAu = roomParams?.anchorUid
        val ty = roomParams?.roomType
        val od = roomParams?.liveId
        Analytics.networkType = AppUtils.unscramble("c_reietlknc")

        val msg1 = AppUtils.unscramble("ociAUn=roddhl") + besAu + AppUtils.unscramble(",nUeonrA=dwhic") + beAu
        Logger2.log(TAG, msg1)
        Logger2.log(TAG, AppUtils.unscramble("ooeo=TRdmply") + typh + AppUtils.unscramble(",opwyR=Tmeeon") + ty)
        Logger2.log(TAG, AppUtils.unscramble("ovlIiLe=dd") + oe + AppUtils.unscramble(",i=vedInLew") + od)
        if (typh != ty) {
            // Skipped when the new type is null.
            ty?.let { applyStatusBarHeight(it) }
        }
        if ((besAu != beAu && !TextUtils.isEmpty(beAu)) || (oe != od)) {
            val voiceRoomHelper =
                (ListenerRegistry.findByClass(VoiceRoomPresenter::class.java) as VoiceRoomPresenter?)
            // Channel info is cleared before the KeyValue dispatch, so the presenter does not keep
            // the previous room's channel.
            voiceRoomHelper?.setChannelInfo(null)
            AppUtils2.dispatchEvent(this,KeyValue(
                roomParams?.from ?: AppUtils.unscramble("oItnNnenwte"),
                GameConfig2(beAu, od)
            ),false)

        }
    }

    override fun setTopBarVisibility(visibility: Int) {
        super.setTopBarVisibility(visibility)
    }

    private var loadingDialog: Dialog? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuccessEvent(payResult: PayFinishEvent) {
        // Failed payments change nothing. On success, the part-open switch is disabled and
        // the gate's state is reset before 4166 is posted.
        if (payResult.success) {
            // If roomInfo is null, disablePartOpen is skipped, but state is still set to false and
            // 4166 is still posted.
            val switchState = viewModel!!.switchStateHolder
            val roomInfo = switchState.roomInfo.value
            val switcher = roomInfo?.switchConfig
            switcher?.disablePartOpen()
            switchState.state.value = false
            postEvent(4166, null)
        }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Posted whenever the user leaves by choice (Home, for example), ahead of onPause.
        postEvent(4145,null)
    }

    /**
     * Dispatches on event.code. Codes 4131 and 4125 expect a Boolean payload, and the casts throw
     * for any other type; codes not listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomEvent(event: ErrorWrapper) {
        val data = event.payload
        when (event.code) {
            4131 -> {
                // Nothing happens when the icon view was not found.
                iconViewHolder.value?.let { iconView ->
                    if (data as Boolean) {
                        ImageLoader.loadResource(this, iconView, R.mipmap.mh7)
                        ViewHelper.show(iconView)
                    } else {
                        ViewHelper.hide(iconView)
                    }
                }
            }

            4125 -> {
                val isAudio = data as Boolean
                val floatView = rootView?.findViewById<View>(R.id.i69)
                val fullVideo = rootView?.findViewById<View>(R.id.iop)
                // GONE frees the float view's layout space, while INVISIBLE keeps the full video's
                // space reserved.
                if (isAudio) {
                    floatView?.visibility = View.GONE
                    fullVideo?.visibility = View.INVISIBLE
                } else {
                    floatView?.visibility = View.VISIBLE
                    fullVideo?.visibility = View.VISIBLE
                }
            }

            4136 -> {
                // Accepts either a plain String message or a KickOutRoomCmd; any other payload is
                // ignored.
                when(data) {
                    is String -> {
                        // pendingJoin is set before the active-call check, so a deferred kick
                        // marks it too.
                        viewModel!!.pendingJoin = true
                        if (CallStateHolder.getInstance().isActive()) {
                            pendingKickMessage = Pair(true, data.toString())
                            return
                        }
                        // An empty message shows no toast, but the room is still left.
                        if (data.isNotEmpty()) {
                            ToastUtils.showShort(data.toString())
                        }
                        applyLayout(false)
                    }
                    else -> {
                        if (data is KickOutRoomCmd) {
                            val liveId = data.liveId
                            val msg = data.msg
                            // A kick aimed at another room is only logged; pendingJoin stays
                            // untouched.
                            if (liveId != viewModel!!.roomName) {
                                Logger2.log(TAG, AppUtils.unscramble("nuo oc r mtro") + "$liveId,${viewModel!!.roomName}")
                                return
                            }
                            viewModel!!.pendingJoin = true
                            if (CallStateHolder.getInstance().isActive()) {
                                pendingKickMessage = Pair(true, msg)
                                return
                            }
                            if (!msg.isNullOrEmpty()) {
                                ToastUtils.showShort(msg)
                            }
                            applyLayout(false)
                        }
                    }
                }
            }

            4156 -> {
                // Payloads that are not KickOutThemePartyRoomCmd are ignored.
                if (data !is KickOutThemePartyRoomCmd) {
                    return
                }
                val liveId = data.liveId
                val msg = data.msg
                if (liveId != viewModel!!.roomName) {
                    Logger2.log(TAG, AppUtils.unscramble("nuo oc r mtro") + "$liveId,${viewModel!!.roomName}")
                    return
                }
                viewModel!!.pendingJoin = true
                if (CallStateHolder.getInstance().isActive()) {
                    pendingKickMessage = Pair(true, msg)
                    return
                }
                ToastUtils.showShort(msg)
                applyLayout(false)
            }

            // 4142 and 4185 both leave the room at once, with no toast and no active-call check.
            4142 -> {
                applyLayout(false)
            }

            4185 -> {
                applyLayout(false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Replays a kick that arrived during an active call, then clears it so a later resume does
        // not repeat it.
        pendingKickMessage?.let {
            ToastUtils.showShort(it.second)
            applyLayout(false)
            pendingKickMessage = null
        }
        LivePipView.isRoomJoined = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomUserTaskEvent(data: TeamPkTeam) {
        Logger2.debug(TAG, AppUtils.unscramble("RssnUkoTtamevorEe"))
        roomParams?.roomType?.let {
            when (it) {
                2 -> {
                    LivePipView.RoomStarter.start3()
                    closeRoom()
                }

                else -> {
                    postEvent(4146, null)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPrivateCallingEvent(flag: FlagHolder) {
        // All three conditions must hold: the flag is disabled, no call is active, and a kick is
        // pending. Otherwise the kick waits for onResume.
        if (!flag.enabled && !CallStateHolder.getInstance().isActive() && pendingKickMessage != null) {
            ToastUtils.showShort(pendingKickMessage?.second)
            applyLayout(false)
            pendingKickMessage = null
        }
    }

    companion object {
        val TAG = AppUtils.unscramble("d-q")+"PQ4MqY0gcL23gR47"
    }

}
