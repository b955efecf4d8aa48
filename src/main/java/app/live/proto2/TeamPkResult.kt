/*
 * Holds a result record of per-side scores, timestamps, durations, a roundId, three ranked or
 * scored lists and a winner, and converts it to and from protobuf bytes through the companion
 * ADAPTER. Decoding walks tags with ProtoReader.forEachTag, fills locals that start at the
 * constructor defaults, gathers unrecognised tags into unknownFields, then calls the constructor.
 * Encoding writes only non-default scalars and the winner, every list element, and the unknown
 * bytes. Instances cannot be changed: newBuilder throws, so altered copies come from the companion
 * copy, which funnels back into the constructor. equals, hashCode and toString all read the same
 * twelve fields.
 */
package app.live.proto2

import app.util3.StringDecoder2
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
import java.io.IOException
import app.live.proto2.TeamPkWinner

/**
 * Scalar fields carry OMIT_IDENTITY, so a zero value is not written and decodes back to the same
 * default; an explicit 0 and an absent field cannot be told apart after a round trip. The three
 * list parameters are plain constructor arguments and become properties only in the class body.
 */
class TeamPkResult(
    // 单位为s
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "durationSec",
        schemaIndex = 0
    )
    val durationSec : Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roundId",
        schemaIndex = 1
    )
    val roundId: String = StringDecoder2.decode(""),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "startAt",
        schemaIndex = 2
    )
    val startAt: Long = 0,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "resultAt",
        schemaIndex = 3
    )
    val resultAt: Long = 0,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "resultShowEndAt",
        schemaIndex = 4
    )
    val resultShowEndAt: Long = 0,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "redScore",
        schemaIndex = 5
    )
    val redScore: Long = 0,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "blueScore",
        schemaIndex = 6
    )
    val blueScore: Long = 0,
    recipientScoreList: List<TeamPkScore> = emptyList(),
    redContributionTop: List<TeamPkRankItem> = emptyList(),
    blueContributionTop: List<TeamPkRankItem> = emptyList(),
    @field:WireField(
        tag = 11,
        adapter = "com.normetra.lib.api.live.TeamPKWinner#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 10
    )
    val winner: TeamPkWinner = TeamPkWinner.TEAM_PK_WINNER_NONE,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "resultShowDuration",
        schemaIndex = 11
    )
    val resultShowDuration: Long = 0,
    unknownFields: ByteString = ByteString.EMPTY
):Message<TeamPkResult, Nothing>(ADAPTER, unknownFields){

    @field:WireField(
        tag = 8,
        adapter = "com.normetra.lib.api.live.TeamPKRecipientScore#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "recipientScoreList",
        schemaIndex = 7
    )
    // The stored list is whatever immutableCopyOf returns for the constructor argument. The first
    // argument is a label built by StringDecoder2.decode. equals, hashCode, toString and both
    // encoders read this property, not the parameter.
    val recipientScoreList: List<TeamPkScore> =
        immutableCopyOf(StringDecoder2.decode("ris_enrttlpeesocii_c"), recipientScoreList)

    @field:WireField(
        tag = 9,
        adapter = "com.normetra.lib.api.live.TeamPKContribution#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "redContributionTop",
        schemaIndex = 8
    )
    // Same handling as recipientScoreList, with its own label. This list is encoded under tag 9.
    val redContributionTop: List<TeamPkRankItem> =
        immutableCopyOf(StringDecoder2.decode("robnetipr_conotut_id"), redContributionTop)

    @field:WireField(
        tag = 10,
        adapter = "com.normetra.lib.api.live.TeamPKContribution#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "blueContributionTop",
        schemaIndex = 9
    )
    // Same handling again, under tag 10. It shares the element adapter used for
    // redContributionTop.
    val blueContributionTop: List<TeamPkRankItem> =
        immutableCopyOf(StringDecoder2.decode("bciopout_tlrobe_nutin"), blueContributionTop)


    // Compares unknownFields first, then every field. Lists match only with equal elements in the
    // same order, so two results whose contribution lists hold the same items in a different order
    // are unequal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TeamPkResult) return false
        if (unknownFields != other.unknownFields) return false
        if (durationSec != other.durationSec) return false
        if (roundId != other.roundId) return false
        if (startAt != other.startAt) return false
        if (resultAt != other.resultAt) return false
        if (resultShowEndAt != other.resultShowEndAt) return false
        if (redScore != other.redScore) return false
        if (blueScore != other.blueScore) return false
        if (recipientScoreList != other.recipientScoreList) return false
        if (redContributionTop != other.redContributionTop) return false
        if (blueContributionTop != other.blueContributionTop) return false
        if(winner != other.winner) return false
        if(resultShowDuration != other.resultShowDuration) return false
        return true
    }

    // Caches into the Message base's hashCode slot, where 0 means not yet computed; a value that
    // truly hashes to 0 is recomputed on every call. Caching holds because every property is a
    // val. Each step multiplies by 37 and adds the next field's hash: a running value of 10 and a
    // durationSec of 5 give 10*37+5 = 375.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + durationSec.hashCode()
            result = result * 37 + roundId.hashCode()
            result = result * 37 + startAt.hashCode()
            result = result * 37 + resultAt.hashCode()
            result = result * 37 + resultShowEndAt.hashCode()
            result = result * 37 + redScore.hashCode()
            result = result * 37 + blueScore.hashCode()
            result = result * 37 + recipientScoreList.hashCode()
            result = result * 37 + redContributionTop.hashCode()
            result = result * 37 + blueContributionTop.hashCode()
            result = result * 37 + winner.hashCode()
            result = result * 37 + resultShowDuration.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Always throws; build modified instances with the companion copy instead.
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder2.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    // Scalars and winner are always listed, even when zero, while each list appears only when
    // non-empty. roundId passes through Wire's sanitize before being appended. Labels, prefix and
    // suffix all come from StringDecoder2.decode.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder2.decode("dieast=_ncrou") + durationSec
        result += StringDecoder2.decode("r_u=dodin") + sanitize(roundId)
        result += StringDecoder2.decode("s_a=tttar") + startAt
        result += StringDecoder2.decode("rtealu_=st") + resultAt
        result += StringDecoder2.decode("rtw_shdu_=oens_etla") + resultShowEndAt
        result += StringDecoder2.decode("rcers_o=de") + redScore
        result += StringDecoder2.decode("bs=cuerl_oe") + blueScore
        if (recipientScoreList.isNotEmpty()) result += StringDecoder2.decode("ris_=eospre_tciilcten") + recipientScoreList
        if (redContributionTop.isNotEmpty()) result += StringDecoder2.decode("robn=ntocieipu_t_drot") + redContributionTop
        if (blueContributionTop.isNotEmpty()) result += StringDecoder2.decode("bciop_b_urtoientl=ntou") + blueContributionTop//贡献榜
        result += StringDecoder2.decode("wre=nni") + winner
        result += StringDecoder2.decode("rtwa=_dolueon_uitshrs") + resultShowDuration
        return result.joinToString(prefix = StringDecoder2.decode("TKimaP{telaDe"), separator = ", ", postfix = StringDecoder2.decode("}"))
    }

    companion object {
        /**
         * A length-delimited proto3 adapter with a null identity. The per-field checks inside it
         * decide which values are omitted.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<TeamPkResult> = object : ProtoAdapter<TeamPkResult>(
            FieldEncoding.LENGTH_DELIMITED,
            TeamPkResult::class,
            StringDecoder2.decode("tge.aieDlopmlatea/eKpiimysval..pi.gePooTc"),
            Syntax.PROTO_3,
            null,
            StringDecoder2.decode("airi.pplot/eov")
        ) {
            // Must agree byte for byte with what both encode overloads write, because the writer
            // relies on it for length prefixes. Any condition changed here has to change in both
            // encoders too. Example: a durationSec of 300 needs a two-byte varint plus a one-byte
            // key, adding 3. A negative INT64 always takes a ten-byte varint, so it adds 11.
            override fun encodedSize(value: TeamPkResult): Int {
                var size = value.unknownFields.size
                if (value.durationSec != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.durationSec)
                if(value.roundId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.roundId)
                if(value.startAt != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.startAt)
                if(value.resultAt != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.resultAt)
                if(value.resultShowEndAt != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.resultShowEndAt)
                if(value.redScore != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.redScore)
                if(value.blueScore != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.blueScore)
                // A repeated adapter adds nothing for an empty list and a key, length and body for
                // each element, so lists need no emptiness check.
                size += TeamPkScore.ADAPTER.asRepeated().encodedSizeWithTag(8, value.recipientScoreList)
                size += TeamPkRankItem.ADAPTER.asRepeated().encodedSizeWithTag(9, value.redContributionTop)
                size += TeamPkRankItem.ADAPTER.asRepeated().encodedSizeWithTag(10, value.blueContributionTop)
                // TEAM_PK_WINNER_NONE is treated as the identity, so it is omitted here and
                // restored as the default on decode.
                if(value.winner != TeamPkWinner.TEAM_PK_WINNER_NONE) size += TeamPkWinner.ADAPTER.encodedSizeWithTag(11, value.winner)
                if(value.resultShowDuration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(12, value.resultShowDuration)
                return size
            }

            // Writes fields in ascending tag order, then the unknown bytes, matching the sizes
            // counted in encodedSize.
            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: TeamPkResult) {
                if (value.durationSec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.durationSec)
                if(value.roundId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.roundId)
                if(value.startAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.startAt)
                if(value.resultAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.resultAt)
                if(value.resultShowEndAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.resultShowEndAt)
                if(value.redScore != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.redScore)
                if(value.blueScore != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.blueScore)
                TeamPkScore.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.recipientScoreList)
                TeamPkRankItem.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.redContributionTop)
                TeamPkRankItem.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.blueContributionTop)
                if(value.winner != TeamPkWinner.TEAM_PK_WINNER_NONE) TeamPkWinner.ADAPTER.encodeWithTag(writer, 11, value.winner)
                if(value.resultShowDuration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 12, value.resultShowDuration)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backwards. Writing unknownFields
            // first and tags in descending order therefore yields the same byte sequence as the
            // forward encode.
            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: TeamPkResult) {
                writer.writeBytes(value.unknownFields)
                if(value.resultShowDuration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 12, value.resultShowDuration)
                if(value.winner != TeamPkWinner.TEAM_PK_WINNER_NONE) TeamPkWinner.ADAPTER.encodeWithTag(writer, 11, value.winner)
                TeamPkRankItem.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.blueContributionTop)
                TeamPkRankItem.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.redContributionTop)
                TeamPkScore.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.recipientScoreList)
                if(value.blueScore != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.blueScore)
                if(value.redScore != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.redScore)
                if(value.resultShowEndAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.resultShowEndAt)
                if(value.resultAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.resultAt)
                if(value.startAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.startAt)
                if(value.roundId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.roundId)
                if (value.durationSec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.durationSec)
            }

            // Each local starts at the constructor default, so a tag that never arrives leaves
            // that default in place. A scalar tag seen twice keeps the last value read, and list
            // tags append in arrival order.
            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): TeamPkResult {
                var durationSec: Long = 0L
                var roundId = StringDecoder2.decode("")
                var startAt = 0L
                var resultAt = 0L
                var resultShowEndAt = 0L
                var redScore = 0L
                var blueScore = 0L
                val recipientScoreList = mutableListOf<TeamPkScore>()
                val redContributionTop = mutableListOf<TeamPkRankItem>()
                val blueContributionTop = mutableListOf<TeamPkRankItem>()
                var winner = TeamPkWinner.TEAM_PK_WINNER_NONE
                var resultShowDuration = 0L
                // forEachTag returns the bytes collected by readUnknownField and addUnknownField
                // during the walk; these become the new message's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when(tag) {
                        1 -> durationSec = ProtoAdapter.INT64.decode(reader)
                        2 -> roundId = ProtoAdapter.STRING.decode(reader)
                        3 -> startAt = ProtoAdapter.INT64.decode(reader)
                        4 -> resultAt = ProtoAdapter.INT64.decode(reader)
                        5 -> resultShowEndAt = ProtoAdapter.INT64.decode(reader)
                        6 -> redScore = ProtoAdapter.INT64.decode(reader)
                        7 -> blueScore = ProtoAdapter.INT64.decode(reader)
                        8 -> recipientScoreList.add(TeamPkScore.ADAPTER.decode(reader))
                        9 -> redContributionTop.add(TeamPkRankItem.ADAPTER.decode(reader))
                        10 -> blueContributionTop.add(TeamPkRankItem.ADAPTER.decode(reader))
                        // An enum number with no matching constant leaves winner at
                        // TEAM_PK_WINNER_NONE. The raw number is kept as an unknown varint under
                        // tag 11, so re-encoding writes it back from unknownFields rather than
                        // losing it.
                        11 -> try {
                            winner = TeamPkWinner.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        12 -> resultShowDuration = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable lists built above go straight to the constructor, where they pass
                // through immutableCopyOf.
                return TeamPkResult(
                    durationSec = durationSec,
                    roundId = roundId,
                    startAt = startAt,
                    resultAt = resultAt,
                    resultShowEndAt = resultShowEndAt,
                    redScore = redScore,
                    blueScore = blueScore,
                    recipientScoreList = recipientScoreList,
                    redContributionTop = redContributionTop,
                    blueContributionTop = blueContributionTop,
                    winner = winner,
                    resultShowDuration = resultShowDuration,
                    unknownFields = unknownFields)
            }

            // Keeps every scalar, roundId and winner as they are. Each list element is run through
            // its own adapter's redaction, and all unknown bytes are dropped.
            override fun redact(value: TeamPkResult): TeamPkResult = copy(
                value,
                recipientScoreList = value.recipientScoreList.redactElements(TeamPkScore.ADAPTER),
                redContributionTop = value.redContributionTop.redactElements(TeamPkRankItem.ADAPTER),
                blueContributionTop = value.blueContributionTop.redactElements(TeamPkRankItem.ADAPTER),
                unknownFields = ByteString.EMPTY)

        }
        /**
         * Any argument left out takes msg's value. For example, copy(r, redScore = 10) matches r
         * except that redScore is 10. The result goes through the constructor, so its lists pass
         * through immutableCopyOf again.
         */
        fun copy(
            msg: TeamPkResult,
            durationSec: Long = msg.durationSec,
            roundId: String = msg.roundId,
            startAt: Long = msg.startAt,
            resultAt: Long = msg.resultAt,
            resultShowEndAt: Long = msg.resultShowEndAt,
            redScore: Long = msg.redScore,
            blueScore: Long = msg.blueScore,
            winner: TeamPkWinner = msg.winner,
            resultShowDuration: Long = msg.resultShowDuration,
            recipientScoreList: List<TeamPkScore> = msg.recipientScoreList,
            redContributionTop: List<TeamPkRankItem> = msg.redContributionTop,
            blueContributionTop: List<TeamPkRankItem> = msg.blueContributionTop,
            unknownFields: ByteString = msg.unknownFields
        ): TeamPkResult {
            return TeamPkResult(
                durationSec = durationSec,
                roundId = roundId,
                startAt = startAt,
                resultAt = resultAt,
                resultShowEndAt = resultShowEndAt,
                redScore = redScore,
                blueScore = blueScore,
                winner = winner,
                resultShowDuration = resultShowDuration,
                recipientScoreList = recipientScoreList,
                redContributionTop = redContributionTop,
                blueContributionTop = blueContributionTop,
                unknownFields = unknownFields
            )
        }
        /**
         * Fixed serialization version for the Message base's Java serialization; keep it unchanged
         * unless serialized forms are meant to become incompatible.
         */
        private const val serialVersionUID: Long = 0L
    }
}
