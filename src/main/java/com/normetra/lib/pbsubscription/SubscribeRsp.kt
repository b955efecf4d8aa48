/*
 * Holds a subscribe response as an immutable Wire protobuf message: an optional SubscriptionOrder,
 * an optional Jump from the pay package, a resubscribe flag, and a string map under tag 99, plus
 * unknown fields kept from decoding. SubscribeRspAdapter, exposed as ADAPTER, does the encoding
 * and decoding, and CREATOR reuses it for parceling. There is no builder, so changed values come
 * from copy. The cached hashCode depends on the fields never changing.
 */
package com.normetra.lib.pbsubscription

import android.os.Parcelable
import app.util3.AppUtils
import com.normetra.lib.pbspay.Jump
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

class SubscribeRsp(
  @field:WireField(adapter = "com.normetra.lib.pbsubscription.SubscriptionOrder#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
  val order: SubscriptionOrder?,
  @field:WireField(adapter = "com.normetra.lib.pbspay.Jump#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1, tag = 10)
  val jump: Jump?,
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2, tag = 11)
  val resubscribe: Boolean,
  ext: Map<String, String>,
  unknownFields: ByteString,
) : AndroidMessage<SubscribeRsp, Nothing>(ADAPTER, unknownFields) {
  /**
   * The map is stored as an immutable copy so that the mutable map the adapter builds while
   * decoding cannot change the message later.
   */
  @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 3, tag = 99)
  val ext: Map<String, String> = immutableCopyOf(AppUtils.unscramble("etx"), ext)

  /**
   * This gives an empty response, with no order or jump, resubscribe set to false and no extras.
   */
  constructor() : this(null, null, false, emptyMap(), ByteString.EMPTY)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubscribeRsp) return false
    // Unknown fields are compared too, so responses that differ only in unread tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (order != other.order) return false
    if (jump != other.jump) return false
    if (resubscribe != other.resubscribe) return false
    if (ext != other.ext) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached 0 means not yet computed, and a null order or jump adds 0 after the multiply by 37.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (order?.hashCode() ?: 0)
      result = result * 37 + (jump?.hashCode() ?: 0)
      result = result * 37 + resubscribe.hashCode()
      result = result * 37 + ext.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * This always throws, because the message has no builder type.
   */
  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (order != null) result += "order=$order"
    if (jump != null) result += "jump=$jump"
    // resubscribe is always printed, even when false, while a null order, a null jump and an empty
    // ext are left out.
    result += "resubscribe=$resubscribe"
    if (ext.isNotEmpty()) result += "ext=$ext"
    return result.joinToString(prefix = AppUtils.unscramble("SrssRc{ebpbiu"), postfix = AppUtils.unscramble("}"), separator = AppUtils.unscramble(", "))
  }

  /**
   * resubscribe and ext cannot be changed here and are carried over unchanged; the adapter's
   * redact uses this to replace order and jump.
   */
  fun copy(
    order: SubscriptionOrder? = this.order,
    jump: Jump? = this.jump,
    unknownFields: ByteString = this.unknownFields,
  ): SubscribeRsp = SubscribeRsp(order, jump, resubscribe, ext, unknownFields)

  companion object {

    // This is declared before CREATOR, which is built from it during companion initialization.
    @JvmField
    val ADAPTER: ProtoAdapter<SubscribeRsp> = SubscribeRspAdapter(FieldEncoding.LENGTH_DELIMITED, SubscribeRsp::class, Syntax.PROTO_3)

    @JvmField
    val CREATOR: Parcelable.Creator<SubscribeRsp> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
