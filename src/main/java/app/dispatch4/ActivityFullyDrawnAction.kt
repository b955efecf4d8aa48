package app.dispatch4

import androidx.activity.ComponentActivity as ActivityContext

/**
 * Wraps reportFullyDrawn so it can be passed as a no-argument function.
 */
class ActivityFullyDrawnAction(
    val activity: ActivityContext
) : () -> Unit {
    override fun invoke() {
        activity.reportFullyDrawn()
    }
}
