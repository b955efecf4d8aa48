package app.live.voicechat

import android.view.View
import android.widget.ImageView

/**
 * The mute icon: a tap asks the server to flip the switch that the icon shows (VoiceChatPanel.startCall,
 * with the toasts and the icon update of a manual change).
 */
class MuteIconClickListener(@Suppress("UNUSED_PARAMETER") icon: ImageView, private val panel: VoiceChatPanel) : View.OnClickListener {
    override fun onClick(v: View?) {
        panel.startCall(true)
    }
}
