package app.upload2

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Build
import app.chat.msg.CacheRegistry
import app.support.CommonHelpers
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.DatingApplication

/**
 * Resets the launcher alias activities to their default enabled state.
 *
 * Only runs when:
 * - Not an interviewee user
 * - Not in app review version
 * - Social elements are shown (not hidden)
 * - The A/B test gate is disabled
 * - The alias whose label matches the application label is neither enabled nor in its default state
 */
object LauncherIconUpdater {
    suspend fun refreshLauncherAlias() {
        // Any of these user or build conditions leaves every launcher component as it is.
        if (CommonHelpers.isInterviewee() || AppUtils.checkReviewVersion() || AppUtils.isHideSocialElements()) {
            return
        }

        if (CacheRegistry.abTestGate.isEnabled()) {
            return
        }

        val context = DatingApplication.instance
        var launcherComp: ComponentName? = null
        val pm = context.packageManager

        // A failed lookup is only logged; the method then continues with no activities and returns
        // at the null check.
        val pkgInfo = runCatching {
            // GET_DISABLED_COMPONENTS also lists disabled aliases, so the label search sees every
            // alias, enabled or not.
            context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_ACTIVITIES or PackageManager.GET_DISABLED_COMPONENTS
            )
        }

        pkgInfo.exceptionOrNull()?.let {
            Logger2.d(AppUtils.unscramble("IeHrvlneRetrpoec"), AppUtils.unscramble("ct afopentI kngeaogcna"))
        }

        val activities = pkgInfo.getOrNull()
            ?.activities
            ?.takeIf { it.isNotEmpty() }
            ?: emptyArray()

        if (activities.isNotEmpty()) {
            val pkgMgr = context.packageManager
            // The application label is the reference. Only an alias (one with targetActivity set)
            // with the same label is chosen, and the first match wins.
            val expectedLabel = activities[0].applicationInfo.loadLabel(pkgMgr)
            for (a in activities) {
                val target = a.targetActivity
                if (target != null && a.name != null) {
                    val labelMatches = a.loadLabel(pkgMgr).toString() == expectedLabel
                    if (labelMatches) {
                        launcherComp = ComponentName(context.packageName, a.name)
                        break
                    }
                }
            }
        }

        if (launcherComp == null) return
        val currentState = pm.getComponentEnabledSetting(launcherComp)
        // In the enabled or default state nothing is reset.
        if (currentState == PackageManager.COMPONENT_ENABLED_STATE_ENABLED || currentState == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT) return

        // Reset every alias activity to its default enabled state
        val pkg = context.packageName
        // This collects every alias, not just the matched one, so all of them return to default
        // together.
        val disableList = buildList {
            for (a in activities) {
                val target = a.targetActivity
                if (target != null && a.name != null) {
                    add(ComponentName(pkg, a.name))
                }
            }
        }

        // From API 33, setComponentEnabledSettings applies the whole list in one call. Older
        // versions set each component separately, without killing the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val settings = disableList.mapTo(mutableListOf()) { comp ->
                PackageManager.ComponentEnabledSetting(comp, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP)
            }
            pm.setComponentEnabledSettings(settings)
        } else {
            for (comp in disableList) {
                pm.setComponentEnabledSetting(
                    comp,
                    PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                    PackageManager.DONT_KILL_APP
                )
            }
        }
    }
}
