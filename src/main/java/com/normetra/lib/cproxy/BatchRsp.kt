/*
 * Wraps a list of BatchRspItem results under tag 1 as a proto3 message, with a Wire ProtoAdapter
 * for size, encode, decode and redact, and a Parcelable CREATOR built on that adapter. The message
 * has no scalar fields, so every known byte on the wire comes from the repeated item encoding,
 * which is handed element by element to BatchRspItem.ADAPTER. Any other tag read is kept in
 * unknownFields and written back unchanged. With an empty list and no unknown bytes, the message
 * encodes to zero bytes.
 */
package com.normetra.lib.cproxy

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString
import strings.StringDecoder

class BatchRsp(
  rsps: List<BatchRspItem> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<BatchRsp, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.cproxy.BatchRspItem#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The argument is copied into an immutable list, keeping its order, so the caller's list can
   * change afterwards without affecting this message.
   */
  val rsps: List<BatchRspItem> = immutableCopyOf(StringDecoder.decode("rsps"), rsps)

  @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
  )
  /**
   * No builder is provided, and calling this always throws AssertionError; use copy to get a
   * changed response.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * The unrecognised bytes count toward equality, so the same items decoded from streams with
   * different extra tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatchRsp) return false
    if (unknownFields != other.unknownFields) return false
    if (rsps != other.rsps) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The cached result is built only once, because rsps and unknownFields never change after
      // construction.
      result = result * 37 + rsps.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // When rsps is empty, nothing is added, and the output is just the prefix and postfix joined.
    if (rsps.isNotEmpty()) result += StringDecoder.decode("rss=p") + rsps
    return result.joinToString(prefix = StringDecoder.decode("BRt{pahsc"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  fun copy(rsps: List<BatchRspItem> = this.rsps, unknownFields: ByteString = this.unknownFields):
      BatchRsp = BatchRsp(rsps, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<BatchRsp> = object : ProtoAdapter<BatchRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatchRsp::class, 
      StringDecoder.decode("tge.cycyoi/.R.ppaparhgmssBltooecxpo"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("pbpmcytoioooucprfm.tno/pooxrra//")
    ) {
      override fun encodedSize(`value`: BatchRsp): Int {
        // Each item costs one key byte, plus a length varint, plus its own size. Two items of 4
        // bytes each therefore give 2 × (1 + 1 + 4) = 12 bytes, and an empty list gives 0.
        var size = value.unknownFields.size + BatchRspItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.rsps)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: BatchRsp) {
        BatchRspItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.rsps)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes are written first into the reverse buffer, so they end up after the items,
      // matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: BatchRsp) {
        writer.writeBytes(value.unknownFields)
        BatchRspItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.rsps)
      }

      // Redaction keeps every item but passes each one through BatchRspItem's redact, and it
      // empties unknownFields.
      override fun redact(`value`: BatchRsp): BatchRsp = value.copy(
          rsps = value.rsps.redactElements(BatchRspItem.ADAPTER),
          unknownFields = ByteString.EMPTY
        )

      override fun decode(reader: ProtoReader): BatchRsp {
        val rsps = mutableListOf<BatchRspItem>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 record appends one item, so unknown tags between records do not change
            // the item order.
            1 -> rsps.add(BatchRspItem.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return BatchRsp(
              rsps = rsps,
              unknownFields = unknownFields
            )
      }
    }

    // The creator relies on ADAPTER, so a parcelled response holds the same bytes that encode
    // writes.
    @JvmField
    val CREATOR: Parcelable.Creator<BatchRsp> = AndroidMessage.newCreator(ADAPTER)
  }
}
