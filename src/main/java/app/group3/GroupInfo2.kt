/*
 * Defines a proto3 message for the Wire runtime that holds a 64-bit group id under tag 1 and a
 * name under tag 2, and keeps any other tags as unknown-field bytes. Its companion ADAPTER skips a
 * field whose value is the default (0 or an empty string), both when sizing and when encoding. It
 * writes fields in tag order with ProtoWriter, and in reverse with ReverseProtoWriter, which
 * builds output from the end. Decoding fills the two fields and collects every other tag, so data
 * passes through intact. Hashing is computed lazily and cached.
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

class GroupInfo2(
   @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "groupId",
      schemaIndex = 0
   )
   val group_id: Long = 0L,
   @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
   )
   val name: String = AppUtils.unscramble(""),
   unknownFields: ByteString = ByteString.EMPTY
) : Message<GroupInfo2, Nothing>(ADAPTER, unknownFields) {
   override fun newBuilder(): Nothing = throw
       AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

   override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is GroupInfo2) return false
      if (unknownFields != other.unknownFields) return false
      if (group_id != other.group_id) return false
      if (name != other.name) return false
      return true
   }

   override fun hashCode(): Int {
      // The inherited hashCode field caches the result, and 0 means not yet computed, so a hash
      // that works out to 0 is computed again on every call.
      var result = hashCode
      if (result == 0) {
         result = unknownFields.hashCode()
         // The 37 multiplier mixes each field into the running hash in a fixed order, so instances
         // with equal fields always get equal hashes.
         result = result * 37 + group_id.hashCode()
         result = result * 37 + name.hashCode()
         hashCode = result
      }
      return result
   }

   override fun toString(): String {
      val result = mutableListOf<String>()
      result += AppUtils.unscramble("g_o=drpiu") + group_id
      result += AppUtils.unscramble("nae=m") + name
      return result.joinToString(prefix = AppUtils.unscramble("UepRdooaI{upfrGnqte"), separator = ", ", postfix = AppUtils.unscramble("}"))
   }

   fun copy(unknownFields: ByteString): GroupInfo2 = GroupInfo2(group_id, name, unknownFields)

   companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<GroupInfo2> = object : ProtoAdapter<GroupInfo2>(
         FieldEncoding.LENGTH_DELIMITED,
         GroupInfo2::class,
         AppUtils.unscramble("tge.ahrUepRelci_.Gnygocutf.i.poqpadoatropuspoa/pemoIg"),
         Syntax.PROTO_3,
         null,
         AppUtils.unscramble("ahrpptpo_rc.atuoo/gi")
      ) {
         override fun encodedSize(value: GroupInfo2): Int {
            var size = value.unknownFields.size
            // Example: group_id 5 costs a 1-byte tag plus a 1-byte varint, which is 2 bytes. A
            // negative id is sign-extended to a 10-byte varint, for 11 bytes in all.
            if (value.group_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.group_id)
            // Example: name "ab" costs a 1-byte tag, a 1-byte length and 2 bytes of UTF-8, which
            // is 4 bytes. Added to the id example above, the size is 6 plus any unknown bytes.
            if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
            return size
         }

         override fun encode(writer: ProtoWriter, `value`: GroupInfo2) {
            if (value.group_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.group_id)
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
            writer.writeBytes(value.unknownFields)
         }

         override fun encode(writer: ReverseProtoWriter, `value`: GroupInfo2) {
            // ReverseProtoWriter writes from the end, so the steps run in reverse tag order to
            // give the same byte order as the forward encode.
            writer.writeBytes(value.unknownFields)
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
            if (value.group_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.group_id)
         }

         override fun decode(reader: ProtoReader): GroupInfo2 {
            var group_id: Long = 0L
            var name: String = AppUtils.unscramble("")
            val unknownFields = reader.forEachTag { tag ->
               when (tag) {
                  // If a tag appears twice on the wire, the later value replaces the earlier one.
                  1 -> group_id = ProtoAdapter.INT64.decode(reader)
                  2 -> name = ProtoAdapter.STRING.decode(reader)
                  else -> reader.readUnknownField(tag)
               }
            }
            return GroupInfo2(
               group_id = group_id,
               name = name,
               unknownFields = unknownFields
            )
         }

         // Redaction keeps group_id and name and drops only the unknown-field bytes.
         override fun redact(`value`: GroupInfo2): GroupInfo2 = value.copy(unknownFields = ByteString.EMPTY)
      }

      private const val serialVersionUID: Long = 0L
   }
}
