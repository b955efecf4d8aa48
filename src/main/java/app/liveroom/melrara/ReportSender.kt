/*
 * Handles a failed request by logging an error with the emoji id and the exception message. It
 * then reports a click event whose result field is built from that message and whose room fields
 * match ClickLogger's.
 */
package app.liveroom.melrara

import com.normetra.lib.frame.network.model.NetException
import app.live.dispatch.RoomUtils
import app.events4.EventReporter
import app.live.model4.EmojiItem
import room.presenter.BaseRoomPresenter
import app.support.CommonHelpers
import app.text.StringFieldAppender
import app.util3.AppUtils
import app.util3.Logger2

class ReportSender(
    private val logger: EmojiItem,
    private val owner: BaseRoomPresenter
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // This is an unchecked cast. Any result that is not a NetException throws
        // ClassCastException before anything is logged or reported.
        val b = result as NetException
        // The log line joins unscrambled fragments with emojiId and message, and a null message
        // appears as the text "null".
        Logger2.e(
            AppUtils.unscramble("RiaiinlmPcnooretotoeoCVRrgelrdMoy"),
            AppUtils.unscramble("sijo:g IBeeodidijnmmE") + logger.emojiId + AppUtils.unscramble(",orer: r") + b.message
        )
        // The second field comes from StringFieldAppender, which is given a plain literal and a
        // new StringBuilder. The room fields fall back in the same way as in ClickLogger.
        EventReporter.reportMessageSeven(
            AppUtils.unscramble("clcki"),
            StringFieldAppender.appendField(
                "fal:i", StringBuilder(),
                b.message
            ),
            logger.name,
            "${owner.roomParams?.roomType}",
            AppUtils.unscramble(if (CommonHelpers.isInterviewee()) "arnhoc" else "user"),
            "${owner.roomParams?.liveId}",
            owner.roomParams?.let { RoomUtils.roomIdText(it) } ?: AppUtils.unscramble( "")
        )
    }
}
