/*
 * Drains the controller's audit event channel, pausing 100 ms before passing each event to
 * AuditEventCollector.
 */
package app.audit

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onEach

internal class AuditScene {

    suspend fun audit() {
        AuditDialogController.auditEvents.consumeAsFlow().onEach {
            delay(100);
        }.collect(AuditEventCollector)
    }}
