package app.chat.msg

import app.chat.compose.ChatUtils
import app.gift.attachment.CallRecord
import app.live.audit2.LiveConfig
import app.live.call3.CallListenerRegistry
import app.settings2.PrefStore
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * Call messages that arrive over IM: the observers hear of each new call (onEvent(1)), and the
 * call reports read the live room the user is in from here.
 */
object CallMessageHandler {
    /** Screens that count new calls (StatsViewModel's); each gets onEvent(1) per new call. */
    @JvmField
    val observers = ArrayList<Observer<Int>>()

    /** The IM SDK's receive-message observer (NimSdkInitializer registers it): the call messages of each batch come here. */
    @JvmField
    val messageObserver = ChatEventObserver(0)

    /** The current live room's type, as the room reports carry it. */
    @JvmStatic
    fun currentRoomType(): String = ChatUtils.getJointService(LiveConfig::class.java).statParams.roomType.toString()

    /** The current live room's mode type, as the room reports carry it. */
    @JvmStatic
    fun currentModeType(): String = ChatUtils.getJointService(LiveConfig::class.java).statParams.modeType.toString()

    /**
     * A custom message: a call record newer than the last sync is a new call, as an avchat message
     * is, so the observers hear of it. A call's invitation (action 1, with its time) and a change of
     * its status (action 3, with the reason: busy, reject, hangup, ...) go to the call listeners
     * (CallListenerRegistry: CallEventHandler). Other custom messages carry no call.
     */
    @JvmStatic
    fun handleMessage(msg: IMMessage) {
        val record = msg.attachment as? CallRecord ?: return
        if (PrefStore.getLastSyncTime() < msg.time) {
            for (observer in observers) {
                observer.onEvent(1)
            }
        }
        when (record.action) {
            1 -> for (listener in CallListenerRegistry.listeners) {
                listener.onCallTimeUpdated(record.toCallUser(), record.toRoomInfo(), record.toCallExtraInfo(), record.time)
            }
            3 -> for (listener in CallListenerRegistry.listeners) {
                listener.onCallStatusChanged(record.toCallUser(), record.toRoomInfo(), record.toCallExtraInfo(), record.reason)
            }
        }
    }
}
