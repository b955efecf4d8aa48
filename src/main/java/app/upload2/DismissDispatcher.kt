package app.upload2

import android.content.DialogInterface
import android.widget.TextView
import app.flow.FlowLauncher

/**
 * Kind 0 expects a TextView target and calls the helper unless its tag is true. Any other kind
 * expects a FlowLauncher. A mismatched target throws ClassCastException.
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
                (target as FlowLauncher).launch()
            }
        }
    }
}
