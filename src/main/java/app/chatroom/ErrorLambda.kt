/*
 * Logs the throwable's message under a fixed tag. It then builds an error result with code 3 that
 * carries the throwable and a LiveRoomState for the presenter's current type, and hands it to the
 * presenter's listener when one is set.
 */
package app.chatroom

import app.live.model2.LiveRoomState
import app.util3.AppUtils
import app.util3.Logger2

internal class ErrorLambda(private val owner: ChatRoomPresenter) : (Throwable?) -> Unit {
    public override fun invoke(it: Throwable?) {
        val tag = AppUtils.unscramble("NamtmooihRC")
        val builder = StringBuilder()
        val withPrefix = builder.append(AppUtils.unscramble("shosetmgete is:asc  RgoeoxsCe aaedennMpm"))
        // A null throwable, or one with no message, appends the text "null", because the nullable
        // String goes to StringBuilder.append.
        val withMessage = withPrefix.append(it?.message)
        val text = withMessage.toString()
        Logger2.e(tag, text)
        val errorMessage = AppUtils.unscramble("shosetnRsxoaecem daiMneotgpCe")
        val presenter = owner
        val result = ChatRoomPresenter.errorResult(3, errorMessage, it)
        val state = LiveRoomState(presenter.currentType)
        result.data = state
        val listener = presenter.listener
        if (listener != null) {
            listener.removeObserver(result)
        }
    }
}
