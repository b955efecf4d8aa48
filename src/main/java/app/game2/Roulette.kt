package app.game2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Proto3 message: the roulette state that RouletteResult carries in tag 1. Its fields are read by
 * no caller, so they travel as unknown fields and re-encode unchanged.
 */
class Roulette(
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Roulette, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean =
        other === this || (other is Roulette && unknownFields == other.unknownFields)

    override fun hashCode(): Int = unknownFields.hashCode()

    fun copy(unknownFields: ByteString = this.unknownFields): Roulette = Roulette(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Roulette> = object : ProtoAdapter<Roulette>(
            FieldEncoding.LENGTH_DELIMITED, Roulette::class, null, Syntax.PROTO_3, null, null
        ) {
            override fun encodedSize(value: Roulette): Int = value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: Roulette) = writer.writeBytes(value.unknownFields)

            override fun encode(writer: ReverseProtoWriter, value: Roulette) = writer.writeBytes(value.unknownFields)

            override fun decode(reader: ProtoReader): Roulette =
                Roulette(reader.forEachTag { tag -> reader.readUnknownField(tag) })

            override fun redact(value: Roulette): Roulette = value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
