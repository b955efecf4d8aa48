/*
 * Represents a proto3 reply carrying a string group id and a match-result enum, and moves it to
 * and from protobuf bytes through the Wire library. The companion ADAPTER does all the byte work.
 * encodedSize and both encode methods skip fields left at their defaults, and decode rebuilds an
 * instance while gathering unrecognised tags into unknownFields. Those bytes stay with the object,
 * affect equals and hashCode, and are written back after the known fields.
 */
package app.live.proto

import app.text.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class LinkliveMatchReply(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "groupId",
    schemaIndex = 0,
  )
  public val group_id: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 2,
    adapter = "com.normetra.lib.api.hiiu.LinkliveMatchResult#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val result: LinkliveMatchResult = LinkliveMatchResult.LINKLIVE_MATCH_RESULT_NONE,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LinkliveMatchReply, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * The Nothing builder type means no builder exists, so this always throws, and the HIDDEN level
   * keeps Kotlin callers away from it; use copy to change a field.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LinkliveMatchReply) return false
    if (unknownFields != other.unknownFields) return false
    if (group_id != other.group_id) return false
    if (result != other.result) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed. Example: if unknownFields
    // hashes to 0, group_id to 5 and result to 2, the steps give 0*37+5 = 5, then 5*37+2 = 187.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + group_id.hashCode()
      result = result * 37 + this.result.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("g_o=drpiu") + sanitize(group_id)
    result += StringDecoder.decode("rtl=sue") + this.result
    return result.joinToString(prefix = StringDecoder.decode("Nylae{LvhtiMuftoileisRtkcn"),
        separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  public fun copy(
    group_id: String = this.group_id,
    result: LinkliveMatchResult = this.result,
    unknownFields: ByteString = this.unknownFields,
  ): LinkliveMatchReply = LinkliveMatchReply(group_id, result, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LinkliveMatchReply> = object :
        ProtoAdapter<LinkliveMatchReply>(
      FieldEncoding.LENGTH_DELIMITED, 
      LinkliveMatchReply::class, 
      StringDecoder.decode("tge.aioLitspgspuflcloiiNnatlm.kR.oteycihaie/vpMhoe.iuy"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("ao.otr/pntyfoiip")
    ) {
      // This must skip exactly the fields that encode skips. Example: group_id "ab" costs 1 tag
      // byte, 1 length byte and 2 UTF-8 bytes, 4 in all, and a result numbered below 128 costs 2
      // more, so with no unknown bytes the size is 6.
      public override fun encodedSize(value: LinkliveMatchReply): Int {
        var size = value.unknownFields.size
        if (value.group_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.group_id)
        if (value.result != LinkliveMatchResult.LINKLIVE_MATCH_RESULT_NONE) size +=
            LinkliveMatchResult.ADAPTER.encodedSizeWithTag(2, value.result)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: LinkliveMatchReply) {
        if (value.group_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group_id)
        if (value.result != LinkliveMatchResult.LINKLIVE_MATCH_RESULT_NONE)
            LinkliveMatchResult.ADAPTER.encodeWithTag(writer, 2, value.result)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: LinkliveMatchReply) {
        // ReverseProtoWriter fills its buffer from the end backward, so writing unknown bytes
        // first and tag 2 before tag 1 gives the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.result != LinkliveMatchResult.LINKLIVE_MATCH_RESULT_NONE)
            LinkliveMatchResult.ADAPTER.encodeWithTag(writer, 2, value.result)
        if (value.group_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group_id)
      }

      public override fun decode(reader: ProtoReader): LinkliveMatchReply {
        // Tags absent from the input keep these defaults, and a tag repeated in the input keeps
        // its last value.
        var group_id: String = StringDecoder.decode("")
        var result: LinkliveMatchResult = LinkliveMatchResult.LINKLIVE_MATCH_RESULT_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> group_id = ProtoAdapter.STRING.decode(reader)
            // An enum number unknown to this build is kept as a varint unknown field under tag 2,
            // so re-encoding writes it back, while result keeps its earlier value.
            2 -> try {
              result = LinkliveMatchResult.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return LinkliveMatchReply(
          group_id = group_id,
          result = result,
          unknownFields = unknownFields
        )
      }

      public override fun redact(value: LinkliveMatchReply): LinkliveMatchReply = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
