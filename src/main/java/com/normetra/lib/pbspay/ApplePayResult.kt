/*
 * Defines an immutable proto3 message of three strings and two 64-bit integers, serialized by the
 * Wire library through the companion ADAPTER. The constructor hands ADAPTER to AndroidMessage, and
 * CREATOR uses it to parcel instances on Android. Encoding skips every field that still holds its
 * zero value, and decoding starts each field from the same default the constructor uses, so such
 * fields round-trip. Tags the adapter does not know are kept as unknownFields bytes, written after
 * the known fields, and counted in equals and hashCode.
 */
package com.normetra.lib.pbspay

import android.os.Parcelable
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
import strings.StringDecoder

/**
 * String properties default to StringDecoder.decode("") and numbers to 0L. unknownFields carries
 * the raw bytes of any undeclared tags, so a decoded message that is re-encoded keeps them.
 */
public class ApplePayResult(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val mid: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val uid: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "orderNo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val order_no: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "payOrderId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val pay_order_id: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "payAmount",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val pay_amount: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ApplePayResult, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError because the builder type is Nothing, so new values come only from
   * the constructor or copy.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApplePayResult) return false
    // unknownFields are compared first, so two instances with equal known fields but different
    // preserved bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (mid != other.mid) return false
    if (uid != other.uid) return false
    if (order_no != other.order_no) return false
    if (pay_order_id != other.pay_order_id) return false
    if (pay_amount != other.pay_amount) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is cached in the base class field, and 0 means not yet computed, so a hash that
    // really is 0 is recomputed on each call. Each step multiplies by 37 and adds the next field's
    // hash: a running value of 2 followed by a field hash of 5 gives 79.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + mid.hashCode()
      result = result * 37 + uid.hashCode()
      result = result * 37 + order_no.hashCode()
      result = result * 37 + pay_order_id.hashCode()
      result = result * 37 + pay_amount.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // String fields pass through Wire's sanitize before joining, while the Long fields are printed
    // as they are.
    result += """mid=${sanitize(mid)}"""
    result += """uid=$uid"""
    result += """order_no=${sanitize(order_no)}"""
    result += """pay_order_id=${sanitize(pay_order_id)}"""
    result += """pay_amount=$pay_amount"""
    return result.joinToString(prefix = StringDecoder.decode("APspyta{eelRlpu"),
        separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  /**
   * Keeps every known field and replaces only unknownFields. redact relies on this to drop them.
   */
  public fun copy(unknownFields: ByteString): ApplePayResult = ApplePayResult(mid, uid, order_no,
      pay_order_id, pay_amount, unknownFields)

  public companion object {
    // This adapter must exist before any instance, because the constructor passes it to
    // AndroidMessage. LENGTH_DELIMITED is the wire type used when this message is nested in
    // another.
    @JvmField
    public val ADAPTER: ProtoAdapter<ApplePayResult> = object : ProtoAdapter<ApplePayResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      ApplePayResult::class, 
      StringDecoder.decode("tge.pylRtopmaesea/AypisPys.ulp.blpgeaoopc"), 
      Syntax.PROTO_3, 
    null, 
    StringDecoder.decode("pbpy.ou/atfaro/rioptpyoap/")
    ) {
      // Each non-default field adds its key plus its payload. For example, mid "ab" costs 1 key
      // byte, 1 length byte and 2 data bytes, and uid 1 costs 1 key byte and 1 varint byte, for 6
      // bytes plus the unknownFields size. A negative INT64 always takes a 10-byte varint.
      public override fun encodedSize(value: ApplePayResult): Int {
        var size = value.unknownFields.size
        if (value.mid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.mid)
        if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.uid)
        if (value.order_no != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.order_no)
        if (value.pay_order_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.pay_order_id)
        if (value.pay_amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.pay_amount)
        return size
      }

      // Fields are written in ascending tag order with the unknown bytes last. These conditions
      // must stay in step with encodedSize, or any length prefix computed from it would not match
      // the bytes written.
      public override fun encode(writer: ProtoWriter, value: ApplePayResult): Unit {
        if (value.mid != "") STRING.encodeWithTag(writer, 1, value.mid)
        if (value.uid != 0L) INT64.encodeWithTag(writer, 2, value.uid)
        if (value.order_no != "") STRING.encodeWithTag(writer, 3, value.order_no)
        if (value.pay_order_id != "") STRING.encodeWithTag(writer, 4, value.pay_order_id)
        if (value.pay_amount != 0L) INT64.encodeWithTag(writer, 5, value.pay_amount)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in reverse to produce
      // the same bytes as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: ApplePayResult): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.pay_amount != 0L) INT64.encodeWithTag(writer, 5, value.pay_amount)
        if (value.pay_order_id != "") STRING.encodeWithTag(writer, 4, value.pay_order_id)
        if (value.order_no != "") STRING.encodeWithTag(writer, 3, value.order_no)
        if (value.uid != 0L) INT64.encodeWithTag(writer, 2, value.uid)
        if (value.mid != "") STRING.encodeWithTag(writer, 1, value.mid)
      }

      // A tag that is absent leaves its field at the default. A repeated tag overwrites the
      // earlier value. Any other tag is stored by readUnknownField into the bytes that forEachTag
      // returns.
      public override fun decode(reader: ProtoReader): ApplePayResult {
        var mid: String = StringDecoder.decode("")
        var uid: Long = 0L
        var order_no: String = StringDecoder.decode("")
        var pay_order_id: String = StringDecoder.decode("")
        var pay_amount: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> mid = ProtoAdapter.STRING.decode(reader)
            2 -> uid = ProtoAdapter.INT64.decode(reader)
            3 -> order_no = ProtoAdapter.STRING.decode(reader)
            4 -> pay_order_id = ProtoAdapter.STRING.decode(reader)
            5 -> pay_amount = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ApplePayResult(
          mid = mid,
          uid = uid,
          order_no = order_no,
          pay_order_id = pay_order_id,
          pay_amount = pay_amount,
          unknownFields = unknownFields
        )
      }

      // No field is marked as redacted, so all five values are kept and only unknownFields is
      // cleared.
      public override fun redact(value: ApplePayResult): ApplePayResult = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Parcels instances by encoding and decoding them with ADAPTER.
    @JvmField
    public val CREATOR: Parcelable.Creator<ApplePayResult> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
