/*
 * Pairs a group id with a reason string as a proto3 message and supplies the Wire adapter that
 * encodes and decodes it. Encoding omits a zero id and an empty reason, and encodedSize must apply
 * the same tests for the length prefix to match the bytes written. Decoding starts from defaults,
 * takes the last value seen for each tag and keeps unrecognised tags as unknownFields. Equality,
 * hashing and encoding all include those retained bytes.
 */
package app.group3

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

class GroupReasonMessage(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "groupId",
        schemaIndex = 0,
    )
    val group_id: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val reason: String = AppUtils.unscramble(""),
    unknownFields: okio.ByteString = okio.ByteString.EMPTY,
) : Message<GroupReasonMessage, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    // Same field values with the given unknown fields.
    fun copy(unknownFields: ByteString): GroupReasonMessage = GroupReasonMessage(group_id, reason, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GroupReasonMessage) return false
        // Retained unknown bytes are compared first, so two messages with the same id and reason
        // but different extra fields differ.
        if (unknownFields != other.unknownFields) return false
        if (group_id != other.group_id) return false
        if (reason != other.reason) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The hash is computed once and stored in the base class: the unknown-bytes hash, times 37
        // plus the id hash, times 37 plus the reason hash.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + group_id.hashCode()
            result = result * 37 + reason.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.unscramble("g_o=drpiu") + group_id
        // The reason passes through Wire's sanitize before it is joined into the text.
        result += AppUtils.unscramble("rno=ase") +
            sanitize(reason)
        return result.joinToString(
            prefix = AppUtils.unscramble("RtperqG{urooepR"),
            separator = ", ",
            postfix = AppUtils.unscramble("}"),
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GroupReasonMessage> = object :
            ProtoAdapter<GroupReasonMessage>(
            FieldEncoding.LENGTH_DELIMITED,
            GroupReasonMessage::class,
            AppUtils.unscramble("tge.ahrRtppgsptprR.p/_eoei.uroogGoipycucomq.oeaal"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("ahrpptpo_rc.atuoo/gi")
        ) {
            override fun encodedSize(`value`: GroupReasonMessage): Int {
                var size = value.unknownFields.size
                if (value.group_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.group_id)
                // The string size covers the tag, a varint length and the UTF-8 bytes. A group_id
                // of 0 adds nothing, because proto3 readers restore it as the default.
                if (value.reason != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.reason)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: GroupReasonMessage) {
                if (value.group_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.group_id)
                if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reason)
                writer.writeBytes(value.unknownFields)
            }

            // Fields are written in reverse order, unknown bytes first, because the reverse writer
            // prepends, so the output matches the forward encode byte for byte.
            override fun encode(writer: ReverseProtoWriter, `value`: GroupReasonMessage) {
                writer.writeBytes(value.unknownFields)
                if (value.reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.reason)
                if (value.group_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.group_id)
            }

            override fun decode(reader: ProtoReader): GroupReasonMessage {
                var groupId: Long = 0L
                var reason: String = AppUtils.unscramble("")
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag overwrites the earlier value, so the last occurrence
                        // wins.
                        1 -> groupId = ProtoAdapter.INT64.decode(reader)
                        2 -> reason = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // A message with neither tag decodes to a zero id and the default reason, with any
                // other tags kept in unknownFields.
                return GroupReasonMessage(
                    group_id = groupId,
                    reason = reason,
                    unknownFields = unknownFields
                )
            }

            // Redaction removes only the unknown bytes and keeps the reason text as it is.
            override fun redact(`value`: GroupReasonMessage): GroupReasonMessage = value.copy(
                unknownFields = okio.ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
