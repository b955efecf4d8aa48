/*
 * Logs an integer code as a warning. It then builds a Result2 with code 3, the integer as status,
 * a fixed message and a LiveRoomState for the presenter's current type, and passes it to the
 * listener's notifyRemoved when a listener exists.
 */
package app.chatroom

import app.live.model2.LiveRoomState
import app.result.Result2
import app.util3.AppUtils
import app.util3.Logger2

internal class ProgressLambda(private val owner: ChatRoomPresenter) : (Int) -> Unit {
    public override fun invoke(it: Int) {
        val tag = AppUtils.unscramble("NamtmooihRC")
        val builder = StringBuilder()
        val withPrefix = builder.append(AppUtils.unscramble("shosf,e:Cmgld tsi nMaiaeoR e dcae  os"))
        val withCode = withPrefix.append(it)
        val text = withCode.toString()
        Logger2.w(tag, text)
        val failureMessage = AppUtils.unscramble("shosfnRsaCM aaeedemoglti")
        val presenter = owner
        val result = Result2<LiveRoomState>()
        result.code = 3
        // code is 3 on every call; only status varies, carrying the incoming integer, e.g. an
        // input of 408 gives code 3 and status 408.
        result.status = it
        result.message = failureMessage
        result.data = LiveRoomState(presenter.currentType)
        val listener = presenter.listener
        if (listener != null) {
            listener.notifyRemoved(result)
        }
    }
}
