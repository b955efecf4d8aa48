package app.splash

import app.main.home.ui.entry.SplashActivity
import app.splash3.SplashScreen

/** Each tick of the splash ad's countdown: the skip button shows the seconds left. */
class SkipCountdownUpdater(private val activity: SplashActivity, private val splashScreen: SplashScreen) : (Int) -> Unit {
    override fun invoke(secondsLeft: Int) {
        activity.skipView.text = secondsLeft.toString()
    }
}
