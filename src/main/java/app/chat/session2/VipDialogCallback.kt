package app.chat.session2

import android.content.Context
import app.torraren.reward.PayLauncher
import app.util3.AppUtils
import com.normetra.app.live.lib_commons.model.pay.EventScene

/**
 * What the chat's level (VIP) dialog's "chat now" does (ChatNowClick): the VIP or recharge page
 * opens for chatting with the peer, as the chat's pay check opens it when the quota runs out.
 */
object VipDialogCallback {
    @JvmStatic
    fun onChatNow(context: Context, targetUid: String?) {
        PayLauncher.launchVipOrPay(context, AppUtils.unscramble("3"), EventScene.ChatSecGems, targetUid ?: AppUtils.unscramble(""))
    }
}
