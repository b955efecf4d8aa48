/*
 * Runs one combo step for a lucky-gift slot. It reads the slot's remaining count from the view's
 * array and logs it only when PrefStore.isHlsEnabled() is true. It then restarts the slot's
 * animation using this action's own counts and gift.
 */
package app.live.ui2

import app.settings2.PrefStore
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.lib_commons.model.gift.StreamerGift
import com.normetra.app.live.live.view.SuperLuckyGiftMagicAnimView

// Decrements the combo count of a slot and replays the animation while combos remain.
class LuckyGiftComboAction(
    private val view: SuperLuckyGiftMagicAnimView,
    private val index: Int,
    private val gift: StreamerGift?,
    private val comboCounts: IntArray?
) : () -> Unit {

    override fun invoke() {
        val comboCounts = view.comboCounts
        var comboValue = comboCounts[index] ?: 1
        val newCombo = comboValue - 1

        if (PrefStore.isHlsEnabled()) {
            val tag = AppUtils.unscramble("SLGaneriiVefAuyiugpckwicMmt")
            val msg = AppUtils.unscramble("trcbreo=Moemsdc Ivia") + gift!!.comboId + AppUtils.unscramble(" nm=u") + comboValue
            Logger2.Logger.d(tag, msg)
        }
        // A stored count of 3 becomes 2 and replays. A count of 1 gives 0, so nothing is stored
        // and no replay starts. The gift and the constructor's comboCounts must be non-null
        // whenever the replay runs.
        if (newCombo > 0) {
            comboCounts[index] = newCombo
            view.startAnimation(index, this.comboCounts!!, gift!!, false)
        }
    }
}
