/*
 * Defines a proto3 message that wraps a single report action enum at tag 1, plus unknown fields
 * kept from decoding. Its companion ADAPTER follows the same pattern as CallEvaluationOption. The
 * action is written only when it differs from PRIVATE_ROOM_AUDIO_REPORT_ACTION_NONE. An
 * unrecognised enum number read from the wire is kept as an unknown field rather than lost.
 */
package app.live.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import text.StringCodec

class PrivateRoomReport(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.api.hiiu.PrivateRoomAgoraReportAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val action: PrivateRoomAgoraReportAction = 
      PrivateRoomAgoraReportAction.PRIVATE_ROOM_AUDIO_REPORT_ACTION_NONE,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PrivateRoomReport, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances are changed only through the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(StringCodec.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * Equality requires both the action and the unknown-field bytes to match.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PrivateRoomReport) return false
    if (unknownFields != other.unknownFields) return false
    if (action != other.action) return false
    return true
  }

  /**
   * Cached in the base class field, with 0 meaning not yet computed; the value is the
   * unknown-field hash times 37 plus the action hash.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + action.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Only the action appears between the prefix and postfix; unknown fields are not shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringCodec.decode("ano=tic") + action
    return result.joinToString(prefix = StringCodec.decode("ARtgpqe{raroeoR"),
        separator = StringCodec.decode(", "), postfix = StringCodec.decode("}"))
  }

  /** Returns a copy of this message carrying the given unknown fields. */
  fun copy(unknownFields: ByteString): PrivateRoomReport = PrivateRoomReport(action, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<PrivateRoomReport> = object :
        ProtoAdapter<PrivateRoomReport>(
      FieldEncoding.LENGTH_DELIMITED, 
      PrivateRoomReport::class, 
      StringCodec.decode("tge.aigeRelci.ReoipAopp.rqahpo/rsogam.youti"), 
      Syntax.PROTO_3, 
      null, 
      StringCodec.decode("aremtp_pitrio/.apovoor")
    ) {
      // A non-NONE action costs one key byte (tag 1 with varint wire type gives key 8) plus its
      // varint number. So an action numbered 1 adds 2 bytes to the unknown-field size.
      override fun encodedSize(value: PrivateRoomReport): Int {
        var size = value.unknownFields.size
        if (value.action != PrivateRoomAgoraReportAction.PRIVATE_ROOM_AUDIO_REPORT_ACTION_NONE)
            size += PrivateRoomAgoraReportAction.ADAPTER.encodedSizeWithTag(1, value.action)
        return size
      }

      // Forward order writes the action and then the unknown bytes; the NONE check must match
      // encodedSize.
      override fun encode(writer: ProtoWriter, value: PrivateRoomReport) {
        if (value.action != PrivateRoomAgoraReportAction.PRIVATE_ROOM_AUDIO_REPORT_ACTION_NONE)
            PrivateRoomAgoraReportAction.ADAPTER.encodeWithTag(writer, 1, value.action)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes go in first because this writer builds backwards, leaving them after the
      // action in the final output.
      override fun encode(writer: ReverseProtoWriter, value: PrivateRoomReport) {
        writer.writeBytes(value.unknownFields)
        if (value.action != PrivateRoomAgoraReportAction.PRIVATE_ROOM_AUDIO_REPORT_ACTION_NONE)
            PrivateRoomAgoraReportAction.ADAPTER.encodeWithTag(writer, 1, value.action)
      }

      // A missing tag 1 leaves the action at NONE, which is also the value the encoders omit.
      // After decoding, NONE and an absent action cannot be told apart.
      override fun decode(reader: ProtoReader): PrivateRoomReport {
        var action: PrivateRoomAgoraReportAction = 
            PrivateRoomAgoraReportAction.PRIVATE_ROOM_AUDIO_REPORT_ACTION_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unrecognised action number is saved as a varint unknown field, so re-encoding
            // keeps it while action stays NONE.
            1 -> try {
              action = PrivateRoomAgoraReportAction.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return PrivateRoomReport(
          action = action,
          unknownFields = unknownFields
        )
      }

      // Redaction clears only the unknown fields and keeps the action.
      override fun redact(value: PrivateRoomReport): PrivateRoomReport = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
