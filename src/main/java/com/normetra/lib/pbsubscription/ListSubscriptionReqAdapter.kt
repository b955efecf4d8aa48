/*
 * Reads and writes ListSubscriptionReq in protobuf wire format for the Wire runtime. decode
 * collects fields tag by tag into local defaults and builds the message once the reader reports
 * the end of the message. The two encode methods and encodedSize must agree field for field, and
 * the reverse writer visits the fields in the opposite order. Both map fields use lazily built
 * string-to-string map adapters, which are shared by all calls on one adapter instance, and redact
 * only drops unknown fields.
 */
package com.normetra.lib.pbsubscription

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import enums.PaymentType
import kotlin.reflect.KClass
import okio.ByteString
import app.util3.AppUtils

/**
 * Passes the type URL and source path produced by AppUtils.unscramble, plus a null identity, to
 * the ProtoAdapter constructor.
 */
class ListSubscriptionReqAdapter(
    encoding: FieldEncoding,
    kClass: KClass<*>,
    syntax: Syntax
) : ProtoAdapter<ListSubscriptionReq>(
  encoding,
  kClass,
  AppUtils.unscramble("tge.pstLuinpgsbrnSpeoispsrqlmiti.oisycotaco/bpcboeuiR."),
  syntax,
  /* identity = */ null,
  AppUtils.unscramble("pbpystprfpbioo/cnoirr/utaoa.sut/poi")
) {
    /**
     * Each map adapter is created on first use and then reused; ext gets a separate instance of
     * the same kind.
     */
    val filterParamsAdapter: Lazy<ProtoAdapter<Map<String, String>>> = lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

    val extAdapter: Lazy<ProtoAdapter<Map<String, String>>> = lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

    override fun decode(reader: ProtoReader): ListSubscriptionReq {
        var group: String = AppUtils.unscramble("")
        val paymentTypes = mutableListOf<PaymentType>()
        val filterParams = mutableMapOf<String, String>()
        val ext = mutableMapOf<String, String>()
        // The token from beginMessage has to be handed back to endMessageAndGetUnknownFields,
        // which closes this message and returns the bytes of every tag passed to readUnknownField.
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
                // If tag 1 appears more than once, the last value wins.
                1 -> group = ProtoAdapter.STRING.decode(reader)
                10 -> try {
                    PaymentType.ADAPTER.tryDecode(reader, paymentTypes)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    // Unrecognized enum values are kept as unknown fields.
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }

                // Each tag 20 record decodes to a map whose entries are merged in, so a key seen
                // again replaces its earlier value.
                20 -> filterParams.putAll(filterParamsAdapter.value.decode(reader))
                99 -> ext.putAll(extAdapter.value.decode(reader))
                else -> reader.readUnknownField(tag)
            }
        }
        return ListSubscriptionReq(
            group = group,
            payment_types = paymentTypes,
            filter_params = filterParams,
            ext = ext,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
    }

    override fun encode(
        writer: ProtoWriter,
        value: ListSubscriptionReq
    ) {
        // group is written only when it is not empty, matching proto3 omission of default strings;
        // the empty collections below also produce no bytes.
        if (value.group != """""") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group)
        PaymentType.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.payment_types)
        filterParamsAdapter.value.encodeWithTag(writer, 20, value.filter_params)
        extAdapter.value.encodeWithTag(writer, 99, value.ext)
        // Unknown fields are appended after the known ones, so bytes kept from decode survive a
        // re-encode.
        writer.writeBytes(value.unknownFields)
    }

    /**
     * Must mirror encode exactly. For example, a group of "ab" with everything else empty costs 1
     * tag byte plus 1 length byte plus 2 data bytes, which is 4.
     */
    override fun encodedSize(value: ListSubscriptionReq): Int = value.unknownFields.size +
            (if (value.group != """""") ProtoAdapter.STRING.encodedSizeWithTag(1, value.group) else 0) +
            PaymentType.ADAPTER.asRepeated().encodedSizeWithTag(10, value.payment_types) + filterParamsAdapter.value.encodedSizeWithTag(20, value.filter_params) + extAdapter.value.encodedSizeWithTag(99, value.ext)

    /**
     * No field here is treated as sensitive, so redaction keeps every value and clears only
     * unknownFields.
     */
    override fun redact(value: ListSubscriptionReq): ListSubscriptionReq = value.copy(unknownFields = ByteString.EMPTY)

    override fun encode(
        writer: ReverseProtoWriter,
        value: ListSubscriptionReq
    ) {
        // ReverseProtoWriter builds its output from the end backward, so the fields are written in
        // the reverse of encode's order to produce the same layout, with unknown fields last.
        writer.writeBytes(value.unknownFields)
        extAdapter.value.encodeWithTag(writer, 99, value.ext)
        filterParamsAdapter.value.encodeWithTag(writer, 20, value.filter_params)
        PaymentType.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.payment_types)
        if (value.group != """""") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group)
    }
}
