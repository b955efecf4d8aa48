/*
 * Wraps a single string field, id, as a proto3 message and serializes it through the companion
 * ADAPTER. Encoding writes tag 1 only when id differs from the literal empty string, then appends
 * the unknown field bytes captured at decode time. Decoding reverses this and passes both values
 * back to the constructor. copy makes new instances with selected values changed, and redact uses
 * it to clear the unknown bytes.
 */
package app.anchor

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

class RoomId(
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
    val id: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY
): Message<RoomId, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Hidden from Kotlin callers and always throws, because the Nothing builder type leaves no
     * builder to return. Build instances with the constructor or copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
            if (other !is RoomId) return false
            if (unknownFields != other.unknownFields) return false
                if (id != other.id) return false
                    return true
    }

    /**
     * Cached in the inherited hashCode field. For an unknown-field hash h and an id hash k the
     * result is h * 37 + k, so h = 1 and k = 2 give 39; Int overflow wraps silently.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
                result = result * 37 + id.hashCode()
                hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
            // id is always shown, even when it equals its default, and passes through sanitize
            // before printing.
            result += """${StringDecoder.decode("i=d")}${sanitize(id)}"""
            return result.joinToString(prefix = StringDecoder.decode("Lideien{ARLcvqeietus"), separator = ", ", postfix = StringDecoder.decode("}"))
    }

    fun copy(
        id: String = this.id,
        unknownFields: ByteString = this.unknownFields
    ): RoomId = RoomId(id, unknownFields)

        companion object {
            private const val serialVersionUID: Long = 0L

                @JvmField
                val ADAPTER: ProtoAdapter<RoomId> = object : ProtoAdapter<RoomId>(
                    FieldEncoding.LENGTH_DELIMITED, 
                    RoomId::class, 
                    StringDecoder.decode("tge.an.Lucyoi/cienploasdegmovRaitephiorqpe..AiecLs"), 
                    Syntax.PROTO_3, 
                    null, 
                    StringDecoder.decode("an.ocr/patrooihp")
                ) {
                override fun encodedSize(value: RoomId): Int {
                    var size = value.unknownFields.size
                        // An id of "ab" adds 4 bytes: one tag byte, one length byte and two UTF-8
                        // bytes. Skipping the literal empty string here must match the same check
                        // in both encode methods, or the size will disagree with the bytes
                        // written.
                        if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                            return size
                }

                override fun encode(writer: ProtoWriter, value: RoomId) {
                    if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                        writer.writeBytes(value.unknownFields)
                }

                override fun encode(writer: ReverseProtoWriter, value: RoomId) {
                    writer.writeBytes(value.unknownFields)
                        if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                }

                override fun decode(reader: ProtoReader): RoomId {
                    var id: String = StringDecoder.decode("")
                        val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // If tag 1 repeats in the input, the last value wins, because each
                            // occurrence overwrites id.
                            1 -> id = ProtoAdapter.STRING.decode(reader)
                                else -> reader.readUnknownField(tag)
                        }
                    }
                    return RoomId(
                        id = id,
                        unknownFields = unknownFields
                    )
                }

                // Redaction keeps id unchanged and clears only the unknown bytes.
                override fun redact(value: RoomId): RoomId = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
            }
            }
