package app.analytics2

import app.util3.Logger2

/**
 * Stand-in for the third analytics channel that EventBuilder sends to (its withGiftResource flag):
 * each event is written to the app's log with its params, as BaseMessage does for the Firebase
 * channel.
 */
object GiftResource {
    private const val TAG = "AnalyticsEvents"

    @JvmStatic
    fun addChatMsg(name: String, params: Map<String, String>?) {
        val text = StringBuilder(name)
        params?.keys?.sorted()?.forEach { key ->
            text.append(' ').append(key).append('=').append(params[key])
        }
        Logger2.d(TAG, text.toString())
    }
}
