/*
 * Bundles one notification's payload with three extra values, and compares and hashes by all four
 * so that equal contents count as one notification.
 */
package app.flow

import app.coroutine.BooleanAppender
import output.StringFieldPrinter
import app.numfmt.IntFieldAppender
import app.util3.AppUtils

/**
 * Immutable notification container.
 */
class Notification2<Event>(
    val any: Event,
    val schemeName: Long?,
    val authorizationHeader: String?,
    val scheme: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        val that = other as? Notification2<*>
        // Type arguments are erased at run time, so two notifications match by field values alone,
        // even when they were built for different Event types.
        return this === other || that is Notification2<*> && this.any == that.any && this.schemeName == that.schemeName && this.authorizationHeader == that.authorizationHeader && this.scheme == that.scheme
    }
    override fun hashCode(): Int {
        // Nulls count as 0, so with all three nullable fields null and scheme true, the hash is
        // 1231, which is true's hash.
        return 31 * (31 * (31 * (any?.hashCode() ?: 0) + (schemeName?.hashCode() ?: 0)) + (authorizationHeader?.hashCode() ?: 0)) + scheme.hashCode()
    }
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.decode("EPgeekvne=aveca(ttn"))
        builder.append(any)
        builder.append(AppUtils.decode(",mr=d oIo"))
        IntFieldAppender.appendField(builder, schemeName, ",lc=d lIa")
        StringFieldPrinter.appendString(builder, authorizationHeader, ",mo=WkrcotSbefe ")
        return BooleanAppender.appendLast(builder, scheme, ')')
    }
}
