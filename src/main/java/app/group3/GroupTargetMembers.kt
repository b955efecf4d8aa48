/*
 * Carries a group id together with a list of 64-bit member values as a proto3 Wire message, and
 * the ADAPTER in its companion does all wire-format work. Tag 1 is omitted when groupId is 0, and
 * tag 2 holds the list, which is always handed to the packed INT64 adapter. decode appends list
 * entries in arrival order and keeps unrecognised tags in unknownFields. Both encoders write those
 * unknown fields after the known ones. equals and the cached hashCode also take unknownFields into
 * account.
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
 * The list parameter comes first and is not itself a property; it is stored in targetMembers
 * through immutableCopyOf.
 */
class GroupTargetMembers(
    targetMembers: List<Long> = emptyList(),
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "groupId",
        schemaIndex = 0
    )
    val groupId: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GroupTargetMembers, Nothing>(ADAPTER, unknownFields) {

    /**
     * PACKED label: all elements are written as one length-delimited run of varints under tag 2,
     * instead of one tag per element.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.PACKED,
        jsonName = "targetMembers",
        schemaIndex = 1
    )
    val targetMembers: List<Long> = immutableCopyOf(AppUtils.unscramble("ttbreamesrgme_"), targetMembers)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GroupTargetMembers> = object : ProtoAdapter<GroupTargetMembers>(
            FieldEncoding.LENGTH_DELIMITED, GroupTargetMembers::class,
            AppUtils.unscramble("tge.ahrGomRelci_.ueygocurr.i.pMqpatsatpopeseoG/pemobg"), Syntax.PROTO_3, null, AppUtils.unscramble("ahrpptpo_rc.atuoo/gi")
        ) {
            // A packed list costs one tag, one length prefix and each element's varint; e.g.
            // groupId 7 and targetMembers [1, 300] give 2 bytes for tag 1, plus 1 tag + 1 length +
            // 1 + 2 varint bytes = 5 for tag 2, 7 in total before unknown fields.
            override fun encodedSize(value: GroupTargetMembers): Int {
                var size = value.unknownFields.size
                if (value.groupId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.groupId)
                return ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2, value.targetMembers) + size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: GroupTargetMembers) {
                if (value.groupId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.groupId)
                // The list is passed even when empty, and how an empty list is written is left to
                // the packed adapter.
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.targetMembers)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: GroupTargetMembers) {
                // The reverse writer fills from the end, so unknown fields are written first and
                // tag 1 last, which matches the forward encoder's byte order.
                writer.writeBytes(value.unknownFields)
                val adapter: ProtoAdapter<Long> = ProtoAdapter.INT64
                adapter.asPacked().encodeWithTag(writer, 2, value.targetMembers)
                if (value.groupId != 0L) adapter.encodeWithTag(writer, 1, value.groupId)
            }

            // Neither known field is redacted, so redaction only drops unknown fields.
            override fun redact(value: GroupTargetMembers): GroupTargetMembers = value.copy(unknownFields = ByteString.EMPTY)

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): GroupTargetMembers {
                var groupId: Long = 0L
                // Stays null until the first tag-2 value, so a message without tag 2 yields
                // emptyList() rather than an allocated list.
                var targetMembers: MutableList<Long>? = null
                val readMessage = reader.beginMessage()
                while (true) {
                    when (val nextTag = reader.nextTag()) {
                        1 -> groupId = ProtoAdapter.INT64.decode(reader)
                        2 -> {
                            if (targetMembers == null) {
                                // The capacity guess assumes each varint takes at least one byte:
                                // a 10-byte field yields capacity 10, capped at Int.MAX_VALUE
                                // before narrowing to Int.
                                val minimumByteSize = 1
                                val initialCapacity = (reader.nextFieldMinLengthInBytes() / minimumByteSize)
                                    .coerceAtMost(Int.MAX_VALUE.toLong())
                                    .toInt()
                                targetMembers = ArrayList(initialCapacity)
                            }
                            // Each decode call reads one element and appends it, so entries keep
                            // their wire order, and later tag-2 occurrences add to the list rather
                            // than replace it.
                            targetMembers!!.add(ProtoAdapter.INT64.decode(reader))
                        }
                        -1 -> break
                        else -> reader.readUnknownField(nextTag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(readMessage)
                return GroupTargetMembers(targetMembers ?: emptyList(), groupId, unknownFields)
            }
        }
    }

    /**
     * Keeps groupId and the list and replaces only unknownFields; redact relies on it.
     */
    fun copy(unknownFields: ByteString): GroupTargetMembers = GroupTargetMembers(targetMembers, groupId, unknownFields)

    override fun newBuilder(): Nothing {
        // No Builder type exists for this message, so newBuilder always throws.
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    /**
     * groupId is always listed; the list appears only when non-empty.
     */
    override fun toString(): String = buildList {
        add(AppUtils.unscramble("g_o=drpiu") + groupId)
        if (targetMembers.isNotEmpty()) add(AppUtils.unscramble("ttbams_=megerre") + targetMembers)
    }.joinToString(
        separator = AppUtils.unscramble(", "),
        prefix = AppUtils.unscramble("GomRtMsGb{eerpueqre"),
        postfix = AppUtils.unscramble("}")
    )

    /**
     * unknownFields are part of equality, and the lists compare element by element, in order.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GroupTargetMembers) return false
        if (unknownFields != other.unknownFields) return false
        if (groupId != other.groupId) return false
        if (targetMembers != other.targetMembers) return false
        return true
    }

    /**
     * Cached in the superclass field with 0 meaning not computed, so a genuine 0 is recomputed
     * each call; the order and duplicates of list entries change the hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + groupId.hashCode()
            result = result * 37 + targetMembers.hashCode()
            super.hashCode = result
        }
        return result
    }

}
