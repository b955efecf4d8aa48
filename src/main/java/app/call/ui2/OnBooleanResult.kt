/*
 * Logs the boolean result; only true makes CallFragment finish with a message, and false does
 * nothing more.
 */
package app.call.ui2

import app.util3.Logger2
import com.normetra.app.live.diagnostics.LiveEventHandler

class OnBooleanResult(val outer: CallFragment) :
    (Boolean) -> Unit {

    override fun invoke(booleanValue: Boolean) {
        LiveEventHandler.appendAndLogBool(
            "fhtLiow uisnCeoDvinn", StringBuilder(),
            booleanValue, Logger2,
            this.outer.logTag13
        )
        if (booleanValue) {
            this.outer.finishWithMessage()
        }
    }
}
