/*
 * Carries one event as a proto3 message: two string identifiers, an enum status and two optional
 * nested messages, CountdownInfo and TopUsers. The companion ADAPTER sizes, writes and reads it,
 * delegating the status and nested fields to their own adapters. It omits strings equal to "", the
 * PICK_ME_STATUS_NONE status and null nested fields. Unrecognised tags, and status numbers the
 * enum adapter cannot map, are kept in unknownFields and written back on encode. redact walks into
 * both nested messages and drops unknown bytes at every level.
 */
package moment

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
import strings.StringDecoder

/**
 * timeInfo and result are nullable; null means the field was absent and is not encoded.
 */
class MelraRaEvent(
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label=WireField.Label.OMIT_IDENTITY, jsonName = "liveId", schemaIndex = 0)
    val liveId: String,
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label=WireField.Label.OMIT_IDENTITY, jsonName = "roundId", schemaIndex = 1)
    val roundId: String,
    @WireField(tag = 3, adapter = "com.normetra.lib.api.moment.MelraRaStatus#ADAPTER", label=WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val status: MelraRaStatus,
    @WireField(tag = 4, adapter = "com.normetra.lib.api.moment.MelraRaTimeInfo#ADAPTER", label=WireField.Label.OMIT_IDENTITY, jsonName = "timeInfo", schemaIndex = 3)
    val timeInfo: CountdownInfo?,
    @WireField(tag = 5, adapter = "com.normetra.lib.api.moment.MelraRaResult#ADAPTER", label=WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    val result: TopUsers?,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MelraRaEvent, Nothing>(ADAPTER, unknownFields) {

    /**
     * Builds an instance with status PICK_ME_STATUS_NONE, both nested messages null and no unknown
     * bytes.
     */
    constructor() : this(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        MelraRaStatus.PICK_ME_STATUS_NONE,
        null,
        null,
        ByteString.EMPTY
    )

    companion object {
        // Exposed as a static field and also passed to the Message superclass, so every instance
        // serialises through this adapter.
        @JvmField
        val ADAPTER: ProtoAdapter<MelraRaEvent> = object : ProtoAdapter<MelraRaEvent>(
            FieldEncoding.LENGTH_DELIMITED,
            MelraRaEvent::class,
            StringDecoder.decode("tge.ai.MoopmpPIea/kkpiiiyscnlm.pf.gecooec"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("ai.ocr/pptemoikp")) {
            // Nested fields add their own size plus key and length prefix, as computed by their
            // adapters. For example, with only status set to a non-NONE value, the result is that
            // field's key and varint plus any unknown bytes.
            override fun encodedSize(value: MelraRaEvent): Int {
                var size = value.unknownFields.size
                if (value.liveId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.liveId)
                if (value.roundId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.roundId)
                if (value.status != MelraRaStatus.PICK_ME_STATUS_NONE) size += MelraRaStatus.ADAPTER.encodedSizeWithTag(3, value.status)
                if (value.timeInfo != null) size += CountdownInfo.ADAPTER.encodedSizeWithTag(4, value.timeInfo)
                if (value.result != null) size += TopUsers.ADAPTER.encodedSizeWithTag(5, value.result)
                return size
            }

            override fun encode(writer: ProtoWriter, value: MelraRaEvent) {
                if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.liveId)
                if (value.roundId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.roundId)
                // PICK_ME_STATUS_NONE is treated as the zero value and never written, so it is
                // also what decode yields when tag 3 is absent.
                if (value.status != MelraRaStatus.PICK_ME_STATUS_NONE) MelraRaStatus.ADAPTER.encodeWithTag(writer, 3, value.status)
                if (value.timeInfo != null) CountdownInfo.ADAPTER.encodeWithTag(writer, 4, value.timeInfo)
                if (value.result != null) TopUsers.ADAPTER.encodeWithTag(writer, 5, value.result)
                writer.writeBytes(value.unknownFields)
            }

            // Emits fields back to front for the reverse writer: unknown bytes first, then tags 5
            // down to 1. The resulting byte order matches the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: MelraRaEvent) {
                writer.writeBytes(value.unknownFields)
                if (value.result != null) TopUsers.ADAPTER.encodeWithTag(writer, 5, value.result)
                if (value.timeInfo != null) CountdownInfo.ADAPTER.encodeWithTag(writer, 4, value.timeInfo)
                if (value.status != MelraRaStatus.PICK_ME_STATUS_NONE) MelraRaStatus.ADAPTER.encodeWithTag(writer, 3, value.status)
                if (value.roundId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.roundId)
                if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.liveId)
            }

            // Absent fields keep the initial values below: status NONE and both nested messages
            // null.
            override fun decode(reader: ProtoReader): MelraRaEvent {
                var liveId = StringDecoder.decode("")
                var roundId = StringDecoder.decode("")
                var status = MelraRaStatus.PICK_ME_STATUS_NONE
                var timeInfo: CountdownInfo? = null
                var result: TopUsers? = null
                val token = reader.beginMessage()
                loop@ while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break@loop
                        1 -> liveId = ProtoAdapter.STRING.decode(reader)
                        2 -> roundId = ProtoAdapter.STRING.decode(reader)
                        // If the number read is not a known MelraRaStatus constant, status stays
                        // at its previous value. The raw number is instead stored as an unknown
                        // varint under tag 3, so it is re-emitted on encode rather than lost.
                        3 -> try { status = MelraRaStatus.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        // A second occurrence of tag 4 or 5 replaces the earlier nested value
                        // through plain assignment, with no merging.
                        4 -> timeInfo = CountdownInfo.ADAPTER.decode(reader)
                        5 -> result = TopUsers.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Called once after the loop with the token from beginMessage; it collects both
                // skipped tags and unmapped status numbers.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return MelraRaEvent(liveId, roundId, status, timeInfo, result, unknownFields)
            }

            // Redacts each non-null nested message through its own adapter and clears this
            // message's unknown bytes. liveId, roundId and status are kept unchanged.
            override fun redact(value: MelraRaEvent): MelraRaEvent = value.copy(
                timeInfo = value.timeInfo?.let { CountdownInfo.ADAPTER.redact(it) },
                result = value.result?.let { TopUsers.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }

    /**
     * No builder exists for this message; every call throws an AssertionError.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    /**
     * The nested messages are compared with their own equals, and differing unknown bytes alone
     * make two events unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MelraRaEvent) return false
        return unknownFields == other.unknownFields
                && liveId == other.liveId
                && roundId == other.roundId
                && status == other.status
                && timeInfo == other.timeInfo
                && result == other.result
    }

    /**
     * Cached in the superclass field, with 0 meaning "uncomputed". A null nested field contributes
     * 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + liveId.hashCode()
            result = result * 37 + roundId.hashCode()
            result = result * 37 + status.hashCode()
            result = result * 37 + timeInfo.hashCode()
            // this.result is needed because the local accumulator is also named result.
            result = result * 37 + this.result.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Null nested fields are left out of the text entirely, while the strings are passed through
     * sanitize and status always appears.
     */
    override fun toString(): String = buildList {
        add(StringDecoder.decode("liev_=id") + sanitize(liveId))
        add(StringDecoder.decode("r_u=dodin") + sanitize(roundId))
        add(StringDecoder.decode("ssu=att") + status)
        if (timeInfo != null) add(StringDecoder.decode("tiif_en=mo") + timeInfo)
        if (result != null) add(StringDecoder.decode("rtl=sue") + result)
    }.joinToString(
        separator = StringDecoder.decode(", "),
        prefix = StringDecoder.decode("Pe{IcofiMnk"),
        postfix = StringDecoder.decode("}")
    )

    /**
     * Each parameter defaults to the current value. Passing null for timeInfo or result clears
     * that field, so it will not be encoded.
     */
    fun copy(
        liveId: String = this.liveId,
        roundId: String = this.roundId,
        status: MelraRaStatus = this.status,
        timeInfo: CountdownInfo? = this.timeInfo,
        result: TopUsers? = this.result,
        unknownFields: ByteString = this.unknownFields
    ): MelraRaEvent = MelraRaEvent(liveId, roundId, status, timeInfo, result, unknownFields)
}
