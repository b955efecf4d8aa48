/*
 * Carries one 64-bit targetUid as a proto3 message, with a Wire adapter that sizes, writes and
 * reads it and keeps unrecognised fields as raw bytes. A zero id is the default and is never
 * written, so it cannot be told apart from an absent field after decoding. The same conditions
 * govern encodedSize and both encode methods.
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

class TargetUidResponse(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "targetUid",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val targetUid: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TargetUidResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * There is no builder type, so this always throws; create values with the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TargetUidResponse) return false
      // Unknown bytes are part of equality, so matching ids alone do not make two values equal.
      return unknownFields == other.unknownFields
          && targetUid == other.targetUid
  }

  override fun hashCode(): Int {
      // The hash is cached in the Message base class, with zero meaning not yet computed.
      var result = hashCode
      if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + targetUid.hashCode()
          hashCode = result
      }
      return result
  }

  override fun toString(): String {
      val result = mutableListOf<String>()
      result += AppUtils.unscramble("tt=_rdiaeug") + targetUid
      return result.joinToString(prefix = AppUtils.unscramble("IemsqtarviRIUietn{nyec"), separator = ", ", postfix = AppUtils.unscramble("}"))
  }

  /**
   * The first parameter is named t, so a named-argument call must write t = ... rather than
   * targetUid = ....
   */
  fun copy(t: Long = this.targetUid, unknownFields: ByteString = this.unknownFields):
      TargetUidResponse = TargetUidResponse(t, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<TargetUidResponse> = object :
        ProtoAdapter<TargetUidResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      TargetUidResponse::class, 
      AppUtils.unscramble("tge.aeovncrpgspaIIyeoiiitaqlmtes.oniyc.Uale/tpmroe.iRn"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("aeoo/itlprrtipa.on")
    ) {
      override fun encodedSize(value: TargetUidResponse): Int {
        var size = value.unknownFields.size
        // A positive id costs one tag byte plus 1 to 9 varint bytes, for example 2 bytes for
        // targetUid 1, while any negative id costs 11 bytes.
        size += if (value.targetUid != 0L) ProtoAdapter.INT64.encodedSizeWithTag(1, value.targetUid) else 0
        return size
      }

      override fun encode(writer: ProtoWriter, value: TargetUidResponse) {
        if (value.targetUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.targetUid)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: TargetUidResponse) {
        // Writing unknown bytes first on the reverse writer leaves them after tag 1 in the final
        // output, which matches the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.targetUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.targetUid)
      }

      override fun decode(reader: ProtoReader): TargetUidResponse {
        var t: Long = 0L
        // The token bounds this message so that only unknown fields read inside it are returned.
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // A repeated tag 1 replaces the earlier value.
            1 -> t = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TargetUidResponse(targetUid = t, unknownFields =
            reader.endMessageAndGetUnknownFields(token))
      }

      // Drops only the unknown bytes, and the id is kept unchanged.
      override fun redact(value: TargetUidResponse): TargetUidResponse =
          value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
