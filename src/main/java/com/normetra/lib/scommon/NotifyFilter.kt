package com.normetra.lib.scommon

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * The deprecated notify filter of RspNotifyControl (field deprecated1, replaced by FilterCond). No
 * caller reads a field of it, so every tag read is kept in unknownFields and written back unchanged.
 */
class NotifyFilter(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotifyFilter, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

    override fun equals(other: Any?): Boolean =
        other === this || (other is NotifyFilter && unknownFields == other.unknownFields)

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "NotifyFilter{}"

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<NotifyFilter> = object : ProtoAdapter<NotifyFilter>(
            FieldEncoding.LENGTH_DELIMITED,
            NotifyFilter::class,
            "type.googleapis.com/com.normetra.lib.scommon.NotifyFilter",
            Syntax.PROTO_3,
            null,
            "com/normetra/lib/scommon.proto",
        ) {
            override fun encodedSize(value: NotifyFilter): Int = value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: NotifyFilter) = writer.writeBytes(value.unknownFields)

            override fun encode(writer: ReverseProtoWriter, value: NotifyFilter) = writer.writeBytes(value.unknownFields)

            override fun decode(reader: ProtoReader): NotifyFilter =
                NotifyFilter(reader.forEachTag { tag -> reader.readUnknownField(tag) })

            override fun redact(value: NotifyFilter): NotifyFilter = NotifyFilter(ByteString.EMPTY)
        }
    }
}
