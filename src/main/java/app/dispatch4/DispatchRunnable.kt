package app.dispatch4

import android.os.Process
import android.util.Log

import androidx.appcompat.widget.Toolbar
import androidx.camera.core.ImageCaptureException
import androidx.fragment.app.fg

import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.normetra.app.live.lib_commons.model.pay.EventScene
import com.normetra.app.live.live.view.BlurFrameLayout
import com.luck.picture.lib.camera.CustomCameraView
import com.netease.nim.uikit.business.session.module.list.MessageListRecyclerViewLayoutScrollFixer

import app.backoff.BackgroundCheck
import app.bridge2.JsBridgeHandler
import app.camera.dispatch.CaptureSession
import app.chat.failure.ActionRunnable
import app.dranotix.AfterCallActionFollowData2
import app.events.EventReporter
import app.live.ui5.RoomFragment
import app.util3.AppUtils
import lifecycle.MainHandlerProvider

/**
 * Runs one of several deferred actions on [target], selected by [method].
 */
class DispatchRunnable(
    val target: Any,
    val method: Int
) : Runnable {
    /**
     * Each branch casts target to the type paired with its method value, so a mismatched target
     * throws ClassCastException.
     */
    override fun run() {
        when (method) {
            0 -> {
                val host = target as ActivityContext
                // Falls back to the platform back handling, ignoring the known state-loss failures.
                try {
                    ActivityContext.`access$onBackPressed$s1027565324`(host)
                } catch (e: IllegalStateException) {
                    // Only this exact message is swallowed; any other IllegalStateException is
                    // rethrown.
                    if (e.message == "Can not perform this action after onSaveInstanceState") {
                        return
                    }
                    throw e
                } catch (e: NullPointerException) {
                    // Only a NullPointerException with this exact message is ignored; every other
                    // one propagates.
                    if (e.message != "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference") {
                        throw e
                    }
                }
            }

            1 -> {
                val toolbar = target as Toolbar
                toolbar.invalidateMenu()
            }

            2 -> {
                val callback = target as CaptureSession.Listener
                (callback as CustomCameraView.de).y(
                    ImageCaptureException(1, "Cannot save capture result to specified location", null)
                )
            }

            3 -> {
                val info = target as fg.dR_2
                // Logs only when verbose logging is enabled for the FragmentManager tag.
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Log.v("FragmentManager", "Transition for all operations has completed")
                }

                // Notifies each operation in iteration order; an empty collection does nothing.
                for (operationInfo in info.bD) {
                    operationInfo.y.bD(info)
                }
            }

            4 -> {
                val runnable = target as Runnable
                // Failures to change the thread priority are ignored so the wrapped runnable
                // always runs.
                try {
                    Process.setThreadPriority(10)
                } catch (e: IllegalArgumentException) {
                } catch (e: SecurityException) {
                }
                runnable.run()
            }

            5 -> {
                val view = target as StyledPlayerControlView
                StyledPlayerControlView.pX(view)
            }

            6 -> {
                val bus = target as AfterCallActionFollowData2
                bus.clear()
            }

            7 -> {
                val jsBridge = target as JsBridgeHandler
                // No event is reported when the reporter is null.
                val reporter = jsBridge.reporter()
                if (reporter != null) {
                    EventReporter.report(reporter, jsBridge.host, EventScene.Web, null)
                }
            }

            8 -> {
                val fragment = target as RoomFragment
                // Any exception from module setup is printed and not rethrown, so it never leaves
                // run().
                try {
                    fragment.initModules(AppUtils.unscramble("pedlseyoDat"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            9 -> {
                // The cast is unchecked; a Function0 with another result type is invoked without
                // error.
                val method = target as Function0<Unit>
                method.invoke()
            }

            10 -> {
                val layout = target as BlurFrameLayout
                layout.forbidScroll = false
            }

            11 -> {
                val support = target as BackgroundCheck.Task
                // The task is posted to the mainHandler() handler as a new ActionRunnable with
                // value 12, not run on this thread.
                MainHandlerProvider.mainHandler().post(
                    ActionRunnable(support, 12)
                )
            }

            else -> {
                // Every method value not listed above, including negative ones, falls through to
                // here.
                MessageListRecyclerViewLayoutScrollFixer.y(target as MessageListRecyclerViewLayoutScrollFixer)
            }
        }
    }
}
