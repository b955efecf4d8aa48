/*
 * Defines an immutable proto3 message that describes a live invitation: inviter uid, invitation
 * id, expiry, audience count, inviter live id, mode type and a repeated list of TagInfo. It comes
 * with the Wire ProtoAdapter that sizes, writes, reads and redacts the message. Scalar fields at
 * their default (an empty string, 0 or 0L) are left off the wire, while the list is written as one
 * tag-7 entry per TagInfo. Unrecognised tags are kept in unknownFields and written after the known
 * fields, and equality, hashing and copy all carry them along. TagInfo elements are encoded,
 * decoded and redacted through TagInfo.ADAPTER.
 */
package app.live.proto

import app.live.tag.TagInfo
import app.strings.StringDecoder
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

/**
 * tags is a plain constructor parameter rather than a property. The stored list is the tags
 * property declared in the class body.
 */
class LiveInviteInfo(
    /**
     * 邀请人uid
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "inviterUid",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val inviter_uid: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "invitationId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val invitation_id: String = "",
    /**
     * 截止时间
     */
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "expireAt",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val expire_at: Long = 0L,
    /**
     * 观看人数
     */
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "audienceCnt",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val audience_cnt: Long = 0L,
    /**
     * 邀请人所在直播间的liveId
     */
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "inviterLiveId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val inviter_live_id: String = "",
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "modeType",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val mode_type: Int = 0,
    tags: List<TagInfo> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LiveInviteInfo, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 7,
        adapter = "com.normetra.lib.hiiu.api.link_live.TagInfo#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 6,
    )
    // The property holds the result of immutableCopyOf, not the argument itself. Only this
    // property is compared, hashed, copied, printed and encoded.
    val tags: List<TagInfo> = immutableCopyOf("tags", tags)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    // Throws AssertionError on every call. The HIDDEN deprecation keeps Kotlin source from calling
    // it, so copy is the way to derive changed instances.
    override fun newBuilder(): Nothing =
        throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    // The default tags value is the current property, and it goes back through the constructor and
    // immutableCopyOf.
    public fun copy(
        inviter_uid: String = this.inviter_uid,
        invitation_id: String = this.invitation_id,
        expire_at: Long = this.expire_at,
        audience_cnt: Long = this.audience_cnt,
        inviter_live_id: String = this.inviter_live_id,
        mode_type: Int = this.mode_type,
        tags: List<TagInfo> = this.tags,
        unknownFields: ByteString = this.unknownFields,
    ): LiveInviteInfo =
        LiveInviteInfo(
            inviter_uid,
            invitation_id,
            expire_at,
            audience_cnt,
            inviter_live_id,
            mode_type,
            tags,
            unknownFields,
        )

    // tags is compared by list equality, so the same TagInfo elements in a different order make
    // the messages unequal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveInviteInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (inviter_uid != other.inviter_uid) return false
        if (invitation_id != other.invitation_id) return false
        if (expire_at != other.expire_at) return false
        if (audience_cnt != other.audience_cnt) return false
        if (inviter_live_id != other.inviter_live_id) return false
        if (mode_type != other.mode_type) return false
        if (tags != other.tags) return false
        return true
    }

    // The hash is cached in the inherited slot, with 0 meaning "not yet computed". Long fields use
    // Kotlin's Long hashCode, which XORs the high and low 32 bits, so expire_at = 5L contributes
    // 5. Each field folds in as running * 37 + field hash.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + inviter_uid.hashCode()
            result = result * 37 + invitation_id.hashCode()
            result = result * 37 + expire_at.hashCode()
            result = result * 37 + audience_cnt.hashCode()
            result = result * 37 + inviter_live_id.hashCode()
            result = result * 37 + mode_type.hashCode()
            result = result * 37 + tags.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Scalar fields are printed even at their defaults, but the tags entry appears only when the
    // list is non-empty. String fields pass through sanitize.
    override fun toString(): String =
        buildList {
            add(StringDecoder.decode("iedt=_ivrinu") + sanitize(inviter_uid))
            add(StringDecoder.decode("ia_vonnt=diiit") + sanitize(invitation_id))
            add(StringDecoder.decode("eexari_=pt") + expire_at)
            add(StringDecoder.decode("annice=_etdcu") + audience_cnt)
            add(StringDecoder.decode("iev=r_ietdiliv_n") + sanitize(inviter_live_id))
            add(StringDecoder.decode("mtop_ey=de") + mode_type)
            if (tags.isNotEmpty()) add(StringDecoder.decode("tas=g") + tags)
        }.joinToString(
            prefix = StringDecoder.decode("Nyln{LvtfeokeiiivtnIi"),
            separator = ", ",
            postfix = "}",
        )

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<LiveInviteInfo> =
            object : ProtoAdapter<LiveInviteInfo>(
                FieldEncoding.LENGTH_DELIMITED,
                LiveInviteInfo::class,
                StringDecoder.decode("tge.aioLivpgspufli.p/.iIei.ieooNvoinyhnckmeyttail"),
                Syntax.PROTO_3,
                null,
                StringDecoder.decode("ao.otr/pntyfoiip"),
            ) {
                // This must count exactly what the encode methods emit, using the same default
                // checks. The unknown bytes are added at their raw length.
                override fun encodedSize(value: LiveInviteInfo): Int {
                    var size = value.unknownFields.size
                    if (value.inviter_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.inviter_uid)
                    if (value.invitation_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.invitation_id)
                    // INT64 is written as a varint after a one-byte key. For example, audience_cnt
                    // = 300 takes 1 key byte plus 2 varint bytes, so 3 bytes in total. A negative
                    // value takes the full 10-byte varint.
                    if (value.expire_at != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.expire_at)
                    if (value.audience_cnt != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.audience_cnt)
                    if (value.inviter_live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.inviter_live_id)
                    if (value.mode_type != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.mode_type)
                    // The repeated adapter sums one tagged, length-prefixed entry per element, and
                    // an empty list adds nothing, so no emptiness check is needed here.
                    size += TagInfo.ADAPTER.asRepeated().encodedSizeWithTag(7, value.tags)
                    return size
                }

                // Fields go out in ascending tag order, with the list elements under tag 7, and
                // the retained unknown bytes are appended last.
                override fun encode(
                    writer: ProtoWriter,
                    value: LiveInviteInfo,
                ) {
                    if (value.inviter_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.inviter_uid)
                    if (value.invitation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.invitation_id)
                    if (value.expire_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.expire_at)
                    if (value.audience_cnt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.audience_cnt)
                    if (value.inviter_live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.inviter_live_id)
                    if (value.mode_type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.mode_type)
                    TagInfo.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.tags)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter builds from the end, so the steps run mirrored (unknown
                // bytes, tag 7, then down to tag 1). This yields the same byte layout as the
                // forward encode.
                override fun encode(
                    writer: ReverseProtoWriter,
                    value: LiveInviteInfo,
                ) {
                    writer.writeBytes(value.unknownFields)
                    TagInfo.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.tags)
                    if (value.mode_type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.mode_type)
                    if (value.inviter_live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.inviter_live_id)
                    if (value.audience_cnt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.audience_cnt)
                    if (value.expire_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.expire_at)
                    if (value.invitation_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.invitation_id)
                    if (value.inviter_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.inviter_uid)
                }

                // Decoding starts every scalar at its default, and the last value wins when a
                // scalar tag repeats. tags collects into a fresh mutable list that the constructor
                // then passes through immutableCopyOf.
                override fun decode(reader: ProtoReader): LiveInviteInfo {
                    var inviter_uid: String = ""
                    var invitation_id: String = ""
                    var expire_at: Long = 0L
                    var audience_cnt: Long = 0L
                    var inviter_live_id: String = ""
                    var mode_type: Int = 0
                    val tags = mutableListOf<TagInfo>()
                    val unknownFields =
                        reader.forEachTag { tag ->
                            when (tag) {
                                1 -> inviter_uid = ProtoAdapter.STRING.decode(reader)
                                2 -> invitation_id = ProtoAdapter.STRING.decode(reader)
                                3 -> expire_at = ProtoAdapter.INT64.decode(reader)
                                4 -> audience_cnt = ProtoAdapter.INT64.decode(reader)
                                5 -> inviter_live_id = ProtoAdapter.STRING.decode(reader)
                                6 -> mode_type = ProtoAdapter.INT32.decode(reader)
                                // Each tag-7 occurrence appends one decoded TagInfo, so elements
                                // keep the order in which they appear in the input.
                                7 -> tags.add(TagInfo.ADAPTER.decode(reader))
                                else -> reader.readUnknownField(tag)
                            }
                        }
                    return LiveInviteInfo(
                        inviter_uid = inviter_uid,
                        invitation_id = invitation_id,
                        expire_at = expire_at,
                        audience_cnt = audience_cnt,
                        inviter_live_id = inviter_live_id,
                        mode_type = mode_type,
                        tags = tags,
                        unknownFields = unknownFields,
                    )
                }

                // redactElements applies TagInfo.ADAPTER's redaction to each list element, and
                // unknownFields is cleared. The six scalar fields are kept unchanged.
                override fun redact(value: LiveInviteInfo): LiveInviteInfo =
                    value.copy(
                        tags = value.tags.redactElements(TagInfo.ADAPTER),
                        unknownFields = ByteString.EMPTY,
                    )
            }

        private const val serialVersionUID: Long = 0L
    }
}
