/*
 * Adapts an activity's reportFullyDrawn call to a no-argument function.
 */
package app.dispatch4

import androidx.activity.ComponentActivity

class ActivityFullyDrawnAction(
    val activity: ComponentActivity
) : () -> Unit {
    override fun invoke() {
        activity.reportFullyDrawn()
    }
}
