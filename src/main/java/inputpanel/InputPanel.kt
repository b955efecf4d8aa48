package inputpanel

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import chat.ChatScreenType2
import com.netease.nim.uikit.business.session.module.Container
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.normetra.app.live.lib_commons.constants.ChatScreenType
import kotlinx.coroutines.CoroutineScope

/** Makes a chat screen's input panel. */
object InputPanel {
    object Factory {
        /**
         * The text panel of a chat with [peer] (ChatInputPanel), bound to [mode] and whether calls
         * are free now. The arguments typed Any? (the screen's scope and kind, the pay check, top
         * bar, header, session info, message list, gift send action and ui state) are the ones
         * ChatFragment hands over that this panel does not read.
         */
        @JvmStatic
        fun create(
            root: View,
            scope: CoroutineScope?,
            screenType: ChatScreenType?,
            peer: String,
            container: Container,
            privateRoomCall: () -> Unit,
            videoCall: (String) -> Unit,
            send: (IMMessage, Boolean) -> Unit,
            fragmentManager: FragmentManager,
            payCheck: Any?,
            fillExtension: (MutableMap<String, Any?>) -> Unit,
            topBar: Any?,
            header: Any?,
            sessionInfo: Any?,
            mode: PanelMode,
            freeCall: Boolean,
            messageList: Any?,
            giftSend: Any?,
            uiState: Any?,
            entryType: ChatScreenType2?,
            giftContainer: FrameLayout?,
        ): BaseInputPanel {
            val panel = ChatInputPanel(
                root, peer, container.sessionType, fragmentManager, send, videoCall, privateRoomCall,
                fillExtension, entryType, giftContainer
            )
            panel.mode = mode
            panel.freeCall = freeCall
            panel.refreshState()
            return panel
        }
    }
}
