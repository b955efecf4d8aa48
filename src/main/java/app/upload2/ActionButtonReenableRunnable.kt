/*
 * Makes the held view clickable again when this runnable executes.
 */
package app.upload2

import android.view.View

class ActionButtonReenableRunnable(private val view: View) : Runnable {

    override fun run() {
        view.isClickable = true
    }
}
