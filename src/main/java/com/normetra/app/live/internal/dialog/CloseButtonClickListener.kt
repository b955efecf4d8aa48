/*
 * Handles a click on a dialog's close control: it reports an event tagged with code, shows a short
 * toast from string resource tz3, and then dismisses the dialog.
 */
package com.normetra.app.live.internal.dialog

import app.events4.EventReporter
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.base.LayoutDirDialog
import com.normetra.app.live.R
import util.AppUtils
import app.util3.ToastUtils

class CloseButtonClickListener(@JvmField val code: String, @JvmField val fragment: FragmentActivity, @JvmField val dialog: LayoutDirDialog) : (View) -> Unit {
    override fun invoke(it: View) {
        EventReporter.reportFromAlt(AppUtils.decode("clseo"), code)
        ToastUtils.showShort(fragment.getString(R.string.tz3))
        dialog.dismiss()
    }
}
