/*
 * Wraps an optional nested GoogleSubscriptionSku at field 11 as a proto3 Wire message that can
 * also be parceled on Android. The companion ADAPTER does all the byte work. encodedSize, both
 * encode paths and decode each check subscription for null and hand it to
 * GoogleSubscriptionSku.ADAPTER. Any unrecognized fields ride along in unknownFields and are
 * written back out. equals, hashCode and the adapter all list the same fields, so a new field must
 * be added to each of them together.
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
import okio.ByteString

@Suppress("DEPRECATION")
public class GoogleSku(
  @field:WireField(
    tag = 11,
    adapter = "com.normetra.lib.pbspay.GoogleSubscriptionSku#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val subscription: GoogleSubscriptionSku? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<GoogleSku, Nothing>(ADAPTER, unknownFields) {
  /**
   * Instances have no builder, since newBuilder always throws, so a changed value has to be made
   * by calling the constructor again.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GoogleSku) return false
    if (unknownFields != other.unknownFields) return false
    if (subscription != other.subscription) return false
    return true
  }

  public override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed, so a hash that really
    // comes out as 0 is recomputed on each call. With subscription null, the result is
    // unknownFields.hashCode() * 37 + 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (subscription?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (subscription != null) result += "subscription=" + subscription
    return result.joinToString(prefix = AppUtils.unscramble("GeoklgS{ou"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GoogleSku> = object : ProtoAdapter<GoogleSku>(
      FieldEncoding.LENGTH_DELIMITED, 
      GoogleSku::class, 
      AppUtils.unscramble("tge.pyguopmalplo.SocGyipe/esksagbo.o"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("pbpymro/aotupnrimt/o/ooafcpo.")
    ) {
      public override fun encodedSize(value: GoogleSku): Int {
        var size = value.unknownFields.size
        // This must stay in step with encode: a null subscription adds nothing here and writes
        // nothing there.
        if (value.subscription != null) size += GoogleSubscriptionSku.ADAPTER.encodedSizeWithTag(11,
            value.subscription)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GoogleSku) {
        if (value.subscription != null) GoogleSubscriptionSku.ADAPTER.encodeWithTag(writer, 11,
            value.subscription)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: GoogleSku) {
        // The reverse writer fills its buffer from the end, so unknown fields go in first to land
        // after field 11, giving the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.subscription != null) GoogleSubscriptionSku.ADAPTER.encodeWithTag(writer, 11,
            value.subscription)
      }

      public override fun decode(reader: ProtoReader): GoogleSku {
        var subscription: GoogleSubscriptionSku? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 11 appears more than once, the last decoded value replaces the earlier ones
            // rather than merging with them.
            11 -> subscription = GoogleSubscriptionSku.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GoogleSku(
          subscription = subscription,
          unknownFields = unknownFields
        )
      }

      // Drops unknown fields and redacts the nested message through its own adapter; a null
      // subscription stays null.
      public override fun redact(`value`: GoogleSku): GoogleSku = GoogleSku(
        subscription = value.subscription?.let(GoogleSubscriptionSku.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    @JvmField
    public val CREATOR: Parcelable.Creator<GoogleSku> = AndroidMessage.newCreator(ADAPTER)
  }
}
