/*
 * Carries four proto3 string fields of a payment receipt, under tags 1, 2, 3 and 10, as a Wire
 * message that can also be passed through an Android Parcel. The companion ADAPTER measures,
 * writes and reads these fields. It writes a field only when its value is not the empty string,
 * and it keeps any other tags as unknownFields so they survive a decode and encode round trip.
 * copy, equals, hashCode and redact all work on the same four fields plus unknownFields.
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

/**
 * OMIT_IDENTITY means that a field holding its default value is left out of the encoding, and the
 * adapter applies this through its checks against the empty string.
 */
class ApplePayReceipt(
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
  )
  val receipt: String = StringDecoder.decode(""),
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "purchaseId",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
  )
  val purchase_id: String = StringDecoder.decode(""),
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2
  )
  val environment: String = StringDecoder.decode(""),
  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "originalTransactionId",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3
  )
  val original_transaction_id: String = StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ApplePayReceipt, Nothing>(ADAPTER, unknownFields) {
  /**
   * The return type Nothing means this call can only throw, so changed instances are made with
   * copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(
          StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a")
      )

  /**
   * Any argument left out keeps this message's value, including unknownFields, so copy(receipt =
   * x) changes only tag 1.
   */
  fun copy(
    receipt: String = this.receipt,
    purchase_id: String = this.purchase_id,
    environment: String = this.environment,
    original_transaction_id: String = this.original_transaction_id,
    unknownFields: ByteString = this.unknownFields
  ): ApplePayReceipt = ApplePayReceipt(receipt, purchase_id, environment, original_transaction_id,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ApplePayReceipt) return false
    // Unknown bytes take part in equality, so two receipts with the same four strings but
    // different unknownFields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (receipt != other.receipt) return false
    if (purchase_id != other.purchase_id) return false
    if (environment != other.environment) return false
    if (original_transaction_id != other.original_transaction_id) return false
    return true
  }

  override fun hashCode(): Int {
    // A stored 0 means the hash is not yet computed, so a hash that itself comes out as 0 is
    // recomputed on every call.
    var result = super.hashCode
    // Computed lazily and cached on the message
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + receipt.hashCode()
      result = result * 37 + purchase_id.hashCode()
      result = result * 37 + environment.hashCode()
      result = result * 37 + original_transaction_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // All four fields are printed even when empty, and each value is passed through sanitize
    // before joining.
    result += """receipt=${sanitize(receipt)}"""
    result += """purchase_id=${sanitize(purchase_id)}"""
    result += """environment=${sanitize(environment)}"""
    result += """original_transaction_id=${sanitize(original_transaction_id)}"""
    return result.joinToString(
        separator = StringDecoder.decode(", "),
        prefix = StringDecoder.decode("APc{aileeteRppyp"),
        postfix = StringDecoder.decode("}")
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ApplePayReceipt> = object : ProtoAdapter<ApplePayReceipt>(
        FieldEncoding.LENGTH_DELIMITED,
        ApplePayReceipt::class,
        StringDecoder.decode("tge.pylRp.aoppeygcaPiomAco/epsal.epitepsyb"),
        Syntax.PROTO_3,
        null,
        StringDecoder.decode("pbpymro/aotupnrimt/o/ooafcpo.")
    ) {
      // Every key here fits in one byte, including tag 10, whose key is (10 shl 3) or 2 = 82,
      // which is below 128. So a purchase_id of "abc" adds 1 + 1 + 3 = 5 bytes, and an empty
      // string adds nothing.
      override fun encodedSize(value: ApplePayReceipt): Int {
        var size = value.unknownFields.size
        if (value.receipt != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.receipt)
        if (value.purchase_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.purchase_id)
        if (value.environment != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.environment)
        if (value.original_transaction_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10,
            value.original_transaction_id)
        return size
      }

      // Fields are written in ascending tag order 1, 2, 3, 10, followed by the unknown bytes.
      // These checks must match encodedSize, or a length computed ahead of time would not match
      // the bytes written.
      override fun encode(writer: ProtoWriter, value: ApplePayReceipt) {
        if (value.receipt != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.receipt)
        if (value.purchase_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.purchase_id)
        if (value.environment != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.environment)
        if (value.original_transaction_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 10,
            value.original_transaction_id)
        writer.writeBytes(value.unknownFields)
      }

      // This writes back to front: the unknown bytes first, then tags 10, 3, 2, 1, so the finished
      // bytes read in the same order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: ApplePayReceipt) {
        writer.writeBytes(value.unknownFields)
        if (value.original_transaction_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 10,
            value.original_transaction_id)
        if (value.environment != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.environment)
        if (value.purchase_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.purchase_id)
        if (value.receipt != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.receipt)
      }

      override fun decode(reader: ProtoReader): ApplePayReceipt {
        // Fields that are absent from the input keep these initial values.
        var receipt: String = StringDecoder.decode("")
        var purchase_id: String = StringDecoder.decode("")
        var environment: String = StringDecoder.decode("")
        var original_transaction_id: String = StringDecoder.decode("")
        // If a tag appears twice, its last value wins, because each match overwrites the variable.
        // Unmatched tags, such as 4 to 9, are collected in unknownFields and written back on
        // encode.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> receipt = ProtoAdapter.STRING.decode(reader)
            2 -> purchase_id = ProtoAdapter.STRING.decode(reader)
            3 -> environment = ProtoAdapter.STRING.decode(reader)
            10 -> original_transaction_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ApplePayReceipt(
            receipt = receipt,
            purchase_id = purchase_id,
            environment = environment,
            original_transaction_id = original_transaction_id,
            unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared, and all four strings, including receipt, are kept as
      // they are, since none of their WireField annotations marks them as redacted.
      override fun redact(value: ApplePayReceipt): ApplePayReceipt = value.copy(
            unknownFields = ByteString.EMPTY
        )
    }

    /**
     * Parcel support goes through ADAPTER, so a parcelled receipt is written and read by the same
     * encode and decode as above.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ApplePayReceipt> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
