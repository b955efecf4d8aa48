/*
 * Wraps an optional CouponDetail as field 1 of a proto3 message, and the companion ADAPTER
 * converts it to and from protobuf bytes. The nested part is delegated to CouponDetail.ADAPTER.
 * Presence depends on null alone: a null detail is omitted, while any non-null detail is written,
 * even one with no fields set. Tags other than 1 are kept in unknownFields, are compared in
 * equals, and are written after the known field.
 */
package app.live.proto

import app.coupon2.CouponDetail
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class CouponInfo2(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.hiiu.api.coupon.CouponDetail#ADAPTER",
    jsonName = "couponDetail",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val coupon_detail: CouponDetail? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CouponInfo2, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are not offered, so this always throws AssertionError; derive changed instances with
   * copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(Lookups.StringTable.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CouponInfo2) return false
    if (unknownFields != other.unknownFields) return false
    return coupon_detail == other.coupon_detail
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The nested detail's own hash is folded in, and a null detail contributes 0.
      result = result * 37 + (coupon_detail?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null detail is left out entirely, so such an instance prints only the prefix and the
    // closing brace.
    coupon_detail?.let {
        result += Lookups.StringTable.unscramble("cnaueoto=lpdi_") + it }
    return result.joinToString(prefix = Lookups.StringTable.unscramble("Nyoatutin{poboCOnfi"),
        separator = Lookups.StringTable.unscramble(", "), postfix = Lookups.StringTable.unscramble("}"))
  }

  public fun copy(coupon_detail: CouponDetail? = this.coupon_detail, unknownFields: ByteString =
      this.unknownFields): CouponInfo2 = CouponInfo2(coupon_detail, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CouponInfo2> = object : ProtoAdapter<CouponInfo2>(
      FieldEncoding.LENGTH_DELIMITED, CouponInfo2::class, 
        Lookups.StringTable.unscramble("tge.aioCni.ao.NobplmifOeiiito/tapuosyo.gphpuycn"),
      Syntax.PROTO_3, null, Lookups.StringTable.unscramble("ao.otr/pntyfoiip")
    ) {
      public override fun encodedSize(`value`: CouponInfo2): Int  { 
        var size = value.unknownFields.size
        // The size is key plus length varint plus nested length. A CouponDetail that encodes to 0
        // bytes still costs 2 (1 key byte, 1 length byte). One that encodes to 200 bytes costs 1 +
        // 2 + 200 = 203.
        if (value.coupon_detail != null) size +=
            CouponDetail.ADAPTER.encodedSizeWithTag(1, value.coupon_detail)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CouponInfo2): Unit  { 
        if (value.coupon_detail != null) CouponDetail.ADAPTER.encodeWithTag(writer, 1,
            value.coupon_detail)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: CouponInfo2): Unit  { 
        // The reverse writer builds output from the end, so the unknown bytes are written before
        // the field and land after it, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.coupon_detail != null) CouponDetail.ADAPTER.encodeWithTag(writer, 1,
            value.coupon_detail)
      }

      public override fun decode(reader: ProtoReader): CouponInfo2  { 
        var coupon_detail: CouponDetail? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier detail with the later one; the two are not
            // combined. If the tag is absent, the detail stays null.
            1 -> coupon_detail = CouponDetail.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CouponInfo2(
          coupon_detail = coupon_detail,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the nested detail through its own adapter's redact, and it drops
      // this message's unknown bytes. A null detail stays null.
      public override fun redact(`value`: CouponInfo2): CouponInfo2 = value.copy(coupon_detail =
          value.coupon_detail?.let(CouponDetail.ADAPTER::redact), unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
