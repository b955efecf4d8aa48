package app.live.voicechat

import android.os.Bundle
import android.widget.FrameLayout
import app.util3.AppUtils
import com.normetra.app.live.internal.activity.login.GiftBundleFactory

/**
 * The arguments of the gift panel that VoiceChatPanel.showPanel adds: the chat's peer and the IM
 * source (GiftBundleFactory), and [layout] as the container of the gift effects. Whether the user
 * opened it (fromUser) does not change the arguments.
 */
class PanelFragmentFactory(
    private val panel: VoiceChatPanel,
    @Suppress("UNUSED_PARAMETER") fromUser: Boolean,
    private val layout: FrameLayout,
) : () -> Bundle {
    override fun invoke(): Bundle {
        val arguments = GiftBundleFactory(panel.container.account.orEmpty(), AppUtils.unscramble("im")).invoke()
        arguments.putInt(AppUtils.unscramble("etfdifc_e"), layout.id)
        return arguments
    }
}
