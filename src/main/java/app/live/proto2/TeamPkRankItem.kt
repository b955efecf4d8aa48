/*
 * Holds one team score entry as an immutable proto3 message: an optional nested user record, a
 * team enum and a 64-bit score, plus the adapter that converts it to and from wire bytes. Encoding
 * skips each field still at its default (null user, NONE team, zero score). Decoding restores
 * those defaults when a tag is absent. Bytes with unrecognised tags are kept in unknownFields and
 * written back out, so they survive a decode and re-encode.
 */
package app.live.proto2

import app.currency2.UserInfo3
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import strings.StringDecoder

class TeamPkRankItem(
    @WireField(
        tag = 1,
        adapter = "com.normetra.lib.api.mcommon.UserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "userInfo",
        schemaIndex = 0
    )
    val `user_info`: UserInfo3? = null,
    @WireField(
        tag = 2,
        adapter = "com.normetra.lib.api.live.TeamPKTeam#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val team: TeamPkTeam = TeamPkTeam.TEAM_PK_TEAM_NONE,
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val score: Long = 0L,
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val rank: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TeamPkRankItem, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not supported here: every call throws, so new values come from the constructor
     * or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * Equality needs all four fields and the preserved unknown bytes to match, so a decoded item
     * carrying an extra tag differs from one built with the same fields.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TeamPkRankItem) return false
        if (unknownFields != other.unknownFields) return false
        if (`user_info` != other.`user_info`) return false
        if (team != other.team) return false
        if (score != other.score) return false
        if (rank != other.rank) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where zero means not yet computed, so
     * a combination that hashes to zero is recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (`user_info`?.hashCode() ?: 0)
            result = result * 37 + team.hashCode()
            result = result * 37 + score.hashCode()
            result = result * 37 + rank.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // A null user is left out of the text, while team, score and rank always appear, even at
        // their defaults.
        `user_info`?.let { result += StringDecoder.decode("uisf_rn=eo") + it }
        result += StringDecoder.decode("tem=a") + team
        result += StringDecoder.decode("s=creo") + score
        result += StringDecoder.decode("rak=n") + rank
        return result.joinToString(prefix = StringDecoder.decode("TKriantmi{teuoCbnPo"), separator = ", ", postfix = StringDecoder.decode("}"))
    }

    /**
     * Only the user and unknown bytes are replaced; team, score and rank carry over, which is all
     * redact needs.
     */
    fun copy(
        `user_info`: UserInfo3?,
        unknownFields: ByteString
    ): TeamPkRankItem = TeamPkRankItem(`user_info`, team, score, rank, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<TeamPkRankItem> = object : ProtoAdapter<TeamPkRankItem>(
            FieldEncoding.LENGTH_DELIMITED, 
            TeamPkRankItem::class, 
            StringDecoder.decode("tge.aieCio.ao.TouplmvPbeiimto/aipersKo.gtlpnycn"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("airi.pplot/eov")
        ) {
            // Adds key plus payload for each non-default field and the raw unknown bytes. Score 5
            // costs two bytes, one key byte and one varint byte. Rank -1 costs eleven, because a
            // negative INT32 is written as a ten-byte varint.
            override fun encodedSize(value: TeamPkRankItem): Int {
                var size = value.unknownFields.size
                if (value.`user_info` != null) size += UserInfo3.ADAPTER.encodedSizeWithTag(1, value.`user_info`)
                if (value.team != TeamPkTeam.TEAM_PK_TEAM_NONE) size += TeamPkTeam.ADAPTER.encodedSizeWithTag(2, value.team)
                if (value.score != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.score)
                if (value.rank != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.rank)
                return size
            }

            // The skip conditions must match encodedSize, or the length prefix written by an
            // enclosing message will not fit these bytes.
            override fun encode(writer: ProtoWriter, value: TeamPkRankItem) {
                if (value.`user_info` != null) UserInfo3.ADAPTER.encodeWithTag(writer, 1, value.`user_info`)
                if (value.team != TeamPkTeam.TEAM_PK_TEAM_NONE) TeamPkTeam.ADAPTER.encodeWithTag(writer, 2, value.team)
                if (value.score != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.score)
                if (value.rank != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.rank)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run backwards to give
            // the same byte layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: TeamPkRankItem) {
                writer.writeBytes(value.unknownFields)
                if (value.rank != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.rank)
                if (value.score != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.score)
                if (value.team != TeamPkTeam.TEAM_PK_TEAM_NONE) TeamPkTeam.ADAPTER.encodeWithTag(writer, 2, value.team)
                if (value.`user_info` != null) UserInfo3.ADAPTER.encodeWithTag(writer, 1, value.`user_info`)
            }

            override fun decode(reader: ProtoReader): TeamPkRankItem {
                var `user_info`: UserInfo3? = null
                var team: TeamPkTeam = TeamPkTeam.TEAM_PK_TEAM_NONE
                var score: Long = 0L
                var rank: Int = 0
                // forEachTag reads tags until the message ends and returns the bytes of every
                // field passed to readUnknownField or addUnknownField; when a tag repeats, the
                // later value replaces the earlier one.
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                    1 -> `user_info` = UserInfo3.ADAPTER.decode(reader)
                    // An undefined team number leaves team at NONE and keeps the raw number as an
                    // unknown varint field, so re-encoding still emits it.
                    2 -> try { team = TeamPkTeam.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                    3 -> score = ProtoAdapter.INT64.decode(reader)
                    4 -> rank = ProtoAdapter.INT32.decode(reader)
                    else -> reader.readUnknownField(tag)
                } }
                return TeamPkRankItem(`user_info`, team, score, rank, unknownFields)
            }

            // The nested user is redacted by its own adapter and the unknown bytes are dropped.
            override fun redact(value: TeamPkRankItem): TeamPkRankItem = value.copy(
                `user_info` = value.`user_info`?.let { UserInfo3.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
