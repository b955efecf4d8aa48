/*
 * Wraps one protobuf string field, live_id at tag 1, and keeps any unrecognized fields as raw
 * bytes. Encoding leaves out an empty live_id, the size calculation follows the same rule, and
 * decoding takes the last tag-1 value while saving all other tags as unknown bytes. Both parts
 * count in equality, and the hash is cached once it has been computed.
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
 * Wire message wrapping a single `live_id` string field.
 */
@Suppress("DEPRECATION")
class LiveIdWrapper(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "liveId",
        schemaIndex = 0
    )
    val live_id: String = AppUtils.decodeString(""),
    unknownFields: okio.ByteString = okio.ByteString.EMPTY,
) : Message<LiveIdWrapper, Nothing>(ADAPTER, unknownFields) {

    /**
     * Builders are unsupported; this always throws AssertionError, so changed instances come from
     * copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.decodeString("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveIdWrapper) return false
        if (unknownFields != other.unknownFields) return false
        if (live_id != other.live_id) return false
        return true
    }

    override fun hashCode(): Int {
        // A zero in the inherited cache field means the hash has not been computed yet; a genuine
        // hash of 0 is computed again on each call.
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
            prefix = AppUtils.decodeString("PaceciqsthRTruee{k"),
            separator = ", ",
            postfix = AppUtils.decodeString("}")
        )
    }

    /**
     * Returns a fresh instance with the receiver untouched; redact uses it to replace
     * unknownFields alone.
     */
    fun copy(live_id: String = this.live_id, unknownFields: ByteString = this.unknownFields): LiveIdWrapper =
        LiveIdWrapper(live_id, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LiveIdWrapper> = object : ProtoAdapter<LiveIdWrapper>(
            FieldEncoding.LENGTH_DELIMITED,
            LiveIdWrapper::class,
            AppUtils.decodeString("tge.aiuskqopmlrTR.ip.eegoeipsvcoialPy.eh/cctae"),
            Syntax.PROTO_3,
            null,
            AppUtils.decodeString("airi.pplot/eov")
        ) {
            override fun encodedSize(value: LiveIdWrapper): Int {
                var size = value.unknownFields.size
                // Example: live_id "xy" takes 1 tag byte, 1 length byte and 2 content bytes, 4 in
                // total; an empty string is not written, so it costs nothing.
                if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.live_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: LiveIdWrapper) {
                // Forward order: the tag-1 field is written before the preserved bytes.
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: LiveIdWrapper) {
                // The reverse writer produces bytes back to front, so the preserved bytes are
                // written first and end up last, the same layout as the forward encoder.
                writer.writeBytes(value.unknownFields)
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
            }

            override fun decode(reader: ProtoReader): LiveIdWrapper {
                var live_id = AppUtils.decodeString("")
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // If tag 1 appears more than once, each read replaces the previous one and
                        // the final value is kept.
                        1 -> live_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The token returned by beginMessage has to come back here so the reader can close
                // this message and return the skipped fields.
                return LiveIdWrapper(live_id, reader.endMessageAndGetUnknownFields(token))
            }

            // Retains live_id and clears only the unknown bytes.
            override fun redact(value: LiveIdWrapper): LiveIdWrapper = value.copy(unknownFields = okio.ByteString.EMPTY)
        }
        private const val serialVersionUID: Long = 0L
    }
}
