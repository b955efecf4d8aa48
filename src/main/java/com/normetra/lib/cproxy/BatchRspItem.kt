/*
 * Defines an immutable proto3 message that pairs an optional RspNotifyControl with a raw byte
 * payload. A Wire ProtoAdapter sizes, writes, reads and redacts it, and a Parcelable creator is
 * built from that adapter. Encoding skips each field that holds its default, null or empty bytes,
 * and then writes any unknown fields kept from decoding. So a decode followed by an encode keeps
 * tags this class does not recognise. Equality and hash cover both fields and the unknown fields,
 * and the hash is cached in the base class once computed.
 */
package com.normetra.lib.cproxy

import android.os.Parcelable
import com.normetra.lib.scommon.RspNotifyControl
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import app.util3.AppUtils

/**
 * Both fields use OMIT_IDENTITY, so a null result or an empty rsp_body is the same as the field
 * being absent on the wire; decoding an empty message gives exactly these defaults.
 */
class BatchRspItem(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.scommon.RspNotifyControl#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val result: RspNotifyControl? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "rspBody",
    schemaIndex = 1
  )
  public val rsp_body: ByteString = ByteString.EMPTY,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BatchRspItem, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builds a new instance and leaves the receiver unchanged, which is what lets redact return a
   * modified value without touching its input.
   */
  public fun copy(result: RspNotifyControl? = this.result, rsp_body: ByteString = this.rsp_body,
      unknownFields: ByteString = this.unknownFields): BatchRspItem = BatchRspItem(result, rsp_body,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BatchRspItem) return false
    if (unknownFields != other.unknownFields) return false
    if (result != other.result) return false
    if (rsp_body != other.rsp_body) return false
    return true
  }

  /**
   * A cached value of zero means not yet computed, so a message whose hash really sums to 0 is
   * recomputed on each call; a null result adds 0 because Kotlin's nullable hashCode returns 0 for
   * null.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // this.result is required here because the local var named result shadows the property.
      result = result * 37 + this.result.hashCode()
      result = result * 37 + rsp_body.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists result only when it is non-null, but always lists rsp_body, even when it is empty.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (this.result != null) result += AppUtils.unscramble("rtl=sue") + this.result
    result += AppUtils.unscramble("rop=ysbd_") + rsp_body
    return result.joinToString(AppUtils.unscramble(", "),
        AppUtils.unscramble("BRecth{Ipmtsa"), AppUtils.unscramble("}"))
  }

  /**
   * The Nothing builder type means this message has no builder, so this call always throws.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BatchRspItem> = object : ProtoAdapter<BatchRspItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      BatchRspItem::class, 
      AppUtils.unscramble("tge.cycIpgspBsyloxReprh.cammpatie.oto/o"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("pbpmcytoioooucprfm.tno/pooxrra//")
    ) {
      // Must count exactly the bytes encode writes, because an enclosing message writes this size
      // as the length prefix before the body.
      override fun encodedSize(`value`: BatchRspItem): Int {
        var size = value.unknownFields.size
        if (value.result != null) size += RspNotifyControl.ADAPTER.encodedSizeWithTag(1, value.result)
        if (value.rsp_body != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(2,
            value.rsp_body)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: BatchRspItem) {
        if (value.result != null) RspNotifyControl.ADAPTER.encodeWithTag(writer, 1, value.result)
        if (value.rsp_body != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2,
            value.rsp_body)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields go in reverse (unknown fields,
      // then tag 2, then tag 1) to produce the same byte order as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: BatchRspItem) {
        writer.writeBytes(value.unknownFields)
        if (value.rsp_body != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2,
            value.rsp_body)
        if (value.result != null) RspNotifyControl.ADAPTER.encodeWithTag(writer, 1, value.result)
      }

      override fun decode(reader: ProtoReader): BatchRspItem {
        var result: RspNotifyControl? = null
        var rsp_body: ByteString = ByteString.EMPTY
        // A tag seen twice overwrites the earlier value, so for tag 1 the last control message
        // replaces any earlier one rather than merging with it; unrecognised tags are collected
        // and returned as unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> result = RspNotifyControl.ADAPTER.decode(reader)
            2 -> rsp_body = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BatchRspItem(
          result = result,
          rsp_body = rsp_body,
          unknownFields = unknownFields
        )
      }

      // Passes the nested control message through its own adapter's redact and drops unknown
      // fields; rsp_body is kept unchanged.
      override fun redact(`value`: BatchRspItem): BatchRspItem = value.copy(
        result = value.result?.let(RspNotifyControl.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    /**
     * Built from ADAPTER, so it must stay declared after ADAPTER in this companion or ADAPTER
     * would not yet be set when the creator is made.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<BatchRspItem> = AndroidMessage.Companion.newCreator(ADAPTER)
  }
}
