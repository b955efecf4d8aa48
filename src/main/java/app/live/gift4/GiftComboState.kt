package app.live.gift4

import com.normetra.app.live.lib_commons.model.gift.StreamerGift
import com.normetra.app.live.lib_commons.widget.MultiScrollNumberTextView

/**
 * One tick of a gift combo count (LiveRoomGiftStreamerLayout's messages 1000..1002): the number
 * view of the slot, the number to show (comboStart), the total the count runs to (comboStep), the
 * slot index (comboEnd) and the gift. GiftReplayListener replays the gift from it once the last
 * number has bounced.
 */
class GiftComboState {
    /** Set before the tick is sent; a lateinit property is a public field for Java too. */
    lateinit var numberView: MultiScrollNumberTextView

    @JvmField
    var comboStart: Int = 0

    @JvmField
    var comboStep: Int = 0

    @JvmField
    var comboEnd: Int = 0

    lateinit var gift: StreamerGift

    override fun toString(): String =
        "GiftComboState(comboStart=$comboStart, comboStep=$comboStep, comboEnd=$comboEnd, gift=${if (::gift.isInitialized) gift else null})"
}
