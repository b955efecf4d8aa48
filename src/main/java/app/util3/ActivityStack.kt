/*
 * Holds the process-wide activity state that ActivityLifecycleTracker updates and the rest of the
 * app queries. activities lists every created activity in creation order, newest last, so lookups
 * scan from the end to find the top one. activityKeys and foregroundCount track resumed activities
 * that have not been released, and releaseActivity handles the app leaving the foreground. The
 * fields are plain mutable statics shared by all callers. The two lists are copy-on-write, so
 * loops iterate a snapshot while entries are added or removed. Helpers also read window style
 * attributes, time background periods and send a once-only next-day launch event.
 */
package app.util3

import adv.ListAppender
import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.os.Build
import android.os.Process
import android.text.TextUtils
import app.analytics.TriggerEventReporter
import app.analytics2.EventBuilder
import app.chat.compose.ChatUtils
import app.collections.ListJoiner
import app.diagnostics.ForegroundMonitor
import app.diagnostics.RecentCodes
import V2.ErrorDispatcher
import app.live.util.ActivityCallback
import app.log.Logs
import app.settings2.PrefStore
import app.storage.ActivityUtils
import app.storage.KvStore
import com.normetra.app.live.diagnostics.LiveEventHandler
import ftp.DeviceLocaleHelper
import pay.LongFieldAppender
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

object ActivityStack {
    /** The object itself, under the name that its callers use. */
    @JvmField
    val instance: ActivityStack = this


    /**
     * Raised in onActivityResumed just before a key is added and lowered in releaseActivity just
     * before one is removed; 0 means no counted activity is visible.
     */
    @JvmStatic
    var foregroundCount = 0

    @JvmStatic
    val activities = CopyOnWriteArrayList<Activity>()

    @JvmField
    var appInForeground = false

    /**
     * Set on resume and cleared on pause only while it is still the same activity, so it is null
     * after the current activity pauses until another resumes.
     */
    @JvmField
    var currentActivity: Activity? = null

    /**
     * Start time in milliseconds of the current background period; 0 means none is pending.
     */
    var backgroundSince: Long = 0

    /**
     * entering=true stores the start; a later false call measures the elapsed milliseconds, logs
     * them and resets the start to 0. The event is sent only for 0 ≤ duration < 86400, in whole
     * seconds. So 5000 ms is sent as 5, while 90000 ms is only logged. A false call with no stored
     * start does nothing.
     */
    fun trackBackgroundDuration(entering: Boolean) {
        if (entering) {
            backgroundSince = System.currentTimeMillis()
        } else if (backgroundSince > 0) {
            val duration = System.currentTimeMillis() - backgroundSince
            Logger2.debug(
                StringDecoder.decode("AiivlyitttcU"),
                LongFieldAppender.append("ikec=taB mni", StringBuilder(), duration)
            )
            backgroundSince = 0
            if (duration < 86400L && duration >= 0) {
                val fields = EventBuilder(StringDecoder.decode("aneto_caegiattps_"))
                fields.putParam(
                    ListAppender.putEventAndGetKey("bstcya__emkait", fields, StringDecoder.decode("scuia_tnbo"), "ts"),
                    (duration / 1000).toString()
                )
                Logs.Defaults.flush(fields, false, 3)
            }
        }
    }

