/*
 * Runs one of several small tasks selected by caseId, casting firstArg and secondArg to the types
 * each case needs. The cases are: forwarding a video renderer disable event, stopping a player
 * controller and logging, invoking an optional error callback, scanning running services for
 * foreground matches, and forwarding an IOException to a client's error handler. Any caseId other
 * than 2, 3, 4 or 6 falls into the else branch. Such callers must therefore pass a
 * ConnectionClient and an IOException, or the casts throw.
 */
package app.live.dispatch

import android.app.ActivityManager
import android.content.ComponentName
import android.os.Process
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.video.VideoRendererEventListener
import common.EventLog
import common.StringCodec
import app.util3.Logger2
import network.ConnectionClient
import playback.ActivityController
import services.ServiceMonitor
import java.io.IOException

class RunnableDispatcherThree(
  val caseId: Int,
  val firstArg: Any?,
  val secondArg: Any?
) : Runnable {
  override fun run() {
    when(caseId) {
        2 -> (firstArg as VideoRendererEventListener.EventDispatcher).disabled(
                secondArg as DecoderCounters
        )
        3 -> {
            val controller = firstArg as ActivityController
            // The running flag is cleared first. A null binding or player skips the stop, but the
            // log call still runs.
            controller.running = false
            controller.binding?.player?.stop()
            // secondArg is appended by string concatenation, so a null prints as "null".
            EventLog.log(
                    StringCodec.decode("ddlol-UCliaoenqdVroptroe"),
                    StringCodec.decode("msMePraereTd acgearopanrnn o") + secondArg
            )
        }
        4 -> {
            // Either may be null; a null callback does nothing, and a null error is passed on as
            // null.
            // The poster (LaunchTask's recorder start) hands in its Function1 error callback.
            @Suppress("UNCHECKED_CAST")
            val callback = firstArg as ((Exception?) -> Unit)?
            val error = secondArg as Exception?
            callback?.invoke(error)
        }
        6 -> {
            val component = secondArg as ComponentName
            StringCodec.decode("")

            try {
                val activityManager = ServiceMonitor.activityManager
                if (activityManager != null) {
                    // Int.MAX_VALUE asks for every running service, and a null list skips the
                    // scan.
                    val runningServices = activityManager.getRunningServices(Int.MAX_VALUE)
                    if (runningServices != null) {
                        // Foreground services of this process that match the component
                        val matches = ArrayList<ActivityManager.RunningServiceInfo>()
                        for (info in runningServices) {
                            // A service matches only if it runs in this process with this uid, is
                            // the given component, and is in the foreground.
                            if (info.pid == Process.myPid()
                                            && info.uid == Process.myUid()
                                            && info.service == component
                                            && info.foreground
                            ) {
                                matches.add(info)
                            }
                        }
                        // Each match is logged. It is reported only when a foreground listener is
                        // set, so a null listener still leaves the log lines.
                        for (info in matches) {
                            Logger2.instance.d(ServiceMonitor.TAG, "service turned fg when create: " + info.service)
                            ServiceMonitor.foregroundListener?.onServiceForeground(info.service)
                        }
                    }
                }
            } catch (t: Throwable) {
                /**  ignore here */
            }
        }
        else -> {
            val client = firstArg as ConnectionClient
            val error = secondArg as IOException
            try {
                // A handler that throws is not rethrown. Its message is logged and the original
                // IOException's stack trace is printed.
                client.errorHandler.onError(error)
            } catch (e: Exception) {
                Logger2.warn(ConnectionClient.LOG_TAG, StringCodec.decode("nrFrcownepeo ikunae tlotix=e") + e.message)
                error.printStackTrace()
            }
        }
    }
  }
}
