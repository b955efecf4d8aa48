/*
 * Holds a proto3 message with an int64 amount and a packed list of int64 values, plus any
 * unrecognized bytes, and converts it to and from the wire form through the companion ADAPTER.
 * Instances come from the constructor or copy, since newBuilder always throws. Encode and decode
 * share tag 1 for the amount and tag 4 for the list. The amount is skipped when it is 0, so a zero
 * amount and an absent one decode the same way.
 */
package app.muser

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import okio.ByteString

/**
 * Parameters put the list before the amount, so positional calls, including the one in copy, must
 * keep that order even though the tags run 1 then 4.
 */
class AnchorAmountInfo(
    not_allow_anchor: List<Long> = emptyList(),
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "availableAmount",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val available_amount: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AnchorAmountInfo, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "notAllowAnchor",
        label = WireField.Label.PACKED,
        schemaIndex = 1,
    )
    /**
     * The list is routed through Wire's immutableCopyOf instead of being stored as passed;
     * toString prints it only when it is non-empty.
     */
    val not_allow_anchor: List<Long> = immutableCopyOf(AppUtils.decode("nlarlc_nao_whtoo"), not_allow_anchor)

    override fun newBuilder(): Nothing = throw
        AssertionError(AppUtils.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AnchorAmountInfo) return false
        // Unknown bytes count toward equality, so two messages with the same amount and list but
        // different unrecognized fields are not equal.
        if (unknownFields != other.unknownFields) return false
        return available_amount == other.available_amount && not_allow_anchor ==
                other.not_allow_anchor
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, with 0 meaning not yet computed; a hash that really
        // comes out as 0 is just recomputed on each call. Each field folds in as result * 37 +
        // hash, wrapping on Int overflow.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + available_amount.hashCode()
            result = result * 37 + not_allow_anchor.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.decode("aaatlmve=_inualob") + available_amount
        if (not_allow_anchor.isNotEmpty()) result += AppUtils.decode("nlaranow=__ohtocl") + not_allow_anchor
        return result.joinToString(prefix = AppUtils.decode("SIafiHn{yo"), separator = AppUtils.decode(", "), postfix = AppUtils.decode("}"))
    }

    fun copy(not_allow_anchor: List<Long> = this.not_allow_anchor, available_amount: Long =
        this.available_amount, unknownFields: ByteString = this.unknownFields) = AnchorAmountInfo(not_allow_anchor, available_amount, unknownFields)

    companion object {
        @JvmField

        val ADAPTER: ProtoAdapter<AnchorAmountInfo> = object : ProtoAdapter<AnchorAmountInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            AnchorAmountInfo::class,

            AppUtils.decode("tge.auSIpgspeHylomyepia.cromia.ifs.no/o"),
            Syntax.PROTO_3,
            null,
            AppUtils.decode("asri.ppuot/roe")
        ) {
            override fun encodedSize(value: AnchorAmountInfo): Int {
                var size = value.unknownFields.size
                if (value.available_amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.available_amount)
                // Unlike the amount, the list is added with no emptiness check here; packed
                // encoding writes one tag and length followed by each element's varint.
                size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(4, value.not_allow_anchor)
                return size
            }

            override fun encode(writer: ProtoWriter, value: AnchorAmountInfo) {
                if (value.available_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.available_amount)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 4, value.not_allow_anchor)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so fields are written in the
            // opposite order to the forward encode to produce the same byte layout.
            override fun encode(writer: ReverseProtoWriter, value: AnchorAmountInfo) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 4, value.not_allow_anchor)
                if (value.available_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.available_amount)
            }

            override fun decode(reader: ProtoReader): AnchorAmountInfo {
                var availableAmount = 0L
                var notAllowAnchor: MutableList<Long>? = null
                // forEachTag returns every unrecognized field it read as bytes; if tag 1 repeats,
                // each occurrence overwrites the last, so the final amount on the wire wins.
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                    1 -> availableAmount = ProtoAdapter.INT64.decode(reader)
                    4 -> {
                        // The list is created on the first tag 4 and sized from the bytes left in
                        // the field: 10 remaining bytes allow at most 10 varints, giving capacity
                        // 10. The cap stops the toInt conversion from overflowing.
                        if (notAllowAnchor == null) {
                            // every packed INT64 takes at least one byte
                            val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                                .coerceAtMost(Int.MAX_VALUE.toLong())
                                .toInt()
                            notAllowAnchor = ArrayList(initialCapacity)
                        }
                        // One decoded value is appended for each tag 4 the reader reports.
                        notAllowAnchor!!.add(ProtoAdapter.INT64.decode(reader))
                    }
                    else -> reader.readUnknownField(tag)
                } }
                return AnchorAmountInfo(
                    available_amount = availableAmount,
                    not_allow_anchor = notAllowAnchor.orEmpty(),

                    unknownFields = unknownFields
                )
            }

            // Redaction only drops the unknown bytes; the amount and the list are kept.
            override fun redact(value: AnchorAmountInfo): AnchorAmountInfo = value.copy(
                unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
