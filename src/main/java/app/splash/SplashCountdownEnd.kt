package app.splash

import app.main.home.ui.entry.SplashActivity
import app.splash3.SplashScreen

/**
 * The end of the splash ad's countdown (the error is null when it ran out normally): the start goes
 * on, as when the ad could not load.
 */
class SplashCountdownEnd(private val activity: SplashActivity, private val splashScreen: SplashScreen) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        activity.loadSplashData(0L)
    }
}
