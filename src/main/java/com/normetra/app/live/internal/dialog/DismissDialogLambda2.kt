/*
 * Click function that runs the callback first and then dismisses the dialog. It ignores the view
 * argument, which may be null.
 */
package com.normetra.app.live.internal.dialog

import android.view.View
import app.base.LayoutDirDialog
import kotlin.jvm.internal.Lambda

internal class DismissDialogLambda2(
    private val dialog: LayoutDirDialog,
    private val callback: () -> Unit,
) : Lambda<Unit>(1),
    Function1<View?, Unit> {
    override fun invoke(view: View?) {
        callback()
        dialog.dismiss()
    }
}
