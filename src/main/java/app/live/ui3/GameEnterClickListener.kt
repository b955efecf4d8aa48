/*
 * Handles a click that enters a game from the reward dialog. It dismisses the dialog, then either
 * posts the game on the event bus under code 4160 or shows a toast, and it reports an event in
 * both cases. The view stays unclickable for 600 ms.
 */
package app.live.ui3

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.live.GameInfo
import com.normetra.app.live.lib_commons.model.live.RoomModeType
import app.events4.EventReporter
import app.events5.EventBus
import app.live.features.ErrorWrapper
import app.util3.AppResources
import app.util3.AppUtils
import app.util3.Logger2
import app.util3.ToastUtils

class GameEnterClickListener(
    private val view: ImageView,
    private val dialogFragment: GameRewardDialogFragment,
    private val game: GameInfo?
) : View.OnClickListener {
    override fun onClick(view: View) {
        this.view.isClickable = false
        // Allowing state loss avoids an exception when the click arrives after the host has saved
        // its state.
        dialogFragment.dismissAllowingStateLoss()
        // A null game or an empty gameId takes the failure branch.
        if (game != null && !TextUtils.isEmpty(game.gameId)) {
            EventReporter.reportSixFieldsDefaults(
                AppUtils.unscramble("c_llkcpyia"),
                if (dialogFragment.currentTag == "daily") AppUtils.unscramble(
                    "daecygaapk_"
                ) else AppUtils.unscramble("wpg_eckeaaek"),
                null,
                (dialogFragment.roomParams?.roomType ?: -1).toString(),
                AppUtils.unscramble("ssesccu"),
                (dialogFragment.roomParams?.modeType ?: RoomModeType.MODE_NONE).toString(),
                4
            )
            EventBus.post(ErrorWrapper(4160, game))
        } else {
            ToastUtils.showShort(AppResources.getAppString(R.string.tov))
            Logger2.d("WW", AppUtils.unscramble("gnreilI ineg aosf md luom a"))
            EventReporter.reportSixFieldsDefaults(
                AppUtils.unscramble("c_llkcpyia"),
                if (dialogFragment.currentTag == "daily") AppUtils.unscramble(
                    "daecygaapk_"
                ) else AppUtils.unscramble("wpg_eckeaaek"),
                null,
                (dialogFragment.roomParams?.roomType ?: -1).toString(),
                AppUtils.unscramble("fgnreil:fgdua  nm slalo oi iaIme"),
                (dialogFragment.roomParams?.modeType ?: RoomModeType.MODE_NONE).toString(),
                4
            )
        }
        this.view.postDelayed(ReEnableGameClickRunnable(this.view), 600L)
    }

    private class ReEnableGameClickRunnable(private val view: View) : Runnable {
        override fun run() {
            view.isClickable = true
        }
    }
}
