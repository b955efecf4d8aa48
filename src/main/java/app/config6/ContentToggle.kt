/*
 * Holds a proto3 message with a Boolean flag and a text field, plus the Wire ProtoAdapter that
 * sizes, encodes, decodes and redacts it. Encoding writes only fields that differ from the proto3
 * defaults (false, the empty string), then the unknown-field bytes kept from decoding, so
 * unrecognised data survives a decode and re-encode round trip. Equality and the cached hash cover
 * both fields and those unknown bytes. encodedSize and both encode methods must skip exactly the
 * same fields, or the length Wire reserves will not match the bytes written.
 */
package app.config6

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import strings.StringDecoder

class ContentToggle(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val show: Boolean = false,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val content: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ContentToggle, Nothing>(ADAPTER, unknownFields) {

    /**
     * Throws unconditionally, so no builder exists for this message; changed instances are made
     * with copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ContentToggle) return false
        // Unknown bytes take part in equality, so two messages with the same show and content but
        // different retained unknown data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (show != other.show) return false
        if (content != other.content) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result, and zero means "not yet computed"; a
        // message whose real hash happens to be 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + show.hashCode()
            result = result * 37 + content.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("shw=o") + show
        // The text goes through Wire's sanitize before joining, while the Boolean is appended as
        // is.
        result += StringDecoder.decode("cntne=ot") + sanitize(content)
        return result.joinToString(prefix = StringDecoder.decode("GcnupRtrdIphonetoAcsr{PIoeonf"), separator = ", ", postfix = StringDecoder.decode("}"))
    }

    /**
     * Defaults to the current values, so copy(show = true) keeps content and the unknown bytes
     * unchanged.
     */
    fun copy(
        show: Boolean = this.show,
        content: String = this.content,
        unknownFields: ByteString = this.unknownFields,
    ): ContentToggle = ContentToggle(show, content, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ContentToggle> = object : ProtoAdapter<ContentToggle>(
            FieldEncoding.LENGTH_DELIMITED, 
            ContentToggle::class, 
            StringDecoder.decode("tge.aptGcnupRelcie.hrPo.p/fercfosaeIoyipAdpoutsmtIanpanrgeoo.op"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("al.oir/pcttnoiep")
        ) {
            // Example: show = true and content "ab" give 2 bytes for tag 1 (key plus value) and 4
            // for tag 2 (key, length 2, two bytes), so 6 plus the unknown bytes; show = false and
            // an empty content give just the unknown byte count.
            override fun encodedSize(value: ContentToggle): Int {
                var size = value.unknownFields.size
                if (value.show) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.show)
                if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.content)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ContentToggle) {
                if (value.show) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.show)
                if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the calls run in the opposite
            // order (unknown bytes, then tag 2, then tag 1) to produce the same byte order as the
            // forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: ContentToggle) {
                writer.writeBytes(value.unknownFields)
                if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
                if (value.show) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.show)
            }

            // nextTag returns -1 at the end of this message; absent tags keep their starting
            // values, a repeated tag overwrites the earlier value, and other tags are buffered by
            // readUnknownField and handed back by endMessageAndGetUnknownFields(token).
            override fun decode(reader: ProtoReader): ContentToggle {
                var content = StringDecoder.decode("")
                val token = reader.beginMessage()
                var show = false
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        1 -> show = ProtoAdapter.BOOL.decode(reader)
                        2 -> content = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ContentToggle(show = show, content = content, unknownFields = reader.endMessageAndGetUnknownFields(token))
            }

            // Only the unknown bytes are dropped; show and content stay as they are.
            override fun redact(value: ContentToggle): ContentToggle = value.copy(unknownFields = ByteString.EMPTY)
        }
        private const val serialVersionUID: Long = 0L
    }
}
