/*
 * Models a proto3 message with one string field at tag 1 and converts it to and from protobuf
 * bytes through the companion ADAPTER, which Message uses for its own encoding. During decode,
 * tags the class does not declare are kept in unknownFields. Those bytes are written back after
 * the known field, so a decode and re-encode round trip keeps them. equals, hashCode and toString
 * all read the same two values: the string field and unknownFields.
 */
package app.live.proto2

import app.util3.StringDecoder2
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

@Suppress("NAME_SHADOWING")
class Deeplink(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val deeplink: String = StringDecoder2.decode(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Deeplink, Nothing>(ADAPTER, unknownFields) {
    /**
     * There is no builder, and calling this always throws, so instances come only from the
     * constructor, copy or ADAPTER.decode.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder2.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Deeplink) return false
        if (unknownFields != other.unknownFields) return false
        if (deeplink != other.deeplink) return false
        return true
    }

    /**
     * The hash is cached in Message's hashCode field, where 0 means not yet computed, so a result
     * that is itself 0 is recomputed on every call. If unknownFields hashes to h, the result is h
     * * 37 + deeplink.hashCode().
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + deeplink.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder2.decode("die=kelnp") + sanitize(deeplink)
        return result.joinToString(prefix = StringDecoder2.decode("HoouBtn{ss"), separator = ", ", postfix = StringDecoder2.decode("}"))
    }

    /**
     * Only unknownFields can be replaced; the string field is carried over unchanged.
     */
    fun copy(unknownFields: ByteString = this.unknownFields): Deeplink = Deeplink(deeplink, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Deeplink> = object : ProtoAdapter<Deeplink>(
            FieldEncoding.LENGTH_DELIMITED, 
            Deeplink::class, 
            StringDecoder2.decode("tge.aionelci.o.p/euoovsa.BiHolgtpmspsy"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder2.decode("airi.pplot/eov")
        ) {
            override fun encodedSize(value: Deeplink): Int {
                var size = value.unknownFields.size
                // A value equal to the empty literal adds nothing. Otherwise the cost is a
                // one-byte key, a varint length and the UTF-8 bytes, so "abc" adds 1 + 1 + 3 = 5.
                if (value.deeplink != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.deeplink)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Deeplink) {
                if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deeplink)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end. Unknown bytes go first here so that they land
            // after tag 1 in the output, the same layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: Deeplink) {
                writer.writeBytes(value.unknownFields)
                if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deeplink)
            }

            override fun decode(reader: ProtoReader): Deeplink {
                var deeplink: String = StringDecoder2.decode("")
                // If tag 1 appears more than once, the last value read wins. Any other tag is
                // copied into the ByteString that forEachTag returns.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> deeplink = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Deeplink(
                    deeplink = deeplink,
                    unknownFields = unknownFields
                )
            }

            // Only unknown fields are stripped, because the string field has no redaction marker.
            override fun redact(value: Deeplink): Deeplink = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
