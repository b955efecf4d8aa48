/*
 * Stores the flag as requirePhone, then refreshes the send-code state so it sees the new value.
 */
package app.live.ui6

import app.home.account.bind.ui.BindAccountActivity

class FlagUpdater(val host: BindAccountActivity) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        host.requirePhone = it
        host.updateSendCodeState()
    }
}
