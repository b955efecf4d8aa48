/*
 * Hosts a one-to-one private room call screen. A static launcher puts three things into the
 * intent: the call info, room params built from it, and an auto-start flag. The activity reads
 * them lazily. Setup publishes the call identifiers to the reporter and the RTC manager, wires
 * both view models and the RTC controller callback, then shows either the live room fragment or a
 * call fragment first. Teardown resets the controller and detaches its callbacks, and it leaves
 * the RTC channel unless a shared retain flag is set.
 */
package com.normetra.app.live.live.intimate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.support.CommonHelpers
import app.anchor.util.AnchorConfigHelper
import app.home.HomeActivity
import app.main.home.ui.entry.SplashActivity
import app.base.BaseActivity
import app.live.call2.IncomingCallView
import app.live.call2.RoomControlFragment
import com.normetra.app.live.R
import com.normetra.app.live.data.model.privat.PrivateRoomCallInfo
import com.normetra.app.live.lib_commons.model.live.LiveChannelInfo
import com.normetra.app.live.live.base_comm.BaseRoomParams
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import com.normetra.app.live.pusher.cmm_interface.ILiveCallback
import com.netease.nim.base.common.sound.AVChatSoundPlayer
import tracking.PageTracker
import app.diagnostics.CallStateHolder
import app.events5.EventBus
import app.events5.Subscribe
import app.userdata.FlagHolder
import app.live.ui5.LiveRoomFragment3
import app.live.ui5.PrivateRoomCallFragment
import app.live.gift2.PrivateRoomCallFragment as PrivateRoomGiftController
import app.json2.TimestampWriter
import app.json2.PrivateRoomBackCallback
import app.storage.FragmentUtils
import app.storage.UiUtils
import apputil.IntLogger
import media.CallMediaHelper
import app.report.RoomCallReporter
import rtc.RtcCallController
import app.live.rtc.RtcManager
import state.EntryState
import app.util3.ActivityStack
import app.util3.AppUtils
import util.CallSessionTracker
import app.util3.Logger2 as Logger
import app.gift.send.LiveRoomViewModel
import app.gift.send.PrivateRoomViewModel

@Subscribe
class PrivateRoomActivity : BaseActivity() {

    /**
     * Assigned in initPresenter; releaseResources and the RTC callbacks read it, so they require
     * initPresenter to have run first.
     */
    lateinit var callViewModel: PrivateRoomViewModel

    /**
     * Read once from the intent and defaults to false when the extra is absent.
     */
    private val autoStartCall: Boolean by lazy {
        intent.getBooleanExtra(AppUtils.unscramble("p_ctaeedemnrrai_rt"), false)
    }

    /**
     * Null when the extra is absent; initPresenter requires it and dereferences it with !!
     * throughout.
     */
    private val privateCallInfo: PrivateRoomCallInfo? by lazy {
        intent.getParcelableExtra<PrivateRoomCallInfo>(AppUtils.unscramble("ptofamrroovnii__e"))
    }

    /**
     * Stored under the same key that Launcher writes and that showRoomFragment passes on to
     * LiveRoomFragment3.
     */
    val roomParams: BaseRoomParams? by lazy { intent?.getParcelableExtra(AppUtils.unscramble("rdoato_am")) }

    companion object {
        @JvmField
        val TAG = AppUtils.unscramble("xhs-") + "PrivateRoomActivity"

        /**
         * Set true in onCreate and back to false in releaseResources, not in onDestroy.
         */
        @JvmField
        var isActive = false
    }

    /**
     * Always true, because enabled is a constant.
     */
    fun isHideKeyboardOnTouch(): Boolean {
        return enabled
    }

    override fun applyBackground() {
    }

