/*
 * Holds a proto3 price made of a CurrencyType and an integer amount, and converts it to and from
 * protobuf bytes through the companion ADAPTER. A field equal to CURRENCY_TYPE_NONE or 0 is never
 * written and is restored as that default on decode. Unknown tags and currency numbers
 * CurrencyType lacks are kept in unknownFields and written back on encode. Instances are
 * immutable, and changes go through copy.
 */
package app.gift4

import app.util3.AppUtils
import mcommon.CurrencyType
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
 * The tags 1 and 2 declared here must match the numbers ADAPTER writes and reads by hand.
 */
class GiftPrice(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.pbrevenue.CurrencyType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "currencyType",
        schemaIndex = 0,
    )
    val currencyType: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val price: Int = 0,
    unknownFields: ByteString =
        ByteString.EMPTY,
) : Message<GiftPrice, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws because no builder is provided; use copy to get a changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * Equality covers currencyType, price and the retained unknown bytes.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GiftPrice) return false
        if (unknownFields != other.unknownFields) return false
        if (currencyType != other.currencyType) return false
        if (price != other.price) return false
        return true
    }

    /**
     * The hash is cached in the base class, and 0 marks a hash that has not been computed; the
     * formula is (unknownFields * 37 + currencyType) * 37 + price.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + currencyType.hashCode()
            result = result * 37 + price.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Prints both fields inside braces, whatever their values are.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.unscramble("cnyr_ute=erypc") + currencyType
        result += AppUtils.unscramble("p=rcei") + price
        return result.joinToString(", ", AppUtils.unscramble("GricPti{fe"), AppUtils.unscramble("}"))
    }

    /**
     * Each argument defaults to the current value, so copy(price = 50) keeps the currency and the
     * unknown bytes.
     */
    fun copy(
        currencyType: CurrencyType = this.currencyType,
        price: Int = this.price,
        unknownFields: ByteString = this.unknownFields,
    ): GiftPrice =
        GiftPrice(
            currencyType,
            price,
            unknownFields,
            )

    companion object {
        // Uses LENGTH_DELIMITED for embedding as a nested message, with the unscrambled strings as
        // the type URL and source file.
        @JvmField
        val ADAPTER: ProtoAdapter<GiftPrice> =
            object : ProtoAdapter<GiftPrice>(
                FieldEncoding.LENGTH_DELIMITED,
                GiftPrice::class,
                AppUtils.unscramble("tge.peGrpgsbutylovfepri.ceemPa.icneio/o"),
                Syntax.PROTO_3,
                null,
                AppUtils.unscramble("pbpv/.ou/utr/efoigtrpfiaoenroet"),
            ) {
                // Must match encode byte for byte. For example, price = 100 alone takes 1 key byte
                // plus 1 varint byte, and a negative price takes 1 plus 10.
                override fun encodedSize(`value`: GiftPrice): Int {
                    var `size` = value.unknownFields.size
                    if (value.currencyType != CurrencyType.CURRENCY_TYPE_NONE)
                        `size` += CurrencyType.ADAPTER.encodedSizeWithTag(1, value.currencyType)
                    if (value.price != 0)
                        `size` += ProtoAdapter.INT32.encodedSizeWithTag(2, value.price)
                    return size
                }

                // Writes tag 1, then tag 2, then the unknown bytes.
                override fun encode(writer: ProtoWriter, `value`: GiftPrice) {
                    if (value.currencyType != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(writer, 1, value.currencyType)
                    if (value.price != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.price)
                    writer.writeBytes(value.unknownFields)
                }

                // Runs in reverse order because ReverseProtoWriter prepends, which yields the same
                // bytes as the forward encode.
                override fun encode(writer: ReverseProtoWriter, `value`: GiftPrice) {
                    writer.writeBytes(value.unknownFields)
                    if (value.price != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.price)
                    if (value.currencyType != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(writer, 1, value.currencyType)
                }

                // Missing tags keep their defaults, and a repeated tag overwrites the earlier
                // value.
                override fun decode(reader: ProtoReader): GiftPrice {
                    var currencyType: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE
                    var price: Int = 0
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            // An unrecognized currency number leaves currencyType at NONE and is
                            // kept as a VARINT unknown field under tag 1, so it survives
                            // re-encoding.
                            1 -> try {
                                currencyType = CurrencyType.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            2 -> price = ProtoAdapter.INT32.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return GiftPrice(
                        currencyType = currencyType,
                        price = price,
                        unknownFields = unknownFields,
                    )
                }

                // Only the unknown bytes are removed; currency and price stay as they are.
                override fun redact(`value`: GiftPrice): GiftPrice = value.copy(unknownFields = ByteString.EMPTY)
        }
        private const val serialVersionUID: Long = 0L
    }
}
