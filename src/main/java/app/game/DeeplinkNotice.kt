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
 * GameService's notice reply: whether to show the notice (tag 1) and the deeplink it opens (tag 2).
 * Other tags are kept as unknown fields.
 */
class DeeplinkNotice(
    val isShow: Boolean = false,
    val deeplink: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DeeplinkNotice, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("no builder")

    override fun equals(other: Any?): Boolean = other is DeeplinkNotice && unknownFields == other.unknownFields &&
        isShow == other.isShow && deeplink == other.deeplink

    override fun hashCode(): Int = (unknownFields.hashCode() * 37 + isShow.hashCode()) * 37 + deeplink.hashCode()

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DeeplinkNotice> = object : ProtoAdapter<DeeplinkNotice>(
            FieldEncoding.LENGTH_DELIMITED, DeeplinkNotice::class, null, Syntax.PROTO_3
        ) {
            override fun encodedSize(value: DeeplinkNotice): Int {
                var size = value.unknownFields.size
                if (value.isShow) size += BOOL.encodedSizeWithTag(1, true)
                if (value.deeplink != "") size += STRING.encodedSizeWithTag(2, value.deeplink)
                return size
            }

            override fun encode(writer: ProtoWriter, value: DeeplinkNotice) {
                if (value.isShow) BOOL.encodeWithTag(writer, 1, true)
                if (value.deeplink != "") STRING.encodeWithTag(writer, 2, value.deeplink)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: DeeplinkNotice) {
                writer.writeBytes(value.unknownFields)
                if (value.deeplink != "") STRING.encodeWithTag(writer, 2, value.deeplink)
                if (value.isShow) BOOL.encodeWithTag(writer, 1, true)
            }

            override fun decode(reader: ProtoReader): DeeplinkNotice {
                var show = false
                var deeplink = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> show = BOOL.decode(reader)
                        2 -> deeplink = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DeeplinkNotice(show, deeplink, unknownFields)
            }

            override fun redact(value: DeeplinkNotice): DeeplinkNotice =
                DeeplinkNotice(value.isShow, value.deeplink)
        }
    }
}
