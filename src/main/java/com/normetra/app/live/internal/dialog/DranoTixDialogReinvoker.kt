package com.normetra.app.live.internal.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Re-enters amountLabel with the captured modifier and amount. The incoming integer is not used.
 */
class DranoTixDialogReinvoker(val modifier: Modifier?, val amount: Int, @JvmField val changedFlags: Int, @JvmField val defaultFlags: Int) : (Composer, Int) -> Unit
{
    override fun invoke(composer: Composer, hideDelay: Int)
    {
        // This has the same rule as the dialog wrapper: bit 0x1 is forced on the changed flags.
        val content: @Composable () -> Unit = { ContentComposable.amountLabel(modifier, amount) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changedFlags or 0x1)
    }
}
