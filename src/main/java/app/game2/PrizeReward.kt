/*
 * Holds an immutable proto3 message that pairs a PrizeId with a 64-bit coin count, and reads and
 * writes it through the companion ADAPTER. A field equal to its default (PrizeId_None or 0 coins)
 * is left off the wire and decodes back as that default, so a reward with neither a prize nor
 * coins encodes to just its unknownFields. Unrecognised tags and PrizeId numbers with no constant
 * are kept in unknownFields and written out again on encode. Because newBuilder always throws,
 * changes are made through copy.
 */
package app.game2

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

class PrizeReward(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.hiiu.api.gamegreedyking.PrizeId#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY
    )
    val pid: PrizeId = PrizeId.PrizeId_None,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY
    )
    val coins: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PrizeReward, Nothing>(ADAPTER, unknownFields) {

    /**
     * Throws unconditionally, so variants must be built with copy.
     */
    public override fun newBuilder(): Nothing = throw AssertionError(AppUtils.decodeString("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * unknownFields takes part in equality, so two rewards with the same pid and coins are unequal
     * if only one of them carries extra undecoded tags.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PrizeReward) return false
        if (unknownFields != other.unknownFields) return false
        if (pid != other.pid) return false
        if (coins != other.coins) return false
        return true
    }

    /**
     * The result is cached in the base hashCode field, with zero meaning not yet computed, so a
     * reward whose hash works out to zero is recomputed on each call.
     */
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + pid.hashCode()
            result = result * 37 + coins.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Both fields are always listed, even when they hold their defaults.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.decodeString("pid=") + pid
        result += AppUtils.decodeString("c=onsi") + coins
        return result.joinToString(
            prefix = AppUtils.decodeString("SIpfdnn{eo"),
            separator = ", ",
            postfix = AppUtils.decodeString("}")
        )
    }

    public fun copy(
        pid: PrizeId = this.pid,
        coins: Long = this.coins,
        unknownFields: ByteString = this.unknownFields
    ): PrizeReward = PrizeReward(pid, coins, unknownFields)

    public companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<PrizeReward> = object :
            ProtoAdapter<PrizeReward>(
                FieldEncoding.LENGTH_DELIMITED, 
                PrizeReward::class, 
                AppUtils.decodeString("tge.aaeipnelcigkeoos.e.fgmegypgnpodI/Sayidrmnop."), 
                Syntax.PROTO_3, 
                null, 
                AppUtils.decodeString("aaar_.omedgp/enimkt_peigoyergg/")
            ) {
            // Coins are sized as a plain INT64 varint, so only exactly 0 is omitted, and a
            // negative count takes ten bytes for its value. These default checks must match
            // encode's so that the reported size agrees with the bytes written.
            public override fun encodedSize(value: PrizeReward): Int {
                var size = value.unknownFields.size
                if (value.pid != PrizeId.PrizeId_None) size += PrizeId.ADAPTER.encodedSizeWithTag(1, value.pid)
                if (value.coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.coins)
                return size
            }

            // Writes pid, then coins, then appends the preserved unknownFields bytes unchanged.
            public override fun encode(writer: ProtoWriter, value: PrizeReward) {
                if (value.pid != PrizeId.PrizeId_None) PrizeId.ADAPTER.encodeWithTag(writer, 1, value.pid)
                if (value.coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.coins)
                writer.writeBytes(value.unknownFields)
            }

            // The steps run in reverse order compared with the forward encoder, because this
            // writer builds its output from the end backwards.
            public override fun encode(writer: ReverseProtoWriter, value: PrizeReward) {
                writer.writeBytes(value.unknownFields)
                if (value.coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.coins)
                if (value.pid != PrizeId.PrizeId_None) PrizeId.ADAPTER.encodeWithTag(writer, 1, value.pid)
            }

            // Tags missing from the input leave their defaults in place, and a repeated coins tag
            // keeps the last value read.
            public override fun decode(reader: ProtoReader): PrizeReward {
                var pid: PrizeId = PrizeId.PrizeId_None
                var coins: Long = 0L
                val unknownFields: ByteString = reader.forEachTag { tag ->
                    when (tag) {
                        // When the number has no PrizeId constant, pid keeps its current value and
                        // the raw number is saved as an unknown varint under tag 1.
                        1 -> try {
                            pid = PrizeId.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> coins = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PrizeReward(
                    pid = pid,
                    coins = coins,
                    unknownFields = unknownFields
                )
            }

            // pid and coins are left untouched, so redaction here only strips unknownFields.
            public override fun redact(value: PrizeReward): PrizeReward = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
