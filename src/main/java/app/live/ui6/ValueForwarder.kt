/*
 * Passes each received string unchanged to the activity's onStatus.
 */
package app.live.ui6

import app.home.account.bind.ui.BindAccountActivity

class ValueForwarder(val host: BindAccountActivity) : (String) -> Unit {

    override fun invoke(it: String) {
        host.onStatus(it)
    }
}
