package inputpanel

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import app.chat.session2.GiftPanelFragment
import app.torraren.reward.GiftSender
import app.ui2.ViewHelper
import app.util3.AppUtils
import chat.ChatScreenType2
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.normetra.app.live.R
import com.normetra.app.live.internal.activity.login.GiftBundleFactory

/**
 * The chat screen's text input (chat_input at the foot of the screen): Send builds a text
 * message to [peer], fills its remote extension (the chat's sender tags) and hands it to [send]
 * with no translation; the video button starts a video chat from this chat's entry, the room
 * button the private room call, the gift button opens or closes the gift panel (a GiftPanelFragment
 * under the gift tag in [giftContainer], for the IM source).
 */
class ChatInputPanel(
    root: View,
    val peer: String,
    val sessionType: SessionTypeEnum?,
    val fragmentManager: FragmentManager,
    val send: (IMMessage, Boolean) -> Unit,
    val videoCall: (String) -> Unit,
    val privateRoomCall: () -> Unit,
    val fillExtension: (MutableMap<String, Any?>) -> Unit,
    var entryType: ChatScreenType2?,
    val giftContainer: FrameLayout?,
) : BaseInputPanel(root) {
    private val row: View = LayoutInflater.from(root.context).inflate(R.layout.chat_input, root as? ViewGroup, false)
    private val videoButton: Button? = row.findViewById(R.id.input_video)
    private val privateRoomButton: View? = row.findViewById(R.id.input_private_room)

    /** The gift panel's view while it is added, else null. */
    val giftPanelView: View?
        get() = giftContainer?.takeIf { fragmentManager.findFragmentByTag(GIFT_TAG)?.isVisible == true }

    init {
        (root as? ViewGroup)?.addView(row, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
        ))
        editText = row.findViewById(R.id.chat_input_text)
        row.findViewById<View>(R.id.chat_input_send)?.setOnClickListener { sendText() }
        videoButton?.setOnClickListener { videoCall(entryType?.name ?: AppUtils.unscramble("")) }
        privateRoomButton?.setOnClickListener { privateRoomCall() }
        row.findViewById<View>(R.id.input_gift)?.setOnClickListener { toggleGiftPanel() }
        refreshState()
    }

    private fun sendText() {
        val box = editText ?: return
        val text = box.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) return
        val message = MessageBuilder.createTextMessage(peer, sessionType ?: SessionTypeEnum.P2P, text)
        val extension = HashMap<String, Any?>()
        fillExtension(extension)
        @Suppress("UNCHECKED_CAST")
        message.remoteExtension = extension as Map<String, Any>
        box.setText(AppUtils.unscramble(""))
        send(message, false)
    }

    override fun showCallButtons(videoFree: Boolean) {
        videoButton?.setText(if (videoFree) R.string.input_video_free else R.string.input_video)
        videoButton?.isEnabled = mode != PanelMode.OnlyReceive
    }

    override fun showPrivateRoomEntry(shown: Boolean) {
        privateRoomButton?.visibility = if (shown) View.VISIBLE else View.GONE
    }

    fun openChatInput() {
        hideGiftPanel(false)
        showKeyboard()
    }

    fun toggleGiftPanel() {
        if (giftPanelView != null) hideGiftPanel(true) else showGiftPanel(true, giftContainer)
    }

    /**
     * Adds the gift panel to [container] once and shows it, the keyboard going first; a given
     * [giftId] is the gift chosen in it (the panel's argument, or its selection when it is there).
     */
    fun showGiftPanel(animate: Boolean, container: FrameLayout?, giftId: String? = null) {
        container ?: return
        collapse(true)
        ViewHelper.show(container)
        val shown = fragmentManager.findFragmentByTag(GIFT_TAG) as? GiftPanelFragment
        if (shown != null && giftId != null) {
            shown.selectedGiftId = giftId
            shown.selectGiftById()
        }
        val arguments = GiftBundleFactory(peer, AppUtils.unscramble("im"))
        GiftSender.showFragmentOnce(fragmentManager, container.id, GIFT_TAG) {
            arguments().apply { if (giftId != null) putString(AppUtils.unscramble("sttliefcdieg__"), giftId) }
        }
    }

    fun hideGiftPanel(animate: Boolean) {
        val panel = fragmentManager.findFragmentByTag(GIFT_TAG) ?: return
        fragmentManager.beginTransaction().hide(panel).commitAllowingStateLoss()
    }

    private companion object {
        /** The tag the gift panel is added under everywhere (LiveRoomBridge, CallChatFragment). */
        val GIFT_TAG: String = AppUtils.unscramble("gffgai_rt")
    }
}
