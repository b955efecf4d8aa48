/*
 * Each integer code casts the untyped target to the type that code expects and runs one UI or
 * background step on it. A target of the wrong type makes run throw ClassCastException, and a code
 * with no branch does nothing. The branches share no state, and each one touches only its own
 * target.
 */
package app.dispatch4

import android.os.Process

import androidx.appcompat.widget.Toolbar

import com.normetra.app.live.lib_commons.model.pay.EventScene
import com.normetra.app.live.live.view.BlurFrameLayout

import app.bridge2.JsBridgeHandler
import app.live.ui5.LiveRoomFragment
import app.live.ui5.RoomFragment
import app.util3.AppUtils
import app.torraren.reward.PayLauncher
import com.normetra.app.live.lib_commons.model.PayExtraInfo

/**
 * Runs one of several deferred actions on [target], selected by [method].
 */
class DispatchRunnable(
    val target: Any,
    val method: Int
) : Runnable {
    override fun run() {
        when (method) {
            1 -> {
                val toolbar = target as Toolbar
                toolbar.invalidateMenu()
            }

            4 -> {
                val runnable = target as Runnable
                try {
                    // Sets the calling thread's priority to 10 first. If the platform rejects
                    // that, the exceptions are swallowed so the wrapped runnable still runs.
                    Process.setThreadPriority(10)
                } catch (e: IllegalArgumentException) {
                } catch (e: SecurityException) {
                }
                runnable.run()
            }

            7 -> {
                val jsBridge = target as JsBridgeHandler
                // The page asked for the recharge window (getSession answers OpenRechargeResponse):
                // it opens for the web scene, as ComInfoJsImp.showRechargeDialog opens it.
                PayLauncher.showPayFragment(jsBridge.activity, EventScene.Web, null, PayExtraInfo())
            }

            8 -> {
                // A LiveRoomFragment target gets initLiveContent and returns at once. Any other
                // target must be a RoomFragment, and its initModules errors are printed rather
                // than thrown.
                if (target is LiveRoomFragment) return target.initLiveContent(AppUtils.unscramble("pedlseyoDat"))
                val fragment = target as RoomFragment
                try {
                    fragment.initModules(AppUtils.unscramble("pedlseyoDat"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            9 -> {
                // Runs a Kotlin no-argument function. The unchecked cast is not verified against
                // the Unit return type.
                val method = target as Function0<Unit>
                method.invoke()
            }

            10 -> {
                val layout = target as BlurFrameLayout
                layout.forbidScroll = false
            }
        }
    }
}
