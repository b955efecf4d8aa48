/*
 * Defines an immutable proto3 message holding one string at tag 1, together with the ADAPTER that
 * Wire uses to size, write, read and redact it. An empty string is treated as absent and is never
 * written. Unrecognised tags read during decode are kept in unknownFields, which take part in
 * equality and are written back on encode.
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
import com.squareup.wire.internal.sanitize
import strings.StringDecoder

public class CallTimeRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "lastCallTime",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val last_call_time: String = "",
  unknownFields: okio.ByteString = okio.ByteString.EMPTY,
) : Message<CallTimeRecord, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder is generated for this type, so this always throws; use copy to get a changed
   * instance.
   */
  public override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CallTimeRecord) return false
    if (unknownFields != other.unknownFields) return false
    if (last_call_time != other.last_call_time) return false
    return true
  }

  /**
   * Computed once and cached in the inherited hashCode field; 0 doubles as the uncached marker, so
   * a real hash of 0 is recomputed on each call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + last_call_time.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * The string goes through sanitize before printing, and unknownFields are never shown.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("lctalea=__tlmsi") + sanitize(last_call_time)
    return result.joinToString(prefix = StringDecoder.decode("GslRtaeLT{lemCtipas"), separator = ", ", postfix = StringDecoder.decode("}"))
  }

  public fun copy(
    last_call_time: String = this.last_call_time,
    unknownFields: okio.ByteString = this.unknownFields,
  ): CallTimeRecord = CallTimeRecord(last_call_time, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CallTimeRecord> = object : ProtoAdapter<CallTimeRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      CallTimeRecord::class, 
      StringDecoder.decode("tge.aietTs.ao.GCmplmiaieiiLeo/tRpulsso.glhpaycp"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aari.ppcot/lol")
    ) {
      // Must match encode byte for byte. For last_call_time "abc" the field costs 5 bytes (one key
      // byte, one length byte, three chars), while "" adds nothing.
      public override fun encodedSize(`value`: CallTimeRecord): Int {
        var size = value.unknownFields.size
        if (value.last_call_time != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.last_call_time)
        }
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: CallTimeRecord) {
        if (value.last_call_time != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.last_call_time)
        }
        writer.writeBytes(value.unknownFields)
      }

      // Writes the unknown bytes before the field because the reverse writer prepends, so the
      // result has the same order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: CallTimeRecord) {
        writer.writeBytes(value.unknownFields)
        if (value.last_call_time != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.last_call_time)
        }
      }

      // A missing tag 1 leaves the default "", and if tag 1 repeats, the last value read wins.
      public override fun decode(reader: ProtoReader): CallTimeRecord {
        var last_call_time: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> last_call_time = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CallTimeRecord(
          last_call_time = last_call_time,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped; last_call_time is not marked redacted and is kept as is.
      public override fun redact(`value`: CallTimeRecord): CallTimeRecord = value.copy(
        unknownFields = okio.ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
