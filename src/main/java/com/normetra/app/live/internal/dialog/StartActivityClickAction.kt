/*
 * Click callback that reports a call event, starts ExperienceCallActivity from the given activity
 * and dismisses the dialog.
 */
package com.normetra.app.live.internal.dialog

import android.app.Activity
import android.content.Intent
import android.view.View
import app.base.LayoutDirDialog
import app.main.home.ui.entry.ExperienceCallActivity
import app.events4.EventReporter
import app.util3.AppUtils

private class StartActivityClickAction(
    private val activity: Activity,
    private val dialog: LayoutDirDialog
) : (View) -> Unit {

    override fun invoke(p1: View) {
        // The flag is set before the event report and the activity launch.
        pending = true
        EventReporter.reportCall(AppUtils.unscramble("tpa"))
        activity.startActivity(Intent(activity, ExperienceCallActivity::class.java))
        // Dismissal comes after startActivity, so the launch is requested while the dialog is
        // still showing.
        dialog.dismiss()
    }
}
