/*
 * Immutable proto3 message that pairs an optional BaseInfo with an optional SpayOrderInfo and a
 * checksum string. Its companion ADAPTER sizes, encodes and decodes it, delegating each nested
 * message to BaseInfo.ADAPTER or SpayOrderInfo.ADAPTER. CREATOR reuses that adapter to move
 * instances through Android parcels. A null nested message or a checksum equal to "" is left off
 * the wire, so decode sees it as absent. Unknown tags are kept in unknownFields and re-emitted.
 */
package com.normetra.lib.pay.maintainer

import android.os.Parcelable
import com.normetra.lib.pbspay.SpayOrderInfo
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import app.util3.AppUtils

/**
 * base_info and order_info use null to mean the field was absent. Because they are nullable,
 * presence is tracked for them even under proto3, unlike checksum.
 */
public class CancelRemedyInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.pay.maintainer.BaseInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "baseInfo",
    schemaIndex = 0
  )
  public val base_info: BaseInfo? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.normetra.lib.pbspay.SpayOrderInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderInfo",
    schemaIndex = 1
  )
  public val order_info: SpayOrderInfo? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  public val checksum: String = AppUtils.unscramble(""),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<CancelRemedyInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; build changed instances with copy().
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * Nested messages are compared with their own equals, which also compares their unknown fields.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CancelRemedyInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (base_info != other.base_info) return false
    if (order_info != other.order_info) return false
    if (checksum != other.checksum) return false
    return true
  }

  /**
   * The hash is cached in the inherited field, with 0 meaning uncomputed. A null nested message
   * contributes 0 before the next multiply by 37, so null and a message whose hash is 0 mix in the
   * same way.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (base_info?.hashCode() ?: 0)
      result = result * 37 + (order_info?.hashCode() ?: 0)
      result = result * 37 + checksum.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null nested messages are left out of the text, while checksum is always printed after passing
   * through sanitize.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (base_info != null) result += """base_info=$base_info"""
    if (order_info != null) result += """order_info=$order_info"""
    result += """checksum=${sanitize(checksum)}"""
    return result.joinToString(prefix = AppUtils.unscramble("Cldoeyam{ecfnneIR"), separator =
        AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
  }

  public fun copy(
    base_info: BaseInfo? = this.base_info,
    order_info: SpayOrderInfo? = this.order_info,
    checksum: String = this.checksum,
    unknownFields: ByteString = this.unknownFields
  ): CancelRemedyInfo = CancelRemedyInfo(base_info, order_info, checksum, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CancelRemedyInfo> = object : ProtoAdapter<CancelRemedyInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      CancelRemedyInfo::class, 
      AppUtils.unscramble("tge.pycmnelcsaefoibndppploaaeo/ysegRm.yoCI."), 
      Syntax.PROTO_3, 
      null,
      AppUtils.unscramble("ma.oirnpttreoina")
    ) {
      // Each nested message costs its tag byte, a length prefix and its own encodedSize. For
      // example, a BaseInfo of 6 bytes adds 1+1+6=8. The sum must equal what encode writes.
      override fun encodedSize(value: CancelRemedyInfo): Int {
        var size = value.unknownFields.size
        if (value.base_info != null) size += BaseInfo.ADAPTER.encodedSizeWithTag(1,
            value.base_info)
        if (value.order_info != null) size += SpayOrderInfo.ADAPTER.encodedSizeWithTag(2,
            value.order_info)
        if (value.checksum != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.checksum)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CancelRemedyInfo) {
        if (value.base_info != null) BaseInfo.ADAPTER.encodeWithTag(writer, 1, value.base_info)
        if (value.order_info != null) SpayOrderInfo.ADAPTER.encodeWithTag(writer, 2,
            value.order_info)
        if (value.checksum != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.checksum)
        writer.writeBytes(value.unknownFields)
      }

      // The fields are reversed relative to the forward encode (unknown bytes, 3, 2, 1) because
      // ReverseProtoWriter prepends, which keeps the output identical to the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: CancelRemedyInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.checksum != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.checksum)
        if (value.order_info != null) SpayOrderInfo.ADAPTER.encodeWithTag(writer, 2,
            value.order_info)
        if (value.base_info != null) BaseInfo.ADAPTER.encodeWithTag(writer, 1, value.base_info)
      }

      // A repeated tag 1 or tag 2 replaces the earlier nested value outright and does not merge
      // the two. Tags other than 1 to 3 are stored as unknown fields.
      override fun decode(reader: ProtoReader): CancelRemedyInfo {
        var base_info: BaseInfo? = null
        var order_info: SpayOrderInfo? = null
        var checksum: String = AppUtils.unscramble("")
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> base_info = BaseInfo.ADAPTER.decode(reader)
            2 -> order_info = SpayOrderInfo.ADAPTER.decode(reader)
            3 -> checksum = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CancelRemedyInfo(
          base_info = base_info,
          order_info = order_info,
          checksum = checksum,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into each present nested message through its adapter, keeps checksum,
      // and clears this level's unknown fields.
      override fun redact(value: CancelRemedyInfo): CancelRemedyInfo = value.copy(
        base_info = value.base_info?.let(BaseInfo.ADAPTER::redact),
        order_info = value.order_info?.let(SpayOrderInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    public val CREATOR: Parcelable.Creator<CancelRemedyInfo> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
