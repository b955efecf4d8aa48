/*
 * View click callback that passes the captured dialog, guide, activity and the shared reference's
 * current string to handleGuideClick.
 */
package com.normetra.app.live.internal.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.base.LayoutDirDialog
import com.normetra.app.live.lib_commons.model.GuideData
import kotlin.jvm.internal.Ref

private class GuideClickAction(
    private val owner: LayoutDirDialog,
    private val guide: GuideData,
    private val fragment: FragmentActivity,
    private val target: Ref.ObjectRef<String?>
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The reference is read at click time, so a value stored after construction is used, and a
        // null element makes the cast throw.
        handleGuideClick(owner, guide, fragment, target.element as String)
    }
}
