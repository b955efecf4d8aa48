/*
 * Holds one payment order record as an immutable protobuf message of seventeen fields plus the raw
 * bytes of any unknown fields, with value equality, a cached hash and a readable text form.
 * Reading and writing go through ADAPTER, an OrderDetailAdapter that is also handed to the base
 * class. CREATOR builds on ADAPTER so the same encoding can carry the object through an Android
 * Parcel. Most fields are stored under private snake_case names and read through camelCase
 * getters, which is what the adapter uses. equals, hashCode, toString and copyWithInfo read the
 * private fields directly, so a new field has to be added in each of them as well as in the
 * adapter.
 */
package com.normetra.lib.pbspay

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import enums.SpayCurrencyType
import enums.SpayRefundStatus
import enums.SpayStatus
import okio.ByteString
import strings.OBFUSCATEME

/**
 * Numeric arguments default to 0, enum arguments to their NONE constant, order_info to null, ext
 * to an empty map and unknownFields to ByteString.EMPTY, so a call with no arguments gives a
 * message in which the adapter skips every field it checks against a default.
 */
class OrderDetail(
  uid: Long = 0L,
  fuid: Long = 0L,
  order_info: SpayOrderInfo? = null,
  mid: String = OBFUSCATEME(""),
  currency_type: SpayCurrencyType = SpayCurrencyType.SPAY_CURRENCY_TYPE_NONE,
  amount: Long = 0L,
  client_type: String = OBFUSCATEME(""),
  client_version: String = OBFUSCATEME(""),
  did: String = OBFUSCATEME(""),
  channel_id: String = OBFUSCATEME(""),
  status: SpayStatus = SpayStatus.SPAY_STATUS_NONE,
  pay_time: Long = 0L,
  refund_status: SpayRefundStatus = SpayRefundStatus.SPAY_REFUND_STATUS_NONE,
  refund_time: Long = 0L,
  goods_name: String = OBFUSCATEME(""),
  ctime: Long = 0L,
  ext: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<OrderDetail, Nothing>(ADAPTER, unknownFields) {
  /**
   * Each tag number here is a wire field number and must match the number hard-coded for that
   * field in OrderDetailAdapter. OMIT_IDENTITY marks a proto3 field that is left off the wire
   * while it holds its default.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val uid: Long = uid

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val fuid: Long = fuid

  @field:WireField(
    tag = 3,
    adapter = "com.normetra.lib.pbspay.SpayOrderInfo#ADAPTER",
    jsonName = "orderInfo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  /**
   * Kept private under the wire name and read through orderInfo; null means no nested order info
   * was set or decoded.
   */
  private val order_info: SpayOrderInfo? = order_info
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val mid: String = mid
  /**
   * This getter and the other camelCase getters are what OrderDetailAdapter reads, and each
   * returns its private field unchanged.
   */
  val orderInfo: SpayOrderInfo? get() = order_info

  @field:WireField(
    tag = 5,
    adapter = "com.normetra.lib.pbspay.SpayCurrencyType#ADAPTER",
    jsonName = "currencyType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  /**
   * A currency number that the decoder cannot match to a constant never reaches this field: the
   * field stays at NONE and the raw number is kept in unknownFields instead.
   */
  private val currency_type: SpayCurrencyType = currency_type
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5
  )
  val amount: Long = amount
  val currencyType: SpayCurrencyType get() = currency_type

  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "clientType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6
  )
  private val client_type: String = client_type
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "clientVersion",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7
  )
  private val client_version: String = client_version
  val clientType: String get() = client_type

  val clientVersion: String get() = client_version

  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8
  )
  val did: String = did

  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "channelId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9
  )
  private val channel_id: String = channel_id
  val channelId: String get() = channel_id

  @field:WireField(
    tag = 11,
    adapter = "com.normetra.lib.pbspay.SpayStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 10
  )
  val status: SpayStatus = status

  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "payTime",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 11
  )
  private val pay_time: Long = pay_time
  val payTime: Long get() = pay_time

  @field:WireField(
    tag = 13,
    adapter = "com.normetra.lib.pbspay.SpayRefundStatus#ADAPTER",
    jsonName = "refundStatus",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 12
  )
  private val refund_status: SpayRefundStatus = refund_status
  val refundStatus: SpayRefundStatus get() = refund_status

  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "refundTime",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 13
  )
  private val refund_time: Long = refund_time
  val refundTime: Long get() = refund_time

  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "goodsName",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 14
  )
  private val goods_name: String = goods_name
  val goodsName: String get() = goods_name

  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 15
  )
  val ctime: Long = ctime

  /**
   * Tag 50 has no OMIT_IDENTITY label because a map is written one entry at a time, so an empty
   * map produces no bytes anyway.
   */
  @field:WireField(
    tag = 50,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 16
  )
  val ext: kotlin.collections.Map<String, String> =
    immutableCopyOf(OBFUSCATEME("etx"), ext)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * The Nothing type argument means this message has no builder type, so this always throws. New
   * values come from the constructor or from copyWithInfo.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError(OBFUSCATEME("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  /**
   * Compares unknownFields first and then every field, so two messages with the same known fields
   * but different unknown bytes are not equal. order_info and ext use their own equals, and enums
   * compare as constants.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OrderDetail) return false
    if (unknownFields != other.unknownFields) return false
    if (uid != other.uid) return false
    if (fuid != other.fuid) return false
    if (order_info != other.order_info) return false
    if (mid != other.mid) return false
    if (currency_type != other.currency_type) return false
    if (amount != other.amount) return false
    if (client_type != other.client_type) return false
    if (client_version != other.client_version) return false
    if (did != other.did) return false
    if (channel_id != other.channel_id) return false
    if (status != other.status) return false
    if (pay_time != other.pay_time) return false
    if (refund_status != other.refund_status) return false
    if (refund_time != other.refund_time) return false
    if (goods_name != other.goods_name) return false
    if (ctime != other.ctime) return false
    if (ext != other.ext) return false
    return true
  }

  /**
   * The base class's hashCode property caches the result, with 0 meaning not yet computed, so a
   * message whose hash really is 0 recomputes it on each call. Each step is result * 37 + field
   * hash. For example, a running value of 2 and a uid of 5 give 2 * 37 + 5 = 79, since a Long of 5
   * hashes to 5.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + uid.hashCode()
    result = result * 37 + fuid.hashCode()
    result = result * 37 + (order_info?.hashCode() ?: 0)
    result = result * 37 + mid.hashCode()
    result = result * 37 + currency_type.hashCode()
    result = result * 37 + amount.hashCode()
    result = result * 37 + client_type.hashCode()
    result = result * 37 + client_version.hashCode()
    result = result * 37 + did.hashCode()
    result = result * 37 + channel_id.hashCode()
    result = result * 37 + status.hashCode()
    result = result * 37 + pay_time.hashCode()
    result = result * 37 + refund_status.hashCode()
    result = result * 37 + refund_time.hashCode()
    result = result * 37 + goods_name.hashCode()
    result = result * 37 + ctime.hashCode()
    result = result * 37 + ext.hashCode()
    hashCode = result
    return result
  }

  /**
   * Every scalar field is always listed, but order_info is added only when non-null and ext only
   * when non-empty. String fields pass through sanitize before they are joined.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "uid=$uid"
    result += "fuid=$fuid"
    if (order_info != null) result += "order_info=$order_info"
    result += "mid=${sanitize(mid)}"
    result += "currency_type=$currency_type"
    result += "amount=$amount"
    result += "client_type=${sanitize(client_type)}"
    result += "client_version=${sanitize(client_version)}"
    result += "did=${sanitize(did)}"
    result += "channel_id=${sanitize(channel_id)}"
    result += "status=$status"
    result += "pay_time=$pay_time"
    result += "refund_status=$refund_status"
    result += "refund_time=$refund_time"
    result += "goods_name=${sanitize(goods_name)}"
    result += "ctime=$ctime"
    if (ext.isNotEmpty()) result += "ext=$ext"
    return result.joinToString(prefix = OBFUSCATEME("ODlr{tedeira"), separator = OBFUSCATEME(", "),
        postfix = OBFUSCATEME("}"))
  }

  companion object {
    /**
     * LENGTH_DELIMITED is the wire type used when this message sits inside a field of another
     * message. Companion properties initialise in declaration order, so ADAPTER must stay above
     * CREATOR, which reads it.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<OrderDetail> = OrderDetailAdapter(FieldEncoding.LENGTH_DELIMITED,
        OrderDetail::class, Syntax.PROTO_3)

    /**
     * The Parcel form is built with the same adapter, so a change to the tags also changes what
     * goes through a Parcel.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<OrderDetail> =
      AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L

    // Copies every field except the order info and the unknown fields, which are replaced.
    @JvmStatic
    fun copyWithInfo(
      orderDetail: OrderDetail,
      orderInfo: SpayOrderInfo?,
      unknownFields: ByteString
    ): OrderDetail = OrderDetail(orderDetail.uid, orderDetail.fuid, orderInfo, orderDetail.mid,
        orderDetail.currency_type, orderDetail.amount, orderDetail.client_type,
        orderDetail.client_version, orderDetail.did, orderDetail.channel_id, orderDetail.status,
        orderDetail.pay_time, orderDetail.refund_status, orderDetail.refund_time,
        orderDetail.goods_name, orderDetail.ctime, orderDetail.ext, unknownFields)
  }
}
