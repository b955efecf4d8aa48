/*
 * Holds one audit result: three status flags, a code, an optional reason, a title, admin audit
 * info, and a mutable note set after construction. equals and hashCode use all eight values in the
 * same order, so instances with equal fields behave as the same map key.
 */
package app.live.audit2

import app.util3.AppUtils
import com.normetra.app.live.lib_commons.model.audit.AdminLiveAuditInfo

class LiveAuditStatus(
    val approved: Boolean = false,
    val rejected: Boolean = false,
    val reviewing: Boolean = false,
    val auditCode: Int = 0,
    val reason: String? = null,
    var title: String? = null,
    val auditInfo: AdminLiveAuditInfo? = null,
) {
    /**
     * Not a constructor parameter, yet part of equals and hashCode; changing it or title alters
     * the hash, so don't mutate an instance while it sits in a hash-based collection.
     */
    var note: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveAuditStatus) return false
        if (approved != other.approved) return false
        if (rejected != other.rejected) return false
        if (reviewing != other.reviewing) return false
        if (auditCode != other.auditCode) return false
        if (reason != other.reason) return false
        if (title != other.title) return false
        if (note != other.note) return false
        if (auditInfo != other.auditInfo) return false
        return true
    }

    override fun hashCode(): Int {
        var result = approved.hashCode()
        result = result * 31 + rejected.hashCode()
        result = result * 31 + reviewing.hashCode()
        result = result * 31 + auditCode.hashCode()
        // A null reason, title, note or auditInfo adds 0 before the next multiply by 31.
        result = result * 31 + (reason?.hashCode() ?: 0)
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + (note?.hashCode() ?: 0)
        result = result * 31 + (auditInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Each value follows a label from AppUtils.unscramble; note comes before auditInfo, and a
        // ')' closes the text.
        val builder = StringBuilder()
        builder.append(AppUtils.unscramble("SLot(SWS=imfwiarooptaEhntxurRetstoetAvnrI"))
        builder.append(approved).append(AppUtils.unscramble(",wArhttGtoafs iS=t"))
        builder.append(rejected).append(AppUtils.unscramble(",wBS=GgroA ttahatsfti"))
        builder.append(reviewing).append(AppUtils.unscramble(",Ipor= d"))
        builder.append(auditCode).append(AppUtils.unscramble(",r aepT=og"))
        builder.append(reason).append(AppUtils.unscramble(",otp=terrx E"))
        builder.append(title).append(AppUtils.unscramble(",= xte"))
        builder.append(note).append(AppUtils.unscramble(",iet=nufmd voAdnIaiiL"))
        return builder.append(auditInfo).append(')').toString()
    }
}
