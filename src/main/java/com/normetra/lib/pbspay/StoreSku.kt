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
 * A store's SKU as a payment lists it (its store_skus, tag 6). No file reads one of its fields, so it holds them as unknown fields: what it decodes it
 * encodes again unchanged. [StoreSkuOfferType] is its enum, which StoreSkuOfferTypeAdapter reads from the wire.
 */
class StoreSku(
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<StoreSku, Nothing>(ADAPTER, unknownFields) {

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

    override fun equals(other: Any?): Boolean =
        other === this || (other is StoreSku && unknownFields == other.unknownFields)

    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String = "StoreSku{}"

    fun copy(unknownFields: ByteString = this.unknownFields): StoreSku = StoreSku(unknownFields)

    @Suppress("UNCHECKED_CAST")
    enum class StoreSkuOfferType(override val value: Int) : WireEnum {
        OFFER_TYPE_NONE(0),
        OFFER_TYPE_STANDARD(10),
        OFFER_TYPE_FREE_TRIAL(20),
        OFFER_TYPE_INTRO_DISCOUNT(30);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<StoreSkuOfferType> =
                StoreSkuOfferTypeAdapter(StoreSkuOfferType::class, Syntax.PROTO_3, OFFER_TYPE_NONE) as ProtoAdapter<StoreSkuOfferType>
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<StoreSku> = object : ProtoAdapter<StoreSku>(
            FieldEncoding.LENGTH_DELIMITED,
            StoreSku::class,
            null,
            Syntax.PROTO_3,
            null,
            null
        ) {
            override fun encodedSize(value: StoreSku): Int = value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: StoreSku) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: StoreSku) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): StoreSku =
                StoreSku(reader.forEachTag { tag -> reader.readUnknownField(tag) })

            override fun redact(value: StoreSku): StoreSku = value.copy(unknownFields = ByteString.EMPTY)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<StoreSku> = AndroidMessage.newCreator(ADAPTER)
    }
}
