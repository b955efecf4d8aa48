/*
 * Holds one currency exchange balance as an immutable protobuf message: a source and a target
 * currency type, several quantities, a list of conversion entries and two string fields. The
 * companion ADAPTER is the only route to and from bytes, and it is proto3-style, so a field equal
 * to its identity value (NONE, 0, empty string) is not written. When decoding, any field that is
 * absent keeps that identity value. Unrecognised tags and enum values are kept in unknownFields,
 * so a decode followed by an encode does not drop them. equals, hashCode and copy all cover the
 * same nine fields plus unknownFields.
 */
package app.currency

import mcommon.CurrencyType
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
import com.squareup.wire.internal.sanitize
import okio.ByteString
import text.StringDecoder

/**
 * The primary constructor takes every field, so both decode and copy go through it and through the
 * init block below.
 */
class ExchangeBalance(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.api.mcommon.CurrencyType#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "sourceCurrencyType"
    )
    val source_currency_type: CurrencyType,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "currentSourceQuantity"
    )
    val current_source_quantity: Long,
    @field:WireField(
        tag = 3,
        adapter = "com.normetra.lib.api.mcommon.CurrencyType#ADAPTER",
        schemaIndex = 2,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "targetCurrencyType"
    )
    val target_currency_type: CurrencyType,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 3,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "availableTargetQuantity"
    )
    val available_target_quantity: Long,
    exchange_gears: List<CurrencyConversion>,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 5,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "freezeQuantity"
    )
    val freeze_quantity: Long,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 6,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "availableSourceQuantity"
    )
    val available_source_quantity: Long,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 7,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "balanceExpirationDate"
    )
    val balance_expiration_date: String,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 8,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "exchangeRedeemAmountRate"
    )
    val exchange_redeem_amount_rate: String,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ExchangeBalance, Nothing>(ADAPTER, unknownFields) {
    // Tag 5 is the only repeated field. It is declared in the body instead of the constructor so
    // that init can store its own copy of the list instead of the caller's.
    @field:WireField(
        tag = 5,
        adapter = "com.normetra.lib.api.exchange.ExchangeGear#ADAPTER",
        schemaIndex = 4,
        label = WireField.Label.REPEATED,
        jsonName = "exchangeGears"
    )
    val exchange_gears: List<CurrencyConversion>

    // Builds an instance with every field at its identity value. Encoding it therefore produces
    // only whatever unknownFields carries, which here is nothing.
    constructor() : this(source_currency_type = CurrencyType.CURRENCY_TYPE_NONE, current_source_quantity = 0, target_currency_type = CurrencyType.CURRENCY_TYPE_NONE, available_target_quantity = 0, exchange_gears = emptyList(), freeze_quantity = 0, available_source_quantity = 0, balance_expiration_date = StringDecoder.decode(""), exchange_redeem_amount_rate = StringDecoder.decode(""), unknownFields = ByteString.EMPTY)

    init {
        // immutableCopyOf stores an unmodifiable copy. Later changes to the passed-in list, such
        // as the mutable list that decode builds, cannot reach this message.
        this.exchange_gears = immutableCopyOf(StringDecoder.decode("enec_xgasrheag"), exchange_gears)
    }

    // No builder exists for this message, so this call always throws. Use the constructor or copy
    // to make changed values.
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ExchangeBalance) return false
        // unknownFields takes part in equality. Two balances whose known fields match but which
        // carry different unknown bytes are not equal.
        return unknownFields == other.unknownFields &&
                source_currency_type == other.source_currency_type &&
                current_source_quantity == other.current_source_quantity &&
                target_currency_type == other.target_currency_type &&
                available_target_quantity == other.available_target_quantity &&
                exchange_gears == other.exchange_gears &&
                freeze_quantity == other.freeze_quantity &&
                available_source_quantity == other.available_source_quantity &&
                balance_expiration_date == other.balance_expiration_date &&
                exchange_redeem_amount_rate == other.exchange_redeem_amount_rate
    }

    override fun hashCode(): Int {
        // Message keeps the cached hash in super.hashCode, where 0 means not yet computed. A hash
        // that happens to come out as 0 is therefore recomputed on every call. The cache is safe
        // only because every field is immutable.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash. For example, an
            // unknownFields hash of 1 and a source hash of 2 give 1*37+2 = 39 before the next
            // field is added.
            result = result * 37 + source_currency_type.hashCode()
            result = result * 37 + current_source_quantity.hashCode()
            result = result * 37 + target_currency_type.hashCode()
            result = result * 37 + available_target_quantity.hashCode()
            result = result * 37 + exchange_gears.hashCode()
            result = result * 37 + freeze_quantity.hashCode()
            result = result * 37 + available_source_quantity.hashCode()
            result = result * 37 + balance_expiration_date.hashCode()
            result = result * 37 + exchange_redeem_amount_rate.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("ser_=_npccoreerytuuyc") + source_currency_type
        result += StringDecoder.decode("cnuqirs_tecttuuernroa=_y") + current_source_quantity
        result += StringDecoder.decode("ttr_=_npecareegytruyc") + target_currency_type
        result += StringDecoder.decode("aattn=bruyleil_vatgitaa_qe") + available_target_quantity
        // Only the repeated field is skipped when empty. Every scalar field is printed even at its
        // identity value.
        if (exchange_gears.isNotEmpty()) result += StringDecoder.decode("enexesg=gah_rca") + exchange_gears
        result += StringDecoder.decode("fen=_ietzyauteqr") + freeze_quantity
        result += StringDecoder.decode("aasen=buuylcil_votritaa_qe") + available_source_quantity
        // The two free-text fields go through sanitize before being joined. This keeps the output
        // as a single readable entry when the values contain separator characters.
        result += StringDecoder.decode("bcpialettnrdeoaaa_ixn=_e") + sanitize(balance_expiration_date)
        result += StringDecoder.decode("ene_nthra_x_magmedtereaceu=o") + sanitize(exchange_redeem_amount_rate)
        return result.joinToString(prefix = StringDecoder.decode("Gcei{hosxnegpCERgtnfa"), separator = ", ", postfix = StringDecoder.decode("}"))
    }

    // Returns a new instance, and because of the init block the list it receives is copied again.
    // With no arguments it returns a message equal to this one.
    fun copy(
        source_currency_type: CurrencyType = this.source_currency_type,
        current_source_quantity: Long = this.current_source_quantity,
        target_currency_type: CurrencyType = this.target_currency_type,
        available_target_quantity: Long = this.available_target_quantity,
        exchange_gears: List<CurrencyConversion> = this.exchange_gears,
        freeze_quantity: Long = this.freeze_quantity,
        available_source_quantity: Long = this.available_source_quantity,
        balance_expiration_date: String = this.balance_expiration_date,
        exchange_redeem_amount_rate: String = this.exchange_redeem_amount_rate,
        unknownFields: ByteString = this.unknownFields
    ): ExchangeBalance = ExchangeBalance(
        source_currency_type = source_currency_type,
        current_source_quantity = current_source_quantity,
        target_currency_type = target_currency_type,
        available_target_quantity = available_target_quantity,
        exchange_gears = exchange_gears,
        freeze_quantity = freeze_quantity,
        available_source_quantity = available_source_quantity,
        balance_expiration_date = balance_expiration_date,
        exchange_redeem_amount_rate = exchange_redeem_amount_rate,
        unknownFields = unknownFields
    )

    companion object {
        // LENGTH_DELIMITED is the wire encoding used when this message is nested inside another
        // one. PROTO_3 matches the identity-omission checks in the methods below.
        @JvmField
        val ADAPTER: ProtoAdapter<ExchangeBalance> = object : ProtoAdapter<ExchangeBalance>(
            FieldEncoding.LENGTH_DELIMITED, 
            ExchangeBalance::class, 
            StringDecoder.decode("tge.axgtaoRelciaenfygoe.hi.i.GeppcxgahgopCsEoc/psmenn"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("axgo/ntcperaiph.oe")
        ) {
            // Must count exactly the bytes that encode writes, using the same omission tests, so
            // that a length prefix written ahead of the body is correct. The size starts from the
            // raw unknownFields bytes, which are appended unchanged.
            override fun encodedSize(value: ExchangeBalance): Int {
                var size = value.unknownFields.size
                if (value.source_currency_type != CurrencyType.CURRENCY_TYPE_NONE) size += CurrencyType.ADAPTER.encodedSizeWithTag(1, value.source_currency_type)
                if (value.current_source_quantity != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.current_source_quantity)
                if (value.target_currency_type != CurrencyType.CURRENCY_TYPE_NONE) size += CurrencyType.ADAPTER.encodedSizeWithTag(3, value.target_currency_type)
                if (value.available_target_quantity != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.available_target_quantity)
                // The repeated field is added without a guard. An empty list adds 0 bytes, and
                // each element adds its own tag, length and body.
                size += CurrencyConversion.ADAPTER.asRepeated().encodedSizeWithTag(5, value.exchange_gears)
                if (value.freeze_quantity != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.freeze_quantity)
                if (value.available_source_quantity != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.available_source_quantity)
                if (value.balance_expiration_date != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.balance_expiration_date)
                if (value.exchange_redeem_amount_rate != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.exchange_redeem_amount_rate)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ExchangeBalance) {
                // Writes known fields in ascending tag order and appends the preserved unknown
                // bytes last. A field equal to NONE, 0 or an empty string produces no bytes at
                // all.
                if (value.source_currency_type != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(writer, 1, value.source_currency_type)
                if (value.current_source_quantity != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.current_source_quantity)
                if (value.target_currency_type != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(writer, 3, value.target_currency_type)
                if (value.available_target_quantity != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.available_target_quantity)
                CurrencyConversion.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.exchange_gears)
                if (value.freeze_quantity != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.freeze_quantity)
                if (value.available_source_quantity != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.available_source_quantity)
                if (value.balance_expiration_date != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.balance_expiration_date)
                if (value.exchange_redeem_amount_rate != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.exchange_redeem_amount_rate)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: ExchangeBalance) {
                // A ReverseProtoWriter fills its buffer from the end. Writing unknownFields first
                // and the tags from 9 down to 1 therefore gives the same byte order as the forward
                // encode.
                writer.writeBytes(value.unknownFields)
                if (value.exchange_redeem_amount_rate != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.exchange_redeem_amount_rate)
                if (value.balance_expiration_date != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.balance_expiration_date)
                if (value.available_source_quantity != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.available_source_quantity)
                if (value.freeze_quantity != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.freeze_quantity)
                CurrencyConversion.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.exchange_gears)
                if (value.available_target_quantity != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.available_target_quantity)
                if (value.target_currency_type != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(writer, 3, value.target_currency_type)
                if (value.current_source_quantity != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.current_source_quantity)
                if (value.source_currency_type != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(writer, 1, value.source_currency_type)
            }

            override fun decode(reader: ProtoReader): ExchangeBalance {
                // Each local starts at the identity value, so a tag missing from the input leaves
                // its field at the default, as proto3 expects.
                var source_currency_type: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE
                var current_source_quantity: Long = 0L
                var target_currency_type: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE
                var available_target_quantity: Long = 0L
                val exchange_gears = mutableListOf<CurrencyConversion>()
                var freeze_quantity: Long = 0L
                var available_source_quantity: Long = 0L
                var balance_expiration_date: String = StringDecoder.decode("")
                var exchange_redeem_amount_rate: String = StringDecoder.decode("")
                // forEachTag calls the block once per tag found and returns the bytes collected
                // through addUnknownField and readUnknownField, which become the new message's
                // unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> try {
                            // If a value has no CurrencyType constant, the field stays NONE. The
                            // raw number is kept as an unknown varint under the same tag, so
                            // re-encoding writes it back.
                            source_currency_type = CurrencyType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // When a scalar tag appears more than once, each decode overwrites the
                        // last, so the final occurrence wins.
                        2 -> current_source_quantity = ProtoAdapter.INT64.decode(reader)
                        3 -> try {
                            target_currency_type = CurrencyType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> available_target_quantity = ProtoAdapter.INT64.decode(reader)
                        // Each occurrence of tag 5 appends one element, so repeated entries build
                        // the list in the order they arrive.
                        5 -> exchange_gears.add(CurrencyConversion.ADAPTER.decode(reader))
                        6 -> freeze_quantity = ProtoAdapter.INT64.decode(reader)
                        7 -> available_source_quantity = ProtoAdapter.INT64.decode(reader)
                        8 -> balance_expiration_date = ProtoAdapter.STRING.decode(reader)
                        9 -> exchange_redeem_amount_rate = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ExchangeBalance(
                    source_currency_type = source_currency_type,
                    current_source_quantity = current_source_quantity,
                    target_currency_type = target_currency_type,
                    available_target_quantity = available_target_quantity,
                    exchange_gears = exchange_gears,
                    freeze_quantity = freeze_quantity,
                    available_source_quantity = available_source_quantity,
                    balance_expiration_date = balance_expiration_date,
                    exchange_redeem_amount_rate = exchange_redeem_amount_rate,
                    unknownFields = unknownFields
                )
            }

            // Removes all unknown bytes and redacts each list element with its own adapter. The
            // scalar and string fields are returned unchanged, because none of them is marked as
            // redacted here.
            override fun redact(value: ExchangeBalance): ExchangeBalance = value.copy(
                exchange_gears = value.exchange_gears.redactElements(CurrencyConversion.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        // Message instances are Serializable, and this fixes the serialized form's version
        // identifier at 0.
        private const val serialVersionUID: Long = 0L
    }
}
