/*
 * Holds three proto3 string fields, product_id at tag 1, plan_id at tag 2 and offer_id at tag 3,
 * as an immutable Wire message that can also be parceled. Encoding follows the omit-identity rule:
 * a field equal to "" is left out of both encodedSize and the writers, so the size and the bytes
 * always agree. decode starts each field from its initial value and overwrites it only when that
 * tag arrives, while unrecognized tags are kept in unknownFields and written after the known ones.
 * GoogleSku reaches this type only through ADAPTER, for nested encoding and for redaction.
 */
package com.normetra.lib.pbspay

import android.os.Parcelable
import app.util3.AppUtils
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

@Suppress("DEPRECATION")
public class GoogleSubscriptionSku(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "productId",
    schemaIndex = 0,
  )
  public val product_id: String = AppUtils.unscramble(""),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "planId",
    schemaIndex = 1,
  )
  public val plan_id: String = AppUtils.unscramble(""),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "offerId",
    schemaIndex = 2,
  )
  public val offer_id: String = AppUtils.unscramble(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<GoogleSubscriptionSku, Nothing>(ADAPTER, unknownFields) {
  /**
   * newBuilder always throws, so use copy to change one field while keeping the rest.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GoogleSubscriptionSku) return false
    if (unknownFields != other.unknownFields) return false
    if (product_id != other.product_id) return false
    if (plan_id != other.plan_id) return false
    if (offer_id != other.offer_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in super.hashCode, where 0 means not cached, so the chain below is rerun.
    // Each field folds in as result * 37 + fieldHash in declaration order, so swapping the values
    // of two fields generally gives a different hash.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + product_id.hashCode()
      result = result * 37 + plan_id.hashCode()
      result = result * 37 + offer_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Unlike encode, toString lists every field even when it equals "", and each string is passed
    // through sanitize before joining.
    result += "product_id=" + sanitize(product_id)
    result += "plan_id=" + sanitize(plan_id)
    result += "offer_id=" + sanitize(offer_id)
    return result.joinToString(prefix = AppUtils.unscramble("GeciulrnosSStgobo{upki"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
  }

  /**
   * This is the only way to derive a modified instance. unknownFields is carried over unless it is
   * replaced, which is what redact relies on.
   */
  public fun copy(
    product_id: String = this.product_id,
    plan_id: String = this.plan_id,
    offer_id: String = this.offer_id,
    unknownFields: ByteString = this.unknownFields,
  ): GoogleSubscriptionSku = GoogleSubscriptionSku(product_id, plan_id, offer_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GoogleSubscriptionSku> = object : ProtoAdapter<GoogleSubscriptionSku>(
      FieldEncoding.LENGTH_DELIMITED, 
      GoogleSubscriptionSku::class, 
      AppUtils.unscramble("tge.pygbpSelcsoutuosplrkgmGcypaspoen/iaSioo.iob."), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("pbpymro/aotupnrimt/o/ooafcpo.")
    ) {
      public override fun encodedSize(value: GoogleSubscriptionSku): Int {
        var size = value.unknownFields.size
        // A length-delimited field costs a tag byte, a length varint and its UTF-8 bytes. For
        // example, product_id "abc" adds 1 + 1 + 3 = 5 bytes.
        if (value.product_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.product_id)
        if (value.plan_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.plan_id)
        if (value.offer_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.offer_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GoogleSubscriptionSku) {
        if (value.product_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.product_id)
        if (value.plan_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.plan_id)
        if (value.offer_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.offer_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: GoogleSubscriptionSku) {
        // Fields are written in reverse tag order because the reverse writer prepends. The
        // finished buffer then reads tags 1, 2, 3 followed by the unknown fields, matching the
        // forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.offer_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.offer_id)
        if (value.plan_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.plan_id)
        if (value.product_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.product_id)
      }

      public override fun decode(reader: ProtoReader): GoogleSubscriptionSku {
        var product_id: String = AppUtils.unscramble("")
        var plan_id: String = AppUtils.unscramble("")
        var offer_id: String = AppUtils.unscramble("")
        // forEachTag returns the bytes of every field passed to readUnknownField, and these become
        // the new instance's unknownFields. A repeated tag keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> product_id = ProtoAdapter.STRING.decode(reader)
            2 -> plan_id = ProtoAdapter.STRING.decode(reader)
            3 -> offer_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GoogleSubscriptionSku(
          product_id = product_id,
          plan_id = plan_id,
          offer_id = offer_id,
          unknownFields = unknownFields
        )
      }

      // No field is marked as redacted, so only the unknown fields are removed and all three
      // strings survive.
      public override fun redact(`value`: GoogleSubscriptionSku): GoogleSubscriptionSku = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    @JvmField
    public val CREATOR: Parcelable.Creator<GoogleSubscriptionSku> = AndroidMessage.newCreator(ADAPTER)
  }
}
