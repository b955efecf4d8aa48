/*
 * When run, sets the given view clickable again, typically posted with a delay.
 */
package app.home.main.ui.pages.help

import android.view.View

class ReenableClickRunnable(private val view: View) : Runnable {
    override fun run() {
        view.isClickable = true
    }
}
