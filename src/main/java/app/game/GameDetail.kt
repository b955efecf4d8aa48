/*
 * Defines a proto3 message that groups four optional nested messages under tags 1 to 4. Its Wire
 * adapter hands each field to that nested type's own ADAPTER. A null field is left out of the
 * size, the encoding and the text form, and each present field is written as a length-delimited
 * sub-message. Decoding places tags 1 to 4 into the matching fields and keeps any other tag in
 * unknownFields, which equals and the cached hashCode also compare. Redaction goes into each
 * present child and strips unknown bytes at this level.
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
import okio.ByteString

class GameDetail(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.hiiu.api.game.GameInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val game: GameInfo2? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.normetra.lib.hiiu.api.game.GameIcon#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val icon: LobbyImages? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.normetra.lib.hiiu.api.game.TagInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val tag: TagIcon? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.normetra.lib.hiiu.api.game.CategoryInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val category: CategoryInfo? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GameDetail, Nothing>(ADAPTER, unknownFields) {
    /**
     * This always throws because the message has no builder. Unlike the other two messages, this
     * class declares no copy method, so a changed value has to be built through the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.decodeString("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GameDetail) return false
        if (unknownFields != other.unknownFields) return false
        if (game != other.game) return false
        if (icon != other.icon) return false
        if (tag != other.tag) return false
        if (category != other.category) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached value of 0 means the hash has not been computed yet. A null field adds 0 at its
        // step.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Fields are folded in with the multiplier 37 in declaration order. For example, with
            // an unknownFields hash of 0, a game hash of 2 and null icon, tag and category, the
            // steps go 2, 74, 2738, 101306.
            result = result * 37 + (game?.hashCode() ?: 0)
            result = result * 37 + (icon?.hashCode() ?: 0)
            result = result * 37 + (tag?.hashCode() ?: 0)
            result = result * 37 + (category?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields appear in the text, and each one uses its own toString.
        if (game != null) result += AppUtils.decodeString("gae=m") + game
        if (icon != null) result += AppUtils.decodeString("icn=o") + icon
        if (tag != null) result += AppUtils.decodeString("tag=") + tag
        if (category != null) result += AppUtils.decodeString("cot=yagre") + category
        return result.joinToString(prefix = AppUtils.decodeString("GioB{Iemzfan"), separator = AppUtils.decodeString(", "), postfix = AppUtils.decodeString("}"))
    }

    companion object {
        @JvmField public val ADAPTER: ProtoAdapter<GameDetail> = object : ProtoAdapter<GameDetail>(
            FieldEncoding.LENGTH_DELIMITED,
            GameDetail::class,
            AppUtils.decodeString("tge.aaazyoi/mefosiGngoeIlpB..ocimem.ppga"),
            Syntax.PROTO_3,
            null,
            AppUtils.decodeString("aari.ppgot/eom")
        ) {
            // The size is the unknown bytes plus each present child's tagged size, which covers
            // the key, the length prefix and the child's own encoded size. It must agree with both
            // encode overloads, or an enclosing message would write a wrong length prefix.
            override fun encodedSize(value: GameDetail): Int {
                var size = value.unknownFields.size
                if (value.game != null) size += GameInfo2.ADAPTER.encodedSizeWithTag(1, value.game)
                if (value.icon != null) size += LobbyImages.ADAPTER.encodedSizeWithTag(2, value.icon)
                if (value.tag != null) size += TagIcon.ADAPTER.encodedSizeWithTag(3, value.tag)
                if (value.category != null) size += CategoryInfo.ADAPTER.encodedSizeWithTag(4, value.category)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GameDetail) {
                if (value.game != null) GameInfo2.ADAPTER.encodeWithTag(writer, 1, value.game)
                if (value.icon != null) LobbyImages.ADAPTER.encodeWithTag(writer, 2, value.icon)
                if (value.tag != null) TagIcon.ADAPTER.encodeWithTag(writer, 3, value.tag)
                if (value.category != null) CategoryInfo.ADAPTER.encodeWithTag(writer, 4, value.category)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so fields go in in descending tag order after the
            // unknown bytes. The output then has the same layout as the forward encode: tags 1 to
            // 4, then the unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: GameDetail) {
                writer.writeBytes(value.unknownFields)
                if (value.category != null) CategoryInfo.ADAPTER.encodeWithTag(writer, 4, value.category)
                if (value.tag != null) TagIcon.ADAPTER.encodeWithTag(writer, 3, value.tag)
                if (value.icon != null) LobbyImages.ADAPTER.encodeWithTag(writer, 2, value.icon)
                if (value.game != null) GameInfo2.ADAPTER.encodeWithTag(writer, 1, value.game)
            }

            override fun decode(reader: ProtoReader): GameDetail {
                var game: GameInfo2? = null
                var icon: LobbyImages? = null
                var tag: TagIcon? = null
                var category: CategoryInfo? = null
                // A tag that appears twice replaces the earlier child instead of merging with it.
                // Any tag outside 1 to 4 is copied into the unknown bytes that are returned.
                val unknownFields = reader.forEachTag { fieldTag ->
                    when (fieldTag) {
                        1 -> game = GameInfo2.ADAPTER.decode(reader)
                        2 -> icon = LobbyImages.ADAPTER.decode(reader)
                        3 -> tag = TagIcon.ADAPTER.decode(reader)
                        4 -> category = CategoryInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(fieldTag)
                    }
                }
                return GameDetail(
                    game = game,
                    icon = icon,
                    tag = tag,
                    category = category,
                    unknownFields = unknownFields
                )
            }

            // This builds a new instance instead of a copy. Each non-null child goes through its
            // own adapter's redact, so the child's own redaction rules apply at every level.
            override fun redact(value: GameDetail): GameDetail = GameDetail(
                game = value.game?.let(GameInfo2.ADAPTER::redact),
                icon = value.icon?.let(LobbyImages.ADAPTER::redact),
                tag = value.tag?.let(TagIcon.ADAPTER::redact),
                category = value.category?.let(CategoryInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
