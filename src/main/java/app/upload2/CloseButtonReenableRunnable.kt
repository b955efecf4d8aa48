/*
 * Re-enables clicks on the wrapped view once the posted runnable runs.
 */
package app.upload2

import android.view.View

class CloseButtonReenableRunnable(private val view: View) : Runnable {

    override fun run() {
        view.isClickable = true
    }
}
