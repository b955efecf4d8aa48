/*
 * Wraps a store-specific subscription SKU in a proto3 Wire message whose two fields, apple and
 * google, form the oneof store, so at most one of them may be set. The constructor enforces that
 * rule. The companion ADAPTER measures, writes and reads the message, passing null fields straight
 * to the nested adapters, which skip them. Unknown tags are kept in unknownFields and take part in
 * equals and hashCode. A changed value is made by building a new instance, since there is neither
 * a builder nor a copy method.
 */
package com.normetra.lib.pbsubscription

import android.os.Parcelable
import com.normetra.lib.pbspay.AppleSubscriptionSku
import com.normetra.lib.pbspay.GoogleSubscriptionSku
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import okio.ByteString
import strings.StringDecoder

class SubscriptionSku(
  @field:WireField(tag = 10, adapter = "com.normetra.lib.pbspay.AppleSubscriptionSku#ADAPTER", schemaIndex = 0, oneofName = "store")
  val apple: AppleSubscriptionSku? = null,
  @field:WireField(tag = 11, adapter = "com.normetra.lib.pbspay.GoogleSubscriptionSku#ADAPTER", schemaIndex = 1, oneofName = "store")
  val google: GoogleSubscriptionSku? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SubscriptionSku, Nothing>(ADAPTER, unknownFields) {
  /**
   * This check runs on every construction, including decode. Input bytes that carry both tag 10
   * and tag 11 therefore make decode throw IllegalArgumentException instead of returning a
   * message.
   */
  init {
    // apple and google belong to the same oneof
    require(countNonNull(apple, google) <= 1) { StringDecoder.decode("Asea,ga n o  eb-m llel p oopmuoolenfnontg ty") }
  }

  /**
   * Always throws; new values are made with the constructor.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubscriptionSku) return false
    if (unknownFields != other.unknownFields) return false
    if (apple != other.apple) return false
    if (google != other.google) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, with 0 as the not-computed marker. A null branch adds 0,
   * so a SKU with neither branch set hashes to unknownFields.hashCode() times 1369 (37 squared).
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (apple?.hashCode() ?: 0)
      result = result * 37 + (google?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (apple != null) result += "apple=$apple"
    if (google != null) result += "google=$google"
    return result.joinToString(
      separator = StringDecoder.decode(", "),
      prefix = StringDecoder.decode("Sro{iSsncuitkbpu"),
      postfix = StringDecoder.decode("}")
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SubscriptionSku> = object : ProtoAdapter<SubscriptionSku>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubscriptionSku::class, 
      StringDecoder.decode("tge.pstSroyoi/cosiplobnikgmibSas.nprpopubtu.cuecis"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("pbpystprfpbioo/cnoirr/utaoa.sut/poi")
    ) {
      // No default checks are needed here, because the nested adapters return 0 for a null value
      // and an unset branch adds nothing. With one branch set, the size is its key byte, its
      // length prefix and its body.
      override fun encodedSize(`value`: SubscriptionSku): Int {
        var size = value.unknownFields.size
        size += AppleSubscriptionSku.ADAPTER.encodedSizeWithTag(10, value.apple)
        size += GoogleSubscriptionSku.ADAPTER.encodedSizeWithTag(11, value.google)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: SubscriptionSku) {
        // encodeWithTag writes nothing for a null value, so only the set branch appears, with
        // apple ordered before google and unknown fields last.
        AppleSubscriptionSku.ADAPTER.encodeWithTag(writer, 10, value.apple)
        GoogleSubscriptionSku.ADAPTER.encodeWithTag(writer, 11, value.google)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: SubscriptionSku) {
        // These steps mirror the forward encode in reverse, so both writers produce the same byte
        // order.
        writer.writeBytes(value.unknownFields)
        GoogleSubscriptionSku.ADAPTER.encodeWithTag(writer, 11, value.google)
        AppleSubscriptionSku.ADAPTER.encodeWithTag(writer, 10, value.apple)
      }

      override fun decode(reader: ProtoReader): SubscriptionSku {
        var apple: AppleSubscriptionSku? = null
        var google: GoogleSubscriptionSku? = null
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // If the same tag repeats, the later message replaces the earlier one rather than
            // merging with it.
            10 -> apple = AppleSubscriptionSku.ADAPTER.decode(reader)
            11 -> google = GoogleSubscriptionSku.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SubscriptionSku(
          apple = apple,
          google = google,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Builds a new instance because this class has no copy method. Each set branch is redacted
      // by its own adapter, and unknown fields are dropped.
      override fun redact(`value`: SubscriptionSku): SubscriptionSku = SubscriptionSku(
        apple = value.apple?.let { AppleSubscriptionSku.ADAPTER.redact(it) },
        google = value.google?.let { GoogleSubscriptionSku.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<SubscriptionSku> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
