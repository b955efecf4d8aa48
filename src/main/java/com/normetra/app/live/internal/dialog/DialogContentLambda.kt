/*
 * invoke rebuilds the stored RatingDialogContent call as a composable lambda over the eight fields
 * it needs, then runs it on the composer passed in. The int it passes is defStyleRes with bit 0
 * set. The changed argument is converted but its value is not used.
 */
package com.normetra.app.live.internal.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Holds one RatingDialogContent call's arguments so that call can be replayed later with a new
 * composer.
 */
class DialogContentLambda(
    @JvmField val defaultValue: Boolean,
    @JvmField val defaultValue2: Int,
    @JvmField val onClickListener: (Int) -> Unit,
    @JvmField val onDismissRequest: () -> Unit,
    @JvmField val onBackPressedDispatcher: () -> Unit,
    @JvmField val onFocusChange: (String) -> Unit,
    @JvmField val onAddDelayProvideContent2: () -> Unit,
    @JvmField val eventValue: Modifier,
    @JvmField val defStyleRes: Int,
    @JvmField val indices: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as Composer
        (changedArg as Number).toInt()
        val content: @Composable () -> Unit = {
            RatingDialogContent(
                this.defaultValue,
                this.defaultValue2,
                this.onClickListener,
                this.onDismissRequest,
                this.onBackPressedDispatcher,
                this.onFocusChange,
                this.onAddDelayProvideContent2,
                this.eventValue
            )
        }
        // The composable lambda is cast to a function taking a Composer and an Int, so it can be
        // called directly with the given composer.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, this.defStyleRes or 1)
    }
}
