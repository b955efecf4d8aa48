package game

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
 * One bullet chat of a game round (proto3, the element of GameRewardBulletChat's bulletChats): the
 * sender's name and avatar and the count. The Wire tags are 1 to 3 in the order the
 * fields are read (GameRewardBulletSend), count as an INT64, and 4, the game that a tap on the bullet
 * opens (WinGameItemClickAction).
 */
class BulletChat(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val name: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val avatar: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val count: Long = 0L,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "gameId",
        schemaIndex = 3
    )
    val game_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BulletChat, Nothing>(ADAPTER, unknownFields) {

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

    /** The danmaku's text (WinGameDanmakuPanel): the sender's name and the count. */
    fun label(): String = "$name $count"

    /** The game that a tap on this bullet opens. */
    fun gameId(): String = game_id

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BulletChat) return false
        return unknownFields == other.unknownFields && name == other.name && avatar == other.avatar && count == other.count && game_id == other.game_id
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + avatar.hashCode()
            result = result * 37 + count.hashCode()
            result = result * 37 + game_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String =
        listOf("name=" + sanitize(name), "avatar=" + sanitize(avatar), "count=$count", "game_id=" + sanitize(game_id))
            .joinToString(prefix = "BulletChat{", separator = ", ", postfix = "}")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BulletChat> = object : ProtoAdapter<BulletChat>(
            FieldEncoding.LENGTH_DELIMITED,
            BulletChat::class,
            "type.googleapis.com/com.normetra.lib.hiiu.api.game.BulletChat",
            Syntax.PROTO_3,
            null,
            "game.proto"
        ) {
            override fun encodedSize(value: BulletChat): Int {
                var size = value.unknownFields.size
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                if (value.avatar != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.avatar)
                if (value.count != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.count)
                if (value.game_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.game_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: BulletChat) {
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                if (value.avatar != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.avatar)
                if (value.count != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.count)
                if (value.game_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.game_id)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: BulletChat) {
                writer.writeBytes(value.unknownFields)
                if (value.game_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.game_id)
                if (value.count != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.count)
                if (value.avatar != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.avatar)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            }

            override fun decode(reader: ProtoReader): BulletChat {
                var name = ""
                var avatar = ""
                var count = 0L
                var game_id = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        2 -> avatar = ProtoAdapter.STRING.decode(reader)
                        3 -> count = ProtoAdapter.INT64.decode(reader)
                        4 -> game_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BulletChat(name, avatar, count, game_id, unknownFields)
            }

            override fun redact(value: BulletChat): BulletChat =
                BulletChat(value.name, value.avatar, value.count, value.game_id, ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
