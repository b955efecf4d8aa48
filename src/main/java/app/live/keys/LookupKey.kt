/*
 * A sealed key type with two data-class variants, each overriding toString to build a description:
 * an unscrambled prefix, then the fields added through FieldAppender and ListAppender, ending with
 * ')'.
 */
package app.live.keys

import app.camera.dispatch.FieldAppender
import app.chat.compose.ListAppender
import app.util3.AppUtils

sealed class LookupKey {

    /**
     * Being a data class, equality and hashCode compare all three strings, so two keys match only
     * when every field matches.
     */
    data class TripleKey(
        val primary: String,
        val secondary: String,
        val tertiary: String
    ) : LookupKey() {
        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(AppUtils.unscramble("RmaoroGv=ncemUdl(emerce"))
            FieldAppender.append(builder, primary, ",t nnoe=ct")
            FieldAppender.append(builder, secondary, ",eg=d mIa")
            // ListAppender adds tertiary and the closing ')' and returns the finished string.
            return ListAppender.close(builder, tertiary, ')')
        }
    }

    /**
     * Follows the TripleKey pattern with one field, which goes straight to ListAppender with no
     * FieldAppender step.
     */
    data class SingleKey(val value: String) : LookupKey() {
        override fun toString(): String {
            return ListAppender.close(
                StringBuilder().append(AppUtils.unscramble("RminIoLc=naevrdd(emeoch")),
                value,
                ')'
            )
        }
    }
}
