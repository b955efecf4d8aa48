/*
 * Function object that dismisses the given LayoutDirDialog whenever invoked with any view.
 */
package com.normetra.app.live.internal.dialog

import android.view.View
import app.base.LayoutDirDialog

internal class DismissDialogLambda(private val dialog: LayoutDirDialog) : Function1<View, Unit> {
  override fun invoke(v: View) { dialog.dismiss() }
}
