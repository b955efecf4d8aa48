/*
 * Keeps the local mic, camera and remote audio muting in step with party room events, by
 * translating each StateResult received on the main thread into RtcManager calls, and only while
 * isPkOrSpecial() holds. The mic helpers (setLocalMute, takeMicrophone, leaveMicrophone) and
 * applyRemoteMute share one pattern: call the engine, log the result and report it to Analytics,
 * then post a follow-up StateResult on success. On failure, the mic helpers also hand the action
 * to QuataTixManager.sendMicAction. The shared remoteMuted flag is set by the 77838 event,
 * reapplied on resume and on 77835, and cleared by onRoomInfo and onRelease. bindView must run
 * before any handler that touches micViewModel.
 */
package app.live.room3

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import android.view.View
import app.collections.MessageConverter
import app.data.UserSession
import app.diagnostics.CallStateHolder
import app.diagnostics.DiagnosticsState
import app.dispatch2.TaskRunnable
import org.greenrobot.eventbus.Subscribe as EventHandler
import app.events5.EventBus
import app.events5.Subscribe
import app.gift.send.QuataTixManager
import app.live.model4.QuataTixState
import app.live.model4.ToggleState
import app.live.rtc.RtcManager
import app.live.support.LiveRoomService
import app.text.MessageBuilder
import app.logging.AppLogger
import app.camera.dispatch.ListHasher
import app.monitor.Analytics
import app.userdata.StateResult
import app.util3.AppResources
import app.util3.Logger2
import app.util3.ToastUtils
import app.util3.unscramble
import com.normetra.app.live.R
import com.normetra.app.live.diagnostics.LiveEventHandler
import com.normetra.app.live.live.liveroom.data.LiveRoomInfo
import org.greenrobot.eventbus.ThreadMode
import room.presenter.BaseRoomPresenter

/**
 * Keeps the local microphone, camera and remote audio muting in sync with party room mic events.
 */
