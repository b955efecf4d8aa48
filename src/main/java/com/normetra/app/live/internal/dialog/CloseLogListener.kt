/*
 * Dismiss listener that reports a close event only while the shared clicked flag is still false,
 * so a dialog closed by a choice reports nothing here.
 */
package com.normetra.app.live.internal.dialog

import android.content.DialogInterface
import app.events4.EventReporter
import app.util3.AppUtils
import kotlin.jvm.internal.Ref

internal class CloseLogListener(
    private val clicked: Ref.BooleanRef,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        if (!clicked.element) {
            EventReporter.reportConnectEvent(AppUtils.unscramble("clseo"))
        }
    }
}
