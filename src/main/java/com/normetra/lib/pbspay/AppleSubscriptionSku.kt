/*
 * Defines a proto3 message holding one string, product_id, under tag 1. It comes with a Wire
 * ADAPTER for sizing, encoding, decoding and redacting, and a Parcelable CREATOR built on that
 * adapter. AppleSku embeds this message as its tag 11 field and calls this adapter for it.
 * product_id is left out of the encoding when it equals "", and decoding restores it from the same
 * starting value the constructor uses. Unknown tags survive a decode followed by a re-encode.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString
import strings.StringDecoder

public class AppleSubscriptionSku(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "productId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val product_id: String = StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<AppleSubscriptionSku, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, because the builder type is Nothing, so modified copies are made
   * through the constructor or copy.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AppleSubscriptionSku) return false
    // Instances whose product_id matches but whose preserved unknown bytes differ are not equal.
    if (unknownFields != other.unknownFields) return false
    if (product_id != other.product_id) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // Computed once and stored in the base class. A genuine result of 0 looks uncomputed, so it is
    // recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + product_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // product_id passes through Wire's sanitize before it is joined into the text.
    result += """product_id=${sanitize(product_id)}"""
    return result.joinToString(prefix = StringDecoder.decode("ASro{upketpcuilSnpsib"),
        separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  /**
   * Keeps product_id and swaps only the unknown bytes, which is how redact clears them.
   */
  public fun copy(unknownFields: ByteString): AppleSubscriptionSku =
      AppleSubscriptionSku(product_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AppleSubscriptionSku> = object :
        ProtoAdapter<AppleSubscriptionSku>(
      FieldEncoding.LENGTH_DELIMITED, 
      AppleSubscriptionSku::class, 
      StringDecoder.decode("tge.pylstk.aoppcoplm.uieisSno/eSpApsbopgiabrycu"), 
      Syntax.PROTO_3, 
    null, 
    StringDecoder.decode("pbpymro/aotupnrimt/o/ooafcpo.")
    ) {
      // For example, product_id "abc" adds 1 key byte, 1 length byte and 3 data bytes, 5 in all. A
      // string of 128 to 16383 UTF-8 bytes needs a 2-byte length.
      public override fun encodedSize(value: AppleSubscriptionSku): Int {
        var size = value.unknownFields.size
        if (value.product_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.product_id)
        return size
      }

      // This writes the same condition and tag as encodedSize, so the size that AppleSku computes
      // for tag 11 matches the bytes produced here.
      public override fun encode(writer: ProtoWriter, value: AppleSubscriptionSku): Unit {
        if (value.product_id != "") STRING.encodeWithTag(writer, 1, value.product_id)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes are written first because this writer builds output from the end, so in the
      // final bytes they land after tag 1.
      public override fun encode(writer: ReverseProtoWriter, value: AppleSubscriptionSku): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.product_id != "") STRING.encodeWithTag(writer, 1, value.product_id)
      }

      // A missing tag 1 leaves product_id at its default, and a repeated one keeps the last value.
      // Other tags are gathered into unknownFields.
      public override fun decode(reader: ProtoReader): AppleSubscriptionSku {
        var product_id: String = StringDecoder.decode("")
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> product_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AppleSubscriptionSku(
          product_id = product_id,
          unknownFields = unknownFields
        )
      }

      // product_id is not marked as redacted, so it is kept and only the unknown bytes are
      // removed.
      public override fun redact(value: AppleSubscriptionSku): AppleSubscriptionSku =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Rebuilds parcelled instances by decoding them with ADAPTER.
    @JvmField
    public val CREATOR: Parcelable.Creator<AppleSubscriptionSku> =
        AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
