/*
 * Re-enables a button's clicks when posted after a delay.
 */
package app.live.call2

import android.view.View

internal class ClickableResetTask(private val closeBtn: View) : Runnable {
    override fun run() {
        closeBtn.isClickable = true
    }
}
