package app.game

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * One game category of the lobby (GameLobbyInfo.reco and customs): its group and its games (the
 * game tab's header list shows reco's games). group is tag 1 and games tag 2; other tags are kept
 * as unknown fields.
 */
class GameLobbyList(
    @field:WireField(
        tag = 1,
        adapter = "app.game.GroupInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val group: GroupInfo? = null,
    games: List<GameDetail> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GameLobbyList, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(tag = 2, adapter = "app.game.GameDetail#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 1)
    val games: List<GameDetail> = immutableCopyOf("games", games)

    override fun newBuilder(): Nothing = throw AssertionError("no builder")

    override fun equals(other: Any?): Boolean =
        other is GameLobbyList && unknownFields == other.unknownFields && group == other.group && games == other.games

    override fun hashCode(): Int = (unknownFields.hashCode() * 37 + (group?.hashCode() ?: 0)) * 37 + games.hashCode()

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GameLobbyList> = object : ProtoAdapter<GameLobbyList>(
            FieldEncoding.LENGTH_DELIMITED, GameLobbyList::class, null, Syntax.PROTO_3
        ) {
            override fun encodedSize(value: GameLobbyList): Int {
                var size = value.unknownFields.size
                if (value.group != null) size += GroupInfo.ADAPTER.encodedSizeWithTag(1, value.group)
                size += GameDetail.ADAPTER.asRepeated().encodedSizeWithTag(2, value.games)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GameLobbyList) {
                if (value.group != null) GroupInfo.ADAPTER.encodeWithTag(writer, 1, value.group)
                GameDetail.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.games)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GameLobbyList) {
                writer.writeBytes(value.unknownFields)
                GameDetail.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.games)
                if (value.group != null) GroupInfo.ADAPTER.encodeWithTag(writer, 1, value.group)
            }

            override fun decode(reader: ProtoReader): GameLobbyList {
                var group: GroupInfo? = null
                val games = mutableListOf<GameDetail>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> group = GroupInfo.ADAPTER.decode(reader)
                        2 -> games.add(GameDetail.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GameLobbyList(group, games, unknownFields)
            }

            override fun redact(value: GameLobbyList): GameLobbyList =
                GameLobbyList(value.group?.let(GroupInfo.ADAPTER::redact), value.games.map(GameDetail.ADAPTER::redact), ByteString.EMPTY)
        }
    }
}
