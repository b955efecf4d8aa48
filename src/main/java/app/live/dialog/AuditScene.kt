package app.live.dialog

import android.os.Bundle
import app.util3.AppUtils
import chat.ChatScreenType2
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.normetra.app.live.lib_commons.constants.ChatScreenType

/**
 * Opens the team chat that a notice names inside the live chat dialog, the same way a user's chat
 * is opened there, but as a team session.
 */
internal fun AuditScene(fragment: LiveChatDialogFragment, teamId: String) {
    val f = fragment.fragmentFactory.createFragment(
        Bundle().apply {
            putString(AppUtils.unscramble("anutcoc"), teamId)
            putInt(AppUtils.unscramble("from"), ChatScreenType2.ChatList.ordinal)
            putSerializable(AppUtils.unscramble("type"), SessionTypeEnum.Team)
        },
        ChatScreenType.LiveDialog(fragment.screenType)
    )
    fragment.attachFragment(f.first, f.second, teamId, SessionTypeEnum.Team)
}
