/*
 * Holds a proto3 message that pairs two optional nested messages, an ExtraGiftSpecieStatus under
 * tag 1 and a LiveRoomInfo2 under tag 2, with a Wire ProtoAdapter that delegates each one to its
 * own ADAPTER. A null field means absent: writing omits it, reading leaves it null if its tag
 * never appears, and equals, hashCode and toString all treat null as a distinct value.
 * Unrecognized tags round-trip through unknownFields, and redaction recurses into both nested
 * messages.
 */
package app.live.proto

import app.gift2.ExtraGiftSpecieStatus
import app.live.proto2.LiveRoomInfo2
import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class GiftLiveInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.hiiu.api.gift.ExtraGiftSpecieInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "extraGiftSpecie",
        schemaIndex = 0
    )
    val extraGiftSpecie: ExtraGiftSpecieStatus? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.normetra.lib.api.live.LiveInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "liveInfo",
        schemaIndex = 1
    )
    val liveInfo: LiveRoomInfo2? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GiftLiveInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder exists for this message; the call always throws AssertionError, and copy replaces
     * it.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GiftLiveInfo) return false
        // Nested messages are compared with their own equals, so equality is deep, and differing
        // unknown bytes alone make two instances unequal.
        if (unknownFields != other.unknownFields) return false
        if (extraGiftSpecie != other.extraGiftSpecie) return false
        if (liveInfo != other.liveInfo) return false
        return true
    }

    override fun hashCode(): Int {
        // The cached value lives in Message's hashCode slot; 0 triggers a recompute, and a null
        // field adds 0 before the next multiply by 37.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (extraGiftSpecie?.hashCode() ?: 0)
            result = result * 37 + (liveInfo?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Unlike the enum and string messages, null fields are left out entirely, so a message
        // with both fields null prints just the prefix and postfix.
        if (extraGiftSpecie != null) result += AppUtils.unscramble("e__irtegeacftxip=s") + (extraGiftSpecie)
        if (liveInfo != null) result += AppUtils.unscramble("liif_en=vo") + (liveInfo)
        return result.joinToString(separator = AppUtils.unscramble(", "),
                prefix = AppUtils.unscramble("NyaSegirphotenEteGCxafftii{c"),
                postfix = AppUtils.unscramble("}"),
                transform = null)
    }

    fun copy(
        extraGiftSpecie: ExtraGiftSpecieStatus? = this.extraGiftSpecie,
        liveInfo: LiveRoomInfo2? = this.liveInfo,
        unknownFields: ByteString = this.unknownFields
    ): GiftLiveInfo = GiftLiveInfo(extraGiftSpecie, liveInfo, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GiftLiveInfo> = object : ProtoAdapter<GiftLiveInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            GiftLiveInfo::class,
            AppUtils.unscramble("tge.aioEGpCeopmhttteygc.iacgl/.riesuiaaifppx.NhinyoifeoS"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("ao.otr/pntyfoiip")
        ) {
            override fun encodedSize(value: GiftLiveInfo): Int {
                var size = value.unknownFields.size
                // Each nested size from encodedSizeWithTag already includes the tag and length
                // prefix, and these null checks must mirror the ones in encode.
                if (value.extraGiftSpecie != null) size += ExtraGiftSpecieStatus.ADAPTER.encodedSizeWithTag(1, value.extraGiftSpecie)
                if (value.liveInfo != null) size += LiveRoomInfo2.ADAPTER.encodedSizeWithTag(2, value.liveInfo)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GiftLiveInfo) {
                if (value.extraGiftSpecie != null) ExtraGiftSpecieStatus.ADAPTER.encodeWithTag(writer, 1, value.extraGiftSpecie)
                if (value.liveInfo != null) LiveRoomInfo2.ADAPTER.encodeWithTag(writer, 2, value.liveInfo)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse writing starts from the end, so unknown bytes go first and tag 1 goes last
            // to match the forward layout.
            override fun encode(writer: ReverseProtoWriter, value: GiftLiveInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.liveInfo != null) LiveRoomInfo2.ADAPTER.encodeWithTag(writer, 2, value.liveInfo)
                if (value.extraGiftSpecie != null) ExtraGiftSpecieStatus.ADAPTER.encodeWithTag(writer, 1, value.extraGiftSpecie)
            }

            override fun decode(reader: ProtoReader): GiftLiveInfo {
                var extraGiftSpecie: ExtraGiftSpecieStatus? = null
                var liveInfo: LiveRoomInfo2? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag repeats, this plain assignment keeps only the last decoded
                        // submessage and does not merge it into the earlier one.
                        1 -> extraGiftSpecie = ExtraGiftSpecieStatus.ADAPTER.decode(reader)
                        2 -> liveInfo = LiveRoomInfo2.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GiftLiveInfo(
                    extraGiftSpecie = extraGiftSpecie,
                    liveInfo = liveInfo,
                    unknownFields = unknownFields
                )
            }

            // Each non-null nested message is redacted by its own adapter, and null stays null
            // because the let call is skipped.
            override fun redact(value: GiftLiveInfo): GiftLiveInfo = value.copy(
                extraGiftSpecie = value.extraGiftSpecie?.let(ExtraGiftSpecieStatus.ADAPTER::redact),
                liveInfo = value.liveInfo?.let(LiveRoomInfo2.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
