/*
 * When run, makes the view clickable again, undoing EntryClickListener's temporary block.
 */
package app.live.gift2

import android.view.View

class ReenableClickRunnable(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
