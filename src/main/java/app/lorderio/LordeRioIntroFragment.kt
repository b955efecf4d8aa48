package app.lorderio

import androidx.fragment.app.FragmentActivity
import app.chat.compose.ChatUtils
import app.live.audit2.WebDialogHolder
import app.storage.ActivityUtils
import com.normetra.app.live.lib_commons.model.CommonConstantsKt

/**
 * The fans club's introduction for a viewer of someone else's room (PartyRoomHeader's fans icon;
 * the owner gets the club page itself, LordeRioFragment): the club's rule page, the one that
 * LordeRioFragment's rule button opens (OpenRuleAction), in the room's web dialog. The page is the
 * same for every room, so the room id is not part of it.
 */
class LordeRioIntroFragment {
    object Launcher {
        fun show(activity: FragmentActivity, roomId: String) {
            if (ActivityUtils.isSafe(activity)) return
            val service = ChatUtils.getJointService(WebDialogHolder::class.java)
            service.openUrl(activity, CommonConstantsKt.getFANS_CLUE_RULE_URL())
        }
    }
}
