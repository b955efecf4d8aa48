/*
 * Carries one call-evaluation payload as a proto3 message for the Wire runtime: a channel id, a
 * scene enum, two flags, a repeated list of evaluation options and an optional nested call-info
 * message. The companion ADAPTER does all wire work. encodedSize, both encode overloads and decode
 * must use the same tag numbers and the same skip rules, or the computed sizes and the written
 * bytes disagree. Instances are immutable: copy builds variants, and redact strips whatever the
 * nested adapters mark as sensitive. Fields that decode does not recognize are kept in
 * unknownFields and written back out by encode.
 */
package app.live.proto

import app.util3.AppUtils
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
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.util.ArrayList

/**
 * The constructor parameters double as the message fields. OMIT_IDENTITY means a field left at its
 * default is not written at all, so a reader cannot tell a default from an absent field.
 */
class CallEvaluationMessage(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "channelId",
        schemaIndex = 0
    )
    val channelId: String = AppUtils.unscramble(""),
    @WireField(
        tag = 2,
        adapter = "com.normetra.lib.api.hiiu.CallScene#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "callScene",
        schemaIndex = 1
    )
    val callScene: LiveStreamFragment = LiveStreamFragment.CALL_SCENE_NONE,
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isNeedEvaluation",
        schemaIndex = 2
    )
    val isNeedEvaluation: Boolean = false,
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isCanNextMatch",
        schemaIndex = 3
    )
    val isCanNextMatch: Boolean = false,
    materials: List<CallEvaluationOption> = emptyList(),
    @WireField(
        tag = 6,
        adapter = "com.normetra.lib.api.hiiu.EvaluationCallInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "callInfo",
        schemaIndex = 5
    )
    val callInfo: CallChannelInfo? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CallEvaluationMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * The repeated field is annotated on the backing field rather than on the constructor
     * parameter, because what is stored is the copy made below, not the argument itself.
     */
    @field:WireField(
        tag = 5,
        adapter = "com.normetra.lib.api.hiiu.CallEvaluationMaterial#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 4
    )
    /**
     * Copies the caller's list into an immutable one, so mutating the passed list afterwards does
     * not change this message or its cached hash.
     */
    val materials: List<CallEvaluationOption> = immutableCopyOf(AppUtils.unscramble("mitslarae"), materials)

    /**
     * Builders are not offered for this type: newBuilder always throws, so variants must come from
     * the constructor or from copy.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    /**
     * Any argument left out keeps this message's current value, and unknownFields carry over
     * unless replaced.
     */
    fun copy(
        channelId: String = this.channelId,
        callScene: LiveStreamFragment = this.callScene,
        isNeedEvaluation: Boolean = this.isNeedEvaluation,
        isCanNextMatch: Boolean = this.isCanNextMatch,
        materials: List<CallEvaluationOption> = this.materials,
        callInfo: CallChannelInfo? = this.callInfo,
        unknownFields: ByteString = this.unknownFields
    ): CallEvaluationMessage = CallEvaluationMessage(
        channelId, callScene, isNeedEvaluation, isCanNextMatch, materials, callInfo, unknownFields
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CallEvaluationMessage) return false
        // Unknown bytes are compared first. Two messages whose known fields match but whose
        // preserved unknown bytes differ are therefore not equal.
        if (unknownFields != other.unknownFields) return false
        if (channelId != other.channelId) return false
        if (callScene != other.callScene) return false
        if (isNeedEvaluation != other.isNeedEvaluation) return false
        if (isCanNextMatch != other.isCanNextMatch) return false
        if (materials != other.materials) return false
        if (callInfo != other.callInfo) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in Message.hashCode; 0 means not computed yet
        var result = super.hashCode
        // A computed result that happens to be 0 is stored as 0, so such a message repeats this
        // work on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + channelId.hashCode()
            result = result * 37 + callScene.hashCode()
            result = result * 37 + isNeedEvaluation.hashCode()
            result = result * 37 + isCanNextMatch.hashCode()
            result = result * 37 + materials.hashCode()
            // A null callInfo contributes 0, the same as a nested message whose hash is 0; equals
            // still tells the two apart.
            result = result * 37 + (callInfo?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // String fields pass through sanitize before joining. The flags and the enum are always
        // listed, while materials and callInfo appear only when non-empty or non-null.
        result += AppUtils.unscramble("ce=ladihn_n") + sanitize(channelId)
        result += AppUtils.unscramble("cs=clena_el") + callScene
        result += AppUtils.unscramble("ieai_etnl=vsa_duneo") + isNeedEvaluation
        result += AppUtils.unscramble("intccxh_aate_snm=_") + isCanNextMatch
        if (materials.isNotEmpty()) result += AppUtils.unscramble("mialrea=ts") + materials
        if (callInfo != null) result += AppUtils.unscramble("ciaf_ln=lo") + callInfo
        return result.joinToString(
            prefix = AppUtils.unscramble("CvtaaoEienloiaalatlru{flMIn"),
            separator = AppUtils.unscramble(", "),
            postfix = AppUtils.unscramble("}")
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CallEvaluationMessage> = object : ProtoAdapter<CallEvaluationMessage>(
            FieldEncoding.LENGTH_DELIMITED,
            CallEvaluationMessage::class,
            AppUtils.unscramble("tge.aiaaitlyoi/ilaaIeamuvna.s.EMflilropuncloheoiCpg.opt"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("aari.ppcot/lol")
        ) {
            // Must add exactly the bytes that encode writes, since writers use this size for the
            // length prefix when the message is nested. Example: a channelId of 5 UTF-8 bytes
            // costs 1 key byte + 1 length byte + 5 = 7, and isNeedEvaluation true costs 1 key byte
            // + 1 value byte = 2. False flags and CALL_SCENE_NONE cost nothing.
            override fun encodedSize(value: CallEvaluationMessage): Int {
                var size = value.unknownFields.size
                if (value.channelId != "") {
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.channelId)
                }
                if (value.callScene != LiveStreamFragment.CALL_SCENE_NONE) {
                    size += LiveStreamFragment.ADAPTER.encodedSizeWithTag(2, value.callScene)
                }
                if (value.isNeedEvaluation) {
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.isNeedEvaluation)
                }
                if (value.isCanNextMatch) {
                    size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.isCanNextMatch)
                }
                // There is no presence check here: the repeated adapter sums one tagged entry per
                // option, so an empty list adds 0.
                size += CallEvaluationOption.ADAPTER.asRepeated()
                    .encodedSizeWithTag(5, value.materials)
                if (value.callInfo != null) {
                    size += CallChannelInfo.ADAPTER.encodedSizeWithTag(6, value.callInfo)
                }
                return size
            }

            // Writes the fields in ascending tag order, skipping defaults, then appends the
            // preserved unknown bytes.
            override fun encode(writer: ProtoWriter, value: CallEvaluationMessage) {
                if (value.channelId != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.channelId)
                }
                if (value.callScene != LiveStreamFragment.CALL_SCENE_NONE) {
                    LiveStreamFragment.ADAPTER.encodeWithTag(writer, 2, value.callScene)
                }
                if (value.isNeedEvaluation) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.isNeedEvaluation)
                }
                if (value.isCanNextMatch) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.isCanNextMatch)
                }
                CallEvaluationOption.ADAPTER.asRepeated()
                    .encodeWithTag(writer, 5, value.materials)
                if (value.callInfo != null) {
                    CallChannelInfo.ADAPTER.encodeWithTag(writer, 6, value.callInfo)
                }
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds its output from the end backwards. Fields therefore go in
            // descending tag order with unknownFields first, and the finished bytes come out in
            // the same order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: CallEvaluationMessage) {
                writer.writeBytes(value.unknownFields)
                if (value.callInfo != null) {
                    CallChannelInfo.ADAPTER.encodeWithTag(writer, 6, value.callInfo)
                }
                CallEvaluationOption.ADAPTER.asRepeated()
                    .encodeWithTag(writer, 5, value.materials)
                if (value.isCanNextMatch) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.isCanNextMatch)
                }
                if (value.isNeedEvaluation) {
                    ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.isNeedEvaluation)
                }
                if (value.callScene != LiveStreamFragment.CALL_SCENE_NONE) {
                    LiveStreamFragment.ADAPTER.encodeWithTag(writer, 2, value.callScene)
                }
                if (value.channelId != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.channelId)
                }
            }

            // The locals start at the defaults, so any field absent from the input keeps its
            // default. A scalar tag seen more than once ends with the last value read.
            override fun decode(reader: ProtoReader): CallEvaluationMessage {
                var channelId = AppUtils.unscramble("")
                var callScene = LiveStreamFragment.CALL_SCENE_NONE
                var isNeedEvaluation = false
                var isCanNextMatch = false
                var callInfo: CallChannelInfo? = null
                val materials = ArrayList<CallEvaluationOption>()
                // The token from beginMessage must be passed back to
                // endMessageAndGetUnknownFields, which closes this message's bounds and collects
                // the unknown bytes.
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of this message's bytes, which ends the loop.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> channelId = ProtoAdapter.STRING.decode(reader)
                        // An enum number with no matching constant leaves callScene at its default
                        // and is kept as a varint unknown field under tag 2, so it is written back
                        // on re-encode. Example: a wire value of 99 with no constant yields
                        // CALL_SCENE_NONE, plus a tag-2 varint 99 in unknownFields.
                        2 -> try {
                            callScene = LiveStreamFragment.ADAPTER.decode(reader)
                        } catch (ec: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, ec.value.toLong())
                        }
                        3 -> isNeedEvaluation = ProtoAdapter.BOOL.decode(reader)
                        4 -> isCanNextMatch = ProtoAdapter.BOOL.decode(reader)
                        // Each occurrence of tag 5 appends one decoded option, keeping the input
                        // order.
                        5 -> materials += CallEvaluationOption.ADAPTER.decode(reader)
                        6 -> callInfo = CallChannelInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CallEvaluationMessage(
                    channelId, callScene, isNeedEvaluation, isCanNextMatch,
                    materials, callInfo, reader.endMessageAndGetUnknownFields(token)
                )
            }

            // channelId, callScene and the flags are kept as they are. Each option and the nested
            // call info go through their own adapters' redact, and the preserved unknown bytes are
            // dropped because their contents are not known.
            override fun redact(value: CallEvaluationMessage): CallEvaluationMessage = value.copy(
                materials = value.materials.redactElements(CallEvaluationOption.ADAPTER),
                callInfo = value.callInfo?.let { CallChannelInfo.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serial version for Java serialization of the message.
         */
        private const val serialVersionUID = 0L
    }
}
