/*
 * Holds a proto3 message that pairs a 64-bit chatroom id with an optional nested ChatMessage, plus
 * the raw bytes of tags it does not recognise. The companion ADAPTER does all the wire work:
 * sizing, encoding forward or in reverse, decoding and redacting. The class supplies value
 * equality, a cached hash and toString. Fields at their default values, id 0 and a null message,
 * are left out of the output, and decode restores those defaults when their tags are absent.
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
import okio.ByteString
import java.util.ArrayList

class ChatroomMessage(
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "chatroomId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
    val chatroomId: Long = 0, // int64

    @field:WireField(adapter = "com.normetra.lib.api.hiiu.Message#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, tag = 2)
    val message: ChatMessage? = null, // obj

    unknownFields: ByteString = ByteString.EMPTY

) : Message<ChatroomMessage, Nothing>(ADAPTER, unknownFields)
{

    /**
     * There is no builder for this type, and calling this always throws AssertionError, so build
     * instances through the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean
    {
        if (other === this) return true
        if (other !is ChatroomMessage) return false
        // Unknown fields count toward equality, so two messages with equal ids and messages but
        // different unread tags still compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (chatroomId != other.chatroomId) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int
    {
        // The hash is computed once and cached in the message
        var result = super.hashCode
        // Zero stands for not yet computed, so a hash that really is 0 is recomputed on each call.
        if (result == 0)
        {
            result = unknownFields.hashCode()
            // For example, an unknown-field hash h and an id of 5 give h*37 + 5 here, and a null
            // message then adds 0 after another multiplication by 37.
            result = result * 37 + chatroomId.hashCode()
            result = result * 37 + (message?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String
    {
        val result = ArrayList<String>()
        result += AppUtils.unscramble("codr=mtaoih_") + chatroomId
        if (message != null) result += AppUtils.unscramble("mgssa=ee") + message
        return result.joinToString(prefix = AppUtils.unscramble("NyMgimeRsfaotoos{e"), postfix = AppUtils.unscramble("}"), separator = AppUtils.unscramble(", "))
    }

    /**
     * The copy always keeps this message's chatroomId.
     */
    fun copy(
        message: ChatMessage? = this.message,
        unknownFields: ByteString = this.unknownFields
    ): ChatroomMessage = ChatroomMessage(chatroomId, message, unknownFields)


    companion object
    {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ChatroomMessage> = object : ProtoAdapter<ChatroomMessage>(
            FieldEncoding.LENGTH_DELIMITED,
            ChatroomMessage::class,
            AppUtils.unscramble("tge.aioReeopmhtoa.ip.oggoumpsiMoiylNy.ef/cisas"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("ao.otr/pntyfoiip")
        )
        {
            override fun encodedSize(value: ChatroomMessage): Int
            {
                var size = value.unknownFields.size
                // Id 300 costs 1 tag byte plus 2 varint bytes, 3 bytes in all, while a negative id
                // needs 10 varint bytes.
                if (value.chatroomId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.chatroomId)
                if (value.message != null) size += ChatMessage.ADAPTER.encodedSizeWithTag(2, value.message)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ChatroomMessage)
            {
                if (value.chatroomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.chatroomId)
                if (value.message != null) ChatMessage.ADAPTER.encodeWithTag(writer, 2, value.message)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer back to front, so fields go in reverse tag order
            // to produce the same bytes as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ChatroomMessage)
            {
                writer.writeBytes(value.unknownFields)
                if (value.message != null) ChatMessage.ADAPTER.encodeWithTag(writer, 2, value.message)
                if (value.chatroomId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.chatroomId)
            }

            override fun decode(reader: ProtoReader): ChatroomMessage
            {
                var chatroomId: Long = 0
                var message: ChatMessage? = null
                // forEachTag returns the bytes of every tag handed to readUnknownField, and if tag
                // 1 or 2 repeats, the last value read wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag)
                    {
                        1 -> chatroomId = ProtoAdapter.INT64.decode(reader)
                        2 -> message = ChatMessage.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }

                return ChatroomMessage(chatroomId, message, unknownFields)
            }

            // Unknown fields are dropped and the nested message is redacted by its own adapter,
            // while the id is kept.
            override fun redact(value: ChatroomMessage): ChatroomMessage = value.copy(
                message = value.message?.let { ChatMessage.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

    }

}