    /**
     * Scans newest to oldest and returns the first activity in picture-in-picture that is neither
     * finishing nor destroyed. Below API 26 the check fails for every entry, so null is returned.
     */
    @JvmStatic
    fun findPipActivity(): Activity? {
        val list = activities
        if (list.size > 0) {
            var i = list.size - 1
            while (i >= 0) {
                val current = list[i--]
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    && current.isInPictureInPictureMode
                    && !current.isFinishing
                    && !current.isDestroyed
                ) {
                    return current
                }
            }
        }
        return null
    }

    /**
     * Returns the oldest activity whose class is exactly cls (subclasses don't match) and that
     * ActivityUtils.isHidden does not reject. An exception while checking is logged and ends the
     * search with null.
     */
    @JvmStatic
    fun findActivity(cls: Class<*>): Activity? {
        for (activity in activities) {
            try {
                if (activity.javaClass == cls) {
                    if (!ActivityUtils.isHidden(activity)) {
                        return activity
                    }
                }
            } catch (e: Exception) {
                LiveEventHandler.appendAndLogError(
                    "dcyarqrre-th Fru ircEoeos", StringBuilder(), e, Logger2, StringDecoder.decode("xolgs-h")
                )
                break
            }
        }
        return null
    }

    fun findTopActivity(): Activity? {
        return findTopVisibleActivity(false)
    }

    fun topActivity(): Activity? = findTopActivity()

    /**
     * Identifies an instance by hash code and simple class name, e.g. 12345-MainActivity, so two
     * instances of one class get different keys.
     */
    @JvmStatic
    fun activityKey(activity: Activity): String {
        return "${activity.hashCode()}-${activity.javaClass.simpleName}"
    }

    /**
     * Walks from the newest entry down, logging each, and returns the first that is not finishing
     * or destroyed. With skipPip true, picture-in-picture activities on API 26+ are passed over.
     * findTopActivity passes false, so it may return one in picture-in-picture.
     */
    fun findTopVisibleActivity(skipPip: Boolean): Activity? {
        val list = activities
        if (list.size > 0) {
            var i = list.size - 1
            while (i >= 0) {
                val current = list[i--]
                Logger2.info(StringDecoder.decode("AiivlyitttcU"), current.toString())
                if (skipPip && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && current.isInPictureInPictureMode) {
                    continue
                }
                if (!isActivityDead(current)) {
                    return current
                }
            }
        }
        return null
    }

    /** The current activity: the newest entry, which stays last (its callers take it as the top one). */
    @JvmStatic
    fun findFirstActivity(): Activity? {
        return activities.lastOrNull()
    }

    /**
     * Compares full class names, so an exact class is required; any exception makes the result
     * false.
     */
    @JvmStatic
    fun hasActivityOfClasses(vararg classes: Class<*>): Boolean {
        return kotlin.runCatching {
            activities.any { act ->
                classes.any { it.name == act.javaClass.name }
            }
        }.getOrDefault(false)
    }

    /**
     * The predicate selects activities to skip: the newest live activity for which it returns
     * false is returned, or null if there is none.
     */
    fun findActivityMatching(predicate: (Activity) -> Boolean): Activity? {
        val list = activities
        if (list.size > 0) {
            var i = list.size - 1
            while (i >= 0) {
                val current = list[i--]
                if (predicate(current) || isActivityDead(current)) continue
                return current
            }
        }
        return null
    }

    fun getCurrentActivity(): Activity? {
        return currentActivity
    }

    /** Recreates each live tracked activity, so it shows the strings of a new locale (StatusBarReceiver). */
    @JvmStatic
    fun refresh() {
        activities.filterNot { isActivityDead(it) }.forEach { it.recreate() }
    }

    /**
     * Writes a marker to KvStore before finishing, so onActivityDestroyed finds it non-empty and
     * leaves it, and the next first onActivityCreated reports it. The list is cleared here at
     * once, so the later destroy callbacks remove nothing.
     */
    @JvmStatic
    fun finishAllActivities() {
        Logger2.info(StringDecoder.decode("CAprprsoeeeRtopl"), StringDecoder.decode("oreaeMnolssunUlaC"))
        KvStore.putValue(StringDecoder.decode("mlauan"), StringDecoder.decode("c_t0op_sy6_lepap0e5"))
        TriggerEventReporter.reportTrigger(StringDecoder.decode("mlauan"), StringDecoder.decode("tegrigr"))
        try {
            for (activity in activities) {
                activity.finish()
            }
            activities.clear()
        } catch (e: Exception) {
        }
    }

    /**
     * A null or empty type gives false. Otherwise type is compared with full class names, and an
     * exception is logged and ends the search with false.
     */
    fun hasActivityNamed(type: String?): Boolean {
        if (TextUtils.isEmpty(type)) return false
        for (activity in activities) {
            try {
                if (type == activity.javaClass.name) {
                    return true
                }
            } catch (e: Exception) {
                LiveEventHandler.appendAndLogError(
                    "dcyarqrre-th Fru ircEoeos", StringBuilder(), e, Logger2, StringDecoder.decode("xolgs-h")
                )
                break
            }
        }
        return false
    }

    fun hasActivityOfClass(cls: Class<*>): Boolean {
        for (activity in activities) {
            try {
                if (cls.name == activity.javaClass.name) {
                    return true
                }
            } catch (e: Exception) {
                LiveEventHandler.appendAndLogError(
                    "dcyarqrre-th Fru ircEoeos", StringBuilder(), e, Logger2, StringDecoder.decode("xolgs-h")
                )
                break
            }
        }
        return false
    }

    /**
     * Undoes one counted resume. Only a key added by onActivityResumed is handled; an unknown key,
     * such as on a second call after a picture-in-picture pause, just logs an error. When the
     * count reaches 0, the app is marked as backgrounded and cachedTimeMillis is zeroed
     * (onActivityResumed sets it to the current time). A background event is then sent.
     */
    @JvmStatic
    fun releaseActivity(activity: Activity) {
        val key = activityKey(activity)
        val keys = activityKeys
        if (keys.contains(key)) {
            foregroundCount--
            ErrorDispatcher.report(
                StringBuilder().append(StringDecoder.decode("del ")),
                foregroundCount,
                Logger2,
                StringDecoder.decode("AiivlyitttcU")
            )
            // The last visible activity is gone: the app went to the background
            if (foregroundCount == 0) {
                appInForeground = false

                ForegroundMonitor.register(ForegroundMonitor)
                DeviceLocaleHelper.cachedTimeMillis = 0
                ChatUtils.getJointService(ActivityCallback::class.java).start()
                // A picture-in-picture activity still on screen sets liveRoomPending, which
                // onActivityResumed clears when a class other than LiveRoomActivity resumes.
                if (findPipActivity() != null) {
                    liveRoomPending = true
                    ErrorDispatcher.report(
                        StringBuilder().append(StringDecoder.decode("pcuprioa dBgnk")),
                        liveRoomPending,
                        Logger2,
                        StringDecoder.decode("AiivlyitttcU")
                    )
                }
                val stateValue = StringDecoder.decode("init")
                val firstBlank = StringDecoder.decode("")
                val secondBlank = StringDecoder.decode("")
                StringDecoder.decode("")
                try {
                    // True means needsOverlayPermission found no permission needed; the same value
                    // is sent under two parameters.
                    val overlayGranted = (!OverlayPermissionChecker.needsOverlayPermission()).toString()

                    val fields = EventBuilder(StringDecoder.decode("aicu_andrpobpp_gdk"))
                    fields.putParam(StringDecoder.decode("ext0"), Process.myPid().toString())
                    fields.putParam(StringDecoder.decode("oalyerv"), overlayGranted)
                    fields.putParam(StringDecoder.decode("oahrtlro_eeyv"), stateValue)
                    fields.putParam(StringDecoder.decode("lock"), firstBlank)
                    fields.putParam(StringDecoder.decode("braugkodcn"), secondBlank)
                    fields.putParam(StringDecoder.decode("wwidon"), overlayGranted)
                    Logs.Defaults.flush(fields, false, 3)

                    Logger2.info(
                        StringDecoder.decode("AiivlyitttcU"),
                        StringDecoder.decode("aicuep_r pad:kxd,b0notpg_") + Process.myPid() +
                            StringDecoder.decode(",ro:lhvter_yeoa ") + stateValue +
                            StringDecoder.decode(",kc:lo ") + firstBlank +
                            StringDecoder.decode(",knauc:ordbg ") + secondBlank +
                            StringDecoder.decode(",dw:w noi") + overlayGranted
                    )
                    RecentCodes.record(17)
                    reportSameDayLaunch()
                } catch (e: Exception) {
                    LiveEventHandler.appendAndLogError(
                        "acuprpoa dBgnk", StringBuilder(), e, Logger2, StringDecoder.decode("AiivlyitttcU")
                    )
                }
            }
            keys.remove(key)
        } else {
            Logger2.error(
                StringDecoder.decode("AiivlyitttcU"),
                StringDecoder.decode("noni natccoiy  ivtatt") + activity
            )
        }
    }

    // Reads the activity's window style attributes and passes them to a static ActivityInfo method via reflection
    fun hasWindowStyleFlag(activity: Activity): Boolean {
        // Stays false if the class, field or method lookup or the call fails; attrs is recycled in
        // finally whether or not it succeeded.
        var result = false
        var attrs: TypedArray? = null
        try {
            val styleable = Class.forName(StringDecoder.decode("cnde.yla.nsbdnRarrl.aeietmt\$oilo"))
                .getField("Window")
                .get(null) as IntArray
            attrs = activity.obtainStyledAttributes(styleable)
            val method = ActivityInfo::class.java
                .getMethod(StringDecoder.decode("ineFirclglrsntunOsataTo"), TypedArray::class.java)
            method.isAccessible = true
            result = method.invoke(null, attrs) as Boolean
            method.isAccessible = false
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            attrs?.recycle()
        }
        return result
    }

    /**
     * Set by releaseActivity and cleared by onActivityResumed.
     */
    var liveRoomPending = false

    /**
     * When true, the next onActivityResumed clears it and posts one EmptyHolder event.
     */
    var pendingInit = false

    /**
     * When true, the next onActivityResumed clears it and turns ForegroundMonitor's session off.
     */
    var pendingResumeUpdate = false

    /**
     * Keys (see activityKey) of activities resumed and not yet released. onActivityResumed adds
     * only missing keys, so each appears at most once.
     */
    val activityKeys = CopyOnWriteArrayList<String>()

    fun isActivityDead(activity: Activity): Boolean {
        return activity.isFinishing || activity.isDestroyed
    }

    /** Whether the activity's theme makes its window translucent or floating (see CallActivity's API 26 orientation fix). */
    @JvmStatic
    fun isTranslucentActivity(activity: Activity): Boolean {
        // Index 0 reads windowIsFloating and index 1 windowIsTranslucent, both false when the
        // theme doesn't set them; attrs is recycled even if a read throws.
        val attrs = activity.obtainStyledAttributes(
            // Sorted by id, as obtainStyledAttributes expects.
            intArrayOf(android.R.attr.windowIsFloating, android.R.attr.windowIsTranslucent)
        )
        try {
            return attrs.getBoolean(0, false) || attrs.getBoolean(1, false)
        } finally {
            attrs.recycle()
        }
    }

    // Reports once when the app is in the foreground on the calendar day after its first launch
    fun reportSameDayLaunch() {
        // Adds one day in milliseconds to the first-launch time and compares the formatted dates.
        // For a first launch on day D, a call on day D+1 sends the event and stores the reported
        // flag, while calls on D or D+2 send nothing. It is called on both foreground and
        // background transitions.
        val firstLaunch = PrefStore.prefs.getLong(StringDecoder.decode("uf__sreest_nimpoirte"), -1)
        val reported = PrefStore.prefs.getBoolean(StringDecoder.decode("rtrpore__roopemwno"), false)
        if (!reported) {
            val now = System.currentTimeMillis()
            val today = DateFormats.dateFormat.format(Date(now))
            val nextDay = DateFormats.dateFormat.format(Date(firstLaunch + 86400000))
            if (today == nextDay) {
                Logs.Defaults.flush(EventBuilder(StringDecoder.decode("mrvboirt_omws_i")), true, 1)
                PrefStore.prefs.putBoolean(StringDecoder.decode("rtrpore__roopemwno"), true)
            }
        }
    }
}
