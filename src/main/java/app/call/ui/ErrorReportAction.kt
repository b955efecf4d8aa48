/*
 * Invoking it logs a fixed message under the fragment's logTag6 and then posts a GameType with
 * code 73730 and null on EventBus.
 */
package app.call.ui

import app.call.state.GameType
import app.util3.Logger2 as Logger
import app.util3.StringDecoder
import app.events5.EventBus

internal class ErrorReportAction(val fragment: CallFragment) : Function0<Unit> {
    override fun invoke() {
        val tag = fragment.logTag6
        val unscrambled = StringDecoder.unscramble("clninldni  iomaalfgi has")
        Logger.d(tag, unscrambled)
        EventBus.post(GameType(73730, null))
    }
}
