package app.chatentry

import android.content.Context
import android.content.Intent
import app.diagnostics.RankType
import chat.ChatScreenType2

/**
 * Opens the one-to-one chat with a user: P2PChatActivity, told where it was opened from (the "from"
 * ordinal that the chat screens read), the relation the user was found under, and a message to
 * put in the chat (the trader's share message, say).
 */
object ChatLauncher {
    @JvmStatic
    @JvmOverloads
    fun startChat(context: Context, uid: String?, from: ChatScreenType2, rankType: RankType?, autoMsg: String? = null) {
        val intent = Intent(context, P2PChatActivity::class.java)
        intent.putExtra(P2PChatActivity.EXTRA_UID, uid ?: "")
        intent.putExtra(P2PChatActivity.EXTRA_FROM, from.ordinal)
        if (rankType != null) intent.putExtra(P2PChatActivity.EXTRA_RANK_TYPE, rankType)
        if (autoMsg != null) intent.putExtra(P2PChatActivity.EXTRA_AUTO_MSG, autoMsg)
        // As GroupChatActivity's launcher: a non-activity context may start it, and an open chat on
        // top is reused.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        context.startActivity(intent)
    }
}
