/*
 * Converts OrderDetail to and from protobuf bytes. encodedSize predicts the byte count, one encode
 * writes to a forward ProtoWriter, the other writes the same fields in reverse to a
 * ReverseProtoWriter so that the output bytes come out in the same order, and decode rebuilds a
 * message from a ProtoReader. Every field except ext is skipped while it holds its default, so the
 * size method and both encoders must apply identical checks; otherwise a length prefix computed
 * from encodedSize would not match the bytes actually written. redact returns a copy without
 * unknown fields and with the nested order info redacted. When OrderDetail gains a field, the
 * size, both encode methods and decode must all change together.
 */
package com.normetra.lib.pbspay

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import enums.SpayCurrencyType
import enums.SpayRefundStatus
import enums.SpayStatus
import kotlin.reflect.KClass
import okio.ByteString
import strings.OBFUSCATEME

/**
 * Created once as OrderDetail.ADAPTER. The two string arguments are passed to ProtoAdapter as
 * given, and the null between them is the identity value, meaning a message has no default
 * instance.
 */
internal class OrderDetailAdapter(
  fieldEncoding: FieldEncoding,
  `type`: KClass<OrderDetail>,
  syntax: Syntax
) : ProtoAdapter<OrderDetail>(
  fieldEncoding,
  type,
  OBFUSCATEME("tge.pyeaelcsrt.p/Oioo.lapeidoagDbmrpsy"),
  syntax,
  null,
  OBFUSCATEME("pbpy.ou/atfaro/rioptpyoap/")
) {
  /**
   * Built on first use rather than at construction. Each map entry is written as its own nested
   * record under tag 50, with the key as field 1 and the value as field 2.
   */
  private val extMapAdapter: ProtoAdapter<Map<String, String>> by lazy {
    ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
  }

  /**
   * Starts from the unknown field bytes and adds the tag, length and payload size of each field
   * that is present. For example, uid 300 alone adds 3 bytes: 1 byte for the tag and 2 varint
   * bytes for 300.
   */
  override fun encodedSize(value: OrderDetail): Int {
    var size = value.unknownFields.size
    if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
    if (value.fuid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.fuid)
    if (value.orderInfo != null) size += SpayOrderInfo.ADAPTER.encodedSizeWithTag(3,
        value.orderInfo)
    if (value.mid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.mid)
    if (value.currencyType != SpayCurrencyType.SPAY_CURRENCY_TYPE_NONE) size +=
        SpayCurrencyType.ADAPTER.encodedSizeWithTag(5, value.currencyType)
    if (value.amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.amount)
    if (value.clientType != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7,
        value.clientType)
    if (value.clientVersion != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8,
        value.clientVersion)
    if (value.did != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.did)
    if (value.channelId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10,
        value.channelId)
    if (value.status != SpayStatus.SPAY_STATUS_NONE) size +=
        SpayStatus.ADAPTER.encodedSizeWithTag(11, value.status)
    if (value.payTime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(12, value.payTime)
    if (value.refundStatus != SpayRefundStatus.SPAY_REFUND_STATUS_NONE) size +=
        SpayRefundStatus.ADAPTER.encodedSizeWithTag(13, value.refundStatus)
    if (value.refundTime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(14, value.refundTime)
    if (value.goodsName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.goodsName)
    if (value.ctime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(16, value.ctime)
    // Has no default check, because the map adapter sizes entry by entry and an empty map adds 0
    // bytes.
    size += extMapAdapter.encodedSizeWithTag(50, value.ext)
    return size
  }

  /**
   * Writes tags 1 to 16 in ascending order, then the map entries, then the unknown fields. A
   * decode followed by a re-encode therefore keeps unknown data but places it after all known
   * fields.
   */
  override fun encode(writer: ProtoWriter, value: OrderDetail) {
    if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
    if (value.fuid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.fuid)
    if (value.orderInfo != null) SpayOrderInfo.ADAPTER.encodeWithTag(writer, 3, value.orderInfo)
    if (value.mid != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.mid)
    // Enum fields are compared with their NONE constant, so NONE is never written, and a decoder
    // reads the absence back as NONE.
    if (value.currencyType != SpayCurrencyType.SPAY_CURRENCY_TYPE_NONE) SpayCurrencyType.ADAPTER.encodeWithTag(writer, 5, value.currencyType)
    if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.amount)
    if (value.clientType != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.clientType)
    if (value.clientVersion != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.clientVersion)
    if (value.did != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.did)
    if (value.channelId != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.channelId)
    if (value.status != SpayStatus.SPAY_STATUS_NONE) SpayStatus.ADAPTER.encodeWithTag(writer, 11, value.status)
    if (value.payTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 12, value.payTime)
    if (value.refundStatus != SpayRefundStatus.SPAY_REFUND_STATUS_NONE) SpayRefundStatus.ADAPTER.encodeWithTag(writer, 13, value.refundStatus)
    if (value.refundTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 14, value.refundTime)
    if (value.goodsName != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.goodsName)
    if (value.ctime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 16, value.ctime)
    extMapAdapter.encodeWithTag(writer, 50, value.ext)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * ReverseProtoWriter fills its buffer from the end, so the steps run in exactly the reverse
   * order of the forward encode: unknown fields are written first so they end up last, and uid is
   * written last so it ends up first. Moving a line here makes the two encoders produce different
   * byte orders.
   */
  override fun encode(writer: ReverseProtoWriter, value: OrderDetail) {
    writer.writeBytes(value.unknownFields)
    extMapAdapter.encodeWithTag(writer, 50, value.ext)
    if (value.ctime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 16, value.ctime)
    if (value.goodsName != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.goodsName)
    if (value.refundTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 14, value.refundTime)
    if (value.refundStatus != SpayRefundStatus.SPAY_REFUND_STATUS_NONE) SpayRefundStatus.ADAPTER.encodeWithTag(writer, 13, value.refundStatus)
    if (value.payTime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 12, value.payTime)
    if (value.status != SpayStatus.SPAY_STATUS_NONE) SpayStatus.ADAPTER.encodeWithTag(writer, 11, value.status)
    if (value.channelId != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.channelId)
    if (value.did != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.did)
    if (value.clientVersion != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.clientVersion)
    if (value.clientType != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.clientType)
    if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.amount)
    if (value.currencyType != SpayCurrencyType.SPAY_CURRENCY_TYPE_NONE) SpayCurrencyType.ADAPTER.encodeWithTag(writer, 5, value.currencyType)
    if (value.mid != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.mid)
    if (value.orderInfo != null) SpayOrderInfo.ADAPTER.encodeWithTag(writer, 3, value.orderInfo)
    if (value.fuid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.fuid)
    if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
  }

  /**
   * Every local starts at its default, so a field missing from the input keeps that default, and a
   * scalar that appears twice keeps the last value read. The token from beginMessage must be given
   * back to endMessageAndGetUnknownFields to close the same message.
   */
  override fun decode(reader: ProtoReader): OrderDetail {
    var uid: Long = 0L
    var fuid: Long = 0L
    var orderInfo: SpayOrderInfo? = null
    var mid: String = OBFUSCATEME("")
    var currencyType: SpayCurrencyType = SpayCurrencyType.SPAY_CURRENCY_TYPE_NONE
    var amount: Long = 0L
    var clientType: String = OBFUSCATEME("")
    var clientVersion: String = OBFUSCATEME("")
    var did: String = OBFUSCATEME("")
    var channelId: String = OBFUSCATEME("")
    var status: SpayStatus = SpayStatus.SPAY_STATUS_NONE
    var payTime: Long = 0L
    var refundStatus: SpayRefundStatus = SpayRefundStatus.SPAY_REFUND_STATUS_NONE
    var refundTime: Long = 0L
    var goodsName: String = OBFUSCATEME("")
    var ctime: Long = 0L
    val ext = mutableMapOf<String, String>()
    val token = reader.beginMessage()
    while (true) {
      // nextTag returns -1 once this message's bytes are used up, which ends the loop.
      when (val tag = reader.nextTag()) {
        -1 -> break
        1 -> uid = ProtoAdapter.INT64.decode(reader)
        2 -> fuid = ProtoAdapter.INT64.decode(reader)
        3 -> orderInfo = SpayOrderInfo.ADAPTER.decode(reader)
        4 -> mid = ProtoAdapter.STRING.decode(reader)
        // A number with no matching constant leaves currencyType at NONE and is stored as an
        // unknown varint field under tag 5, so a later encode writes the number back unchanged.
        // Tags 11 and 13 follow the same pattern.
        5 -> try {
          currencyType = SpayCurrencyType.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        6 -> amount = ProtoAdapter.INT64.decode(reader)
        7 -> clientType = ProtoAdapter.STRING.decode(reader)
        8 -> clientVersion = ProtoAdapter.STRING.decode(reader)
        9 -> did = ProtoAdapter.STRING.decode(reader)
        10 -> channelId = ProtoAdapter.STRING.decode(reader)
        11 -> try {
          status = SpayStatus.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        12 -> payTime = ProtoAdapter.INT64.decode(reader)
        13 -> try {
          refundStatus = SpayRefundStatus.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        14 -> refundTime = ProtoAdapter.INT64.decode(reader)
        15 -> goodsName = ProtoAdapter.STRING.decode(reader)
        16 -> ctime = ProtoAdapter.INT64.decode(reader)
        // Each tag-50 record carries one entry. putAll merges the entries, and a repeated key
        // keeps the value read later.
        50 -> ext.putAll(extMapAdapter.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    // The mutable map built above is passed straight to the constructor, which runs it through
    // immutableCopyOf.
    return OrderDetail(
      uid = uid,
      fuid = fuid,
      order_info = orderInfo,
      mid = mid,
      currency_type = currencyType,
      amount = amount,
      client_type = clientType,
      client_version = clientVersion,
      did = did,
      channel_id = channelId,
      status = status,
      pay_time = payTime,
      refund_status = refundStatus,
      refund_time = refundTime,
      goods_name = goodsName,
      ctime = ctime,
      ext = ext,
      unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  /**
   * Keeps every field value, replaces the order info with its own redacted form (null stays null)
   * and drops all unknown fields by passing ByteString.EMPTY.
   */
  override fun redact(value: OrderDetail): OrderDetail {
    val orderInfo = value.orderInfo
    return OrderDetail.copyWithInfo(value, orderInfo?.let {
      SpayOrderInfo.ADAPTER.redact(it) }, ByteString.EMPTY)
  }
}
