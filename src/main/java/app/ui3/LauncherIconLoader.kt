/*
 * Builds the launcher alias choices for the app-icon screen and publishes them through the
 * activity's Compose states. It reads the package's activities, keeps only aliases, and gives each
 * one an icon: the default mipmap when its label matches the application label, otherwise the icon
 * that iconResIds maps to that label. The list is sorted with MapOrderComparator, and the current
 * entry is then chosen from the runtime component settings. pendingState gets Fail for an empty
 * list or ResultsState otherwise, and selectedIcon is written after it.
 */
package app.ui3

import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import app.home.live.ui.pages.tabs.AppIconActivity
import app.share.ShareState
import app.share.ShareTarget
import app.util3.Logger2
import app.util3.StringDecoder2

internal class LauncherIconLoader(
    private val activity: AppIconActivity
) : suspend () -> Unit {
    override suspend fun invoke() {
        val pm: PackageManager = activity.packageManager
        val packageName: String = activity.packageName
        // MATCH_DISABLED_COMPONENTS is required because inactive aliases are disabled components
        // and would otherwise be left out.
        val flags: Int = PackageManager.GET_ACTIVITIES or PackageManager.MATCH_DISABLED_COMPONENTS
        // A lookup failure is logged and becomes null, which leads to the empty list and the Fail
        // state.
        val packageInfo: PackageInfo? = pm.runCatching {
            getPackageInfo(packageName, flags)
        }.onFailure { ex: Throwable ->
            Logger2.e(
                StringDecoder2.unscramble("CeAinntIigvoahctyc"),
                StringDecoder2.unscramble("ivburrniLertlhoanel(icA ae):ar"),
                ex
            )
        }.getOrNull()
        val unsortedSequence: List<ShareTarget> = if (null == packageInfo) {
            emptyList()
        } else {
            val acitivities: Array<ActivityInfo>? = packageInfo.activities
            if (acitivities.isNullOrEmpty()) {
                emptyList()
            } else {
                // The application label, read through the first activity, is what each alias label
                // is compared against.
                val launcherLabel: CharSequence = acitivities[0].applicationInfo.loadLabel(pm)
                val shares: MutableList<ShareTarget> = mutableListOf()
                acitivities.forEach { aitem: ActivityInfo ->
                    if (null == aitem.targetActivity) {
                        return@forEach
                    }
                    val name: String = aitem.name ?: return@forEach
                    val aliasName: String = aitem.loadLabel(pm).toString()
                    if (aliasName == launcherLabel) {
                        shares.add(
                            ShareTarget(
                                ComponentName(packageName, name),
                                aliasName,
                                com.normetra.app.live.R.mipmap.mxq,
                                aitem.enabled
                            )
                        )
                    } else {
                        // An alias whose label has no entry in iconResIds is dropped.
                        activity.iconResIds[aliasName]?.also { icon ->
                            shares.add(ShareTarget(ComponentName(packageName, name), aliasName, icon, aitem.enabled))
                        }
                    }
                }
                shares.toList()
            }
        }
        val processed: List<ShareTarget> = unsortedSequence.sortedWith(MapOrderComparator<ShareTarget>(activity))
        val hasLauncherIcon: Boolean = processed.any()
        val pendingState: MutableState<ShareState?> = activity.pendingState
        val selectedTarget: MutableState<ShareTarget?> = activity.selectedIcon
        if (!hasLauncherIcon) {
            pendingState.value = ShareState.Fail
            selectedTarget.value = null
        } else {
            // An entry counts as current when its runtime setting is ENABLED, or when the setting
            // is DEFAULT and its manifest enabled flag (selected) is true. For example, an alias
            // disabled in the manifest but enabled at runtime passes the first test.
            val firstEnabled: ShareTarget? = processed.firstOrNull { aitem: ShareTarget ->
                val setting: Int = activity.packageManager.getComponentEnabledSetting(aitem.componentName)
                if (setting == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                    true
                } else setting == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT && aitem.selected
            }
            // If no entry is current, the entry with the default icon is used.
            val selected: ShareTarget? = firstEnabled
                ?: processed.firstOrNull { aitem: ShareTarget ->
                    aitem.iconRes == com.normetra.app.live.R.mipmap.mxq
                }
            pendingState.value = ShareState.ResultsState(selected, processed)
            // selectedIcon can differ from the selection in ResultsState: when that selection is
            // null or uses the default icon, selectedIcon points to the mv7 entry, or to null if
            // there is none.
            selectedTarget.value = if (selected == null || selected.iconRes == com.normetra.app.live.R.mipmap.mxq) {
                processed.firstOrNull { aitem: ShareTarget ->
                    aitem.iconRes == com.normetra.app.live.R.mipmap.mv7
                }
            } else {
                selected
            }
        }
    }
}
