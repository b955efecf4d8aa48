package com.normetra.lib.api.mcommon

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
 * A chat frame's resource pack as the shop item carries it (ShopItem.chat_frame_rsc, whose
 * WireField names this adapter): the six image URLs of the app's ChatFrameItem model.
 * The tags are numbered 1 to 6 in declaration order and the JSON names are the camel case of the
 * field names.
 */
class ChatFrameItem(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "backgroundUrl", schemaIndex = 0)
    val background_url: String = "",
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "backgroundIosUrl", schemaIndex = 1)
    val background_ios_url: String = "",
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "upperLeftUrl", schemaIndex = 2)
    val upper_left_url: String = "",
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "upperRightUrl", schemaIndex = 3)
    val upper_right_url: String = "",
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "lowerLeftUrl", schemaIndex = 4)
    val lower_left_url: String = "",
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "lowerRightUrl", schemaIndex = 5)
    val lower_right_url: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ChatFrameItem, Nothing>(ADAPTER, unknownFields) {

    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    private fun urls(): List<String> =
        listOf(background_url, background_ios_url, upper_left_url, upper_right_url, lower_left_url, lower_right_url)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ChatFrameItem) return false
        return unknownFields == other.unknownFields && urls() == other.urls()
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            for (url in urls()) result = result * 37 + url.hashCode()
            super.hashCode = result
        }
        return result
    }

    fun copy(unknownFields: ByteString): ChatFrameItem = ChatFrameItem(
        background_url, background_ios_url, upper_left_url, upper_right_url, lower_left_url, lower_right_url, unknownFields
    )

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ChatFrameItem> = object : ProtoAdapter<ChatFrameItem>(
            FieldEncoding.LENGTH_DELIMITED,
            ChatFrameItem::class,
            null,
            Syntax.PROTO_3,
            null,
            null
        ) {
            override fun encodedSize(value: ChatFrameItem): Int {
                var size = value.unknownFields.size
                value.urls().forEachIndexed { index, url ->
                    if (url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(index + 1, url)
                }
                return size
            }

            override fun encode(writer: ProtoWriter, value: ChatFrameItem) {
                value.urls().forEachIndexed { index, url ->
                    if (url != "") ProtoAdapter.STRING.encodeWithTag(writer, index + 1, url)
                }
                writer.writeBytes(value.unknownFields)
            }

            // This writer builds the output back to front: unknown fields first, then the tags
            // from the last to the first.
            override fun encode(writer: ReverseProtoWriter, value: ChatFrameItem) {
                writer.writeBytes(value.unknownFields)
                val urls = value.urls()
                for (index in urls.indices.reversed()) {
                    if (urls[index] != "") ProtoAdapter.STRING.encodeWithTag(writer, index + 1, urls[index])
                }
            }

            override fun decode(reader: ProtoReader): ChatFrameItem {
                val urls = Array(6) { "" }
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        in 1..6 -> urls[tag - 1] = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ChatFrameItem(urls[0], urls[1], urls[2], urls[3], urls[4], urls[5], unknownFields)
            }

            override fun redact(value: ChatFrameItem): ChatFrameItem = value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
