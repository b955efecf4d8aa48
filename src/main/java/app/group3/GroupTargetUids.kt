/*
 * Pairs a group id with a list of 64-bit uid values in a proto3 Wire message, and the companion
 * ADAPTER handles sizing, encoding in both directions, redaction and decoding. Its layout matches
 * GroupTargetMembers: groupId goes on tag 1 and is skipped when 0, and the list goes on tag 2
 * through the packed INT64 adapter. Unknown tags read during decode are kept and written back
 * after the known fields. Equality and the cached hash include those unknown bytes.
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
import com.squareup.wire.internal.immutableCopyOf
import java.io.IOException
import java.util.ArrayList
import okio.ByteString

/**
 * targetUids is a plain constructor parameter; the property below stores it through
 * immutableCopyOf.
 */
class GroupTargetUids(
    targetUids: List<Long> = emptyList(),
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "groupId",
        schemaIndex = 0
    )
    val groupId: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GroupTargetUids, Nothing>(ADAPTER, unknownFields) {

    /**
     * Packed: every uid goes into one length-delimited block of varints under tag 2.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.PACKED,
        jsonName = "targetUids",
        schemaIndex = 1
    )
    val targetUids: List<Long> = immutableCopyOf(AppUtils.unscramble("tts_rdiaeug"), targetUids)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GroupTargetUids> = object : ProtoAdapter<GroupTargetUids>(
            FieldEncoding.LENGTH_DELIMITED, GroupTargetUids::class,
            AppUtils.unscramble("tge.ahrKsqopmcocR.ip_iegotkpsaUoi.lgy.ep/curae"), Syntax.PROTO_3, null, AppUtils.unscramble("ahrpptpo_rc.atuoo/gi")
        ) {
            // Mirrors the encoders' conditions byte for byte; e.g. groupId 0 and targetUids [2]
            // give 0 for tag 1, plus 1 tag + 1 length + 1 varint = 3 bytes for tag 2.
            override fun encodedSize(value: GroupTargetUids): Int {
                var size = value.unknownFields.size
                if (value.groupId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.groupId)
                return ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2, value.targetUids) + size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: GroupTargetUids) {
                if (value.groupId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.groupId)
                // The list is handed over even when empty, so the packed adapter alone decides
                // what an empty list writes.
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.targetUids)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: GroupTargetUids) {
                // Written back to front: unknown bytes first, then tag 2, then tag 1, so the
                // finished buffer reads tag 1, tag 2, unknown fields.
                writer.writeBytes(value.unknownFields)
                val adapter: ProtoAdapter<Long> = ProtoAdapter.INT64
                adapter.asPacked().encodeWithTag(writer, 2, value.targetUids)
                if (value.groupId != 0L) adapter.encodeWithTag(writer, 1, value.groupId)
            }

            // Only unknown fields are removed, because no known field here is marked for
            // redaction.
            override fun redact(value: GroupTargetUids): GroupTargetUids = value.copy(unknownFields = ByteString.EMPTY)

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): GroupTargetUids {
                var groupId: Long = 0L
                // A null list until tag 2 first appears lets a message with no uids return
                // emptyList() without allocating.
                var targetUids: MutableList<Long>? = null
                val readMessage = reader.beginMessage()
                while (true) {
                    when (val nextTag = reader.nextTag()) {
                        1 -> groupId = ProtoAdapter.INT64.decode(reader)
                        2 -> {
                            if (targetUids == null) {
                                val minimumByteSize = 1
                                // Each varint is at least one byte, so the field's minimum byte
                                // length bounds the element count; e.g. 4 bytes gives capacity 4,
                                // clamped to Int.MAX_VALUE before toInt().
                                val initialCapacity = (reader.nextFieldMinLengthInBytes() / minimumByteSize)
                                    .coerceAtMost(Int.MAX_VALUE.toLong())
                                    .toInt()
                                targetUids = ArrayList(initialCapacity)
                            }
                            // One uid per decode call, appended in wire order; repeated tag-2
                            // occurrences keep growing the same list.
                            targetUids!!.add(ProtoAdapter.INT64.decode(reader))
                        }
                        -1 -> break
                        else -> reader.readUnknownField(nextTag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(readMessage)
                return GroupTargetUids(targetUids ?: emptyList(), groupId, unknownFields)
            }
        }
    }

    /**
     * Copies groupId and targetUids and swaps in the given unknownFields, as redact needs.
     */
    fun copy(unknownFields: ByteString): GroupTargetUids = GroupTargetUids(targetUids, groupId, unknownFields)

    override fun newBuilder(): Nothing {
        // There is no Builder for this message, so this call always ends in an AssertionError.
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    /**
     * groupId is always printed; targetUids is printed only when it has entries.
     */
    override fun toString(): String = buildList {
        add(AppUtils.unscramble("g_o=drpiu") + groupId)
        if (targetUids.isNotEmpty()) add(AppUtils.unscramble("ttse=ugr_dai") + targetUids)
    }.joinToString(
        separator = AppUtils.unscramble(", "),
        prefix = AppUtils.unscramble("KsqU{rkceeiR"),
        postfix = AppUtils.unscramble("}")
    )

    /**
     * Unknown bytes count toward equality, and targetUids must match in both order and content.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GroupTargetUids) return false
        if (unknownFields != other.unknownFields) return false
        if (groupId != other.groupId) return false
        if (targetUids != other.targetUids) return false
        return true
    }

    /**
     * The hash is cached in the superclass with 0 as the not-yet-computed marker, so an actual 0
     * result is recomputed each time.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + groupId.hashCode()
            result = result * 37 + targetUids.hashCode()
            super.hashCode = result
        }
        return result
    }

}
