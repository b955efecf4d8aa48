/*
 * Wraps one nested DelayedCheckTask as a proto3 message and supplies the Wire adapter that sizes,
 * writes, reads and redacts it. Instances come from the constructor or from ADAPTER.decode,
 * because the builder path always throws. encodedSize and both encode overloads write tag 1 only
 * when the task is present and add the unknown bytes after it. decode reverses that order, so a
 * change to one of these methods needs the same change in the others.
 */
package app.scene

import app.game.DelayedCheckTask
import app.util3.AppUtils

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
 * Holds one optional DelayedCheckTask at tag 1. null means absent. A present but empty nested
 * message is still written, as a key with a zero length.
 */
class GameRewardMessage(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.hiiu.api.game.GameRewardBulletChat#ADAPTER",
        jsonName = "gameRewardBulletChat",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val game_reward_bullet_chat: DelayedCheckTask? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GameRewardMessage, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Hidden from Kotlin and always throws, so a changed copy must be built through the
     * constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * Unknown bytes count toward equality, so two messages with equal tasks but different unread
     * extra fields are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GameRewardMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (game_reward_bullet_chat != other.game_reward_bullet_chat) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class, and 0 means not yet computed, so a hash that
        // really is 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (game_reward_bullet_chat?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An absent task adds nothing, so the string is just the prefix and the closing brace.
        if (game_reward_bullet_chat != null) result += AppUtils.decode("grdlhmala_bceeaue__rt=wt") + game_reward_bullet_chat
        return result.joinToString(prefix = AppUtils.decode("Ny{2tbeofWi"), separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GameRewardMessage> = object : ProtoAdapter<GameRewardMessage>(
            FieldEncoding.LENGTH_DELIMITED, 
            GameRewardMessage::class, 
            AppUtils.decode("tge.ao2Nyyoi/teibgc.wfepibWlp.poy.n2mefsaitoo"), 
            Syntax.PROTO_3, 
            null, 
            AppUtils.decode("ao2ppibofrn.ttewo/yi")
        ) {
            // Must match exactly what encode writes: the tagged task, if present, plus the raw
            // unknown bytes.
            override fun encodedSize(`value`: GameRewardMessage): Int {
                var size = value.unknownFields.size
                if (value.game_reward_bullet_chat != null) size += DelayedCheckTask.ADAPTER.encodedSizeWithTag(1, value.game_reward_bullet_chat)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: GameRewardMessage) {
                // Known field first and unknown bytes last, so re-encoding a decoded message keeps
                // the extra bytes after tag 1.
                if (value.game_reward_bullet_chat != null) DelayedCheckTask.ADAPTER.encodeWithTag(writer, 1, value.game_reward_bullet_chat)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: GameRewardMessage) {
                // The reverse writer fills its buffer from the end, so the steps run opposite to
                // the forward encode and still give the same byte order.
                writer.writeBytes(value.unknownFields)
                if (value.game_reward_bullet_chat != null) DelayedCheckTask.ADAPTER.encodeWithTag(writer, 1, value.game_reward_bullet_chat)
            }

            override fun decode(reader: ProtoReader): GameRewardMessage {
                var gameRewardBulletChat: DelayedCheckTask? = null
                // forEachTag reads to the end of the message and returns every byte passed to
                // readUnknownField, which becomes unknownFields of the result.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 occurs more than once, the last occurrence replaces the earlier
                        // ones.
                        1 -> gameRewardBulletChat = DelayedCheckTask.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GameRewardMessage(
                    game_reward_bullet_chat = gameRewardBulletChat,
                    unknownFields = unknownFields
                )
            }

            // Redaction passes a present task through that task's own adapter and drops unknown
            // bytes. An absent task stays null.
            override fun redact(`value`: GameRewardMessage): GameRewardMessage = GameRewardMessage(
                game_reward_bullet_chat = value.game_reward_bullet_chat?.let(DelayedCheckTask.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
