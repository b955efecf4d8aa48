/*
 * When the dialog is dismissed, a close event is reported and Util.getHelper() is called, unless
 * the text view's tag is the Boolean true, which suppresses both.
 */
package app.upload2

import android.content.DialogInterface
import android.widget.TextView
import app.events4.EventReporter
import app.util3.AppUtils

class TextViewDismissListener(private val textView: TextView) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        val tag = textView.tag
        if (tag != true) {
            EventReporter.reportPair(AppUtils.unscramble("clseo"), AppUtils.unscramble(""))
            Util.getHelper()
        }
    }
}
