/*
 * Marks the shared flag as confirmed and sends a result before dismissing, so the dismiss listener
 * that follows does not also report a cancel.
 */
package app.dialog6

import android.app.Dialog
import android.view.View
import app.util3.AppUtils
import kotlin.jvm.internal.Ref

class ConfirmClickListener(
    val confirmed: Ref.BooleanRef,
    val callback: ResultCallback,
    val dialog: Dialog,
) : View.OnClickListener {
    override fun onClick(view: View) {
        confirmed.element = true
        callback.onResult(AppUtils.unscramble("caaerm"))
        dialog.dismiss()
    }
}
