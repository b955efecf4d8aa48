package com.normetra.lib.scommon

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Paging state of a list reply: the offset to ask for next, and whether more entries follow.
 * The tags follow the order in which the callers read the fields.
 */
class Page(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val offset: Long = 0L,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "hasMore", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val has_more: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Page, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Page) return false
        return unknownFields == other.unknownFields && offset == other.offset && has_more == other.has_more
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + offset.hashCode()
            result = result * 37 + has_more.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String = "Page{offset=$offset, has_more=$has_more}"

    fun copy(
        offset: Long = this.offset,
        has_more: Boolean = this.has_more,
        unknownFields: ByteString = this.unknownFields
    ): Page = Page(offset, has_more, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Page> = object : ProtoAdapter<Page>(
            FieldEncoding.LENGTH_DELIMITED,
            Page::class,
            "type.googleapis.com/com.normetra.lib.scommon.Page",
            Syntax.PROTO_3,
            null,
            null
        ) {
            override fun encodedSize(value: Page): Int {
                var size = value.unknownFields.size
                if (value.offset != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.offset)
                if (value.has_more) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.has_more)
                return size
            }

            override fun encode(writer: ProtoWriter, value: Page) {
                if (value.offset != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.offset)
                if (value.has_more) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.has_more)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: Page) {
                writer.writeBytes(value.unknownFields)
                if (value.has_more) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.has_more)
                if (value.offset != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.offset)
            }

            override fun decode(reader: ProtoReader): Page {
                var offset = 0L
                var has_more = false
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> offset = ProtoAdapter.INT64.decode(reader)
                        2 -> has_more = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Page(offset, has_more, unknownFields)
            }

            override fun redact(value: Page): Page = value.copy(unknownFields = ByteString.EMPTY)
        }

        @JvmField
        val CREATOR: android.os.Parcelable.Creator<Page> = AndroidMessage.newCreator(ADAPTER)
    }
}
