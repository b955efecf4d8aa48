/*
 * Defines an immutable proto3 message holding a uid and an optional nested AssetBalance, together
 * with the Wire ProtoAdapter that sizes, writes, reads and redacts it. Encoding writes the fields
 * in tag order and appends any unknown fields last. It skips a zero uid and a null balance.
 * Decoding rebuilds the same three values from a ProtoReader. equals, hashCode and toString work
 * on the field values, and hashCode caches its result in the Message base. The class has no
 * builder, so changed values come from the constructor or from copy.
 */
package app.live.proto

import app.live.wallet.AssetBalance
import app.util3.StringDecoder2
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class CallFreeCardEvent(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val uid: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.normetra.lib.api.callfreecard.FreeCardInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "freeCardInfo",
        schemaIndex = 1,
    )
    val free_card_info: AssetBalance? = null,
    unknownBytes: ByteString = ByteString.EMPTY,
) : Message<CallFreeCardEvent, Nothing>(ADAPTER, unknownBytes) {
    /**
     * This always throws, so no builder is ever available. Build a new instance with the
     * constructor or with copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder2.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CallFreeCardEvent) return false
        // Unknown fields count toward equality. Two events with the same uid and balance are not
        // equal if they were decoded with different extra bytes.
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (free_card_info != other.free_card_info) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode stays 0 until the first call. A computed hash that happens to be 0 is
        // never cached and is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 before adding the next field, so the field order changes
            // the result. A null balance adds 0.
            result = result * 37 + uid.hashCode()
            result = result * 37 + (free_card_info?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result.add(StringDecoder2.unscramble("uid=") + uid)
        // A null balance is left out of the text entirely. The uid is always printed, even when it
        // is 0.
        free_card_info?.let { result.add(StringDecoder2.unscramble("fcirroa=__edfen") + free_card_info) }
        return result.joinToString(
            prefix = StringDecoder2.unscramble("NyFaaosehtrd{rnUCeerCgfei"),
            separator = StringDecoder2.unscramble(", "),
            postfix = StringDecoder2.unscramble("}"),
        )
    }

    // Keeps uid, replaces the card info and the unknown fields.
    fun copy(free_card_info: AssetBalance?, unknownFields: ByteString): CallFreeCardEvent =
        CallFreeCardEvent(uid, free_card_info, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CallFreeCardEvent> = object : ProtoAdapter<CallFreeCardEvent>(
            FieldEncoding.LENGTH_DELIMITED,
            CallFreeCardEvent::class,
            StringDecoder2.unscramble("tge.aioUrrnelci.yeCygohiFh.i.fCepieaaueopassor/pgmtdN"),
            Syntax.PROTO_3,
            null,
            StringDecoder2.unscramble("ao.otr/pntyfoiip"),
        ) {
            // This must add up to exactly what encode writes. For example, uid 5 with no balance
            // and no unknown bytes gives 2: one key byte for tag 1 and one varint byte for 5. A
            // negative uid takes 10 value bytes.
            override fun encodedSize(value: CallFreeCardEvent): Int {
                var size = value.unknownFields.size
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                if (value.free_card_info != null) size += AssetBalance.ADAPTER.encodedSizeWithTag(2, value.free_card_info)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CallFreeCardEvent) {
                // A zero uid is not written, so decoding returns the default 0. A missing uid and
                // a zero uid cannot be told apart.
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                if (value.free_card_info != null) AssetBalance.ADAPTER.encodeWithTag(writer, 2, value.free_card_info)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end. The fields therefore go in reverse
            // order so that the bytes match the forward encode: tag 1, then tag 2, then the
            // unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: CallFreeCardEvent) {
                writer.writeBytes(value.unknownFields)
                if (value.free_card_info != null) AssetBalance.ADAPTER.encodeWithTag(writer, 2, value.free_card_info)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
            }

            override fun decode(reader: ProtoReader): CallFreeCardEvent {
                var uid: Long = 0L
                var free_card_info: AssetBalance? = null
                // forEachTag reads to the end of the message and returns the bytes kept by
                // readUnknownField for every tag other than 1 and 2. If a tag repeats, the later
                // value replaces the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        2 -> free_card_info = AssetBalance.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CallFreeCardEvent(uid, free_card_info, unknownFields)
            }

            // The nested balance is redacted through its own adapter and the unknown fields are
            // dropped. The uid passes through unchanged.
            override fun redact(value: CallFreeCardEvent): CallFreeCardEvent = value.copy(
                free_card_info = value.free_card_info?.let(AssetBalance.ADAPTER::redact),
                unknownFields = ByteString.EMPTY,
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
