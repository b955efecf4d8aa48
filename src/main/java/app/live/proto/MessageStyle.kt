/*
 * Holds an immutable proto3 message of five string fields and one 64-bit integer field, and
 * converts it to and from protobuf bytes through the Wire library. The companion ADAPTER does all
 * the byte work. Its encodedSize, its two encode overloads and its decode each walk tags 1 to 6 in
 * step, so the size it reports matches the bytes it writes. Tags the decoder does not know are
 * kept in unknownFields and written back out on encode, so they survive a round trip. Equality,
 * hashing and the text form cover every declared field plus unknownFields.
 */
package app.live.proto

import app.util3.AppUtils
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

/**
 * Each constructor property maps to one proto3 field through its WireField tag. OMIT_IDENTITY
 * means a string equal to "" or a font_size of 0 is left out of the encoded bytes, and jsonName
 * gives the camel-case key used in JSON. unknownFields goes to the Message base class together
 * with ADAPTER.
 */
class MessageStyle(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val content: String = AppUtils.unscramble(""),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val color: String = AppUtils.unscramble(""),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "bgColor",
        schemaIndex = 2,
    )
    val bg_color: String = AppUtils.unscramble(""),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val font: String = AppUtils.unscramble(""),
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "fontSize",
        schemaIndex = 4,
    )
    val font_size: Long = 0L,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "extJson",
        schemaIndex = 5,
    )
    val ext_json: String = AppUtils.unscramble(""),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<MessageStyle, Nothing>(ADAPTER, unknownFields) {
    // Builders are not supported for this type; the Nothing return type marks that calling
    // newBuilder always throws an AssertionError instead of returning.
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    // After a cheap identity check and a type check, compares field by field. unknownFields takes
    // part, so two messages with equal declared values but different preserved unknown bytes are
    // not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MessageStyle) return false
        if (unknownFields != other.unknownFields) return false
        if (content != other.content) return false
        if (color != other.color) return false
        if (bg_color != other.bg_color) return false
        if (font != other.font) return false
        if (font_size != other.font_size) return false
        if (ext_json != other.ext_json) return false
        return true
    }

    // Caches the result in the hashCode property inherited from Message. A nonzero cached value is
    // returned at once; otherwise the hash is rebuilt from unknownFields by folding in each field
    // with a multiplier of 37. For example, with unknownFields hash u and content hash c, the
    // value after the second step is u * 37 + c. If the final sum is 0, the cache never holds it,
    // and the hash is recomputed on every call.
    override fun hashCode(): Int {
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + content.hashCode()
        result = result * 37 + color.hashCode()
        result = result * 37 + bg_color.hashCode()
        result = result * 37 + font.hashCode()
        result = result * 37 + font_size.hashCode()
        result = result * 37 + ext_json.hashCode()
        hashCode = result
        return result
    }

    // Builds one label=value entry per field and joins them with commas inside a prefix and a
    // closing brace. String fields pass through sanitize, while font_size is appended as its plain
    // number.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.unscramble("cntne=ot") + sanitize(content)
        result += AppUtils.unscramble("c=oorl") + sanitize(color)
        result += AppUtils.unscramble("bl_=rgooc") + sanitize(bg_color)
        result += AppUtils.unscramble("fot=n") + sanitize(font)
        result += AppUtils.unscramble("fsoz_ti=ne") + font_size
        result += AppUtils.unscramble("est=nxjo_") + sanitize(ext_json)
        return result.joinToString(prefix = AppUtils.unscramble("TenS{ttxcoei"), separator = ", ", postfix = AppUtils.unscramble("}"))
    }

    // Replaces only unknownFields and keeps every declared field, which is what redact relies on.
    fun copy(
        unknownFields: ByteString,
    ): MessageStyle = MessageStyle(content, color, bg_color, font, font_size, ext_json, unknownFields)

    companion object {
        // Registered with length-delimited encoding and proto3 syntax. The two unscrambled strings
        // fill the type URL and source file slots of the ProtoAdapter constructor, and null is
        // passed as the identity value.
        @JvmField
        val ADAPTER: ProtoAdapter<MessageStyle> = object : ProtoAdapter<MessageStyle>(
            FieldEncoding.LENGTH_DELIMITED, 
            MessageStyle::class, 
            AppUtils.unscramble("tge.aiecyoi/itoosiTigoutlpS..ncemex.ppha"), 
            Syntax.PROTO_3, 
            null, 
            AppUtils.unscramble("aoso/mtoprr_ipm.og")
        ) {
            // Must agree with encode. Starts from the raw length of unknownFields and adds a
            // tagged size only for fields that encode would emit. For example, all strings equal
            // to "", font_size 0 and no unknown bytes give a size of 0.
            override fun encodedSize(value: MessageStyle): Int {
                var size = value.unknownFields.size
                if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.content)
                if (value.color != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.color)
                if (value.bg_color != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.bg_color)
                if (value.font != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.font)
                if (value.font_size != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.font_size)
                if (value.ext_json != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.ext_json)
                return size
            }

            // Writes each set field in ascending tag order, then appends the preserved unknown
            // bytes after them.
            override fun encode(writer: ProtoWriter, value: MessageStyle) {
                if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content)
                if (value.color != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.color)
                if (value.bg_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.bg_color)
                if (value.font != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.font)
                if (value.font_size != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.font_size)
                if (value.ext_json != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.ext_json)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its output from the end backwards, so the steps run in
            // mirror order: unknownFields first, then tags 6 down to 1. This yields the same byte
            // layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: MessageStyle) {
                writer.writeBytes(value.unknownFields)
                if (value.ext_json != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.ext_json)
                if (value.font_size != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.font_size)
                if (value.font != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.font)
                if (value.bg_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.bg_color)
                if (value.color != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.color)
                if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content)
            }

            // Every local starts at its default and is overwritten as its tag is read. A tag that
            // appears more than once keeps the last value read, and fields absent from the input
            // keep their defaults.
            override fun decode(reader: ProtoReader): MessageStyle {
                var content: String = AppUtils.unscramble("")
                var color: String = AppUtils.unscramble("")
                var bg_color: String = AppUtils.unscramble("")
                var font: String = AppUtils.unscramble("")
                var font_size: Long = 0L
                var ext_json: String = AppUtils.unscramble("")
                // forEachTag loops until the message ends and returns the bytes of every field
                // handed to readUnknownField; these become the new instance's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> content = ProtoAdapter.STRING.decode(reader)
                        2 -> color = ProtoAdapter.STRING.decode(reader)
                        3 -> bg_color = ProtoAdapter.STRING.decode(reader)
                        4 -> font = ProtoAdapter.STRING.decode(reader)
                        5 -> font_size = ProtoAdapter.INT64.decode(reader)
                        6 -> ext_json = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MessageStyle(content, color, bg_color, font, font_size, ext_json, unknownFields)
            }

            // Redaction here only clears unknownFields; all six declared fields are kept, since
            // none of their WireField annotations marks them as redacted.
            override fun redact(value: MessageStyle): MessageStyle = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Serialization version constant for the message class.
        private const val serialVersionUID: Long = 0L
    }
}
