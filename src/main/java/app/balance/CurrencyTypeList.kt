/*
 * Defines the proto3 request holding a repeated list of CurrencyType enum values, together with
 * its Wire ProtoAdapter. BalanceFetcher encodes it as the request body. Values are written under
 * tag 1 and followed by unknownFields. Enum numbers this build cannot map are kept as unknown
 * varints, so they survive re-encoding.
 */
package app.balance

import adv.ListAppender
import mcommon.CurrencyType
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
import okio.ByteString

/**
 * Wire message carrying a list of currency types.
 */
class CurrencyTypeList(
    currency_types: List<CurrencyType> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CurrencyTypeList, Nothing>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.api.mcommon.CurrencyType#ADAPTER",
        jsonName = "currencyTypes",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    /**
     * Field tag 1, stored through Wire's immutableCopyOf. The order and any duplicates of the
     * passed list are not changed.
     */
    val currency_types: List<CurrencyType> = immutableCopyOf(AppUtils.unscramble("cnyr_uteserypc"), currency_types)

    /**
     * There is no builder and calling this throws AssertionError, so derive changed values with
     * copy.
     */
    public override fun newBuilder(): Nothing
      = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CurrencyTypeList) return false
        // Unknown bytes take part in equality. Two lists with equal currency_types but different
        // unmapped enum numbers compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (currency_types != other.currency_types) return false
        return true
    }

    override fun hashCode(): Int {
        // The result is cached in super.hashCode, with 0 as the unset marker. Example:
        // unknownFields hash 5 and list hash 3 give 5*37+3 = 188, which is stored and returned on
        // later calls.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + currency_types.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (currency_types.isNotEmpty()) ListAppender.appendItems(StringBuilder().append(AppUtils.unscramble("cnyuysc=ter_erp")), currency_types, result)
        return result.joinToString(prefix = AppUtils.unscramble("GlRtceea{qBnea"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
    }

    fun copy(
        currency_types: List<CurrencyType> = this.currency_types,
        unknownFields: ByteString = this.unknownFields,
    ): CurrencyTypeList = CurrencyTypeList(currency_types, unknownFields)

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<CurrencyTypeList> = object :
                ProtoAdapter<CurrencyTypeList>(
            FieldEncoding.LENGTH_DELIMITED, 
            CurrencyTypeList::class, 
            AppUtils.unscramble("tge.aa.aepgspltceamlBeooea.ctRpwq/lin.loieyG"), 
            Syntax.PROTO_3, 
            null, 
            AppUtils.unscramble("aa.olr/pwtteoilp")
        ) {
            // This is the sum of the unknown bytes and the tagged repeated enum field, and it must
            // match what encode writes.
            override fun encodedSize(`value`: CurrencyTypeList): Int {
                var size = value.unknownFields.size
                size += CurrencyType.ADAPTER.asRepeated().encodedSizeWithTag(1, value.currency_types)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: CurrencyTypeList) {
                CurrencyType.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.currency_types)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: CurrencyTypeList) {
                // Unknown bytes are written first so that, read forward, the output matches the
                // forward encode, with tag 1 before them.
                writer.writeBytes(value.unknownFields)
                CurrencyType.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.currency_types)
            }

            override fun decode(reader: ProtoReader): CurrencyTypeList {
                var currencyTypes = mutableListOf<CurrencyType>()
                var unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // tryDecode appends the decoded values to currencyTypes. A number with no
                        // CurrencyType constant throws EnumConstantNotFoundException, and that
                        // number is stored as an unknown varint under tag 1 instead of failing the
                        // decode. Example: an unmapped 99 is absent from currency_types but is
                        // written back under tag 1 on re-encoding.
                        1 -> try {
                            CurrencyType.ADAPTER.tryDecode(reader, currencyTypes)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CurrencyTypeList(
                    currency_types = currencyTypes,
                    unknownFields = unknownFields
                )
            }

            // Only unknownFields are cleared, and the currency list is returned unchanged.
            override fun redact(`value`: CurrencyTypeList): CurrencyTypeList = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
