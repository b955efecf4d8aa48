/*
 * Holds one immutable proto3 message for a game lobby and converts it to and from bytes. The
 * message has an optional reco list, repeated customs lists and function entrances, a flag, an
 * optional floating entrance and user guide, and any unrecognized wire bytes. The companion
 * ADAPTER builds instances in decode and writes them back in encode. encodedSize must predict
 * exactly the bytes that encode writes. New instances come from the constructor, decode or copy,
 * because newBuilder cannot be used. equals, hashCode and toString read the same seven values, and
 * hashCode caches its result in the base Message.
 */
package app.game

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
import okio.ByteString

/**
 * Defaults match proto3 defaults, so an instance with every field at its default encodes to
 * nothing but its unknownFields bytes. customs and function_entrance_list are plain parameters
 * because the stored properties below hold the values returned by immutableCopyOf.
 */
class GameLobbyInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.hiiu.api.game.GameLobbyList#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val reco: GameLobbyList? = null,
    customs: List<GameLobbyList> = emptyList(),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "showBlueDiamond",
        schemaIndex = 2
    )
    val show_blue_diamond: Boolean = false,
    function_entrance_list: List<GameFunctionEntrance> = emptyList(),
    @field:WireField(
        tag = 5,
        adapter = "com.normetra.lib.hiiu.api.game.FloatingGameFunctionEntrance#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "floatingEntrance",
        schemaIndex = 4
    )
    val floating_entrance: GameEntranceInfo? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.normetra.lib.hiiu.api.game.UserGuide#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "userGuide",
        schemaIndex = 5
    )
    val user_guide: UserGuide? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GameLobbyInfo, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 2,
        adapter = "com.normetra.lib.hiiu.api.game.GameLobbyList#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 1
    )
    /**
     * Repeated tag 2. The annotation sits on this body property because the stored value is the
     * list returned by Wire's immutableCopyOf, not the constructor argument. decode passes in a
     * mutable list it built.
     */
    val customs: List<GameLobbyList> = immutableCopyOf(AppUtils.unscramble("cmosstu"), customs)

    @field:WireField(
        tag = 4,
        adapter = "com.normetra.lib.hiiu.api.game.GameFunctionEntrance#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "functionEntranceList",
        schemaIndex = 3
    )
    /**
     * Repeated tag 4, stored the same way as customs, so every path into the class stores its list
     * through immutableCopyOf.
     */
    val function_entrance_list: List<GameFunctionEntrance> =
        immutableCopyOf(AppUtils.unscramble("fincstt_nelonce_utnair"), function_entrance_list)

    /**
     * Always throws AssertionError, and the Nothing return type means no builder exists. Use copy
     * to get an instance with some fields changed.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * Compares the references first, then unknownFields, then each field in turn. Lists are equal
     * only when they hold equal elements in the same order, so two messages with the same known
     * fields but different unknown bytes are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GameLobbyInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (reco != other.reco) return false
        if (customs != other.customs) return false
        if (show_blue_diamond != other.show_blue_diamond) return false
        if (function_entrance_list != other.function_entrance_list) return false
        if (floating_entrance != other.floating_entrance) return false
        if (user_guide != other.user_guide) return false
        return true
    }

    /**
     * Computes the hash once and stores it in the base class's hashCode slot, where 0 means not
     * yet computed; a message whose hash really is 0 is recomputed on every call. Null fields add
     * 0 through Kotlin's nullable hashCode, and a false flag adds Boolean's hash of false. Each
     * step multiplies by 37 and lets Int overflow wrap.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + reco.hashCode()
            result = result * 37 + customs.hashCode()
            result = result * 37 + show_blue_diamond.hashCode()
            result = result * 37 + function_entrance_list.hashCode()
            result = result * 37 + floating_entrance.hashCode()
            result = result * 37 + user_guide.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Lists only fields that are set, skipping null singular fields and empty lists, but always
     * appends show_blue_diamond. Every label, the separator, the prefix and the postfix come from
     * AppUtils.unscramble.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (reco != null) result += AppUtils.unscramble("reo=c") + reco
        if (customs.isNotEmpty()) result += AppUtils.unscramble("cmtso=us") + customs
        result += AppUtils.unscramble("sbdnw_dlm_oeohua=i") + show_blue_diamond
        if (function_entrance_list.isNotEmpty()) result += AppUtils.unscramble("fincscee=nnuti_taotrln_") + function_entrance_list
        if (floating_entrance != null) result += AppUtils.unscramble("fincaeenatn_olgr=t") + floating_entrance
        if (user_guide != null) result += AppUtils.unscramble("ug=ueeds_ir") + user_guide
        return result.joinToString(separator = AppUtils.unscramble(", "), prefix = AppUtils.unscramble("GoseRL{ybpmba"), postfix = AppUtils.unscramble("}"))
    }

    /**
     * Returns a new instance with the named fields replaced. Lists go through the constructor
     * again and so through immutableCopyOf.
     */
    fun copy(
        reco: GameLobbyList? = this.reco,
        customs: List<GameLobbyList> = this.customs,
        show_blue_diamond: Boolean = this.show_blue_diamond,
        function_entrance_list: List<GameFunctionEntrance> = this.function_entrance_list,
        floating_entrance: GameEntranceInfo? = this.floating_entrance,
        user_guide: UserGuide? = this.user_guide,
        unknownFields: ByteString = this.unknownFields
    ): GameLobbyInfo = GameLobbyInfo(reco, customs, show_blue_diamond, function_entrance_list, floating_entrance, user_guide, unknownFields)


    companion object {
        // The shared codec: length-delimited, proto3, with a null identity value. The type-URL and
        // source-path strings passed here come from AppUtils.unscramble.
        @JvmField
        val ADAPTER: ProtoAdapter<GameLobbyInfo> = object : ProtoAdapter<GameLobbyInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            GameLobbyInfo::class,
            AppUtils.unscramble("tge.aaabpopmgmyea/eopiieysmRl..ps.gbLooGc"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("aari.ppgot/eom")
        ) {
            // Must equal the byte count that encode writes, because callers use it for the length
            // prefixes of nested messages. It starts from the raw unknownFields size, then adds
            // each field encode would write, skipping null singular fields and a false flag; an
            // empty repeated list adds 0.
            override fun encodedSize(value: GameLobbyInfo): Int {
                var size = value.unknownFields.size
                if (value.reco != null) size += GameLobbyList.ADAPTER.encodedSizeWithTag(1, value.reco)
                size += GameLobbyList.ADAPTER.asRepeated().encodedSizeWithTag(2, value.customs)
                if (value.show_blue_diamond != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.show_blue_diamond)
                size += GameFunctionEntrance.ADAPTER.asRepeated().encodedSizeWithTag(4, value.function_entrance_list)
                if (value.floating_entrance != null) size += GameEntranceInfo.ADAPTER.encodedSizeWithTag(5, value.floating_entrance)
                if (value.user_guide != null) size += UserGuide.ADAPTER.encodedSizeWithTag(6, value.user_guide)
                return size
            }

            // Writes known fields in ascending tag order, then appends the unknownFields bytes
            // unchanged. Fields from a schema this class doesn't know therefore survive a
            // decode-encode round trip.
            override fun encode(writer: ProtoWriter, value: GameLobbyInfo) {
                if (value.reco != null) GameLobbyList.ADAPTER.encodeWithTag(writer, 1, value.reco)
                GameLobbyList.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.customs)
                if (value.show_blue_diamond != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.show_blue_diamond)
                GameFunctionEntrance.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.function_entrance_list)
                if (value.floating_entrance != null) GameEntranceInfo.ADAPTER.encodeWithTag(writer, 5, value.floating_entrance)
                if (value.user_guide != null) UserGuide.ADAPTER.encodeWithTag(writer, 6, value.user_guide)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run in the opposite
            // order, with unknownFields first and tag 1 last. This gives the same byte layout as
            // the forward encode, so both methods must change together when fields are added.
            override fun encode(writer: ReverseProtoWriter, value: GameLobbyInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.user_guide != null) UserGuide.ADAPTER.encodeWithTag(writer, 6, value.user_guide)
                if (value.floating_entrance != null) GameEntranceInfo.ADAPTER.encodeWithTag(writer, 5, value.floating_entrance)
                GameFunctionEntrance.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.function_entrance_list)
                if (value.show_blue_diamond != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.show_blue_diamond)
                GameLobbyList.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.customs)
                if (value.reco != null) GameLobbyList.ADAPTER.encodeWithTag(writer, 1, value.reco)
            }

            // Starts every field at its proto3 default. forEachTag then visits each field in the
            // stream and returns the bytes collected by readUnknownField. A singular tag seen
            // twice keeps its last value: tag 3 read as true and then false ends as false. Each
            // occurrence of tag 2 or 4 appends one element.
            override fun decode(reader: ProtoReader): GameLobbyInfo {
                var reco: GameLobbyList? = null
                val customs = mutableListOf<GameLobbyList>()
                var show_blue_diamond = false
                val function_entrance_list = mutableListOf<GameFunctionEntrance>()
                var floating_entrance: GameEntranceInfo? = null
                var user_guide: UserGuide? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> reco = GameLobbyList.ADAPTER.decode(reader)
                        2 -> customs.add(GameLobbyList.ADAPTER.decode(reader))
                        3 -> show_blue_diamond = ProtoAdapter.BOOL.decode(reader)
                        4 -> function_entrance_list.add(GameFunctionEntrance.ADAPTER.decode(reader))
                        5 -> floating_entrance = GameEntranceInfo.ADAPTER.decode(reader)
                        6 -> user_guide = UserGuide.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Passes the mutable lists built above to the constructor, which stores them
                // through immutableCopyOf.
                return GameLobbyInfo(
                    reco = reco,
                    customs = customs,
                    show_blue_diamond = show_blue_diamond,
                    function_entrance_list = function_entrance_list,
                    floating_entrance = floating_entrance,
                    user_guide = user_guide,
                    unknownFields = unknownFields
                )
            }

            // Redacts reco, floating_entrance and user_guide, and every element of both lists,
            // with each one's own adapter. show_blue_diamond is kept unchanged and unknownFields
            // is replaced with an empty ByteString.
            override fun redact(value: GameLobbyInfo): GameLobbyInfo = value.copy(
                reco = value.reco?.let(GameLobbyList.ADAPTER::redact),
                customs = value.customs.redactElements(GameLobbyList.ADAPTER),
                function_entrance_list = value.function_entrance_list.redactElements(GameFunctionEntrance.ADAPTER),
                floating_entrance = value.floating_entrance?.let(GameEntranceInfo.ADAPTER::redact),
                user_guide = value.user_guide?.let(UserGuide.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Java serialization version marker for this Message subclass.
        private const val serialVersionUID = 0L
    }

}
