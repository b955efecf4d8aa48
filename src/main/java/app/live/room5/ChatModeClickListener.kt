/*
 * Handles a click that switches to chat mode. When the permission check passes, it resets the
 * fragment's pageIndex counter and requests data for the current mode. Otherwise it counts the
 * denial and asks again through FeatureChecker with request code 5003; from the second denial on,
 * it also shows the message and reports the failure. The keyboard is hidden on every path.
 */
package app.live.room5

import android.view.View
import app.feature.FeatureChecker
import app.monitor.Analytics
import app.util3.AppResources
import app.util3.Logger
import app.util3.ToastUtils
import app.util3.unscramble
import app.work.util.AppUtils
import com.normetra.app.live.R

class ChatModeClickListener(
    private val fragment: LiveRoomFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Set before the permission check, so it holds whether or not access is granted.
        fragment.shouldRefresh = true

        val hasPermission = AppUtils.hasAllPermissions(
            fragment.requireActivity(),
            unscramble("airiE_Odi.DnpoRdmCIsA.OeDRnUosr")
        )
        if (hasPermission) {
            fragment.pageIndex = 0
            val currentMode = fragment.liveViewModel.modeFlow.value
            // With no mode in modeFlow yet, this falls back to modeType 2, the type both
            // ChatModeFactory and VideoModeFactory produce.
            fragment.requestData(currentMode?.modeType ?: 2)
        } else {
            // pageIndex is shared with VideoModeClickListener, so denials there count here too.
            // Going from 0 to 1 shows nothing, and going from 1 to 2 shows the toast.
            fragment.pageIndex++
            Logger.log(LiveRoomFragment.TAG, unscramble("nCA inODroROsEpoUiIRsm _eD"))
            val permissionMessage = fragment.getString(R.string.sag)
            FeatureChecker.check(
                fragment.requireActivity(),
                permissionMessage,
                5003,
                unscramble("airiE_Odi.DnpoRdmCIsA.OeDRnUosr")
            )
            // Denied again: show the message and report the failure
            if (fragment.pageIndex >= 2) {
                ToastUtils.show(permissionMessage)
                Analytics.instance.reportSession(
                    unscramble("c_teslc_kvraiitl"),
                    unscramble("fdalei"),
                    unscramble("e:rorr") + AppResources.getAppString(R.string.sag)
                )
            }
        }

        app.imageload.AppUtils.hideKeyboard(fragment.requireActivity())
    }
}
