package com.normetra.lib.pbspay

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import okio.ByteString

/**
 * The business data that a subscription carries (its biz_extra, tag 50). No file reads one of its fields, so it holds them as unknown fields: what it decodes it
 * encodes again unchanged. [BizDataType] is its enum, which BizDataTypeAdapter reads from the wire.
 */
class BizData(
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<BizData, Nothing>(ADAPTER, unknownFields) {

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

    override fun equals(other: Any?): Boolean =
        other === this || (other is BizData && unknownFields == other.unknownFields)

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "BizData{}"

    fun copy(unknownFields: ByteString = this.unknownFields): BizData = BizData(unknownFields)

    @Suppress("UNCHECKED_CAST")
    enum class BizDataType(override val value: Int) : WireEnum {
        BIZ_DATA_TYPE_NONE(0),
        BIZ_DATA_TYPE_JSON(10),
        BIZ_DATA_TYPE_PROTOBUF(20);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<BizDataType> =
                BizDataTypeAdapter(BizDataType::class, Syntax.PROTO_3, BIZ_DATA_TYPE_NONE) as ProtoAdapter<BizDataType>
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BizData> = object : ProtoAdapter<BizData>(
            FieldEncoding.LENGTH_DELIMITED,
            BizData::class,
            null,
            Syntax.PROTO_3,
            null,
            null
        ) {
            override fun encodedSize(value: BizData): Int = value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: BizData) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: BizData) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): BizData =
                BizData(reader.forEachTag { tag -> reader.readUnknownField(tag) })

            override fun redact(value: BizData): BizData = value.copy(unknownFields = ByteString.EMPTY)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BizData> = AndroidMessage.newCreator(ADAPTER)
    }
}
