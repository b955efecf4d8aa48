/*
 * Wraps a single 64-bit targetUid in a proto3 message, with a Wire adapter that sizes, writes and
 * reads it and keeps unrecognised fields as raw bytes. Zero is the default and is never written,
 * so a targetUid of 0 and a missing field decode to the same value. encodedSize must report
 * exactly the bytes that encode emits.
 */
package app.relation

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

class TargetUidRequest2(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "targetUid",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val targetUid: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TargetUidRequest2, Nothing>(ADAPTER, unknownFields) {
  /**
   * The second type argument is Nothing, so no builder exists and this always throws; use the
   * constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TargetUidRequest2) return false
      // Unknown bytes take part in equality, so the same targetUid with different unread fields
      // compares unequal.
      return unknownFields == other.unknownFields
          && targetUid == other.targetUid
  }

  override fun hashCode(): Int {
      // Zero in the cached field means not yet computed, so a hash that really is zero is
      // recomputed on every call.
      var result = hashCode
      if (result == 0) {
          result = unknownFields.hashCode()
          // The previous value is multiplied by 37 before the id's hash is added, so targetUid 5
          // adds 5.
          result = result * 37 + targetUid.hashCode()
          hashCode = result
      }
      return result
  }

  override fun toString(): String {
      val result = mutableListOf<String>()
      result += AppUtils.unscramble("tt=_rdiaeug") + targetUid
      return result.joinToString(prefix = AppUtils.unscramble("Llrsisn{eRCdoqeietFs"), separator = ", ", postfix = AppUtils.unscramble("}"))
  }

  fun copy(targetUid: Long = this.targetUid, unknownFields: ByteString = this.unknownFields):
      TargetUidRequest2 = TargetUidRequest2(targetUid, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<TargetUidRequest2> = object :
        ProtoAdapter<TargetUidRequest2>(
      FieldEncoding.LENGTH_DELIMITED, 
      TargetUidRequest2::class, 
      AppUtils.unscramble("tge.aeossee.ao.itFsep/airqgmtldop.ioiCycolnpLsRniler"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("aeoo/itlprrtipa.on")
    ) {
      override fun encodedSize(value: TargetUidRequest2): Int {
        var size = value.unknownFields.size
        // INT64 is a plain varint, so a positive id costs one tag byte plus 1 to 9 bytes, and
        // targetUid 1 takes 2 bytes in all. A negative id always takes a 10-byte varint, 11 bytes
        // in all.
        size += if (value.targetUid != 0L) ProtoAdapter.INT64.encodedSizeWithTag(1, value.targetUid) else 0
        return size
      }

      override fun encode(writer: ProtoWriter, value: TargetUidRequest2) {
        if (value.targetUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.targetUid)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: TargetUidRequest2) {
        // The reverse writer builds output back to front, so writing unknown bytes first still
        // places them after tag 1.
        writer.writeBytes(value.unknownFields)
        if (value.targetUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.targetUid)
      }

      override fun decode(reader: ProtoReader): TargetUidRequest2 {
        var targetUid: Long = 0L
        // The token bounds this message, so only unknown fields read inside it are returned at the
        // end.
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // A repeated tag 1 overwrites the earlier value.
            1 -> targetUid = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TargetUidRequest2(targetUid = targetUid, unknownFields =
            reader.endMessageAndGetUnknownFields(token))
      }

      // Only unknown bytes are dropped, and targetUid is kept as it is.
      override fun redact(value: TargetUidRequest2): TargetUidRequest2 =
          value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
