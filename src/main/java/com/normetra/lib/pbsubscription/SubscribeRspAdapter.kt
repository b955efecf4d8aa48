/*
 * Encodes and decodes SubscribeRsp in proto3 wire format. decode starts from a null order, a null
 * jump and a false flag, replaces them as tags 1, 10 and 11 arrive, merges each tag-99 map into
 * one, and keeps unrecognized tags as unknown fields. Encoding skips null messages and a false
 * flag, always passes ext to the shared map adapter, and appends the unknown bytes; encodedSize
 * follows the same rules so its total matches. redact redacts the nested order and jump and drops
 * the unknown fields.
 */
package com.normetra.lib.pbsubscription

import app.util3.AppUtils
import com.normetra.lib.pbspay.Jump
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import kotlin.reflect.KClass
import app.config6.StringMapAdapterProvider

class SubscribeRspAdapter(encoding: FieldEncoding, messageClass: KClass<SubscribeRsp>, syntax: Syntax)
  : ProtoAdapter<SubscribeRsp>(encoding, messageClass, AppUtils.unscramble("tge.pstSrs.aoupubplmcnieisoeo/iRprcs.oigsbbbycp"), syntax, null, AppUtils.unscramble("pbpystprfpbioo/cnoirr/utaoa.sut/poi")) {
  /**
   * The map adapter is created on first use from StringMapAdapterProvider and shared by every
   * encode, decode and size call.
   */
  private val extAdapter: ProtoAdapter<Map<String, String>> by lazy(StringMapAdapterProvider)

  override fun decode(reader: ProtoReader): SubscribeRsp {
    var order: SubscriptionOrder? = null
    var jump: Jump? = null
    var resubscribe: Boolean = false
    var ext = mutableMapOf<String, String>()
    // This is paired with endMessageAndGetUnknownFields below, which closes the message and
    // returns the bytes of skipped tags.
    val token = reader.beginMessage()
    while (true) {
      when (val tag = reader.nextTag()) {
        1 -> order = SubscriptionOrder.ADAPTER.decode(reader)
        10 -> jump = Jump.ADAPTER.decode(reader)
        // A later tag 11 overrides an earlier one, and if the tag is absent the flag stays false.
        11 -> resubscribe = ProtoAdapter.BOOL.decode(reader)
        99 -> ext.putAll(extAdapter.decode(reader))
        -1 -> break
        else -> reader.readUnknownField(tag)
      }
    }
    return SubscribeRsp(
        order = order,
        jump = jump,
        resubscribe = resubscribe,
        ext = ext,
        unknownFields = reader.endMessageAndGetUnknownFields(token)
    )
  }

  override fun encode(writer: ProtoWriter, value: SubscribeRsp) {
    if (value.order != null) SubscriptionOrder.ADAPTER.encodeWithTag(writer, 1, value.order)
    if (value.jump != null) Jump.ADAPTER.encodeWithTag(writer, 10, value.jump)
    // false is the proto3 default and is not written, so a true flag costs 2 bytes: the key 88 for
    // tag 11 and the value 1.
    if (value.resubscribe != false) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.resubscribe)
    extAdapter.encodeWithTag(writer, 99, value.ext)
    writer.writeBytes(value.unknownFields)
  }

  override fun encodedSize(value: SubscribeRsp): Int {
    // This must equal the byte count encode produces, using the same null and false checks, or the
    // length prefixes written by enclosing messages would be wrong.
    return value.unknownFields.size + (if (value.order != null) SubscriptionOrder.ADAPTER.encodedSizeWithTag(1, value.order) else 0) + (if (value.jump != null) Jump.ADAPTER.encodedSizeWithTag(10, value.jump) else 0) + (if (value.resubscribe != false) ProtoAdapter.BOOL.encodedSizeWithTag(11, value.resubscribe) else 0) + extAdapter.encodedSizeWithTag(99, value.ext)
  }

  /**
   * Only the nested messages are redacted, and resubscribe and ext pass through copy untouched.
   */
  override fun redact(value: SubscribeRsp): SubscribeRsp = value.copy(
      order = value.order?.let { SubscriptionOrder.ADAPTER.redact(it) },
      jump = value.jump?.let { Jump.ADAPTER.redact(it) },
      unknownFields = ByteString.EMPTY
  )

  /**
   * Fields are written in the reverse order of the forward encode, because ReverseProtoWriter
   * writes backwards from the end of its buffer; the resulting bytes come out in the same order.
   */
  override fun encode(writer: ReverseProtoWriter, value: SubscribeRsp) {
    writer.writeBytes(value.unknownFields)
    extAdapter.encodeWithTag(writer, 99, value.ext)
    if (value.resubscribe != false) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.resubscribe)
    if (value.jump != null) Jump.ADAPTER.encodeWithTag(writer, 10, value.jump)
    if (value.order != null) SubscriptionOrder.ADAPTER.encodeWithTag(writer, 1, value.order)
  }
}
