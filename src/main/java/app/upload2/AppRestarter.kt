/*
 * Brings the app's own task back to the front after it has gone to the background, then reports
 * whether that worked. restartApp starts two GlobalScope coroutines on the IO dispatcher that
 * share no state except the statusChecker job. The first one tries to move the task forward. The
 * second one polls ActivityStack.foregroundCount. When the app comes back, it sets the
 * RestartFlags, runs the callback and cancels the first coroutine. Otherwise it reports to
 * NimManager. isRomCompatible decides whether the device and app state qualify, and the ROM name
 * it detects is cached in ShellRunner.
 */
package app.upload2

import android.app.ActivityManager
import android.os.Build
import app.call2.NimManager
import app.diagnostics.CallStateHolder
import app.diagnostics.RestartFlags
import app.live.tabs.BooleanFlags
import app.support.CommonHelpers
import app.util3.ActivityStack
import app.util3.AppUtils.Companion.unscramble
import app.util3.Logger2
import app.util3.ShellRunner
import com.normetra.app.live.DatingApplication
import com.normetra.app.live.internal.dialog.PermissionDialogs
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AppRestarter {

    fun restartApp(accountId: String, roomId: String, callback: () -> Unit) {
        val logTag = unscramble("TtksUlai")

        // The job is kept so the second coroutine can stop these attempts once an activity is in
        // the foreground.
        val statusChecker = GlobalScope.launch(Dispatchers.IO) {
            var checkCount = 0
            delay(1000)

            // This makes at most 4 attempts: the first runs about 1s after the call, and the next
            // three are 1s apart.
            while (true) {
                if (ActivityStack.foregroundCount == 0) {
                    Logger2.info(logTag, unscramble("dlymar-t pnlopq  cootter vfa "))
                    try {
                        val context = DatingApplication.instance
                        val appContext = context.applicationContext
                        val activityManager = appContext.getSystemService(unscramble("aiitvyct")) as ActivityManager
                        var targetTaskId = -1
                        // The task list is searched for the first task whose base activity belongs
                        // to this package.
                        val tasks = activityManager.getRunningTasks(Int.MAX_VALUE)

                        for (task in tasks) {
                            val packageName = task.baseActivity?.packageName
                            if (packageName == context.packageName) {
                                // RunningTaskInfo.taskId exists only from Android Q, so older
                                // versions read the deprecated id field.
                                targetTaskId = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                                    task.taskId
                                } else {
                                    task.id
                                }
                                break
                            }
                        }
                        activityManager.moveTaskToFront(targetTaskId, ActivityManager.MOVE_TASK_WITH_HOME)
                    } catch (e: SecurityException) {
                        Logger2.e(unscramble("maevTkos"), unscramble("dlvktocoFeqmrrlsre  raa-Tn o") + e)
                    }
                }

                checkCount++
                if (checkCount >= 4) break
                delay(1000)
            }
        }

        GlobalScope.launch(Dispatchers.IO) {
            var checkCount = 0
            delay(200)

            while (true) {
                // Any foreground activity counts as success, whether the first coroutine brought
                // it forward or the user did.
                if (ActivityStack.foregroundCount != 0) {
                    Logger2.info(logTag, unscramble("marsefustT  voknco"))
                    Logger2.d(unscramble("HbeeaeerHtrtpal"), unscramble("mosnMkaTtakorreFv"))
                    RestartFlags.mainActivityResumed = true
                    RestartFlags.appResumedFromBackground = true
                    callback()
                    statusChecker.cancel()
                    // cancel() takes effect at the next delay, not here, so the return ends the
                    // loop.
                    cancel()
                    return@launch
                } else {
                    Logger2.info(logTag, unscramble("mariiTo vffs es olktan"))
                }

                checkCount++
                if (checkCount >= 25) break
                delay(1000 / 5L)
            }

            // This point is reached only when all 25 checks found no foreground activity.
            Logger2.info(logTag, unscramble("mariieefseo  ,s nolkdtTvnadf"))
            NimManager.reportEvent(unscramble("15"), accountId, roomId, false)
            NimManager.checkAndInit(unscramble("maoerTtFknvso"), roomId, CallStateHolder.getInstance().inCall.get())
        }
    }

    fun isRomCompatible(): Boolean {
        // The conditions are joined with &&, so the ROM lookup, which may read system properties,
        // runs only if the first three pass.
        return CommonHelpers.isInterviewee() && !BooleanFlags.DISABLED && 
               app.util3.ActivityStack.foregroundCount == 0 && 
               isVivoOSBySystemProperty() && 
               app.util3.ActivityStack.activities.isNotEmpty() && 
               PermissionDialogs.needsSpecialPermission()
    }

    // The ROM name is resolved once from system properties and cached afterwards.
    private fun isVivoOSBySystemProperty(): Boolean {
        val vivo = unscramble("VIVO")
        val cachedRom = ShellRunner.romName
        if (cachedRom != null) {
            return cachedRom == vivo
        }
        // The first property that is present wins, in this order. If none is found, the uppercased
        // manufacturer is used, so a maker reported as "vivo" still matches.
        ShellRunner.romName = when {
            !ShellRunner.getSystemProperty(unscramble("ru.iamioe.sovnumriie..n")).isNullOrEmpty() -> unscramble("MIUI")
            !ShellRunner.getSystemProperty(unscramble("rienilsmuiovurbe...od")).isNullOrEmpty() -> unscramble("EMUI")
            !ShellRunner.getSystemProperty(unscramble("rieno..oruspl.oibprvomdo")).isNullOrEmpty() -> unscramble("OPPO")
            !ShellRunner.getSystemProperty(unscramble("rv.ivsooriso.o.env")).isNullOrEmpty() -> unscramble("VIVO")
            else -> Build.MANUFACTURER.uppercase(Locale.getDefault())
        }
        return ShellRunner.romName == vivo
    }
}
