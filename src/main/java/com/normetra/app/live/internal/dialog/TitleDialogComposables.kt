package com.normetra.app.live.internal.dialog

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds the title lambda, built once when this object is first used.
 */
object TitleDialogComposables {
    @JvmField
    val title: ComposableLambda

    init {
        val body = TitleComposable
        title = composableLambdaInstance(-274229562, false, body)
        // Loads the other lambdas of this group together with the holder.
        FormComposable
        ToggleComposable
    }
}
