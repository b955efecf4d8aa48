package inputpanel

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.normetra.app.live.lib_commons.model.UserInfo

/**
 * The input panel of a chat screen (ChatFragment's inputPanel): the text box, the call buttons and
 * the private room entry, bound to the chat's peer. ChatFragment refreshes it when the block list or
 * the peer's data changes, after each send, and when a call ends; it follows the view's lifecycle
 * (LifecycleBinder): onDestroy hides the keyboard and lets go of the text box. ChatInputPanel is the one
 * that InputPanel.Factory creates. Bridge and DelayedRefreshJob (Java) named this type
 * ViewHolderMarker when they read ChatFragment.inputPanel.
 */
abstract class BaseInputPanel(val root: View) : DefaultLifecycleObserver {
    var editText: EditText? = null
    var user: UserInfo? = null
    var mode: PanelMode = PanelMode.Normal
    var freeCall = false
    var privateRoomEntry = false

    /** When the peer's chat package purchase started (Bridge sets it when the purchase comes). */
    @JvmField
    var startTime = 0L

    /** The call buttons: a free call (or rebate minutes of the peer) is shown on the video button. */
    abstract fun showCallButtons(videoFree: Boolean)

    abstract fun showPrivateRoomEntry(shown: Boolean)

    /** Applies the bound peer and mode to the views again: only a receiving-only chat has no input. */
    open fun refreshState() {
        val canSend = mode != PanelMode.OnlyReceive
        editText?.isEnabled = canSend
        showCallButtons(freeCall || (user?.callRebateMinute ?: 0) > 0)
        showPrivateRoomEntry(canSend && privateRoomEntry)
    }

    fun updateCallButton(freeCall: Boolean, user: UserInfo) {
        this.freeCall = freeCall
        this.user = user
        refreshState()
    }

    fun bindUser(user: UserInfo, freeCall: Boolean, mode: PanelMode) {
        this.user = user
        this.freeCall = freeCall
        this.mode = mode
        refreshState()
    }

    fun updateUser(user: UserInfo) {
        this.user = user
        refreshState()
    }

    fun updatePrivateRoomEntry(shown: Boolean) {
        privateRoomEntry = shown
        refreshState()
    }

    fun showKeyboard() {
        val box = editText ?: return
        box.requestFocus()
        box.setSelection(box.text?.length ?: 0)
        inputMethods(box.context)?.showSoftInput(box, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Hides the keyboard; with keyboardOnly the panel's other parts stay as they are. */
    open fun collapse(keyboardOnly: Boolean) {
        val box = editText ?: return
        box.clearFocus()
        inputMethods(box.context)?.hideSoftInputFromWindow(box.windowToken, 0)
    }

    /** A back press: when the text box has the focus, the keyboard is hidden and the press is used. */
    open fun handleBack(keyboardOnly: Boolean): Boolean {
        if (editText?.hasFocus() != true) return false
        collapse(keyboardOnly)
        return true
    }

    override fun onDestroy(owner: LifecycleOwner) {
        collapse(true)
        editText = null
    }

    private fun inputMethods(context: Context): InputMethodManager? =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
}
