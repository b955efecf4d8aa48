/*
 * Holds a currency type and an amount as a proto3 message, and turns it into protobuf bytes and
 * back through the Wire ADAPTER in its companion. Encoding writes a field only when it differs
 * from its default (CURRENCY_TYPE_NONE or 0L), then adds any bytes kept from unrecognised tags.
 * Decoding starts from those same defaults, so a field that was left out reads back as its
 * default. equals, hashCode and copy all take both fields and unknownFields into account, so two
 * values that differ only in unknown tags are not equal.
 */
package app.game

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
import strings.StringDecoder

class CurrencyAmount(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.api.mcommon.CurrencyType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "currencyType",
    schemaIndex = 0,
  )
  val currencyType: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val amount: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CurrencyAmount, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Kotlin callers make modified values with copy instead; this builder hook is hidden from Kotlin
   * and throws if it is ever called.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CurrencyAmount) return false
    if (unknownFields != other.unknownFields) return false
    if (currencyType != other.currencyType) return false
    if (amount != other.amount) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means "not computed yet"; a hash that really comes
    // out as 0 is therefore worked out again on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + currencyType.hashCode()
      result = result * 37 + amount.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("cnyr_ute=erypc") + currencyType
    result += StringDecoder.decode("atn=oum") + amount
    return result.joinToString(prefix = StringDecoder.decode("NyPohdfongitCosaGuttm{eemnA"), separator = ", ",
        postfix = StringDecoder.decode("}"))
  }

  fun copy(
    currencyType: CurrencyType = this.currencyType,
    amount: Long = this.amount,
    unknownFields: ByteString = this.unknownFields
  ): CurrencyAmount = CurrencyAmount(currencyType, amount, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CurrencyAmount> = object : ProtoAdapter<CurrencyAmount>(
      FieldEncoding.LENGTH_DELIMITED,
      CurrencyAmount::class,
      StringDecoder.decode("tge.aaoGouayoi/misoneameyAh.s.fmelietopmgctdgnoCNpg.tpP"),
      Syntax.PROTO_3,
      null,
      StringDecoder.decode("aari.ppgot/eom")
    ) {
      override fun encodedSize(value: CurrencyAmount): Int {
        var size = value.unknownFields.size
        // The size must match exactly what encode writes, so it uses the same default-skipping
        // checks; for example, amount 0L adds no bytes at all.
        if (value.currencyType != CurrencyType.CURRENCY_TYPE_NONE) size += CurrencyType.ADAPTER.encodedSizeWithTag(1, value.currencyType)
        if (value.amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.amount)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CurrencyAmount) {
        if (value.currencyType != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(writer, 1, value.currencyType)
        if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.amount)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields go in last-to-first, with
      // unknown fields first, to give the same byte order as the forward encode above.
      override fun encode(writer: ReverseProtoWriter, value: CurrencyAmount) {
        writer.writeBytes(value.unknownFields)
        if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.amount)
        if (value.currencyType != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(writer, 1, value.currencyType)
      }

      override fun decode(reader: ProtoReader): CurrencyAmount {
        var currencyType: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE
        var amount = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A number with no matching CurrencyType constant is not lost. It is stored back as a
            // varint unknown field under tag 1, so re-encoding keeps it, while currencyType keeps
            // whatever value it already held.
            1 -> try {
              currencyType = CurrencyType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If tag 2 appears more than once, each read overwrites the last, so the final
            // occurrence wins.
            2 -> amount = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CurrencyAmount(
          currencyType = currencyType,
          amount = amount,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops the unknown fields; currencyType and amount are carried over
      // unchanged.
      override fun redact(value: CurrencyAmount): CurrencyAmount = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
