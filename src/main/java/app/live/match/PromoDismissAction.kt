/*
 * Wraps a dismiss callback so that it runs first, then reports an ignore event with two fixed
 * labels.
 */
package app.live.match

import app.events4.EventReporter
import app.util3.AppUtils

internal fun promoDismissAction(onDismiss: () -> Unit): () -> Unit = {
    onDismiss()
    EventReporter.reportIgnore(
        AppUtils.unscramble("clcki"),
        AppUtils.unscramble("clacen")
    )
}
