/*
 * Maps applicant_cnt and live_id from JSON into a value object whose equality, hash and text form
 * all use both fields.
 */
package app.live.model4

import app.util3.HashHelper
import app.imageload.FieldPrinter
import app.util3.StringDecoder2
import com.google.gson.annotations.SerializedName

class LinkApply {

    @SerializedName("applicant_cnt")
    val applicantCount: Int = 0

    @SerializedName("live_id")
    val liveId: String? = StringDecoder2.decode("")

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is LinkApply)
            return false

        if (applicantCount != other.applicantCount)
            return false

        if (liveId != other.liveId)
            return false

        return true
    }

    override fun hashCode(): Int {
        // An Int hashes to itself, so a count of 3 with a null liveId gives 3*31+0 = 93.
        var result = applicantCount.hashCode()
        result = 31 * result + (liveId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder2.decode("AMdacopctiulDlnipCRappyt(on=et"))
        FieldPrinter.appendIntField(builder, applicantCount, ",el=d vIi")
        // The helper receives the builder, liveId and the closing ')', and its result is returned
        // as the finished string.
        return HashHelper.appendAndClose(builder, liveId, ')')
    }
}
