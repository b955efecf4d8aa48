/*
 * Represents one truth-or-dare round snapshot as an immutable proto3 Wire message and pairs it
 * with a ProtoAdapter that sizes, writes, reads and redacts it. Writing goes through encodedSize
 * and then one of two encode overloads. Both skip any field that holds its identity value: a
 * round_id equal to "", a zero number, a NONE enum constant or a null question. On reading, decode
 * therefore leaves absent tags at those same identities. Decode keeps unrecognised tags and
 * unrecognised enum numbers as unknown fields, and both encoders write these back out, so bytes
 * survive a decode and re-encode. Builders are not supported; copy is the only way to derive a
 * changed instance.
 */
package app.live.proto2

import app.strings.StringDecoder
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
 * Wire message holding the state of a truth-or-dare round.
 *
 * Its text literals are stored scrambled and decoded at runtime.
 */
public class TruthOrDareState(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roundId",
        schemaIndex = 0,
    )
    public val round_id: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 2,
        adapter = "com.normetra.lib.api.live.TruthOrDareStage#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val stage: TruthOrDareStage = TruthOrDareStage.TRUTH_OR_DARE_STAGE_NONE,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "selectedUid",
        schemaIndex = 2,
    )
    public val selected_uid: Long = 0L,
    @field:WireField(
        tag = 5,
        adapter = "com.normetra.lib.api.live.TruthOrDareQuestion#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    public val truth: QuestionContent? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.normetra.lib.api.live.TruthOrDareQuestion#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    public val dare: QuestionContent? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.normetra.lib.api.live.TruthOrDareType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "selectedType",
        schemaIndex = 5,
    )
    public val selected_type: TruthOrDareType = TruthOrDareType.TRUTH_OR_DARE_TYPE_NONE,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "stageStartedAt",
        schemaIndex = 6,
    )
    public val stage_started_at: Long = 0L,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "stageDeadlineAt",
        schemaIndex = 7,
    )
    public val stage_deadline_at: Long = 0L,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "choiceDurationSec",
        schemaIndex = 8,
    )
    public val choice_duration_sec: Int = 0,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "choiceDeadlineAt",
        schemaIndex = 9,
    )
    public val choice_deadline_at: Long = 0L,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "resultAvailableAt",
        schemaIndex = 10,
    )
    public val result_available_at: Long = 0L,
    @field:WireField(
        tag = 15,
        adapter = "com.normetra.lib.api.live.TruthOrDareResetReason#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "resetReason",
        schemaIndex = 11,
    )
    public val reset_reason: TruthOrDareResetReason =
            TruthOrDareResetReason.TRUTH_OR_DARE_RESET_REASON_NONE,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TruthOrDareState, Nothing>(ADAPTER, unknownFields) {
    // The Nothing builder type in the superclass declaration means no builder exists, so this
    // always throws an AssertionError; callers must use copy instead.
    public override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    // Compares unknownFields first and then every declared field in order, so two states that
    // differ only in unknown bytes are not equal. The nested truth and dare values use their own
    // equals, and two nulls count as equal.
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TruthOrDareState) return false
        if (unknownFields != other.unknownFields) return false
        if (round_id != other.round_id) return false
        if (stage != other.stage) return false
        if (selected_uid != other.selected_uid) return false
        if (truth != other.truth) return false
        if (dare != other.dare) return false
        if (selected_type != other.selected_type) return false
        if (stage_started_at != other.stage_started_at) return false
        if (stage_deadline_at != other.stage_deadline_at) return false
        if (choice_duration_sec != other.choice_duration_sec) return false
        if (choice_deadline_at != other.choice_deadline_at) return false
        if (result_available_at != other.result_available_at) return false
        if (reset_reason != other.reset_reason) return false
        return true
    }

    // Computes the hash lazily and caches it in the hashCode field inherited from Message, where 0
    // means "not computed yet". A state whose folded hash happens to be exactly 0 is therefore
    // recomputed on each call, though with the same result. Each step multiplies by 37 and adds
    // the next field's hash, with Int overflow simply wrapping. A null question adds 0. For
    // example, if unknownFields hashed to 1 and round_id hashed to 2, result would be 1*37+2 = 39
    // before stage is folded in.
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + round_id.hashCode()
            result = result * 37 + stage.hashCode()
            result = result * 37 + selected_uid.hashCode()
            result = result * 37 + (truth?.hashCode() ?: 0)
            result = result * 37 + (dare?.hashCode() ?: 0)
            result = result * 37 + selected_type.hashCode()
            result = result * 37 + stage_started_at.hashCode()
            result = result * 37 + stage_deadline_at.hashCode()
            result = result * 37 + choice_duration_sec.hashCode()
            result = result * 37 + choice_deadline_at.hashCode()
            result = result * 37 + result_available_at.hashCode()
            result = result * 37 + reset_reason.hashCode()
            hashCode = result
        }
        return result
    }

    // Emits a name=value entry for every field, even at default values, except truth and dare,
    // which appear only when non-null. round_id passes through Wire's sanitize before being
    // appended, and the entries are then joined with the prefix, separator and postfix below.
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("r_u=dodin") + sanitize(round_id)
        result += StringDecoder.decode("s=tgea") + stage
        result += StringDecoder.decode("stieuc=_ddlee") + selected_uid
        if (truth != null) result += StringDecoder.decode("t=rthu") + truth
        if (dare != null) result += StringDecoder.decode("dae=r") + dare
        result += StringDecoder.decode("styl_etc=eedpe") + selected_type
        result += StringDecoder.decode("s_tteeta=rga_atds") + stage_started_at
        result += StringDecoder.decode("s_lagdtdee_aaten=i") + stage_deadline_at
        result += StringDecoder.decode("cea_hdo=uscn_citeiro") + choice_duration_sec
        result += StringDecoder.decode("ced_oeeil=ahnd_itca") + choice_deadline_at
        result += StringDecoder.decode("rtieeab=v_ll_talauas") + result_available_at
        result += StringDecoder.decode("r_oest=aensre") + reset_reason
        return result.joinToString(prefix = StringDecoder.decode("TOeitrlrthaaurDe{D"),
                separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    // Every parameter defaults to the current value, so callers name only what changes.
    // unknownFields is carried over unless it is passed explicitly, which is how redact drops it.
    public fun copy(
        round_id: String = this.round_id,
        stage: TruthOrDareStage = this.stage,
        selected_uid: Long = this.selected_uid,
        truth: QuestionContent? = this.truth,
        dare: QuestionContent? = this.dare,
        selected_type: TruthOrDareType = this.selected_type,
        stage_started_at: Long = this.stage_started_at,
        stage_deadline_at: Long = this.stage_deadline_at,
        choice_duration_sec: Int = this.choice_duration_sec,
        choice_deadline_at: Long = this.choice_deadline_at,
        result_available_at: Long = this.result_available_at,
        reset_reason: TruthOrDareResetReason = this.reset_reason,
        unknownFields: ByteString = this.unknownFields,
    ): TruthOrDareState = TruthOrDareState(round_id, stage, selected_uid, truth, dare, selected_type,
        stage_started_at, stage_deadline_at, choice_duration_sec, choice_deadline_at,
        result_available_at, reset_reason, unknownFields)

    // Holds the adapter that the constructor hands to Message, plus the serialization constant.
    public companion object {
        // Exposes ADAPTER as a plain static field, so Java code reads it without a Companion
        // accessor. Wire's ProtoAdapter.get also finds generated adapters reflectively through a
        // static field with this name. The constructor arguments are LENGTH_DELIMITED, because a
        // message is written as a length-prefixed byte run when nested; the type URL; PROTO_3
        // syntax; a null identity, since a message has no default value to omit; and the source
        // path.
        @JvmField
        public val ADAPTER: ProtoAdapter<TruthOrDareState> = object :
            ProtoAdapter<TruthOrDareState>(
            FieldEncoding.LENGTH_DELIMITED, 
            TruthOrDareState::class, 
            StringDecoder.decode("tge.airrDlopmluaa.ip.DigoerpsveoiOlTy.eh/cttae"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("airoro/tr.p__rv_tueephlitaod")) {
            // Starts from the size of the preserved unknown bytes and adds the key-plus-payload
            // size of each field, using exactly the same skip conditions as the encoders, so the
            // total matches what they write. For example, selected_uid = 5 under tag 4 costs 2
            // bytes: a one-byte key (4<<3 = 32) plus a one-byte varint. A negative INT64 always
            // costs 10 payload bytes.
            public override fun encodedSize(`value`: TruthOrDareState): Int {
                var size = value.unknownFields.size
                if (value.round_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.round_id)
                if (value.stage != TruthOrDareStage.TRUTH_OR_DARE_STAGE_NONE)
                    size += TruthOrDareStage.ADAPTER.encodedSizeWithTag(2, value.stage)
                if (value.selected_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4,
                        value.selected_uid)
                if (value.truth != null) size +=
                        QuestionContent.ADAPTER.encodedSizeWithTag(5, value.truth)
                if (value.dare != null) size +=
                        QuestionContent.ADAPTER.encodedSizeWithTag(6, value.dare)
                if (value.selected_type != TruthOrDareType.TRUTH_OR_DARE_TYPE_NONE)
                    size += TruthOrDareType.ADAPTER.encodedSizeWithTag(7, value.selected_type)
                if (value.stage_started_at != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(8,
                        value.stage_started_at)
                if (value.stage_deadline_at != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(9,
                        value.stage_deadline_at)
                // INT32 sign-extends negatives, so a negative choice_duration_sec also takes a
                // 10-byte varint rather than 5.
                if (value.choice_duration_sec != 0) size +=
                        ProtoAdapter.INT32.encodedSizeWithTag(11, value.choice_duration_sec)
                if (value.choice_deadline_at != 0L) size +=
                        ProtoAdapter.INT64.encodedSizeWithTag(12, value.choice_deadline_at)
                if (value.result_available_at != 0L) size +=
                        ProtoAdapter.INT64.encodedSizeWithTag(14, value.result_available_at)
                if (value.reset_reason != TruthOrDareResetReason.TRUTH_OR_DARE_RESET_REASON_NONE)
                    size += TruthOrDareResetReason.ADAPTER.encodedSizeWithTag(15,
                        value.reset_reason)
                return size
            }

            // Forward writer: emits fields in ascending tag order and appends the preserved
            // unknownFields last.
            public override fun encode(writer: ProtoWriter, `value`: TruthOrDareState): Unit {
                // Proto3 implicit presence: a round_id equal to "" is written as nothing at all,
                // and decode then leaves round_id at its initial value.
                if (value.round_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.round_id)
                if (value.stage != TruthOrDareStage.TRUTH_OR_DARE_STAGE_NONE)
                    TruthOrDareStage.ADAPTER.encodeWithTag(writer, 2, value.stage)
                if (value.selected_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4,
                        value.selected_uid)
                if (value.truth != null) QuestionContent.ADAPTER.encodeWithTag(writer, 5, value.truth)
                if (value.dare != null) QuestionContent.ADAPTER.encodeWithTag(writer, 6, value.dare)
                if (value.selected_type != TruthOrDareType.TRUTH_OR_DARE_TYPE_NONE)
                    TruthOrDareType.ADAPTER.encodeWithTag(writer, 7, value.selected_type)
                if (value.stage_started_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8,
                        value.stage_started_at)
                if (value.stage_deadline_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9,
                        value.stage_deadline_at)
                if (value.choice_duration_sec != 0) ProtoAdapter.INT32.encodeWithTag(writer, 11,
                        value.choice_duration_sec)
                if (value.choice_deadline_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 12,
                        value.choice_deadline_at)
                if (value.result_available_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 14,
                        value.result_available_at)
                if (value.reset_reason != TruthOrDareResetReason.TRUTH_OR_DARE_RESET_REASON_NONE)
                    TruthOrDareResetReason.ADAPTER.encodeWithTag(writer, 15, value.reset_reason)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end toward the start, so the calls run
            // in exactly the opposite order from the forward encoder: unknownFields first, then
            // tags from 15 down to 1. The finished bytes then come out in the same order as the
            // forward path. Any field added or changed in one encoder must be mirrored, in reverse
            // position, here.
            public override fun encode(writer: ReverseProtoWriter, `value`: TruthOrDareState): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.reset_reason != TruthOrDareResetReason.TRUTH_OR_DARE_RESET_REASON_NONE)
                    TruthOrDareResetReason.ADAPTER.encodeWithTag(writer, 15, value.reset_reason)
                if (value.result_available_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 14,
                        value.result_available_at)
                if (value.choice_deadline_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 12,
                        value.choice_deadline_at)
                if (value.choice_duration_sec != 0) ProtoAdapter.INT32.encodeWithTag(writer, 11,
                        value.choice_duration_sec)
                if (value.stage_deadline_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9,
                        value.stage_deadline_at)
                if (value.stage_started_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8,
                        value.stage_started_at)
                if (value.selected_type != TruthOrDareType.TRUTH_OR_DARE_TYPE_NONE)
                    TruthOrDareType.ADAPTER.encodeWithTag(writer, 7, value.selected_type)
                if (value.dare != null) QuestionContent.ADAPTER.encodeWithTag(writer, 6, value.dare)
                if (value.truth != null) QuestionContent.ADAPTER.encodeWithTag(writer, 5, value.truth)
                if (value.selected_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4,
                        value.selected_uid)
                if (value.stage != TruthOrDareStage.TRUTH_OR_DARE_STAGE_NONE)
                    TruthOrDareStage.ADAPTER.encodeWithTag(writer, 2, value.stage)
                if (value.round_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.round_id)
            }

            // Each local starts at the identity value that encode omits, so a tag missing from the
            // input yields the same value the sender held. If a tag appears more than once, the
            // later occurrence overwrites the earlier one, including for truth and dare.
            public override fun decode(reader: ProtoReader): TruthOrDareState {
                var round_id: String = StringDecoder.decode("")
                var stage: TruthOrDareStage = TruthOrDareStage.TRUTH_OR_DARE_STAGE_NONE
                var selected_uid: Long = 0L
                var truth: QuestionContent? = null
                var dare: QuestionContent? = null
                var selected_type: TruthOrDareType = TruthOrDareType.TRUTH_OR_DARE_TYPE_NONE
                var stage_started_at: Long = 0L
                var stage_deadline_at: Long = 0L
                var choice_duration_sec: Int = 0
                var choice_deadline_at: Long = 0L
                var result_available_at: Long = 0L
                var reset_reason: TruthOrDareResetReason =
                        TruthOrDareResetReason.TRUTH_OR_DARE_RESET_REASON_NONE
                // The token ties this read to the current message's length boundary. It must be
                // passed back to endMessageAndGetUnknownFields once the loop ends, or the reader's
                // nesting state goes out of step.
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // nextTag returns -1 once the bytes of this message are used up, which ends
                    // the loop.
                    if (tag == -1) break
                    // Tags 3, 10 and 13 have no case here, so like any other unlisted tag they
                    // fall through to readUnknownField. Their bytes are kept and re-emitted on
                    // encode.
                    when (tag) {
                        1 -> round_id = ProtoAdapter.STRING.decode(reader)
                        // When the enum adapter meets a number with no matching constant, the
                        // exception carries that raw number. It is recorded as a VARINT unknown
                        // field under the same tag, so stage stays NONE but the number is written
                        // back out. For example, an unmatched stage number 9 leaves stage as NONE
                        // and adds tag 2 with value 9 to unknownFields.
                        2 -> try {
                            stage = TruthOrDareStage.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> selected_uid = ProtoAdapter.INT64.decode(reader)
                        5 -> truth = QuestionContent.ADAPTER.decode(reader)
                        6 -> dare = QuestionContent.ADAPTER.decode(reader)
                        // Same fallback as tag 2: an unmatched selected_type number is kept as an
                        // unknown VARINT under tag 7, and selected_type stays NONE.
                        7 -> try {
                            selected_type = TruthOrDareType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        8 -> stage_started_at = ProtoAdapter.INT64.decode(reader)
                        9 -> stage_deadline_at = ProtoAdapter.INT64.decode(reader)
                        11 -> choice_duration_sec = ProtoAdapter.INT32.decode(reader)
                        12 -> choice_deadline_at = ProtoAdapter.INT64.decode(reader)
                        14 -> result_available_at = ProtoAdapter.INT64.decode(reader)
                        // Same fallback for reset_reason, whose unmatched number is kept under tag
                        // 15 while the field stays at its NONE default.
                        15 -> try {
                            reset_reason = TruthOrDareResetReason.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Collects both the fields skipped by readUnknownField and those recorded by
                // addUnknownField, so they become this instance's unknownFields.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return TruthOrDareState(round_id, stage, selected_uid, truth, dare, selected_type,
                        stage_started_at, stage_deadline_at, choice_duration_sec, choice_deadline_at,
                        result_available_at, reset_reason, unknownFields)
            }

            // Replaces each non-null question with its adapter's redacted form and leaves a null
            // question as null. Unknown bytes are cleared, since their contents cannot be
            // inspected. All scalar and enum fields are kept unchanged.
            public override fun redact(`value`: TruthOrDareState): TruthOrDareState = value.copy(
                truth = value.truth?.let(QuestionContent.ADAPTER::redact),
                dare = value.dare?.let(QuestionContent.ADAPTER::redact),
                unknownFields = ByteString.EMPTY)
        }

        // Fixed serialization version for the Java-serializable Message type, so instances
        // serialized earlier keep matching this class while the constant is unchanged.
        private const val serialVersionUID: Long = 0L
    }
}
