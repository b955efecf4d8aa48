/*
 * Models a proto3 message with no declared fields. It carries only the unknown fields read from
 * the wire, and its companion ADAPTER writes them back unchanged. equals and hashCode depend on
 * those bytes alone, and toString returns a fixed string. newBuilder always throws, so instances
 * come only from the constructor or from decode.
 */
package app.live.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import Lookups.StringTable
import okio.ByteString

class EmptyMessage3(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmptyMessage3, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError(StringTable.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmptyMessage3) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Not cached, unlike the hashCode of ChannelMediaPermissions; it hashes the unknownFields bytes
   * on every call.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String = StringTable.unscramble("TtdRrol}ueulb{aCqOny")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EmptyMessage3> = object : ProtoAdapter<EmptyMessage3>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmptyMessage3::class, 
      StringTable.unscramble("tge.airbCe.ao.TolplmiuaeiiOlo/yRpudsto.gnhpuycq"), 
      Syntax.PROTO_3, 
      null, StringTable.unscramble("aari.ppcot/lol")
    ) {
      // The size is just the unknown bytes, so an instance decoded from an empty payload encodes
      // to 0 bytes.
      override fun encodedSize(value: EmptyMessage3): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: EmptyMessage3) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: EmptyMessage3) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag is unknown here, so each one is passed to readUnknownField and kept.
      override fun decode(reader: ProtoReader): EmptyMessage3 {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return EmptyMessage3(
          unknownFields = unknownFields
        )
      }

      // Redaction discards all unknown fields, leaving an instance that encodes to nothing.
      override fun redact(value: EmptyMessage3): EmptyMessage3 = EmptyMessage3(unknownFields =
          ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
