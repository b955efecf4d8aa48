package app.game

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Reply of GameService whose fields no caller reads: every tag is kept as an unknown field, so
 * decoding and encoding again gives the same bytes.
 */
class GameRankGuide(unknownFields: ByteString = ByteString.EMPTY) : Message<GameRankGuide, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("no builder")

    override fun equals(other: Any?): Boolean = other is GameRankGuide && unknownFields == other.unknownFields

    override fun hashCode(): Int = unknownFields.hashCode()

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GameRankGuide> = object : ProtoAdapter<GameRankGuide>(
            FieldEncoding.LENGTH_DELIMITED, GameRankGuide::class, null, Syntax.PROTO_3
        ) {
            override fun encodedSize(value: GameRankGuide): Int = value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: GameRankGuide) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GameRankGuide) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): GameRankGuide =
                GameRankGuide(reader.forEachTag { reader.readUnknownField(it) })

            override fun redact(value: GameRankGuide): GameRankGuide = GameRankGuide()
        }
    }
}
