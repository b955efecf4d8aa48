package audio

import app.storage.KvStore
import app.util3.AppUtils

/**
 * The user's voice call switch in the chat panel: on when the server last answered that calls are
 * allowed (VoiceChatPanel.startCall stores that answer), and whether the switch is offered at all,
 * a setting that stays off unless set.
 */
object AudioPrefs {
    @JvmField
    var available = false

    @JvmStatic
    fun isAvailable(): Boolean = available

    @JvmStatic
    fun isOn(): Boolean = KvStore.getBoolean(AppUtils.unscramble("tlnshaitsmroc_niwai_t"), false)
}
