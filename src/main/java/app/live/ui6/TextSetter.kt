/*
 * Writes each received string as the label of the bind screen's send-code button.
 */
package app.live.ui6

import app.home.account.bind.ui.BindAccountActivity

class TextSetter(val host: BindAccountActivity) : (String) -> Unit {

    override fun invoke(value: String) {
        host.sendCodeButton.text = value
    }
}
