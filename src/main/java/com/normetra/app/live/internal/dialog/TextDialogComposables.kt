package com.normetra.app.live.internal.dialog

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds the body-text lambda, built once when this object is first used, so every caller shares
 * one instance.
 */
object TextDialogComposables {
    @JvmField
    val bodyText: ComposableLambda

    init {
        val body = BodyTextComposable
        bodyText = composableLambdaInstance(-797406341, false, body)
        // Loads the other lambda of this group together with the holder.
        ActionComposable
    }
}
