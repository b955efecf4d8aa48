package app.splash

import app.main.home.ui.entry.SplashActivity

/** The splash start that the first launch defers to onResume: runs startSplash with the given delay. */
class DispatchRunnable(private val activity: SplashActivity, private val delayMs: Int) : Runnable {
    override fun run() {
        activity.startSplash(delayMs.toLong())
    }
}
