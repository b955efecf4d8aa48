package tracking

import app.analytics2.EventBuilder
import extension.RemoteExtensionValue
import java.util.concurrent.ConcurrentHashMap

/**
 * The chat screen's tracking values: where a call or a purchase was started from, kept under a
 * key until a later event reads it (ChatFragment puts the video chat entry, its paywall event
 * reads the content back), and the event of a sent message.
 *
 * The message event's parameter keys are the snake case of the values' names.
 */
object TrackStore {

    private val values = ConcurrentHashMap<String, String>()

    fun put(key: String, value: String) {
        values[key] = value
    }

    fun get(key: String): String? = values[key]

    /**
     * The event of a message sent by [uid] in [sessionId]; the caller adds its own values and
     * sends it.
     */
    fun sendEvent(
        uid: String?,
        sessionId: String?,
        msgType: String,
        way: RemoteExtensionValue,
        uuid: String?,
        time: Long,
    ): EventBuilder = EventBuilder("im_message_send").apply {
        put("uid", uid)
        put("session_id", sessionId)
        put("msg_type", msgType)
        put("way", way.value())
        put("uuid", uuid)
        put("time", time.toString())
    }
}
