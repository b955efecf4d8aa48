package com.normetra.app.live.internal.dialog

/**
 * Holds the title lambda, built once when this object is first used.
 */
object TitleDialogComposables {
    @JvmField
    val title: aIa.de

    init {
        val body = TitleComposable
        aIa.fg.y
        title = aIa.de(-274229562, body, false)
        // Loads the other lambdas of this group together with the holder.
        FormComposable
        ToggleComposable
    }
}
