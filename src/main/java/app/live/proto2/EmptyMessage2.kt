/*
 * Models a protobuf message with no declared fields. Its Wire adapter reads every incoming tag
 * into unknownFields and writes those bytes back out unchanged. Equality, hashing and encoded size
 * depend on nothing else. Instances can only come from the constructor, since newBuilder throws.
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
import java.io.IOException

class EmptyMessage2(
    unknownFields: ByteString = ByteString.EMPTY
): Message<EmptyMessage2, Nothing>(ADAPTER, unknownFields){

    /**
     * Two instances are equal exactly when their retained unknown-field bytes match, so any two
     * instances with no unknown fields compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyMessage2) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * Declared to return Nothing, so every call ends in the AssertionError; create instances with
     * the constructor or the adapter's decode instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder2.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun toString(): String {
        return StringDecoder2.decode("ShToinsivbbr}ixepLVttlyelcEow{osRi")
    }

    companion object {
        /**
         * A length-delimited proto3 adapter with a null identity, so an embedded instance is not
         * skipped as a default value; its type URL and source-file arguments come from
         * StringDecoder2.decode.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<EmptyMessage2> = object : ProtoAdapter<EmptyMessage2>(
            FieldEncoding.LENGTH_DELIMITED,
            EmptyMessage2::class,
            StringDecoder2.decode("tge.aiwLoxbtpopmlivbirplovcosy.s.hoEec.TeopilgeVySn/iisleRita"),
            Syntax.PROTO_3,
            null,
            StringDecoder2.decode("airi.pplot/eov")
        ) {
            // With no fields, the size is just the byte count of unknownFields; an instance
            // holding no unknown bytes encodes to zero bytes.
            override fun encodedSize(value: EmptyMessage2): Int {
                var size = value.unknownFields.size
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: EmptyMessage2) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: EmptyMessage2) {
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): EmptyMessage2  {
                // Every tag, whatever its number, goes to readUnknownField, so all received
                // content is kept and re-emitted by encode.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return EmptyMessage2(
                    unknownFields = unknownFields)
            }

            // Redaction drops all retained bytes and yields an empty message.
            override fun redact(value: EmptyMessage2): EmptyMessage2 = EmptyMessage2(
                unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
