package app.game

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
 * Reply of GameService's guide request (ContentApi.getProfile), which the game tab shows beside the
 * lobby (GameTabFragment.loadContent): the guide's icon, its type (the rank entrance shows for
 * GUIDE_TYPE_GAME_RANK), its name (the link the guide opens) and the top rank entries that the rank
 * entrance shows. The tags are numbered in the order the game tab reads the fields. Other tags are
 * kept as unknown fields, so decoding and encoding again gives the same bytes.
 */
class GameRankGuide(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val icon: String = "",
    @field:WireField(tag = 2, adapter = "app.game.GuideType#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val guide_type: GuideType = GuideType.GUIDE_TYPE_NONE,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val guide_name: String = "",
    @field:WireField(tag = 4, adapter = "app.game.RankEntry#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 3)
    val rank_info: List<RankEntry> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GameRankGuide, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("no builder")

    override fun equals(other: Any?): Boolean = other is GameRankGuide && unknownFields == other.unknownFields &&
        icon == other.icon && guide_type == other.guide_type && guide_name == other.guide_name &&
        rank_info == other.rank_info

    override fun hashCode(): Int {
        var result = unknownFields.hashCode()
        result = result * 37 + icon.hashCode()
        result = result * 37 + guide_type.hashCode()
        result = result * 37 + guide_name.hashCode()
        result = result * 37 + rank_info.hashCode()
        return result
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GameRankGuide> = object : ProtoAdapter<GameRankGuide>(
            FieldEncoding.LENGTH_DELIMITED, GameRankGuide::class, null, Syntax.PROTO_3
        ) {
            override fun encodedSize(value: GameRankGuide): Int {
                var size = value.unknownFields.size
                if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.icon)
                if (value.guide_type != GuideType.GUIDE_TYPE_NONE) size += GuideType.ADAPTER.encodedSizeWithTag(2, value.guide_type)
                if (value.guide_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.guide_name)
                size += RankEntry.ADAPTER.asRepeated().encodedSizeWithTag(4, value.rank_info)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GameRankGuide) {
                if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon)
                if (value.guide_type != GuideType.GUIDE_TYPE_NONE) GuideType.ADAPTER.encodeWithTag(writer, 2, value.guide_type)
                if (value.guide_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.guide_name)
                RankEntry.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.rank_info)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the back, so fields go in descending tag order.
            override fun encode(writer: ReverseProtoWriter, value: GameRankGuide) {
                writer.writeBytes(value.unknownFields)
                RankEntry.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.rank_info)
                if (value.guide_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.guide_name)
                if (value.guide_type != GuideType.GUIDE_TYPE_NONE) GuideType.ADAPTER.encodeWithTag(writer, 2, value.guide_type)
                if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon)
            }

            override fun decode(reader: ProtoReader): GameRankGuide {
                var icon = ""
                var guideType = GuideType.GUIDE_TYPE_NONE
                var guideName = ""
                val rankInfo = mutableListOf<RankEntry>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> icon = ProtoAdapter.STRING.decode(reader)
                        // An unknown enum number is kept as an unknown field, as Wire does.
                        2 -> try {
                            guideType = GuideType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> guideName = ProtoAdapter.STRING.decode(reader)
                        4 -> rankInfo.add(RankEntry.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GameRankGuide(icon, guideType, guideName, rankInfo, unknownFields)
            }

            override fun redact(value: GameRankGuide): GameRankGuide =
                GameRankGuide(value.icon, value.guide_type, value.guide_name, value.rank_info.map(RankEntry.ADAPTER::redact), ByteString.EMPTY)
        }
    }
}
