/*
 * Holds a subscribe request as an immutable Wire protobuf message: three string fields, an
 * optional SubscriptionSku, and a string map under tag 99, plus any unknown fields kept from
 * decoding. SubscribeReqAdapter, exposed as ADAPTER, does all encoding and decoding, and CREATOR
 * reuses it, so parceling goes through the same proto bytes. There is no builder, so new values
 * come from the constructors or from copy. The cached hashCode relies on the message never
 * changing after construction.
 */
package com.normetra.lib.pbsubscription

import android.os.Parcelable
import app.util3.AppUtils
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * The string fields keep their proto names and stay private; the adapter reads them only through
 * the camel-case getters below.
 */
class SubscribeReq(
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "subscriptionId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
  private val subscription_id: String,
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "paymentCode", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, tag = 2)
  private val payment_code: String,
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "paymentSku", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2, tag = 3)
  private val payment_sku: String,
  @field:WireField(adapter = "com.normetra.lib.pbsubscription.SubscriptionSku#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3, tag = 4)
  val sku: SubscriptionSku?,
  ext: Map<String, String>,
  unknownFields: ByteString,
) : AndroidMessage<SubscribeReq, Nothing>(ADAPTER, unknownFields) {
  /**
   * The map is declared in the body rather than the constructor so the incoming map can be
   * replaced by an immutable copy, since the adapter passes in a mutable map it filled while
   * decoding.
   */
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 4, tag = 99)
  val ext: Map<String, String> = immutableCopyOf(AppUtils.unscramble("etx"), ext)

  /**
   * This no-argument form has a null sku, an empty ext and no unknown fields, and the three
   * strings come from AppUtils.unscramble.
   */
  constructor() : this(AppUtils.unscramble(""), AppUtils.unscramble(""), AppUtils.unscramble(""), null, emptyMap(), ByteString.EMPTY)

  val subscriptionId: String
    get() = subscription_id

  val paymentCode: String
    get() = payment_code

  /**
   * 支付使用的sku
   */
  val paymentSku: String
    get() = payment_sku

  /**
   * Unknown fields count toward equality, so two requests with the same known fields but different
   * unread tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubscribeReq) return false
    if (unknownFields != other.unknownFields) return false
    if (subscription_id != other.subscription_id) return false
    if (payment_code != other.payment_code) return false
    if (payment_sku != other.payment_sku) return false
    if (sku != other.sku) return false
    if (ext != other.ext) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is the cache field from the Wire base class, where 0 means not yet computed, so a
    // request that really hashes to 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next field; for example, a
      // running 5 followed by a field hash of 2 gives 5*37+2 = 187.
      result = result * 37 + subscription_id.hashCode()
      result = result * 37 + payment_code.hashCode()
      result = result * 37 + payment_sku.hashCode()
      // A null sku adds 0 after the multiply.
      result = result * 37 + (sku?.hashCode() ?: 0)
      result = result * 37 + ext.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * This always throws, because the message has no builder type (the second type argument is
   * Nothing), so use copy or a constructor instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The string fields are always listed and passed through sanitize, while sku appears only when
    // non-null and ext only when non-empty.
    result += "subscription_id=${sanitize(subscription_id)}"
    result += "payment_code=${sanitize(payment_code)}"
    result += "payment_sku=${sanitize(payment_sku)}"
    if (sku != null) result += "sku=$sku"
    if (ext.isNotEmpty()) result += "ext=$ext"
    return result.joinToString(prefix = AppUtils.unscramble("SresRc{ebqbiu"), postfix = AppUtils.unscramble("}"), separator = AppUtils.unscramble(", "))
  }

  /**
   * Only sku and unknownFields can be changed here, and the strings and ext are carried over; the
   * adapter's redact depends on this to swap sku and drop unknown fields.
   */
  fun copy(sku: SubscriptionSku? = this.sku, unknownFields: ByteString = this.unknownFields): SubscribeReq = SubscribeReq(subscription_id, payment_code, payment_sku, sku, ext, unknownFields)

  companion object {

    // This must be initialized before CREATOR, which is built from it during companion
    // initialization.
    @JvmField
    val ADAPTER: ProtoAdapter<SubscribeReq> = SubscribeReqAdapter(FieldEncoding.LENGTH_DELIMITED, SubscribeReq::class, Syntax.PROTO_3)

    @JvmField
    val CREATOR: Parcelable.Creator<SubscribeReq> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
