/*
 * Shows the presenter's error message and logs the sent message. It then starts pollCallback on a
 * new main-dispatcher scope, so the polling delays don't block the caller.
 */
package app.chatroom

import app.util3.AppUtils
import app.util3.Logger2
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class LaunchPollAction(
    private val owner: ChatRoomPresenter,
    private val message: ChatRoomMessage
) : () -> Unit {
    public override fun invoke() {
        val msg = message
        msg.callbackExtension
        owner.showErrorMessage()
        Logger2.d(AppUtils.unscramble("NamtmooihRC"), AppUtils.unscramble("shosssnRsu,aecem dasM eotgeCc") + msg)
        // invoke returns as soon as the coroutine is launched, and the poll runs later on the main
        // thread.
        MainScope().launch {
            pollCallback(msg)
        }
    }
}
