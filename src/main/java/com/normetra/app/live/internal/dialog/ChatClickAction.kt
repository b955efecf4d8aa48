package com.normetra.app.live.internal.dialog

import app.util3.AppUtils

/**
 * Wraps a `(String) -> Unit` callback into a `() -> Unit`.
 */
private class ChatClickAction(private val onSelected: (String) -> Unit) : () -> Unit {
    /**
     * Every call forwards the same constant selection to onSelected.
     */
    override fun invoke() {
        onSelected(AppUtils.unscramble("chat"))
    }
}
