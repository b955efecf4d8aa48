/*
 * Wraps an action so that, whenever it is invoked, the action runs first and a click event is then
 * reported with the emoji name and room details. The value passed in is ignored.
 */
package app.liveroom.melrara

import app.live.dispatch.RoomUtils
import app.events4.EventReporter
import app.live.model4.EmojiItem
import room.presenter.BaseRoomPresenter
import app.support.CommonHelpers
import app.util3.AppUtils

class ClickLogger(
    private val action: () -> Unit,
    private val info: EmojiItem,
    private val owner: BaseRoomPresenter
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        action()
        // A null roomParams turns room type and live id into the text "null". The room id falls
        // back to unscramble of an empty string.
        EventReporter.reportMessageSeven(
            AppUtils.unscramble("clcki"),
            AppUtils.unscramble("ssesccu"),
            info.name,
            "${owner.roomParams?.roomType}",
            AppUtils.unscramble(if (CommonHelpers.isInterviewee()) "arnhoc" else "user"),
            "${owner.roomParams?.liveId}",
            owner.roomParams?.let { RoomUtils.roomIdText(it) } ?: AppUtils.unscramble( "")
        )
    }
}