@Subscribe
class PartyMicController(view: View, lifecycleOwner: LifecycleOwner) :
    BaseRoomPresenter(view, lifecycleOwner, false) {

    companion object {
        @JvmField
        val TAG = "d-q".unscramble() + PartyMicController::class.java.simpleName
    }

    /**
     * This task is posted on each resume and removed in onDestroy, so none stays queued on
     * mainHandler after destruction.
     */
    val syncTask = TaskRunnable(this, 0x06)
    /**
     * This is assigned in bindView; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var micViewModel: QuataTixManager
    /**
     * When true, the next onRoomInfo keeps remoteMuted instead of clearing it; that call then
     * resets this flag.
     */
    var skipNextRoomUpdate = false
    /**
     * This is the global remote-audio mute state, reapplied through applyRemoteMute on resume and
     * at the end of the 77835 handler.
     */
    var remoteMuted = false

    override fun bindView(rootView: View) {
        // Only when pipMode is 2 is remoteMuted seeded from the current room's started flag (false
        // when there is no room), and the next room update is told to keep it.
        if (roomParams?.pipMode == 2) {
            skipNextRoomUpdate = true
            remoteMuted = LiveRoomService.currentRoom?.started ?: false
        }
        // A provider on host returns the same QuataTixManager instance to every caller that uses
        // that owner.
        micViewModel = ViewModelProvider(host).get(QuataTixManager::class.java)
        Logger2.info(TAG, "iitiVwne".unscramble())
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(event: StateResult) {
        // When isPkOrSpecial() is false, every event is dropped, including those that only update
        // state.
        if (!isPkOrSpecial()) {
            return
        }

        when (event.code) {
            // Own entry is found by saved uid; a missing entry or a non-QuataTixState payload
            // leaves both flags false. For example, soundStatus "on" with videoStatus "off" gives
            // takeMicrophone(false), then unmutes local audio.
            77825 -> {
                val uid = UserSession.getSavedUid()
                val micState = event.data as? QuataTixState
                val self = micState?.micList?.firstOrNull { it.uid == uid }
                val videoOn = self?.videoStatus == "on"
                val soundOn = self?.soundStatus == "on"
                takeMicrophone(videoOn)
                RtcManager.muteLocalAudioStream(!soundOn)
            }

            // A QuataTixState mutes unless changeType is exactly "on", so a null changeEvent
            // mutes. A Boolean is used as the mute flag directly, and any other payload is
            // ignored.
            77828 -> {
                val payload = event.data
                if (payload is QuataTixState) {
                    val changeEvent = payload.changeEvent
                    setLocalMute(changeEvent?.changeType != "on")
                } else if (payload is Boolean) {
                    setLocalMute(payload)
                }
            }

            77835 -> {
                // Both the restricted check and the active-call check end the handler before any
                // mute change, logging the same message.
                if (DiagnosticsState.isRestricted()) {
                    Logger2.error(TAG, "E_EIAf rNRC\uff0csoTHEeeE_rdSrn_hReFgTSiEMV".unscramble())
                    return
                } else {
                    if (CallStateHolder.getInstance().isActive()) {
                        Logger2.error(TAG, "E_EIAf rNRC\uff0csoTHEeeE_rdSrn_hReFgTSiEMV".unscramble())
                        return
                    }
                }

                val micState = event.data
                if (micState is QuataTixState) {
                    val manager = micViewModel
                    // The callback unmutes the given user's remote audio only while remoteMuted is
                    // false.
                    manager.applyRemoteMuteFor(micState.micList) { userId ->
                        if (!remoteMuted) {
                            RtcManager.muteRemoteAudioStream(userId, false)
                        }
                    }

                    val user =
                        viewModel.roomInfo.value?.findMicUser(
                            UserSession.getSavedUid(),
                            micState.micList
                        )
                    // If the local user is not on the mic list, local audio is muted.
                    if (user == null) {
                        RtcManager.muteLocalAudioStream(true)
                    } else {
                        // Taking the mic depends on micStatus, while the audio mute follows
                        // soundStatus on its own.
                        if (user.micStatus == "taken") {
                            takeMicrophone(user.videoStatus == "on")
                        }
                        if (user.soundStatus == "on") {
                            RtcManager.muteLocalAudioStream(false)
                        } else {
                            RtcManager.muteLocalAudioStream(true)
                        }
                    }

                    // This reapplies the stored global remote mute, with report false so a failure
                    // does not call reportRoomFailure.
                    applyRemoteMute(null, remoteMuted, false)
                }
            }

            77827 -> {
                val payload = event.data
                if (payload is ToggleState) {
                    // The label is passed as the userId carried in the posted ToggleState, and
                    // failures are reported.
                    applyRemoteMute(payload.label, payload.enabled, true)
                }
            }

            77830 -> {
                val payloadEvent = event.data
                if (payloadEvent is QuataTixState) {
                    val targetEvent = payloadEvent.changeEvent
                    val uid = targetEvent?.changeUid

                    // The mic is left and the toast shown only when AppLogger.matchesName accepts
                    // the change uid for the current session.
                    if (AppLogger.matchesName(UserSession, uid)) {
                        leaveMicrophone()
                        ToastUtils.show(AppResources.getAppString(R.string.ts5))
                    }
                }
            }

            77826 -> {
                val enabled = event.data
                if (enabled is Boolean) {
                    // Only a false value leaves the mic; true and non-Boolean payloads do nothing.
                    if (!enabled) {
                        leaveMicrophone()
                    }
                }
            }

            77837 -> {
                val userId = event.data
                // This mutes both audio and video of one remote user directly on the engine,
                // bypassing remoteMuted; both results are only logged.
                if (userId is Int) {
                    val engine = RtcManager.engine
                    val audioResult = engine.muteRemoteAudioStream(userId, true)
                    val videoResult = engine.muteRemoteVideoStream(userId, true)
                    Logger2.debug(
                        TAG, ListHasher.buildMessage(
                            "E_IAE ReolNMTKttR=OEEedt_SuuV_RAE_muPiCoSsemeNAT",
                            StringBuilder(),
                            audioResult,
                            ",eo itV etudemR",
                            videoResult
                        )
                    )
                }
            }

            77838 -> {
                val payload = event.data
                if (payload is ToggleState) {
                    // The ToggleState label is ignored here; only enabled is kept.
                    remoteMuted = payload.enabled
                }
            }
        }
    }

    fun setLocalMute(mute: Boolean) {
        // A result of 0 counts as success; any other value takes the failure path below.
        val result = RtcManager.engine.muteLocalAudioStream(mute)
        Logger2.info(TAG, MessageBuilder.build("aAto lrsleguuudVtMrjscaoie=m", StringBuilder(), result))
        Analytics.reportError("at_msvdiecuuljmo_".unscramble(), result)

        val action = if (mute) "off".unscramble() else "on".unscramble()
        if (result == 0) {
            EventBus.postRequest(StateResult(77840, action))
        } else {
            Logger2.info(TAG, "aAto toaMuEodcrRjlermmirVonegseu".unscramble())
            reportRoomFailure()
            val infoType =
                viewModel.roomInfo.value?.let { it.findMicUser(UserSession.getSavedUid(), null) }
            // micId is -1 when room info or the local user's mic entry is missing.
            QuataTixManager.sendMicAction(
                micViewModel,
                action,
                infoType?.micId ?: -1,
                roomParams?.liveId ?: "".unscramble()
            )
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        mainHandler.removeCallbacks(syncTask)
        super.onDestroy(owner)
    }

    /**
     * On each resume this queues syncTask, reapplies remoteMuted, and, if RTC is ready and the
     * local mic entry has video on, turns local video off and back on.
     */
    override fun onResumed() {
        mainHandler.post(syncTask)
        applyRemoteMute(null, remoteMuted, false)

        // rtcInstance is the same RtcManager object.
        val rtcInstance = RtcManager
        if (RtcManager.ready) {
            val localMic = run {
                val room = viewModel.roomInfo.value ?: return@run null
                room.findMicUser(UserSession.getSavedUid(), null)
            }
            if (localMic?.videoStatus == "on") {
                Logger2.debug(TAG, "r leeaolitdcseov. ".unscramble())
                rtcInstance.enableLocalVideo(false)
                rtcInstance.enableLocalVideo(true)
            }
        }
    }

    /**
     * When restricted, this logs and returns without touching the engine. Otherwise it mutes or
     * unmutes all remote audio, and on result 0 posts 77838 with ToggleState(mute, userId). When
     * unmuting succeeds, it then applies the per-user mute from the room's mic list and mutes
     * every uid in pendingIds, so those stay silent. A non-zero result calls reportRoomFailure
     * only when report is true.
     */
    fun applyRemoteMute(userId: String?, mute: Boolean, report: Boolean) {
        if (DiagnosticsState.isRestricted()) {
            Logger2.error(TAG, "aMlodgdeale e=tmo,oRimuAreigurotentAu".unscramble() + mute)
            return
        }
        val result = RtcManager.engine.muteAllRemoteAudioStreams(mute)
        Logger2.info(
            TAG,
            "aMlode=uRArget olitestoAlueuamr".unscramble() + result + ",=mteu".unscramble() + mute
        )
        Analytics.reportError("maeultler_e_otm".unscramble(), result)

        if (result == 0) {
            EventBus.postRequest(StateResult(77838, ToggleState(mute, userId)))
            if (!mute) {
                micViewModel.applyRemoteMuteFor(
                    viewModel.roomInfo.value?.micList,
                    RemoteAudioMuter
                )

                // An exception for one uid is logged and the loop moves on to the remaining
                // uids.
                micViewModel.pendingIds.forEach { uid ->
                    try {
                        RtcManager.muteRemoteAudioStream(uid, true)
                    } catch (ignored: Exception) {
                        LiveEventHandler.appendAndLogError(
                            "dcyarqrre-th Fru ircEoeos",
                            java.lang.StringBuilder(),
                            ignored,
                            Logger2,
                            "xolgs-h".unscramble()
                        )
                        return@forEach
                    }
                }
            }
        } else if (report) {
            reportRoomFailure()
        }
    }

    /**
     * The camera state is set before takeMic. A result of -7 or -1 calls reportRoomFailure, and 0
     * posts 77846 with true. Any non-zero result sends the take action to QuataTixManager, so a
     * result of -3 sends it without reporting.
     */
    fun takeMicrophone(enableCamera: Boolean) {
        RtcManager.enableLocalVideo(enableCamera)
        val result = RtcManager.engine.takeMic()
        Logger2.info(TAG, MessageBuilder.build("aTMe=acla gntirusoerk", StringBuilder(), result))
        Analytics.reportError("tmek_cai".unscramble(), result)

        if (result == -7 || result == -1) {
            Logger2.info(TAG, "aTMergk eonnmiRateoEroacr".unscramble())
            reportRoomFailure()
        }

        if (result == 0) {
            EventBus.postRequest(StateResult(77846, true))
        }

        if (result != 0) {
            val infoType =
                viewModel.roomInfo.value?.let { it.findMicUser(UserSession.getSavedUid(), null) }
            QuataTixManager.sendMicAction(
                micViewModel,
                "take".unscramble(),
                infoType?.micId ?: -1,
                roomParams?.liveId ?: "".unscramble()
            )
        }
    }

    /**
     * The first room update after a pipMode 2 bind keeps remoteMuted, and every later update
     * resets it to false.
     */
    override fun onRoomInfo(info: LiveRoomInfo) {
        if (skipNextRoomUpdate) {
            skipNextRoomUpdate = false
        } else {
            remoteMuted = false
        }
    }

    /**
     * Local video is disabled before leaveMic. Analytics.shareSource is updated whatever the
     * result. On 0 this posts 77840 and 77846 with false; otherwise it reports and sends the leave
     * action.
     */
    fun leaveMicrophone() {
        RtcManager.enableLocalVideo(false)
        val result = RtcManager.engine.leaveMic()
        Logger2.info(TAG, MessageBuilder.build("aLMeiuovlcte RgiMralc=eeavsae", StringBuilder(), result))
        Analytics.reportError("l_acieemv".unscramble(), result)

        val shareSource =
            viewModel.roomInfo.value?.profileInfo?.getTakeMicWayType() ?: "".unscramble()
        Analytics.shareSource = shareSource

        if (result == 0) {
            EventBus.postRequest(
                StateResult(
                    77840,
                    "levea".unscramble()
                )
            )
            EventBus.postRequest(StateResult(77846, false))
        } else {
            Logger2.info(TAG, "aLMerga eoenmiRetvoEroacr".unscramble())
            reportRoomFailure()
            val infoType =
                viewModel.roomInfo.value?.let { it.findMicUser(UserSession.getSavedUid(), null) }
            QuataTixManager.sendMicAction(
                micViewModel,
                "levea".unscramble(),
                infoType?.micId ?: -1,
                roomParams?.liveId ?: "".unscramble()
            )
        }
    }

    // Reports a mic failure unless entering the room has already failed.
    fun reportRoomFailure() {
        // A null pendingMessage also differs from the literal, so the 4130 event is posted.
        if (viewModel.pendingMessage.value != "enter_room_failed") {
            MessageConverter.postEvent(4130, null)
        }
    }

    override fun onRelease() {
        // Release clears remoteMuted, so the next resume reapplies an unmuted state.
        remoteMuted = false
    }
}
