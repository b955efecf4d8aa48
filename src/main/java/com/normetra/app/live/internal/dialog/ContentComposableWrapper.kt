/*
 * Holds an action, a modifier and Compose flag words so that a call to
 * ContentComposable.actionButton can be replayed later with whichever Composer it is given; the
 * file-level suppression gives it access to the runtime's internal updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.normetra.app.live.internal.dialog

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

// Re-invokes ContentComposable with the captured arguments.
class ContentComposableWrapper(
    @JvmField val action: () -> Unit,
    @JvmField val modifier: Modifier,
    @JvmField val changed: Int,
    @JvmField val defaults: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        // Bit 0 is set before the flags are adjusted, so a changed value of 4 reaches
        // updateChangedFlags as 5.
        val flags = updateChangedFlags(changed or 1)
        ContentComposable.actionButton(flags, defaults, composer, modifier, action)
    }
}
