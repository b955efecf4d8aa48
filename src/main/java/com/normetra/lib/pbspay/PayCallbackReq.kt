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
 * The receipt that an order's remedy record carries (tag 5). No file reads one of its fields, so it holds them as unknown fields: what it decodes it
 * encodes again unchanged.
 */
class PayCallbackReq(
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<PayCallbackReq, Nothing>(ADAPTER, unknownFields) {

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

    override fun equals(other: Any?): Boolean =
        other === this || (other is PayCallbackReq && unknownFields == other.unknownFields)

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "PayCallbackReq{}"

    fun copy(unknownFields: ByteString = this.unknownFields): PayCallbackReq = PayCallbackReq(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PayCallbackReq> = object : ProtoAdapter<PayCallbackReq>(
            FieldEncoding.LENGTH_DELIMITED,
            PayCallbackReq::class,
            null,
            Syntax.PROTO_3,
            null,
            null
        ) {
            override fun encodedSize(value: PayCallbackReq): Int = value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: PayCallbackReq) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: PayCallbackReq) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): PayCallbackReq =
                PayCallbackReq(reader.forEachTag { tag -> reader.readUnknownField(tag) })

            override fun redact(value: PayCallbackReq): PayCallbackReq = value.copy(unknownFields = ByteString.EMPTY)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PayCallbackReq> = AndroidMessage.newCreator(ADAPTER)
    }
}
