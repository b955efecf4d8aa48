/*
 * Confirm click that sets the shared flag to true, runs the action, dismisses the dialog and then
 * reports an event; the flag is set first, so the action already sees it as true.
 */
package com.normetra.app.live.internal.dialog

import android.view.View
import kotlin.jvm.internal.Ref
import app.events4.EventReporter
import app.base.LayoutDirDialog
import util.unscramble

class ConfirmDismiss(
    private val confirmedRef: Ref.BooleanRef,
    private val action: () -> Unit,
    private val dialog: LayoutDirDialog
) : (View) -> Unit {
    override fun invoke(p1: View) {
        confirmedRef.element = true
        action()
        dialog.dismiss()
        EventReporter.reportConnectEvent("rdeinm".unscramble())
    }
}
