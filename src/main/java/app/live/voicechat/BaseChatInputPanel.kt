package app.live.voicechat

import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import app.media3.MediaPicker
import com.netease.nim.uikit.business.session.module.Container
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.normetra.app.live.R
import com.normetra.app.live.lib_commons.model.UserInfo
import input.PermissionGroup
import inputpanel.BaseInputPanel
import inputpanel.PanelMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import panel.InputStateHolder

/**
 * The chat input panel that VoiceChatPanel builds on (an inputpanel.BaseInputPanel, so ChatFragment's
 * inputPanel can hold it): the text row (input container, text box, send and more buttons, the call
 * button), the bottom panel the more button opens, and the image picker behind it. [panelAction]
 * sends a built message (message, needToJudgeBlock), [panelEvent] fills a message's remote
 * extension, [panelRequest] runs when the IM session is not ready yet, [userSource] gives the chat's peer. Text and pictures are sent as the voice messages are,
 * without the block-list check.
 */
abstract class BaseChatInputPanel(
    view: View,
    lifecycleScope: LifecycleCoroutineScope,
    val container: Container,
    userSource: Function0<*>,
    panelAction: Function2<*, *, *>,
    panelEvent: Function1<*, *>,
    panelRequest: Function0<*>,
    val panelConfig: PanelConfig,
    stateHolder: InputStateHolder,
    val messageListPanel: MessageListPanelEx,
    val stateFlow: StateFlow<*>
) : BaseInputPanel(view), View.OnClickListener {
    val rootView: View = view
    val panelScope: CoroutineScope? = lifecycleScope
    val inputState: InputStateHolder = stateHolder
    val handler = Handler(Looper.getMainLooper())

    val containerLayout: View? = view.findViewById(R.id.input_container)
    val inputBox: EditText? = view.findViewById(R.id.voice_input_text)
    val actionButton: View? = view.findViewById(R.id.voice_input_send)
    val moreButton: View? = view.findViewById(R.id.input_more)
    val toolButton: View? = view.findViewById(R.id.input_call)
    val bottomPanel: View? = view.findViewById(R.id.bottom_panel)
    val privateRoomView: View? = view.findViewById(R.id.private_room)

    val userProvider: () -> UserInfo? = { userSource.invoke() as? UserInfo }

    @Suppress("UNCHECKED_CAST")
    val fillExtension: (MutableMap<String, Any>) -> Unit = { map -> (panelEvent as (MutableMap<String, Any>) -> Any?).invoke(map) }

    @Suppress("UNCHECKED_CAST")
    val sendAction: (IMMessage, Boolean) -> Unit = { message, judgeBlock -> (panelAction as (IMMessage, Boolean) -> Any?).invoke(message, judgeBlock) }

    val onSessionNotReady: () -> Unit = { panelRequest.invoke() }

    /** The gallery picker that the more button opens; picked images are sent into this chat. */
    val imagePicker = MediaPicker(lifecycleScope, container) { file -> sendPicked(file) }

    /** Whether resetToIdle brings the keyboard back a moment later (a panel set to open with it). */
    val delayedActionEnabled: Boolean get() = panelConfig.keyboardOnIdle
    val delayedAction = Runnable { showKeyboard() }

    init {
        editText = inputBox
    }

    abstract fun updateAnchorInfo(info: UserInfo?, isBlack: Boolean, userType: PanelMode)
    abstract fun updatePriceText(isBlack: Boolean, info: UserInfo)
    abstract fun getDismissTask(): Runnable
    abstract fun onAnchorChanged(userInfo: UserInfo?)
    abstract fun onPanelOpened()
    abstract fun updateLayout(userInfo: UserInfo?, idle: Boolean, userType: PanelMode)
    abstract fun resetToIdle()
    abstract fun setTouchEnabled(enabled: Boolean)
    abstract fun onPause()
    abstract fun onResume()

    /** Binding the peer or the mode lays the panel out again for them. */
    override fun refreshState() {
        super.refreshState()
        updateLayout(user, false, mode)
    }

    override fun showCallButtons(videoFree: Boolean) {
        toolButton?.isActivated = videoFree
        toolButton?.isEnabled = mode != PanelMode.OnlyReceive
    }

    override fun showPrivateRoomEntry(shown: Boolean) {
        privateRoomView?.visibility = if (shown) View.VISIBLE else View.GONE
    }

    /** Hides the keyboard and lets the text box lose the focus. */
    fun collapseInput() {
        collapse(true)
    }

    /** Closes the bottom panel and puts the send button back to its empty-text state. */
    fun resetInput() {
        bottomPanel?.visibility = View.GONE
        actionButton?.isEnabled = !inputBox?.text.isNullOrBlank()
    }

    /** Closes whatever the panel has open; with idle the panel goes back to its idle controls too. */
    fun hidePanels(idle: Boolean) {
        collapseInput()
        if (idle) resetToIdle()
        onPanelHidden()
    }

    open fun onPanelHidden() {
        bottomPanel?.visibility = View.GONE
    }

    /** True when the group's permissions are granted; else they are asked for and false is returned. */
    fun checkPermission(group: PermissionGroup): Boolean {
        val activity = container.activity ?: return false
        val missing = group.permissions().filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) return true
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), group.ordinal + 1)
        return false
    }

    override fun onClick(v: View?) {
        when (v) {
            null -> return
            containerLayout -> showKeyboard()
            actionButton -> sendText()
            moreButton -> {
                val open = bottomPanel?.visibility == View.VISIBLE
                if (open) onPanelHidden() else {
                    collapseInput()
                    bottomPanel?.visibility = View.VISIBLE
                    onPanelOpened()
                }
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy(owner)
    }

    private fun sendText() {
        val box = inputBox ?: return
        val text = box.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) return
        val message = MessageBuilder.createTextMessage(container.account, container.sessionType ?: SessionTypeEnum.P2P, text)
        val extension = HashMap<String, Any>()
        fillExtension(extension)
        message.remoteExtension = extension
        box.text = null
        sendAction(message, false)
    }

    private fun sendPicked(result: Map<String, Any>) {
        val file = result.values.firstOrNull() as? java.io.File ?: return
        val message = MessageBuilder.createImageMessage(container.account, container.sessionType ?: SessionTypeEnum.P2P, file, file.name)
        val extension = HashMap<String, Any>()
        fillExtension(extension)
        message.remoteExtension = extension
        sendAction(message, false)
    }
}
