package app.ui2

import android.app.Dialog
import app.flowstate.FlowHolder

/**
 * The state observer of DialogHelper.showDialog: the dialog shows while the request loads and is
 * dismissed once it has succeeded or failed.
 */
class CurrencyType(private val dialog: Dialog) : (FlowHolder.State) -> Unit {
    override fun invoke(state: FlowHolder.State) {
        if (state == FlowHolder.State.LOADING) dialog.show() else dialog.dismiss()
    }
}
