/*
 * Models a protobuf message with no declared fields: an instance holds only the raw bytes of
 * fields it did not recognise. Its companion ADAPTER decodes by collecting every tag into those
 * bytes, encodes by writing them back unchanged, and redacts by dropping them. Equality and
 * hashing depend on nothing else.
 */
package app.live.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import app.util3.StringDecoder2

class EmptyGiftMessage(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EmptyGiftMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not offered for this type, so asking for one always throws an AssertionError
     * carrying the unscrambled text.
     */
    override fun newBuilder(): Nothing {
        val message = StringDecoder2.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a")
        throw AssertionError(message);
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyGiftMessage) return false
        // Unknown bytes are the only state, so two instances are equal exactly when those bytes
        // match.
        if (unknownFields != other.unknownFields) return false
        return true
    }

    public override fun hashCode(): Int {
        return unknownFields.hashCode()
    }

    public override fun toString(): String {
        return StringDecoder2.unscramble("NyBdeeitisoffgGo{asiaMftgM}y")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * Following Wire's constructor, the arguments give the length-delimited encoding, the
         * Kotlin class, a type URL, proto3 syntax, a null identity value and a source path.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<EmptyGiftMessage> = object : ProtoAdapter<EmptyGiftMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmptyGiftMessage::class, 
      StringDecoder2.unscramble("tge.aioGaisyoi/iitdseamuyMe.s.fogliiyopfactehfoMNpg.gpB"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder2.unscramble("ao.otr/pntyfoiip")   
    ) {

            public override fun encodedSize(`value`: EmptyGiftMessage): Int {
                // The size is just the retained byte count, so a message decoded from empty input
                // encodes to zero bytes.
                var size = value.unknownFields.size
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: EmptyGiftMessage): Unit {
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: EmptyGiftMessage): Unit {
                writer.writeBytes(value.unknownFields)
            }

            public override fun decode(reader: ProtoReader): EmptyGiftMessage {
                // Every tag goes to readUnknownField, so all incoming fields survive decoding and
                // a later encode reproduces them.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return EmptyGiftMessage(
                    unknownFields = unknownFields
                )
            }

            // Redaction discards the unknown bytes and leaves an empty message.
            public override fun redact(`value`: EmptyGiftMessage): EmptyGiftMessage = EmptyGiftMessage(
                    unknownFields = ByteString.EMPTY)
        }
    }
}
