/*
 * Builds the argument Bundle for a call's gift screen and logs the channel first. The bundle holds
 * the channel, a fixed scene value, the effect container's view id, a MicGiftUserInfo and a flag
 * that is always true.
 */
package app.call.privatecall

import android.os.Bundle
import app.util3.AppUtils
import app.util3.Logger2
import com.normetra.app.live.live.data.MicGiftUserInfo

class MicGiftBundleFactory(private val owner: CallChatFragment) : Function0<Bundle> {
        override fun invoke(): Bundle {
                val channelName = owner.content?.channelName
                val sb = StringBuilder()
                sb.append(" acedcn hlpntdahIs i")
                // A null channelName is appended as the text "null" in the log line, but the
                // Bundle below stores the null itself.
                sb.append(channelName)
                sb.append(" iiGlt ofttU")
                Logger2.log(owner.chatLogTag, sb.toString())
                val extras = Bundle()
                extras.putString(AppUtils.unscramble("ceadIhnln"), channelName)
                extras.putString(AppUtils.unscramble("scnee"), AppUtils.unscramble("cniglla"))
                // Falls back to 0 when there is no effect container.
                extras.putInt(AppUtils.unscramble("etfdifc_e"), owner.effectContainer?.id ?: 0)
                // The uid comes from the call peer, while the nickname and avatar come from
                // selfUserInfo.
                val userInfo = MicGiftUserInfo(
                    uid = owner.content?.peerId,
                    nickName = owner.selfUserInfo?.nickName,
                    avatarUrl = owner.selfUserInfo?.avatarUrl
                )
                extras.putParcelable(AppUtils.unscramble("ttrauf_oeegsnri"), userInfo)
                extras.putBoolean(AppUtils.unscramble("uem_onoc_bews"), true)
                return extras
            }
}
