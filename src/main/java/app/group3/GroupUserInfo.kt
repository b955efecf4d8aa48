/*
 * Defines a proto3 message that pairs an optional GroupInfo under tag 1 with an optional
 * GroupMember under tag 2, and keeps unrecognised fields. Its Wire adapter hands each present
 * field to the nested type's own ADAPTER for sizing, writing, reading and redaction. Null fields
 * are skipped entirely, so a null field and an absent one decode the same. equals and hashCode
 * build on the nested types' own equality and hashing.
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
import okio.ByteString

class GroupUserInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.hiiu.api.chat_group.GroupInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "groupInfo",
    schemaIndex = 0,
  )
  val group_info: GroupInfo? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.normetra.lib.hiiu.api.chat_group.GroupMemberInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "userInfo",
    schemaIndex = 1,
  )
  val user_info: GroupMember? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GroupUserInfo, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing {
    throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GroupUserInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (group_info != other.group_info) return false
    if (user_info != other.user_info) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field contributes 0. For example, with both fields null the result is
      // unknownFields.hashCode() * 37 * 37.
      result = result * 37 + (group_info?.hashCode() ?: 0)
      result = result * 37 + (user_info?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed, each shown through its own toString. With both fields null,
    // the output is just the prefix and the closing brace.
    if (group_info != null) result += AppUtils.unscramble("g_=ioofrpnu") + group_info
    if (user_info != null) result += AppUtils.unscramble("uisf_rn=eo") + user_info
    return result.joinToString(prefix = AppUtils.unscramble("BofGnr{Ipozui"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<GroupUserInfo>
      = object : ProtoAdapter<GroupUserInfo>(
        FieldEncoding.LENGTH_DELIMITED,
        GroupUserInfo::class,
        AppUtils.unscramble("tge.ahrBof.ao.gipplmapueiiuIo/onptrs.o_gGcpzyco"),
        Syntax.PROTO_3,
        null,
        AppUtils.unscramble("ahrpptpo_rc.atuoo/gi")
      ) {
      override fun encodedSize(`value`: GroupUserInfo): Int {
        var size = value.unknownFields.size
        // Each present nested message costs one tag byte, a length varint and its own size as
        // counted by that type's adapter.
        if (value.group_info != null) size += GroupInfo.ADAPTER.encodedSizeWithTag(1, value.group_info)
        if (value.user_info != null) size += GroupMember.ADAPTER.encodedSizeWithTag(2, value.user_info)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GroupUserInfo) {
        if (value.group_info != null) GroupInfo.ADAPTER.encodeWithTag(writer, 1, value.group_info)
        if (value.user_info != null) GroupMember.ADAPTER.encodeWithTag(writer, 2, value.user_info)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in descending tag order because the reverse writer fills from the back.
      // The final bytes then read tag 1, tag 2 and the unknown bytes, the same order as the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: GroupUserInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.user_info != null) GroupMember.ADAPTER.encodeWithTag(writer, 2, value.user_info)
        if (value.group_info != null) GroupInfo.ADAPTER.encodeWithTag(writer, 1, value.group_info)
      }

      override fun decode(reader: ProtoReader): GroupUserInfo {
        var group_info: GroupInfo? = null
        var user_info: GroupMember? = null
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // A second occurrence of the same tag replaces the earlier nested message instead of
            // merging with it.
            1 -> group_info = GroupInfo.ADAPTER.decode(reader)
            2 -> user_info = GroupMember.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GroupUserInfo(
          group_info = group_info,
          user_info = user_info,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Redaction recurses into each present nested message through that type's adapter and drops
      // this message's unknown bytes. Null fields stay null.
      override fun redact(`value`: GroupUserInfo): GroupUserInfo = GroupUserInfo(
        group_info = value.group_info?.let(GroupInfo.ADAPTER::redact),
        user_info = value.user_info?.let(GroupMember.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
