/*
 * Wraps one signed 64-bit target id as an immutable proto3 message on Wire's runtime. The
 * companion ADAPTER does all the wire work: sizing and both encode paths skip the id when it is 0,
 * and decode rebuilds an instance while keeping unrecognised tags as raw bytes in unknownFields.
 * Equality, hashing, text and copy use only the id and unknownFields.
 */
package app.banner

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import text.StringDecoder

class TargetUid2(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "targetUid",
  )
  private val target_uid: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TargetUid2, Nothing>(ADAPTER, unknownFields) {
  /**
   * Public read-only view of the private field; JvmName makes Java see it as targetUid() rather
   * than getTargetUid().
   */
  public val targetUid: Long
    @JvmName("targetUid")
    get() = target_uid

  /**
   * The builder type is Nothing, so this always throws; make changed values with copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TargetUid2) return false
    return unknownFields == other.unknownFields
        && target_uid == other.target_uid
  }

  public override fun hashCode(): Int {
    // The base Message caches the hash here, with 0 meaning not yet computed, so a hash that works
    // out to 0 is recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + target_uid.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("tt=_rdiaeug") + target_uid
    return result.joinToString(prefix = StringDecoder.decode("Gpwreot{pRoeCqireTyt"), separator =
        ", ", postfix = StringDecoder.decode("}"))
  }

  public fun copy(target_uid: Long = this.target_uid, unknownFields: ByteString =
      this.unknownFields): TargetUid2 = TargetUid2(target_uid, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TargetUid2> = object : ProtoAdapter<TargetUid2>(
      FieldEncoding.LENGTH_DELIMITED, 
      TargetUid2::class, 
      StringDecoder.decode("tge.amTptqopmiowR.ipeyegoGrps.ioiolty.eC/cprae"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("amtiop/i.opr")
    ) {
      public override fun encodedSize(`value`: TargetUid2): Int {
        var size = value.unknownFields.size
        // Zero is the proto3 default and is left out; otherwise the cost is a key byte plus the
        // varint, e.g. 300 costs 1 + 2 = 3 bytes, and a negative id costs 1 + 10.
        if (value.target_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.target_uid)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TargetUid2) {
        if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.target_uid)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end, so unknown bytes are written first here and
      // the id last, matching the forward encode byte for byte.
      public override fun encode(writer: ReverseProtoWriter, `value`: TargetUid2) {
        writer.writeBytes(value.unknownFields)
        if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.target_uid)
      }

      public override fun decode(reader: ProtoReader): TargetUid2 {
        var target_uid: Long = 0L
        // A missing tag 1 leaves 0, a repeated tag 1 keeps its last value, and every other tag is
        // copied raw into the returned unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> target_uid = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TargetUid2(
          target_uid = target_uid,
          unknownFields = unknownFields
        )
      }

      public override fun redact(`value`: TargetUid2): TargetUid2 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
