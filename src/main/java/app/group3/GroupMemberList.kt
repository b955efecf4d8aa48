/*
 * Carries a list of GroupMember entries as a proto3 message with one repeated field, tag 1, and
 * the companion ADAPTER converting it to and from protobuf bytes. The constructor stores an
 * immutable copy of the given list. Decoding appends each tag-1 record in arrival order, and
 * encoding writes one tag-1 record per element. Unrecognised tags are kept in unknownFields, and
 * redaction passes each member through GroupMember's own redact.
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
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * 群成员列表
 */
class GroupMemberList(
        members: List<GroupMember> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY
) : Message<GroupMemberList, Nothing>(ADAPTER, unknownFields) {
    /**
     * Marked REPEATED, so the list is sent as separate tag-1 records rather than as one packed
     * value.
     */
    @field:WireField(
            tag = 1,
            adapter = "com.normetra.lib.hiiu.api.chat_group.GroupMemberInfo#ADAPTER",
            label = WireField.Label.REPEATED,
            schemaIndex = 0
    )
    /**
     * The argument is copied into an immutable list, so later changes to the caller's list do not
     * reach this message.
     */
    val members: List<GroupMember> = immutableCopyOf(
            AppUtils.unscramble("mresmbe"),
            members
    )

    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GroupMemberList) return false
        // Retained unknown bytes count toward equality alongside the member list.
        if (unknownFields != other.unknownFields) return false
        if (members != other.members) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited field, where 0 means "not yet computed"; it combines
        // unknownFields and members with the same * 37 step used by GroupInfo.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + members.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An empty list is left out of the text entirely, so an empty message prints just the
        // prefix and postfix.
        if (members.isNotEmpty()) result += AppUtils.unscramble("mrbme=es") + members
        return result.joinToString(
                prefix = AppUtils.unscramble("GomRtMsGb{eerpueprs"),
                separator = AppUtils.unscramble(", "),
                postfix = AppUtils.unscramble("}")
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GroupMemberList> = object : ProtoAdapter<GroupMemberList>(
                FieldEncoding.LENGTH_DELIMITED,
                GroupMemberList::class,
                AppUtils.unscramble("tge.ahrGomRelci_.ueygocurr.i.pMppatsatpopeseoG/psmobg"),
                Syntax.PROTO_3,
                null,
                AppUtils.unscramble("ahrpptpo_rc.atuoo/gi")
        ) {
            override fun encodedSize(value: GroupMemberList): Int {
                var size = value.unknownFields.size
                // The repeated adapter sizes every element as its own tag-1 record, so an empty
                // list adds 0 bytes and three members add three records.
                size += GroupMember.ADAPTER.asRepeated().encodedSizeWithTag(1, value.members)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GroupMemberList) {
                GroupMember.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.members)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so unknownFields goes first here to end up
            // after the members in the final bytes.
            override fun encode(writer: ReverseProtoWriter, value: GroupMemberList) {
                writer.writeBytes(value.unknownFields)
                GroupMember.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.members)
            }

            override fun decode(reader: ProtoReader): GroupMemberList {
                val members = mutableListOf<GroupMember>()
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        // Each tag-1 record appends one member, so input order is kept even when
                        // other tags appear between the records.
                        1 -> members.add(GroupMember.ADAPTER.decode(reader))
                        -1 -> return GroupMemberList(members, reader.endMessageAndGetUnknownFields(token))
                        else -> reader.readUnknownField(tag)
                    }
                }
            }

            // Each member is redacted by GroupMember.ADAPTER, and unknownFields is replaced with
            // an empty ByteString.
            override fun redact(value: GroupMemberList): GroupMemberList = GroupMemberList(
                    value.members.redactElements(GroupMember.ADAPTER),
                    ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
