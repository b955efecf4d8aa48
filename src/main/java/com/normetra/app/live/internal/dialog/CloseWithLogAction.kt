package com.normetra.app.live.internal.dialog

import android.view.View
import androidx.fragment.app.h1_2
import app.base.LayoutDirDialog
import app.events4.EventReporter
import util.StringDecoder
import app.util3.ToastUtils
import com.normetra.app.live.R

class CloseWithLogAction(
    private val tag: String,
    private val activity: h1_2,
    private val dialog: LayoutDirDialog
) : (View) -> Unit {
    /**
     * Logs the close silently under tag, then shows a toast using the activity's strings, and only
     * then dismisses.
     */
    override fun invoke(it: View) {
        EventReporter.reportSilent(StringDecoder.decode("clseo"), this.tag)
        ToastUtils.showShort(activity.getString(R.string.tz3))
        dialog.dismiss()
    }
}
