/*
 * Holds eight integer counters (one Int, seven Long) and three optional nested messages, and
 * converts them to and from proto3 bytes through the companion adapter. Zero scalars and null
 * nested messages are left off the wire, and decode restores them as zero and null, so an absent
 * field and an explicit zero cannot be told apart. encodedSize, both encode overloads and decode
 * share one tag numbering, 1 to 11, which must stay in step with the WireField annotations.
 * Unrecognised tags survive a round trip through unknownFields; redact keeps the scalars, clears
 * those bytes and redacts each nested message.
 */
package app.anchor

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
 * Every field defaults to its proto3 identity (0, 0L or null), so an instance built with no
 * arguments encodes to nothing beyond its unknownFields. The annotations give each property its
 * tag and wire adapter, and OMIT_IDENTITY marks fields skipped when they hold the default.
 */
public class SpecieSettleRecord(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val duration: Int = 0,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "timeSpecie",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val timeSpecie: Long = 0L,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "giftSpecie",
        schemaIndex = 2,
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val giftSpecie: Long = 0L,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "gameSpecie",
        schemaIndex = 3,
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val gameSpecie: Long = 0L,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "totalSpecie",
        schemaIndex = 4,
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val totalSpecie: Long = 0L,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "totalSilverBeans",
        schemaIndex = 5,
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val totalSilverBeans: Long = 0L,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "giftExtraSpecie",
        schemaIndex = 6,
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val giftExtraSpecie: Long = 0L,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "liveTicketSpecie",
        schemaIndex = 7,
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val liveTicketSpecie: Long = 0L,
    @field:WireField(
        tag = 9,
        adapter = "com.acmeapp.lib.api.anchor.GameSpecieSettleInfo#ADAPTER",
        jsonName = "gameInfo",
        schemaIndex = 8,
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val gameInfo: SpecieCurrencyAmount? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.acmeapp.lib.api.anchor.ExtraGiftSpecieInfo#ADAPTER",
        jsonName = "extraGiftSpecieInfo",
        schemaIndex = 9,
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val extraGiftSpecieInfo: SpecieProgress? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.acmeapp.lib.api.anchor.LiveUserData#ADAPTER",
        jsonName = "liveUserData",
        schemaIndex = 10,
        label = WireField.Label.OMIT_IDENTITY,
    )
    public val liveUserData: AudienceStats? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SpecieSettleRecord, Nothing>(ADAPTER, unknownFields) {
    // There is no builder type, so this always throws; new values come from the constructor or
    // copy.
    public override fun newBuilder(): Nothing {
        throw AssertionError(AppUtils.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    // Compares unknownFields first and then each property, with nested messages compared through
    // their own equals; two records that differ only in unrecognised bytes are unequal.
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SpecieSettleRecord) return false
        if (unknownFields != other.unknownFields) return false
        if (duration != other.duration) return false
        if (timeSpecie != other.timeSpecie) return false
        if (giftSpecie != other.giftSpecie) return false
        if (gameSpecie != other.gameSpecie) return false
        if (totalSpecie != other.totalSpecie) return false
        if (totalSilverBeans != other.totalSilverBeans) return false
        if (giftExtraSpecie != other.giftExtraSpecie) return false
        if (liveTicketSpecie != other.liveTicketSpecie) return false
        if (gameInfo != other.gameInfo) return false
        if (extraGiftSpecieInfo != other.extraGiftSpecieInfo) return false
        if (liveUserData != other.liveUserData) return false
        return true
    }

    // The result is cached in the base class's hashCode field, where 0 means not yet computed; a
    // record whose hash happens to be 0 is recomputed on every call.
    public override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 before adding the next field's hash, so field order
            // matters: with unknownFields hash h and duration 2, the running value is h * 37 + 2
            // before the timeSpecie step. A null nested message adds 0.
            result = result * 37 + duration.hashCode()
            result = result * 37 + timeSpecie.hashCode()
            result = result * 37 + giftSpecie.hashCode()
            result = result * 37 + gameSpecie.hashCode()
            result = result * 37 + totalSpecie.hashCode()
            result = result * 37 + totalSilverBeans.hashCode()
            result = result * 37 + giftExtraSpecie.hashCode()
            result = result * 37 + liveTicketSpecie.hashCode()
            result = result * 37 + (gameInfo?.hashCode() ?: 0)
            result = result * 37 + (extraGiftSpecieInfo?.hashCode() ?: 0)
            result = result * 37 + (liveUserData?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // Scalars are always listed, even when zero, while each nested message appears only when it is
    // non-null.
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.decode("dir=nutoa") + duration
        result += AppUtils.decode("tse_=eempiic") + timeSpecie
        result += AppUtils.decode("gse_=etfpiic") + giftSpecie
        result += AppUtils.decode("gse_=eempiac") + gameSpecie
        result += AppUtils.decode("t_iacl=epetso") + totalSpecie
        result += AppUtils.decode("t_eatlear=vobis_sln") + totalSilverBeans
        result += AppUtils.decode("ge_itaexe_crfitp=s") + giftExtraSpecie
        result += AppUtils.decode("lttcvkee_=eipcise_i") + liveTicketSpecie
        if (gameInfo != null) result += AppUtils.decode("giaf_en=mo") + gameInfo
        if (extraGiftSpecieInfo != null) result += AppUtils.decode("e__ifrte=icxsnfoegapit_") + extraGiftSpecieInfo
        if (liveUserData != null) result += AppUtils.decode("ludieas=__ertva") + liveUserData
        return result.joinToString(prefix = AppUtils.decode("GeeIsSSn{ieetReplcptotf"),
                separator = AppUtils.decode(", "), postfix = AppUtils.decode("}"))
    }

    // Only the nested messages and unknownFields can be replaced; the eight scalar values are
    // always carried over from this record. redact relies on this to swap in redacted children
    // while leaving the numbers unchanged.
    public fun copy(
        gameInfo: SpecieCurrencyAmount? = this.gameInfo,
        extraGiftSpecieInfo: SpecieProgress? = this.extraGiftSpecieInfo,
        liveUserData: AudienceStats? = this.liveUserData,
        unknownFields: ByteString = this.unknownFields,
    ): SpecieSettleRecord = SpecieSettleRecord(duration, timeSpecie, giftSpecie, gameSpecie, totalSpecie,
            totalSilverBeans, giftExtraSpecie, liveTicketSpecie, gameInfo, extraGiftSpecieInfo,
            liveUserData, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<SpecieSettleRecord> = object :
                ProtoAdapter<SpecieSettleRecord>(
            FieldEncoding.LENGTH_DELIMITED, 
            SpecieSettleRecord::class, 
            AppUtils.decode("tge.an.pSeRelcioSenygoaeef.i.ttppccoahtoplseoi/psmGIr"), 
            Syntax.PROTO_3, 
            null, 
            AppUtils.decode("an.ocr/patrooihp")
        ) {
            // Must equal the byte count written by either encode overload, since enclosing
            // messages use it as this record's length prefix. Each non-default field adds its key
            // plus its value: duration 5 adds 2 bytes (1 key, 1 varint), timeSpecie 300 adds 3
            // bytes (1 key, 2 varint), and a negative duration adds 11 because INT32 sign-extends
            // negatives to a 10-byte varint.
            public override fun encodedSize(`value`: SpecieSettleRecord): Int {
                var size = value.unknownFields.size
                if (value.duration != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.duration)
                if (value.timeSpecie != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.timeSpecie)
                if (value.giftSpecie != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.giftSpecie)
                if (value.gameSpecie != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.gameSpecie)
                if (value.totalSpecie != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.totalSpecie)
                if (value.totalSilverBeans != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.totalSilverBeans)
                if (value.giftExtraSpecie != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.giftExtraSpecie)
                if (value.liveTicketSpecie != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.liveTicketSpecie)
                // Nested fields are gated on null, not on emptiness, so a present but empty nested
                // message still costs a key byte and a zero length byte.
                if (value.gameInfo != null)
                    size += SpecieCurrencyAmount.ADAPTER.encodedSizeWithTag(9, value.gameInfo)
                if (value.extraGiftSpecieInfo != null) size +=
                        SpecieProgress.ADAPTER.encodedSizeWithTag(10, value.extraGiftSpecieInfo)
                if (value.liveUserData != null)
                    size += AudienceStats.ADAPTER.encodedSizeWithTag(11, value.liveUserData)
                return size
            }

            // Writes fields in ascending tag order, skipping the same defaults that encodedSize
            // skips, and appends the retained unknown bytes last.
            public override fun encode(writer: ProtoWriter, `value`: SpecieSettleRecord): Unit {
                if (value.duration != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.duration)
                if (value.timeSpecie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.timeSpecie)
                if (value.giftSpecie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.giftSpecie)
                if (value.gameSpecie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.gameSpecie)
                if (value.totalSpecie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.totalSpecie)
                if (value.totalSilverBeans != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6,
                        value.totalSilverBeans)
                if (value.giftExtraSpecie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.giftExtraSpecie)
                if (value.liveTicketSpecie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8,
                        value.liveTicketSpecie)
                if (value.gameInfo != null)
                    SpecieCurrencyAmount.ADAPTER.encodeWithTag(writer, 9, value.gameInfo)
                if (value.extraGiftSpecieInfo != null)
                    SpecieProgress.ADAPTER.encodeWithTag(writer, 10, value.extraGiftSpecieInfo)
                if (value.liveUserData != null) AudienceStats.ADAPTER.encodeWithTag(writer, 11,
                        value.liveUserData)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter lays bytes down from the end backwards, so this writes
            // unknownFields first and then tags 11 down to 1; the finished output matches the
            // forward overload, with tag 1 first and the unknown bytes last.
            public override fun encode(writer: ReverseProtoWriter, `value`: SpecieSettleRecord): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.liveUserData != null) AudienceStats.ADAPTER.encodeWithTag(writer, 11,
                        value.liveUserData)
                if (value.extraGiftSpecieInfo != null)
                    SpecieProgress.ADAPTER.encodeWithTag(writer, 10, value.extraGiftSpecieInfo)
                if (value.gameInfo != null)
                    SpecieCurrencyAmount.ADAPTER.encodeWithTag(writer, 9, value.gameInfo)
                if (value.liveTicketSpecie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8,
                        value.liveTicketSpecie)
                if (value.giftExtraSpecie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.giftExtraSpecie)
                if (value.totalSilverBeans != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6,
                        value.totalSilverBeans)
                if (value.totalSpecie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.totalSpecie)
                if (value.gameSpecie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.gameSpecie)
                if (value.giftSpecie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.giftSpecie)
                if (value.timeSpecie != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.timeSpecie)
                if (value.duration != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.duration)
            }

            // Every field starts at its default, so tags missing from the input leave 0, 0L or
            // null, matching what encode omits.
            public override fun decode(reader: ProtoReader): SpecieSettleRecord {
                var duration: Int = 0
                var timeSpecie: Long = 0L
                var giftSpecie: Long = 0L
                var gameSpecie: Long = 0L
                var totalSpecie: Long = 0L
                var totalSilverBeans: Long = 0L
                var giftExtraSpecie: Long = 0L
                var liveTicketSpecie: Long = 0L
                var gameInfo: SpecieCurrencyAmount? = null
                var extraGiftSpecieInfo: SpecieProgress? = null
                var liveUserData: AudienceStats? = null
                // forEachTag runs the block once per field read and returns the bytes collected by
                // readUnknownField, which the else branch feeds with any tag outside 1 to 11 so
                // they are kept for re-encoding.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A tag seen more than once overwrites the earlier value, so the last
                        // occurrence wins.
                        1 -> duration = ProtoAdapter.INT32.decode(reader)
                        2 -> timeSpecie = ProtoAdapter.INT64.decode(reader)
                        3 -> giftSpecie = ProtoAdapter.INT64.decode(reader)
                        4 -> gameSpecie = ProtoAdapter.INT64.decode(reader)
                        5 -> totalSpecie = ProtoAdapter.INT64.decode(reader)
                        6 -> totalSilverBeans = ProtoAdapter.INT64.decode(reader)
                        7 -> giftExtraSpecie = ProtoAdapter.INT64.decode(reader)
                        8 -> liveTicketSpecie = ProtoAdapter.INT64.decode(reader)
                        // Nested messages are likewise replaced, not merged, when their tag
                        // repeats.
                        9 -> gameInfo = SpecieCurrencyAmount.ADAPTER.decode(reader)
                        10 -> extraGiftSpecieInfo = SpecieProgress.ADAPTER.decode(reader)
                        11 -> liveUserData = AudienceStats.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Arguments are positional and must follow the constructor's parameter order;
                // several share the type Long, so a swap would still compile and misassign values.
                return SpecieSettleRecord(duration, timeSpecie, giftSpecie, gameSpecie, totalSpecie,
                        totalSilverBeans, giftExtraSpecie, liveTicketSpecie, gameInfo, extraGiftSpecieInfo,
                        liveUserData, unknownFields)
            }

            // Keeps all eight scalars, passes each present nested message through its own
            // adapter's redact, leaves absent ones null, and discards unknownFields.
            public override fun redact(`value`: SpecieSettleRecord): SpecieSettleRecord = value.copy(
                        gameInfo = value.gameInfo?.let(SpecieCurrencyAmount.ADAPTER::redact),
                        extraGiftSpecieInfo = value.extraGiftSpecieInfo?.let(SpecieProgress.ADAPTER::redact),
                        liveUserData = value.liveUserData?.let(AudienceStats.ADAPTER::redact),
                        unknownFields = ByteString.EMPTY
                        )
        }

        // Message instances are Java-serializable; this fixes the serial version at 0.
        private const val serialVersionUID: Long = 0L
    }
}
