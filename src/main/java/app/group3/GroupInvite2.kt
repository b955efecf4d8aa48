/*
 * Models a proto3 message with a 64-bit group id (tag 1), a packed list of 64-bit invitee ids (tag
 * 2) and any unrecognized fields. The companion ADAPTER sizes, encodes and decodes it. Both
 * writers omit a zero group id and an empty list. Decode rebuilds the list one element per tag-2
 * read. Instances compare by all three parts and cache their hash in the base Message.
 */
package app.group3

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import okio.ByteString

class GroupInvite2(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "groupId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val groupId: Long = 0L,

  inviteeUids: List<Long> = emptyList(),

  unknownFields: ByteString = ByteString.EMPTY
) : Message<GroupInvite2, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "inviteeUids",
    label = WireField.Label.PACKED,
    schemaIndex = 1
  )
  val inviteeUids: List<Long> = immutableCopyOf(AppUtils.U("iedts_iveinu"), inviteeUids)

  override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.U("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GroupInvite2) return false
    if (unknownFields != other.unknownFields) return false
    if (groupId != other.groupId) return false
    if (inviteeUids != other.inviteeUids) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks the cached hash as not yet computed. A message whose real hash is 0 therefore
    // recomputes it on every call, getting the same result each time.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + groupId.hashCode()
      result = result * 37 + inviteeUids.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.U("g_o=drpiu") + groupId
    if (inviteeUids.isNotEmpty()) result += AppUtils.U("iediit=u_sven") + inviteeUids
    return result.joinToString(prefix = AppUtils.U("IeRvenrt{qiseU"), separator = AppUtils.U(", "), postfix = AppUtils.U("}"))
  }

  /**
   * Only unknownFields can be replaced. The group id and invitee list carry over, which redact
   * relies on.
   */
  fun copy(unknownFields: ByteString = this.unknownFields): GroupInvite2 =
      GroupInvite2(groupId, inviteeUids, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GroupInvite2> = object : ProtoAdapter<GroupInvite2>(
      FieldEncoding.LENGTH_DELIMITED, 
      GroupInvite2::class, 
      AppUtils.U("tge.ahrIeRelci_.Uqos.oiegmtvypcnpour/tapiegasop."), 
      PROTO_3, 
      null, 
      AppUtils.U("ahrpptpo_rc.atuoo/gi")
    ) {
      override fun encodedSize(`value`: GroupInvite2): Int {
        var size = value.unknownFields.size
        // Zero is the proto3 default and is skipped. For example, groupId 1 costs 2 bytes (tag
        // byte plus one varint byte), while -1 costs 11, because negative int64 values take ten
        // varint bytes.
        if (value.groupId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.groupId)
        // The packed adapter counts nothing for an empty list. For [1, 300] it counts 1 tag byte,
        // 1 length byte and 1 + 2 payload bytes, 5 in all.
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2, value.inviteeUids)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GroupInvite2) {
        if (value.groupId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.groupId)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.inviteeUids)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GroupInvite2) {
        // Reverse writing fills from the end, so unknown fields go first here and land last in the
        // output, matching the forward encode.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.inviteeUids)
        if (value.groupId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.groupId)
      }

      override fun decode(reader: ProtoReader): GroupInvite2 {
        var groupId: Long = 0L
        var inviteeUids: MutableList<Long>? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> groupId = ProtoAdapter.INT64.decode(reader)
            2 -> {
              // The list is created only on the first tag-2 element, so a message without invitees
              // falls back to emptyList() below.
              if (inviteeUids == null) {
                // Pre-size the list from the minimum byte length of the remaining field data.
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                    .coerceAtMost(Int.MAX_VALUE.toLong())
                    .toInt()
                // Each varint takes at least one byte, so the byte count is an upper bound on the
                // element count. For example, a 10-byte run of 300s (2 bytes each) sizes the list
                // for 10 but fills only 5.
                inviteeUids = ArrayList(initialCapacity)
              }
              inviteeUids!!.add(ProtoAdapter.INT64.decode(reader))
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GroupInvite2(
          groupId = groupId,
          inviteeUids = inviteeUids ?: emptyList(),
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: GroupInvite2): GroupInvite2 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
