/*
 * Holds one protobuf message carrying a user id, a currency type and a new amount, and uses Wire
 * to size, write, read and compare it. The companion ADAPTER does all binary work. Sizing and both
 * encoders skip any field still at its default, 0 or CURRENCY_TYPE_NONE, so a default message
 * writes only its unknown bytes. decode starts from those same defaults and keeps unrecognised
 * data, so a decode then re-encode keeps it.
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
 * Currency change notification.
 */
class CurrencyChange(
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
        tag = 10
    ) val uid: Long = 0,
    @field:WireField(
        adapter = "com.normetra.lib.pbrevenue.CurrencyType#ADAPTER",
        jsonName = "currencyType",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
        tag = 20
    ) val currency_type: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE,
    @field:WireField(
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "newAmount",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
        tag = 30
    ) val new_amount: Long = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CurrencyChange, Nothing>(ADAPTER, unknownFields) {

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CurrencyChange> = object : ProtoAdapter<CurrencyChange>(
            FieldEncoding.LENGTH_DELIMITED,
            CurrencyChange::class,
            AppUtils.unscramble("tge.peNynapgsbuian.p/eBCeieteoo.corayvhclmefoganl"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("pbpv/fotaeopoiuyr/nt/tonoefr.ueir")
        ) {
            // Must match what encode writes byte for byte. Example: uid = 1 with the other fields
            // at default costs 1 key byte for tag 10 plus 1 value byte, so 2 plus
            // unknownFields.size. new_amount = 5 then adds 2 key bytes, because tag 30 shifted
            // left by 3 is 240, plus 1 value byte.
            override fun encodedSize(value: CurrencyChange): Int {
                var size = value.unknownFields.size
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.uid)
                if (value.currency_type != CurrencyType.CURRENCY_TYPE_NONE) size += CurrencyType.ADAPTER.encodedSizeWithTag(20, value.currency_type)
                if (value.new_amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(30, value.new_amount)
                return size
            }

            // Fields go out in ascending tag order, then the raw unknown bytes.
            override fun encode(writer: ProtoWriter, value: CurrencyChange) {
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.uid)
                if (value.currency_type != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(
                    writer, 20, value.currency_type
                )
                if (value.new_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 30, value.new_amount)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the calls run in the opposite
            // order to the forward encode to produce the same bytes. Both must change together.
            override fun encode(writer: ReverseProtoWriter, value: CurrencyChange) {
                writer.writeBytes(value.unknownFields)
                if (value.new_amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 30, value.new_amount)
                if (value.currency_type != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(
                    writer, 20, value.currency_type
                )
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.uid)
            }

            // The locals start at the defaults the encoders skip, so an absent tag decodes to the
            // value that was left out. A repeated scalar tag overwrites, so the last value read
            // wins.
            override fun decode(reader: ProtoReader): CurrencyChange {
                var uid = 0L
                var currencyType = CurrencyType.CURRENCY_TYPE_NONE
                var newAmount = 0L
                // The token must be passed to endMessageAndGetUnknownFields so the unknown data
                // collected belongs to this message only.
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        10 -> uid = ProtoAdapter.INT64.decode(reader)
                        // An enum number unknown to CurrencyType throws here. Catching it stores
                        // the number as an unknown varint under tag 20, so currencyType stays at
                        // its default but a re-encode still writes the original number.
                        20 -> try {
                            currencyType = CurrencyType.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        30 -> newAmount = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CurrencyChange(uid, currencyType, newAmount, reader.endMessageAndGetUnknownFields(token))
            }

            // Redaction only drops unknown bytes; no field here is marked as redacted.
            override fun redact(value: CurrencyChange): CurrencyChange = value.withUnknownFields(ByteString.EMPTY)
        }
    }

    fun withUnknownFields(unknownFields: ByteString): CurrencyChange {
        return CurrencyChange(uid, currency_type, new_amount, unknownFields)
    }

    /**
     * Unknown bytes count too, so two messages with equal fields differ if only one carries
     * unrecognised data.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is CurrencyChange) {
            return false
        }
        if (unknownFields != other.unknownFields) {
            return false
        }

        if (uid != other.uid) {
            return false
        }
        // Identity comparison is enough because each enum constant is a single instance.
        if (currency_type !== other.currency_type) {
            return false
        }
        if (new_amount != other.new_amount) {
            return false
        }
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, and that caching holds because every
     * field is read-only. A computed hash of exactly 0 looks uncached, so it is recomputed on each
     * call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + currency_type.hashCode()
            result = result * 37 + new_amount.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Builders are not supported; this always throws.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    override fun toString(): String {
        val res = ArrayList<String>()
        res.add(AppUtils.unscramble("uid=")+uid)
        res.add(AppUtils.unscramble("cnyr_ute=erypc")+currency_type)
        res.add(AppUtils.unscramble("nm=owtneau_")+new_amount)

        return res.joinToString(", ",AppUtils.unscramble("NynaoaC{lnfhBeecgiat"),AppUtils.unscramble("}"))
    }

}