    override fun initPresenter() {
        // Room call id and peer details are published before anything reports, so every later
        // report carries them.
        RtcManager.currentRoomId = getCallInfo()!!.roomCallId
        // Stamped on the lazily held instance, so each later getCallInfo call sees this timestamp.
        getCallInfo()!!.privatePageTs = System.currentTimeMillis()
        RoomCallReporter.callId = getCallInfo()!!.roomCallId
        RoomCallReporter.peerId = getCallInfo()!!.peerUidText
        RoomCallReporter.role = getCallInfo()!!.role.name

        findViewById<FrameLayout>(R.id.kcz).setBackgroundResource(R.mipmap.mlq)

        roomViewModel = ViewModelProvider(this).get(LiveRoomViewModel::class.java)
        roomViewModel.roomInfo.value = LiveRoomInfo(
            getCallInfo()!!.roomCallId,
            getCallInfo()!!.channel,
            getCallInfo()!!.token,
            getCallInfo()!!.chatRoomId.toString()
        )

        // This local shadows the property, which is only assigned after the block below, so the
        // block must use the local.
        val callViewModel: PrivateRoomViewModel = ViewModelProvider(this).get(PrivateRoomViewModel::class.java)
        // When liveChannelInfo is null, the controller gets no channel, no callback is registered
        // and callViewModel.callInfo stays unset.
        roomParams!!.liveChannelInfo?.let {
            val rtcController: RtcCallController = callViewModel.rtcController
            rtcController.channelInfo = it
            callViewModel.stateLock.channelInfo = it

            // Video is forced on only for an interviewee whose config explicitly says true; a
            // missing config leaves the controller's default.
            if (CommonHelpers.isInterviewee()) {
                val turnOnCamera = AnchorConfigHelper.config?.privateRoomConfig?.turnOnCamera
                if (turnOnCamera == true) {
                    rtcController.isVideoCall = true
                }
            }

            val callInfo = getCallInfo()
            callViewModel.callInfo = callInfo
            // Falls back to 0 when there is no call info.
            rtcController.peerUid = callInfo?.peerUid ?: 0L

            // Registering here lets onSuccess swap in the live room fragment once the expected
            // event arrives.
            rtcController.registerCallback(callbackListener)
            CallStateHolder.instance.lastRoom = getCallInfo()!!.peerUidText
        }

        this.callViewModel = callViewModel

        PrivateRoomGiftController(roomParams!!, rootView, this).attach()
        RoomControlFragment(rootView, this).attach()
        IncomingCallView(rootView, this)

        // With autoStartCall the live room fragment shows at once; otherwise the call fragment
        // gets the call info first.
        if (autoStartCall) {
            showRoomFragment()
        } else {
            Logger.d(TAG, AppUtils.unscramble("srweoeihPvw"))
            val transaction = supportFragmentManager
            val fragment = PrivateRoomCallFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(AppUtils.unscramble("ptofamrroovnii__e"), getCallInfo())
            }
            FragmentUtils.showFragment(transaction, R.id.kcz, fragment, AppUtils.unscramble(""))
        }

        // Time since the call arrived (or its preview was clicked); 0 for the caller
        var duration = 0L
        // Example for a callee: with previewDialogClickTs 0, receiveTs 10000 and current time
        // 12500, the duration is 2500.
        if (!getCallInfo()!!.isCaller) {
            duration = if (getCallInfo()!!.previewDialogClickTs > 0) {
                System.currentTimeMillis() - getCallInfo()!!.previewDialogClickTs
            } else {
                System.currentTimeMillis() - getCallInfo()!!.receiveTs
            }
        }
        RoomCallReporter.report(
            AppUtils.unscramble("ah_tswco"),
            extras = UiUtils.buildJson(TimestampWriter(duration))
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.j1o
    }

    fun isSwipeEnabled(): Boolean {
        return false
    }

    override fun isDarkTheme(): Boolean {
        return false
    }
    lateinit var roomViewModel: LiveRoomViewModel
    fun isDraggable(): Boolean {
        return false
    }

    /**
     * The session is ended and currentRoomId cleared before the controller is reset. The logged
     * duration uses integer division by 1000, so 65432 ms logs as 65.
     */
    override fun releaseResources() {
        super.releaseResources()
        CallStateHolder.instance.endSession(AppUtils.unscramble("ptode_vmanorei_r"), callViewModel.callInfo?.roomCallId, false)
        RtcManager.currentRoomId = AppUtils.unscramble("")
        Logger.d(
            TAG, AppUtils.unscramble("rslolccel:aee eSdan") + (System.currentTimeMillis() - callViewModel.beginTimeMs) / 1000
        )
        val rtcController = callViewModel.rtcController
        // Read once, and the same value drives both the log and the decision to stop the engine.
        val retainChannel = CallStateHolder.instance.retainChannel.get()
        IntLogger.appendAndLog("rsela ee", StringBuilder(), retainChannel, AppUtils.unscramble("xtlcsithRU-"))
        // The controller's join, video, pending job and retry state is reset, so a later call
        // starts from defaults.
        rtcController.isJoined = false
        rtcController.isVideoCall = false
        rtcController.pendingJob?.cancel(null)
        rtcController.pendingJob = null
        RtcCallController.retryCount = 0
        val callbacks = rtcController.callbacks
        // Each callback is removed from RtcManager before the list is cleared; clearing first
        // would leave them registered with the manager.
        for (callback in callbacks) {
            RtcManager.removeCallBack(callback)
        }
        callbacks.clear()
        // Stop the RTC engine unless the channel is retained
        if (!retainChannel) {
            val rtcManager = RtcManager
            rtcManager.stopAllEffects()
            rtcManager.stopPreview()
            rtcManager.muteLocalAudioStream(true)
            rtcManager.muteLocalVideoStream(true)
            rtcManager.muteAllRemoteAudioStreams(true)
            rtcManager.muteAllRemoteVideoStreams(true)
            rtcManager.leaveChannel()
        }
        isActive = false
        CallMediaHelper.reset()
        AVChatSoundPlayer.instance().stop()
    }

