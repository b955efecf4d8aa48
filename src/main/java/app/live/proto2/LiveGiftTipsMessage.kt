/*
 * Holds one immutable proto3 message with a gift id, a live id, a tips message and a gift group,
 * and converts it to and from the protobuf wire format through the companion ADAPTER. Decoding
 * builds an instance through the constructor. Encoding writes only the fields that are non-zero or
 * non-empty, then any unknown bytes kept from decoding. encodedSize must add up exactly what both
 * encode overloads emit, so a change to one field's tag, type or skip rule has to be made in all
 * four adapter methods and also in equals, hashCode, toString and copy. New values come only from
 * copy, since newBuilder always throws.
 */
package app.live.proto2

import app.util3.AppUtils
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

/**
 * The constructor takes gift_id first, although its tag is 2. decode passes named arguments, but
 * copy passes positional ones in this order, so reordering the parameters silently swaps values in
 * copy.
 */
class LiveGiftTipsMessage(
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#INT64",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "giftId",
                schemaIndex = 1
        )
        val gift_id: Long = 0L,
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "liveId",
                schemaIndex = 0
        )
        val live_id: String = AppUtils.unscramble(""),
        @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "tipsMsg",
                schemaIndex = 2
        )
        val tips_msg: String = AppUtils.unscramble(""),
        @field:WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "giftGroup",
                schemaIndex = 3
        )
        val gift_group: String = AppUtils.unscramble(""),
        unknownFields: ByteString = ByteString.EMPTY
) : Message<LiveGiftTipsMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so no builder exists for this message; derive changed instances with copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveGiftTipsMessage) return false
        // Equality includes the kept unknown bytes. A decoded message that carried an unrecognised
        // tag is therefore not equal to one built from the same four values.
        return unknownFields == other.unknownFields &&
                live_id == other.live_id &&
                gift_id == other.gift_id &&
                tips_msg == other.tips_msg &&
                gift_group == other.gift_group
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The hash is cached in the base class field, with 0 meaning not yet computed. A message
        // whose hash really is 0 is recomputed on every call. The fields are immutable, so a
        // cached value never goes stale.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 before adding, so field order matters.
            // For example, an unknownFields hash of 0 and a live_id hash of 1 give 0 * 37 + 1 = 1
            // after this line.
            result = result * 37 + live_id.hashCode()
            result = result * 37 + gift_id.hashCode()
            result = result * 37 + tips_msg.hashCode()
            result = result * 37 + gift_group.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Every field is printed, even at its default, unlike the encoder, which skips defaults.
        // The string fields pass through sanitize, while gift_id is printed as-is.
        result += "${AppUtils.unscramble("liev_=id")}${sanitize(live_id)}"
        result += "${AppUtils.unscramble("gitf_=id")}$gift_id"
        result += "${AppUtils.unscramble("tmp=gi_ss")}${sanitize(tips_msg)}"
        result += "${AppUtils.unscramble("gg=rfpui_ot")}${sanitize(gift_group)}"
        return result.joinToString(prefix = AppUtils.unscramble("NyeipcfiivrGtnSkocetdLfe{uuiyAGue"), separator = ", ", postfix = AppUtils.unscramble("}"))
    }

    /**
     * Reuses the current value for each argument left out, so copy(gift_id = 7) changes only the
     * gift id and keeps the unknown bytes.
     */
    fun copy(
            gift_id: Long = this.gift_id,
            live_id: String = this.live_id,
            tips_msg: String = this.tips_msg,
            gift_group: String = this.gift_group,
            unknownFields: ByteString = this.unknownFields
    ): LiveGiftTipsMessage = LiveGiftTipsMessage(gift_id, live_id, tips_msg, gift_group, unknownFields)

    companion object {
        // JvmField exposes the adapter as a static field to Java callers. It is declared
        // LENGTH_DELIMITED with proto3 syntax, which is why fields at zero or empty values are
        // left off the wire.
        @JvmField
        val ADAPTER: ProtoAdapter<LiveGiftTipsMessage> = object : ProtoAdapter<LiveGiftTipsMessage>(
                FieldEncoding.LENGTH_DELIMITED,
                LiveGiftTipsMessage::class,
                AppUtils.unscramble("tge.aioAnvektopmltdGpyplovfcuG.s.yiuec.eLopurgeeyNc/Sifeiiiia"),
                Syntax.PROTO_3,
                null,
                AppUtils.unscramble("airi.pplot/eov")
        ) {
            override fun encodedSize(value: LiveGiftTipsMessage): Int {
                // Starts from the size of the kept unknown bytes and adds each present field's key
                // and payload. For example, live_id "abc" adds 5 bytes (1 key, 1 length, 3
                // characters), and gift_id 5 adds 2 bytes (1 key, 1 varint).
                var size = value.unknownFields.size
                if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.live_id)
                // INT64 is a plain varint, so a negative gift_id costs 10 bytes plus its key.
                if (value.gift_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
                        value.gift_id)
                if (value.tips_msg != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
                        value.tips_msg)
                if (value.gift_group != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
                        value.gift_group)
                return size
            }

            override fun encode(writer: ProtoWriter, value: LiveGiftTipsMessage) {
                // Fields go out in ascending tag order, so live_id (tag 1) comes before gift_id
                // (tag 2); the unknown bytes are appended last.
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
                if (value.gift_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.gift_id)
                if (value.tips_msg != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                        value.tips_msg)
                if (value.gift_group != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                        value.gift_group)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: LiveGiftTipsMessage) {
                // ReverseProtoWriter fills its buffer from the end. Writing the unknown bytes
                // first and the tags from highest to lowest therefore yields the same byte order
                // as the forward encoder.
                writer.writeBytes(value.unknownFields)
                if (value.gift_group != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
                        value.gift_group)
                if (value.tips_msg != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                        value.tips_msg)
                if (value.gift_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.gift_id)
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
            }

            override fun decode(reader: ProtoReader): LiveGiftTipsMessage {
                // The locals start at the same defaults as the constructor, so any tag absent from
                // the input leaves its field at that default.
                var liveId: String = AppUtils.unscramble("")
                var giftId: Long = 0L
                var tipsMsg: String = AppUtils.unscramble("")
                var giftGroup: String = AppUtils.unscramble("")
                // forEachTag visits every tag and returns the bytes read through readUnknownField,
                // which become unknownFields. If a tag appears twice, the later value overwrites
                // the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> liveId = ProtoAdapter.STRING.decode(reader)
                        2 -> giftId = ProtoAdapter.INT64.decode(reader)
                        3 -> tipsMsg = ProtoAdapter.STRING.decode(reader)
                        4 -> giftGroup = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LiveGiftTipsMessage(
                        live_id = liveId,
                        gift_id = giftId,
                        tips_msg = tipsMsg,
                        gift_group = giftGroup,
                        unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; no field here is marked for redaction, so all
            // four values survive.
            override fun redact(value: LiveGiftTipsMessage): LiveGiftTipsMessage = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }
    }
}
