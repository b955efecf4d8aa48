/*
 * Holds a group id, a mute flag and a list of target uids as a proto3 message, with a Wire adapter
 * that converts it to and from bytes. Both encode paths skip a zero group id and a false flag.
 * encodedSize applies the same tests, so the computed length matches what is written. Decoding
 * fills local defaults, overwrites them per tag and keeps tags it does not know in unknownFields,
 * which redact later strips. Instances are immutable, which lets hashCode be cached in the base
 * class after its first computation.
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
import com.squareup.wire.`internal`.immutableCopyOf
import okio.ByteString
import java.util.ArrayList

class GroupMuteMessage(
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
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val mute: Boolean = false,
    target_uid: List<Long> = kotlin.collections.emptyList(),
    unknownFields: okio.ByteString = okio.ByteString.EMPTY,
) : Message<GroupMuteMessage, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.PACKED,
        jsonName = "targetUid",
        schemaIndex = 2,
    )
    /**
     * The caller's list is copied into an immutable one, so later changes to the passed list do
     * not reach this message. The first argument only names the field.
     */
    val target_uid: List<Long> = immutableCopyOf(AppUtils.unscramble("ttaueg_dri"), target_uid)

    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    // Same field values with the given unknown fields.
    fun copy(unknownFields: ByteString): GroupMuteMessage = GroupMuteMessage(group_id, mute, target_uid, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GroupMuteMessage) return false
        // Equality covers the unknown bytes as well as the three fields, so equal field values
        // with different retained bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (group_id != other.group_id) return false
        if (mute != other.mute) return false
        if (target_uid != other.target_uid) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The base-class field holds 0 until the hash is first computed, so a hash that genuinely
        // comes out as 0 is recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 before adding the next field, so field order matters:
            // with unknown-bytes hash h, the value after this line is h*37 + group_id.hashCode(),
            // with Int overflow wrapping.
            result = result * 37 + group_id.hashCode()
            result = result * 37 + mute.hashCode()
            result = result * 37 + target_uid.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.unscramble("g_o=drpiu") + group_id
        result += AppUtils.unscramble("mue=t") + mute
        // An empty target list is left out of the text entirely rather than printed as an empty
        // list.
        if (target_uid.isNotEmpty()) result += AppUtils.unscramble("tt=_rdiaeug") + target_uid
        return result.joinToString(
            prefix = AppUtils.unscramble("MreeRG{puqtou"),
            separator = AppUtils.unscramble(", "),
            postfix = AppUtils.unscramble("}"),
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GroupMuteMessage> = object :
            ProtoAdapter<GroupMuteMessage>(
            FieldEncoding.LENGTH_DELIMITED,
            GroupMuteMessage::class,
            AppUtils.unscramble("tge.ahrMre.ao.guuplmapoeiiupo/oRptGs.o_gecptycq"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("ahrpptpo_rc.atuoo/gi")
        ) {
            override fun encodedSize(`value`: GroupMuteMessage): Int {
                var size = value.unknownFields.size
                if (value.group_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.group_id)
                if (value.mute != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.mute)
                // Unlike the two scalars, there is no emptiness test here, and the empty case is
                // left to the packed adapter, which writes all ids under tag 3 as one
                // length-delimited run.
                size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(3, value.target_uid)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: GroupMuteMessage) {
                if (value.group_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.group_id)
                if (value.mute != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.mute)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 3, value.target_uid)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the fields go in the opposite
            // order, unknown bytes first and tag 1 last, to yield the same layout as the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, `value`: GroupMuteMessage) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 3, value.target_uid)
                if (value.mute != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.mute)
                if (value.group_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.group_id)
            }

            override fun decode(reader: ProtoReader): GroupMuteMessage {
                var groupId: Long = 0L
                var mute: Boolean = false
                var targetUid: MutableList<Long>? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If tag 1 or 2 appears more than once, the later value replaces the
                        // earlier one.
                        1 -> groupId = ProtoAdapter.INT64.decode(reader)
                        2 -> mute = ProtoAdapter.BOOL.decode(reader)
                        3 -> {
                            // The list is sized once from the bytes left in the field.
                            if (targetUid == null) {
                                // Each int64 varint takes at least one byte, so the remaining
                                // length bounds the element count. A packed run of 10 bytes gives
                                // a capacity of 10 even if it holds fewer ids, and the result is
                                // capped at Int.MAX_VALUE to fit the constructor.
                                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                                    .coerceAtMost(2147483647L)
                                    .toInt()
                                targetUid = ArrayList<Long>(initialCapacity)
                            }
                            // Each decode reads one id and appends it, keeping the order in which
                            // ids arrive.
                            targetUid!!.add(ProtoAdapter.INT64.decode(reader))
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GroupMuteMessage(
                    group_id = groupId,
                    mute = mute,
                    target_uid = targetUid ?: kotlin.collections.emptyList(),
                    unknownFields = unknownFields
                )
            }

            // Redaction keeps all three field values and only discards the unknown bytes.
            override fun redact(`value`: GroupMuteMessage): GroupMuteMessage = value.copy(
                unknownFields = okio.ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