    fun getCallInfo(): PrivateRoomCallInfo? {
        return privateCallInfo
    }

    /**
     * Safe to call more than once: initPresenter and the RTC callback both call it, and the tag
     * lookup makes a repeat call return without adding a second fragment.
     */
    fun showRoomFragment() {
        if (supportFragmentManager.findFragmentByTag(AppUtils.unscramble("treigtaapv_")) != null) {
            Logger.d(TAG, AppUtils.unscramble("hai vmw nesia"))
            return
        }
        Logger.d(TAG, AppUtils.unscramble("saeMwnwoiihV"))
        val fragment = LiveRoomFragment3()
        fragment.arguments = Bundle().apply {
            putParcelable(AppUtils.unscramble("rdoato_am"), roomParams)
        }
        FragmentUtils.showFragment(
            supportFragmentManager,
            R.id.kcz,
            fragment,
            AppUtils.unscramble("treigtaapv_")
        )
    }

    /**
     * The screen is kept on for the whole activity, and the back handler is tied to this
     * activity's lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, PrivateRoomBackCallback(this))
        PageTracker.currentPage = PrivateRoomActivity::class.java.name
        isActive = true
        // Paired with the conditional exit in onDestroy.
        CallSessionTracker.enter()
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.d(TAG, AppUtils.unscramble("otDyonsre"))
        // Counterpart of the FlagHolder(true) that Launcher posts before starting this activity.
        EventBus.post(FlagHolder(false))
        EntryState.source = AppUtils.unscramble("")
        // The tracker exits only when neither the splash nor the home activity is left in the
        // stack.
        if (!ActivityStack.hasActivityOfClasses(*arrayOf(SplashActivity::class.java, HomeActivity::class.java))) {
            CallSessionTracker.exit()
        }
    }

    class Launcher {
        companion object {
            /**
             * Builds channel info from the call info and wraps it in room params that are not a
             * push room. It puts both objects and the flag under the keys the activity reads back.
             */
            @JvmStatic
            fun start(context: Context, callInfo: PrivateRoomCallInfo, autoStartCall: Boolean) {

                val liveChannelInfo = LiveChannelInfo()
                liveChannelInfo.liveId = callInfo.roomCallId
                liveChannelInfo.roomId = callInfo.channel
                liveChannelInfo.token = callInfo.token
                liveChannelInfo.setAnchorUid(callInfo.anchorUid.toInt())
                val intent = Intent()
                intent.setClass(context, PrivateRoomActivity::class.java)
                val params = BaseRoomParams(0)
                params.roomType = 3
                params.liveChannelInfo = liveChannelInfo
                params.isPushRoom = false
                intent.putExtras(Bundle().apply {
                    putBoolean(AppUtils.unscramble("p_ctaeedemnrrai_rt"), autoStartCall)
                    putParcelable(AppUtils.unscramble("rdoato_am"), params)
                    putParcelable(AppUtils.unscramble("ptofamrroovnii__e"), callInfo)
                })

                // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a
                // non-Activity context such as an application or service.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }

                // The flag is posted before the activity starts and is cleared in onDestroy.
                EventBus.post(FlagHolder(true))
                context.startActivity(intent)
                Logger.d(
                    TAG, AppUtils.unscramble("s acolaiamdp CttortIe:rvr lta") + callInfo.roomCallId +
                            AppUtils.unscramble(",:rleo") + callInfo.role
                )
            }
        }
    }

    val enabled = true

    /**
     * Created with the activity instance, so it already exists when initPresenter registers it.
     */
    private val callbackListener = object : ILiveCallback {
        override fun onSuccess(ret: Int, uid: Int, cause: String) {
            when (ret) {
                // Return code 12 shows the live room fragment only for the current user's uid
                // while the view model's feature flag is off; every other code is ignored.
                12 -> {
                    if (callViewModel.isCurrentUserId(uid.toString()) && !PrivateRoomViewModel.isFeatureEnabled()) {
                        showRoomFragment()
                    }
                }

            }

        }

        // Failures are ignored here.
        override fun onFailed(code: Int, errorMessage: String) {
        }

        override fun onUserMuteVideo(uid: Int, muted: Boolean) {
            // Only the remote user's events count. isConnected is the inverse of muted, so a muted
            // remote video marks the call as not connected.
            if (uid == callViewModel.getRemoteUid().toInt()) {
                callViewModel.isConnected = !muted
            }
        }

    }
}
