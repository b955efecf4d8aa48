package com.normetra.app.live.internal.dialog

import android.content.DialogInterface
import ui.base.BaseActivity

/**
 * Clears the activity's text dialog once it is dismissed, so the activity's next showDialog builds
 * a new one; code tells the caller's dialog apart.
 */
class ActivityDismissListener(private val activity: BaseActivity, val code: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        activity.dialog = null
    }
}
