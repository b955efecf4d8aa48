/*
 * Defines an immutable proto3 message that pairs a source currency type and quantity with a target
 * currency type and quantity, and its Wire adapter that converts it to and from bytes. Callers
 * build instances directly, since the message has no builder, and read or write them through the
 * companion ADAPTER. Fields left at their identity value, CURRENCY_TYPE_NONE or 0, are never
 * written, and decoding restores them to those defaults. Unrecognised tags and unknown enum
 * numbers are kept in unknownFields, so they survive a decode and re-encode round trip.
 */
package app.currency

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
import okio.ByteString

class CurrencyConversion(
        @field:WireField(
            tag = 1,
            adapter = "com.normetra.lib.api.mcommon.CurrencyType#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "sourceCurrencyType",
            schemaIndex = 0
        ) val source_currency_type: CurrencyType,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "sourceQuantity",
            schemaIndex = 1
        ) val source_quantity: Long,
        @field:WireField(
            tag = 3,
            adapter = "com.normetra.lib.api.mcommon.CurrencyType#ADAPTER",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "targetCurrencyType",
            schemaIndex = 2
        ) val target_currency_type: CurrencyType,
        @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.OMIT_IDENTITY,
            jsonName = "targetQuantity",
            schemaIndex = 3
        ) val target_quantity: Long,
        unknownFields: ByteString
    ) : Message<CurrencyConversion, Nothing>(ADAPTER, unknownFields) {
    /**
     * Produces the proto3 default message, with both currency types set to CURRENCY_TYPE_NONE,
     * both quantities 0 and no unknown fields; it encodes to zero bytes.
     */
    constructor() : this(CurrencyType.CURRENCY_TYPE_NONE, 0L, CurrencyType.CURRENCY_TYPE_NONE, 0L, ByteString.EMPTY) {
    }

    /** Returns a copy of this message carrying the given unknown fields. */
    fun copy(unknownFields: ByteString): CurrencyConversion =
            CurrencyConversion(source_currency_type, source_quantity, target_currency_type, target_quantity, unknownFields)

    /**
     * There is no builder for this message, so calling this always throws.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * Two messages are equal only when their unknown fields and all four declared fields match, so
     * decoded messages that differ only in unrecognised data are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CurrencyConversion) return false
        if (unknownFields != other.unknownFields) return false
        if (source_currency_type != other.source_currency_type) return false
        if (source_quantity != other.source_quantity) return false
        if (target_currency_type != other.target_currency_type) return false
        return target_quantity == other.target_quantity
    }

    /**
     * Caches the hash in the inherited hashCode field and treats 0 as not yet computed; a message
     * whose hash works out to exactly 0 is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + source_currency_type.hashCode()
            result = result * 37 + source_quantity.hashCode()
            result = result * 37 + target_currency_type.hashCode()
            result = result * 37 + target_quantity.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Lists all four fields, including those still at their defaults.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.unscramble("ser_=_npccoreerytuuyc") + source_currency_type
        result += AppUtils.unscramble("sen=_irtcyautuqo") + source_quantity
        result += AppUtils.unscramble("ttr_=_npecareegytruyc") + target_currency_type
        result += AppUtils.unscramble("ttn=_igteyautrqa") + target_quantity
        return result.joinToString(prefix = AppUtils.unscramble("Enahea{Gercgx"), separator = ", ", postfix = AppUtils.unscramble("}"))
    }

    companion object {
        /**
         * Exposed as a static field for Java callers; it is used by the Message superclass and by
         * any code that encodes or decodes this type.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<CurrencyConversion> = object : ProtoAdapter<CurrencyConversion>(
                FieldEncoding.LENGTH_DELIMITED,
                CurrencyConversion::class,
                AppUtils.unscramble("tge.axgceyoi/c.nrgc.egepiEelpxpon.eGmaasahaoh"),
                Syntax.PROTO_3,
                null,
                AppUtils.unscramble("axgo/ntcperaiph.oe")
        ) {
            // Must skip exactly the same default fields as encode, or the reported size will not
            // match the bytes written. Example: with only source_quantity = 5 and no unknown
            // fields, the size is 1 tag byte plus 1 varint byte, which gives 2.
            override fun encodedSize(value: CurrencyConversion): Int {
                var size = value.unknownFields.size
                if (value.source_currency_type != CurrencyType.CURRENCY_TYPE_NONE) size += CurrencyType.ADAPTER.encodedSizeWithTag(1, value.source_currency_type)
                if (value.source_quantity != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.source_quantity)
                if (value.target_currency_type != CurrencyType.CURRENCY_TYPE_NONE) size += CurrencyType.ADAPTER.encodedSizeWithTag(3, value.target_currency_type)
                if (value.target_quantity != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.target_quantity)
                return size
            }

            // Writes tags in ascending order, then appends any retained unknown bytes.
            override fun encode(writer: ProtoWriter, value: CurrencyConversion) {
                if (value.source_currency_type != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(writer, 1, value.source_currency_type)
                if (value.source_quantity != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.source_quantity)
                if (value.target_currency_type != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(writer, 3, value.target_currency_type)
                if (value.target_quantity != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.target_quantity)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends each write, so fields go in descending order, with
            // unknown fields first, to come out in the same byte order as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: CurrencyConversion) {
                writer.writeBytes(value.unknownFields)
                if (value.target_quantity != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.target_quantity)
                if (value.target_currency_type != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(writer, 3, value.target_currency_type)
                if (value.source_quantity != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.source_quantity)
                if (value.source_currency_type != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(writer, 1, value.source_currency_type)
            }

            // Starts each field at its proto3 default so that absent tags decode to identity
            // values. A repeated tag overwrites the earlier value.
            override fun decode(reader: ProtoReader): CurrencyConversion {
                var sourceCurrencyType: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE
                var sourceQuantity = 0L
                var targetCurrencyType: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE
                var targetQuantity = 0L
                val token = reader.beginMessage()
                while (true) {
                    // A tag of -1 from nextTag marks the end of this message's bytes.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // An enum number that CurrencyType does not know is kept as a varint
                        // unknown field instead of failing, and the field itself stays
                        // CURRENCY_TYPE_NONE.
                        1 -> try {
                            sourceCurrencyType = CurrencyType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> sourceQuantity = ProtoAdapter.INT64.decode(reader)
                        3 -> try {
                            targetCurrencyType = CurrencyType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> targetQuantity = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Ending the message with the token returns the unknown fields that were collected
                // while reading, including the unrecognised enum values.
                return CurrencyConversion(sourceCurrencyType, sourceQuantity, targetCurrencyType, targetQuantity, reader.endMessageAndGetUnknownFields(token))
            }

            // Redaction only drops unknown fields; the currency types and quantities pass through
            // unchanged.
            override fun redact(value: CurrencyConversion): CurrencyConversion = value.copy(unknownFields = ByteString.EMPTY)
        }

        /**
         * Sets the serialization version identifier for the generated class to 0.
         */
        private const val serialVersionUID: Long = 0L
    }
}
