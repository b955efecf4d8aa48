/*
 * Replays a combo gift by reading the view's stored count for the gift's comboId, defaulting to 1.
 * While more than one remains, it stores one less and calls showGift again: a count of 3 stores 2
 * and shows the gift. A count of 1 or none changes nothing. Logging runs only when
 * PrefStore.isHlsEnabled() is true.
 */
package app.live.ui2

import app.settings2.PrefStore
import app.util3.AppUtils
import com.normetra.app.live.lib_commons.model.gift.StreamerGift
import com.normetra.app.live.live.view.MicMagicAnimView
import app.util3.Logger2

internal class ComboCountUpdater(
    val view: MicMagicAnimView,
    val gift: StreamerGift
) : () -> Unit {
    override fun invoke() {
        val comboCounts = view.comboCounts
        val count = comboCounts[gift.comboId] ?: 1
        val remaining = count - 1
        @Suppress("UNUSED_EXPRESSION")
        PrefStore.prefsLazy
        if (PrefStore.isHlsEnabled()) {
            Logger2.d(
                AppUtils.unscramble("MgiamcMciniA"),
                AppUtils.unscramble("trcbreo=Moemsdc Ivia") + gift.comboId + AppUtils.unscramble(" nm=u") + count
            )
        }
        if (remaining > 0) {
            view.comboCounts.put(gift.comboId, remaining)
            view.showGift(gift)
        }
    }
}
