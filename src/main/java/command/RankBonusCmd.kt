package command

import com.google.gson.annotations.SerializedName
import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd

/**
 * The server's notice of an anchor's rank bonus (cmd AnchorRankBonus), shown in RankBonusDialog.
 * The key is the "msg" that the other notices carry.
 */
class RankBonusCmd : NotificationCmd() {
    @SerializedName("msg")
    val msg: String? = null
}
