/*
 * Both Subscribers here select one field, gameNotification or popupInfo, and return it unchanged.
 */
package app.events2

import app.flow.Subscriber
import app.live.proto.PopupInfo
import app.reward.GameNotification

object RoomMapperRegistry {

    val roomConfigConverter = Subscriber<GameNotification, GameNotification>(
        { it.gameNotification },
        { c -> c }
    )

    val memberConverter = Subscriber<PopupInfo, PopupInfo>(
        { it.popupInfo },
        { c -> c }
    )


}
