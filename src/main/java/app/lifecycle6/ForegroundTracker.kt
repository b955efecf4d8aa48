/*
 * Measures how long the app's activities stay visible with the screen on, and adds each measured
 * span to a running total kept in shared preferences. The lifecycle callbacks share a count of
 * started activities and a start timestamp. A start or destroy that happens while something is
 * already being counted saves the span since that timestamp, and the stop that brings the count to
 * zero saves the last span. The screen state is learned on resume from the power service, after a
 * start that found nothing being counted. The first resume also starts an id fetch or reports an
 * event.
 */
package app.lifecycle6

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.PowerManager
import android.text.TextUtils

import app.core3.DeviceInfo
import app.core3.IdFetchThread
import app.core3.LogUtils
import app.pay7.OrderEventReporter
import app.payment.SdkManager
import app.util3.AppUtils

public class ForegroundTracker(str: String) : Application.ActivityLifecycleCallbacks {
    /**
     * Set when the id fetch thread starts on the first resume; nothing here clears it.
     */
    public var fetchingConfig: Boolean = false
    /**
     * Set by a start that found nothing being counted. The next resume then asks the power
     * service, and the flag is cleared once screenInteractive is true.
     */
    public var checkPowerOnResume: Boolean = false
    public var screenInteractive: Boolean = false
    public var startedCount: Int = 0
    public val str: String = str
    /**
     * Hash of the last paused activity; clearPausedActivity resets it to -1, not null.
     */
    public var stoppedActivityHash: Int? = null
    public var startTime: Long = 0
    public var changingConfig: Boolean = false
    public var elapsedTime: Long = 0
    public var pausedActivityName: String? = null
    public var firstResume = true

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Time is saved only when something is already counted and the screen was found on. The
        // timer then restarts, so the next save does not count the same span twice.
        if (this.startedCount != 0 && this.screenInteractive) {
            elapsedTime = System.currentTimeMillis() - startTime
            saveUsageTime(elapsedTime)
            this.startTime = System.currentTimeMillis()
        }
        System.currentTimeMillis()
    }

    override fun onActivityPaused(activity: Activity) {
        this.pausedActivityName = activity.localClassName
        this.stoppedActivityHash = activity.hashCode()
        System.currentTimeMillis()
    }

    override fun onActivityResumed(activity: Activity) {
        // Runs once per tracker. If no advertising id is stored, a background thread starts with
        // this tracker as its pendingCallback; otherwise the event is reported with str at once.
        if (this.firstResume) {
            this.firstResume = false
            if (TextUtils.isEmpty(DeviceInfo.advertisingId)) {
                this.fetchingConfig = true
                val thread = IdFetchThread(activity)
                thread.pendingCallback = this
                thread.start()
            } else {
                OrderEventReporter.reportEvent(this.str)
            }
        }
        System.currentTimeMillis()
        clearPausedActivity(activity)
        if (this.checkPowerOnResume) {
            // A null service lookup throws NullPointerException.
            val systemService = activity.getSystemService(AppUtils.unscramble("poerw"))
                ?: throw NullPointerException(AppUtils.unscramble("nctctnlerownune -tn.eg bou drrotldPe np.la sl oaoo isaayMnna"))
            if ((systemService as PowerManager).isInteractive()) {
                this.screenInteractive = true
            }
        }
        if (this.screenInteractive) {
            this.checkPowerOnResume = false
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        // Example: with startTime 1000, a second activity starting at 4000 with startedCount 1 and
        // the screen on saves 3000. startTime then becomes 4000 and the count becomes 2.
        if (this.startedCount != 0 && this.screenInteractive) {
            this.elapsedTime = System.currentTimeMillis() - this.startTime
            System.currentTimeMillis()
            saveUsageTime(this.elapsedTime)
        } else {
            this.checkPowerOnResume = true
        }
        this.startTime = System.currentTimeMillis()
        // A stop during a configuration change skipped its decrement, so the matching restart
        // skips the increment and the count stays balanced.
        if (this.changingConfig) {
            this.changingConfig = false
        } else {
            this.startedCount++
        }
    }

    override fun onActivityStopped(activity: Activity) {
        clearPausedActivity(activity)
        // A recreated activity leaves the count unchanged and saves no time.
        if (activity.isChangingConfigurations()) {
            this.changingConfig = true
            return
        }
        this.startedCount--
        if (this.startedCount == 0) {
            this.screenInteractive = false
            this.elapsedTime = System.currentTimeMillis() - this.startTime
            saveUsageTime(this.elapsedTime)
            System.currentTimeMillis()
        }
    }

    /**
     * Called on resume and on stop. The paused name and hash are cleared afterwards whether or not
     * the activity matches the paused one.
     */
    public fun clearPausedActivity(activity: Activity) {
        if (activity.getLocalClassName() == this.pausedActivityName) {
            val hashCode = activity.hashCode()
            val pausedHash = this.stoppedActivityHash
            if (pausedHash != null && hashCode == pausedHash) {
                System.currentTimeMillis()
            }
        }
        this.stoppedActivityHash = -1
        this.pausedActivityName = null
    }

    companion object {
        private val logger: LogUtils.TruncatedTag =
            LogUtils.TruncatedTag(AppUtils.unscramble("TicnyLeCelafr"))

        /**
         * Reads the stored total, or 0 when none is stored, and adds duration to it. It logs the
         * old, added and new values, then writes the sum back with apply, which commits in the
         * background. Example: a stored 5000 plus 3000 writes 8000.
         */
        fun saveUsageTime(duration: Long) {
            val name = AppUtils.unscramble("aenest__smoiipsp")
            AppUtils.unscramble("kye")
            val previousTotal = SdkManager.application
                .getSharedPreferences(AppUtils.unscramble("ape_plipsf_"), 0)
                .getLong(name, 0L)
            val total = previousTotal + duration
            val stringBuilder = StringBuilder()
            stringBuilder.append(AppUtils.unscramble("oilet m d:"))
            stringBuilder.append(previousTotal)
            stringBuilder.append(AppUtils.unscramble(" t id:ea md"))
            stringBuilder.append(duration)
            stringBuilder.append(AppUtils.unscramble(" t ie:en mw"))
            stringBuilder.append(total)
            LogUtils.logDebug(logger, stringBuilder.toString())
            val name2 = AppUtils.unscramble("aenest__smoiipsp")
            AppUtils.unscramble("kye")
            val edit = SdkManager.application
                .getSharedPreferences(AppUtils.unscramble("ape_plipsf_"), 0).edit()
            edit.putLong(name2, total)
            edit.apply()
        }
    }
}
