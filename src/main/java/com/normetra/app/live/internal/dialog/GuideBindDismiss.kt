package com.normetra.app.live.internal.dialog

import android.view.View
import com.normetra.app.live.lib_commons.model.GuideData
import kotlin.jvm.internal.Ref
import app.base.LayoutDirDialog

class GuideBindDismiss(
    private val dialog: LayoutDirDialog,
    private val guide: GuideData,
    private val text: Ref.ObjectRef<String>
) : (View) -> Unit {
    override fun invoke(p1: View) {
        // Hands the click on with the shared text ref's value at click time.
        handleSecondaryClick(dialog, guide, text.element)
    }
}
