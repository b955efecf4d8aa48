/*
 * Carries one protobuf string, live_id at tag 1, along with any unrecognized fields. The adapter
 * skips the field when it is the empty string, computes sizes by the same rule, and on decode
 * keeps the last tag-1 value while storing other tags as unknown bytes. Equality covers both
 * parts, and the hash is cached in the inherited hashCode field.
 */
package app.live.proto2

import app.util3.AppUtils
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
import java.util.ArrayList

/**
 * Wire message carrying a single `live_id` string field.
 */
@Suppress("DEPRECATION")
class LiveIdMessage(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "liveId",
        schemaIndex = 0
    )
    val live_id: String = AppUtils.decodeString(""),
    unknownFields: okio.ByteString = okio.ByteString.EMPTY,
) : Message<LiveIdMessage, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws AssertionError; use the constructor or copy to get a changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.decodeString("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveIdMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (live_id != other.live_id) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited field holds 0 until the first call; if the computed hash is itself 0, it
        // is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + live_id.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        result += AppUtils.decodeString("liev_=id") + sanitize(live_id)
        return result.joinToString(
            prefix = AppUtils.decodeString("Pneoiqt{uoCnepR"),
            separator = ", ",
            postfix = AppUtils.decodeString("}")
        )
    }

    /**
     * Builds a new instance and leaves the receiver unchanged; redact relies on it to clear only
     * unknownFields.
     */
    fun copy(live_id: String = this.live_id, unknownFields: ByteString = this.unknownFields): LiveIdMessage =
        LiveIdMessage(live_id, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LiveIdMessage> = object : ProtoAdapter<LiveIdMessage>(
            FieldEncoding.LENGTH_DELIMITED,
            LiveIdMessage::class,
            AppUtils.decodeString("tge.aiotRelci.neoipPnpp.Cqalio/uspgom.yoeev"),
            Syntax.PROTO_3,
            null,
            AppUtils.decodeString("airi.pplot/eov")
        ) {
            override fun encodedSize(value: LiveIdMessage): Int {
                var size = value.unknownFields.size
                // Example: live_id "abc" adds 1 tag byte, 1 length byte and 3 UTF-8 bytes, 5 in
                // total; the empty string adds nothing, matching both encoders.
                if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.live_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: LiveIdMessage) {
                // For the forward writer the declared field goes first, and the unknown bytes
                // follow it.
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: LiveIdMessage) {
                // The reverse writer fills its output from the end, so writing unknown bytes first
                // puts them last, giving the same bytes as the forward encoder.
                writer.writeBytes(value.unknownFields)
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
            }

            override fun decode(reader: ProtoReader): LiveIdMessage {
                var live_id = AppUtils.decodeString("")
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // A repeated tag 1 overwrites the earlier value, so the last one wins.
                        1 -> live_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The token from beginMessage must be passed back to close this message and
                // collect the skipped fields.
                return LiveIdMessage(live_id, reader.endMessageAndGetUnknownFields(token))
            }

            // Keeps live_id and drops only the unknown bytes.
            override fun redact(value: LiveIdMessage): LiveIdMessage = value.copy(unknownFields = okio.ByteString.EMPTY)
        }
        private const val serialVersionUID: Long = 0L
    }
}
