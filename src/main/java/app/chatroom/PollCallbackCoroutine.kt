/*
 * Looks in a message's callback extension JSON for a toast meant for the current user and shows
 * its text, because the extension may be filled in after the message is sent.
 */
package app.chatroom

import app.data.UserSession
import app.util3.AppUtils
import app.util3.ToastUtils
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import kotlinx.coroutines.delay
import org.json.JSONObject

// Checks the message's callback extension up to three times, every 500 ms, until a toast was shown
internal suspend fun pollCallback(message: ChatRoomMessage) {
    var receivePollSuccess = false
    val tmp = message
    for (i in 0 until 3) {
        // After a success the remaining iterations skip without delaying, so the toast shows at
        // most once.
        if (receivePollSuccess) continue
        // The delay comes before each read, so checks happen at about 500, 1000 and 1500 ms after
        // the call.
        delay(500)
        val callbackExtension = tmp.callbackExtension
        if (callbackExtension != null) {
            // Malformed JSON is swallowed, and the next iteration reads the extension again.
            try {
                val obj = JSONObject(callbackExtension)
                val od = obj.optJSONObject(AppUtils.unscramble("tosta"))
                if (od != null) {
                    val s = od.optString(AppUtils.unscramble("udi"))
                    val k = od.optString(AppUtils.unscramble("text"))
                    // optString returns an empty string for a missing key, so a toast without text
                    // fails the length check even when the uid matches the saved session uid.
                    if (s == UserSession.getSavedUid() && k.length > 0) {
                        ToastUtils.showShort(k)
                        receivePollSuccess = true
                    }
                }
            } catch (t: Throwable) {
            }
        }
    }
}
