/*
 * Click handler that, in order, reports an event carrying its tag, shows a short toast from the
 * tz3 string, and dismisses the given dialog. The tag is used only for the report.
 */
package com.normetra.app.live.internal.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.base.LayoutDirDialog
import app.events4.EventReporter
import util.StringDecoder
import app.util3.ToastUtils
import com.normetra.app.live.R

class CloseWithLogAction(
    private val tag: String,
    private val activity: FragmentActivity,
    private val dialog: LayoutDirDialog
) : (View) -> Unit {
    override fun invoke(it: View) {
        EventReporter.reportFromAlt(StringDecoder.decode("clseo"), this.tag)
        ToastUtils.showShort(activity.getString(R.string.tz3))
        dialog.dismiss()
    }
}
