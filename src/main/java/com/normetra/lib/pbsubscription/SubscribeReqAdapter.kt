/*
 * Encodes and decodes SubscribeReq in proto3 wire format. decode reads tags until the message
 * ends, keeps the last value seen for each scalar tag, merges every tag-99 map into one, and saves
 * unrecognized tags as unknown fields. Both encode paths skip empty strings and a null sku, write
 * ext through a shared map adapter, and append the unknown bytes. encodedSize applies the same
 * skip rules so its count matches the bytes written. redact returns a copy with the sku redacted
 * and the unknown fields dropped.
 */
package com.normetra.lib.pbsubscription

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import kotlin.reflect.KClass
import app.config6.StringMapAdapterProvider

class SubscribeReqAdapter(encoding: FieldEncoding, messageClass: KClass<SubscribeReq>, syntax: Syntax)
  : ProtoAdapter<SubscribeReq>(encoding, messageClass, AppUtils.unscramble("tge.pstSre.aoupubplmcnieisoeo/iRprcs.oigsbbbycq"), syntax, null, AppUtils.unscramble("pbpystprfpbioo/cnoirr/utaoa.sut/poi")) {
  /**
   * The map adapter is built on first use from StringMapAdapterProvider and then shared by decode,
   * both encode paths and encodedSize.
   */
  private val extAdapter: ProtoAdapter<Map<String, String>> by lazy(StringMapAdapterProvider)

  override fun decode(reader: ProtoReader): SubscribeReq {
    var subscription_id: String = AppUtils.unscramble("")
    var payment_code: String = AppUtils.unscramble("")
    var payment_sku: String = AppUtils.unscramble("")
    var sku: SubscriptionSku? = null
    var ext = mutableMapOf<String, String>()
    // The token must be handed back to endMessageAndGetUnknownFields below, which closes this
    // message and collects the bytes of skipped tags.
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        1 -> subscription_id = ProtoAdapter.STRING.decode(reader)
        2 -> payment_code = ProtoAdapter.STRING.decode(reader)
        3 -> payment_sku = ProtoAdapter.STRING.decode(reader)
        4 -> sku = SubscriptionSku.ADAPTER.decode(reader)
        // putAll merges repeated map occurrences, and a key seen again overwrites its earlier
        // value.
        99 -> ext.putAll(extAdapter.decode(reader))
        -1 -> break
        else -> reader.readUnknownField(tag)
      }
    }
    return SubscribeReq(
        subscription_id = subscription_id,
        payment_code = payment_code,
        payment_sku = payment_sku,
        sku = sku,
        ext = ext,
        unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  override fun encode(writer: ProtoWriter, value: SubscribeReq) {
    // Proto3 does not write default values, so an empty string is left out of the output entirely.
    if (value.subscriptionId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.subscriptionId)
    if (value.paymentCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.paymentCode)
    if (value.paymentSku != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.paymentSku)
    if (value.sku != null) SubscriptionSku.ADAPTER.encodeWithTag(writer, 4, value.sku)
    extAdapter.encodeWithTag(writer, 99, value.ext)
    writer.writeBytes(value.unknownFields)
  }

  override fun encodedSize(value: SubscribeReq): Int {
    // For example, subscriptionId "abc" adds 5 bytes: one for the tag-1 key, one for the length
    // and three for the text. This must stay in step with encode, or the length prefixes written
    // by enclosing messages will be wrong.
    return value.unknownFields.size + (if (value.subscriptionId != "") ProtoAdapter.STRING.encodedSizeWithTag(1, value.subscriptionId) else 0) + (if (value.paymentCode != "") ProtoAdapter.STRING.encodedSizeWithTag(2, value.paymentCode) else 0) + (if (value.paymentSku != "") ProtoAdapter.STRING.encodedSizeWithTag(3, value.paymentSku) else 0) + (if (value.sku != null) SubscriptionSku.ADAPTER.encodedSizeWithTag(4, value.sku) else 0) + extAdapter.encodedSizeWithTag(99, value.ext)
  }

  override fun redact(value: SubscribeReq): SubscribeReq = value.copy(
      sku = value.sku?.let { SubscriptionSku.ADAPTER.redact(it) },
      unknownFields = ByteString.EMPTY
  )

  /**
   * ReverseProtoWriter fills its buffer from the end, so fields are written in descending order
   * here to come out in the same ascending order as the forward encode.
   */
  override fun encode(writer: ReverseProtoWriter, value: SubscribeReq) {
    writer.writeBytes(value.unknownFields)
    extAdapter.encodeWithTag(writer, 99, value.ext)
    if (value.sku != null) SubscriptionSku.ADAPTER.encodeWithTag(writer, 4, value.sku)
    if (value.paymentSku != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.paymentSku)
    if (value.paymentCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.paymentCode)
    if (value.subscriptionId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.subscriptionId)
  }
}
