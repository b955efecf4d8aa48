/*
 * Groups an order's base info, state, a checksum string, order details, a payment callback request
 * and a purchase time into one immutable proto3 message, with a Wire ProtoAdapter and a Parcelable
 * CREATOR. Every field uses OMIT_IDENTITY, so encoding writes a field only when it differs from
 * its default: null, ORDER_STATE_NONE, an empty string literal or 0L. Decoding fills absent fields
 * with the constructor's defaults. Nested messages go through their own adapters for size, encode,
 * decode and redaction. Unknown tags, including unrecognised state numbers, are kept in
 * unknownFields and written back on encode.
 */
package com.normetra.lib.pay.maintainer

import android.os.Parcelable
import app.util3.AppUtils
import com.normetra.lib.pbspay.PayCallbackReq
import com.normetra.lib.pbspay.SpayOrderInfo
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import payment.OrderState
import okio.ByteString

class OrderRemedyInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.pay.maintainer.BaseInfo#ADAPTER",
    jsonName = "baseInfo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val base_info: BaseInfo? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.normetra.lib.pay.maintainer.OrderState#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val state: OrderState = OrderState.ORDER_STATE_NONE,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val checksum: String = AppUtils.unscramble(""),
  @field:WireField(
    tag = 4,
    adapter = "com.normetra.lib.pbspay.SpayOrderInfo#ADAPTER",
    jsonName = "orderInfo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val order_info: SpayOrderInfo? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.normetra.lib.pbspay.PayCallbackReq#ADAPTER",
    jsonName = "receiptInfo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val receipt_info: PayCallbackReq? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "purchaseTime",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val purchase_time: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<OrderRemedyInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError since no builder is generated; build changed instances with copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OrderRemedyInfo) return false
    // Equality covers unknownFields and every declared field, with nested messages compared by
    // their own equals. An unrecognised state number preserved in unknownFields therefore makes
    // two otherwise equal values differ.
    if (unknownFields != other.unknownFields) return false
    if (base_info != other.base_info) return false
    if (state != other.state) return false
    if (checksum != other.checksum) return false
    if (order_info != other.order_info) return false
    if (receipt_info != other.receipt_info) return false
    if (purchase_time != other.purchase_time) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, where 0 means not computed, so a result of exactly 0
    // is rebuilt on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (base_info?.hashCode() ?: 0)
      result = result * 37 + state.hashCode()
      result = result * 37 + checksum.hashCode()
      result = result * 37 + (order_info?.hashCode() ?: 0)
      result = result * 37 + (receipt_info?.hashCode() ?: 0)
      result = result * 37 + purchase_time.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null nested messages are left out of the text, while state, checksum and purchase_time
    // always appear; sanitize escapes the checksum string before it is joined.
    if (base_info != null) result += "base_info=" + base_info
    result += "state=" + state
    result += "checksum=" + sanitize(checksum)
    if (order_info != null) result += "order_info=" + order_info
    if (receipt_info != null) result += "receipt_info=" + receipt_info
    result += "purchase_time=" + purchase_time
    return result.joinToString(prefix = AppUtils.unscramble("ORy{eneIrodefdmr"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
  }

  /**
   * Every argument defaults to the current value, so callers name only the fields they change;
   * redact depends on this.
   */
  fun copy(
    base_info: BaseInfo? = this.base_info,
    state: OrderState = this.state,
    checksum: String = this.checksum,
    order_info: SpayOrderInfo? = this.order_info,
    receipt_info: PayCallbackReq? = this.receipt_info,
    purchase_time: Long = this.purchase_time,
    unknownFields: ByteString = this.unknownFields,
  ): OrderRemedyInfo = OrderRemedyInfo(base_info, state, checksum, order_info, receipt_info, purchase_time, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OrderRemedyInfo> = object : ProtoAdapter<OrderRemedyInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      OrderRemedyInfo::class, 
      AppUtils.unscramble("tge.pyeef.aopddygcaRnomOyo/rpsel.erioIpsmb"),
      Syntax.PROTO_3,
      null,
      AppUtils.unscramble("ma.oirnpttreoina")
    ) {
      override fun encodedSize(`value`: OrderRemedyInfo): Int {
        var size = value.unknownFields.size
        if (`value`.base_info != null) size += BaseInfo.ADAPTER.encodedSizeWithTag(1, `value`.base_info)
        // state is written as a varint of its enum number, and ORDER_STATE_NONE counts as the
        // default and is skipped.
        if (`value`.state != OrderState.ORDER_STATE_NONE) size += OrderState.ADAPTER.encodedSizeWithTag(2, `value`.state)
        if (`value`.checksum != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, `value`.checksum)
        if (`value`.order_info != null) size += SpayOrderInfo.ADAPTER.encodedSizeWithTag(4, `value`.order_info)
        if (`value`.receipt_info != null) size += PayCallbackReq.ADAPTER.encodedSizeWithTag(5, `value`.receipt_info)
        // purchase_time uses INT64: a value of 1 costs two bytes, key 48 for tag 6 plus one varint
        // byte. Any negative value costs eleven, because its varint always spans ten bytes.
        if (`value`.purchase_time != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, `value`.purchase_time)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: OrderRemedyInfo) {
        if (`value`.base_info != null) BaseInfo.ADAPTER.encodeWithTag(writer, 1, `value`.base_info)
        if (`value`.state != OrderState.ORDER_STATE_NONE) OrderState.ADAPTER.encodeWithTag(writer, 2, `value`.state)
        if (`value`.checksum != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, `value`.checksum)
        if (`value`.order_info != null) SpayOrderInfo.ADAPTER.encodeWithTag(writer, 4, `value`.order_info)
        if (`value`.receipt_info != null) PayCallbackReq.ADAPTER.encodeWithTag(writer, 5, `value`.receipt_info)
        // Fields go out in ascending tag order with unknownFields last, so recognised fields
        // always precede preserved ones in the output.
        if (`value`.purchase_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, `value`.purchase_time)
        writer.writeBytes(`value`.unknownFields)
      }

      // Writing unknownFields first and then tags 6 down to 1 lets the back-filled buffer read
      // tags 1 to 6 followed by unknown bytes, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: OrderRemedyInfo) {
        writer.writeBytes(`value`.unknownFields)
        if (`value`.purchase_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, `value`.purchase_time)
        if (`value`.receipt_info != null) PayCallbackReq.ADAPTER.encodeWithTag(writer, 5, `value`.receipt_info)
        if (`value`.order_info != null) SpayOrderInfo.ADAPTER.encodeWithTag(writer, 4, `value`.order_info)
        if (`value`.checksum != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, `value`.checksum)
        if (`value`.state != OrderState.ORDER_STATE_NONE) OrderState.ADAPTER.encodeWithTag(writer, 2, `value`.state)
        if (`value`.base_info != null) BaseInfo.ADAPTER.encodeWithTag(writer, 1, `value`.base_info)
      }

      override fun decode(reader: ProtoReader): OrderRemedyInfo {
        var base_info: BaseInfo? = null
        var state: OrderState = OrderState.ORDER_STATE_NONE
        var checksum: String = AppUtils.unscramble("")
        var order_info: SpayOrderInfo? = null
        var receipt_info: PayCallbackReq? = null
        var purchase_time: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag overwrites the earlier decoded value here; nested messages are not
            // merged.
            1 -> base_info = BaseInfo.ADAPTER.decode(reader)
            // An enum number missing from OrderState throws EnumConstantNotFoundException. In that
            // case state keeps its previous value, which is ORDER_STATE_NONE unless an earlier tag
            // 2 was read.
            2 -> try {
              state = OrderState.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Keep an unrecognised enum value as an unknown field
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> checksum = ProtoAdapter.STRING.decode(reader)
            4 -> order_info = SpayOrderInfo.ADAPTER.decode(reader)
            5 -> receipt_info = PayCallbackReq.ADAPTER.decode(reader)
            // INT64 reads the varint as a signed 64-bit value, so a ten-byte varint decodes to a
            // negative time.
            6 -> purchase_time = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OrderRemedyInfo(
          base_info = base_info,
          state = state,
          checksum = checksum,
          order_info = order_info,
          receipt_info = receipt_info,
          purchase_time = purchase_time,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into each non-null nested message through its own adapter and drops
      // unknownFields; state, checksum and purchase_time pass through unchanged.
      override fun redact(`value`: OrderRemedyInfo): OrderRemedyInfo = value.copy(
        base_info = value.base_info?.let(BaseInfo.ADAPTER::redact),
        order_info = value.order_info?.let(SpayOrderInfo.ADAPTER::redact),
        receipt_info = value.receipt_info?.let(PayCallbackReq.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Parcelling encodes through ADAPTER, so a parcel holds the protobuf bytes, including any
    // preserved unknownFields.
    @JvmField
    val CREATOR: Parcelable.Creator<OrderRemedyInfo> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
