/*
 * Defines an immutable proto3 Wire message that carries up to seven optional nested game
 * notification payloads, each bound to a fixed field tag. The companion ADAPTER computes the
 * encoded size, writes the message with a forward or a reverse writer, reads it back and builds
 * redacted copies. Decoding fills one local per known tag and passes every other tag into
 * unknownFields, so unrecognized data is written back out on re-encode. No builder is available,
 * so a changed copy is made by calling the constructor directly. Equality and the cached hash both
 * cover all seven fields plus unknownFields.
 */
package app.reward

import app.game.item.RoundSpendInfo
import app.game2.AutoBetEvent
import app.game2.GameSnapshot
import app.game2.GameSession
import app.game.GamePanel
import app.tagged.TaggedRecord
import app.text.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Wire message bundling the game notification payloads.
 */
class GameNotification(
    greedyKingGame: GameSnapshot? = null,
    greedyKingGuideSpend: GameSession? = null,
    peacockGuideSpend: RoundSpendInfo? = null,
    fruitmachineGuideSpend: app.weldador.RoundSpendInfo? = null,
    greedyKingAutoBet: AutoBetEvent? = null,
    demoGame: TaggedRecord? = null,
    notifyGamePanelInfoUpdate: GamePanel? = null,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<GameNotification, Nothing>(
    ADAPTER,
    unknownFields
) {


    /**
     * Tag 1 is what goes on the wire and must not change without breaking peers. With
     * OMIT_IDENTITY a null value is simply left out of the encoding rather than written as an
     * empty message.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.hiiu.api.gamegreedyking.NotifyGreedyKingGame#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "greedyKingGame",
        schemaIndex = 0
    )
    private val greedyKingGame: GameSnapshot? = greedyKingGame

    fun getGreedyKingGame(): GameSnapshot? {
        return this.greedyKingGame
    }

    /**
     * The tag (3) and schemaIndex (1) differ because tag 2 belongs to demoGame, which is declared
     * later. schemaIndex follows declaration order, while the tag follows the wire format.
     */
    @field:WireField(
        tag = 3,
        adapter = "com.normetra.lib.hiiu.api.gamegreedyking.NotifyGuideSpendInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "greedyKingGuideSpend",
        schemaIndex = 1
    )
    private val greedyKingGuideSpend: GameSession? = greedyKingGuideSpend

    fun getGreedyKingGuideSpend(): GameSession? {
        return this.greedyKingGuideSpend
    }

    @field:WireField(
        tag = 4,
        adapter = "com.normetra.lib.hiiu.api.gamepeacock.NotifyGuideSpendInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "peacockGuideSpend",
        schemaIndex = 2
    )
    private val peacockGuideSpend: RoundSpendInfo? = peacockGuideSpend

    fun getPeacockGuideSpend(): RoundSpendInfo? {
        return this.peacockGuideSpend
    }

    @field:WireField(
        tag = 5,
        adapter = "com.normetra.lib.hiiu.api.gamefruitmachine.NotifyGuideSpendInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "fruitmachineGuideSpend",
        schemaIndex = 3
    )
    /**
     * The type is fully qualified because a different RoundSpendInfo, imported from app.game.item,
     * already owns the simple name and backs the tag 4 field.
     */
    private val fruitmachineGuideSpend: app.weldador.RoundSpendInfo? = fruitmachineGuideSpend

    fun getFruitmachineGuideSpend(): app.weldador.RoundSpendInfo? {
        return this.fruitmachineGuideSpend
    }

    @field:WireField(
        tag = 6,
        adapter = "com.normetra.lib.hiiu.api.gamegreedyking.NotifyAutoBet#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "greedyKingAutoBet",
        schemaIndex = 4
    )
    private val greedyKingAutoBet: AutoBetEvent? = greedyKingAutoBet

    fun getGreedyKingAutoBet(): AutoBetEvent? {
        return this.greedyKingAutoBet
    }

    /**
     * This field is declared sixth but carries tag 2, so on the wire it sits between tags 1 and 3
     * numerically, not by position in this class.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.normetra.lib.hiiu.api.gamedemo.NotifyDemoGame#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "demoGame",
        schemaIndex = 5
    )
    private val demoGame: TaggedRecord? = demoGame

    fun getDemoGame(): TaggedRecord? {
        return this.demoGame
    }

    /**
     * Tag 10 leaves tags 7 to 9 unassigned here. A peer that sends those tags has them kept in
     * unknownFields by decode.
     */
    @field:WireField(
        tag = 10,
        adapter = "com.normetra.lib.hiiu.api.game.NotifyGamePanelInfoUpdate#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "notifyGamePanelInfoUpdate",
        schemaIndex = 6
    )
    private val notifyGamePanelInfoUpdate: GamePanel? = notifyGamePanelInfoUpdate

    fun getNotifyGamePanelInfoUpdate(): GamePanel? {
        return this.notifyGamePanelInfoUpdate
    }

    override
    /**
     * Message's second type argument is Nothing, so there is no builder type. This method can only
     * throw an AssertionError.
     */
    fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder.decode("""Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"""))
    }

    override
    /**
     * Because unknownFields is compared too, two messages with identical known fields but
     * different unrecognized bytes are not equal. Nested payloads are compared with their own
     * equals.
     */
    fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GameNotification) return false
        if (unknownFields != other.unknownFields) return false
        if (greedyKingGame != other.greedyKingGame) return false
        if (greedyKingGuideSpend != other.greedyKingGuideSpend) return false
        if (peacockGuideSpend != other.peacockGuideSpend) return false
        if (fruitmachineGuideSpend != other.fruitmachineGuideSpend) return false
        if (greedyKingAutoBet != other.greedyKingAutoBet) return false
        if (demoGame != other.demoGame) return false
        if (notifyGamePanelInfoUpdate != other.notifyGamePanelInfoUpdate) return false
        return true
    }

    override
    fun hashCode(): Int {
        // The hashCode property inherited from Message caches the result, and 0 means "not yet
        // computed". For example, with only greedyKingGame set (hash h) and unknownFields hashing
        // to u, the result is u·37⁷ + h·37⁶ with Int wraparound, because every later null field
        // multiplies by 37 and adds 0. A result that happens to be 0 is simply recomputed on each
        // call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (greedyKingGame?.hashCode() ?: 0)
            result = result * 37 + (greedyKingGuideSpend?.hashCode() ?: 0)
            result = result * 37 + (peacockGuideSpend?.hashCode() ?: 0)
            result = result * 37 + (fruitmachineGuideSpend?.hashCode() ?: 0)
            result = result * 37 + (greedyKingAutoBet?.hashCode() ?: 0)
            result = result * 37 + (demoGame?.hashCode() ?: 0)
            result = result * 37 + (notifyGamePanelInfoUpdate?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override
    fun toString(): String {
        // Only non-null fields are listed, each as a decoded label followed by the value's own
        // toString. unknownFields never appears.
        val result = mutableListOf<String>()
        if (greedyKingGame != null) result += StringDecoder.decode("""gyged_ri=nemaekg_""") + greedyKingGame
        if (greedyKingGuideSpend != null) result += StringDecoder.decode("""gygdeeiindgp_erues_n_=kd""") + greedyKingGuideSpend
        if (peacockGuideSpend != null) result += StringDecoder.decode("""pcipe__=geoskdedncua""") + peacockGuideSpend
        if (fruitmachineGuideSpend != null) result += StringDecoder.decode("""fmniprcgsuie=eea_hddunt_i""") + fruitmachineGuideSpend
        if (greedyKingAutoBet != null) result += StringDecoder.decode("""gygo=_aedurnt_eb_eitk""") + greedyKingAutoBet
        if (demoGame != null) result += StringDecoder.decode("""dgem_oa=me""") + demoGame
        if (notifyGamePanelInfoUpdate != null) result += StringDecoder.decode("""nyeefdoganai_it_lpaot_funp_=me""") + notifyGamePanelInfoUpdate
        // When every field is null, the output is just the decoded prefix and postfix with nothing
        // between them.
        return result.joinToString(
            prefix = StringDecoder.decode("""Nyaefloc{iimatoGS"""),
            separator = StringDecoder.decode(", "),
            postfix = StringDecoder.decode("""}""")
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GameNotification> = object :
            ProtoAdapter<GameNotification>(
                FieldEncoding.LENGTH_DELIMITED,
                GameNotification::class,
                StringDecoder.decode("""tge.aogNyaeopmsatcmosililei.eopcifyomGa..caaliSgpo/"""),
                Syntax.PROTO_3,
                null,
                StringDecoder.decode("""aaao.omeatesrgcpmo_/pligi/""")
            ) {
            // The result must equal the number of bytes encode produces. It adds the raw
            // unknownFields length plus, for each non-null field, the tag, length prefix and body
            // size reported by that field's adapter.
            override fun encodedSize(value: GameNotification): Int {
                var size = value.unknownFields.size
                if (value.greedyKingGame != null) size += GameSnapshot.ADAPTER.encodedSizeWithTag(1, value.greedyKingGame)
                if (value.greedyKingGuideSpend != null) size += GameSession.ADAPTER.encodedSizeWithTag(3, value.greedyKingGuideSpend)
                if (value.peacockGuideSpend != null) size += RoundSpendInfo.ADAPTER.encodedSizeWithTag(4, value.peacockGuideSpend)
                if (value.fruitmachineGuideSpend != null) size += app.weldador.RoundSpendInfo.ADAPTER.encodedSizeWithTag(5, value.fruitmachineGuideSpend)
                if (value.greedyKingAutoBet != null) size += AutoBetEvent.ADAPTER.encodedSizeWithTag(6, value.greedyKingAutoBet)
                if (value.demoGame != null) size += TaggedRecord.ADAPTER.encodedSizeWithTag(2, value.demoGame)
                if (value.notifyGamePanelInfoUpdate != null) size += GamePanel.ADAPTER.encodedSizeWithTag(10, value.notifyGamePanelInfoUpdate)
                return size
            }

            // Fields are written in declaration order (tags 1, 3, 4, 5, 6, 2, 10), and the
            // preserved unknown bytes are appended last.
            override fun encode(writer: ProtoWriter, value: GameNotification) {
                if (value.greedyKingGame != null) GameSnapshot.ADAPTER.encodeWithTag(writer, 1, value.greedyKingGame)
                if (value.greedyKingGuideSpend != null) GameSession.ADAPTER.encodeWithTag(writer, 3, value.greedyKingGuideSpend)
                if (value.peacockGuideSpend != null) RoundSpendInfo.ADAPTER.encodeWithTag(writer, 4, value.peacockGuideSpend)
                if (value.fruitmachineGuideSpend != null) app.weldador.RoundSpendInfo.ADAPTER.encodeWithTag(writer, 5, value.fruitmachineGuideSpend)
                if (value.greedyKingAutoBet != null) AutoBetEvent.ADAPTER.encodeWithTag(writer, 6, value.greedyKingAutoBet)
                if (value.demoGame != null) TaggedRecord.ADAPTER.encodeWithTag(writer, 2, value.demoGame)
                if (value.notifyGamePanelInfoUpdate != null) GamePanel.ADAPTER.encodeWithTag(writer, 10, value.notifyGamePanelInfoUpdate)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter fills its output from the end toward the front, so these steps
            // run in the opposite order to the forward encode. The resulting bytes still read tags
            // 1, 3, 4, 5, 6, 2, 10 and then the unknown bytes. Reordering one method without the
            // other makes the two encodings differ.
            override fun encode(writer: ReverseProtoWriter, value: GameNotification) {
                writer.writeBytes(value.unknownFields)
                if (value.notifyGamePanelInfoUpdate != null) GamePanel.ADAPTER.encodeWithTag(writer, 10, value.notifyGamePanelInfoUpdate)
                if (value.demoGame != null) TaggedRecord.ADAPTER.encodeWithTag(writer, 2, value.demoGame)
                if (value.greedyKingAutoBet != null) AutoBetEvent.ADAPTER.encodeWithTag(writer, 6, value.greedyKingAutoBet)
                if (value.fruitmachineGuideSpend != null) app.weldador.RoundSpendInfo.ADAPTER.encodeWithTag(writer, 5, value.fruitmachineGuideSpend)
                if (value.peacockGuideSpend != null) RoundSpendInfo.ADAPTER.encodeWithTag(writer, 4, value.peacockGuideSpend)
                if (value.greedyKingGuideSpend != null) GameSession.ADAPTER.encodeWithTag(writer, 3, value.greedyKingGuideSpend)
                if (value.greedyKingGame != null) GameSnapshot.ADAPTER.encodeWithTag(writer, 1, value.greedyKingGame)
            }

            // Every local starts as null, so a tag missing from the input yields a null property.
            // forEachTag visits each field in stream order and returns the bytes gathered by
            // readUnknownField.
            override fun decode(reader: ProtoReader): GameNotification {
                var greedyKingGame: GameSnapshot? = null
                var greedyKingGuideSpend: GameSession? = null
                var peacockGuideSpend: RoundSpendInfo? = null
                var fruitmachineGuideSpend: app.weldador.RoundSpendInfo? = null
                var greedyKingAutoBet: AutoBetEvent? = null
                var demoGame: TaggedRecord? = null
                var notifyGamePanelInfoUpdate: GamePanel? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each branch replaces the local with a plain assignment. If a tag appears
                        // twice, the later occurrence replaces the earlier one rather than merging
                        // with it.
                        1 -> greedyKingGame = GameSnapshot.ADAPTER.decode(reader)
                        3 -> greedyKingGuideSpend = GameSession.ADAPTER.decode(reader)
                        4 -> peacockGuideSpend = RoundSpendInfo.ADAPTER.decode(reader)
                        5 -> fruitmachineGuideSpend = app.weldador.RoundSpendInfo.ADAPTER.decode(reader)
                        6 -> greedyKingAutoBet = AutoBetEvent.ADAPTER.decode(reader)
                        2 -> demoGame = TaggedRecord.ADAPTER.decode(reader)
                        10 -> notifyGamePanelInfoUpdate = GamePanel.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The constructor receives exactly what was read. Absent fields stay null and
                // unrecognized tags travel along in unknownFields.
                return GameNotification(
                    greedyKingGame = greedyKingGame,
                    greedyKingGuideSpend = greedyKingGuideSpend,
                    peacockGuideSpend = peacockGuideSpend,
                    fruitmachineGuideSpend = fruitmachineGuideSpend,
                    greedyKingAutoBet = greedyKingAutoBet,
                    demoGame = demoGame,
                    notifyGamePanelInfoUpdate = notifyGamePanelInfoUpdate,
                    unknownFields = unknownFields
                )
            }

            // Each present payload is passed through its own adapter's redact, and null stays
            // null. unknownFields is reset to empty because its contents cannot be inspected field
            // by field.
            override fun redact(value: GameNotification): GameNotification = GameNotification(
                greedyKingGame = value.greedyKingGame?.let(GameSnapshot.ADAPTER::redact),
                greedyKingGuideSpend = value.greedyKingGuideSpend?.let(GameSession.ADAPTER::redact),
                peacockGuideSpend = value.peacockGuideSpend?.let(RoundSpendInfo.ADAPTER::redact),
                fruitmachineGuideSpend = value.fruitmachineGuideSpend?.let(app.weldador.RoundSpendInfo.ADAPTER::redact),
                greedyKingAutoBet = value.greedyKingAutoBet?.let(AutoBetEvent.ADAPTER::redact),
                demoGame = value.demoGame?.let(TaggedRecord.ADAPTER::redact),
                notifyGamePanelInfoUpdate = value.notifyGamePanelInfoUpdate?.let(GamePanel.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * A fixed serialVersionUID of 0 keeps the Java-serialized form stable as long as it is not
         * changed.
         */
        private const val serialVersionUID: Long = 0L
    }

}
