/*
 * Click callback that passes the dialog, guide and the shared reference's current string to
 * handleSecondaryClick.
 */
package com.normetra.app.live.internal.dialog

import android.view.View
import app.base.LayoutDirDialog
import com.normetra.app.live.lib_commons.model.GuideData
import kotlin.jvm.internal.Ref

private class GuideClickHandler(
    private val owner: LayoutDirDialog,
    private val guide: GuideData,
    private val target: Ref.ObjectRef<String?>
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The element is read when the click happens, and a null element makes the cast throw.
        handleSecondaryClick(owner, guide, target.element as String)
    }
}
