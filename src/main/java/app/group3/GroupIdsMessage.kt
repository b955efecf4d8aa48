/*
 * Defines a proto3 message that holds a list of int64 group ids under tag 1 and keeps any
 * unrecognised fields. The constructor argument is stored as an immutable list, which equals,
 * hashCode and toString use. The Wire adapter sizes and writes the list as one packed field. On
 * decode it appends each value read under tag 1 to a list that is created on first use. Order and
 * duplicates are kept exactly as they appear on the wire.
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
import java.util.ArrayList
import okio.ByteString

class GroupIdsMessage(
  group_ids: List<Long> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GroupIdsMessage, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.PACKED,
    jsonName = "groupIds",
    schemaIndex = 0,
  )
  /**
   * Stored through Wire's immutableCopyOf, which is given a field name from AppUtils.unscramble.
   * Equality, hashing and encoding all read this property, not the constructor argument.
   */
  val group_ids: List<Long> = immutableCopyOf(AppUtils.unscramble("g_osdrpiu"), group_ids)

  override fun newBuilder(): Nothing {
    throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GroupIdsMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (group_ids != other.group_ids) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // List hashing depends on order, so [1, 2] and [2, 1] hash differently and are also unequal
      // in equals.
      result = result * 37 + group_ids.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list adds nothing, leaving only the prefix and the closing brace.
    if (group_ids.isNotEmpty()) result += AppUtils.unscramble("g_rdpui=os") + group_ids
    return result.joinToString(prefix = AppUtils.unscramble("BGzpRtBuehroeIaocfGin{tq"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
  }

  fun copy(unknownFields: ByteString): GroupIdsMessage = GroupIdsMessage(group_ids, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<GroupIdsMessage>
      = object : ProtoAdapter<GroupIdsMessage>(
        FieldEncoding.LENGTH_DELIMITED,
        GroupIdsMessage::class,
        AppUtils.unscramble("tge.ahrBGzpRelci_.erfpamaptuqg/gcoyictIopanpoGsh.uoit.Beoo"),
        Syntax.PROTO_3,
        null,
        AppUtils.unscramble("ahrpptpo_rc.atuoo/gi")
      ) {
      override fun encodedSize(`value`: GroupIdsMessage): Int {
        var size = value.unknownFields.size
        // The whole list is sized as one packed field. For ids [1, 300] the payload is 1 + 2
        // varint bytes = 3, and one tag byte plus one length byte bring it to 5.
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(1, value.group_ids)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GroupIdsMessage) {
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 1, value.group_ids)
        writer.writeBytes(value.unknownFields)
      }

      // The unknown bytes go in first so that, once the reverse buffer is read front to back, the
      // packed field comes before them, as in the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: GroupIdsMessage) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 1, value.group_ids)
      }

      override fun decode(reader: ProtoReader): GroupIdsMessage {
        var group_ids: MutableList<Long>? = null
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // The reader reports tag 1 once per value, whether the ids arrived packed or as
            // separate entries. Each pass therefore adds exactly one id.
            1 -> {
              if (group_ids == null) {
                // Each value takes at least one byte, so the remaining length bounds the count
                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                  .coerceAtMost(Int.MAX_VALUE.toLong())
                  .toInt()
                group_ids = ArrayList(initialCapacity)
              }
              group_ids.add(ProtoAdapter.INT64.decode(reader))
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // If the input has no tag 1, the list is still null and an empty list is used instead.
        return GroupIdsMessage(
          group_ids = group_ids ?: emptyList(),
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // The ids are kept; only the unknown bytes are dropped.
      override fun redact(`value`: GroupIdsMessage): GroupIdsMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
