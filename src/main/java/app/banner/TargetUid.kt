/*
 * Wraps a single int64 target_uid in a proto3 message that the companion's Wire adapter reads and
 * writes. A value of 0 is never written and decodes back as 0, so 0 and absent mean the same. Tags
 * other than 1 are kept as unknownFields and written after the field. equals and hashCode include
 * those unknown bytes, and redact keeps target_uid while dropping them.
 */
package app.banner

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

class TargetUid(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "targetUid",
    schemaIndex = 0
  )
  public val target_uid: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TargetUid, Nothing>(ADAPTER, unknownFields) {
  /**
   * The builder type is Nothing, so newBuilder always throws AssertionError. Build instances with
   * the constructor or copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TargetUid) return false
    if (unknownFields != other.unknownFields) return false
    return target_uid == other.target_uid
  }

  /**
   * Cached in the base class, with 0 meaning not yet computed. For target_uid 5, whose Long hash
   * is 5, the result is u*37+5, where u is the unknown-field hash.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + target_uid.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.decode("tt=_rdiaeug") + target_uid
    return result.joinToString(prefix = AppUtils.decode("GaaneCtf{DoeiReqCthlgti"), separator = ", ",
        postfix = AppUtils.decode("}"))
  }

  // Copy keeping target_uid, with the given unknown fields.
  public fun copy(unknownFields: ByteString): TargetUid = TargetUid(target_uid, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TargetUid> = object : ProtoAdapter<TargetUid>(
      FieldEncoding.LENGTH_DELIMITED, 
      TargetUid::class, 
      AppUtils.decode("tge.amCeCgpgspGtlR.p/etfei.anootooiayiicimqDhea.l"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.decode("amtiop/i.opr")
    ) {
      // A target_uid of 300 costs one key byte plus two varint bytes, 3 in all. A negative value
      // is written as a ten-byte varint, which gives 11 with its key.
      public override fun encodedSize(`value`: TargetUid): Int {
        var size = value.unknownFields.size
        if (value.target_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.target_uid)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TargetUid): Unit {
        if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.target_uid)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so writing the unknown bytes first here places them
      // after the field in the finished output.
      public override fun encode(writer: ReverseProtoWriter, `value`: TargetUid): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.target_uid)
      }

      public override fun decode(reader: ProtoReader): TargetUid {
        var target_uid: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 occurs more than once, the last value read wins.
            1 -> target_uid = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TargetUid(
          target_uid = target_uid,
          unknownFields = unknownFields
        )
      }

      public override fun redact(`value`: TargetUid): TargetUid = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
