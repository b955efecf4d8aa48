/*
 * Close callback for a SummonDialog: it reports a color event with the params uid, or a fallback
 * when that is absent, then dismisses.
 */
package com.normetra.app.live.internal.dialog

import app.events4.EventReporter
import app.util3.AppUtils

internal class SummonCloseAction(private val dialog: SummonDialog) : () -> Unit {
    override fun invoke() {
        val s = AppUtils.unscramble("clseo")
        val s3 = dialog.params?.uid
        EventReporter.reportColorEvent(s, s3 ?: AppUtils.unscramble(""))
        dialog.dismissAllowingStateLoss()
    }
}
