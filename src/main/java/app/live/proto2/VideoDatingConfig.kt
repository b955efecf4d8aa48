/*
 * Holds a free duration, a round duration in seconds, an optional Gift2 and a repeated list of
 * LevelAnimation entries as an immutable Wire proto3 message, with a companion ADAPTER for
 * protobuf bytes. The constructor's milestones parameter is not stored directly. The property is
 * initialised from it through immutableCopyOf, and that property is what equals, hashCode, copy
 * and the adapter read. encodedSize and both encode methods skip the same zero or null singular
 * fields, while the repeated field is always handed to asRepeated and contributes nothing when
 * empty. decode gathers tag 4 entries in arrival order and keeps unrecognized tags as
 * unknownFields.
 */
package app.live.proto2

import app.gift2.Gift2
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString
import strings.StringDecoder

/**
 * Video Dating config: free and round durations, the stay gift and the milestones.
 */
class VideoDatingConfig(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "freeDurationSec",
        schemaIndex = 0
    )
    val free_duration_sec: Long = 0,

    // Round length in seconds
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roundDurationSec",
        schemaIndex = 1
    )
    val round_duration_sec: Long = 0,
    // Data for stay gift
    @field:WireField(
        tag = 3,
        adapter = "com.normetra.lib.hiiu.api.gift.Gift#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "stayGift",
        schemaIndex = 2
    )
    val stay_gift: Gift2? = null,
    milestones: List<LevelAnimation> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<VideoDatingConfig, Nothing>(ADAPTER, unknownFields) {
    // Milestone config
    @field:WireField(
        tag = 4,
        adapter = "com.normetra.lib.api.live.VideoDatingMilestone#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 3
    )
    /**
     * Declared in the class body rather than the constructor so that the repeated-field annotation
     * and immutableCopyOf apply to the stored list, not to the raw argument.
     */
    val milestones: List<LevelAnimation> = immutableCopyOf(StringDecoder.decode("mtinseosle"), milestones)

    /**
     * Always throws, so changed values must be derived with copy instead of a builder.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VideoDatingConfig) return false
        // Unknown bytes are compared first, so messages that differ only in unrecognized tags are
        // never equal.
        if (unknownFields != other.unknownFields) return false
        return free_duration_sec == other.free_duration_sec &&
                round_duration_sec == other.round_duration_sec &&
                stay_gift == other.stay_gift &&
                milestones == other.milestones
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field, with 0 meaning not yet computed, so a true
        // hash of 0 is recomputed on each call. The list hash depends on element order, so the
        // same milestones in a different order usually give a different result.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + free_duration_sec.hashCode()
            result = result * 37 + round_duration_sec.hashCode()
            // A missing gift adds 0 to the running hash.
            result = result * 37 + (stay_gift?.hashCode() ?: 0)
            result = result * 37 + milestones.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("fdieetcu__saerrn=o") + free_duration_sec
        result += StringDecoder.decode("r_tsur_ni=aonudocde") + round_duration_sec
        // Both durations are always shown, even at 0, while the gift appears only when set and
        // milestones only when the list is not empty.
        if (stay_gift != null) result += StringDecoder.decode("sgtf_yi=at") + stay_gift
        if (milestones.isNotEmpty()) result += StringDecoder.decode("mt=olseisne") + milestones
        return result.joinToString(StringDecoder.decode(", "), StringDecoder.decode("VDgienganofidito{C"), StringDecoder.decode("}"))
    }

    /**
     * Parameters default to the current values; redact uses this to replace only stay_gift,
     * milestones and unknownFields.
     */
    fun copy(
        free_duration_sec: Long = this.free_duration_sec,
        round_duration_sec: Long = this.round_duration_sec,
        stay_gift: Gift2? = this.stay_gift,
        milestones: List<LevelAnimation> = this.milestones,
        unknownFields: ByteString = this.unknownFields
    ): VideoDatingConfig = VideoDatingConfig(free_duration_sec, round_duration_sec, stay_gift, milestones, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<VideoDatingConfig> = object : ProtoAdapter<VideoDatingConfig>(
            FieldEncoding.LENGTH_DELIMITED,
            VideoDatingConfig::class,
            StringDecoder.decode("tge.aiiaCgopmldif.ip.tigoenpsvgoiDlVy.eo/cenao"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("airi.pplot/eov")
        ) {
            // Must match encode byte for byte: each duration counts only when non-zero, so
            // round_duration_sec 60 adds one key byte plus one varint byte, 2 in total, and 0 adds
            // nothing.
            override fun encodedSize(value: VideoDatingConfig): Int {
                var size = value.unknownFields.size
                if (value.free_duration_sec != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.free_duration_sec)
                if (value.round_duration_sec != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(
                    2,
                    value.round_duration_sec
                )
                if (value.stay_gift != null) size += Gift2.ADAPTER.encodedSizeWithTag(3, value.stay_gift)
                // No guard is needed here, because the repeated adapter sizes each element with
                // its own key and length prefix, and an empty list adds 0.
                size += LevelAnimation.ADAPTER.asRepeated().encodedSizeWithTag(4, value.milestones)
                return size
            }

            // Writes tags 1 to 4 in ascending order, with each milestone as its own tag 4 record,
            // and appends the preserved unknown bytes last.
            override fun encode(writer: ProtoWriter, value: VideoDatingConfig) {
                if (value.free_duration_sec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.free_duration_sec)
                if (value.round_duration_sec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.round_duration_sec)
                if (value.stay_gift != null) Gift2.ADAPTER.encodeWithTag(writer, 3, value.stay_gift)
                LevelAnimation.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.milestones)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output from the end, so this order is the exact opposite
            // of the forward encode, giving the same final layout.
            override fun encode(writer: ReverseProtoWriter, value: VideoDatingConfig) {
                writer.writeBytes(value.unknownFields)
                LevelAnimation.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.milestones)
                if (value.stay_gift != null) Gift2.ADAPTER.encodeWithTag(writer, 3, value.stay_gift)
                if (value.round_duration_sec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.round_duration_sec)
                if (value.free_duration_sec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.free_duration_sec)
            }

            // Scalars and the gift start at their defaults, and a repeated tag replaces the
            // earlier value. milestones starts as a mutable list that keeps the input order.
            override fun decode(reader: ProtoReader): VideoDatingConfig {
                var freeDurationSec: Long = 0
                var roundDurationSec: Long = 0
                var stayGift: Gift2? = null
                val milestones = mutableListOf<LevelAnimation>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> freeDurationSec = ProtoAdapter.INT64.decode(reader)
                        2 -> roundDurationSec = ProtoAdapter.INT64.decode(reader)
                        3 -> stayGift = Gift2.ADAPTER.decode(reader)
                        // Each tag 4 occurrence appends one element, so three tag 4 records yield
                        // a three-element list in the order they were read.
                        4 -> milestones.add(LevelAnimation.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return VideoDatingConfig(
                    free_duration_sec = freeDurationSec,
                    round_duration_sec = roundDurationSec,
                    stay_gift = stayGift,
                    milestones = milestones,
                    unknownFields = unknownFields
                )
            }

            // Both durations are kept, the gift and every milestone are redacted through their own
            // adapters, and unknownFields is emptied because its bytes cannot be inspected field
            // by field.
            override fun redact(value: VideoDatingConfig): VideoDatingConfig = value.copy(
                stay_gift = value.stay_gift?.let { Gift2.ADAPTER.redact(it) },
                milestones = value.milestones.redactElements(LevelAnimation.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed at 0 for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
