/*
 * Defines a proto3 message that wraps only an optional BaseOrder in field 1, plus unrecognized
 * fields kept as raw bytes. Its ADAPTER sizes, encodes, decodes and redacts it in the same pattern
 * as Subscription's adapter, and CREATOR carries it through Android Parcels using those bytes.
 */
package com.normetra.lib.pbsubscription

import android.os.Parcelable
import app.util3.AppUtils
import com.normetra.lib.pbspay.BaseOrder
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * With OMIT_IDENTITY and a null default, an order with no base_order and no unknown bytes encodes
 * to zero bytes.
 */
class SubscriptionOrder(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.pbspay.BaseOrder#ADAPTER",
    jsonName = "baseOrder",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val base_order: BaseOrder? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SubscriptionOrder, Nothing>(ADAPTER, unknownFields) {
  /**
   * newBuilder always throws, and this class has no copy, so a changed instance is built with the
   * constructor.
   */
  override fun newBuilder(): Nothing = throw
  AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubscriptionOrder) return false
    if (unknownFields != other.unknownFields) return false
    if (base_order != other.base_order) return false
    return true
  }

  /**
   * The base class's hashCode field caches the hash, with 0 meaning not computed. For example,
   * unknown bytes hashing to 3 and a null base_order give 3 * 37 + 0 = 111.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (base_order?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * When base_order is null the list stays empty, so only the prefix and postfix are printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (base_order != null) result += "base_order=$base_order"
    return result.joinToString(
      prefix = AppUtils.unscramble("SroesirircdtbupO{n"),
      separator = AppUtils.unscramble(", "),
      postfix = AppUtils.unscramble("}")
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<SubscriptionOrder> = object : ProtoAdapter<SubscriptionOrder>(
      FieldEncoding.LENGTH_DELIMITED,
      SubscriptionOrder::class,
      AppUtils.unscramble("tge.pstSroe.aoupuprep/r.trgmisOoboiosbycclipnsdnicib"),
      Syntax.PROTO_3,
      null,
      AppUtils.unscramble("pbpystprfpbioo/cnoirr/utaoa.sut/poi")
    ) {
      // This must equal the bytes encode writes, because a parent uses it as this message's length
      // prefix.
      override fun encodedSize(value: SubscriptionOrder): Int {
        var size = value.unknownFields.size
        if (value.base_order != null) size += BaseOrder.ADAPTER.encodedSizeWithTag(1, value.base_order)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SubscriptionOrder) {
        if (value.base_order != null) BaseOrder.ADAPTER.encodeWithTag(writer, 1, value.base_order)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: SubscriptionOrder) {
        // The reverse writer prepends, so writing the unknown bytes first places them after field
        // 1 in the output.
        writer.writeBytes(value.unknownFields)
        if (value.base_order != null) BaseOrder.ADAPTER.encodeWithTag(writer, 1, value.base_order)
      }

      override fun decode(reader: ProtoReader): SubscriptionOrder {
        var base_order: BaseOrder? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 repeats, the last BaseOrder read replaces earlier ones; every other tag is
            // kept in unknownFields.
            1 -> base_order = BaseOrder.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SubscriptionOrder(
          base_order = base_order,
          unknownFields = unknownFields
        )
      }

      // Builds a new instance directly because there is no copy, redacting the nested order and
      // dropping the unknown bytes.
      override fun redact(value: SubscriptionOrder): SubscriptionOrder = SubscriptionOrder(
        base_order = value.base_order?.let(BaseOrder.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<SubscriptionOrder> = AndroidMessage.newCreator(ADAPTER)
  }
}
