package com.normetra.lib.pbsubscription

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
 * The free trial that a subscription list gives for a key (the values of its trial map). No file reads one of its fields, so it holds them as unknown fields: what it decodes it
 * encodes again unchanged.
 */
class FreeTrialInfo(
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<FreeTrialInfo, Nothing>(ADAPTER, unknownFields) {

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

    override fun equals(other: Any?): Boolean =
        other === this || (other is FreeTrialInfo && unknownFields == other.unknownFields)

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "FreeTrialInfo{}"

    fun copy(unknownFields: ByteString = this.unknownFields): FreeTrialInfo = FreeTrialInfo(unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FreeTrialInfo> = object : ProtoAdapter<FreeTrialInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            FreeTrialInfo::class,
            null,
            Syntax.PROTO_3,
            null,
            null
        ) {
            override fun encodedSize(value: FreeTrialInfo): Int = value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: FreeTrialInfo) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: FreeTrialInfo) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): FreeTrialInfo =
                FreeTrialInfo(reader.forEachTag { tag -> reader.readUnknownField(tag) })

            override fun redact(value: FreeTrialInfo): FreeTrialInfo = value.copy(unknownFields = ByteString.EMPTY)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<FreeTrialInfo> = AndroidMessage.newCreator(ADAPTER)
    }
}
