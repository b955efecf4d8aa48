/*
 * Defines an immutable proto3 message holding one string at tag 1, plus any raw bytes from tags it
 * does not read, with its Wire adapter in the companion object. The adapter's two encode methods
 * write the string only when it is not "", then the unknown bytes, so a decoded message re-encodes
 * with nothing lost. Decode rebuilds the message from a ProtoReader. equals and hashCode cover
 * both the string and the unknown bytes, and hashCode caches its result in the slot inherited from
 * Message. There is no builder, so instances come only from the constructor or copy.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class LiveId(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "liveId",
        schemaIndex = 0,
    )
    val live_id: String = AppUtils.unscramble(""),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LiveId, Nothing>(ADAPTER, unknownFields) {
    /**
     * There is no builder for this message, so every call fails with an AssertionError; use the
     * constructor or copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
            AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"),
        )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveId) return false
        // Unknown bytes take part in equality, so two messages with the same live_id but different
        // unrecognised fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (live_id != other.live_id) return false
        return true
    }

    override fun hashCode(): Int {
        // The inherited cache uses 0 to mean not yet computed, so a message whose hash really is 0
        // is recalculated on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // The hash is unknownFields.hashCode() * 37 + live_id.hashCode(); Int overflow wraps
            // silently.
            result = result * 37 + live_id.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.unscramble("liev_=id") + sanitize(live_id)
        return result.joinToString(
            prefix = AppUtils.unscramble("CNekr{eTwqwsRmRlreaidaaseU"),
            separator = ", ",
            postfix = AppUtils.unscramble("}"),
        )
    }

    /**
     * copy keeps unknownFields unless one is passed in, which redact relies on to clear them.
     */
    fun copy(
        live_id: String = this.live_id,
        unknownFields: ByteString = this.unknownFields,
    ): LiveId = LiveId(live_id, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LiveId> = object : ProtoAdapter<LiveId>(
            FieldEncoding.LENGTH_DELIMITED,
            LiveId::class,
            AppUtils.unscramble("tge.ailerRdpgspemeeeoiiCUkqlm.sa.oaayciwavr/Tpsloe.wRN"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("airi.pplot/eov"),
        ) {
            override fun encodedSize(`value`: LiveId): Int {
                var size = value.unknownFields.size
                // proto3 skips a field left at its default, so an empty id adds no bytes; for
                // example, "abc" costs 1 key byte + 1 length byte + 3 data bytes = 5.
                if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.live_id)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: LiveId) {
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
                // Unknown bytes are written after the known field, so they keep their place on
                // re-encoding.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: LiveId) {
                // ReverseProtoWriter builds its output from the end backwards, so writing the
                // unknown bytes first and field 1 second gives the same byte order as the forward
                // encode.
                writer.writeBytes(value.unknownFields)
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.live_id)
            }

            override fun decode(reader: ProtoReader): LiveId {
                var live_id: String = AppUtils.unscramble("")
                // forEachTag reads until the message ends and returns the bytes that
                // readUnknownField collected for every tag other than 1.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 appears more than once, the last value wins.
                        1 -> live_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LiveId(
                    live_id = live_id,
                    unknownFields = unknownFields,
                )
            }

            // Redaction only drops the unknown bytes; live_id is kept as it is.
            override fun redact(`value`: LiveId): LiveId = value.copy(
                unknownFields = ByteString.EMPTY,
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
