/*
 * Stores the arguments of one dialogContent call so the call can be replayed later as a (Composer,
 * Int) -> Unit, with the same modifier, params, callbacks and flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.normetra.app.live.internal.dialog

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags

internal class DranoTixDialogWrapper(
    val modifier: Modifier?,
    val params: DranoTixDialog.Params,
    val onDismissRequest: () -> Unit,
    val onBonusClick: () -> Unit,
    val matching: Int,
    val matching_L: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, exoPlayer: Int) {
        // Bit 0x1 is set on the stored flags before updateChangedFlags. matching_L is passed
        // through unchanged.
        val AbstractMetric = updateChangedFlags(matching or 0x1)
        // The incoming Int argument is ignored; only flags stored at construction reach
        // dialogContent.
        ContentComposable.dialogContent(
            this.modifier,
            this.params,
            this.onDismissRequest,
            this.onBonusClick,
            composer,
            AbstractMetric, matching_L,
        )
    }
}
