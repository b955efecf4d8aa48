/*
 * A mutable record of 23 session properties with hand-written equals, hashCode and toString. Every
 * property starts at zero, false or null except enabled, which starts true, and the constructor
 * argument is ignored, so SessionInfo() and SessionInfo(7) produce equal objects. equals, hashCode
 * and toString all cover the same 23 properties, so a property added to one must be added to the
 * others to keep equal objects hashing alike.
 */
package app.model7

import app.camera.dispatch.FieldAppender
import app.util3.StringFieldHelper
import app.util3.HashHelper
import adv.LongHasher
import app.util3.AppUtils

/**
 * flags is never read; the no-argument constructor passes 0 only to reach this constructor.
 */
class SessionInfo(@Suppress("UNUSED_PARAMETER") flags: Int) {
    var startTime: Long = 0
    var endTime: Long = 0
    var active: Boolean = false
    var retryCount: Long = 0
    var lastUpdate: Long = 0
    var enabled: Boolean = true
    var offsetMs: Long = 0
    var sizeBytes: Long = 0
    var durationMs: Long = 0
    var timeoutMs: Long = 0
    var createdAt: Long = 0
    var expiresAt: Long = 0
    var sentBytes: Long = 0
    var receivedBytes: Long = 0
    var flagged: Boolean = false
    var host: String? = null
    var secure: Boolean = false
    var path: String? = null
    var sequence: Long = 0
    var maxSize: Long = 0
    var minSize: Long = 0
    var totalCount: Long = 0
    var label: String? = null

    constructor() : this(0)

    /**
     * Every property is compared in declaration order, stopping at the first difference. host,
     * path and label compare with ==, so two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionInfo) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (active != other.active) return false
        if (retryCount != other.retryCount) return false
        if (lastUpdate != other.lastUpdate) return false
        if (enabled != other.enabled) return false
        if (offsetMs != other.offsetMs) return false
        if (sizeBytes != other.sizeBytes) return false
        if (durationMs != other.durationMs) return false
        if (timeoutMs != other.timeoutMs) return false
        if (createdAt != other.createdAt) return false
        if (expiresAt != other.expiresAt) return false
        if (sentBytes != other.sentBytes) return false
        if (receivedBytes != other.receivedBytes) return false
        if (flagged != other.flagged) return false
        if (host != other.host) return false
        if (secure != other.secure) return false
        if (path != other.path) return false
        if (sequence != other.sequence) return false
        if (maxSize != other.maxSize) return false
        if (minSize != other.minSize) return false
        if (totalCount != other.totalCount) return false
        if (label != other.label) return false
        return true
    }

    /**
     * Each property is folded into one Int with a multiplier of 31: Longs go through
     * LongHasher.combine, a Boolean adds 1 or 0 before the multiply, and a null String adds 0. For
     * example, if result is 2 before active, active being true gives (2 + 1) * 31 = 93 and false
     * gives 62. All properties are var, so changing one after the object is used as a hash-based
     * set element or map key leaves it under its old hash.
     */
    override fun hashCode(): Int {
        var result = startTime.hashCode() * 31
        result = LongHasher.combine(endTime, result, 31)
        result = (result + (if (active) 1 else 0)) * 31
        result = LongHasher.combine(retryCount, result, 31)
        result = LongHasher.combine(lastUpdate, result, 31)
        result = (result + (if (enabled) 1 else 0)) * 31
        result = LongHasher.combine(offsetMs, result, 31)
        result = LongHasher.combine(sizeBytes, result, 31)
        result = LongHasher.combine(durationMs, result, 31)
        result = LongHasher.combine(timeoutMs, result, 31)
        result = LongHasher.combine(createdAt, result, 31)
        result = LongHasher.combine(expiresAt, result, 31)
        result = LongHasher.combine(sentBytes, result, 31)
        result = LongHasher.combine(receivedBytes, result, 31)
        result = (result + (if (flagged) 1 else 0)) * 31
        result = (result + (host?.hashCode() ?: 0)) * 31
        result = (result + (if (secure) 1 else 0)) * 31
        result = (result + (path?.hashCode() ?: 0)) * 31
        result = LongHasher.combine(sequence, result, 31)
        result = LongHasher.combine(maxSize, result, 31)
        result = LongHasher.combine(minSize, result, 31)
        result = LongHasher.combine(totalCount, result, 31)
        // label is added last, without a final multiply.
        return result + (label?.hashCode() ?: 0)
    }

    /**
     * Each property is appended in declaration order through FieldAppender or StringFieldHelper,
     * then label is appended through HashHelper, which closes the string with ')'.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.unscramble("RspCcolt=tnnfSiuoecrqsItee(msaeteneTaRnlo"))
        FieldAppender.appendLong(builder, startTime, ",licd Tl=eanmE")
        FieldAppender.appendLong(builder, endTime, ",nssrD=aPeis ")
        FieldAppender.appendBoolean(builder, active, ",ST aet=tsnrmdi")
        FieldAppender.appendLong(builder, retryCount, ",Emnis=Tdedn ")
        FieldAppender.appendLong(builder, lastUpdate, ",eotRn e=Csceisnu")
        FieldAppender.appendBoolean(builder, enabled, ",ntictToa=S tcerenm")
        FieldAppender.appendLong(builder, offsetMs, ",ST aet=tslrmti")
        FieldAppender.appendLong(builder, sizeBytes, ",Emlis=Tdetn ")
        FieldAppender.appendLong(builder, durationMs, ",nnend t=EomiccTe")
        FieldAppender.appendLong(builder, timeoutMs, ",utirtTea=S tsereqm")
        FieldAppender.appendLong(builder, createdAt, ",uneqd t=EemirsTe")
        FieldAppender.appendLong(builder, expiresAt, ",pST nr=sistoeatmeer")
        FieldAppender.appendLong(builder, sentBytes, ",pEmeeeoTsisr nd=n")
        FieldAppender.appendLong(builder, receivedBytes, ",aisHC=ehtic ")
        FieldAppender.appendBoolean(builder, flagged, ",t=oplo ocr")
        StringFieldHelper.appendField(builder, host, ",sxsoU=Pdyie ")
        FieldAppender.appendBoolean(builder, secure, ",npn=coceI t")
        StringFieldHelper.appendField(builder, path, ",Hr=eieSqeedzra ")
        FieldAppender.appendLong(builder, sequence, ",Biry Sq=eedzo")
        FieldAppender.appendLong(builder, maxSize, ",peesr a=dezireSH")
        FieldAppender.appendLong(builder, minSize, ",pS oeB=ysedzri")
        FieldAppender.appendLong(builder, totalCount, ",hm=d toe")
        return HashHelper.appendAndClose(builder, label, ')')
    }
}
