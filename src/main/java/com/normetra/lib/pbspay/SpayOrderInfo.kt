package com.normetra.lib.pbspay

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * The pay order's info that an order detail, a created order and the remedy records carry (tag 1..4
 * of their messages). No file reads one of its fields, so it holds them as unknown fields: what it
 * decodes it encodes again unchanged.
 */
class SpayOrderInfo(
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<SpayOrderInfo, Nothing>(ADAPTER, unknownFields) {

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

    override fun equals(other: Any?): Boolean =
        other === this || (other is SpayOrderInfo && unknownFields == other.unknownFields)

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "SpayOrderInfo{}"

    fun copy(unknownFields: ByteString = this.unknownFields): SpayOrderInfo = SpayOrderInfo(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SpayOrderInfo> = object : ProtoAdapter<SpayOrderInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            SpayOrderInfo::class,
            null,
            Syntax.PROTO_3,
            null,
            null
        ) {
            override fun encodedSize(value: SpayOrderInfo): Int = value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: SpayOrderInfo) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: SpayOrderInfo) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): SpayOrderInfo =
                SpayOrderInfo(reader.forEachTag { tag -> reader.readUnknownField(tag) })

            override fun redact(value: SpayOrderInfo): SpayOrderInfo = value.copy(unknownFields = ByteString.EMPTY)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SpayOrderInfo> = AndroidMessage.newCreator(ADAPTER)
    }
}
