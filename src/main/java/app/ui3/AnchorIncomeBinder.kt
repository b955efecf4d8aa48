/*
 * Fills the income report screen from one AnchorDailyIncomeInfo. Each numeric field becomes text
 * in its own view, and some fields go through formatted string resources first. The binder is a
 * function object, so it can be passed wherever a callback taking the income data is expected, and
 * it rebinds every view on each call. One flag chooses between the positive and negative blocks,
 * and only the views of the chosen block get new values.
 */
package app.ui3

import app.ui.screens.main.pages.user.IncomeReportActivity
import app.storage.UiUtils
import app.util3.Logger2
import app.util3.StringDecoder2
import com.normetra.app.live.lib_commons.model.AnchorDailyIncomeInfo

internal class AnchorIncomeBinder(
    private val binding: IncomeReportActivity
) : (AnchorDailyIncomeInfo) -> Unit {
    override fun invoke(incomeData: AnchorDailyIncomeInfo) {
        // The constructor parameter is non-null, so the ?. on this local never skips on the
        // binding itself; the getString calls read this.binding directly.
        val binding: IncomeReportActivity? = this.binding
        binding?.coinsView?.setText(incomeData.coins.toString())
        binding?.extraTaskBonusView?.setText(incomeData.extraTaskBonus.toString())
        binding?.callTimeView?.setText(this.binding.getString(com.normetra.app.live.R.string.npd, incomeData.callTime.toString()))

        binding?.videoCallCoinsView?.setText(incomeData.videoCallCoins.toString())
        binding?.audioCallCoinsView?.setText(incomeData.audioCallCoins.toString())
        binding?.chatCoinsView?.setText(incomeData.chatCoins.toString())
        binding?.bonusCoinsView?.setText(this.binding.getString(com.normetra.app.live.R.string.np9, incomeData.bonusCoins.toString()))
        binding?.taskBonusView?.setText(
            this.binding.getString(
                com.normetra.app.live.R.string.np9,
                incomeData.taskBonus.toString()
            )
        )
        binding?.activityBonusView?.setText(
            this.binding.getString(
                com.normetra.app.live.R.string.np9,
                incomeData.activityBonus.toString()
            )
        )
        binding?.missedCallsView?.setText(incomeData.missedCallTimes.toString())
        binding?.rejectedCallsView?.setText(incomeData.rejectedCallTimes.toString())
        binding?.hungUpTimesView?.setText(incomeData.hungUpTimes.toString())

        // True only when badAttitude is above zero and the other three counters are all zero. For
        // example, badAttitude=2 with hideFace=noVoice=noFocus=0 gives true, while hideFace=1
        // gives false, and all four at zero also gives false.
        val isPositive = incomeData.badAttitude > 0 &&
                incomeData.noFocus == 0 && incomeData.noVoice == 0 && incomeData.hideFace == 0
        // Only the visible block is refreshed, so the hidden block keeps whatever text it held
        // before.
        if (isPositive) {
            binding?.badAttitudeView?.setText(incomeData.badAttitude.toString())
        } else {
            binding?.hideFaceView?.setText(incomeData.hideFace.toString())
            binding?.noVoiceView?.setText(incomeData.noVoice.toString())
            binding?.noFocusView?.setText(incomeData.noFocus.toString())
        }
        // The two layouts receive opposite flags, so their visibility always follows isPositive.
        binding?.positiveLayout?.let { UiUtils.setVisibleIfTrue(it, isPositive) }
        binding?.negativeLayout?.let { UiUtils.setVisibleIfTrue(it, !isPositive) }

        // Logs the chosen flag together with hideFace on every bind.
        Logger2.log(StringDecoder2.unscramble("dtei-duqtta"), StringDecoder2.unscramble("iwtdhAeBtoudSsai=t") + isPositive + StringDecoder2.unscramble(",ic.ah=Feetdi") + incomeData.hideFace)

        binding?.changeHostView?.setText(incomeData.changeHost.toString())
        binding?.shareNumberView?.setText(incomeData.shareNumber.toString())
        binding?.giftView?.setText(incomeData.gift.toString())
    }
}
