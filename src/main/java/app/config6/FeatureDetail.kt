/*
 * Models a proto3 message with an on/off flag and at most one of two detail values in the oneof
 * named detail: a PeriodConfig in field 2 or a CallbackBinder in field 3. The constructor enforces
 * the oneof rule, and the companion ADAPTER sizes, writes, reads and redacts the message, handing
 * each detail to that type's own ADAPTER. Unread fields are carried in unknownFields, written back
 * after the known ones, and counted in equals and hashCode.
 */
package app.config6

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import okio.ByteString

class FeatureDetail(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val switch_: Boolean = false,
    @field:WireField(
        tag = 2,
        adapter =
            "com.normetra.lib.api.appfeature.VideoChatMicRenewalDetail#ADAPTER",
        oneofName = "detail",
        jsonName = "videoChatMicRenewalDetail",
        schemaIndex = 1,
    )
    val video_chat_mic_renewal_detail: PeriodConfig? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.normetra.lib.api.appfeature.LinkLiveDetail#ADAPTER",
        oneofName = "detail",
        jsonName = "linkLiveDetail",
        schemaIndex = 2,
    )
    val link_live_detail: CallbackBinder? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FeatureDetail, Nothing>(ADAPTER, unknownFields) {
    init {
        // countNonNull counts the detail values that are set, and setting both throws
        // IllegalArgumentException here; decode also ends in this constructor, so input bytes
        // carrying both tag 2 and tag 3 fail to decode as well.
        require(countNonNull(video_chat_mic_renewal_detail, link_live_detail) <= 1) {
            AppUtils.decodeString("Asev__rat __iynumnihcwaiva ntodtnendmo oceill o idialf_,tnele-olb llee_  etmka")
        }
    }

    /**
     * There is no builder: newBuilder always throws AssertionError, and copy is the way to get a
     * changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        AppUtils.decodeString("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"),
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FeatureDetail) return false
        if (unknownFields != other.unknownFields) return false
        if (switch_ != other.switch_) return false
        if (video_chat_mic_renewal_detail != other.video_chat_mic_renewal_detail) return false
        if (link_live_detail != other.link_live_detail) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so
        // a hash that really equals 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + switch_.hashCode()
            // A null detail contributes 0, so the hash is defined whichever side of the oneof is
            // set, or when neither is.
            result = result * 37 + (video_chat_mic_renewal_detail?.hashCode() ?: 0)
            result = result * 37 + (link_live_detail?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // switch_ is printed even when false, unlike the details, which appear only when set.
        result += AppUtils.decodeString("shc=itw") + switch_
        if (video_chat_mic_renewal_detail != null) result +=
            AppUtils.decodeString("v__ratihcwaemeiceealdnod_i_=tl") + video_chat_mic_renewal_detail
        if (link_live_detail != null) result += AppUtils.decodeString("lldl_eie=_kianvti") + link_live_detail
        return result.joinToString(
            prefix = AppUtils.decodeString("Fiie{ocithuwltcatnSDn"),
            separator = AppUtils.decodeString(", "),
            postfix = AppUtils.decodeString("}"),
        )
    }

    /**
     * copy runs the constructor again, so giving one detail while the other is already set throws
     * unless the same call also sets the other to null.
     */
    fun copy(
        switch_: Boolean = this.switch_,
        video_chat_mic_renewal_detail: PeriodConfig? = this.video_chat_mic_renewal_detail,
        link_live_detail: CallbackBinder? = this.link_live_detail,
        unknownFields: ByteString = this.unknownFields,
    ): FeatureDetail = FeatureDetail(switch_, video_chat_mic_renewal_detail, link_live_detail, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FeatureDetail> = object : ProtoAdapter<FeatureDetail>(
            FieldEncoding.LENGTH_DELIMITED,
            FeatureDetail::class,
            AppUtils.decodeString("tge.aptFiieyoi/prcwteamf.nD.s.eSiliucopnaculatohapgeopt"),
            Syntax.PROTO_3,
            null,
            AppUtils.decodeString("al.oir/pcttnoiep"),
        ) {
            override fun encodedSize(value: FeatureDetail): Int {
                var size = value.unknownFields.size
                // switch_ is skipped when false, matching OMIT_IDENTITY: true costs 2 bytes, one
                // for the tag-1 varint key and one for the value, and false costs 0.
                if (value.switch_) size += BOOL.encodedSizeWithTag(1, value.switch_)
                // encodedSizeWithTag returns 0 for a null value, so only the detail that is set
                // adds bytes here.
                size += PeriodConfig.ADAPTER.encodedSizeWithTag(2, value.video_chat_mic_renewal_detail)
                size += CallbackBinder.ADAPTER.encodedSizeWithTag(3, value.link_live_detail)
                return size
            }

            override fun encode(writer: ProtoWriter, value: FeatureDetail) {
                if (value.switch_) BOOL.encodeWithTag(writer, 1, value.switch_)
                PeriodConfig.ADAPTER.encodeWithTag(writer, 2,
                    value.video_chat_mic_renewal_detail)
                CallbackBinder.ADAPTER.encodeWithTag(writer, 3, value.link_live_detail)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: FeatureDetail) {
                // The reverse writer fills from the end, so fields go in last-to-first order here;
                // the output matches the forward encoder: switch_, then the detail, then
                // unknownFields.
                writer.writeBytes(value.unknownFields)
                CallbackBinder.ADAPTER.encodeWithTag(writer, 3, value.link_live_detail)
                PeriodConfig.ADAPTER.encodeWithTag(writer, 2,
                    value.video_chat_mic_renewal_detail)
                if (value.switch_) BOOL.encodeWithTag(writer, 1, value.switch_)
            }

            override fun decode(reader: ProtoReader): FeatureDetail {
                // Locals start at the proto3 defaults, so an absent tag 1 gives false and absent
                // details stay null; a tag seen twice keeps its last value.
                var isSwitch: Boolean = false
                var videoChatMicRenewalDetail: PeriodConfig? = null
                var linkLiveDetail: CallbackBinder? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> isSwitch = BOOL.decode(reader)
                        2 -> videoChatMicRenewalDetail = PeriodConfig.ADAPTER.decode(reader)
                        3 -> linkLiveDetail = CallbackBinder.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FeatureDetail(
                    switch_ = isSwitch,
                    video_chat_mic_renewal_detail = videoChatMicRenewalDetail,
                    link_live_detail = linkLiveDetail,
                    unknownFields = unknownFields,
                )
            }

            // Redaction clears unknownFields and passes whichever detail is set through its own
            // adapter's redact, while switch_ is kept unchanged.
            override fun redact(value: FeatureDetail): FeatureDetail = value.copy(
                video_chat_mic_renewal_detail =
                    value.video_chat_mic_renewal_detail?.let(PeriodConfig.ADAPTER::redact),
                link_live_detail = value.link_live_detail?.let(CallbackBinder.ADAPTER::redact),
                unknownFields = ByteString.EMPTY,
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
