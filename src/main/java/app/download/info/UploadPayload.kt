/*
 * Carries the JSON body of an upload request, with fields mapped by Gson names, and compares
 * payloads by value. attachmentUrls holds TrackFile objects, so list equality here depends on
 * TrackFile.equals. equals and hashCode cover the same four properties.
 */
package app.download.info

import app.util.StringFieldAppender
import app.util3.AppUtils
import com.google.gson.annotations.SerializedName

class UploadPayload(
    @SerializedName("url") val url: String? = AppUtils.unscramble(""),
    @SerializedName("uuid") val uuid: String? = null
) {
    @SerializedName("attachment_urls")
    var attachmentUrls: List<TrackFile>? = null

    /**
     * A val with no constructor parameter, so instances created directly in code keep it null and
     * only Gson's reflective field writes can fill it.
     */
    @SerializedName("header")
    val headers: Map<String, String>? = null

    /**
     * The output lists headers before attachmentUrls, which is not the order in which they are
     * declared.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(AppUtils.unscramble("Dol=aun(llrUrwdo"))
        StringFieldAppender.appendBooleanAndText(sb, url, ",di=uu ")
        StringFieldAppender.appendBooleanAndText(sb, uuid, ",ue=edeaqrHters ")
        sb.append(headers).append(AppUtils.unscramble(",anstt m=etlrahUc")).append(attachmentUrls)
        sb.append(AppUtils.unscramble(")"))
        return sb.toString()
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadPayload) return false
        val that = other
        return (url == that.url
                ) && (uuid == that.uuid
                ) && (headers == that.headers
                ) && (attachmentUrls == that.attachmentUrls)
    }

    override fun hashCode(): Int {
        // All four properties are nullable; Kotlin's hashCode on a nullable receiver returns 0 for
        // null, so a payload whose four properties are all null hashes to 0.
        var result = url.hashCode()
        result = 31 * result + uuid.hashCode()
        result = 31 * result + (headers.hashCode())
        result = 31 * result + attachmentUrls.hashCode()
        return result
    }
}
