/*
 * Defines a proto3 message with one optional nested AppleSubscriptionSku under tag 11, and
 * delegates that field's sizing, encoding, decoding and redaction to AppleSubscriptionSku.ADAPTER.
 * A null subscription means the field is absent. It is then skipped when writing, stays null when
 * reading, is left out of toString and contributes 0 to the hash. Unknown tags are kept as raw
 * bytes and take part in equals and hashCode.
 */
package com.normetra.lib.pbspay

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import strings.StringDecoder

/**
 * subscription is nullable rather than defaulted, so an absent nested message stays distinct from
 * a present one whose fields are all defaults.
 */
public class AppleSku(
  @field:WireField(
    tag = 11,
    adapter = "com.normetra.lib.pbspay.AppleSubscriptionSku#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val subscription: AppleSubscriptionSku? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<AppleSku, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, because the builder type is Nothing.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AppleSku) return false
    // Preserved unknown bytes must match as well as subscription for two instances to be equal.
    if (unknownFields != other.unknownFields) return false
    if (subscription != other.subscription) return false
    return true
  }

  public override fun hashCode(): Int {
    // The cached value 0 means not yet computed, so it triggers a fresh computation in which a
    // null subscription adds 0 after the multiply by 37.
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
    if (subscription != null) result += """subscription=$subscription"""
    return result.joinToString(prefix = StringDecoder.decode("ASp{upekl"),
        separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AppleSku> = object : ProtoAdapter<AppleSku>(
      FieldEncoding.LENGTH_DELIMITED, 
      AppleSku::class, 
      StringDecoder.decode("tge.pylyoi/.S.pbppasegmksAlpooecaup"), 
      Syntax.PROTO_3, 
    null, 
    StringDecoder.decode("pbpymro/aotupnrimt/o/ooafcpo.")
    ) {
      // A non-null subscription with no fields set still costs 2 bytes: 1 key byte for tag 11 and
      // a zero length byte. Its payload size comes from the nested adapter.
      public override fun encodedSize(value: AppleSku): Int {
        var size = value.unknownFields.size
        if (value.subscription != null) size +=
            AppleSubscriptionSku.ADAPTER.encodedSizeWithTag(11, value.subscription)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: AppleSku): Unit {
        if (value.subscription != null) AppleSubscriptionSku.ADAPTER.encodeWithTag(writer, 11,
            value.subscription)
        writer.writeBytes(value.unknownFields)
      }

      // Written back to front, the nested message comes before the unknown bytes, matching the
      // forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: AppleSku): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.subscription != null) AppleSubscriptionSku.ADAPTER.encodeWithTag(writer, 11,
            value.subscription)
      }

      // If tag 11 appears more than once, the last decoded subscription replaces the earlier ones
      // instead of merging with them.
      public override fun decode(reader: ProtoReader): AppleSku {
        var subscription: AppleSubscriptionSku? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            11 -> subscription = AppleSubscriptionSku.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AppleSku(
          subscription = subscription,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the nested message through its adapter, so unknownFields are
      // cleared at both levels.
      public override fun redact(value: AppleSku): AppleSku = AppleSku(
        subscription = value.subscription?.let(AppleSubscriptionSku.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels instances through ADAPTER.
     */
    @JvmField
    public val CREATOR: Parcelable.Creator<AppleSku> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
