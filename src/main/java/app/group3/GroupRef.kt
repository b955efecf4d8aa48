/*
 * Wraps a single 64-bit group id (field 1) in a proto3 message that also retains unrecognized
 * fields. The companion ADAPTER skips the id when it is 0. It writes unknown bytes after the id in
 * forward order and before it with the reverse writer. On decode it keeps the last tag-1 value and
 * stores all other tags as unknown. Instances have no builder and cache their hash.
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
import okio.ByteString

class GroupRef(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "groupId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val groupId: Long = 0L,

  unknownFields: ByteString = ByteString.EMPTY
) : Message<GroupRef, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.U("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GroupRef) return false
    // Unknown bytes count toward equality, so two refs with the same id but different unrecognized
    // data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (groupId != other.groupId) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + groupId.hashCode()
      // The hash is stored in the base Message's field so later calls skip the computation; 0
      // means it has not been computed yet.
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.U("g_o=drpiu") + groupId
    return result.joinToString(prefix = AppUtils.U("QretRG{puqiou"), separator = ", ", postfix = AppUtils.U("}"))
  }

  fun copy(unknownFields: ByteString = this.unknownFields): GroupRef =
      GroupRef(groupId, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GroupRef> = object : ProtoAdapter<GroupRef>(
      FieldEncoding.LENGTH_DELIMITED, 
      GroupRef::class, 
      AppUtils.U("tge.ahrQre.ao.guuplmapoeiiupo/oRptGs.o_gtcpiycq"), 
      PROTO_3, 
      null, 
      AppUtils.U("ahrpptpo_rc.atuoo/gi")
    ) {
      override fun encodedSize(`value`: GroupRef): Int {
        var size = value.unknownFields.size
        // For example, groupId 150 encodes as 1 tag byte plus 2 varint bytes, giving a size of 3.
        // groupId 0 adds nothing, so a default instance measures 0.
        if (value.groupId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.groupId)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GroupRef) {
        if (value.groupId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.groupId)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GroupRef) {
        writer.writeBytes(value.unknownFields)
        if (value.groupId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.groupId)
      }

      override fun decode(reader: ProtoReader): GroupRef {
        var groupId: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last occurrence wins, as
            // proto3 requires for scalar fields.
            1 -> groupId = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GroupRef(
          groupId = groupId,
          unknownFields = unknownFields
        )
      }

      // Keeps the group id and drops only the unknown bytes.
      override fun redact(`value`: GroupRef): GroupRef = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
