/*
 * Runnable that makes the given view clickable again when it runs.
 */
package com.normetra.app.live.internal.dialog

import android.view.View

internal class ClickReenableRunnable(
    private val view: View,
) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
