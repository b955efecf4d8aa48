package app.analytics2

import android.os.Bundle
import app.util3.Logger2

/**
 * Stand-in for the Firebase Analytics channel that EventBuilder sends to (its withFirebase flag):
 * the Firebase Analytics SDK is served by no registry here and its service is not rebuilt, so
 * each event is written to the app's log with its params instead.
 */
object BaseMessage {
    private const val TAG = "FirebaseEvents"

    @JvmStatic
    fun addChatMsg(name: String, params: Bundle?) {
        val text = StringBuilder(name)
        params?.keySet()?.sorted()?.forEach { key ->
            text.append(' ').append(key).append('=').append(params.get(key))
        }
        Logger2.d(TAG, text.toString())
    }
}
