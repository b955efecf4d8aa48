/*
 * Models a proto3 message with no declared fields. Its companion ADAPTER treats every incoming tag
 * as unknown and writes those raw bytes back out unchanged, so an instance carries only whatever
 * fields the input held. Two instances are equal exactly when their unknown bytes match.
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
import okio.ByteString

@Suppress("NAME_SHADOWING")
class EmptyMessage3(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyMessage3, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder2.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyMessage3) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Unlike the sibling messages, this hash is not cached in Message's hashCode field and is
     * recomputed from the bytes on every call.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * The text is a fixed constant and does not include unknownFields.
     */
    override fun toString(): String = StringDecoder2.decode("Ieeipcf{tneLi}uGrtvceRASGdunuiyvekpis")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EmptyMessage3> = object : ProtoAdapter<EmptyMessage3>(
            FieldEncoding.LENGTH_DELIMITED, 
            EmptyMessage3::class, 
            StringDecoder2.decode("tge.ainAnvektpgspeteeLiylolicuypa/IipfomvGc.iure.eRcioesdiGup.Sv"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder2.decode("airi.pplot/eov")
        ) {
            // The size is just the length of the preserved unknown bytes, so an instance with none
            // encodes to zero bytes.
            override fun encodedSize(value: EmptyMessage3): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: EmptyMessage3) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: EmptyMessage3) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): EmptyMessage3 {
                // Every tag, whatever its number, goes to readUnknownField, which adds it to the
                // buffer that forEachTag returns.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return EmptyMessage3(
                    unknownFields = unknownFields
                )
            }

            // Dropping all stored bytes gives an instance equal to a default-constructed one.
            override fun redact(value: EmptyMessage3): EmptyMessage3 = EmptyMessage3(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
