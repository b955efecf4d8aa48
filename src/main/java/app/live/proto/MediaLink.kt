/*
 * Defines a proto3 message holding a URL string, width and height as 64-bit integers, a repeated
 * list of action strings and an extJson string, plus its Wire adapter. The size function and both
 * encoders skip every scalar field at its default. The action list is always handed to the
 * repeated adapter, which writes nothing for an empty list. Decoding appends each tag 4 entry to a
 * mutable list that the constructor then copies. Any undeclared tag, including 5 and 6, is kept in
 * unknownFields.
 */
package app.live.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class MediaLink(
    url: String = Lookups.StringTable.unscramble(""),
    width: Long = 0,
    height: Long = 0,
    action: List<String> = emptyList(),
    extJson: String = Lookups.StringTable.unscramble(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MediaLink, Nothing>(ADAPTER, unknownFields) {

    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val url: String = url

    /**
     * Width is tag 2, encoded as a plain varint INT64. Zero is omitted, small positive values are
     * cheap, and any negative value takes ten bytes.
     */
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val width: Long = width

    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val height: Long = height

    /**
     * immutableCopyOf copies the incoming list into one that cannot be changed. Later edits to the
     * caller's list, such as the decoder's mutable list, therefore do not reach the message.
     */
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED, schemaIndex = 3)
    val action: List<String> = immutableCopyOf(Lookups.StringTable.unscramble("anciot"), action)

    /**
     * extJson uses tag 7. Tags 5 and 6 are not declared here, so the decoder treats them as
     * unknown fields.
     */
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "extJson", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    val extJson: String = extJson

    /**
     * This message has no builder, and calling this always throws AssertionError, so use copy to
     * make changes.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(Lookups.StringTable.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MediaLink) return false
        // Unknown fields count toward equality. action is compared as a list, so element order and
        // duplicates both matter.
        if (unknownFields != other.unknownFields) return false
        return url == other.url && width == other.width && height == other.height &&
            action == other.action && extJson == other.extJson
    }

    override fun hashCode(): Int {
        // The cached value 0 means not yet computed, so a message whose real hash is 0 is
        // recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + url.hashCode()
            result = result * 37 + width.hashCode()
            result = result * 37 + height.hashCode()
            // action contributes its List hash, which depends on element order. For example,
            // ["a","b"] and ["b","a"] normally hash differently.
            result = result * 37 + action.hashCode()
            result = result * 37 + extJson.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        result.add(Lookups.StringTable.unscramble("url=") + sanitize(url))
        result.add(Lookups.StringTable.unscramble("w=ithd") + width)
        result.add(Lookups.StringTable.unscramble("hth=ige") + height)
        // Only action is printed conditionally, and only when non-empty. url, width, height and
        // extJson are always printed, even at their defaults.
        if (action.isNotEmpty()) result.add(Lookups.StringTable.unscramble("ano=tic") + sanitize(action))
        result.add(Lookups.StringTable.unscramble("est=nxjo_") + sanitize(extJson))
        return result.joinToString(", ", Lookups.StringTable.unscramble("ISogie{tcnaem"), Lookups.StringTable.unscramble("}"))
    }

    /**
     * Leaving action out reuses this instance's list, which the constructor copies again.
     */
    fun copy(
        url: String = this.url,
        width: Long = this.width,
        height: Long = this.height,
        action: List<String> = this.action,
        extJson: String = this.extJson,
        unknownFields: ByteString = this.unknownFields
    ) = MediaLink(url, width, height, action, extJson, unknownFields)

    companion object {
        private const val serialVersionUID = 0L

        // This is the shared adapter used by Message. Its declared tags are 1, 2, 3, 4 and 7, and
        // the size function and both encoders must agree on them.
        @JvmField
        val ADAPTER: ProtoAdapter<MediaLink> = object : ProtoAdapter<MediaLink>(
            FieldEncoding.LENGTH_DELIMITED,
            MediaLink::class,
            Lookups.StringTable.unscramble("tge.aimenopmhatea/uSpiigysiil..po.gceooIc"),
            Syntax.PROTO_3,
            null,
            Lookups.StringTable.unscramble("aoso/mtoprr_ipm.og")
        ) {
            override fun encodedSize(value: MediaLink): Int {
                var size = value.unknownFields.size
                // A string field costs one tag byte, a varint length and its UTF-8 bytes. For
                // example, url "abc" adds 1 + 1 + 3 = 5.
                if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
                // A width of 1080 adds 3 bytes: one tag byte plus a two-byte varint, because 1080
                // needs 11 bits. A width of -1 adds 11 bytes.
                if (value.width != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.width)
                if (value.height != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.height)
                // No emptiness check is needed here. The repeated adapter counts each element as
                // its own tag 4 string and returns 0 for an empty list.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.action)
                if (value.extJson != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.extJson)
                return size
            }

            override fun encode(writer: ProtoWriter, value: MediaLink) {
                if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
                if (value.width != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.width)
                if (value.height != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.height)
                // Each action element becomes a separate tag 4 entry, written in list order.
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.action)
                if (value.extJson != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.extJson)
                writer.writeBytes(value.unknownFields)
            }

            // The buffer fills from the end, so everything is written in reverse tag order,
            // starting with the unknown bytes. The result matches the forward encoder byte for
            // byte.
            override fun encode(writer: ReverseProtoWriter, value: MediaLink) {
                writer.writeBytes(value.unknownFields)
                if (value.extJson != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.extJson)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.action)
                if (value.height != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.height)
                if (value.width != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.width)
                if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
            }

            override fun decode(reader: ProtoReader): MediaLink {
                var url = Lookups.StringTable.unscramble("")
                var width = 0L
                var height = 0L
                // This list collects every tag 4 occurrence in arrival order, even when other tags
                // come between them.
                val action = mutableListOf<String>()
                var extJson = Lookups.StringTable.unscramble("")
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // For the scalar tags 1, 2, 3 and 7, a later occurrence overwrites an
                        // earlier one.
                        1 -> url = ProtoAdapter.STRING.decode(reader)
                        2 -> width = ProtoAdapter.INT64.decode(reader)
                        3 -> height = ProtoAdapter.INT64.decode(reader)
                        4 -> action.add(ProtoAdapter.STRING.decode(reader))
                        7 -> extJson = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The constructor copies action into an immutable list. The unknown bytes gathered
                // since beginMessage are attached to the new message.
                return MediaLink(url, width, height, action, extJson, reader.endMessageAndGetUnknownFields(token))
            }

            // No declared field is redacted. The copy keeps all of them and only discards unknown
            // fields.
            override fun redact(value: MediaLink) = value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
