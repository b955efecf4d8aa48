/*
 * Makes the target view clickable again; LanguageConfirmListener posts it after a delay.
 */
package com.normetra.app.live.internal.activity.me

import android.view.View

class EnableClickRunnable(private val target: View) : Runnable {
    override fun run() {
        target.isClickable = true
    }
}
