/*
 * Converts ListSubscriptionRsp to and from protobuf wire format. decode fills local defaults tag
 * by tag and builds the message along with the reader's unknown fields. encode, encodedSize and
 * the reverse encode must cover the same fields under the same conditions, with the reverse one
 * working in the opposite order. Nested Subscription and FreeTrialInfo values go through their own
 * adapters, and redact reaches into them so that nested content is redacted too.
 */
package com.normetra.lib.pbsubscription

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.`internal`.redactElements
import kotlin.reflect.KClass
import okio.ByteString
import app.util3.AppUtils

class ListSubscriptionRspAdapter(
    encoding: FieldEncoding,
    kClass: KClass<*>,
    syntax: Syntax
) : ProtoAdapter<ListSubscriptionRsp>(
  encoding,
  kClass,
  AppUtils.unscramble("tge.pstLuinpgsbrnSpsoispsrplmiti.oisycotaco/bpcboeuiR."),
  syntax,
  /* identity = */ null,
  AppUtils.unscramble("pbpystprfpbioo/cnoirr/utaoa.sut/poi")
) {
    /**
     * Built lazily on first use, with map values encoded and decoded by FreeTrialInfo.ADAPTER.
     */
    val trialMapAdapter: Lazy<ProtoAdapter<Map<String, FreeTrialInfo>>> = lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, FreeTrialInfo.ADAPTER) }

    val extAdapter: Lazy<ProtoAdapter<Map<String, String>>> = lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }

    override fun decode(reader: ProtoReader): ListSubscriptionRsp {
        val subscriptions = mutableListOf<Subscription>()
        val trialMap = mutableMapOf<String, FreeTrialInfo>()
        var mid: String = AppUtils.unscramble("")
        val ext = mutableMapOf<String, String>()
        val token = reader.beginMessage()
        while (true) {
            val tag = reader.nextTag()
            if (tag == -1) break
            when (tag) {
                // Each tag 1 record holds one Subscription, which is appended in wire order.
                1 -> subscriptions.add(Subscription.ADAPTER.decode(reader))
                // Entries from repeated tag 5 records are merged, and a repeated key keeps its
                // last value.
                5 -> trialMap.putAll(trialMapAdapter.value.decode(reader))
                // If tag 98 appears more than once, the last value wins.
                98 -> mid = ProtoAdapter.STRING.decode(reader)
                99 -> ext.putAll(extAdapter.value.decode(reader))
                else -> reader.readUnknownField(tag)
            }
        }
        // endMessageAndGetUnknownFields must receive the token from beginMessage; the bytes it
        // returns let unrecognized tags survive a decode and re-encode.
        return ListSubscriptionRsp(
            subscriptions = subscriptions,
            trial_map = trialMap,
            mid = mid,
            ext = ext,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
    }

    override fun encode(
        writer: ProtoWriter,
        value: ListSubscriptionRsp
    ) {
        Subscription.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.subscriptions)
        trialMapAdapter.value.encodeWithTag(writer, 5, value.trial_map)
        // mid is written only when it is non-empty, matching its OMIT_IDENTITY label;
        // subscriptions and the maps write nothing when they are empty.
        if (value.mid != """""") ProtoAdapter.STRING.encodeWithTag(writer, 98, value.mid)
        extAdapter.value.encodeWithTag(writer, 99, value.ext)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * Must equal the byte count that encode produces. For example, a mid of "x" alone costs 2 tag
     * bytes for field 98, since 98 shifted left by 3 with wire type 2 is 786, plus 1 length byte
     * and 1 data byte, which is 4.
     */
    override fun encodedSize(value: ListSubscriptionRsp): Int = value.unknownFields.size +
            Subscription.ADAPTER.asRepeated().encodedSizeWithTag(1, value.subscriptions) + trialMapAdapter.value.encodedSizeWithTag(5, value.trial_map) + (if (value.mid != """""") ProtoAdapter.STRING.encodedSizeWithTag(98, value.mid) else 0) + extAdapter.value.encodedSizeWithTag(99, value.ext)

    /**
     * Unlike the request adapter, redaction recurses here. Each Subscription and each
     * FreeTrialInfo value goes through its own adapter's redact, while mid and ext are kept as
     * they are.
     */
    override fun redact(value: ListSubscriptionRsp): ListSubscriptionRsp = value.copy(
            subscriptions = value.subscriptions.redactElements(Subscription.ADAPTER),
            trial_map = value.trial_map.redactElements(FreeTrialInfo.ADAPTER),
            unknownFields = ByteString.EMPTY)

    override fun encode(
        writer: ReverseProtoWriter,
        value: ListSubscriptionRsp
    ) {
        // Reverse writing starts with the trailing unknown fields and ends with tag 1, so the
        // output matches forward encode byte for byte.
        writer.writeBytes(value.unknownFields)
        extAdapter.value.encodeWithTag(writer, 99, value.ext)
        if (value.mid != """""") ProtoAdapter.STRING.encodeWithTag(writer, 98, value.mid)
        trialMapAdapter.value.encodeWithTag(writer, 5, value.trial_map)
        Subscription.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.subscriptions)
    }
}
