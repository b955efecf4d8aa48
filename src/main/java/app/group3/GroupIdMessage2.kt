/*
 * Defines a proto3 message that holds one int64 group id and keeps any fields it does not
 * recognise. Its Wire adapter sizes it, writes it forward and in reverse, reads it and redacts it.
 * A zero id is never written, in line with proto3 defaults, and decoding input without tag 1 gives
 * 0 again, so round trips stay equal. Instances are immutable; copy only replaces the unknown
 * bytes.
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

class GroupIdMessage2(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "groupId",
    schemaIndex = 0,
  )
  val group_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GroupIdMessage2, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing {
    throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GroupIdMessage2) return false
    if (unknownFields != other.unknownFields) return false
    if (group_id != other.group_id) return false
    return true
  }

  /**
   * Caches the result in Message.hashCode, where 0 means "not computed yet". A hash that really
   * comes out as 0 is simply recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + group_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The id is listed even when it is 0, although the size and encode paths skip it.
    result += AppUtils.unscramble("g_o=drpiu") + group_id
    return result.joinToString(prefix = AppUtils.unscramble("CeprrpG{utaoseR"), separator = ", ", postfix = AppUtils.unscramble("}"))
  }

  fun copy(unknownFields: ByteString): GroupIdMessage2 = GroupIdMessage2(group_id, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<GroupIdMessage2>
      = object : ProtoAdapter<GroupIdMessage2>(
        FieldEncoding.LENGTH_DELIMITED,
        GroupIdMessage2::class,
        AppUtils.unscramble("tge.ahrCeppgsptptR.p/_roei.uroogGoieycucamp.osaal"),
        Syntax.PROTO_3,
        null,
        AppUtils.unscramble("ahrpptpo_rc.atuoo/gi")
      ) {
      override fun encodedSize(`value`: GroupIdMessage2): Int {
        var size = value.unknownFields.size
        // For group_id 5 this adds one tag byte plus one varint byte, 2 in all. A negative id such
        // as -1 needs a ten-byte varint, so it adds 11.
        if (value.group_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.group_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GroupIdMessage2) {
        if (value.group_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.group_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so the unknown bytes are written first and field 1
      // last. The output then matches the order of the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: GroupIdMessage2) {
        writer.writeBytes(value.unknownFields)
        if (value.group_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.group_id)
      }

      override fun decode(reader: ProtoReader): GroupIdMessage2 {
        var group_id: Long = 0L
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last one in the input wins.
            1 -> group_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GroupIdMessage2(
          group_id = group_id,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Only the unknown fields are cleared; group_id is kept as it is.
      override fun redact(`value`: GroupIdMessage2): GroupIdMessage2 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
