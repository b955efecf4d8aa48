/*
 * Models one batch entry: an optional ReqControl message under tag 1 and an opaque byte payload
 * under tag 2, with a Wire ProtoAdapter that sizes, writes, reads and redacts it. BatchReq's
 * adapter calls this ADAPTER once for each element of its reqs list, both when encoding and when
 * decoding, so a change here alters every batch entry on the wire. Both fields follow proto3
 * defaults: a null control and an empty body are skipped on write and restored as those defaults
 * on read.
 */
package com.normetra.lib.cproxy

import android.os.Parcelable
import com.normetra.lib.scommon.ReqControl
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import strings.StringDecoder

/**
 * For req_ctrl, "absent" is expressed as null rather than as a default instance, and only a
 * non-null value is written. jsonName supplies the camel-case keys that Wire uses when mapping
 * these fields to JSON.
 */
class BatchReqItem(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.scommon.ReqControl#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "reqCtrl",
    schemaIndex = 0,
  )
  val req_ctrl: ReqControl? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "reqBody",
    schemaIndex = 1,
  )
  val req_body: ByteString = ByteString.EMPTY,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<BatchReqItem, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
  )
  /**
   * No builder exists for this type, and calling this always throws AssertionError; copy is the
   * way to derive a changed item.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * unknownFields is part of equality, so two items with the same control and body but different
   * unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatchReqItem) return false
    if (unknownFields != other.unknownFields) return false
    if (req_ctrl != other.req_ctrl) return false
    if (req_body != other.req_body) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Kotlin's nullable hashCode returns 0 for a null req_ctrl, so an item without a control
      // still hashes without error.
      result = result * 37 + req_ctrl.hashCode()
      result = result * 37 + req_body.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (req_ctrl != null) result += StringDecoder.decode("rtq=lecr_") + req_ctrl
    // The control part is dropped from the text when it is null, but the body is always printed,
    // even when it is empty.
    result += StringDecoder.decode("roq=yebd_") + req_body
    return result.joinToString(prefix = StringDecoder.decode("BRecth{Iqmtea"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  fun copy(
    req_ctrl: ReqControl? = this.req_ctrl,
    req_body: ByteString = this.req_body,
    unknownFields: ByteString = this.unknownFields,
  ): BatchReqItem = BatchReqItem(req_ctrl, req_body, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<BatchReqItem> = object : ProtoAdapter<BatchReqItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatchReqItem::class, 
      StringDecoder.decode("tge.cycIpgspBeyloxReprh.cammqatie.oto/o"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("pbpmcytoioooucprfm.tno/pooxrra//")
    ) {
      override fun encodedSize(`value`: BatchReqItem): Int {
        var size = value.unknownFields.size
        if (value.req_ctrl != null) size += ReqControl.ADAPTER.encodedSizeWithTag(1, value.req_ctrl)
        // Example: a 3-byte body adds 5 bytes, made up of one key byte for tag 2, one length byte
        // and the 3 payload bytes. A 200-byte body needs a 2-byte length varint, so it adds 203.
        if (value.req_body != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.req_body)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: BatchReqItem) {
        if (value.req_ctrl != null) ReqControl.ADAPTER.encodeWithTag(writer, 1, value.req_ctrl)
        if (value.req_body != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.req_body)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer receives the fields back to front, body before control, so the finished
      // buffer puts tag 1 ahead of tag 2, as the forward encode does.
      override fun encode(writer: ReverseProtoWriter, `value`: BatchReqItem) {
        writer.writeBytes(value.unknownFields)
        if (value.req_body != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.req_body)
        if (value.req_ctrl != null) ReqControl.ADAPTER.encodeWithTag(writer, 1, value.req_ctrl)
      }

      // Redaction passes a present control through ReqControl's own redact and empties
      // unknownFields. req_body is kept unchanged.
      override fun redact(`value`: BatchReqItem): BatchReqItem = value.copy(
          req_ctrl = value.req_ctrl?.let(ReqControl.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )

      override fun decode(reader: ProtoReader): BatchReqItem {
        var req_ctrl: ReqControl? = null
        var req_body: ByteString = ByteString.EMPTY
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 or tag 2 appears more than once, each later record replaces the earlier
            // value rather than merging into it.
            1 -> req_ctrl = ReqControl.ADAPTER.decode(reader)
            2 -> req_body = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BatchReqItem(
              req_ctrl = req_ctrl,
              req_body = req_body,
              unknownFields = unknownFields
            )
      }
    }

    // The creator reuses ADAPTER, so a parcelled item carries exactly the protobuf bytes that
    // encode produces.
    @JvmField
    val CREATOR: Parcelable.Creator<BatchReqItem> = AndroidMessage.newCreator(ADAPTER)
  }
}
