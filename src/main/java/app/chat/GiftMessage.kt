/*
 * Defines an immutable protobuf message with three optional nested-message fields, and the Wire
 * ProtoAdapter that converts it to and from the proto3 wire format. Sizing and encoding hand each
 * present field to that nested type's own ADAPTER, tag by tag. Decoding reads tags until the
 * reader reports the end, then builds a new instance. Tags the decoder does not know are kept as
 * unknownFields and written back on encode, so a round trip keeps them. There is no builder; new
 * values come only from the constructor or the adapter.
 */
package app.chat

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

/**
 * A field is null when absent, and a null field is neither encoded nor listed by toString.
 */
class GiftMessage(
    @WireField(tag = 1, adapter = "com.normetra.lib.api.resource.GiftResource#ADAPTER", schemaIndex = 0, label = WireField.Label.OMIT_IDENTITY) val gift: SuperLuckyGiftConfig? = null,
    @WireField(tag = 2, adapter = "com.normetra.lib.api.resource.PrivateRoomResource#ADAPTER", schemaIndex = 1, label = WireField.Label.OMIT_IDENTITY, jsonName = "privateRoom") val private_room: PrivateRoomThemeList? = null,
    @WireField(tag = 3, adapter = "com.normetra.lib.api.resource.GameResource#ADAPTER", schemaIndex = 2, label = WireField.Label.OMIT_IDENTITY) val game: NewUserIcons? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GiftMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so no builder can be obtained; build a changed instance with the constructor
     * instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GiftMessage) return false
        // Unknown fields count toward equality, so messages with equal known fields but different
        // preserved extra bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (gift != other.gift) return false
        if (private_room != other.private_room) return false
        if (game != other.game) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is a cache field inherited from Message, where 0 means not yet computed; a
        // message whose real hash is 0 is recomputed on every call, with the same result.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step is result*37 plus the field's hash, and a null field counts as 0; with an
            // unknownFields hash of 1 and all fields null, this gives 1, 37, 1369, then 50653.
            result = result * 37 + (gift?.hashCode() ?: 0)
            result = result * 37 + (private_room?.hashCode() ?: 0)
            result = result * 37 + (game?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (gift != null) result += AppUtils.unscramble("git=f") + gift
        if (private_room != null) result += AppUtils.unscramble("ptovoa=r_mier") + private_room
        if (game != null) result += AppUtils.unscramble("gae=m") + game
        return result.joinToString(prefix = AppUtils.unscramble("Lec{sRteRprussoi"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
    }

    companion object {
        @JvmField val ADAPTER: ProtoAdapter<GiftMessage> = object : ProtoAdapter<GiftMessage>(FieldEncoding.LENGTH_DELIMITED, GiftMessage::class, AppUtils.unscramble("tge.aecsoRelciuiupos.eesgmoRyprtpo.e/saLicrsrop."), Syntax.PROTO_3, null, AppUtils.unscramble("aeco/rtsprruipo.oe")) {
            override fun encodedSize(value: GiftMessage): Int {
                // This must count exactly the bytes encode writes, because Wire uses it as the
                // length prefix when this message is nested in another. It starts from the raw
                // unknown bytes and adds each present field with its tag and length.
                var size = value.unknownFields.size
                if (value.gift != null) size += SuperLuckyGiftConfig.ADAPTER.encodedSizeWithTag(1, value.gift)
                if (value.private_room != null) size += PrivateRoomThemeList.ADAPTER.encodedSizeWithTag(2, value.private_room)
                if (value.game != null) size += NewUserIcons.ADAPTER.encodedSizeWithTag(3, value.game)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GiftMessage) {
                if (value.gift != null) SuperLuckyGiftConfig.ADAPTER.encodeWithTag(writer, 1, value.gift)
                if (value.private_room != null) PrivateRoomThemeList.ADAPTER.encodeWithTag(writer, 2, value.private_room)
                if (value.game != null) NewUserIcons.ADAPTER.encodeWithTag(writer, 3, value.game)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields go in last to first:
            // unknown fields, then tags 3, 2 and 1. The bytes come out in the same order as the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, value: GiftMessage) {
                writer.writeBytes(value.unknownFields)
                if (value.game != null) NewUserIcons.ADAPTER.encodeWithTag(writer, 3, value.game)
                if (value.private_room != null) PrivateRoomThemeList.ADAPTER.encodeWithTag(writer, 2, value.private_room)
                if (value.gift != null) SuperLuckyGiftConfig.ADAPTER.encodeWithTag(writer, 1, value.gift)
            }

            override fun decode(reader: ProtoReader): GiftMessage {
                var gift: SuperLuckyGiftConfig? = null
                var privateRoom: PrivateRoomThemeList? = null
                var game: NewUserIcons? = null
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 once this message's bytes are used up, which ends the
                    // loop.
                    val tag = reader.nextTag()
                    when (tag) {
                        -1 -> break
                        // If a tag repeats, the later value replaces the earlier one, so the last
                        // occurrence wins.
                        1 -> gift = SuperLuckyGiftConfig.ADAPTER.decode(reader)
                        2 -> privateRoom = PrivateRoomThemeList.ADAPTER.decode(reader)
                        3 -> game = NewUserIcons.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The token from beginMessage must be passed back here; the call returns the bytes
                // of every tag that was handed to readUnknownField.
                return GiftMessage(gift, privateRoom, game, reader.endMessageAndGetUnknownFields(token))
            }

            // Each present nested field is redacted by its own adapter, and unknown fields are
            // dropped.
            override fun redact(value: GiftMessage): GiftMessage = GiftMessage(value.gift?.let(SuperLuckyGiftConfig.ADAPTER::redact), value.private_room?.let(PrivateRoomThemeList.ADAPTER::redact), value.game?.let(NewUserIcons.ADAPTER::redact), ByteString.EMPTY)
        }
        private const val serialVersionUID: Long = 0L
    }
}
