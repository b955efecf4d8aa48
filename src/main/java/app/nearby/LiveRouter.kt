package app.nearby

import android.content.Context
import android.os.Bundle
import app.chatentry.ChatLauncher
import app.diagnostics.RankType
import chat.ChatScreenType2
import com.normetra.app.live.lib_commons.model.UserInfo

/**
 * Where a tap on the nearby list leads (NearbyListFragment): the chat with the tapped user, opened
 * with the list's source and rank type, as the other lists open a chat (ChatLauncher). The params
 * carry the user's uid, the list's rank type and source, and the row's position.
 */
object LiveRouter {
    private const val KEY_UID = "uid"
    private const val KEY_RANK_TYPE = "rank_type"
    private const val KEY_SOURCE = "source"
    private const val KEY_POSITION = "position"

    /** The params for [target], a UserInfo; any other target (no user) gives no uid. */
    fun buildParamsForUserInfo(target: Any?, rankType: RankType, source: ChatScreenType2, position: Int): Bundle =
        Bundle().apply {
            putString(KEY_UID, (target as? UserInfo)?.uid)
            putSerializable(KEY_RANK_TYPE, rankType)
            putInt(KEY_SOURCE, source.ordinal)
            putInt(KEY_POSITION, position)
        }

    /** Opens the chat with the params' user; params without a user open nothing. */
    fun navigateToLiveAudienceList(context: Context, params: Bundle) {
        val uid = params.getString(KEY_UID)
        if (uid.isNullOrEmpty()) return
        val source = ChatScreenType2.values().getOrNull(params.getInt(KEY_SOURCE)) ?: ChatScreenType2.NearByList
        @Suppress("DEPRECATION")
        ChatLauncher.startChat(context, uid, source, params.getSerializable(KEY_RANK_TYPE) as? RankType)
    }
}
