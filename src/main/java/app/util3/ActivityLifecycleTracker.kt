/*
 * Keeps ActivityStack in step with the Android activity lifecycle once it is registered as the
 * application's lifecycle callbacks. Creation and destruction maintain the activities list. A
 * resume adds an activityKey to activityKeys and raises foregroundCount. A stop, or a pause in
 * picture-in-picture, hands the activity to ActivityStack.releaseActivity, which lowers the count
 * and removes the key. Going from zero to one counted activity marks the app as foregrounded and
 * sends a start event; going back to zero is handled in releaseActivity. A KvStore marker written
 * when the last activity is destroyed is reported and removed on the next first creation.
 */
package app.util3

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Process
import app.analytics.TriggerEventReporter
import app.analytics2.EventBuilder
import app.chat.compose.ChatUtils
import app.diagnostics.ForegroundMonitor
import app.diagnostics.RecentCodes
import V2.ErrorDispatcher as EngineReporter
import app.events5.EventBus
import V2.ErrorDispatcher
import app.live.audit2.LiveRoomController
import app.live.util.ActivityCallback
import app.log.Logs
import app.settings2.PrefStore
import app.storage.KvStore
import ftp.DeviceLocaleHelper

class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    /**
     * Clears currentActivity only if it still points at this activity, so a newer one set by
     * onActivityResumed is not wiped. An activity in picture-in-picture is released here already.
     * Its later onActivityStopped then finds no key and only logs an error.
     */
    override fun onActivityPaused(activity: Activity) {
        Logger2.debug(StringDecoder.decode("AiivlyitttcU"), StringDecoder.decode("oiPdtant ycesAiuv") + activity)
        if (ActivityStack.currentActivity == activity) {
            ActivityStack.currentActivity = null
        }
        if (activity.isInPictureInPictureMode) {
            ActivityStack.releaseActivity(activity)
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        Logger2.info(StringDecoder.decode("AiivlyitttcU"), StringDecoder.decode("oiCecydvatttAnie r") + activity)
        val list = ActivityStack.activities
        // An empty list means no activity is tracked, as on the first creation in the process or
        // after all were destroyed or cleared.
        if (list.isEmpty()) {
            // A value stored when the previous session ended is reported once and then cleared
            val f = KvStore.getString(StringDecoder.decode("c_t0op_sy6_lepap0e5"))
            if (f != null) {
                // An empty stored string counts the same as no value, so nothing is reported or
                // removed.
                val value = if (f.isEmpty()) null else f
                if (value != null) {
                    KvStore.getStore().remove(StringDecoder.decode("c_t0op_sy6_lepap0e5"))
                    TriggerEventReporter.reportTrigger(value, StringDecoder.decode("nsea_tttxr"))
                    EngineReporter.report("rtr poe", value, StringDecoder.decode("CAprprsoeeeRtopl"))
                }
            }
        }
        // With a saved state, any equal entry is removed first so the activity is listed once, at
        // the end where findFirstActivity reads the newest one.
        if (bundle != null) {
            list.remove(activity)
        }
        list.add(activity)
        ChatUtils.getJointService(ActivityCallback::class.java).onAttach(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        val key = ActivityStack.activityKey(activity)
        val keys = ActivityStack.activityKeys
        // The key guard counts a repeated resume without an intervening release only once. A
        // resumed gives 1 and B resumed gives 2; A resumed again after a plain pause stays at 2.
        if (!keys.contains(key)) {
            ActivityStack.foregroundCount++
            ErrorDispatcher.report(
                StringBuilder().append(StringDecoder.decode("f rnto")),
                ActivityStack.foregroundCount,
                Logger2,
                StringDecoder.decode("AiivlyitttcU")
            )
            // The app has just come to the foreground
            if (ActivityStack.foregroundCount == 1) {
                ActivityStack.appInForeground = true

                ForegroundMonitor.register(ForegroundMonitor)
                DeviceLocaleHelper.cachedTimeMillis = System.currentTimeMillis()
                val fields = EventBuilder(StringDecoder.decode("ait_npre_epdp"))
                fields.putParam(StringDecoder.decode("ext0"), Process.myPid().toString())
                Logs.Defaults.flush(fields, false, 3)
                RecentCodes.record(18)

                // -1 marks a missing first-launch time. It is written once and then read by
                // reportSameDayLaunch, which runs right after.
                val firstLaunch = PrefStore.prefs.getLong(StringDecoder.decode("uf__sreest_nimpoirte"), -1)
                if (firstLaunch == -1L) {
                    val now = System.currentTimeMillis()
                    PrefStore.prefs.putLong(now, StringDecoder.decode("uf__sreest_nimpoirte"))
                }
                ActivityStack.reportSameDayLaunch()
            }
            keys.add(key)
        }
        // A one-shot flag: it is cleared before ForegroundMonitor.update, so the update runs on a
        // single resume.
        if (ActivityStack.pendingResumeUpdate) {
            ActivityStack.pendingResumeUpdate = false
            ForegroundMonitor.sessionActive = false
            ForegroundMonitor.update(false, false)
        }
        Logger2.info(
            StringDecoder.decode("AiivlyitttcU"),
            StringDecoder.decode("oiRecydvutmtAnis e") + activity + " " + key + " " + keys.size
        )
        ActivityStack.currentActivity = activity
        if (ActivityStack.pendingInit) {
            ActivityStack.pendingInit = false
            EventBus.post(EmptyHolder())
        }
        // The flag is set in releaseActivity when a picture-in-picture activity exists at
        // backgrounding. It survives only resumes of a class whose simple name is
        // LiveRoomActivity.
        if (ActivityStack.liveRoomPending) {
            val name = activity.javaClass.simpleName
            if (name != "LiveRoomActivity") {
                ActivityStack.liveRoomPending = false
            }
        }
        ChatUtils.getJointService(LiveRoomController::class.java).onReset()
    }

    override fun onActivityStopped(activity: Activity) {
        Logger2.debug(StringDecoder.decode("AiivlyitttcU"), StringDecoder.decode("oiSecydvptptAnio t") + activity)
        ActivityStack.releaseActivity(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        Logger2.debug(StringDecoder.decode("AiivlyitttcU"), StringDecoder.decode("oiDonit tytrvdseecyA") + activity)
        val list = ActivityStack.activities
        list.remove(activity)
        if (list.isEmpty()) {
            Logger2.info(StringDecoder.decode("CAprprsoeeeRtopl"), StringDecoder.decode("oAiolvscClliAntyet"))
            val f = KvStore.getString(StringDecoder.decode("c_t0op_sy6_lepap0e5"))
            // Null or empty gives true and stores a new marker. A non-empty marker, such as the
            // one finishAllActivities writes, is kept as it is.
            val shouldReport = f?.isEmpty() != false
            if (shouldReport) {
                KvStore.putValue(StringDecoder.decode("oterh"), StringDecoder.decode("c_t0op_sy6_lepap0e5"))
                TriggerEventReporter.reportTrigger(StringDecoder.decode("oterh"), StringDecoder.decode("tegrigr"))
            }
        }
    }
}
