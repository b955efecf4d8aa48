/*
 * Models a proto3 message with no declared fields, so its whole content is the unknownFields
 * bytes. The ADAPTER reads every incoming tag into those bytes, sizes them and writes them back
 * unchanged, so whatever a sender includes survives a round trip. Equality and hashing both look
 * only at these bytes.
 */
package app.talsavio.audio

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import strings.StringDecoder

class EmptyMessage(unknownFields: ByteString = ByteString.EMPTY) :
    Message<EmptyMessage, Nothing>(ADAPTER, unknownFields) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyMessage) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * This hash is not cached and is recomputed on each call. It stays consistent with equals,
     * which compares the same bytes.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * No builder exists for this message, and every call throws.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * The text is fixed and does not reflect any unknown bytes the instance holds.
     */
    override fun toString(): String = StringDecoder.decode("Sto}AsmRi{idpbuu")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EmptyMessage> = object : ProtoAdapter<EmptyMessage>(
            FieldEncoding.LENGTH_DELIMITED,
            EmptyMessage::class,
            StringDecoder.decode("tge.amlStopgspeeiR.p/mudei.tuoopAoibyiicmmp.asatl"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("amp.o_aoitpmtl/rpieet"),
        ) {
            // The size is just the preserved bytes. An instance with none encodes to zero bytes.
            override fun encodedSize(value: EmptyMessage): Int {
                return value.unknownFields.size
            }

            override fun encode(writer: ProtoWriter, value: EmptyMessage) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: EmptyMessage) {
                writer.writeBytes(value.unknownFields)
            }

            // There are no known tags, so every tag goes to readUnknownField. Empty input yields
            // an instance whose unknownFields are empty.
            override fun decode(reader: ProtoReader): EmptyMessage {
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EmptyMessage(
                    unknownFields = unknownFields,
                )
            }

            // Redaction drops every preserved byte, leaving an instance that encodes to nothing.
            override fun redact(value: EmptyMessage): EmptyMessage = EmptyMessage(ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
