/*
 * Defines a proto3 message that holds an ordered list of BatchReqItem entries under tag 1 and a
 * 64-bit timeout under tag 2, along with the Wire ProtoAdapter that sizes, writes, reads and
 * redacts it. Callers build instances through the constructor or copy. The adapter's encodedSize
 * and both encode overloads must skip the same fields, or the declared size will not match the
 * bytes written. decode rebuilds the same shape and keeps unrecognised tags in unknownFields, so
 * they survive a round trip. CREATOR passes this adapter to Android's Parcel support, so
 * parcelling reuses the protobuf bytes.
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

/**
 * timeout is marked OMIT_IDENTITY, so 0 is never written, and a message that lacks tag 2 decodes
 * back to 0. unknownFields carries the raw bytes of any tags this schema does not declare.
 */
class BatchReq(
  reqs: List<BatchReqItem> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val timeout: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<BatchReq, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.cproxy.BatchReqItem#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * The constructor argument is copied into an immutable list, so later changes to the caller's
   * list do not reach this message. Element order is kept, and it becomes the order of the tag 1
   * records on the wire.
   */
  val reqs: List<BatchReqItem> = immutableCopyOf(StringDecoder.decode("reqs"), reqs)

  @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
  )
  /**
   * No builder exists for this type, and calling this always throws AssertionError, so modified
   * values come from copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatchReq) return false
    if (unknownFields != other.unknownFields) return false
    if (reqs != other.reqs) return false
    if (timeout != other.timeout) return false
    return true
  }

  /**
   * The hash is cached in the base-class field, where 0 means not yet computed. Every field is
   * immutable, so a stored value never goes stale.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + reqs.hashCode()
      result = result * 37 + timeout.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty reqs list is left out of the text, while timeout is always shown, even when it is
    // 0.
    if (reqs.isNotEmpty()) result += StringDecoder.decode("res=q") + reqs
    result += StringDecoder.decode("tuemo=it") + timeout
    return result.joinToString(prefix = StringDecoder.decode("BRt{qahec"), separator = ", ", postfix = StringDecoder.decode("}"))
  }

  fun copy(
    reqs: List<BatchReqItem> = this.reqs,
    timeout: Long = this.timeout,
    unknownFields: ByteString = this.unknownFields,
  ): BatchReq = BatchReq(reqs, timeout, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<BatchReq> = object : ProtoAdapter<BatchReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatchReq::class, 
      StringDecoder.decode("tge.cycyoi/.R.ppaparhgmesBltooecxqo"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("pbpmcytoioooucprfm.tno/pooxrra//")
    ) {
      override fun encodedSize(`value`: BatchReq): Int {
        var size = value.unknownFields.size + BatchReqItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.reqs)
        // Example: a timeout of 5 adds 2 bytes, one for the tag 2 varint key and one for the
        // value. A negative timeout is written as a 10-byte varint, so it adds 11.
        if (value.timeout != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.timeout)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: BatchReq) {
        BatchReqItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.reqs)
        if (value.timeout != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.timeout)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the end, so fields are written here in the
      // opposite order. The result is the same byte layout that the forward encode produces.
      override fun encode(writer: ReverseProtoWriter, `value`: BatchReq) {
        writer.writeBytes(value.unknownFields)
        if (value.timeout != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.timeout)
        BatchReqItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.reqs)
      }

      // Redaction empties unknownFields and redacts each item through BatchReqItem.ADAPTER.
      // timeout is copied over unchanged.
      override fun redact(`value`: BatchReq): BatchReq = value.copy(
          reqs = value.reqs.redactElements(BatchReqItem.ADAPTER),
          unknownFields = ByteString.EMPTY
        )

      override fun decode(reader: ProtoReader): BatchReq {
        var timeout: Long = 0L
        val reqs = mutableListOf<BatchReqItem>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 record appends one item, so repeated records build the list in wire
            // order. A repeated tag 2 overwrites the earlier value, so the last one wins.
            1 -> reqs.add(BatchReqItem.ADAPTER.decode(reader))
            2 -> timeout = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BatchReq(
              reqs = reqs,
              timeout = timeout,
              unknownFields = unknownFields
            )
      }
    }

    // Parcels built through this creator read and write the message with ADAPTER, so the parcel
    // format follows any schema change made here.
    @JvmField
    val CREATOR: Parcelable.Creator<BatchReq> = AndroidMessage.newCreator(ADAPTER)
  }
}
