/*
 * Holds the state of one call screen and turns button presses into call-status messages. The
 * hang-up and answer handlers report an analytics event tagged with chatId, then either start the
 * answer flow or go through endCall. endCall takes effect once per instance: it stops the
 * ringtone, picks a status from the ending event and the isStopped and isVideo flags, sends it
 * with placeCall, reports the end with that status and finally invokes onFinished.
 */
package app.call

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import app.analytics2.EventBuilder
import app.base.BaseViewModel
import app.camera.dispatch.TeamPkTeam
import app.chatmsg.CallMessageHelper
import app.chatmsg.MsgHelper
import app.config2.AccountEvent
import app.config2.CallMediaType
import app.config2.CallScene
import app.diagnostics.CallEndReporter
import app.engine.EngineLogger
import app.log.Logs
import app.settings2.PrefStore
import app.util3.Logger2
import app.util3.StringFieldHelper
import app.util3.ToastUtils
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.CallExtraInfo
import com.netease.nim.base.common.sound.AVChatSoundPlayer
import kotlinx.coroutines.launch

open class CallViewModel2 : BaseViewModel<Any>(), ArrowClickListener {
    var extraInfo: CallExtraInfo? = null
    var isAnswered = false
    var isVideo = false
    var callDuration = 0
    var callType = 0
    /**
     * Set by cancelRinging; once true, a hang-up style ending sends the status whose callback
     * refreshes recent messages.
     */
    var isStopped = false
    var isValid = false
    var isInitiator = false
    var chatId = StringFieldHelper.decode("")
        set(value) {
            field = value
        }
    var peerId = StringFieldHelper.decode("")
        set(value) {
            field = value
        }
    var reportTag = StringFieldHelper.decode("")
        set(value) {
            field = value
        }

    /**
     * Written with postValue, so setMicEnabled may be called from any thread; observers see the
     * latest value on the main thread.
     */
    val micEnabled = MutableLiveData<Boolean>()
    val statusLiveData = MutableLiveData<Int>()

    companion object {
        const val INITIAL_STATE = 0
    }

    val timeoutTask = TeamPkTeam(this, 6)
    val handler = Handler(Looper.getMainLooper())

    override fun onDetach() {

    }

    override fun getEndInfo(): CallScene? {
        return null
    }

    override fun onSpeakerChanged(enabled: Boolean) {

    }


    override fun onHangUpClicked() {
        val event = EventBuilder(StringFieldHelper.decode("srlgvlu_aenarechp_"))
        event.put(StringFieldHelper.decode("ttaueg_dri"), chatId)
        Logs.report(event, false, 3)
        endCall(AccountEvent.HangUp)
    }
    override fun setMicEnabled(value: Boolean) {
        micEnabled.postValue(value)
    }

    override fun cancelRinging() {
        isStopped = true
        AVChatSoundPlayer.instance().stop()
    }

    override fun updateRinger(isSystemAudio: Boolean) {
        // The connecting tone plays only when system audio is not in use; the notification and
        // sound preferences are passed on to the player.
        if (!isSystemAudio) {
            AVChatSoundPlayer.instance().play(
                AVChatSoundPlayer.RingerTypeEnum.CONNECTING,
                PrefStore.isNotificationsOn(),
                PrefStore.isSoundOn()
            )
        }
    }

    override fun onAnswerCall(callType: Int, context: Context) {
        val event = EventBuilder(StringFieldHelper.decode("srlwvle_nesarecar_"))
        event.put(StringFieldHelper.decode("ttaueg_dri"), chatId)
        Logs.report(event, false, 3)
        // The answer flow starts only for a video call not yet marked answered; every other case
        // ends the call as HangUp.
        val calcBusy = isVideo && !isAnswered
        if (calcBusy) {
            // Runs in viewModelScope, so the coroutine is cancelled when the ViewModel is cleared.
            viewModelScope.launch(block = CallRole(context, this, callType))
        } else {
            Logger2.log("pw", StringFieldHelper.decode("nycfh siasoosepni r p"))
            endCall(AccountEvent.HangUp)
        }
    }

    /**
     * Guard for endCall; nothing here resets it, so every later endCall returns at once.
     */
    var isHungUp = false

    /**
     * Invoked at the end of each endCall that gets past the guard, after the report.
     */
    var onFinished: (() -> Unit)? = null

    fun endCall(event: AccountEvent, connectedTimeData : Int?=null) {
        // Repeated endings, e.g. a timeout arriving after a hang-up, are ignored so only one
        // status message and one report go out.
        if (isHungUp) return

        isHungUp = true
        Logger2.log("pw", StringFieldHelper.decode("fhle  4os iln isanarc") + event)
        AVChatSoundPlayer.instance().stop()

        // Records the status actually sent so CallEndReporter gets the same value; events without
        // a branch send nothing and report this initial value.
        var cmd = StringFieldHelper.decode("")
        when (event) {
            AccountEvent.OutGoingTimeout -> {
                cmd =  StringFieldHelper.decode("toem_tiu")
                placeCall(StringFieldHelper.decode("toem_tiu"))
                // Only the outgoing timeout shows a toast; the incoming one sends the same status
                // silently.
                ToastUtils.showLongRes(R.string.tvw)
            }

            AccountEvent.IncomingTimeout -> {
                cmd =  StringFieldHelper.decode("toem_tiu")
                placeCall(StringFieldHelper.decode("toem_tiu"))
            }

            AccountEvent.NoMoneyFinish -> {
                cmd = StringFieldHelper.decode("clacen")
                placeCall(StringFieldHelper.decode("clacen"))
            }

            AccountEvent.OppositeHangup,
            AccountEvent.HangUp,
            AccountEvent.AccountLogout -> {
                // The three events share one choice: after cancelRinging the status with a
                // message-refresh callback, otherwise one status for video and another for
                // non-video calls; the toast text depends on whether the peer hung up.
                if (isStopped) {
                    val msg =
                        if (event == AccountEvent.OppositeHangup) R.string.nn4 else R.string.nn2
                    ToastUtils.showLongRes(msg)
                    // The callback is handed to CallMessageHelper as successCallback and queries
                    // recent messages for chatId, callType and peerId.
                    placeCall(StringFieldHelper.decode("hpagun")) {
                        Logger2.d("pw", StringFieldHelper.decode("ue bdslackgplm acta"))
                        MsgHelper.queryRecentMessages(chatId, callType, peerId)
                    }
                    cmd = StringFieldHelper.decode("hpagun")
                } else if (isVideo) {
                    placeCall(StringFieldHelper.decode("rteecj"))
                    cmd = StringFieldHelper.decode("rteecj")
                } else {
                    placeCall(StringFieldHelper.decode("clacen"))
                    cmd = StringFieldHelper.decode("clacen")
                }
            }

            else -> {

            }

        }
        // Reported for every event that gets past the guard, including ones that sent no message.
        CallEndReporter.report(
            callType,
            peerId,
            cmd,
            chatId,
            reportTag
        )
        onFinished?.invoke()
    }


    /**
     * Sends status for chatId and peerId; the numeric flag is 1 for video and 0 otherwise, and
     * successCallback is passed through unchanged.
     */
    fun placeCall(
        status: String,
        successCallback: (() -> Unit)? = null,
    ) {
        EngineLogger.log("cclslcal  eaenarn o", status, "pw")
        val isVideoFlag = if (isVideo) 1 else 0

        val extraInfo = CallExtraInfo(CallMediaType.VIDEO)

        CallMessageHelper.sendCallMessage(
            chatId,
            peerId,
            extraInfo,
            status,
            isVideoFlag,
            1,
            successCallback
        )
    }

}
