/*
 * Holds one emoji record as an immutable proto3 message and converts it to and from protobuf bytes
 * through the ADAPTER in its companion object, which is also handed to the Message base class.
 * Fields holding their default (0 or the empty string) are left out when encoding, and decoding
 * puts those defaults back when a tag is absent. Bytes for tags the adapter does not recognise are
 * kept in unknownFields and written out again, so they survive a decode and re-encode round trip.
 */
package app.emoji

import app.util3.AppUtils
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

class Emoji(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "emojiId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    ) val emoji_id: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    ) val name: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "staticUrl",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    ) val static_url: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "gifUrl",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    ) val gif_url: String = "",
    unknownFields: okio.ByteString = okio.ByteString.EMPTY
) : com.squareup.wire.Message<Emoji, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not supported and this always throws; build a new Emoji or use copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * Unknown bytes are compared too, so two messages with equal fields but different unrecognised
     * tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Emoji) return false
        if (unknownFields != other.unknownFields) return false
        if (emoji_id != other.emoji_id) return false
        if (name != other.name) return false
        if (static_url != other.static_url) return false
        if (gif_url != other.gif_url) return false
        return true
    }

    /**
     * The result is cached in the base class's hashCode field, with 0 meaning not yet computed, so
     * a combination that hashes to exactly 0 is recomputed on every call. Keep the fields used
     * here in step with equals.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + emoji_id.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + static_url.hashCode()
            result = result * 37 + gif_url.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only the string fields go through sanitize; the Long id is appended as it is.
        result += AppUtils.unscramble("e_o=dmiij") + emoji_id
        result += AppUtils.unscramble("nae=m") + sanitize(name)
        result += AppUtils.unscramble("sc=_alrtiut") + sanitize(static_url)
        result += AppUtils.unscramble("gr_fu=il") + sanitize(gif_url)
        return result.joinToString(prefix = AppUtils.unscramble("BofEnm{Iiogji"), separator = """, """, postfix = """}""")
    }

    /**
     * Only unknownFields can be replaced; the four field values are always carried over unchanged.
     */
    fun copy(unknownFields: okio.ByteString = this.unknownFields): Emoji =
        Emoji(emoji_id, name, static_url, gif_url, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: com.squareup.wire.ProtoAdapter<Emoji> = object : com.squareup.wire.ProtoAdapter<Emoji>(
            com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, Emoji::class,
            AppUtils.unscramble("tge.amBof.ao..jygcegnomjio/ipsEloeiioIpimp"), com.squareup.wire.Syntax.PROTO_3, null,
            AppUtils.unscramble("amppjtoo.e/ioir")
        ) {
            // This must match what both encode methods write. Worked case: emoji_id 5, name "abc"
            // and empty URLs give 2 bytes for tag 1 (one tag byte, one varint byte) plus 5 for tag
            // 2 (tag, length, three characters), so 7 plus any unknown bytes. A negative id takes
            // a 10-byte varint.
            override fun encodedSize(`value`: Emoji): Int = value.unknownFields.size + (if (value.emoji_id != 0L) com.squareup.wire.ProtoAdapter.INT64.encodedSizeWithTag(1, value.emoji_id) else 0) + (if (value.name != "") com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(2, value.name) else 0) + (if (value.static_url != "") com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(3, value.static_url) else 0) + (if (value.gif_url != "") com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(4, value.gif_url) else 0)

            // Writes known fields in ascending tag order, skipping defaults, then appends the
            // unknown bytes unchanged.
            override fun encode(writer: com.squareup.wire.ProtoWriter, `value`: Emoji) {
                if (value.emoji_id != 0L) com.squareup.wire.ProtoAdapter.INT64.encodeWithTag(writer, 1, value.emoji_id)
                if (value.name != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                if (value.static_url != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 3, value.static_url)
                if (value.gif_url != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 4, value.gif_url)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter fills its buffer from the end, so the steps run backwards
            // (unknown bytes first, tag 1 last) to produce the same layout as the forward encode.
            override fun encode(writer: com.squareup.wire.ReverseProtoWriter, `value`: Emoji) {
                writer.writeBytes(value.unknownFields)
                if (value.gif_url != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 4, value.gif_url)
                if (value.static_url != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 3, value.static_url)
                if (value.name != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                if (value.emoji_id != 0L) com.squareup.wire.ProtoAdapter.INT64.encodeWithTag(writer, 1, value.emoji_id)
            }

            // Each local starts at its default, so a missing tag keeps that default, and a tag
            // that appears twice keeps the last value read. readUnknownField consumes tags not
            // matched below, and forEachTag returns their bytes.
            override fun decode(reader: com.squareup.wire.ProtoReader): Emoji {
                var emojiId = 0L
                var name: String = ""
                var staticUrl: String = ""
                var gifUrl: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> emojiId = com.squareup.wire.ProtoAdapter.INT64.decode(reader)
                        2 -> name = com.squareup.wire.ProtoAdapter.STRING.decode(reader)
                        3 -> staticUrl = com.squareup.wire.ProtoAdapter.STRING.decode(reader)
                        4 -> gifUrl = com.squareup.wire.ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Emoji(
                    emoji_id = emojiId,
                    name = name,
                    static_url = staticUrl,
                    gif_url = gifUrl,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; the id, name and both URLs stay.
            override fun redact(`value`: Emoji): Emoji = value.copy(
                unknownFields = okio.ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
