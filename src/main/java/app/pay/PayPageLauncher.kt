package app.pay

import app.base.LayoutDirDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar

/**
 * The loading dialog that screens show while a request runs: an untitled dialog holding a spinner
 * on a transparent window. A touch outside never closes it; the back key does only when
 * [cancelable] is true.
 */
object PayPageLauncher {

    @JvmStatic
    @JvmOverloads
    fun createLoadingDialog(context: Context, cancelable: Boolean = false): LayoutDirDialog {
        val dialog = LayoutDirDialog(context, 0)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(ProgressBar(context))
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }
}
