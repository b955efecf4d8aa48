/*
 * Carries text content and two Int highlight bounds as a notification command. content is
 * lateinit, so equals, hashCode and toString all need Gson, or a caller, to have set it first.
 */
package app.live.notify2

import app.imageload.FieldPrinter
import app.util3.AppUtils
import com.google.gson.annotations.SerializedName
import com.normetra.app.live.msg.nimsdk.customcmd.NotificationCmd
import pay.CharFieldHelper
import app.text.StringFieldAppender

internal class TextHighlightCmd : NotificationCmd() {

    @SerializedName("highlight_start")
    var highlightStart: Int = 0
/**
 * Reading content before it is set, or after Gson stored a JSON null in it, throws
 * UninitializedPropertyAccessException.
 */
@SerializedName("content")
    lateinit var content: String



    @SerializedName("highlight_end")
    var highlightEnd: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextHighlightCmd) return false

        if (content != other.content) return false
        if (highlightStart != other.highlightStart) return false
        if (highlightEnd != other.highlightEnd) return false

        return true
    }

    /**
     * With content "ab" (hash 3105), start 0 and end 1, the result goes 3105, 96255, 2983906.
     */
    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + highlightStart
        result = 31 * result + highlightEnd
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(AppUtils.unscramble("ArBCotoodehncnknRmc(n=nastu"))
        StringFieldAppender.appendStringAndText(builder, content, ",httgS g=hirahitl")
        FieldPrinter.appendIntAndText(builder, highlightStart, ",ht idl=hgignhE")
        return CharFieldHelper.appendIntAndChar(builder, highlightEnd, ')')
    }
}
