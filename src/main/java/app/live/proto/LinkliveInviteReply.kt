/*
 * Defines an immutable proto3 message that carries an invitation id, a LinkliveInviteResult and a
 * group id, together with the Wire ProtoAdapter that sizes, writes, reads and redacts it. Any
 * field still at its proto3 default (an empty string or LINKLIVE_INVITE_RESULT_NONE) is left off
 * the wire. Tags the adapter does not recognise are kept in unknownFields and written back after
 * the known fields, so a decode followed by an encode carries them along. Instances are changed
 * only through copy, and equals and hashCode cover unknownFields as well as the three declared
 * fields.
 */
package app.live.proto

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
 * Every parameter defaults to its proto3 identity value, so a reply built with no arguments
 * matches one decoded from input that holds none of the three tags.
 */
class LinkliveInviteReply(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "invitationId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val invitation_id: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.normetra.lib.api.hiiu.LinkliveInviteResult#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val result: LinkliveInviteResult = LinkliveInviteResult.LINKLIVE_INVITE_RESULT_NONE,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "groupId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val group_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LinkliveInviteReply, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Throws AssertionError on every call. The HIDDEN deprecation keeps Kotlin source from calling
     * it, so changed instances have to be made with copy.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * Omitted arguments reuse the current values, including unknownFields, so copy(result = x)
     * keeps any unknown tags that were read earlier.
     */
    public fun copy(
        invitation_id: String = this.invitation_id,
        result: LinkliveInviteResult = this.result,
        group_id: String = this.group_id,
        unknownFields: ByteString = this.unknownFields,
    ): LinkliveInviteReply = LinkliveInviteReply(invitation_id, result, group_id, unknownFields)

    /**
     * unknownFields is compared too, so two replies with the same three fields but different
     * retained unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LinkliveInviteReply) return false
        if (unknownFields != other.unknownFields) return false
        if (invitation_id != other.invitation_id) return false
        if (result != other.result) return false
        if (group_id != other.group_id) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode slot, with 0 meaning "not yet computed". A
     * message whose hash really works out to 0 is recomputed on each call but still returns the
     * same value. Each field folds in as running * 37 + field hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + invitation_id.hashCode()
            // The qualifier is needed because the local var result shadows the result property
            // inside this method.
            result = result * 37 + this.result.hashCode()
            result = result * 37 + group_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * All three entries are printed even at their defaults. The strings pass through sanitize, and
     * the enum uses its own toString.
     */
    override fun toString(): String =
        buildList {
            add(StringDecoder.decode("ia_vonnt=diiit") + sanitize(invitation_id))
            add(StringDecoder.decode("rtl=sue") + result)
            add(StringDecoder.decode("g_o=drpiu") + sanitize(group_id))
        }.joinToString(
            prefix = StringDecoder.decode("NylnRtfiiuiveokeLvttn{liIse"),
            separator = ", ",
            postfix = "}",
        )

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<LinkliveInviteReply> =
            object : ProtoAdapter<LinkliveInviteReply>(
                FieldEncoding.LENGTH_DELIMITED,
                LinkliveInviteReply::class,
                StringDecoder.decode("tge.aioLiveyoi/iiknseamuyeR.s.fIlliitopnuctthioeNpg.vpl"),
                Syntax.PROTO_3,
                null,
                StringDecoder.decode("ao.otr/pntyfoiip"),
            ) {
                // This must count exactly what both encode methods write: the same default checks,
                // plus the raw length of unknownFields. Writers rely on it for sizing, so any
                // mismatch would produce corrupt output.
                override fun encodedSize(value: LinkliveInviteReply): Int {
                    var size = value.unknownFields.size
                    if (value.invitation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.invitation_id)
                    if (value.result != LinkliveInviteResult.LINKLIVE_INVITE_RESULT_NONE) size += LinkliveInviteResult.ADAPTER.encodedSizeWithTag(2, value.result)
                    if (value.group_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.group_id)
                    return size
                }

                // Fields are written in ascending tag order, and the retained unknown bytes go
                // last.
                override fun encode(
                    writer: ProtoWriter,
                    value: LinkliveInviteReply,
                ) {
                    if (value.invitation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.invitation_id)
                    if (value.result != LinkliveInviteResult.LINKLIVE_INVITE_RESULT_NONE) LinkliveInviteResult.ADAPTER.encodeWithTag(writer, 2, value.result)
                    if (value.group_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.group_id)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills from the end backwards, so the steps run mirrored
                // (unknown bytes, then tag 3, 2, 1). This yields the same byte layout as the
                // forward encode.
                override fun encode(
                    writer: ReverseProtoWriter,
                    value: LinkliveInviteReply,
                ) {
                    writer.writeBytes(value.unknownFields)
                    if (value.group_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.group_id)
                    if (value.result != LinkliveInviteResult.LINKLIVE_INVITE_RESULT_NONE) LinkliveInviteResult.ADAPTER.encodeWithTag(writer, 2, value.result)
                    if (value.invitation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.invitation_id)
                }

                // Decoding starts from the defaults, so an absent tag leaves its field at the
                // default. If a tag repeats, the last value read wins.
                override fun decode(reader: ProtoReader): LinkliveInviteReply {
                    var invitation_id: String = ""
                    var result: LinkliveInviteResult = LinkliveInviteResult.LINKLIVE_INVITE_RESULT_NONE
                    var group_id: String = ""
                    val unknownFields =
                        reader.forEachTag { tag ->
                            when (tag) {
                                1 -> invitation_id = ProtoAdapter.STRING.decode(reader)
                                2 ->
                                    try {
                                        result = LinkliveInviteResult.ADAPTER.decode(reader)
                                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                                    }
                                3 -> group_id = ProtoAdapter.STRING.decode(reader)
                                else -> reader.readUnknownField(tag)
                            }
                        }
                    return LinkliveInviteReply(
                        invitation_id = invitation_id,
                        result = result,
                        group_id = group_id,
                        unknownFields = unknownFields,
                    )
                }

                // All three declared fields are kept and only unknownFields is cleared, because
                // none of them is marked for redaction here.
                override fun redact(value: LinkliveInviteReply): LinkliveInviteReply =
                    value.copy(
                        unknownFields = ByteString.EMPTY,
                    )
            }

        private const val serialVersionUID: Long = 0L
    }
}
