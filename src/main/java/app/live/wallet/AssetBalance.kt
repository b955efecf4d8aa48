/*
 * Holds one wallet balance as an immutable proto3 message, together with the Wire adapter that
 * turns it into bytes and back. ADAPTER's decode collects tags into locals and then calls the
 * constructor. encodedSize and both encode overloads skip zero amounts and a false flag, so those
 * values are absent on the wire and decode back to the constructor defaults. Tags the adapter does
 * not recognise are kept in unknownFields, which encode writes out again and which equals and
 * hashCode also compare.
 */
package app.live.wallet

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString
import text.StringDecoder

/**
 * Constructor parameters are not in tag order: allowUseFreeCard (tag 5) comes after unknownFields,
 * so positional calls such as copy must keep exactly this sequence.
 */
class AssetBalance(
    @WireField( // 可用数量
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "availableAmount",
        schemaIndex = 0,
    )
    val availableAmount: Long = 0L,
    @WireField( // 已消耗数量
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "consumedAmount",
        schemaIndex = 1,
    )
    val consumedAmount: Long = 0L,
    @WireField( // 已过期数量
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "expiredAmount",
        schemaIndex = 2,
    )
    val expiredAmount: Long = 0L,
    notAllowAnchor: List<Long> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
    @WireField( // 是否允许使用免费卡
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "allowUseFreeCard",
        schemaIndex = 4,
    )
    val allowUseFreeCard: Boolean = false,
) : Message<AssetBalance, Nothing>(ADAPTER, unknownFields) {
    /**
     * Declared in the body rather than as a constructor property so that the incoming list can
     * pass through immutableCopyOf. That helper's first argument is a label produced by
     * StringDecoder. PACKED means the values share one length-delimited run under tag 4.
     */
    @field:WireField( // 不可用的主播列表
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.PACKED,
        jsonName = "notAllowAnchor",
        schemaIndex = 3,
    )
    val notAllowAnchor: List<Long> = immutableCopyOf(StringDecoder.decode("nlarlc_nao_whtoo"), notAllowAnchor)

    /**
     * Builders are not supported here: the builder type is Nothing and every call throws
     * AssertionError, so new values must come from the constructor or from copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * Keeps every declared field and replaces only the unknown-field bytes; redact relies on this.
     */
    fun copy(unknownFields: ByteString): AssetBalance = AssetBalance(
        availableAmount,
        consumedAmount,
        expiredAmount,
        notAllowAnchor,
        unknownFields,
        allowUseFreeCard
    )

    /**
     * Equality also needs matching unknown bytes, so a decoded message that carried an extra
     * unknown tag differs from one built directly with the same five values.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AssetBalance) return false
        if (unknownFields != other.unknownFields) return false
        if (availableAmount != other.availableAmount) return false
        if (consumedAmount != other.consumedAmount) return false
        if (expiredAmount != other.expiredAmount) return false
        if (notAllowAnchor != other.notAllowAnchor) return false
        return allowUseFreeCard == other.allowUseFreeCard
    }

    override fun hashCode(): Int {
        // Computed once and cached in the inherited hashCode field
        var result = super.hashCode
        // Zero means the hash has not been computed yet, so a message whose hash really comes out
        // as zero is recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and then adds. For example, availableAmount 5L adds
            // Long.hashCode 5, and the final Boolean adds 1231 for true or 1237 for false.
            result = result * 37 + availableAmount.hashCode()
            result = result * 37 + consumedAmount.hashCode()
            result = result * 37 + expiredAmount.hashCode()
            result = result * 37 + notAllowAnchor.hashCode()
            result = result * 37 + allowUseFreeCard.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        result += StringDecoder.decode("aaatlmve=_inualob") + availableAmount
        result += StringDecoder.decode("cmm=eusouta_nndo") + consumedAmount
        result += StringDecoder.decode("eeox_td=mrianpu") + expiredAmount
        // The list is the only field left out when it is empty; the scalars are always printed,
        // even at zero. Labels and wrapper text come from StringDecoder.
        if (notAllowAnchor.isNotEmpty()) result += StringDecoder.decode("nlaranow=__ohtocl") + notAllowAnchor
        result += StringDecoder.decode("a_fclse=eaw_uderro_l") + allowUseFreeCard
        return result.joinToString(
            separator = ", ",
            prefix = StringDecoder.decode("FafenC{Idoerr"),
            postfix = StringDecoder.decode("}")
        )
    }

    companion object {
        /**
         * Built with LENGTH_DELIMITED encoding, proto3 syntax and a null identity, with the type
         * URL and source path strings supplied by StringDecoder.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<AssetBalance> = object : ProtoAdapter<AssetBalance>(
            FieldEncoding.LENGTH_DELIMITED, 
            AssetBalance::class, 
            StringDecoder.decode("tge.airroopmheIea/uapiieysinl..pf.gdCooFc"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("aarari_coceplrp_/.efdolt")
        ) {
            // Must match both encode overloads byte for byte: it counts the same fields under the
            // same conditions, plus the raw unknown bytes.
            override fun encodedSize(value: AssetBalance): Int {
                var size = value.unknownFields.size
                if (value.availableAmount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.availableAmount)
                if (value.consumedAmount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.consumedAmount)
                if (value.expiredAmount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.expiredAmount)
                // Unlike the scalars, the list is passed with no emptiness check, so the packed
                // adapter decides what an empty list contributes.
                size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(4, value.notAllowAnchor)
                if (value.allowUseFreeCard != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.allowUseFreeCard)
                return size
            }

            // ReverseProtoWriter fills its buffer from the end, so fields go in last to first:
            // unknown bytes, then tags 5 down to 1. The result has the same byte order as the
            // forward overload.
            override fun encode(writer: ReverseProtoWriter, value: AssetBalance) {
                writer.writeBytes(value.unknownFields)
                if (value.allowUseFreeCard != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.allowUseFreeCard)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 4, value.notAllowAnchor)
                if (value.expiredAmount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.expiredAmount)
                if (value.consumedAmount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.consumedAmount)
                if (value.availableAmount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.availableAmount)
            }

            override fun encode(writer: ProtoWriter, value: AssetBalance) {
                if (value.availableAmount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.availableAmount)
                if (value.consumedAmount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.consumedAmount)
                if (value.expiredAmount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.expiredAmount)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 4, value.notAllowAnchor)
                if (value.allowUseFreeCard != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.allowUseFreeCard)
                writer.writeBytes(value.unknownFields)
            }

            // Scalars start at their proto3 defaults, so an absent tag decodes to 0 or false. If a
            // scalar tag appears twice, the later value overwrites the earlier one.
            override fun decode(reader: ProtoReader): AssetBalance {
                var availableAmount: Long = 0L
                var consumedAmount: Long = 0L
                var expiredAmount: Long = 0L
                var notAllowAnchor: MutableList<Long>? = null
                var allowUseFreeCard: Boolean = false
                // This token must be handed back to endMessageAndGetUnknownFields, which returns
                // the bytes skipped by readUnknownField.
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        1 -> availableAmount = ProtoAdapter.INT64.decode(reader)
                        2 -> consumedAmount = ProtoAdapter.INT64.decode(reader)
                        3 -> expiredAmount = ProtoAdapter.INT64.decode(reader)
                        4 -> {
                            // Every varint takes at least one byte, so the remaining field length
                            // is an upper bound on the element count. For example, 6 remaining
                            // bytes presize the list for 6 entries; the count is capped at
                            // Int.MAX_VALUE before toInt.
                            if(notAllowAnchor == null) notAllowAnchor = ArrayList(minOf(reader.nextFieldMinLengthInBytes() / 1, 2147483647L).toInt())
                            // Values are appended in wire order, so repeated tag 4 occurrences add
                            // to the list rather than replace it.
                            notAllowAnchor.add(ProtoAdapter.INT64.decode(reader))
                        }
                        
                        5 -> allowUseFreeCard = ProtoAdapter.BOOL.decode(reader)
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                // If tag 4 never appeared, the list is still null here and becomes an empty list.
                return AssetBalance(
                    availableAmount = availableAmount,
                    consumedAmount = consumedAmount,
                    expiredAmount = expiredAmount,
                    notAllowAnchor = notAllowAnchor ?: emptyList(),
                    allowUseFreeCard = allowUseFreeCard,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // No field is marked redacted, so redaction drops only the unknown bytes and keeps
            // every amount, the list and the flag.
            override fun redact(value: AssetBalance): AssetBalance = value.copy(ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
