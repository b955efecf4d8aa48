/*
 * Models a proto3 message with a flag, a text reason and an optional nested round, together with
 * the Wire adapter that reads, writes, sizes and redacts it. Decoding fills locals field by field
 * and builds an immutable instance that keeps unrecognised bytes. Encoding and size calculation
 * skip fields that hold their default value under identical conditions. Equality and hashing cover
 * the three fields plus the preserved unknown bytes.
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

class SuperWinResult(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "hasRound",
        schemaIndex = 0,
    )
    val hasRound: Boolean = false,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val reason: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.normetra.lib.api.live.SuperWinRound#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val round: SuperWinResult2? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SuperWinResult, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so there is no builder path: create new instances through the constructor or
     * copy.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SuperWinResult) return false
        // Preserved unknown bytes count toward equality, so two messages with identical known
        // fields but different unrecognised data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (hasRound != other.hasRound) return false
        if (reason != other.reason) return false
        if (round != other.round) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the Message base class once computed.
        var result = super.hashCode
        // Zero marks "not yet computed"; a hash that genuinely comes out as 0 is recomputed on
        // each call but yields the same value.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Boolean hashes follow Java's 1231 for true and 1237 for false, so with empty unknown
            // fields (hash 0) and hasRound false this step gives 0 * 37 + 1237 = 1237.
            result = result * 37 + hasRound.hashCode()
            result = result * 37 + reason.hashCode()
            result = result * 37 + (round?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.unscramble("hoanr_u=sd") + hasRound
        result += AppUtils.unscramble("rno=ase") + sanitize(reason)
        // A null round is left out of the text entirely, while reason always appears after passing
        // through sanitize.
        if (round != null) result += AppUtils.unscramble("r=ondu") + round
        return result.joinToString(
            separator = AppUtils.unscramble(", "),
            prefix = AppUtils.unscramble("SWp{nurie"),
            postfix = AppUtils.unscramble("}"),
        )
    }

    /**
     * Only round and unknownFields can be replaced; hasRound and reason are carried over
     * unchanged, which is what redact relies on.
     */
    fun copy(round: SuperWinResult2?, unknownFields: ByteString): SuperWinResult =
        SuperWinResult(hasRound, reason, round, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        // This one adapter instance is handed to the Message base class and is also used by
        // decode, encode and redact; LENGTH_DELIMITED is the wire type for a nested message.
        @JvmField
        val ADAPTER: ProtoAdapter<SuperWinResult> = object : ProtoAdapter<SuperWinResult>(
            FieldEncoding.LENGTH_DELIMITED,
            SuperWinResult::class,
            AppUtils.unscramble("tge.aiui.ao.Snosippppeom.gly/eecivWlr"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("airi.pplot/eov"),
        ) {
            // Must skip exactly the fields that encode skips (false, empty string, null),
            // otherwise the declared length would not match the bytes written.
            override fun encodedSize(value: SuperWinResult): Int {
                var size = value.unknownFields.size
                // For hasRound true this adds 2: one byte for the tag and one byte for the value.
                if (value.hasRound) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.hasRound)
                if (value.reason != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.reason)
                if (value.round != null) size += SuperWinResult2.ADAPTER.encodedSizeWithTag(3, value.round)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SuperWinResult) {
                if (value.hasRound) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.hasRound)
                if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reason)
                if (value.round != null) SuperWinResult2.ADAPTER.encodeWithTag(writer, 3, value.round)
                // Unknown bytes go last, after the known fields in ascending tag order.
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so writing in the opposite order
            // gives the same byte layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: SuperWinResult) {
                writer.writeBytes(value.unknownFields)
                if (value.round != null) SuperWinResult2.ADAPTER.encodeWithTag(writer, 3, value.round)
                if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reason)
                if (value.hasRound) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.hasRound)
            }

            // Locals start at proto3 defaults, so a missing field decodes as false, "" or null.
            override fun decode(reader: ProtoReader): SuperWinResult {
                var hasRound = false
                var reason = ""
                var round: SuperWinResult2? = null
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of the message; if a tag repeats, the later
                    // value overwrites the earlier one.
                    when (val tag = reader.nextTag()) {
                        1 -> hasRound = ProtoAdapter.BOOL.decode(reader)
                        2 -> reason = ProtoAdapter.STRING.decode(reader)
                        3 -> round = SuperWinResult2.ADAPTER.decode(reader)
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The bytes skipped by readUnknownField are collected here and stored, so
                // re-encoding the message reproduces them.
                return SuperWinResult(hasRound, reason, round, reader.endMessageAndGetUnknownFields(token))
            }

            // Redaction removes unknown bytes and redacts the nested round, but keeps hasRound and
            // reason as they are.
            override fun redact(value: SuperWinResult): SuperWinResult = value.copy(
                round = value.round?.let { SuperWinResult2.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY,
            )
        }
    }
}
