/*
 * Defines the proto3 reply holding a repeated list of CurrencyAmount balances and two string
 * fields, together with its Wire ProtoAdapter. Encoding writes tag 1 once per balance, then tags 2
 * and 3 only when non-empty, then unknownFields. Decoding reverses this and keeps unrecognised
 * tags as unknownFields, so a round trip preserves them. BalanceFetcher decodes gateway replies
 * through ADAPTER.
 */
package app.balance

import adv.ListAppender
import app.camera.dispatch.ListJoiner
import app.currency2.CurrencyAmount
import app.logging.AppLogger
import app.util3.AppUtils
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
import okio.ByteString

/**
 * Wire message carrying the balances together with a detail and a contact URL.
 */
class BalanceResponse(
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "detailUrl",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val detail_url: String = AppUtils.unscramble(""),
    balances: List<CurrencyAmount> = emptyList(),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "contactUsUrl",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val contact_us_url: String = AppUtils.unscramble(""),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<BalanceResponse, Nothing>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.api.mcommon.BalanceInfo#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    /**
     * Field tag 1. The list passed to the constructor is stored through Wire's immutableCopyOf
     * rather than kept as given.
     */
    val balances: List<CurrencyAmount> = immutableCopyOf(AppUtils.unscramble("bcalnsae"), balances)

    /**
     * No builder exists and any call throws AssertionError, so use copy to derive a changed
     * message.
     */
    public override fun newBuilder(): Nothing
      = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * Equality needs unknownFields, balances and both strings to match. Two messages with the same
     * fields but different unknown bytes compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BalanceResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (balances != other.balances) return false
        if (detail_url != other.detail_url) return false
        if (contact_us_url != other.contact_us_url) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, with 0 meaning not yet computed, so a hash that really
        // is 0 is recomputed on every call. Example: unknownFields hash 1 and balances hash 2 give
        // 1*37+2 = 39 before the two string hashes are folded in.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + balances.hashCode()
            result = result * 37 + detail_url.hashCode()
            result = result * 37 + contact_us_url.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        if (balances.isNotEmpty()) ListAppender.appendItems(StringBuilder().append(AppUtils.unscramble("bcl=sanea")), balances, result)
        val detailPart = StringBuilder().append(AppUtils.unscramble("dl=_tlreiua"))
        val contactPart = AppLogger.flushSanitized(detail_url, detailPart, result).append(AppUtils.unscramble("cc_o_lt=saturnu"))
        return result.joinToString(prefix = AppUtils.unscramble("GlRtceea{pBnsa"), separator = ListJoiner.appendSeparated(contact_us_url, contactPart, result, ", "), postfix = AppUtils.unscramble("}"))
    }

    /**
     * Parameters here put balances first, unlike the constructor, which takes detail_url first.
     * The call below passes them back in constructor order.
     */
    fun copy(
        balances: List<CurrencyAmount> = this.balances,
        detail_url: String = this.detail_url,
        contact_us_url: String = this.contact_us_url,
        unknownFields: ByteString = this.unknownFields,
    ): BalanceResponse = BalanceResponse(detail_url, balances, contact_us_url, unknownFields)

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<BalanceResponse> = object :
                ProtoAdapter<BalanceResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            BalanceResponse::class, 
            AppUtils.unscramble("tge.aa.aepgspltceamlBsooea.ctRpwp/lin.loieyG"), 
            Syntax.PROTO_3, 
            null, 
            AppUtils.unscramble("aa.olr/pwtteoilp")
        ) {
            // The total must equal what encode writes: the unknown bytes, every tagged balance,
            // and each string only when non-empty. OMIT_IDENTITY leaves empty strings off the
            // wire.
            override fun encodedSize(`value`: BalanceResponse): Int {
                var size = value.unknownFields.size
                size += CurrencyAmount.ADAPTER.asRepeated().encodedSizeWithTag(1, value.balances)
                if (value.detail_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.detail_url)
                if (value.contact_us_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.contact_us_url)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: BalanceResponse) {
                CurrencyAmount.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.balances)
                if (value.detail_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.detail_url)
                if (value.contact_us_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.contact_us_url)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills from the end, so the fields are written in reverse. The
            // resulting bytes read in the same order as the forward encode: balances, tag 2, tag
            // 3, then the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, `value`: BalanceResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.contact_us_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.contact_us_url)
                if (value.detail_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.detail_url)
                CurrencyAmount.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.balances)
            }

            override fun decode(reader: ProtoReader): BalanceResponse {
                var balances = mutableListOf<CurrencyAmount>()
                var detailUrl = AppUtils.unscramble("")
                var contactUsUrl = AppUtils.unscramble("")
                // Each tag-1 occurrence appends one balance. For tags 2 and 3 a repeated
                // occurrence overwrites the earlier one, so the last wins. Any other tag is kept
                // as unknown bytes, which forEachTag returns.
                var unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> balances.add(CurrencyAmount.ADAPTER.decode(reader))
                        2 -> detailUrl = ProtoAdapter.STRING.decode(reader)
                        3 -> contactUsUrl = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BalanceResponse(
                    detail_url = detailUrl,
                    balances = balances,
                    contact_us_url = contactUsUrl,
                    unknownFields = unknownFields
                )
            }

            // Balances are redacted element by element through CurrencyAmount.ADAPTER and the
            // unknown bytes are dropped. detail_url and contact_us_url pass through unchanged.
            override fun redact(`value`: BalanceResponse): BalanceResponse = value.copy(
                balances = value.balances.redactElements(CurrencyAmount.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
