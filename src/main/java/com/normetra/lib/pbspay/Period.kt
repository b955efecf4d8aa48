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
 * The period that a subscription carries (tag 5). No file reads one of its fields, so it holds them as unknown fields: what it decodes it
 * encodes again unchanged.
 */
class Period(
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Period, Nothing>(ADAPTER, unknownFields) {

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

    override fun equals(other: Any?): Boolean =
        other === this || (other is Period && unknownFields == other.unknownFields)

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "Period{}"

    fun copy(unknownFields: ByteString = this.unknownFields): Period = Period(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Period> = object : ProtoAdapter<Period>(
            FieldEncoding.LENGTH_DELIMITED,
            Period::class,
            null,
            Syntax.PROTO_3,
            null,
            null
        ) {
            override fun encodedSize(value: Period): Int = value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: Period) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: Period) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Period =
                Period(reader.forEachTag { tag -> reader.readUnknownField(tag) })

            override fun redact(value: Period): Period = value.copy(unknownFields = ByteString.EMPTY)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Period> = AndroidMessage.newCreator(ADAPTER)
    }
}
