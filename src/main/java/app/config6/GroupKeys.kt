/*
 * Wraps a proto3 message that holds one repeated string field, group_keys, plus unread bytes in
 * unknownFields. The list is copied into an immutable list at construction. The companion ADAPTER
 * writes each string as its own tag-1 record and collects them back in arrival order on decode.
 * equals, hashCode and copy cover the list together with unknownFields.
 */
package app.config6

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class GroupKeys(
    group_keys: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GroupKeys, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        jsonName = "groupKeys",
        schemaIndex = 0,
    )
    /**
     * The leading string argument only names the field in the error that immutableCopyOf raises if
     * the list holds a null.
     */
    val group_keys: List<String> = immutableCopyOf(AppUtils.decodeString("g_repuksoy"), group_keys)

    /**
     * There is no builder: newBuilder always throws AssertionError, and copy or the constructor
     * makes new instances.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        AppUtils.decodeString("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"),
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GroupKeys) return false
        if (unknownFields != other.unknownFields) return false
        if (group_keys != other.group_keys) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode field with 0 as the not-yet-computed mark,
        // so a hash that really equals 0 is recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + group_keys.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only a non-empty list is printed, and sanitize escapes brackets, braces and commas
        // inside each key so the element boundaries stay readable.
        if (group_keys.isNotEmpty()) result += AppUtils.decodeString("g_=kosyrpeu") + sanitize(group_keys)
        return result.joinToString(
            prefix = AppUtils.decodeString("AtbeseR{Tq"),
            separator = AppUtils.decodeString(", "),
            postfix = AppUtils.decodeString("}"),
        )
    }

    fun copy(
        group_keys: List<String> = this.group_keys,
        unknownFields: ByteString = this.unknownFields,
    ): GroupKeys = GroupKeys(group_keys, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GroupKeys> = object : ProtoAdapter<GroupKeys>(
            FieldEncoding.LENGTH_DELIMITED,
            GroupKeys::class,
            AppUtils.decodeString("tge.aptAtpgspfeseamp.eooeT.caRpaq/bie.loiryu"),
            Syntax.PROTO_3,
            null,
            AppUtils.decodeString("al.oir/pcttnoiep"),
        ) {
            override fun encodedSize(value: GroupKeys): Int {
                var size = value.unknownFields.size
                // Example: ["ab", "c"] costs 7 bytes, 4 for "ab" (tag, length and two bytes) plus
                // 3 for "c"; an empty list adds 0.
                size += STRING.asRepeated().encodedSizeWithTag(1, value.group_keys)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GroupKeys) {
                // Strings are never packed, so each element becomes a separate length-delimited
                // tag-1 record, written in list order.
                STRING.asRepeated().encodeWithTag(writer, 1, value.group_keys)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GroupKeys) {
                // unknownFields go first here because the reverse writer fills from the end, which
                // leaves them after the keys, as in the forward encoder.
                writer.writeBytes(value.unknownFields)
                STRING.asRepeated().encodeWithTag(writer, 1, value.group_keys)
            }

            override fun decode(reader: ProtoReader): GroupKeys {
                val groupKeys = mutableListOf<String>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 record adds one key, so duplicates are kept and the order
                        // follows the input; input with no tag 1 yields an empty list.
                        1 -> groupKeys.add(STRING.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GroupKeys(
                    group_keys = groupKeys,
                    unknownFields = unknownFields,
                )
            }

            // Only unknownFields are cleared; the keys themselves are kept.
            override fun redact(value: GroupKeys): GroupKeys = value.copy(
                unknownFields = ByteString.EMPTY,
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
