/*
 * Models a proto3 request message that pairs a string at tag 1 with an INT64 at tag 2, serialized
 * by the companion ADAPTER. encodedSize and both encode paths leave a field off the wire when it
 * equals the empty literal or 0L. Decoding falls back to local defaults for any tag that is
 * absent. Tags other than 1 and 2 are kept in unknownFields, so they survive a decode and
 * re-encode.
 */
package app.live.proto2

import app.util3.StringDecoder2
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

@Suppress("NAME_SHADOWING")
class LiveGiftRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "liveId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val live_id: String = StringDecoder2.decode(""),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "giftId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val gift_id: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LiveGiftRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * There is no builder, and calling this always throws, so instances come only from the
     * constructor, copy or ADAPTER.decode.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder2.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveGiftRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (live_id != other.live_id) return false
        if (gift_id != other.gift_id) return false
        return true
    }

    /**
     * The hash is computed once and stored in Message's hashCode field. A computed value of 0
     * looks the same as not yet computed, so it is redone on every call. With unknown-field hash
     * u, the result is (u * 37 + live_id.hashCode()) * 37 + gift_id.hashCode().
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + live_id.hashCode()
            result = result * 37 + gift_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * The string id goes through Wire's sanitize helper, while the numeric gift_id is appended
     * directly.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder2.decode("liev_=id") + sanitize(live_id)
        result += StringDecoder2.decode("gitf_=id") + gift_id
        return result.joinToString(prefix = StringDecoder2.decode("Ieeipcf{AcSutviekeuvyneLiuRGqrndeitG"), separator = ", ", postfix = StringDecoder2.decode("}"))
    }

    fun copy(unknownFields: ByteString = this.unknownFields): LiveGiftRequest = LiveGiftRequest(live_id, gift_id, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LiveGiftRequest> = object : ProtoAdapter<LiveGiftRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            LiveGiftRequest::class, 
            StringDecoder2.decode("tge.ainAnvektpgspeteeLiylolicuyqa/IipfomvGc.iure.eRcioeediGup.Sv"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder2.decode("airi.pplot/eov")
        ) {
            override fun encodedSize(value: LiveGiftRequest): Int {
                var size = value.unknownFields.size
                // For example, live_id "ab" costs 1 + 1 + 2 = 4 bytes. A gift_id of 300 costs a
                // one-byte key plus two varint bytes, 3 in all, giving a total of 7 plus any
                // unknown bytes.
                if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.live_id)
                if (value.gift_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.gift_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: LiveGiftRequest) {
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
                if (value.gift_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.gift_id)
                writer.writeBytes(value.unknownFields)
            }

            // This writes in the reverse order of the forward encode, unknown bytes then tag 2
            // then tag 1, so the output bytes come out identical.
            override fun encode(writer: ReverseProtoWriter, value: LiveGiftRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.gift_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.gift_id)
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
            }

            override fun decode(reader: ProtoReader): LiveGiftRequest {
                var live_id: String = StringDecoder2.decode("")
                var gift_id: Long = 0L
                // If a tag repeats, the last occurrence wins. readUnknownField collects any other
                // tag into unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> live_id = ProtoAdapter.STRING.decode(reader)
                        2 -> gift_id = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LiveGiftRequest(
                    live_id = live_id,
                    gift_id = gift_id,
                    unknownFields = unknownFields
                )
            }

            // Keeps live_id and gift_id and drops only the unknown fields.
            override fun redact(value: LiveGiftRequest): LiveGiftRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
