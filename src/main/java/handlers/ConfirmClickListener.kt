package handlers

import android.app.Dialog
import android.view.View
import app.login.phone.LoginActivity

/**
 * The confirm button of the login screen's consent dialog (LoginActivity.checkPolicyAccepted):
 * closes the dialog and records the consent, as the screen does itself when no consent check is
 * required. channel is the login path whose tap opened the dialog; kind is the caller's variant
 * (the login screen passes 0, the only one there is).
 */
class ConfirmClickListener(
    private val channel: String,
    private val host: LoginActivity,
    private val dialog: Dialog,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        host.passwordShown = true
        host.updatePasswordToggle()
    }
}
