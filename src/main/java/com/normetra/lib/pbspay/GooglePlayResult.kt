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
 * The store's result that a created pay order carries (tag 20). No file reads one of its fields, so it holds them as unknown fields: what it decodes it
 * encodes again unchanged.
 */
class GooglePlayResult(
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<GooglePlayResult, Nothing>(ADAPTER, unknownFields) {

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

    override fun equals(other: Any?): Boolean =
        other === this || (other is GooglePlayResult && unknownFields == other.unknownFields)

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "GooglePlayResult{}"

    fun copy(unknownFields: ByteString = this.unknownFields): GooglePlayResult = GooglePlayResult(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GooglePlayResult> = object : ProtoAdapter<GooglePlayResult>(
            FieldEncoding.LENGTH_DELIMITED,
            GooglePlayResult::class,
            null,
            Syntax.PROTO_3,
            null,
            null
        ) {
            override fun encodedSize(value: GooglePlayResult): Int = value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: GooglePlayResult) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GooglePlayResult) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): GooglePlayResult =
                GooglePlayResult(reader.forEachTag { tag -> reader.readUnknownField(tag) })

            override fun redact(value: GooglePlayResult): GooglePlayResult = value.copy(unknownFields = ByteString.EMPTY)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<GooglePlayResult> = AndroidMessage.newCreator(ADAPTER)
    }
}
