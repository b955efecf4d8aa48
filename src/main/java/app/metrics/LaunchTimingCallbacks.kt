/*
 * Reports two app-launch durations to EventLogger, both measured from timer.createdAt: phase 0
 * when the splash activity is created and phase 1 when the home activity is created. The shared
 * SessionTracker's resumed and started flags let each phase report at most once. Its resumedAt and
 * pausedAt fields carry phase 0's timing into phase 1. The callbacks unregister themselves once
 * the home activity resumes.
 */
package app.metrics

import analytics3.EventLogger
import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.home.HomeActivity
import app.main.home.ui.entry.SplashActivity
import com.normetra.app.live.DatingApplication

/**
 * Measures cold-start timing:
 *   1. First phase → SplashActivity is created
 *   2. Second phase → HomeActivity is created
 *
 * Each phase is reported at most once.
 */
class LaunchTimingCallbacks(
    val timer: SessionTracker,
    application: DatingApplication,
) : Application.ActivityLifecycleCallbacks {

    val firstActivityClass: Class<*> = SplashActivity::class.java
    val secondActivityClass: Class<*> = HomeActivity::class.java
    val application: Application = application

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        when {
            activity.javaClass == firstActivityClass -> {
                // resumedAt is written before the outlier check, so a dropped measurement still
                // moves it while resumed stays false, and a later splash creation measures again.
                if (!timer.resumed) {
                    timer.resumedAt = System.currentTimeMillis()
                    val elapsedMs = timer.resumedAt - timer.createdAt

                    if (elapsedMs > 10_000) return // ignore outliers

                    EventLogger.reportEvent(elapsedMs, 0)
                    timer.pausedAt = elapsedMs
                    timer.resumed = true
                }
            }

            activity.javaClass == secondActivityClass -> {
                if (!timer.started) {
                    val now = System.currentTimeMillis()
                    val elapsedMs = kotlin.run {
                        val raw = now - timer.createdAt
                        // For example, createdAt 0, splash at 3000 (pausedAt 3000) and home at
                        // 9000 give raw 9000, which becomes 9000 - 3000 + 3000.
                        if (raw > 8_000) {
                            // measure from the first phase and add its duration
                            now - timer.resumedAt + timer.pausedAt
                        } else raw
                    }

                    if (elapsedMs > 20_000) return // ignore outliers

                    EventLogger.reportEvent(elapsedMs, 1)
                    timer.started = true
                }
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Stop listening once HomeActivity is resumed
        if (activity.javaClass == secondActivityClass) {
            // After this no further creations are seen, so a phase not reported by now never is.
            application.unregisterActivityLifecycleCallbacks(this)
        }
    }

    // unused callbacks
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
