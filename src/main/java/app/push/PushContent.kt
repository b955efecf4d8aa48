package app.push

import app.im.model.MessageType
import app.model4.PushPayload

/**
 * What one push notification or in-app banner shows: NotificationHelper.buildContent fills it from
 * the IM message, the user or team profile and the push payload ([extra]).
 */
class PushContent(var extra: PushPayload? = null) {
    var sessionId: String = ""
    var type: MessageType = MessageType.IM
    var title: String = ""
    var text: String? = null
    /** A bundled icon; when set, [avatarUrl] is not loaded. */
    var iconRes: Int? = null
    var avatarUrl: String? = null
    /** Set when a summon-bell gift turned the push into a summon-bell notification. */
    var summonBell: Boolean = false

    override fun toString(): String =
        "PushContent(sessionId=$sessionId, type=$type, title=$title, text=$text, iconRes=$iconRes, " +
            "avatarUrl=$avatarUrl, summonBell=$summonBell, extra=$extra)"
}
