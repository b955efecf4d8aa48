package app.splash

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.main.home.ui.entry.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A click on the splash ad: the ad's jump target (a live room or its deeplink) is opened. */
class SplashJumpAction(private val activity: SplashActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.lifecycleScope.launch(
            block = SplashRoomJump(activity, activity.splashAd, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
