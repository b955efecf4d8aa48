/*
 * Defines a single-field proto3 message that carries one string id under field number 1, together
 * with any unrecognised fields kept from decoding. The class holds the values and gives value
 * equality, a cached hash and a text form. Its companion ADAPTER does the wire work: it measures,
 * writes, reads and redacts instances. A decoded message keeps its unknown bytes and writes them
 * out again when encoded.
 */
package app.live.proto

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

/**
 * matchId uses OMIT_IDENTITY, so the adapter leaves it out of the encoding whenever it equals the
 * empty string. Its default comes from AppUtils.unscramble.
 */
class MatchIdMessage(@field:WireField(jsonName = "matchId", tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0) val matchId: String = AppUtils.unscramble(""), unknownFields: ByteString = ByteString.EMPTY) : Message<MatchIdMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * This always throws, so no builder exists for this type; callers change values through copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * Keeps the current unknownFields unless new bytes are passed in, so the preserved extra
     * fields survive an edited copy.
     */
    fun copy(matchId: String = this.matchId, unknownFields: ByteString = this.unknownFields): MatchIdMessage = MatchIdMessage(matchId, unknownFields)

    override operator fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MatchIdMessage) return false
        // Unknown bytes count toward equality, so two messages with the same matchId but different
        // preserved extra fields are unequal.
        if (unknownFields != other.unknownFields) return false
        if (matchId != other.matchId) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class, and 0 means not yet computed. A result that really
        // is 0 is therefore recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Computed as unknownFields.hashCode() * 37 + matchId.hashCode().
            result = result * 37 + matchId.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The id passes through sanitize before it goes into the text.
        result += AppUtils.unscramble("m_t=dahic") + sanitize(matchId)
        return result.joinToString(prefix = AppUtils.unscramble("SiOule{stCdhenooulqblsMdeadRMow"), separator = ", ", postfix = AppUtils.unscramble("}"))
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<app.live.proto.MatchIdMessage> = object : ProtoAdapter<app.live.proto.MatchIdMessage>(
                FieldEncoding.LENGTH_DELIMITED,
                app.live.proto.MatchIdMessage::class,
                AppUtils.unscramble("tge.aihsunllpgspuMOdoqoc.odCe.ihiodomSbRaiteosM/uleplw.aeiy"),
                Syntax.PROTO_3,
                null,
                AppUtils.unscramble("aari.ppcot/lol")
                                                                                                                                ) {
            override fun encodedSize(value: app.live.proto.MatchIdMessage): Int {
                var size = value.unknownFields.size
                // The size is tag byte plus length varint plus UTF-8 bytes. For example, "abc"
                // adds 1 + 1 + 3 = 5 to the unknown-field bytes.
                if (value.matchId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.matchId)
                return size
            }

            override fun encode(writer: ProtoWriter, value: app.live.proto.MatchIdMessage) {
                if (value.matchId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.matchId)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: app.live.proto.MatchIdMessage) {
                // The reverse writer builds output back to front, so writing the unknown bytes
                // first places them after field 1, matching the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.matchId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.matchId)
            }

            override fun decode(reader: ProtoReader): app.live.proto.MatchIdMessage {
                var matchId: String = AppUtils.unscramble("")
                // forEachTag loops over every field and returns the bytes gathered by
                // readUnknownField. If tag 1 appears more than once, the last value wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> matchId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return app.live.proto.MatchIdMessage(
                        matchId = matchId,
                        unknownFields = unknownFields
                                                    )
            }

            // Only the unknown bytes are dropped; matchId is kept as it is.
            override fun redact(value: app.live.proto.MatchIdMessage): app.live.proto.MatchIdMessage = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
