/*
 * Holds one round's id, two uids and an optional nested LevelAnimation as an immutable Wire proto3
 * message, with a companion ADAPTER that converts it to and from protobuf bytes. Instances come
 * only from the constructor or copy, since no builder exists. encodedSize and the two encode
 * methods must agree on which fields they emit. decode rebuilds an instance from tags 3 to 6 and
 * keeps every other tag as unknownFields. equals and hashCode cover all four named fields plus
 * those unknown bytes.
 */
package app.live.proto2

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
 * Dating round info: round id, the user and anchor uids and the milestone.
 */
class DatingRoundInfo(
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roundId",
        schemaIndex = 0
    )
    val round_id: String = StringDecoder.decode(""),

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "userUid",
        schemaIndex = 1
    )
    val user_uid: Long = 0L,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "anchorUid",
        schemaIndex = 2
    )
    val anchor_uid: Long = 0L,

    @field:WireField(
        tag = 6,
        adapter = "com.normetra.lib.api.live.VideoDatingMilestone#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val milestone: LevelAnimation? = null,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<DatingRoundInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so changed values must be derived with copy instead of a builder.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DatingRoundInfo) return false
        // Unknown bytes are compared before any named field, so two messages with the same fields
        // but different unrecognized tags never compare equal.
        if (unknownFields != other.unknownFields) return false
        return round_id == other.round_id &&
                user_uid == other.user_uid &&
                anchor_uid == other.anchor_uid &&
                milestone == other.milestone
    }

    override fun hashCode(): Int {
        // The base class field caches the hash, with 0 meaning not yet computed; a combination
        // that really hashes to 0 is just recomputed on each call. Each step multiplies by 37
        // before adding the next field hash, e.g. an accumulated 5 followed by a field hash of 2
        // gives 187.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + round_id.hashCode()
            result = result * 37 + user_uid.hashCode()
            result = result * 37 + anchor_uid.hashCode()
            // A null milestone adds 0, the same as any field hash of 0.
            result = result * 37 + (milestone?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // round_id goes through sanitize before joining, both uids are always listed even when 0,
        // and milestone appears only when present.
        result += StringDecoder.decode("r_u=dodin") + sanitize(round_id)
        result += StringDecoder.decode("uue=ds_ir") + user_uid
        result += StringDecoder.decode("ar=_cdinouh") + anchor_uid
        if (milestone != null) result += StringDecoder.decode("mtinseo=le") + milestone
        return result.joinToString(StringDecoder.decode(", "), StringDecoder.decode("VDgtoEii{nenedtva"), StringDecoder.decode("}"))
    }

    /**
     * Each parameter defaults to the current value, so callers name only what changes; redact
     * relies on this to replace just milestone and unknownFields.
     */
    fun copy(
        round_id: String = this.round_id,
        user_uid: Long = this.user_uid,
        anchor_uid: Long = this.anchor_uid,
        milestone: LevelAnimation? = this.milestone,
        unknownFields: ByteString = this.unknownFields
    ): DatingRoundInfo = DatingRoundInfo(round_id, user_uid, anchor_uid, milestone, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DatingRoundInfo> = object : ProtoAdapter<DatingRoundInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            DatingRoundInfo::class,
            StringDecoder.decode("tge.aiiaEyoi/ventgc.dgepioelpDpoV.lvmn.saeiot"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("airi.pplot/eov")
        ) {
            // Must mirror encode exactly: a field adds its tagged size only when it differs from
            // the empty string, 0 or null, otherwise the precomputed length would not match the
            // bytes written. For example user_uid 0 adds nothing, while user_uid 1 adds one key
            // byte plus one varint byte, 2 in total.
            override fun encodedSize(value: DatingRoundInfo): Int {
                var size = value.unknownFields.size
                if (value.round_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.round_id)
                if (value.user_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.user_uid)
                if (value.anchor_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.anchor_uid)
                if (value.milestone != null) size += LevelAnimation.ADAPTER.encodedSizeWithTag(6, value.milestone)
                return size
            }

            // Fields go out in ascending tag order from 3 to 6, and the preserved unknown bytes
            // are appended last, so unrecognized data survives a decode and re-encode.
            override fun encode(writer: ProtoWriter, value: DatingRoundInfo) {
                if (value.round_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.round_id)
                if (value.user_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.user_uid)
                if (value.anchor_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.anchor_uid)
                if (value.milestone != null) LevelAnimation.ADAPTER.encodeWithTag(writer, 6, value.milestone)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run in the opposite
            // order, unknown bytes first and tag 3 last, to produce the same layout as the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, value: DatingRoundInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.milestone != null) LevelAnimation.ADAPTER.encodeWithTag(writer, 6, value.milestone)
                if (value.anchor_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.anchor_uid)
                if (value.user_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.user_uid)
                if (value.round_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.round_id)
            }

            // Locals start at the field defaults, so a tag missing from the input leaves its
            // default. When a tag occurs more than once, the last value read replaces earlier
            // ones. Any other tag goes through readUnknownField into the bytes that forEachTag
            // returns.
            override fun decode(reader: ProtoReader): DatingRoundInfo {
                var roundId: String = StringDecoder.decode("")
                var userUid: Long = 0L
                var anchorUid: Long = 0L
                var milestone: LevelAnimation? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        3 -> roundId = ProtoAdapter.STRING.decode(reader)
                        4 -> userUid = ProtoAdapter.INT64.decode(reader)
                        5 -> anchorUid = ProtoAdapter.INT64.decode(reader)
                        6 -> milestone = LevelAnimation.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DatingRoundInfo(
                    round_id = roundId,
                    user_uid = userUid,
                    anchor_uid = anchorUid,
                    milestone = milestone,
                    unknownFields = unknownFields
                )
            }

            // round_id and both uids are kept unchanged, the nested milestone is redacted through
            // its own adapter, and unknownFields is emptied because its content cannot be
            // inspected field by field.
            override fun redact(value: DatingRoundInfo): DatingRoundInfo = value.copy(
                milestone = value.milestone?.let { LevelAnimation.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed at 0 for Java serialization of the message.
        private const val serialVersionUID: Long = 0L
    }
}
