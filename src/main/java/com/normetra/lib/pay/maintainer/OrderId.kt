/*
 * Wraps one string under tag 1 as an immutable proto3 message, with a Wire ProtoAdapter for
 * sizing, encoding, decoding and redaction, and a Parcelable CREATOR built on that adapter.
 * Encoding leaves the field out when it equals an empty string literal and always appends
 * unknownFields. Fields this code does not recognise therefore survive a decode followed by a
 * re-encode. Its layout and behaviour match Checksum's field for field.
 */
package com.normetra.lib.pay.maintainer

import android.os.Parcelable
import app.util3.AppUtils
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class OrderId(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    declaredName = "value",
    schemaIndex = 0,
  )
  val value_: String = AppUtils.unscramble(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<OrderId, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws because no builder exists; callers derive changed values through copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OrderId) return false
    // unknownFields takes part in equality, so two values with the same value_ but different
    // preserved extra bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (value_ != other.value_) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + value_.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "value_=" + sanitize(value_)
    return result.joinToString(prefix = AppUtils.unscramble("OIedr{rd"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
  }

  fun copy(value_: String = this.value_, unknownFields: ByteString = this.unknownFields): OrderId =
    OrderId(value_, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OrderId> = object : ProtoAdapter<OrderId>(
      FieldEncoding.LENGTH_DELIMITED, 
      OrderId::class, 
      AppUtils.unscramble("tge.pyepgsbOdocproo.eirls.apyIa/dm"),
      Syntax.PROTO_3,
      null,
      AppUtils.unscramble("ma.oirnpttreoina")
    ) {
      override fun encodedSize(`value`: OrderId): Int {
        var size = value.unknownFields.size
        // The string needs a length prefix: a 200-character ASCII value takes one key byte, two
        // varint length bytes and 200 data bytes, 203 in all.
        if (`value`.value_ != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, `value`.value_)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: OrderId) {
        if (`value`.value_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, `value`.value_)
        writer.writeBytes(`value`.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: OrderId) {
        writer.writeBytes(`value`.unknownFields)
        if (`value`.value_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, `value`.value_)
      }

      override fun decode(reader: ProtoReader): OrderId {
        var value_: String = AppUtils.unscramble("")
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> value_ = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // When tag 1 is absent from the input, value_ keeps the default assigned before the loop.
        return OrderId(
          value_ = value_,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is dropped; value_ is kept because its WireField is not marked
      // redacted.
      override fun redact(`value`: OrderId): OrderId = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<OrderId> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
