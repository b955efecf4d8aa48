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
 * The price that a payment (tag 8) and a subscription (tag 6) carry. No file reads one of its fields, so it holds them as unknown fields: what it decodes it
 * encodes again unchanged.
 */
class Price(
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Price, Nothing>(ADAPTER, unknownFields) {

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

    override fun equals(other: Any?): Boolean =
        other === this || (other is Price && unknownFields == other.unknownFields)

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "Price{}"

    fun copy(unknownFields: ByteString = this.unknownFields): Price = Price(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Price> = object : ProtoAdapter<Price>(
            FieldEncoding.LENGTH_DELIMITED,
            Price::class,
            null,
            Syntax.PROTO_3,
            null,
            null
        ) {
            override fun encodedSize(value: Price): Int = value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: Price) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: Price) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Price =
                Price(reader.forEachTag { tag -> reader.readUnknownField(tag) })

            override fun redact(value: Price): Price = value.copy(unknownFields = ByteString.EMPTY)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Price> = AndroidMessage.newCreator(ADAPTER)
    }
}
