/*
 * Holds one protobuf message with two string ids, two optional UserInfo3 records, a 64-bit
 * matchedAt value and an optional LevelAnimation, and converts it to and from wire bytes through
 * the companion ADAPTER. Decoding reads tags into locals and then builds an immutable instance.
 * Encoding writes only fields that differ from their proto3 identity value, and the bytes written
 * must match what encodedSize reports. Instances change only through copy, because newBuilder
 * throws. Tags the adapter does not know are kept as unknownFields, written back on encode and
 * dropped by redact.
 */
package app.live.proto2

import app.currency2.UserInfo3
import app.util3.StringDecoder2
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
 * Tags 2 and 4 are unused here. A field holding its identity value ("", 0L or null) is left off
 * the wire, so after decoding it stays at the initial value decode starts with.
 */
class DatingMatch(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "liveId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val liveId: String = StringDecoder2.sc(""),
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "roundId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val roundId: String = StringDecoder2.sc(""),
    @field:WireField(tag = 5, adapter = "com.normetra.lib.api.mcommon.UserInfo#ADAPTER", jsonName = "userInfo", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val userInfo: UserInfo3? = null,
    @field:WireField(tag = 6, adapter = "com.normetra.lib.api.mcommon.UserInfo#ADAPTER", jsonName = "anchorInfo", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
    val anchorInfo: UserInfo3? = null,
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "matchedAt", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    val matchedAt: Long = 0L,
    @field:WireField(tag = 8, adapter = "com.normetra.lib.api.live.VideoDatingMilestone#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5)
    val milestone: LevelAnimation? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DatingMatch, Nothing>(ADAPTER, unknownFields) {
    /**
     * Returns a new instance with the named fields replaced and all others, including
     * unknownFields, carried over. This is the only way to derive a changed message.
     */
    fun copy(
        liveId: String = this.liveId,
        roundId: String = this.roundId,
        userInfo: UserInfo3? = this.userInfo,
        anchorInfo: UserInfo3? = this.anchorInfo,
        matchedAt: Long = this.matchedAt,
        milestone: LevelAnimation? = this.milestone,
        unknownFields: ByteString = this.unknownFields,
    ): DatingMatch = DatingMatch(liveId, roundId, userInfo, anchorInfo, matchedAt, milestone,
            unknownFields)

    /**
     * The builder type is Nothing, so every call throws AssertionError; callers must use copy
     * instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder2.sc("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DatingMatch) return false
        // Unknown bytes are compared first, so two messages that differ only in unrecognised tags
        // are not equal.
        if (unknownFields != other.unknownFields) return false
        if (liveId != other.liveId) return false
        if (roundId != other.roundId) return false
        if (userInfo != other.userInfo) return false
        if (anchorInfo != other.anchorInfo) return false
        if (matchedAt != other.matchedAt) return false
        if (milestone != other.milestone) return false
        return true
    }

    override fun hashCode(): Int {
        // This hashCode is the cache field inherited from Message, where 0 means not yet computed.
        // A message whose combined hash is exactly 0 is therefore recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash. For
            // example, a running 10 followed by a field hash of 3 gives 373. Null nested messages
            // add 0, and Int overflow simply wraps.
            result = result * 37 + liveId.hashCode()
            result = result * 37 + roundId.hashCode()
            result = result * 37 + (userInfo?.hashCode() ?: 0)
            result = result * 37 + (anchorInfo?.hashCode() ?: 0)
            result = result * 37 + matchedAt.hashCode()
            result = result * 37 + (milestone?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The strings pass through sanitize and matchedAt is always listed. The nullable fields
        // appear only when they are non-null.
        result += StringDecoder2.sc("liev_=id") + sanitize(liveId)
        result += StringDecoder2.sc("r_u=dodin") + sanitize(roundId)
        if (userInfo != null) result += StringDecoder2.sc("uisf_rn=eo") + userInfo
        if (anchorInfo != null) result += StringDecoder2.sc("aroo=ihc_fnn") + anchorInfo
        result += StringDecoder2.sc("me=dttaah_c") + matchedAt
        if (milestone != null) result += StringDecoder2.sc("mtinseo=le") + milestone
        return result.joinToString(
            prefix = StringDecoder2.sc("NyonccoitteiDasVgcdhtMfuiaS{es"),
            separator = StringDecoder2.sc(", "),
            postfix = StringDecoder2.sc("}")
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DatingMatch> = object : ProtoAdapter<DatingMatch>(
            FieldEncoding.LENGTH_DELIMITED,
            DatingMatch::class,
            StringDecoder2.sc("tge.aioVDgheelci.yaacpamvftcsg/NetyildSopiuptMso.ione.isoc"),
            Syntax.PROTO_3,
            null,
            StringDecoder2.sc("airi.pplot/eov")
        ) {
            // This must test exactly the same conditions as both encode overloads. Each nested
            // message's size includes its tag and length prefix, and a mismatch would corrupt the
            // length prefix written for any enclosing message.
            override fun encodedSize(value: DatingMatch): Int {
                var size = value.unknownFields.size
                if (value.liveId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.liveId)
                if (value.roundId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.roundId)
                if (value.userInfo != null) size += UserInfo3.ADAPTER.encodedSizeWithTag(5, value.userInfo)
                if (value.anchorInfo != null) size += UserInfo3.ADAPTER.encodedSizeWithTag(6, value.anchorInfo)
                if (value.matchedAt != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.matchedAt)
                if (value.milestone != null) size += LevelAnimation.ADAPTER.encodedSizeWithTag(8, value.milestone)
                return size
            }

            override fun encode(writer: ProtoWriter, value: DatingMatch) {
                if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.liveId)
                if (value.roundId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.roundId)
                if (value.userInfo != null) UserInfo3.ADAPTER.encodeWithTag(writer, 5, value.userInfo)
                if (value.anchorInfo != null) UserInfo3.ADAPTER.encodeWithTag(writer, 6, value.anchorInfo)
                if (value.matchedAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.matchedAt)
                if (value.milestone != null) LevelAnimation.ADAPTER.encodeWithTag(writer, 8, value.milestone)
                // Unrecognised fields go after the known ones, so they survive a decode and
                // re-encode round trip.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: DatingMatch) {
                // ReverseProtoWriter builds its output from back to front, so these steps run in
                // the opposite order to the forward encoder. Both produce the same bytes: known
                // fields by ascending tag, then unknownFields.
                writer.writeBytes(value.unknownFields)
                if (value.milestone != null) LevelAnimation.ADAPTER.encodeWithTag(writer, 8, value.milestone)
                if (value.matchedAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.matchedAt)
                if (value.anchorInfo != null) UserInfo3.ADAPTER.encodeWithTag(writer, 6, value.anchorInfo)
                if (value.userInfo != null) UserInfo3.ADAPTER.encodeWithTag(writer, 5, value.userInfo)
                if (value.roundId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.roundId)
                if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.liveId)
            }

            @Suppress("UNCHECKED_CAST")
            override fun decode(reader: ProtoReader): DatingMatch {
                var liveId: String = StringDecoder2.sc("")
                var roundId: String = StringDecoder2.sc("")
                var userInfo: UserInfo3? = null
                var anchorInfo: UserInfo3? = null
                var matchedAt: Long = 0L
                var milestone: LevelAnimation? = null
                // forEachTag loops over every tag until the message ends and returns the bytes of
                // the fields passed to readUnknownField. If a tag appears twice, the later value
                // overwrites the earlier one; nested messages are replaced, not merged.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> liveId = ProtoAdapter.STRING.decode(reader)
                        3 -> roundId = ProtoAdapter.STRING.decode(reader)
                        5 -> userInfo = UserInfo3.ADAPTER.decode(reader)
                        6 -> anchorInfo = UserInfo3.ADAPTER.decode(reader)
                        7 -> matchedAt = ProtoAdapter.INT64.decode(reader)
                        8 -> milestone = LevelAnimation.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The collected unknown bytes go into the new instance so that encode can write
                // them back unchanged.
                return DatingMatch(
                    liveId = liveId,
                    roundId = roundId,
                    userInfo = userInfo,
                    anchorInfo = anchorInfo,
                    matchedAt = matchedAt,
                    milestone = milestone,
                    unknownFields = unknownFields
                )
            }

            // Drops all unknown bytes and redacts each present nested message with its own
            // adapter. The two strings and matchedAt are kept as they are.
            override fun redact(value: DatingMatch): DatingMatch = value.copy(
                userInfo = value.userInfo?.let(UserInfo3.ADAPTER::redact),
                anchorInfo = value.anchorInfo?.let(UserInfo3.ADAPTER::redact),
                milestone = value.milestone?.let(LevelAnimation.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
