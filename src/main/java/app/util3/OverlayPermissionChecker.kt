/*
 * Decides whether the app still needs the overlay permission, and holds a once-only hook that runs
 * WebDebugSetupAction.
 */
package app.util3

import android.os.Build
import android.provider.Settings
import app.chat.compose.ChatUtils
import app.core.App
import app.device2.DeviceCheck
import app.overlay.OverlayFeature
import com.normetra.app.live.diagnostics.LiveEventHandler

object OverlayPermissionChecker {
    /** Runs WebDebugSetupAction on the first call only, as the lazy action it was built as. */
    private val webDebugOnce = lazy(WebDebugSetupAction)

    /**
     * Each call reads webDebugOnce.value. Kotlin's default lazy is synchronized, so concurrent
     * first calls still run the action once.
     */
    @JvmField
    val webDebugSetup: () -> Unit = { webDebugOnce.value }

    /**
     * True when overlays can't be drawn and either the device is a target manufacturer with
     * OverlayFeature enabled, or the API level is 29 or higher. Otherwise it is false below 29.
     * Any exception is logged and counts as true.
     */
    @JvmStatic
    fun needsOverlayPermission(): Boolean {
        return try {
            val isTarget = DeviceCheck.isTargetManufacturer() || DeviceCheck.isTargetManufacturer()
            val useOverlayForPip = isTarget &&
                ChatUtils.getJointService(OverlayFeature::class.java).isEnabled()

            if (isTarget && useOverlayForPip) {
                !Settings.canDrawOverlays(App.instance)
            } else {
                // Otherwise only on Android 10+
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    !Settings.canDrawOverlays(App.instance)
                } else {
                    false
                }
            }
        } catch (e: Exception) {
            LiveEventHandler.appendAndLogError(
                "ctOarNwy:rlavearrDoe ns", StringBuilder(), e, Logger2, StringDecoder.decode("AildditnoUr")
            )
            true
        }
    }
}
