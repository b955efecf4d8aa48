package com.normetra.app.live.internal.dialog

import androidx.compose.runtime.kO
import androidx.compose.ui.aZ_2
import kotlin.jvm.internal.Lambda

/**
 * Holds one RatingDialog.DialogContent call's arguments so that call can be replayed later with a
 * new composer.
 */
class DialogContentLambda(
    @JvmField val defaultValue: Boolean,
    @JvmField val defaultValue2: Int,
    @JvmField val onClickListener: (Int) -> Unit,
    @JvmField val onDismissRequest: () -> Unit,
    @JvmField val onBackPressedDispatcher: () -> Unit,
    @JvmField val onFocusChange: (String) -> Unit,
    @JvmField val onAddDelayProvideContent2: () -> Unit,
    @JvmField val eventValue: aZ_2,
    @JvmField val defStyleRes: Int,
    @JvmField val indices: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as kO
        (changedArg as Number).toInt()
        // defStyleRes or 1 sets the lowest bit before it is passed on.
        RatingDialog.DialogContent(
            this.defaultValue,
            this.defaultValue2,
            this.onClickListener,
            this.onDismissRequest,
            this.onBackPressedDispatcher,
            this.onFocusChange,
            this.onAddDelayProvideContent2,
            this.eventValue,
            composer,
            Zl.fg.sP(this.defStyleRes or 1),
            this.indices
        )
    }
}
