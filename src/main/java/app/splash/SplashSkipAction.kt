package app.splash

import android.view.View
import app.main.home.ui.entry.SplashActivity

/** A click on the splash ad's skip button: the countdown stops and the start goes on at once. */
class SplashSkipAction(private val activity: SplashActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.splashJob?.cancel()
        activity.loadSplashData(0L)
    }
}
