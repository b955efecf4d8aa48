/*
 * Holds an immutable proto3 message with one enum status field and three string fields, and
 * converts it to and from protobuf bytes through the Wire library. The companion ADAPTER's
 * encodedSize, both encode overloads and decode walk tags 1 to 4 in step, so the reported size
 * matches the written bytes. Unknown tags are kept in unknownFields and written back on encode. So
 * are status numbers the enum does not define. Equality, hashing and the text form cover all four
 * fields plus unknownFields.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each property maps to one proto3 field by its WireField tag. With OMIT_IDENTITY, a status of
 * TRY_OUTBOUND_CALL_NONE or a string equal to "" is left out of the encoded bytes. The status
 * annotation names the enum's own ADAPTER as its codec.
 */
class OutboundCallResult(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.api.hiiu.TryOutboundCallStatus#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val status: TryOutboundCallStatus = TryOutboundCallStatus.TRY_OUTBOUND_CALL_NONE,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "targetUid",
        schemaIndex = 1,
    )
    val target_uid: String = AppUtils.unscramble(""),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "failedReason",
        schemaIndex = 2,
    )
    val failed_reason: String = AppUtils.unscramble(""),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "matchId",
        schemaIndex = 3,
    )
    val match_id: String = AppUtils.unscramble(""),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<OutboundCallResult, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not supported; calling newBuilder always throws an AssertionError.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * Identity and type checks come first, then every field is compared, including unknownFields,
     * so differing preserved bytes make two messages unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is OutboundCallResult) return false
        if (unknownFields != other.unknownFields) return false
        if (status != other.status) return false
        if (target_uid != other.target_uid) return false
        if (failed_reason != other.failed_reason) return false
        if (match_id != other.match_id) return false
        return true
    }

    /**
     * Same caching scheme as the other messages: a nonzero stored hash is returned directly.
     * Otherwise the hash is built from unknownFields by multiplying by 37 and adding each field's
     * hash in tag order. A sum of 0 is never served from the cache.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + status.hashCode()
        result = result * 37 + target_uid.hashCode()
        result = result * 37 + failed_reason.hashCode()
        result = result * 37 + match_id.hashCode()
        hashCode = result
        return result
    }

    /**
     * status is appended through its own toString, while the three strings pass through sanitize
     * before being joined inside braces.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.unscramble("ssu=att") + status
        result += AppUtils.unscramble("tt=_rdiaeug") + sanitize(target_uid)
        result += AppUtils.unscramble("fdsieaae=nlro_") + sanitize(failed_reason)
        result += AppUtils.unscramble("m_t=dahic") + sanitize(match_id)
        return result.joinToString(prefix = AppUtils.unscramble("TtdRyulOC{nrlobapus"), separator = ", ", postfix = AppUtils.unscramble("}"))
    }

    /**
     * Keeps all four declared fields and swaps only unknownFields; used by redact.
     */
    fun copy(
        unknownFields: ByteString,
    ): OutboundCallResult = OutboundCallResult(status, target_uid, failed_reason, match_id, unknownFields)

    companion object {
        // Length-delimited proto3 adapter. The unscrambled strings are its type URL and source
        // file arguments, and null is the identity value.
        @JvmField
        val ADAPTER: ProtoAdapter<OutboundCallResult> = object : ProtoAdapter<OutboundCallResult>(
            FieldEncoding.LENGTH_DELIMITED, 
            OutboundCallResult::class, 
            AppUtils.unscramble("tge.airbCs.ao.TolplmiuaeiiOlo/yRpudsto.gnhpuycp"), 
            Syntax.PROTO_3, 
            null, 
            AppUtils.unscramble("aari.ppcot/lol")
        ) {
            // Adds a field's tagged size only under the same conditions encode uses to write it,
            // on top of the unknownFields length, so the two always agree.
            override fun encodedSize(value: OutboundCallResult): Int {
                var size = value.unknownFields.size
                if (value.status != TryOutboundCallStatus.TRY_OUTBOUND_CALL_NONE) size += TryOutboundCallStatus.ADAPTER.encodedSizeWithTag(1, value.status)
                if (value.target_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.target_uid)
                if (value.failed_reason != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.failed_reason)
                if (value.match_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.match_id)
                return size
            }

            // Emits set fields in tag order 1 to 4, then the preserved unknown bytes.
            override fun encode(writer: ProtoWriter, value: OutboundCallResult) {
                if (value.status != TryOutboundCallStatus.TRY_OUTBOUND_CALL_NONE) TryOutboundCallStatus.ADAPTER.encodeWithTag(writer, 1, value.status)
                if (value.target_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.target_uid)
                if (value.failed_reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.failed_reason)
                if (value.match_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.match_id)
                writer.writeBytes(value.unknownFields)
            }

            // Runs in mirror order because ReverseProtoWriter builds bytes from the end:
            // unknownFields first, then tags 4 down to 1. The final layout matches the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, value: OutboundCallResult) {
                writer.writeBytes(value.unknownFields)
                if (value.match_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.match_id)
                if (value.failed_reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.failed_reason)
                if (value.target_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.target_uid)
                if (value.status != TryOutboundCallStatus.TRY_OUTBOUND_CALL_NONE) TryOutboundCallStatus.ADAPTER.encodeWithTag(writer, 1, value.status)
            }

            // Locals start at their defaults and are overwritten per tag read; a repeated tag
            // leaves the last value.
            override fun decode(reader: ProtoReader): OutboundCallResult {
                var status: TryOutboundCallStatus = TryOutboundCallStatus.TRY_OUTBOUND_CALL_NONE
                var target_uid: String = AppUtils.unscramble("")
                var failed_reason: String = AppUtils.unscramble("")
                var match_id: String = AppUtils.unscramble("")
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number the adapter cannot map throws
                        // EnumConstantNotFoundException. Catching it leaves status as it was,
                        // which is TRY_OUTBOUND_CALL_NONE unless an earlier tag 1 set it, and
                        // records the raw number as a varint unknown field under tag 1. For
                        // example, decoding a status number of 99 that the enum lacks keeps status
                        // at TRY_OUTBOUND_CALL_NONE and puts 99 into unknownFields, so re-encoding
                        // writes it back.
                        1 -> try {
                            status = TryOutboundCallStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> target_uid = ProtoAdapter.STRING.decode(reader)
                        3 -> failed_reason = ProtoAdapter.STRING.decode(reader)
                        4 -> match_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return OutboundCallResult(status, target_uid, failed_reason, match_id, unknownFields)
            }

            // Only unknownFields is cleared; status and the three strings carry no redaction
            // marking and are kept.
            override fun redact(value: OutboundCallResult): OutboundCallResult = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Serialization version constant for the message class.
        private const val serialVersionUID: Long = 0L
    }
}
