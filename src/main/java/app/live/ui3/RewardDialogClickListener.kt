/*
 * Opens the reward details dialog when the claim button on GameRewardDialogFragment is tapped,
 * storing it in the fragment's rewardDialog so onDestroyView can dismiss it. It also reports a
 * click event whose entrance value depends on the fragment's currentTag. The button is disabled
 * for 600 ms to absorb repeated taps.
 */
package app.live.ui3

import android.view.View
import app.events4.EventReporter
import app.storage.ActivityUtils
import app.util3.AppUtils
import app.util3.DialogFactory
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.live.RoomModeType
import com.normetra.lib.images.InflaterProvider

/**
 * 奖励Dialog样式点击事件
 */
class RewardDialogClickListener(
    val view: View,
    val fragment: GameRewardDialogFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        view.isClickable = false
        val fv = fragment
        // While the activity is destroyed, nothing is inflated, shown or reported; the re-enable
        // at the end still runs.
        if (!ActivityUtils.isActivityDestroyed(fv.context)) {
            val rootView = InflaterProvider.inflaterFor(fv.context)
                .inflate(R.layout.p4g, null)
            fv.rewardDialog = DialogFactory.createCenteredDialog(
                fv.requireContext(), rootView, false, false, false, false, false, true, 0.0f, 380
            )
            val rewardDialogBtn = rootView.findViewById<View>(R.id.kto)
            // The dialog's own button gets a ClickDelayListener bound to the same fragment.
            rewardDialogBtn.setOnClickListener(ClickDelayListener(rewardDialogBtn, fv))
            val localRewardDialog = fv.rewardDialog
            // Shown only while the activity is not finishing; otherwise the dialog is still
            // created and stored in rewardDialog.
            if (!ActivityUtils.isActivityFinishing(fv.context) && localRewardDialog != null) {
                localRewardDialog.show()
            }
            val eventName = AppUtils.unscramble("c_lukcreil")
            val entranceType =
                AppUtils.unscramble(if (fv.currentTag == "daily") "daecygaapk_" else "wpg_eckeaaek")
            // Room and mode types fall back to -1 and MODE_NONE when roomParams is null.
            val roomType = fv.roomParams?.roomType ?: -1
            val modeType = fv.roomParams?.modeType ?: RoomModeType.MODE_NONE
            EventReporter.reportSixFieldsDefaults(
                eventName,
                entranceType,
                null,
                roomType.toString(),
                null,
                modeType.toString(),
                20
            )
        }
        view.postDelayed({ view.isClickable = true }, 600)
    }
}
