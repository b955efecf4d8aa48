/*
 * Holds one chat message as an immutable proto3 value and converts it to and from the protobuf
 * wire format through the companion ADAPTER. Decoding reads each field into a local variable and
 * then calls the constructor, which stores read-only copies of the image list and the ext map.
 * Both encoders skip any singular field that still holds its default value. encodedSize applies
 * the same checks so that the size it reports matches the bytes written. redact goes through copy
 * to swap in redacted nested values and to drop the unknown fields.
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
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import strings.StringDecoder

/**
 * Fields labelled OMIT_IDENTITY are left off the wire when they equal their default. unknownFields
 * keeps any tags this class does not declare, so a decode followed by an encode writes them back
 * out.
 */
class ChatMessage(
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "messageId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
    val message_id: String = StringDecoder.decode(""),
    @field:WireField(adapter = "com.normetra.lib.api.hiiu.MessageUser#ADAPTER", jsonName = "fromUser", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, tag = 2)
    val from_user: UserPackageInfo? = null,
    @field:WireField(adapter = "com.normetra.lib.api.hiiu.MsgType#ADAPTER", jsonName = "msgType", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2, tag = 3)
    val msg_type: MessageContentType = MessageContentType.MSG_TYPE_NONE,
    @field:WireField(adapter = "com.normetra.lib.api.hiiu.MessageStrategyType#ADAPTER", jsonName = "strategyType", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3, tag = 4)
    val strategy_type: MessageStrategyType = MessageStrategyType.MESSAGE_STRATEGY_TYPE_IGNORE_NONE,
    @field:WireField(adapter = "com.normetra.lib.api.hiiu.TextSection#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4, tag = 20)
    val text: MessageStyle? = null,
    images: List<MediaLink> = emptyList(),
    ext: Map<String, String> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ChatMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * images and ext come in as plain constructor parameters and are stored as immutable copies,
     * so a caller who later changes its own list or map does not change this message. The first
     * argument to immutableCopyOf is only a label.
     */
    @field:WireField(adapter = "com.normetra.lib.api.hiiu.ImageSection#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 5, tag = 21)
    val images: List<MediaLink> = immutableCopyOf(StringDecoder.decode("ismgea"), images)

    /**
     * Tag 30 is a string-to-string map. Each entry goes on the wire as its own tag-30 record.
     */
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 6, tag = 30)
    val ext: Map<String, String> = immutableCopyOf(StringDecoder.decode("etx"), ext)

    /**
     * The builder type is Nothing, so no builder exists and this call always throws. Build new
     * instances with the constructor or with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * unknownFields is compared as well as the declared fields. Two messages whose declared fields
     * match but whose unrecognized bytes differ are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ChatMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (message_id != other.message_id) return false
        if (from_user != other.from_user) return false
        if (msg_type != other.msg_type) return false
        if (strategy_type != other.strategy_type) return false
        if (text != other.text) return false
        if (images != other.images) return false
        if (ext != other.ext) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, and 0 means it has not been computed
     * yet. Absent nullable fields contribute 0. For example, an unknownFields hash of 5 and a
     * message_id hash of 2 give 5*37+2 = 187 before the next field is folded in.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + message_id.hashCode()
            result = result * 37 + (from_user?.hashCode() ?: 0)
            result = result * 37 + msg_type.hashCode()
            result = result * 37 + strategy_type.hashCode()
            result = result * 37 + (text?.hashCode() ?: 0)
            result = result * 37 + images.hashCode()
            result = result * 37 + ext.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * msg_type and strategy_type are always printed. from_user and text appear only when non-null,
     * and images and ext only when non-empty. message_id is passed through sanitize before it is
     * appended.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("mg=esdiea_s") + sanitize(message_id)
        if (from_user != null) result += StringDecoder.decode("fure_ms=or") + from_user
        result += StringDecoder.decode("myg=estp_") + msg_type
        result += StringDecoder.decode("seyr_ttt=eaypg") + strategy_type
        if (text != null) result += StringDecoder.decode("tet=x") + text
        if (images.isNotEmpty()) result += StringDecoder.decode("ise=agm") + images
        if (ext.isNotEmpty()) result += StringDecoder.decode("ext=") + ext
        return result.joinToString(prefix = StringDecoder.decode("Mgssa{ee"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    /**
     * Only these four values can be replaced. message_id, msg_type, strategy_type and ext carry
     * over unchanged, which is what redact relies on.
     */
    fun copy(
        from_user: UserPackageInfo?,
        text: MessageStyle?,
        images: List<MediaLink>,
        unknownFields: ByteString
    ): ChatMessage = ChatMessage(message_id, from_user, msg_type, strategy_type, text, images, ext, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        // The encoding is LENGTH_DELIMITED because this message is always embedded as a byte run.
        // The null identity means no default instance is registered.
        @JvmField
        val ADAPTER: ProtoAdapter<ChatMessage> = object : ProtoAdapter<ChatMessage>(
            FieldEncoding.LENGTH_DELIMITED, 
            ChatMessage::class, 
            StringDecoder.decode("tge.aieeopmhsploiaocuyi.e/ssgiagpM.."), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("aoso/mtoprr_ipm.og")
        ) {
            // The map adapter is created lazily on first use and then shared by encodedSize, both
            // encoders and decode.
            private val ext by lazy {
                ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
            }

            // These conditions must match encode exactly, or writers will reserve the wrong
            // length. The repeated and map adapters add 0 for empty collections. For example, a
            // message_id of "ab" costs 1 tag byte, 1 length byte and 2 data bytes, 4 in all.
            override fun encodedSize(value: ChatMessage): Int {
                var size = value.unknownFields.size
                if (value.message_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.message_id)
                if (value.from_user != null) size += UserPackageInfo.ADAPTER.encodedSizeWithTag(2, value.from_user)
                if (value.msg_type != MessageContentType.MSG_TYPE_NONE) size += MessageContentType.ADAPTER.encodedSizeWithTag(3, value.msg_type)
                if (value.strategy_type != MessageStrategyType.MESSAGE_STRATEGY_TYPE_IGNORE_NONE) size += MessageStrategyType.ADAPTER.encodedSizeWithTag(4, value.strategy_type)
                if (value.text != null) size += MessageStyle.ADAPTER.encodedSizeWithTag(20, value.text)
                size += MediaLink.ADAPTER.asRepeated().encodedSizeWithTag(21, value.images)
                size += ext.encodedSizeWithTag(30, value.ext)
                return size
            }

            // Fields are written in ascending tag order, and unknown fields are appended after all
            // declared fields.
            override fun encode(writer: ProtoWriter, value: ChatMessage) {
                if (value.message_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message_id)
                if (value.from_user != null) UserPackageInfo.ADAPTER.encodeWithTag(writer, 2, value.from_user)
                if (value.msg_type != MessageContentType.MSG_TYPE_NONE) MessageContentType.ADAPTER.encodeWithTag(writer, 3, value.msg_type)
                if (value.strategy_type != MessageStrategyType.MESSAGE_STRATEGY_TYPE_IGNORE_NONE) MessageStrategyType.ADAPTER.encodeWithTag(writer, 4, value.strategy_type)
                if (value.text != null) MessageStyle.ADAPTER.encodeWithTag(writer, 20, value.text)
                MediaLink.ADAPTER.asRepeated().encodeWithTag(writer, 21, value.images)
                ext.encodeWithTag(writer, 30, value.ext)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the fields are written in
            // reverse. Unknown fields written first still land last, and the bytes match the
            // forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: ChatMessage) {
                writer.writeBytes(value.unknownFields)
                ext.encodeWithTag(writer, 30, value.ext)
                MediaLink.ADAPTER.asRepeated().encodeWithTag(writer, 21, value.images)
                if (value.text != null) MessageStyle.ADAPTER.encodeWithTag(writer, 20, value.text)
                if (value.strategy_type != MessageStrategyType.MESSAGE_STRATEGY_TYPE_IGNORE_NONE) MessageStrategyType.ADAPTER.encodeWithTag(writer, 4, value.strategy_type)
                if (value.msg_type != MessageContentType.MSG_TYPE_NONE) MessageContentType.ADAPTER.encodeWithTag(writer, 3, value.msg_type)
                if (value.from_user != null) UserPackageInfo.ADAPTER.encodeWithTag(writer, 2, value.from_user)
                if (value.message_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message_id)
            }

            // Every local starts at its default, so a field that is missing from the input keeps
            // that default. A nextTag result of -1 ends the loop.
            override fun decode(reader: ProtoReader): ChatMessage {
                var message_id = StringDecoder.decode("")
                var from_user: UserPackageInfo? = null
                var msg_type = MessageContentType.MSG_TYPE_NONE
                var strategy_type = MessageStrategyType.MESSAGE_STRATEGY_TYPE_IGNORE_NONE
                var text: MessageStyle? = null
                val images = mutableListOf<MediaLink>()
                val ext = mutableMapOf<String, String>()
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // If a singular tag appears more than once, each later record overwrites
                        // the earlier value.
                        1 -> message_id = ProtoAdapter.STRING.decode(reader)
                        // A repeated tag 2 replaces from_user with the last decoded value; earlier
                        // values are not merged in.
                        2 -> from_user = UserPackageInfo.ADAPTER.decode(reader)
                        // An enum number this schema does not know does not fail the decode. It is
                        // kept as a varint unknown field so that re-encoding preserves it, and
                        // msg_type keeps its previous value.
                        3 -> try {
                            msg_type = MessageContentType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // This is the same rule as tag 3, applied to strategy_type.
                        4 -> try {
                            strategy_type = MessageStrategyType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        20 -> text = MessageStyle.ADAPTER.decode(reader)
                        // Each tag-21 record appends one image, so images keep the order in which
                        // they arrived.
                        21 -> images.add(MediaLink.ADAPTER.decode(reader))
                        // this.ext is the adapter's map adapter, not the local map. Each record
                        // decodes to one entry, and putAll lets a later duplicate key override an
                        // earlier one.
                        30 -> ext.putAll(this.ext.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // This must be paired with the beginMessage token. It returns the skipped fields,
                // including any unrecognized enum values.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return ChatMessage(
                    message_id = message_id,
                    from_user = from_user,
                    msg_type = msg_type,
                    strategy_type = strategy_type,
                    text = text,
                    images = images,
                    ext = ext,
                    unknownFields = unknownFields
                )
            }

            // Nested messages and each image are redacted by their own adapters. Scalars, enums
            // and ext are kept, and unknown fields are dropped.
            override fun redact(value: ChatMessage): ChatMessage = value.copy(
                from_user = value.from_user?.let { UserPackageInfo.ADAPTER.redact(it) },
                text = value.text?.let { MessageStyle.ADAPTER.redact(it) },
                images = value.images.redactElements(MediaLink.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
