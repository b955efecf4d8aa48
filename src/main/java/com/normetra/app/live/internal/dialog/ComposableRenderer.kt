package com.normetra.app.live.internal.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

private class ComposableRenderer(
    private val titleRes: Int,
    private val title: String,
    private val subtitle: String,
    private val flags: Int,
    private val modifierFlags: Int
) : (androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(p1: Composer, p2: Int) {
        // Bit 0 is always set on the flags before they are passed on.
        val content: @Composable () -> Unit = { SvgHeader(titleRes, title, subtitle) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(p1, flags or 1) // changed or force recomposition
    }
}
