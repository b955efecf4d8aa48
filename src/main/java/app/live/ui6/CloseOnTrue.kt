/*
 * Finishes the bound BindAccountActivity only when given true; false does nothing.
 */
package app.live.ui6

import app.home.account.bind.ui.BindAccountActivity

class CloseOnTrue(val host: BindAccountActivity) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        if (it) {
            host.finish()
        }
    }
}
