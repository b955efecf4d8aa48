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
 * The lobby's user guide (GameLobbyInfo.user_guide), whose fields no caller reads: every tag is kept
 * as an unknown field, so decoding and encoding again gives the same bytes.
 */
class UserGuide(unknownFields: ByteString = ByteString.EMPTY) : Message<UserGuide, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("no builder")

    override fun equals(other: Any?): Boolean = other is UserGuide && unknownFields == other.unknownFields

    override fun hashCode(): Int = unknownFields.hashCode()

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UserGuide> = object : ProtoAdapter<UserGuide>(
            FieldEncoding.LENGTH_DELIMITED, UserGuide::class, null, Syntax.PROTO_3
        ) {
            override fun encodedSize(value: UserGuide): Int = value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: UserGuide) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: UserGuide) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): UserGuide =
                UserGuide(reader.forEachTag { reader.readUnknownField(it) })

            override fun redact(value: UserGuide): UserGuide = UserGuide()
        }
    }
}
