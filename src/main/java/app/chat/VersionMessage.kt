/*
 * Wraps a single int64 version under tag 1 as an immutable Wire message with its own adapter. The
 * adapter writes the version only when it is non-zero and keeps any other tag as unknownFields, so
 * reading an empty input gives version 0. Equality and the cached hash cover the version and the
 * unknown bytes.
 */
package app.chat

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

class VersionMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val version: Long = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<VersionMessage, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VersionMessage) return false
    // The unknown bytes take part in equality, so the same version from senders with different
    // extra fields compares unequal.
    return unknownFields == other.unknownFields
        && version == other.version
  }

  override fun hashCode(): Int {
    // The hash is cached on the Message base with 0 meaning unset; a hash that comes out as 0 is
    // recomputed each time.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + version.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The version is always printed, including the default 0.
    result += AppUtils.unscramble("vosri=en") + version
    return result.joinToString(prefix = AppUtils.unscramble("FAseelr{RRhclquoecet"), separator = ", ", postfix = AppUtils.unscramble("}"))
  }

  /**
   * Keeps the current version and swaps only the unknown bytes; redact uses this to clear them.
   */
  fun copy(unknownFields: ByteString): VersionMessage = VersionMessage(version, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0

    @JvmField
    val ADAPTER: ProtoAdapter<VersionMessage> = object : ProtoAdapter<VersionMessage>(
      FieldEncoding.LENGTH_DELIMITED, 
      VersionMessage::class, 
      AppUtils.unscramble("tge.aectlue.ao.rceeep/oesqgmuAcop.ooihycllepFsRrisRr"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("aeco/rtsprruipo.oe")
    ) {
      override fun encodedSize(value: VersionMessage): Int {
        var size = value.unknownFields.size
        // A zero version costs nothing. Otherwise it is one tag byte plus a varint: version 1
        // gives 2 bytes, 300 gives 3, and any negative value gives 11.
        if (value.version != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.version)
        return size
      }

      override fun encode(writer: ProtoWriter, value: VersionMessage) {
        if (value.version != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.version)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: VersionMessage) {
        writer.writeBytes(value.unknownFields)
        // The reverse writer fills from the end, so the version goes after the unknown bytes here
        // to land before them on the wire.
        if (value.version != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.version)
      }

      override fun decode(reader: ProtoReader): VersionMessage {
        var version: Long = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 repeats, the last value read wins; if it never appears, version stays 0.
            1 -> version = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VersionMessage(
          version = version,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps the version and clears only the unknown bytes.
      override fun redact(value: VersionMessage): VersionMessage = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
