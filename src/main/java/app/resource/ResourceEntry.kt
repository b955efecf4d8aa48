/*
 * Holds one resource record (size, type, name, MIME type, URL, version and checksum) and compares
 * it by value. equals and hashCode both cover all seven fields, so two entries match only when
 * every field matches.
 */
package app.resource

import app.camera.dispatch.FieldAppender
import app.coroutine.BooleanAppender
import app.currency2.ResType
import app.imageload.FieldPrinter
import app.util.StringFieldHelper
import app.util3.StringDecoder

class ResourceEntry(
    val sizeBytes: Long,
    val type: ResType,
    val name: String,
    val mimeType: String,
    val url: String,
    val version: Int,
    val checksum: String
) {
    /**
     * Default entry: zero size and version, RES_TYPE_NONE, and decoded strings for the text
     * fields.
     */
    constructor() : this(
        0,
        ResType.RES_TYPE_NONE,
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        0,
        StringDecoder.decode("")
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceEntry) return false

        if (sizeBytes != other.sizeBytes) return false
        if (type != other.type) return false
        if (name != other.name) return false
        if (mimeType != other.mimeType) return false
        if (url != other.url) return false
        if (version != other.version) return false
        if (checksum != other.checksum) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in order with the multiplier 31. version is added as is, so two entries
        // that differ only by 1 in version hash 31 apart, modulo Int overflow, because one more
        // multiply by 31 comes before checksum is added.
        var result = sizeBytes.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + mimeType.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + version
        result = 31 * result + checksum.hashCode()
        return result
    }

    override fun toString(): String {
        // Builds the text through shared appender helpers, each given the builder, a value and a
        // separate string argument. The last helper appends the checksum and the closing
        // parenthesis and returns the finished string.
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("Rdtdreeg=Iai(wkmP"))
        FieldAppender.appendLong(builder, sizeBytes, ",T psey=re")
        builder.append(type)
        builder.append(StringDecoder.decode(",Iers= d"))
        StringFieldHelper.appendStringField(builder, name, ",N msea=re")
        StringFieldHelper.appendStringField(builder, mimeType, ",I osec=rn")
        StringFieldHelper.appendStringField(builder, url, ",ua=t onm")
        FieldPrinter.appendInt(builder, version, ",uimno=Uttan ")
        return BooleanAppender.appendAndFinish(builder, checksum, ')')
    }
}
