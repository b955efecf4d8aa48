package app.upload2

import android.content.DialogInterface
import android.widget.TextView
import app.flowstate.FlowHolder

/**
 * Kind 0 expects a TextView target and calls the helper unless its tag is true. Any other kind
 * expects the FlowHolder whose loading dialog closed (DialogHelper), and cancels its request. A
 * mismatched target throws ClassCastException.
 */
class DismissDispatcher(
    private val target: Any,
    private val kind: Int
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        when (kind) {
            0 -> {
                val tag = (target as TextView).tag
                if (tag != true) {
                    Util.getHelper()
                }
            }
            else -> {
                (target as FlowHolder<*>).cancel()
            }
        }
    }
}
