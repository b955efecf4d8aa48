package com.normetra.app.live.internal.dialog

/**
 * Holds the body-text lambda, built once when this object is first used, so every caller shares
 * one instance.
 */
object TextDialogComposables {
    @JvmField
    val bodyText: aIa.de

    init {
        val body = BodyTextComposable
        aIa.fg.y
        bodyText = aIa.de(-797406341, body, false)
        // Loads the other lambda of this group together with the holder.
        ActionComposable
    }
}
