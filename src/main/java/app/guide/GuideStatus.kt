/*
 * Defines an immutable proto3 message and the Wire ProtoAdapter that converts it to and from the
 * wire format. The message holds a boolean flag, two strings, two optional nested messages, and
 * any bytes it did not recognize. Encoding writes a field only when it differs from its identity
 * value, so encodedSize and both encode paths must test the same conditions. Decoding starts every
 * field at its default and overwrites it for each tag it reads. It keeps unrecognized tags as raw
 * bytes, which are written back at the end when the message is encoded again. Instances are
 * changed through copy, since newBuilder throws.
 */
package app.guide

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each property's WireField tag must match the tag numbers used in ADAPTER. OMIT_IDENTITY marks
 * proto3 fields that are left out of the encoding when they hold their identity value.
 */
class GuideStatus(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "canGuide",
        schemaIndex = 0
    )
    val can_guide: Boolean = false,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val reason: String = AppUtils.unscramble(""),
    @field:WireField(
        tag = 3,
        adapter = "com.normetra.lib.api.guide.GuideConfig#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "guideConfig",
        schemaIndex = 2
    )
    val guide_config: TopEndImageInfo? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.normetra.lib.api.guide.GuideInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "guideInfo",
        schemaIndex = 3
    )
    val guide_info: EnterRoomGuideResponse? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "guideId",
        schemaIndex = 4
    )
    val guide_id: String = AppUtils.unscramble(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GuideStatus, Nothing>(
    ADAPTER,
    unknownFields
) {
    /**
     * Always throws, because the message declares Nothing as its builder type; use copy to derive
     * a changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a")
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GuideStatus) return false
        // Unknown fields take part in equality, so two decoded messages with identical known
        // fields but different unrecognized bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (can_guide != other.can_guide) return false
        if (reason != other.reason) return false
        if (guide_config != other.guide_config) return false
        if (guide_info != other.guide_info) return false
        if (guide_id != other.guide_id) return false
        return true
    }

    override fun hashCode(): Int {
        // cached in Message.hashCode; 0 means not yet computed
        var result = super.hashCode
        // The result is stored in the base class field, but if the computed hash happens to be 0
        // it is recomputed on every call. Each step multiplies by 37 and adds the next field's
        // hash, with a null nested message counting as 0; for example, a true can_guide adds
        // Boolean's hash 1231.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + can_guide.hashCode()
            result = result * 37 + reason.hashCode()
            result = result * 37 + (guide_config?.hashCode() ?: 0)
            result = result * 37 + (guide_info?.hashCode() ?: 0)
            result = result * 37 + guide_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.unscramble("cuadg_i=ne") + can_guide
        result += AppUtils.unscramble("rno=ase") + sanitize(reason)
        // The flag and both strings are always listed, with the strings passed through sanitize,
        // while the nested messages appear only when non-null.
        if (guide_config != null) result += AppUtils.unscramble("g_idfe=nogicu") + guide_config
        if (guide_info != null) result += AppUtils.unscramble("g_=iiofuend") + guide_info
        result += AppUtils.unscramble("g_i=dueid") + sanitize(guide_id)
        return result.joinToString(
            separator = ", ",
            prefix = AppUtils.unscramble("Gif{dRGoupnIstee"),
            postfix = AppUtils.unscramble("}")
        )
    }

    /**
     * Every argument defaults to the current value, so copy(can_guide = true) keeps the other
     * fields and the unknown bytes unchanged; redact relies on this.
     */
    fun copy(
        can_guide: Boolean = this.can_guide,
        reason: String = this.reason,
        guide_config: TopEndImageInfo? = this.guide_config,
        guide_info: EnterRoomGuideResponse? = this.guide_info,
        guide_id: String = this.guide_id,
        unknownFields: ByteString = this.unknownFields
    ): GuideStatus = GuideStatus(can_guide, reason, guide_config, guide_info, guide_id, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        // Length-delimited proto3 adapter. Its methods must check the same field conditions so
        // that the size reported by encodedSize matches the bytes actually written.
        @JvmField
        val ADAPTER: ProtoAdapter<GuideStatus> = object : ProtoAdapter<GuideStatus>(
            FieldEncoding.LENGTH_DELIMITED,
            GuideStatus::class,
            AppUtils.unscramble("tge.auGifyoi/itIpgc.enepiGRlpupo..gomsesadeod"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("auppdtio.g/eoir")
        ) {
            override fun encodedSize(value: GuideStatus): Int {
                var size = value.unknownFields.size
                // A field is counted only when it would be written. For example, a true can_guide
                // adds 2 bytes, one for the key of tag 1 and one for the value, while false adds
                // nothing.
                if (value.can_guide != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.can_guide)
                if (value.reason != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.reason)
                if (value.guide_config != null) size += TopEndImageInfo.ADAPTER.encodedSizeWithTag(3, value.guide_config)
                if (value.guide_info != null) size += EnterRoomGuideResponse.ADAPTER.encodedSizeWithTag(4, value.guide_info)
                if (value.guide_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.guide_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GuideStatus) {
                if (value.can_guide != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.can_guide)
                if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reason)
                if (value.guide_config != null) TopEndImageInfo.ADAPTER.encodeWithTag(writer, 3, value.guide_config)
                if (value.guide_info != null) EnterRoomGuideResponse.ADAPTER.encodeWithTag(writer, 4, value.guide_info)
                if (value.guide_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.guide_id)
                // Unrecognized bytes kept from decode are appended after the known fields, in the
                // raw form they were read.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields are emitted in the
            // opposite order. This yields the same byte sequence as the forward encode: tags 1
            // through 5, followed by the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: GuideStatus) {
                writer.writeBytes(value.unknownFields)
                if (value.guide_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.guide_id)
                if (value.guide_info != null) EnterRoomGuideResponse.ADAPTER.encodeWithTag(writer, 4, value.guide_info)
                if (value.guide_config != null) TopEndImageInfo.ADAPTER.encodeWithTag(writer, 3, value.guide_config)
                if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reason)
                if (value.can_guide != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.can_guide)
            }

            override fun decode(reader: ProtoReader): GuideStatus {
                var can_guide: Boolean = false
                var reason: String = AppUtils.unscramble("")
                var guide_config: TopEndImageInfo? = null
                var guide_info: EnterRoomGuideResponse? = null
                var guide_id: String = AppUtils.unscramble("")
                // forEachTag returns the unknown fields collected by readUnknownField. A tag seen
                // more than once overwrites the earlier value, so the last occurrence wins, and a
                // tag never seen leaves its default.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> can_guide = ProtoAdapter.BOOL.decode(reader)
                        2 -> reason = ProtoAdapter.STRING.decode(reader)
                        3 -> guide_config = TopEndImageInfo.ADAPTER.decode(reader)
                        4 -> guide_info = EnterRoomGuideResponse.ADAPTER.decode(reader)
                        5 -> guide_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GuideStatus(
                    can_guide = can_guide,
                    reason = reason,
                    guide_config = guide_config,
                    guide_info = guide_info,
                    guide_id = guide_id,
                    unknownFields = unknownFields
                )
            }

            // Nested messages are redacted through their own adapters, and the unknown bytes are
            // dropped. The flag and the two strings are copied unchanged, since none of their
            // annotations marks them as redacted.
            override fun redact(value: GuideStatus): GuideStatus = value.copy(
                guide_config = value.guide_config?.let(TopEndImageInfo.ADAPTER::redact),
                guide_info = value.guide_info?.let(EnterRoomGuideResponse.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
