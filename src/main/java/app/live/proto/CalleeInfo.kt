/*
 * Defines an immutable proto3 message with a single 64-bit integer at tag 1, plus the ADAPTER that
 * Wire uses to size, write, read and redact it. A value of 0 is treated as absent and is never
 * written. Unrecognised tags from decode are kept in unknownFields, compared by equals and
 * re-emitted on encode.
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
import strings.StringDecoder

public class CalleeInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "calleeUid",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val callee_uid: Long = 0L,
  unknownFields: okio.ByteString = okio.ByteString.EMPTY,
) : Message<CalleeInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder is generated, so this always throws; copy is the way to change a field.
   */
  public override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CalleeInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (callee_uid != other.callee_uid) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, with 0 as the not-yet-computed marker, so a real hash
   * of 0 is recomputed each time.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + callee_uid.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * callee_uid is printed even when it is 0; unknownFields are not shown.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("ce=_ldiaeul") + callee_uid
    return result.joinToString(prefix = StringDecoder.decode("GitRtSgPt{eeneciqre"), separator = ", ", postfix = StringDecoder.decode("}"))
  }

  public fun copy(
    callee_uid: Long = this.callee_uid,
    unknownFields: okio.ByteString = this.unknownFields,
  ): CalleeInfo = CalleeInfo(callee_uid, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CalleeInfo> = object : ProtoAdapter<CalleeInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      CalleeInfo::class, 
      StringDecoder.decode("tge.aiecte.ao.GenplmirieiiPgo/tRputsio.gehpSycq"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aremtp_pitrio/.apovoor")
    ) {
      // Mirrors encode's skip of 0. A callee_uid of 300 takes one key byte plus a two-byte varint,
      // 3 in total, while any negative uid is a ten-byte varint, so 11.
      public override fun encodedSize(`value`: CalleeInfo): Int {
        var size = value.unknownFields.size
        if (value.callee_uid != 0L) {
          size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.callee_uid)
        }
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CalleeInfo) {
        if (value.callee_uid != 0L) {
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.callee_uid)
        }
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes go first because the reverse writer prepends, which keeps the same final
      // order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: CalleeInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.callee_uid != 0L) {
          ProtoAdapter.INT64.encodeWithTag(writer, 1, value.callee_uid)
        }
      }

      // A missing tag 1 decodes to 0, and a repeated tag 1 keeps the last value read.
      public override fun decode(reader: ProtoReader): CalleeInfo {
        var callee_uid: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> callee_uid = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CalleeInfo(
          callee_uid = callee_uid,
          unknownFields = unknownFields
        )
      }

      // Drops unknownFields only; callee_uid is kept unchanged.
      public override fun redact(`value`: CalleeInfo): CalleeInfo = value.copy(
        unknownFields = okio.ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
