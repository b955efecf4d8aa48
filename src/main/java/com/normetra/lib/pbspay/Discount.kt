/*
 * Holds an immutable proto3 message with a discount type enum and a 64-bit amount, plus the
 * ProtoAdapter that sizes, encodes, decodes and redacts it, and a Parcelable creator built on that
 * adapter. Values equal to their defaults (DISCOUNT_TYPE_NONE and 0) are left off the wire and
 * restored by decode. Unrecognised tags are kept in unknownFields for re-encoding.
 */
package com.normetra.lib.pbspay

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import enums.DiscountType
import okio.ByteString
import app.util3.AppUtils

class Discount(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.pbspay.DiscountType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val type: DiscountType = DiscountType.DISCOUNT_TYPE_NONE,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val amount: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Discount, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Discount) return false
    // Unknown fields take part in equality. A message holding an unrecognised enum number
    // therefore differs from one without it, even when both report DISCOUNT_TYPE_NONE.
    return unknownFields == other.unknownFields
        && type == other.type
        && amount == other.amount
  }

  /**
   * Cached in the inherited hashCode field; a computed value of 0 looks the same as not yet
   * computed, so it is recomputed.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + amount.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are always printed, even at their defaults.
    result += "type=$type"
    result += "amount=$amount"
    return result.joinToString(prefix = AppUtils.unscramble("Dus{tionc"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
  }

  fun copy(
    type: DiscountType = this.type,
    amount: Long = this.amount,
    unknownFields: ByteString = this.unknownFields,
  ): Discount = Discount(type, amount, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<Discount> = object : ProtoAdapter<Discount>(
      FieldEncoding.LENGTH_DELIMITED, 
      Discount::class, 
      AppUtils.unscramble("tge.pycyoi/.u.pbipasogmnsDlsooecatp"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("pbpymro/aotupnrimt/o/ooafcpo.")
    ) {
      override fun encodedSize(`value`: Discount): Int {
        var size = value.unknownFields.size
        if (value.type != DiscountType.DISCOUNT_TYPE_NONE) size += DiscountType.ADAPTER.encodedSizeWithTag(1, value.type)
        // Example: an amount of 150 adds 1 key byte (tag 2, varint, gives 16) plus a 2-byte
        // varint, 3 bytes in total. Any negative amount takes a 10-byte varint as INT64, 11 bytes
        // with the key.
        if (value.amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.amount)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Discount) {
        if (value.type != DiscountType.DISCOUNT_TYPE_NONE) DiscountType.ADAPTER.encodeWithTag(writer, 1, value.type)
        if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.amount)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: Discount) {
        // The reverse writer fills from the end, so writing unknownFields first and the tags in
        // descending order yields the same layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.amount)
        if (value.type != DiscountType.DISCOUNT_TYPE_NONE) DiscountType.ADAPTER.encodeWithTag(writer, 1, value.type)
      }

      override fun decode(reader: ProtoReader): Discount {
        var type: DiscountType = DiscountType.DISCOUNT_TYPE_NONE
        var amount: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              type = DiscountType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number with no matching constant is kept as an unknown varint field under
              // tag 1, while type keeps its previous value, so re-encoding still emits the
              // original number.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> amount = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Discount(
          type = type,
          amount = amount,
          unknownFields = unknownFields,
        )
      }

      // Only the retained unknown bytes are cleared; type and amount are kept.
      override fun redact(`value`: Discount): Discount = value.copy(
        unknownFields = ByteString.EMPTY,
      )
    }

    @JvmField
    val CREATOR = AndroidMessage.newCreator(ADAPTER)
  }
}
