/*
 * Carries one 64-bit target uid as a proto3 field with identity omission, so the value 0 counts as
 * unset. Zero is left out of both sizing and encoding and comes back as 0 when tag 1 is absent.
 * The companion ADAPTER performs all conversion and keeps unknown tags for re-encoding; redact
 * drops only those.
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
import java.io.IOException
import okio.ByteString
import text.StringDecoder

class TargetUidMessage(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "targetUid",
        schemaIndex = 0,
    )
    public val targetUid: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TargetUidMessage, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * targetUid is a non-null Long, so it compares by value with no null case.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TargetUidMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (targetUid != other.targetUid) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, where 0 means not yet computed. Long.hashCode folds
   * the high and low 32 bits of the uid together before it is added to 37 times the unknown-bytes
   * hash.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + targetUid.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Always includes targetUid, even when it is 0, although the encoder skips that value.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("tt=_rdiaeug") + targetUid
    return result.joinToString(prefix = StringDecoder.decode("ERt{qnyer"), separator = ", ", postfix = StringDecoder.decode("}"))
  }

  fun copy(unknownFields: ByteString): TargetUidMessage = TargetUidMessage(targetUid, unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TargetUidMessage> = object : ProtoAdapter<TargetUidMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      TargetUidMessage::class, 
      StringDecoder.decode("tge.aine.ao.Eqositppprom.ghy/euciiRly"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aremtp_pitrio/.apovoor")
    ) {
      // targetUid = 0 adds nothing. targetUid = 5 adds a one-byte key and a one-byte varint, 2
      // bytes. A negative uid takes a ten-byte varint plus the key.
      override fun encodedSize(`value`: TargetUidMessage): Int {
        var size = value.unknownFields.size
        if (value.targetUid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.targetUid)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: TargetUidMessage) {
        // Skipping 0 here must match the size computed above, and the decoder's default of 0
        // restores the skipped value.
        if (value.targetUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.targetUid)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, `value`: TargetUidMessage) {
        // Reverse writing puts unknown bytes first, so they end up after the uid, as in the
        // forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.targetUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.targetUid)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): TargetUidMessage {
        // The default 0 stands in when tag 1 is missing. A repeated tag 1 keeps the last value
        // read.
        var targetUid: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> targetUid = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // unknownFields comes from forEachTag and holds every field read through readUnknownField.
        return TargetUidMessage(
          targetUid = targetUid,
          unknownFields = unknownFields
        )
      }

      // Keeps the uid and clears only unknownFields through copy.
      override fun redact(`value`: TargetUidMessage): TargetUidMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed Java serialization version for instances of this Message.
    private const val serialVersionUID: Long = 0L
  }
}
