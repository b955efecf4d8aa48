/*
 * Defines a one-field proto3 message whose only known field is a string id under field number 10,
 * plus any unrecognised fields kept from decoding. The class gives value equality, a lazily cached
 * hash and a text form. Its companion ADAPTER handles encoding, decoding, sizing and redaction.
 * Because unknown fields are kept and written back, a message read from bytes can be passed on
 * without losing fields this type does not know.
 */
package app.live.proto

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

/**
 * messageId is field 10 with OMIT_IDENTITY, so an empty-string value is never put on the wire. The
 * default is produced by AppUtils.unscramble.
 */
class MessageIdMessage(@field:WireField(jsonName = "messageId", tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0) val messageId: String = AppUtils.unscramble(""), unknownFields: ByteString = ByteString.EMPTY) : Message<MessageIdMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * Calling this always raises AssertionError; build new values through the constructor or copy
     * instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    fun copy(messageId: String = this.messageId, unknownFields: ByteString = this.unknownFields): MessageIdMessage = MessageIdMessage(messageId, unknownFields)

    /**
     * Two instances are equal only when both the preserved unknown bytes and messageId match.
     */
    override operator fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MessageIdMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (messageId != other.messageId) return false
        return true
    }

    override fun hashCode(): Int {
        // The base-class hashCode slot serves as a cache with 0 as "unset", so a hash that comes
        // out as 0 is recalculated each time.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // For example, with unknown hash 0, the result is just messageId.hashCode().
            result = result * 37 + messageId.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.unscramble("mg=esdiea_s") + sanitize(messageId)
        return result.joinToString(prefix = AppUtils.unscramble("SosRnMeds{eegmoapRs"), separator = ", ", postfix = AppUtils.unscramble("}"))
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<app.live.proto.MessageIdMessage> = object : ProtoAdapter<app.live.proto.MessageIdMessage>(
                FieldEncoding.LENGTH_DELIMITED,
                app.live.proto.MessageIdMessage::class,
                AppUtils.unscramble("tge.aieoss.ao.SmgplmiRaeiideo/nRpussoo.gehpMycp"),
                Syntax.PROTO_3,
                null,
                AppUtils.unscramble("aoso/mtoprr_ipm.og")
                                                                                                                            ) {
            override fun encodedSize(value: app.live.proto.MessageIdMessage): Int {
                var size = value.unknownFields.size
                // Field 10 with length-delimited type gives key (10 << 3) | 2 = 82, which fits in
                // one varint byte. So "abc" costs 1 + 1 + 3 = 5 bytes.
                if (value.messageId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.messageId)
                return size
            }

            override fun encode(writer: ProtoWriter, value: app.live.proto.MessageIdMessage) {
                // The known field is written before the unknown bytes; the reverse encode below
                // has to mirror this order.
                if (value.messageId != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.messageId)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: app.live.proto.MessageIdMessage) {
                // The reverse writer fills from the end, so this order puts field 10 ahead of the
                // unknown bytes in the finished output.
                writer.writeBytes(value.unknownFields)
                if (value.messageId != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.messageId)
            }

            override fun decode(reader: ProtoReader): app.live.proto.MessageIdMessage {
                var messageId: String = AppUtils.unscramble("")
                // Each tag is handled in turn. Any tag other than 10 is copied into the returned
                // unknown-field bytes, and a repeated tag 10 overwrites the earlier value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        10 -> messageId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return app.live.proto.MessageIdMessage(
                        messageId = messageId,
                        unknownFields = unknownFields
                                                      )
            }

            // Redaction keeps messageId and clears only the preserved unknown fields.
            override fun redact(value: app.live.proto.MessageIdMessage): app.live.proto.MessageIdMessage = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the Java serialization version of the message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
