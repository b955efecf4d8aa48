/*
 * Holds a content string and two color strings as a proto3 message, along with its Wire adapter.
 * Each of the three fields is written only when non-empty, so an empty string and a missing field
 * decode to the same value. Sizing, forward encoding, reverse encoding and decoding all handle
 * tags 1 to 3 and keep unknown bytes after the known fields. copy changes only the unknown bytes,
 * and redact builds its result with it.
 */
package app.text2

import app.util3.AppUtils

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize

import okio.ByteString

class StyledText(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val content: String = "",
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "backgroundColor",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val background_color: String = "",
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "textColor",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    public val text_color: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<StyledText, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin and always throws, so new values come from the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * All three strings and the unknown bytes must match, so a message decoded with extra unread
     * fields differs from one built directly.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is StyledText) return false
        if (unknownFields != other.unknownFields) return false
        if (content != other.content) return false
        if (background_color != other.background_color) return false
        if (text_color != other.text_color) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the base class with 0 as "not computed". Fields are folded in a fixed order
        // with 37, so swapping the two colors usually changes the hash.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + content.hashCode()
            result = result * 37 + background_color.hashCode()
            result = result * 37 + text_color.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // All three fields are printed even when empty, each through sanitize.
        result += AppUtils.decode("cntne=ot") + sanitize(content)
        result += AppUtils.decode("br_rgcan=dkolcuoo") + sanitize(background_color)
        result += AppUtils.decode("tc=oxroe_lt") + sanitize(text_color)
        return result.joinToString(prefix = AppUtils.decode("TfIgn{ao"), separator = ", ", postfix = "}")
    }

    /**
     * Rebuilds the message with the same three strings and new unknown bytes. redact uses it to
     * clear them.
     */
    public fun copy(unknownFields: ByteString): StyledText =
        StyledText(content, background_color, text_color, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<StyledText> = object : ProtoAdapter<StyledText>(
            FieldEncoding.LENGTH_DELIMITED, 
            StyledText::class, 
            AppUtils.decode("tge.aivgyoi/n.fosiingokIlpT..ocameelppla"), 
            Syntax.PROTO_3, 
            null, 
            AppUtils.decode("aiiri_p/volp.knetlo")
        ) {
            // Worked size: content "hi" adds 4 bytes (1 key, 1 length, 2 characters). When all
            // three fields are empty and there are no unknown bytes, the size is 0, so an empty
            // message encodes to nothing.
            override fun encodedSize(`value`: StyledText): Int {
                var size = value.unknownFields.size
                if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.content)
                if (value.background_color != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.background_color)
                if (value.text_color != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.text_color)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: StyledText) {
                if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content)
                if (value.background_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.background_color)
                if (value.text_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.text_color)
                // Unknown bytes are written after the known tags, matching the order used in
                // encodedSize.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: StyledText) {
                // The reverse writer builds from the end, so unknown bytes come first here and
                // tags run 3 to 1, giving the same bytes as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.text_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.text_color)
                if (value.background_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.background_color)
                if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.content)
            }

            override fun decode(reader: ProtoReader): StyledText {
                var content: String = ""
                var backgroundColor: String = ""
                var textColor: String = ""
                // Fields start at "" so absent tags keep that default. A repeated tag keeps its
                // last value, and any other tag is collected into the returned unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> content = ProtoAdapter.STRING.decode(reader)
                        2 -> backgroundColor = ProtoAdapter.STRING.decode(reader)
                        3 -> textColor = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return StyledText(
                    content = content,
                    background_color = backgroundColor,
                    text_color = textColor,
                    unknownFields = unknownFields
                )
            }

            // Redaction drops only the unknown bytes. Content and both colors are kept as they
            // are.
            override fun redact(`value`: StyledText): StyledText = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
