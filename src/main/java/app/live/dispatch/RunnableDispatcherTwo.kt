/*
 * Runs one of several small tasks chosen by caseId, casting firstArg and secondArg to each case's
 * expected types. A caseId with no branch does nothing. The cases notify an audio renderer of
 * disabling, fan a state snapshot out to listeners, open a route through the live room controller
 * service, and load a URL into an offline web view.
 */
package app.live.dispatch

import androidx.appcompat.app.AppCompatActivity
import app.chat.compose.ChatUtils
import app.live.audit2.LiveRoomController
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.normetra.lib.offline_webview.web.OfflineWebView
import listeners.StateListener
import app.flowstate.FlowHolder
import state.StateSnapshot
import java.util.Arrays

class RunnableDispatcherTwo(
  val caseId: Int,
  val firstArg: Any?,
  val secondArg: Any?
) : Runnable {
  @Suppress("UNCHECKED_CAST")
  override fun run() {
    when(caseId) {
        1 -> {
            val launcher = firstArg as FlowHolder<*>
            val values = secondArg as Array<String>
            val copy = Arrays.copyOf(values, values.size)
            throw NullPointerException()
        }
        2 -> {
            val listeners = firstArg as List<StateListener>
            val snapshot = secondArg as StateSnapshot
            // Listeners are called in list order with the snapshot's value. One that throws stops
            // the ones after it.
            for (listener in listeners) {
                listener.onChanged(snapshot.value)
            }
        }
        5 -> (firstArg as AudioRendererEventListener.EventDispatcher).disabled(
                secondArg as DecoderCounters
        )
        // The joint service is looked up by the controller class on every run, then asked to open
        // the route for the given activity.
        6 -> ChatUtils.getJointService(LiveRoomController::class.java)
                .openRouteWithLog(firstArg as AppCompatActivity, secondArg as String)
        8 -> (firstArg as OfflineWebView).loadUrl(secondArg as String)
    }
  }
}
