/*
 * Carries a game identifier, a round identifier, a round timestamp and a list of BulletChat
 * messages as an immutable proto3 Wire message that keeps unknown bytes. The companion ADAPTER
 * sizes, writes and reads the four fields by tag. It skips the scalar fields when they hold their
 * proto3 defaults and hands each list element to BulletChat.ADAPTER. Instances are built by the
 * constructor, directly, through copy or at the end of decode, and the list is copied into an
 * immutable form there. Equality and the cached hash cover all four fields plus unknownFields.
 */
package app.game

import app.util3.AppUtils
import game.BulletChat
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
 * The constructor parameters run roundTs, gameId, roundId, which is not tag order. copy and any
 * positional caller depend on this declaration order.
 */
class DelayedCheckTask(
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roundTs",
        schemaIndex = 2
    )
    val roundTs: Long = 0L,
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "gameId",
        schemaIndex = 0
    )
    val gameId: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roundId",
        schemaIndex = 1
    )
    val roundId: String = "",
    bulletChats: List<BulletChat> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DelayedCheckTask, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 4,
        adapter = "com.normetra.lib.hiiu.api.game.BulletChat#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "bulletChats",
        schemaIndex = 3
    )
    /**
     * Stores an immutable copy, so later changes to the list passed in, such as the mutable list
     * that decode builds, do not reach the message.
     */
    val bulletChats: List<BulletChat> = immutableCopyOf(AppUtils.decodeString("bttescll_auh"), bulletChats)

    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.decodeString("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DelayedCheckTask) return false
        if (unknownFields != other.unknownFields) return false
        if (gameId != other.gameId) return false
        if (roundId != other.roundId) return false
        if (roundTs != other.roundTs) return false
        if (bulletChats != other.bulletChats) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + gameId.hashCode()
            result = result * 37 + roundId.hashCode()
            result = result * 37 + roundTs.hashCode()
            result = result * 37 + bulletChats.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Strings go through sanitize before joining. The list appears only when it has elements,
     * while the three scalars are always printed, even at their defaults.
     */
    override fun toString(): String {
        val result: MutableList<String> = ArrayList()
        result += AppUtils.decodeString("giem_=ad") + sanitize(gameId)
        result += AppUtils.decodeString("r_u=dodin") + sanitize(roundId)
        result += AppUtils.decodeString("r_u=sodtn") + roundTs
        if (bulletChats.isNotEmpty()) result += AppUtils.decodeString("bttlae=hcsl_u") + bulletChats
        return result.joinToString(prefix = AppUtils.decodeString("GeBt{wlaRladtuehCmrea"), separator = ", ", postfix = "}")
    }

    fun copy(
        roundTs: Long = this.roundTs,
        gameId: String = this.gameId,
        roundId: String = this.roundId,
        bulletChats: List<BulletChat> = this.bulletChats,
        unknownFields: ByteString = this.unknownFields
    ): DelayedCheckTask =
        DelayedCheckTask(roundTs, gameId, roundId, bulletChats, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DelayedCheckTask> = object : ProtoAdapter<DelayedCheckTask>(
            FieldEncoding.LENGTH_DELIMITED, 
            DelayedCheckTask::class, 
            AppUtils.decodeString("tge.aaawuCpgspeRBh.p/.aeei.elooGloirygtcdmtemaaml"), 
            Syntax.PROTO_3, 
            null, 
            AppUtils.decodeString("aari.ppgot/eom")
        ) {
            // Each non-empty string adds a key byte, a length varint and its UTF-8 bytes, so
            // gameId "abc" adds 1 + 1 + 3 = 5. roundTs 300 adds 1 + 2 = 3. A negative roundTs adds
            // 11, because an INT64 varint then takes 10 bytes.
            override fun encodedSize(value: DelayedCheckTask): Int {
                var size = value.unknownFields.size
                if (value.gameId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.gameId)
                if (value.roundId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.roundId)
                if (value.roundTs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.roundTs)
                // Unlike the scalars, this runs unconditionally. An empty list contributes 0
                // bytes, and each element adds its own key, length prefix and body.
                size += BulletChat.ADAPTER.asRepeated().encodedSizeWithTag(4, value.bulletChats)
                return size
            }

            override fun encode(writer: ProtoWriter, value: DelayedCheckTask) {
                if (value.gameId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.gameId)
                if (value.roundId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.roundId)
                if (value.roundTs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.roundTs)
                BulletChat.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.bulletChats)
                writer.writeBytes(value.unknownFields)
            }

            // Fields go out in reverse tag order with the unknown bytes first. The reversed buffer
            // therefore reads tags 1, 2, 3, 4 followed by the unknown bytes, matching the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, value: DelayedCheckTask) {
                writer.writeBytes(value.unknownFields)
                BulletChat.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.bulletChats)
                if (value.roundTs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.roundTs)
                if (value.roundId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.roundId)
                if (value.gameId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.gameId)
            }

            override fun decode(reader: ProtoReader): DelayedCheckTask {
                var roundTs: Long = 0L
                var gameId: String = ""
                var roundId: String = ""
                val bulletChats = mutableListOf<BulletChat>()
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // For the scalar tags, a repeated tag overwrites the earlier value, so the
                        // last occurrence wins.
                        1 -> gameId = ProtoAdapter.STRING.decode(reader)
                        2 -> roundId = ProtoAdapter.STRING.decode(reader)
                        3 -> roundTs = ProtoAdapter.INT64.decode(reader)
                        // Each tag-4 record appends one element in wire order, even when the
                        // elements are interleaved with other tags.
                        4 -> bulletChats.add(BulletChat.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DelayedCheckTask(
                    roundTs = roundTs,
                    gameId = gameId,
                    roundId = roundId,
                    bulletChats = bulletChats,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Drops all retained unknown bytes and redacts each list element through
            // BulletChat.ADAPTER. gameId, roundId and roundTs pass through unchanged.
            override fun redact(value: DelayedCheckTask): DelayedCheckTask = value.copy(
                bulletChats = value.bulletChats.redactElements(BulletChat.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
