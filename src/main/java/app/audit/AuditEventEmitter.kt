/*
 * Forwards each received LiveAuditInfo into AuditDialogController's event channel after logging
 * it; the Boolean argument is not used.
 */
package app.audit

import app.live.proto.LiveAuditInfo
import app.util3.Logger2
import util.StringDecoder

object AuditEventEmitter : (LiveAuditInfo, Boolean) -> Unit {
    override fun invoke(auditInfo: LiveAuditInfo, flag: Boolean) {
        Logger2.d(
            StringDecoder.decode("SAANyeddihmtarouucieCfpnti"),
            StringDecoder.decode("rvdvicaifitteeeLeoiuN  y") + auditInfo
        )
        AuditDialogController.auditEvents.trySend(auditInfo)
    }
}
