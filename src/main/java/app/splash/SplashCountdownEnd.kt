package app.splash

import app.main.home.ui.entry.SplashActivity
import app.splash3.SplashScreen

/** The end of the splash ad's countdown: the start goes on, as when the ad could not load. */
class SplashCountdownEnd(private val activity: SplashActivity, private val splashScreen: SplashScreen) : () -> Unit {
    override fun invoke() {
        activity.loadSplashData(0L)
    }
}
