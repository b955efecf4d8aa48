/*
 * Like the close action, but it reports through reportTransitionEvent; a null params or uid uses
 * the fallback string.
 */
package com.normetra.app.live.internal.dialog

import app.events4.EventReporter
import app.util3.AppUtils

internal class SummonDismissAction(private val dialog: SummonDialog) : () -> Unit {
    override fun invoke() {
        val s = AppUtils.unscramble("clseo")
        val s3 = dialog.params?.uid
        EventReporter.reportTransitionEvent(s, s3 ?: AppUtils.unscramble(""))
        dialog.dismissAllowingStateLoss()
    }
}
