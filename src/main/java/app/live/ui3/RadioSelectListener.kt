package app.live.ui3

import android.widget.RadioGroup
import app.live.notify2.GiftLotteryCmd
import com.normetra.app.live.R
import kotlin.jvm.internal.Ref

internal class RadioSelectListener(
    private val selection: Ref.IntRef,
    private val provider: GiftLotteryCmd
) : RadioGroup.OnCheckedChangeListener {
    /**
     * Writes the chosen count into the shared ref. Ids other than these three leave it unchanged.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {

        // Each button reads its own slot in giftCntGear. It falls back to 1, 7 or 17 when the list
        // is null or that entry is null or missing.
        when (checkedId) {
            R.id.iqb -> {
                selection.element = provider.giftCntGear?.getOrNull(0)?.count ?: 1
            }
            R.id.iqc -> {
                selection.element = provider.giftCntGear?.getOrNull(1)?.count ?: 7
            }
            R.id.iqi -> {
                selection.element = provider.giftCntGear?.getOrNull(2)?.count ?: 17
            }
        }

    }
}
