package app.lorderio

import app.util3.ToastUtils
import com.normetra.lib.frame.network.model.NetException

/**
 * Runs when the panel's purchase fails: the open dialog is closed and the failure's message is
 * shown. The panel stays, so the purchase can be tried again.
 */
class AuditScene(private val fragment: PayPanelFragment) : (NetException) -> Unit {
    override fun invoke(error: NetException) {
        fragment.dialogInstance?.dismiss()
        ToastUtils.show(error.message)
    }
}
