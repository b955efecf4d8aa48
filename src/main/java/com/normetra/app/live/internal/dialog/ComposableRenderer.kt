package com.normetra.app.live.internal.dialog

import androidx.compose.runtime.Composer
import app.share.util.ShareUtil

private class ComposableRenderer(
    private val titleRes: Int,
    private val title: String,
    private val subtitle: String,
    private val flags: Int,
    private val modifierFlags: Int
) : (androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) {
        // Bit 0 is always set on the flags before they are spread. modifierFlags are passed
        // through to SvgHeader unchanged.
        val changedBits = ShareUtil.spreadBits(flags or 1) // changed or force recomposition
        SummonDialogComposables.SvgHeader(
            titleRes,
            title,
            subtitle,
            p1,
            changedBits,
            modifierFlags
        )
    }
}
