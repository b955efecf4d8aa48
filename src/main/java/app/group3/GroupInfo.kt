/*
 * Holds one chat group's details (ids, name, icon, member count, mute flag, status and type) as an
 * immutable proto3 message, with the companion ADAPTER converting it to and from protobuf bytes.
 * Encoding writes only fields whose value differs from its default, and decoding starts every
 * field at that same default, so an omitted field reads back unchanged. Wire fields this class
 * does not know are kept in unknownFields, so they survive a decode-then-encode round trip. The
 * hash is computed once and then cached. Builders are not supported, so changed instances come
 * from copy.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class GroupInfo(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#INT64",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "groupId",
                schemaIndex = 0
        )
        val groupId: Long = 0L,
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#INT64",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "ownerUid",
                schemaIndex = 1
        )
        val ownerUid: Long = 0L, // 拥有者 uid
        @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 2
        )
        val name: String = AppUtils.unscramble(""),
        @field:WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 3
        )
        val icon: String = AppUtils.unscramble(""),
        @field:WireField(
                tag = 5,
                adapter = "com.squareup.wire.ProtoAdapter#INT32",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "memberCount",
                schemaIndex = 4
        )
        val memberCount: Int = 0,
        @field:WireField(
                tag = 6,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL",
                label = WireField.Label.OMIT_IDENTITY,
                jsonName = "isMute",
                schemaIndex = 5
        )
        val isMute: Boolean = false,
        @field:WireField(
                tag = 7,
                adapter = "com.normetra.lib.hiiu.api.chat_group.GroupStatus#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 6
        )
        val status: GroupStatus = GroupStatus.GROUP_STATUS_NORMAL,
        @field:WireField(
                tag = 8,
                adapter = "com.normetra.lib.hiiu.api.chat_group.GroupType#ADAPTER",
                label = WireField.Label.OMIT_IDENTITY,
                schemaIndex = 7
        )
        val type: GroupType = GroupType.GROUP_TYPE_NORMAL,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<GroupInfo, Nothing>(ADAPTER, unknownFields) {
    // Builders are unsupported and this always throws, so callers must derive changed instances
    // with copy instead.
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    // unknownFields takes part in equality, so two messages with identical known fields but
    // different retained unknown bytes are not equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GroupInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (groupId != other.groupId) return false
        if (ownerUid != other.ownerUid) return false
        if (name != other.name) return false
        if (icon != other.icon) return false
        if (memberCount != other.memberCount) return false
        if (isMute != other.isMute) return false
        if (status != other.status) return false
        if (type != other.type) return false
        return true
    }

    // The result is cached in the inherited hashCode field, where 0 means "not yet computed"; a
    // message whose real hash is 0 is recomputed on every call. Each field folds in as result * 37
    // + field hash, starting from the unknownFields hash, so the field order here fixes the value.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + groupId.hashCode()
            result = result * 37 + ownerUid.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + icon.hashCode()
            result = result * 37 + memberCount.hashCode()
            result = result * 37 + isMute.hashCode()
            result = result * 37 + status.hashCode()
            result = result * 37 + type.hashCode()
            hashCode = result
        }
        return result
    }

    // All eight fields are listed even when they hold defaults, and name and icon pass through
    // sanitize before being joined.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.unscramble("g_o=drpiu") + groupId
        result += AppUtils.unscramble("o_wireu=nd") + ownerUid
        result += AppUtils.unscramble("nae=m") + sanitize(name)
        result += AppUtils.unscramble("icn=o") + sanitize(icon)
        result += AppUtils.unscramble("mrnbue=octm_e") + memberCount
        result += AppUtils.unscramble("itm_u=se") + isMute
        result += AppUtils.unscramble("ssu=att") + status
        result += AppUtils.unscramble("tye=p") + type
        return result.joinToString(
                prefix = AppUtils.unscramble("GIrfpun{oo"),
                separator = AppUtils.unscramble(", "),
                postfix = AppUtils.unscramble("}")
        )
    }

    // Because instances are immutable and newBuilder throws, this is the way to change a field;
    // unknownFields are carried over unless overridden.
    fun copy(
            groupId: Long = this.groupId,
            ownerUid: Long = this.ownerUid,
            name: String = this.name,
            icon: String = this.icon,
            memberCount: Int = this.memberCount,
            isMute: Boolean = this.isMute,
            status: GroupStatus = this.status,
            type: GroupType = this.type,
            unknownFields: ByteString = this.unknownFields
    ): GroupInfo = GroupInfo(groupId, ownerUid, name, icon, memberCount, isMute, status, type, unknownFields)

    companion object {
        // Proto3 adapter for length-delimited messages; every method below must apply the same
        // per-field default checks so that sizes and bytes agree.
        @JvmField
        val ADAPTER: ProtoAdapter<GroupInfo> = object : ProtoAdapter<GroupInfo>(
                FieldEncoding.LENGTH_DELIMITED,
                GroupInfo::class,
                AppUtils.unscramble("tge.ahrGIpgsptppeama.foo_o.cgnpco/riu.loiuyo"),
                Syntax.PROTO_3,
                null,
                AppUtils.unscramble("ahrpptpo_rc.atuoo/gi")
        ) {
            // The skip conditions must mirror encode exactly; otherwise the length prefix written
            // for a nested GroupInfo would not match its bytes. Example: groupId = 5 with all
            // other fields at defaults gives 1 tag byte + 1 varint byte = 2, plus the size of
            // unknownFields.
            override fun encodedSize(value: GroupInfo): Int {
                var size = value.unknownFields.size
                if (value.groupId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.groupId)
                if (value.ownerUid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.ownerUid)
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
                if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.icon)
                // A negative memberCount is written as a 10-byte varint under INT32, so it is not
                // cheap even though it is an Int.
                if (value.memberCount != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.memberCount)
                if (value.isMute) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.isMute)
                // Enum fields are skipped only when they equal the NORMAL constant that decode
                // also uses as its starting value.
                if (value.status != GroupStatus.GROUP_STATUS_NORMAL) size += GroupStatus.ADAPTER.encodedSizeWithTag(7, value.status)
                if (value.type != GroupType.GROUP_TYPE_NORMAL) size += GroupType.ADAPTER.encodedSizeWithTag(8, value.type)
                return size
            }

            // Fields go out in ascending tag order, and retained unknown fields are appended after
            // all known ones.
            override fun encode(writer: ProtoWriter, value: GroupInfo) {
                if (value.groupId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.groupId)
                if (value.ownerUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.ownerUid)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
                if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.icon)
                if (value.memberCount != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.memberCount)
                if (value.isMute) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.isMute)
                if (value.status != GroupStatus.GROUP_STATUS_NORMAL) GroupStatus.ADAPTER.encodeWithTag(writer, 7, value.status)
                if (value.type != GroupType.GROUP_TYPE_NORMAL) GroupType.ADAPTER.encodeWithTag(writer, 8, value.type)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so writing unknownFields first and
            // the tags from 8 down to 1 produces the same byte order as the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: GroupInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.type != GroupType.GROUP_TYPE_NORMAL) GroupType.ADAPTER.encodeWithTag(writer, 8, value.type)
                if (value.status != GroupStatus.GROUP_STATUS_NORMAL) GroupStatus.ADAPTER.encodeWithTag(writer, 7, value.status)
                if (value.isMute) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.isMute)
                if (value.memberCount != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.memberCount)
                if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.icon)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
                if (value.ownerUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.ownerUid)
                if (value.groupId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.groupId)
            }

            // Each local starts at the same default that the encoder omits, so any field missing
            // from the input decodes to that default; if a tag appears more than once, the last
            // value wins.
            override fun decode(reader: ProtoReader): GroupInfo {
                var groupId: Long = 0L
                var ownerUid: Long = 0L
                var name: String = AppUtils.unscramble("")
                var icon: String = AppUtils.unscramble("")
                var memberCount: Int = 0
                var isMute: Boolean = false
                var status: GroupStatus = GroupStatus.GROUP_STATUS_NORMAL
                var type: GroupType = GroupType.GROUP_TYPE_NORMAL
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 once the message ends, which builds the result and closes
                    // the token opened by beginMessage; any unlisted tag is kept via
                    // readUnknownField.
                    when (val tag = reader.nextTag()) {
                        1 -> groupId = ProtoAdapter.INT64.decode(reader)
                        2 -> ownerUid = ProtoAdapter.INT64.decode(reader)
                        3 -> name = ProtoAdapter.STRING.decode(reader)
                        4 -> icon = ProtoAdapter.STRING.decode(reader)
                        5 -> memberCount = ProtoAdapter.INT32.decode(reader)
                        6 -> isMute = ProtoAdapter.BOOL.decode(reader)
                        // An enum number with no matching constant leaves status at its default
                        // but is stored as an unknown varint under tag 7, so re-encoding still
                        // emits the original number.
                        7 -> try {
                            status = GroupStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }

                        // Same handling as status: an unrecognised type number is preserved as an
                        // unknown varint under tag 8 instead of failing the decode.
                        8 -> try {
                            type = GroupType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }

                        -1 -> return GroupInfo(
                                groupId = groupId,
                                ownerUid = ownerUid,
                                name = name,
                                icon = icon,
                                memberCount = memberCount,
                                isMute = isMute,
                                status = status,
                                type = type,
                                unknownFields = reader.endMessageAndGetUnknownFields(token)
                        )

                        else -> reader.readUnknownField(tag)
                    }
                }
            }

            // No known field is redacted here; only the retained unknown bytes are dropped.
            override fun redact(value: GroupInfo): GroupInfo = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
