/*
 * Defines a proto3 message with no declared fields, so decoding keeps every field it reads as raw
 * unknown bytes and encoding writes those bytes back unchanged. Its companion ADAPTER holds the
 * wire logic, and the class adds equality and hashing over those bytes plus a fixed text form.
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
import util.StringDecoder

class UnknownFieldsMessage(unknownFields: ByteString = ByteString.EMPTY) : Message<UnknownFieldsMessage, Nothing>(ADAPTER, unknownFields) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UnknownFieldsMessage> = object : ProtoAdapter<UnknownFieldsMessage>(
            FieldEncoding.LENGTH_DELIMITED, 
            UnknownFieldsMessage::class, 
            StringDecoder.unscramble("tge.aioGafyoi/iieeplohflsgm.meaiyrpuloNhpR..Haects"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.unscramble("ao.otr/pntyfoiip")
        ) {
            // The encoded size is just the length of the kept bytes: 12 stored bytes give a size
            // of 12.
            override fun encodedSize(value: UnknownFieldsMessage): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: UnknownFieldsMessage) {
                writer.writeBytes(value.unknownFields)
            }

            // Only one block is written, so the reverse writer needs no special ordering and
            // produces the same bytes as the forward writer.
            override fun encode(writer: ReverseProtoWriter, value: UnknownFieldsMessage) {
                writer.writeBytes(value.unknownFields)
            }

            // Every tag takes the readUnknownField branch. The returned message therefore holds
            // the whole input body, and re-encoding it writes that body out again.
            override fun decode(reader: ProtoReader): UnknownFieldsMessage {
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UnknownFieldsMessage(reader.endMessageAndGetUnknownFields(token))
            }

            // With no known fields, redacting leaves nothing, so the result always equals an empty
            // message.
            override fun redact(value: UnknownFieldsMessage): UnknownFieldsMessage {
                return UnknownFieldsMessage(ByteString.EMPTY)
            }
        }
        
        private const val serialVersionUID = 0L
    }
    constructor() : this(ByteString.EMPTY)
    public override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UnknownFieldsMessage) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Unlike GiftSendInfo, the hash is not cached and is taken from the bytes on every call.
     */
    override fun hashCode(): Int {
        return unknownFields.hashCode()
    }

    override fun toString(): String {
        // Returns the same text for every instance, whatever bytes it holds.
        return StringDecoder.unscramble("NyHehief}aRoasm{lGfletr")
    }
}
