/*
 * Holds a proto3 message with a single boolean at tag 1, and keeps any unrecognized fields as raw
 * bytes, on the Wire runtime. The companion ADAPTER handles all serialization. encodedSize and
 * both encode overloads skip the boolean when it is false. decode rebuilds an instance from a
 * ProtoReader, and redact clears the preserved bytes. equals, hashCode and copy all account for
 * both exoticMsg and unknownFields, so two instances with the same flag but different preserved
 * bytes are unequal.
 */
package app.config6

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

class ExoticMessage(
  unknownFields: ByteString = ByteString.EMPTY,
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, jsonName = "exoticMsg", schemaIndex = 0)
  public val exoticMsg: Boolean = false
): Message<ExoticMessage, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * This is hidden from Kotlin callers and always throws AssertionError; build new values with the
   * constructor or copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExoticMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (exoticMsg != other.exoticMsg) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with zero meaning not yet computed, so a
    // value whose real hash is zero is recomputed on every call and gives the same result.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + exoticMsg.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.unscramble("ec=_ogsximt") + exoticMsg
    return result.joinToString(prefix = AppUtils.unscramble("TlntcrtnSaoo{Feanieicnsun"), separator = ", ", postfix = AppUtils.unscramble("}"))
  }

  public fun copy(exoticMsg: Boolean = this.exoticMsg, unknownFields: ByteString = this.unknownFields):
      ExoticMessage = ExoticMessage(unknownFields, exoticMsg)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ExoticMessage> = object : ProtoAdapter<ExoticMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      ExoticMessage::class, 
      AppUtils.unscramble("tge.aptTlntcpgspfesFoeoc.unuS.ia.inomateapanori/olapcreneiy"),
      Syntax.PROTO_3,
      null,
      AppUtils.unscramble("al.oir/pcttnoiep")
    ) {
      public override fun encodedSize(value: ExoticMessage): Int {
        // Unknown bytes are counted as they stand, and the flag is added only when true. For
        // example, exoticMsg = true adds one tag byte plus one value byte, so an instance with no
        // unknown fields sizes to 2.
        var size = value.unknownFields.size
        if (value.exoticMsg != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
            value.exoticMsg)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: ExoticMessage) {
        if (value.exoticMsg != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.exoticMsg)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills from the back, so unknown bytes go in first in order to land
      // after tag 1 in the output, matching the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: ExoticMessage) {
        writer.writeBytes(value.unknownFields)
        if (value.exoticMsg != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.exoticMsg)
      }

      public override fun decode(reader: ProtoReader): ExoticMessage {
        // The flag stays false when tag 1 is absent, and a repeated tag 1 keeps the last value
        // read. Other tags are collected by readUnknownField and returned from forEachTag.
        var exticMsg: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> exticMsg = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ExoticMessage(
          exoticMsg = exticMsg,
          unknownFields = unknownFields
        )
      }

      // Only the preserved bytes are dropped; exoticMsg is carried over unchanged.
      public override fun redact(value: ExoticMessage): ExoticMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
