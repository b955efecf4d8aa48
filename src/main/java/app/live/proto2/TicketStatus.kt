/*
 * Carries a proto3 message of three int64 fields, ticket_switch, ticket_coins and free_sec at tags
 * 1 to 3, and a bool has_pay at tag 4, together with any unrecognised bytes, and maps it to and
 * from the wire through the companion ADAPTER. decode starts from local defaults, overwrites them
 * from the reader and then builds one instance. encodedSize and the two encode methods skip every
 * field equal to 0L or false and add unknownFields at the end of the output. equals, hashCode and
 * copy cover the four fields plus unknownFields, and redact strips only the unknown bytes.
 */
package app.live.proto2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import util.StringDecoder

/**
 * Each field's jsonName gives a camelCase name for JSON, separate from the underscored property
 * and proto name.
 */
class TicketStatus(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 0,
        jsonName = "ticketSwitch",
        label = WireField.Label.OMIT_IDENTITY
    )
    val ticket_switch: Long = 0L,
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 1,
        jsonName = "ticketCoins",
        label = WireField.Label.OMIT_IDENTITY
    )
    val ticket_coins: Long = 0L,
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 2,
        jsonName = "freeSec",
        label = WireField.Label.OMIT_IDENTITY
    )
    val free_sec: Long = 0L,
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        schemaIndex = 3,
        jsonName = "hasPay",
        label = WireField.Label.OMIT_IDENTITY
    )
    val has_pay: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TicketStatus, Nothing>(ADAPTER, unknownFields) {
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TicketStatus) return false
        if (unknownFields != other.unknownFields) return false
        if (ticket_switch != other.ticket_switch) return false
        if (ticket_coins != other.ticket_coins) return false
        if (free_sec != other.free_sec) return false
        if (has_pay != other.has_pay) return false
        return true
    }

    public override fun hashCode(): Int {
        // Long fields fold in through Long.hashCode, which xors their upper and lower 32 bits, and
        // has_pay through Boolean.hashCode; the total is cached in super.hashCode, with 0 meaning
        // not yet computed, so a real result of 0 is recomputed each time.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + ticket_switch.hashCode()
            result = result * 37 + ticket_coins.hashCode()
            result = result * 37 + free_sec.hashCode()
            result = result * 37 + has_pay.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Always throws; there is no builder, so changes go through copy.
     */
    public override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    public override fun toString(): String = buildList {
        add(StringDecoder.unscramble("tttcwiie=hksc_") + ticket_switch)
        add(StringDecoder.unscramble("ttnkie=ocsc_i") + ticket_coins)
        add(StringDecoder.unscramble("fse=cr_ee") + free_sec)
        add(StringDecoder.unscramble("ha_sp=ay") + has_pay)
    }.joinToString(", ", StringDecoder.unscramble("GtcnpnkotiReIEfTe{rtse"), StringDecoder.unscramble("}"))

    public fun copy(
        ticket_switch: Long = this.ticket_switch,
        ticket_coins: Long = this.ticket_coins,
        free_sec: Long = this.free_sec,
        has_pay: Boolean = this.has_pay,
        unknownFields: ByteString = this.unknownFields
    ): TicketStatus = TicketStatus(ticket_switch, ticket_coins, free_sec, has_pay, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<TicketStatus> = object : ProtoAdapter<TicketStatus>(
            FieldEncoding.LENGTH_DELIMITED, TicketStatus::class,
            StringDecoder.unscramble("tge.aieekfyoi/vEinplolnesgm.TRaitopetoGppI..crects"), Syntax.PROTO_3, null,
            StringDecoder.unscramble("airi.pplot/eov")) {
            // Example: ticket_coins 300 with everything else at default gives 1 key byte plus 2
            // varint bytes, 3 in all; has_pay true adds 2 more, a key byte of 32 and a value byte
            // of 1, and false adds nothing. A negative int64 takes 10 value bytes.
            public override fun encodedSize(value: TicketStatus): Int {
                var size = value.unknownFields.size
                if (value.ticket_switch != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
                    value.ticket_switch)
                if (value.ticket_coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
                    value.ticket_coins)
                if (value.free_sec != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3,
                    value.free_sec)
                if (value.has_pay) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.has_pay)
                return size
            }

            // Writes fields in ascending tag order and then the unknown bytes, so the output
            // length matches what encodedSize reported.
            public override fun encode(writer: ProtoWriter, value: TicketStatus) {
                if (value.ticket_switch != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                    value.ticket_switch)
                if (value.ticket_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
                    value.ticket_coins)
                if (value.free_sec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.free_sec)
                if (value.has_pay) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.has_pay)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the back, so writing the unknown bytes first and then
            // tags 4 down to 1 produces the same output as the forward encode.
            public override fun encode(writer: ReverseProtoWriter, value: TicketStatus) {
                writer.writeBytes(value.unknownFields)
                if (value.has_pay) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.has_pay)
                if (value.free_sec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.free_sec)
                if (value.ticket_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
                    value.ticket_coins)
                if (value.ticket_switch != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
                    value.ticket_switch)
            }

            public override fun decode(reader: ProtoReader): TicketStatus {
                var ticket_switch: Long = 0L
                var ticket_coins: Long = 0L
                var free_sec: Long = 0L
                var has_pay: Boolean = false
                // Any tag other than 1 to 4 is copied into the returned ByteString by
                // readUnknownField; if a known tag repeats, the last value read is kept.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> ticket_switch = ProtoAdapter.INT64.decode(reader)
                        2 -> ticket_coins = ProtoAdapter.INT64.decode(reader)
                        3 -> free_sec = ProtoAdapter.INT64.decode(reader)
                        4 -> has_pay = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TicketStatus(ticket_switch, ticket_coins, free_sec, has_pay, unknownFields)
            }

            // Returns the same four values with unknownFields cleared.
            public override fun redact(value: TicketStatus): TicketStatus = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
