package com.normetra.app.live.internal.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.normetra.app.live.lib_commons.model.GuideData
import kotlin.jvm.internal.Ref
import app.base.LayoutDirDialog

class GuideShowClickB(
    private val dialog: LayoutDirDialog,
    private val guide: GuideData,
    private val fragment: FragmentActivity,
    private val text: Ref.ObjectRef<String>
) : (View) -> Unit {
    /**
     * Reads the text ref's value when clicked, so the handler sees the text as it is at click
     * time.
     */
    override fun invoke(p1: View) {
        handleGuideClick(dialog, guide, fragment, text.element)
    }
}
