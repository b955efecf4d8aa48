package draft

import app.chat.helper.ChatMessageHelper
import com.netease.nim.base.common.NimHelper
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * The chat screen's unsent draft. saveDraft keeps the message in the local history as a draft
 * (ChatMessageHelper.saveDraft: draft status, not counted as unread); once a message of the same
 * session is sent, removeDraft deletes that kept draft from the local history and then runs
 * onRemoved, if one is given.
 */
class DraftManager {
    private var draft: IMMessage? = null

    fun saveDraft(message: IMMessage?) {
        ChatMessageHelper.saveDraft(message)
        if (message != null) {
            draft = message
        }
    }

    fun removeDraft(sent: IMMessage, onRemoved: (() -> Unit)?) {
        val kept = draft ?: return
        if (kept.sessionId == sent.sessionId) {
            NimHelper.msgService()?.deleteChattingHistory(kept)
            draft = null
            onRemoved?.invoke()
        }
    }
}
