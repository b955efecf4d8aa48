/*
 * Holds an immutable proto3 message made of three string identifiers, a repeated list of
 * PlayerInfo entries, and any unknown field bytes kept from decoding, with its companion ADAPTER
 * handling sizing, encoding, decoding and redaction. Decoding reads each tag into local variables
 * and then builds one instance through the constructor. Encoding writes only strings that differ
 * from "", then the list, then the unknown bytes. Builders are not supported, so a changed
 * instance is made with copy. Equality and hashing both include unknownFields.
 */
package app.game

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
import app.game.PlayerInfo

/**
 * The three string fields are marked OMIT_IDENTITY, so the adapter leaves a value equal to "" off
 * the wire, and a decoded message gets the constructor default back for it.
 */
class RoundPlayInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "gameId",
        schemaIndex = 0
    )
    val gameId: String = StringDecoder2.decode(""),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "liveId",
        schemaIndex = 1
    )
    val liveId: String = StringDecoder2.decode(""),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roundId",
        schemaIndex = 2
    )
    val roundId: String = StringDecoder2.decode(""),
    userPlayMessageList: List<PlayerInfo> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RoundPlayInfo, Nothing>(
    ADAPTER,
    unknownFields
) {
    /**
     * Tag 4 is REPEATED: each element goes on the wire as its own tagged record, and decode
     * appends one element each time the tag appears.
     */
    @field:WireField(
        tag = 4,
        adapter = "com.normetra.lib.hiiu.api.game.UserPlayMessage#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "userPlayMessageList",
        schemaIndex = 3
    )
    /**
     * The constructor argument is stored through immutableCopyOf, so the mutable list that decode
     * builds cannot change this message afterwards.
     */
    val userPlayMessageList: List<PlayerInfo> =
        immutableCopyOf(StringDecoder2.decode("upmgs_e_e_llareystasis"), userPlayMessageList)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * This always throws, and it is hidden from Kotlin callers, so derived instances must come
     * from copy.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder2.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    /**
     * Any argument left out keeps the current value, and the list goes through the constructor
     * again, so the result holds its own read-only copy.
     */
    fun copy(
        gameId: String = this.gameId,
        liveId: String = this.liveId,
        roundId: String = this.roundId,
        userPlayMessageList: List<PlayerInfo> = this.userPlayMessageList,
        unknownFields: ByteString = this.unknownFields
    ): RoundPlayInfo = RoundPlayInfo(gameId, liveId, roundId, userPlayMessageList, unknownFields)

    /**
     * Unknown bytes are compared first, so two messages with the same known fields but different
     * unread extra fields are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RoundPlayInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (gameId != other.gameId) return false
        if (liveId != other.liveId) return false
        if (roundId != other.roundId) return false
        if (userPlayMessageList != other.userPlayMessageList) return false
        return true
    }

    /**
     * The hash is cached in the base class's hashCode slot, and 0 means not yet computed, so a
     * hash that really comes out as 0 is recomputed on every call; fields are combined with factor
     * 37 in declaration order.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + gameId.hashCode()
            result = result * 37 + liveId.hashCode()
            result = result * 37 + roundId.hashCode()
            result = result * 37 + userPlayMessageList.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * String values pass through sanitize before they are joined, and the player list is printed
     * only when it is non-empty.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder2.decode("giem_=ad") + sanitize(gameId)
        result += StringDecoder2.decode("liev_=id") + sanitize(liveId)
        result += StringDecoder2.decode("r_u=dodin") + sanitize(roundId)
        if (userPlayMessageList.isNotEmpty()) result +=
            StringDecoder2.decode("upmgsr_e=aaseiytsl_sle_") + userPlayMessageList
        return result.joinToString(
            separator = StringDecoder2.decode(", "),
            prefix = StringDecoder2.decode("NyUls{GeMeaPafaosgriseteym"),
            postfix = StringDecoder2.decode("}")
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RoundPlayInfo> = object : ProtoAdapter<RoundPlayInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            RoundPlayInfo::class, 
            StringDecoder2.decode("tge.aaoGsaspgspefUygoiiNmlelm.ee.otryciMams/epPgoe.aay"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder2.decode("aari.ppgot/eom")
        ) {
            // Must agree with encode byte for byte. For example, a gameId of "abc" adds 1 tag
            // byte, 1 length byte and 3 data bytes, which is 5 in total, while "" adds nothing. An
            // empty list adds 0.
            override fun encodedSize(value: RoundPlayInfo): Int {
                var size = value.unknownFields.size
                if (value.gameId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.gameId)
                if (value.liveId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.liveId)
                if (value.roundId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.roundId)
                size += PlayerInfo.ADAPTER.asRepeated().encodedSizeWithTag(4, value.userPlayMessageList)
                return size
            }

            // Fields are written in ascending tag order, and the preserved unknown bytes come
            // last.
            override fun encode(writer: ProtoWriter, value: RoundPlayInfo) {
                if (value.gameId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.gameId)
                if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.liveId)
                if (value.roundId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.roundId)
                PlayerInfo.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.userPlayMessageList)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the fields are written here in
            // descending order to produce the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: RoundPlayInfo) {
                writer.writeBytes(value.unknownFields)
                PlayerInfo.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.userPlayMessageList)
                if (value.roundId != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.roundId)
                if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.liveId)
                if (value.gameId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.gameId)
            }

            // If a string tag appears more than once, the last value wins. Tags other than 1 to 4
            // are read by readUnknownField, and forEachTag returns them as the unknownFields
            // bytes.
            override fun decode(reader: ProtoReader): RoundPlayInfo {
                var gameId: String = StringDecoder2.decode("")
                var liveId: String = StringDecoder2.decode("")
                var roundId: String = StringDecoder2.decode("")
                val userPlayMessageList = mutableListOf<PlayerInfo>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> gameId = ProtoAdapter.STRING.decode(reader)
                        2 -> liveId = ProtoAdapter.STRING.decode(reader)
                        3 -> roundId = ProtoAdapter.STRING.decode(reader)
                        4 -> userPlayMessageList.add(PlayerInfo.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RoundPlayInfo(
                    gameId = gameId,
                    liveId = liveId,
                    roundId = roundId,
                    userPlayMessageList = userPlayMessageList,
                    unknownFields = unknownFields
                )
            }

            // Each player entry is redacted by PlayerInfo.ADAPTER, and unknown bytes are dropped,
            // while the three identifier strings are kept unchanged.
            override fun redact(value: RoundPlayInfo): RoundPlayInfo = value.copy(
                userPlayMessageList = value.userPlayMessageList.redactElements(PlayerInfo.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
