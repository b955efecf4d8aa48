/*
 * Defines a proto3 message holding a source and a target currency type, plus the Wire adapter that
 * sizes, writes, reads and redacts it. Both fields default to CURRENCY_TYPE_NONE and are left off
 * the wire while they hold it. Decoding keeps unrecognized tags and enum numbers as unknown
 * fields, and encoding writes them back after the known fields, so they survive a round trip.
 * Instances are immutable, and changes go through copy because newBuilder always throws.
 */
package app.currency

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import mcommon.CurrencyType
import okio.ByteString

/**
 * Source uses tag 1 and target uses tag 2, and OMIT_IDENTITY means the adapter skips a field while
 * it holds the enum default.
 */
class CurrencyPair(
    @field:WireField(
        adapter = "com.normetra.lib.api.mcommon.CurrencyType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        tag = 1,
        jsonName = "sourceCurrencyType",
        schemaIndex = 0,
    )
    public val source_currency_type: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE,
    @field:WireField(
        adapter = "com.normetra.lib.api.mcommon.CurrencyType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        tag = 2,
        jsonName = "targetCurrencyType",
        schemaIndex = 1,
    )
    public val target_currency_type: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CurrencyPair, Nothing>(ADAPTER, unknownFields) {
    /**
     * This type has no builder, so every call to newBuilder throws an AssertionError; use copy to
     * get a changed pair.
     */
    public override fun newBuilder(): Nothing =
            throw AssertionError(AppUtils.decodeString("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CurrencyPair) return false
        // Unknown fields count toward equality, so two pairs with the same currencies but
        // different preserved bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (source_currency_type != other.source_currency_type) return false
        return target_currency_type == other.target_currency_type
    }

    public override fun hashCode(): Int {
        // The hash is cached in the base Message, and zero means not yet computed, so a pair whose
        // hash is zero is recomputed on every call. For example, if unknownFields hashes to 1,
        // source to 2 and target to 3, the result is (1*37+2)*37+3 = 1446.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + source_currency_type.hashCode()
            result = result * 37 + target_currency_type.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.decodeString("ser_=_npccoreerytuuyc") + source_currency_type
        result += AppUtils.decodeString("ttr_=_npecareegytruyc") + target_currency_type
        return result.joinToString(
            prefix = AppUtils.decodeString("Gcei{hoexnegqCERgtnfa"),
            separator = AppUtils.decodeString(", "),
            postfix = AppUtils.decodeString("}")
        )
    }

    public fun copy(
        source_currency_type: CurrencyType = this.source_currency_type,
        target_currency_type: CurrencyType = this.target_currency_type,
        unknownFields: ByteString = this.unknownFields
    ): CurrencyPair = CurrencyPair(source_currency_type, target_currency_type, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<CurrencyPair> = object : ProtoAdapter<CurrencyPair>(
            FieldEncoding.LENGTH_DELIMITED, 
            CurrencyPair::class, 
            AppUtils.decodeString("tge.axgtaoRelciaenfygoe.hi.i.GeqpcxgahgopCsEoc/pemenn"), 
            Syntax.PROTO_3, 
            null, 
            AppUtils.decodeString("axgo/ntcperaiph.oe")
        ) {
            public override fun encodedSize(`value`: CurrencyPair): Int {
                // This size must match what both encode overloads write: the unknown bytes plus
                // each field that is not CURRENCY_TYPE_NONE, measured with its tag.
                var size = value.unknownFields.size
                if (value.source_currency_type != CurrencyType.CURRENCY_TYPE_NONE) size +=
                        CurrencyType.ADAPTER.encodedSizeWithTag(1, value.source_currency_type)
                if (value.target_currency_type != CurrencyType.CURRENCY_TYPE_NONE) size +=
                        CurrencyType.ADAPTER.encodedSizeWithTag(2, value.target_currency_type)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: CurrencyPair): Unit {
                if (value.source_currency_type != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(writer, 1, value.source_currency_type)
                if (value.target_currency_type != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(writer, 2, value.target_currency_type)
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, `value`: CurrencyPair): Unit {
                // The reverse writer fills its buffer from the end, so the steps run in the
                // opposite order to the forward encode. Both produce the same bytes: tag 1, then
                // tag 2, then the unknown fields.
                writer.writeBytes(value.unknownFields)
                if (value.target_currency_type != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(writer, 2, value.target_currency_type)
                if (value.source_currency_type != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(writer, 1, value.source_currency_type)
            }

            public override fun decode(reader: ProtoReader): CurrencyPair {
                var sourceCurrencyType: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE
                var targetCurrencyType: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE
                // forEachTag returns the unknown fields gathered while reading. A field that is
                // missing from the input keeps CURRENCY_TYPE_NONE.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> try {
                            sourceCurrencyType = CurrencyType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An enum number that this build does not know is stored as a VARINT
                            // unknown field under its own tag, so the decode does not fail. The
                            // field itself stays CURRENCY_TYPE_NONE.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
                        }
                        2 -> try {
                            targetCurrencyType = CurrencyType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CurrencyPair(
                    source_currency_type = sourceCurrencyType,
                    target_currency_type = targetCurrencyType,
                    unknownFields = unknownFields
                )
            }

            // Redaction drops only the preserved unknown bytes and keeps both currency types.
            public override fun redact(`value`: CurrencyPair): CurrencyPair = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
