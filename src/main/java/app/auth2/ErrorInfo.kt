/*
 * Holds one error report as four non-null values with value semantics: equals compares kind,
 * message, extra and cause, and hashCode folds the same four fields with the multiplier 31, so
 * equal reports always hash alike.
 */
package app.auth2

import app.text.StringFieldAppender
import util.AppUtils

class ErrorInfo (
    public val kind: String,
    public val message: String,
    public val extra: String,
    public val cause: Throwable,
) {
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is ErrorInfo) return false
        if (kind != other.kind) return false
        if (message != other.message) return false
        if (extra != other.extra) return false
        if (cause != other.cause) return false
        return true
    }

    override fun hashCode(): kotlin.Int {
        var result = kind.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + extra.hashCode()
        result = 31 * result + cause.hashCode()
        return result
    }

    /**
     * Starts with an unscrambled prefix, adds kind, message and extra through StringFieldAppender
     * with their labels, then appends the cause and a closing parenthesis.
     */
    override fun toString(): kotlin.String = buildString {
        append(AppUtils.unscramble("Axiotpcho=tu(ecneEd"))
        StringFieldAppender.appendField(this, kind, ",ss Met=saoegta")
        StringFieldAppender.appendField(this, message, ",os=raespeeMgrt ")
        StringFieldAppender.appendField(this, extra, ",enc=txepo i")
        append(cause)
        append(')')
    }
}
