/*
 * When invoked with any Throwable, removes the stored runnable from the audit scene's handler, so
 * the posted work never runs.
 */
package ui.handler

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class CancelPendingCallback(
    private val audit: AuditScene,
    private val runnable: java.lang.Runnable
) : Lambda<Unit>(1), Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        audit.handler.removeCallbacks(runnable)
    }
}
