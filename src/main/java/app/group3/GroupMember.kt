/*
 * Models one group member as a proto3 Wire message with five fields, and its companion ADAPTER
 * converts it to and from the protobuf wire format. encodedSize and both encode methods skip any
 * field still at its default (uid 0, GROUP_ROLE_MEMBER, false, null userInfo,
 * GROUP_MEMBER_STATUS_PENDING), so a member with all defaults encodes to just its unknown fields.
 * decode starts from those same defaults and overwrites only the tags it meets. It keeps
 * unrecognised tags and unknown enum numbers in unknownFields, so a decode-then-encode round trip
 * preserves them. equals and the cached hashCode cover unknownFields as well as the five fields.
 */
package app.group3

import app.currency2.UserInfo3
import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import java.io.IOException
import okio.ByteString

/**
 * 群成员
 */
class GroupMember(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val uid: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.normetra.lib.hiiu.api.chat_group.GroupRole#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val role: GroupRole = GroupRole.GROUP_ROLE_MEMBER,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isMute",
        schemaIndex = 2
    )
    val isMute: Boolean = false,
    @field:WireField(
        tag = 4,
        adapter = "com.normetra.lib.api.mcommon.UserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "userInfo",
        schemaIndex = 3
    )
    val userInfo: UserInfo3? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.normetra.lib.hiiu.api.chat_group.GroupMemberStatus#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    val status: MemberStatus = MemberStatus.GROUP_MEMBER_STATUS_PENDING,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GroupMember, Nothing>(ADAPTER, unknownFields) {

    companion object {
        /**
         * Single shared adapter handed to the Message superclass; it declares LENGTH_DELIMITED
         * encoding, as every embedded message uses, and PROTO_3 syntax, which is why default
         * values are left off the wire.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<GroupMember> = object : ProtoAdapter<GroupMember>(
            FieldEncoding.LENGTH_DELIMITED, GroupMember::class,
            AppUtils.unscramble("tge.ahrGMryoi/auueplocpefgm_onai.Iptmogopb..precos"), Syntax.PROTO_3, null, AppUtils.unscramble("ahrpptpo_rc.atuoo/gi")
        ) {
            // Must add up to exactly the bytes the two encode methods write, so it checks the same
            // default conditions; e.g. uid 5 with everything else at default gives 1 tag byte + 1
            // varint byte = 2, plus unknownFields.size.
            override fun encodedSize(value: GroupMember): Int {
                var size = value.unknownFields.size
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                if (value.role != GroupRole.GROUP_ROLE_MEMBER) size += GroupRole.ADAPTER.encodedSizeWithTag(2, value.role)
                if (value.isMute) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.isMute)
                if (value.userInfo != null) size += UserInfo3.ADAPTER.encodedSizeWithTag(4, value.userInfo)
                if (value.status != MemberStatus.GROUP_MEMBER_STATUS_PENDING) size += MemberStatus.ADAPTER.encodedSizeWithTag(5, value.status)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: GroupMember) {
                // Known fields go out in ascending tag order, and the retained unknown bytes are
                // appended after them.
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                if (value.role != GroupRole.GROUP_ROLE_MEMBER) GroupRole.ADAPTER.encodeWithTag(writer, 2, value.role)
                if (value.isMute) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.isMute)
                if (value.userInfo != null) UserInfo3.ADAPTER.encodeWithTag(writer, 4, value.userInfo)
                if (value.status != MemberStatus.GROUP_MEMBER_STATUS_PENDING) MemberStatus.ADAPTER.encodeWithTag(writer, 5, value.status)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: GroupMember) {
                // The reverse writer fills its buffer from the end, so the steps run backwards:
                // unknown fields first and tag 1 last. This yields the same byte order as the
                // forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.status != MemberStatus.GROUP_MEMBER_STATUS_PENDING) MemberStatus.ADAPTER.encodeWithTag(writer, 5, value.status)
                if (value.userInfo != null) UserInfo3.ADAPTER.encodeWithTag(writer, 4, value.userInfo)
                if (value.isMute) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.isMute)
                if (value.role != GroupRole.GROUP_ROLE_MEMBER) GroupRole.ADAPTER.encodeWithTag(writer, 2, value.role)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
            }

            // Nested userInfo is redacted by its own adapter and unknown fields are dropped; uid,
            // role, isMute and status are kept as they are, and a null userInfo stays null.
            override fun redact(value: GroupMember): GroupMember = value.copy(
                userInfo = value.userInfo?.let { UserInfo3.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): GroupMember {
                // Locals start at the proto3 defaults, so any tag absent from the input leaves the
                // same value the constructor would use.
                var uid: Long = 0L
                var role: GroupRole = GroupRole.GROUP_ROLE_MEMBER
                var isMute: Boolean = false
                var userInfo: UserInfo3? = null
                var status: MemberStatus = MemberStatus.GROUP_MEMBER_STATUS_PENDING
                // The token from beginMessage must be passed back to
                // endMessageAndGetUnknownFields; fields handed to addUnknownField or
                // readUnknownField in between end up in the result's unknownFields.
                val readMessage = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 once the message is exhausted; if a tag appears more than
                    // once, each occurrence replaces the value read before it.
                    when (val nextTag = reader.nextTag()) {
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        2 -> try {
                            role = GroupRole.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An enum number this code doesn't know leaves role at its default and
                            // is stored as a VARINT unknown field under tag 2, so re-encoding
                            // still writes that number.
                            reader.addUnknownField(nextTag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> isMute = ProtoAdapter.BOOL.decode(reader)
                        4 -> userInfo = UserInfo3.ADAPTER.decode(reader)
                        5 -> try {
                            status = MemberStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // Same handling as role: an unrecognised status number stays PENDING
                            // here but survives in unknownFields.
                            reader.addUnknownField(nextTag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        -1 -> break
                        else -> reader.readUnknownField(nextTag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(readMessage)
                return GroupMember(uid, role, isMute, userInfo, status, unknownFields)
            }
        }
    }

    /**
     * Used by redact to swap userInfo and unknownFields while keeping uid, role, isMute and
     * status.
     */
    fun copy(userInfo: UserInfo3?, unknownFields: ByteString): GroupMember =
        GroupMember(uid, role, isMute, userInfo, status, unknownFields)

    /**
     * The Nothing type parameter means there is no Builder for this message, so any call throws
     * AssertionError.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    /**
     * Joins field labels and values between a prefix and suffix; userInfo is listed only when
     * non-null, while the other four fields are always shown, even at their defaults.
     */
    override fun toString(): String = buildList {
        add(AppUtils.unscramble("uid=") + uid)
        add(AppUtils.unscramble("roe=l") + role)
        add(AppUtils.unscramble("itm_u=se") + isMute)
        if (userInfo != null) add(AppUtils.unscramble("uisf_rn=eo") + userInfo)
        add(AppUtils.unscramble("ssu=att") + status)
    }.joinToString(
        separator = AppUtils.unscramble(", "),
        prefix = AppUtils.unscramble("GMr{enuIpoebfomr"),
        postfix = AppUtils.unscramble("}")
    )

    /**
     * unknownFields take part in equality, so two members with identical fields but different
     * retained unknown bytes are not equal; userInfo is compared through its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GroupMember) return false
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (role != other.role) return false
        if (isMute != other.isMute) return false
        if (userInfo != other.userInfo) return false
        if (status != other.status) return false
        return true
    }

    /**
     * The result is cached in the superclass hashCode field, with 0 meaning not yet computed; a
     * hash that really is 0 is therefore recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 before adding the next field, so field order affects the
            // hash, and Int overflow simply wraps.
            result = result * 37 + uid.hashCode()
            result = result * 37 + role.hashCode()
            result = result * 37 + isMute.hashCode()
            result = result * 37 + (userInfo?.hashCode() ?: 0)
            result = result * 37 + status.hashCode()
            super.hashCode = result
        }
        return result
    }

}
