/*
 * Lets the user choose which of the app's launcher entries is active. initPresenter builds the
 * label-to-icon and display-order tables. It then lists the package's launcher activities on an IO
 * coroutine and publishes them, with the entry in use, into pendingState. renderContent draws that
 * state and stores the user's tap in selectedIcon. Confirming either goes straight to applyChange
 * or shows a message dialog first; applyChange calls switchLauncherIcon to rewrite component
 * enabled states, then reports, shows a toast and finishes on success.
 */
package app.home.live.ui.pages.tabs

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import app.base.ComposeHostActivity
import app.events4.EventReporter
import app.live.ui.StateContent
import app.config6.PopupSceneMessage
import app.live.dispatch.toStateHolder
import app.live.upload.PopupViewModel
import app.protocol.PopupType
import app.share.ShareState
import app.share.ShareTarget
import app.storage.KvStore
import app.util3.AppUtils
import app.util3.Logger2 as Logger
import app.util3.ToastUtils
import com.normetra.app.live.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import ui.dialog2.DialogBuilder

class AppIconActivity : ComposeHostActivity() {

    var viewModel: PopupViewModel? = null
    /**
     * Despite the name, maps an icon resource to its position in the picker; resources missing
     * from it sort last.
     */
    lateinit var iconNames: Map<Int, Int>
    /**
     * Maps a launcher entry's label to the icon drawn for it; a lookup hits only on an exact
     * string match with the label from loadLabel.
     */
    lateinit var iconResIds: Map<String, Int>

    /**
     * Starts as Loading and becomes ResultsState once the query finds an entry in use; applyChange
     * later replaces current with the chosen entry.
     */
    val pendingState: MutableState<ShareState?> = mutableStateOf(ShareState.Loading)
    /**
     * Null until the user taps an entry; applyChange returns early while it is null.
     */
    val selectedIcon: MutableState<ShareTarget?> = mutableStateOf(null)

    override fun initPresenter() {
        viewModel = ViewModelProvider(this).get(PopupViewModel::class.java)
        iconResIds = mapOf(
            getString(R.string.nqv) to R.mipmap.mxp,
            getString(R.string.nqw) to R.mipmap.mxn,
            getString(R.string.nqz) to R.mipmap.mxo,
            getString(R.string.nq0) to R.mipmap.mxu,
            getString(R.string.nq1) to R.mipmap.mxt,
            getString(R.string.np2) to R.mipmap.mxr,
            getString(R.string.np3) to R.mipmap.mv3,
            getString(R.string.np7) to R.mipmap.mv7,
        )
        // Display position of each icon resource
        iconNames = listOf(
            R.mipmap.mxq, R.mipmap.mxp, R.mipmap.mxt,
            R.mipmap.mxr, R.mipmap.mxu, R.mipmap.mv7,
            R.mipmap.mv3, R.mipmap.mxo, R.mipmap.mxn
        ).withIndex().associate { it.value to it.index }

        // Loads the launcher entries of this app and marks the one currently in use
        lifecycle.coroutineScope.launch(Dispatchers.IO) {
            val launcherIntent = Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(packageName)
            // MATCH_DISABLED_COMPONENTS keeps currently disabled entries in the list, so
            // alternatives show up even when not in use. Sorting uses iconNames: mxq sorts first
            // at 0, mxp next at 1, and unknown resources get Int.MAX_VALUE and keep their query
            // order at the end, since sortedBy is stable.
            val targets = packageManager
                .queryIntentActivities(launcherIntent, PackageManager.MATCH_DISABLED_COMPONENTS)
                .map { info ->
                    val activityInfo = info.activityInfo
                    val label = activityInfo.loadLabel(packageManager).toString()
                    // A label found in iconResIds gets that icon, otherwise the manifest icon is
                    // used; mxq is not a value of iconResIds, so a target carries it only through
                    // this fallback.
                    ShareTarget(
                        ComponentName(activityInfo.packageName, activityInfo.name),
                        label,
                        iconResIds[label] ?: activityInfo.iconResource,
                        activityInfo.enabled
                    )
                }
                .sortedBy { iconNames[it.iconRes] ?: Int.MAX_VALUE }
            // The entry in use is the first whose runtime setting is ENABLED, or DEFAULT while its
            // selected flag (filled from activityInfo.enabled) is true. If none matches, the
            // coroutine returns and the screen stays in Loading.
            val current = targets.firstOrNull { target ->
                when (packageManager.getComponentEnabledSetting(target.componentName)) {
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED -> true
                    PackageManager.COMPONENT_ENABLED_STATE_DEFAULT -> target.selected
                    else -> false
                }
            } ?: return@launch
            pendingState.value = ShareState.ResultsState(current, targets)
        }
    }

