/*
 * Carries one team score as an immutable proto3 message: an optional nested user, a team enum and
 * a 64-bit score, with an adapter that reads and writes it. Only fields that differ from their
 * defaults reach the wire. Missing tags decode back to those defaults. Unrecognised tags are
 * stored in unknownFields and emitted again on encode, so a decode then re-encode round trip keeps
 * them.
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

class TeamPkScore(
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
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TeamPkScore, Nothing>(ADAPTER, unknownFields) {
    /**
     * Every call throws; there is no builder, so build new values with the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * Unknown bytes are compared along with the three fields, so two scores with equal fields can
     * still be unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TeamPkScore) return false
        if (unknownFields != other.unknownFields) return false
        if (`user_info` != other.`user_info`) return false
        if (team != other.team) return false
        if (score != other.score) return false
        return true
    }

    /**
     * The value is memoised in the inherited hashCode field, with zero meaning not yet computed.
     * It mixes the same fields equals compares, so equal items hash alike.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (`user_info`?.hashCode() ?: 0)
            result = result * 37 + team.hashCode()
            result = result * 37 + score.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The user appears only when present; team and score are always printed.
        `user_info`?.let { result += StringDecoder.decode("uisf_rn=eo") + it }
        result += StringDecoder.decode("tem=a") + team
        result += StringDecoder.decode("s=creo") + score
        return result.joinToString(prefix = StringDecoder.decode("TKpS{RerPneieimocacte"), separator = ", ", postfix = StringDecoder.decode("}"))
    }

    /**
     * team and score are taken from this instance; only the user and the unknown bytes change.
     */
    fun copy(
        `user_info`: UserInfo3?,
        unknownFields: ByteString
    ): TeamPkScore = TeamPkScore(`user_info`, team, score, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<TeamPkScore> = object : ProtoAdapter<TeamPkScore>(
            FieldEncoding.LENGTH_DELIMITED, 
            TeamPkScore::class, 
            StringDecoder.decode("tge.aieRicpgspePpo.p/.etei.mnooTeoicylScimeKaravl"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("airi.pplot/eov")
        ) {
            // Counts each non-default field as key plus payload, plus the unknown bytes. For
            // example, a NONE team, null user and score 300 give three bytes: one key byte and a
            // two-byte varint.
            override fun encodedSize(value: TeamPkScore): Int {
                var size = value.unknownFields.size
                if (value.`user_info` != null) size += UserInfo3.ADAPTER.encodedSizeWithTag(1, value.`user_info`)
                if (value.team != TeamPkTeam.TEAM_PK_TEAM_NONE) size += TeamPkTeam.ADAPTER.encodedSizeWithTag(2, value.team)
                if (value.score != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.score)
                return size
            }

            // Fields go out in tag order 1 to 3, followed by the unknown bytes. The same skip
            // tests as encodedSize keep the computed length exact.
            override fun encode(writer: ProtoWriter, value: TeamPkScore) {
                if (value.`user_info` != null) UserInfo3.ADAPTER.encodeWithTag(writer, 1, value.`user_info`)
                if (value.team != TeamPkTeam.TEAM_PK_TEAM_NONE) TeamPkTeam.ADAPTER.encodeWithTag(writer, 2, value.team)
                if (value.score != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.score)
                writer.writeBytes(value.unknownFields)
            }

            // The writer builds from the back, so the unknown bytes come first here and end up
            // last in the output, matching the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: TeamPkScore) {
                writer.writeBytes(value.unknownFields)
                if (value.score != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.score)
                if (value.team != TeamPkTeam.TEAM_PK_TEAM_NONE) TeamPkTeam.ADAPTER.encodeWithTag(writer, 2, value.team)
                if (value.`user_info` != null) UserInfo3.ADAPTER.encodeWithTag(writer, 1, value.`user_info`)
            }

            override fun decode(reader: ProtoReader): TeamPkScore {
                var `user_info`: UserInfo3? = null
                var team: TeamPkTeam = TeamPkTeam.TEAM_PK_TEAM_NONE
                var score: Long = 0L
                // Fields start at the defaults above, so an absent tag decodes to the value encode
                // would have skipped. A repeated tag keeps its last value.
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                    1 -> `user_info` = UserInfo3.ADAPTER.decode(reader)
                    // If the team number is not a defined enum constant, team stays NONE and the
                    // number is saved as an unknown varint so it is not lost on re-encode.
                    2 -> try { team = TeamPkTeam.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                    3 -> score = ProtoAdapter.INT64.decode(reader)
                    else -> reader.readUnknownField(tag)
                } }
                return TeamPkScore(`user_info`, team, score, unknownFields)
            }

            // The nested user goes through its own redact and the unknown bytes are cleared.
            override fun redact(value: TeamPkScore): TeamPkScore = value.copy(
                `user_info` = value.`user_info`?.let { UserInfo3.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
