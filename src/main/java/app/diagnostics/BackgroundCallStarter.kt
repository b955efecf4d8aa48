package app.diagnostics

import android.app.PendingIntent
import android.content.Intent
import app.util3.Logger2
import com.normetra.app.live.DatingApplication

/**
 * Brings the app to the front for an incoming call while no activity is in the foreground
 * (NimManager.checkAndInit): prepare builds the launch as a pending intent, start sends it a moment
 * later, since a pending intent may open an activity where a plain start from the background may not.
 */
object BackgroundCallStarter {
    private const val TAG = "BackgroundCallStarter"

    private var pending: PendingIntent? = null

    @JvmStatic
    fun prepare() {
        val context = DatingApplication.instance
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        pending = PendingIntent.getActivity(
            context, 0, launch, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /** Sends what prepare built, once; without a prepare before it, only the source is logged. */
    @JvmStatic
    fun start(source: String) {
        val intent = pending
        pending = null
        Logger2.info(TAG, "start from $source, prepared=${intent != null}")
        try {
            intent?.send()
        } catch (e: PendingIntent.CanceledException) {
            Logger2.info(TAG, "launch cancelled: ${e.message}")
        }
    }
}