    @Composable
    override fun renderContent() {
        // Reading both states here makes the composable recompose when the query finishes or a tap
        // changes the pick.
        val state = pendingState.value
        val selected = selectedIcon.value
        // onSelect reports the tapped entry, under a fixed name instead of its label for the mxq
        // icon, and stores it as the pick; nothing changes on the device until onConfirm.
        StateContent(
            state = state,
            selected = selected,
            onSelect = { target ->
                EventReporter.reportIconDefaults(AppUtils.unscramble("cehoso"), if (target.iconRes == R.mipmap.mxq) AppUtils.unscramble("onrgii") else target.label, null, null, 12)
                selectedIcon.value = target
            },
            onConfirm = {
                if (KvStore.getBooleanOrDefault(AppUtils.unscramble("kh___tacornnlcseieo_awyehg"), true)) {
                    // The stored flag defaults to true, so this dialog shows unless the flag was
                    // saved as false; the listener receives this activity.
                    DialogBuilder.createMessageDialog(
                        this,
                        getString(R.string.nsa),
                        getString(R.string.ns5),
                        IconChangeConfirmListener(this),
                        0, null, null, null, 0x3F0
                    )
                } else {
                    // Without the dialog, the change is applied at once.
                    applyChange(this)
                }
            },
            onBack = { onBackPressedDispatcher.onBackPressed() }
        )
    }

    override fun onResume() {
        super.onResume()
        EventReporter.reportIconDefaults(AppUtils.unscramble("show"), null, null, null, 14)

        // The flag is written before the request is launched, so later resumes skip the notice;
        // the request also needs viewModel to be set.
        if (!KvStore.getBoolean(AppUtils.unscramble("kh__ecipyeean_ogednonc"))) {
            KvStore.putValue(true, AppUtils.unscramble("kh__ecipyeean_ogednonc"))
            viewModel?.let { vm ->
                val request = PopupSceneMessage(PopupType.POPUP_TYPE_CHANGE_APP_ICON_NOTICE)
                // Wraps the single message in a one-item flow and collects it in the view model's
                // scope rather than the activity's.
                toStateHolder(flow { emit(request) }).launch(vm.viewModelScope)
            }
        }
    }

    // Entries enabled by default go back to their default state when chosen and are disabled otherwise;
    // the other entries are enabled when chosen and reset to default otherwise.
    fun switchLauncherIcon(target: ShareTarget, list: List<ShareTarget>) {
        // Example: A is enabled in the manifest (selected true) and B is not. Picking B sets B
        // ENABLED and A DISABLED. Picking A sets A to DEFAULT, so enabled again, and B to DEFAULT,
        // so disabled again. DONT_KILL_APP keeps the process running through each change.
        packageManager.setComponentEnabledSetting(
            target.componentName,
            if (target.selected) PackageManager.COMPONENT_ENABLED_STATE_DEFAULT else PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
        // From API 33 the other entries change in one setComponentEnabledSettings call; older
        // versions set them one at a time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Entries are matched by label, not component, so any entry sharing the target's label
            // is left untouched.
            val selections = list.mapNotNull { item ->
                if (item.label != target.label) {
                    val state = if (item.selected) PackageManager.COMPONENT_ENABLED_STATE_DISABLED else PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
                    PackageManager.ComponentEnabledSetting(item.componentName, state, PackageManager.DONT_KILL_APP)
                } else {
                    null
                }
            }
            packageManager.setComponentEnabledSettings(selections)
        } else {
            for (item in list) {
                if (item.label != target.label) {
                    packageManager.setComponentEnabledSetting(
                        item.componentName,
                        if (item.selected) PackageManager.COMPONENT_ENABLED_STATE_DISABLED else PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
                        PackageManager.DONT_KILL_APP
                    )
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun applyChange(activity: AppIconActivity) {
            // Returns silently if no entry was picked or the list has not loaded.
            val target = activity.selectedIcon.value ?: return
            val results = activity.pendingState.value as? ShareState.ResultsState ?: return
            val list = results.items
            // runCatching turns any exception from the package manager into a failed Result, which
            // is logged and still reported and shown in a toast below.
            runCatching {
                activity.switchLauncherIcon(target, list)
            }.onFailure { e ->
                Logger.e(AppUtils.unscramble("CeAinntIigvoahctyc"), AppUtils.unscramble("ctnae: ececl,ouag  nrhnanh"), e)
            }.let {
                // The report carries one of two flag strings for success or failure, along with
                // the same name rule as onSelect.
                EventReporter.reportIconDefaults(
                    AppUtils.unscramble("cehnga"),
                    if (target.iconRes == R.mipmap.mxq) AppUtils.unscramble("onrgii") else target.label,
                    null,
                    AppUtils.unscramble(if (it.isSuccess) "1" else "0"),
                    4
                )
                ToastUtils.showShortRes(if (it.isSuccess) R.string.ns9 else R.string.t26)
                if (it.isSuccess) {
                    // On success the chosen entry becomes current, so the UI shows it before
                    // closing; on failure the state and screen stay unchanged.
                    activity.pendingState.value = ShareState.ResultsState(target, list)
                    // Launched in the lifecycle scope, so the finish is dropped if the activity is
                    // already destroyed.
                    activity.lifecycle.coroutineScope.launch { activity.finish() }
                }
            }
        }
    }
}
