/*
 * Handles a click that switches to video mode. It first logs a stored boolean flag, then checks
 * two permissions. When they are granted, it resets the fragment's pageIndex and requests data for
 * the current mode. When they are not, it counts the denial, asks again through FeatureChecker
 * with request code 5001, and from the second denial on also shows the message and reports the
 * failure. The keyboard is hidden on every path.
 */
package app.live.room5

import android.view.View
import app.feature.FeatureChecker
import app.monitor.Analytics
import app.storage.KvStore
import app.util3.AppResources
import app.util3.Logger
import app.util3.ToastUtils
import app.util3.unscramble
import app.work.util.AppUtils
import com.normetra.app.live.R

class VideoModeClickListener(
    private val fragment: LiveRoomFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The KvStore value, which is true when unset, is only logged and does not change the
        // branch taken.
        Logger.log(
            LiveRoomFragment.TAG,
            unscramble("cee :allnlab") + KvStore.getBooleanOrDefault(
                unscramble("kabyll_icta_iyle"),
                true
            )
        )

        val hasPermission = AppUtils.hasAllPermissions(
            fragment.requireActivity(),
            unscramble("airiAn.sCdenAmMd.pRosEoir"),
            unscramble("airiE_Odi.DnpoRdmCIsA.OeDRnUosr")
        )

        if (hasPermission) {
            fragment.pageIndex = 0
            val currentMode = fragment.liveViewModel.modeFlow.value
            // Falls back to modeType 0 when modeFlow holds no mode, where ChatModeClickListener
            // falls back to 2. Unlike that listener, this one does not set shouldRefresh.
            fragment.requestData(currentMode?.modeType ?: 0)
        } else {
            // This counter is the fragment field shared with ChatModeClickListener, so a chat
            // denial followed by a video denial already reaches 2 and shows the toast.
            fragment.pageIndex++
            Logger.log(
                LiveRoomFragment.TAG,
                unscramble("nMoCA inE DOs  RpiROeoRIC_sEoDrAUmAr")
            )
            val permissionMessage = fragment.getString(R.string.saw)
            FeatureChecker.check(
                fragment.requireActivity(),
                permissionMessage,
                5001,
                unscramble("airiAn.sCdenAmMd.pRosEoir"),
                unscramble("airiE_Odi.DnpoRdmCIsA.OeDRnUosr")
            )
            // Denied again: show the message and report the failure
            if (fragment.pageIndex >= 2) {
                ToastUtils.show(permissionMessage)
                Analytics.instance.reportSession(
                    unscramble("c_teslc_kvraiitl"),
                    unscramble("fdalei"),
                    unscramble("e:rorr") + AppResources.getAppString(R.string.saw)
                )
            }
        }

        app.imageload.AppUtils.hideKeyboard(fragment.requireActivity())
    }
}
