/*
 * Defines a protobuf message with two string fields, tag and icon, and the Wire adapter that
 * sizes, encodes, decodes and redacts it. Construction goes through the primary constructor, since
 * newBuilder always throws. The companion ADAPTER is passed to the Message base class, so
 * serialization on an instance goes through it. Fields equal to "" are never written to the wire,
 * and unrecognised fields read from the wire are kept as raw bytes in unknownFields and written
 * back on encode.
 */
package app.game

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import text.StringDecoder

class TagIcon(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val tag: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val icon: String = StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TagIcon, Nothing>(ADAPTER, unknownFields) {
  /**
   * No builder type is generated (the second type parameter is Nothing), so any call fails with an
   * AssertionError; build new instances with the constructor or copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * Unknown field bytes take part in equality, so two messages with equal tag and icon but
   * different preserved unknown data are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TagIcon) return false
    if (unknownFields != other.unknownFields) return false
    if (tag != other.tag) return false
    if (icon != other.icon) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class field, where 0 means not yet computed; a message whose
    // computed hash is exactly 0 is recomputed on every call, which gives the same value.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + tag.hashCode()
      result = result * 37 + icon.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    // Each string value goes through sanitize before joining, so the output is a single prefixed,
    // comma-separated, brace-closed line.
    val result = mutableListOf<String>()
    result += StringDecoder.decode("tag=") + sanitize(tag)
    result += StringDecoder.decode("icn=o") + sanitize(icon)
    return result.joinToString(prefix = StringDecoder.decode("TfIgn{ao"), separator = ", ",
        postfix = StringDecoder.decode("}"))
  }

  /**
   * Keeps tag and icon and swaps only the preserved unknown bytes; redact uses this to drop them.
   */
  public fun copy(unknownFields: ByteString): TagIcon = TagIcon(tag, icon, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TagIcon> = object : ProtoAdapter<TagIcon>(
      FieldEncoding.LENGTH_DELIMITED, 
      TagIcon::class, 
      StringDecoder.decode("tge.aaaoopmggplomnoceyi.e/IsfiagpT.."), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aari.ppgot/eom")
    ) {
      public override fun encodedSize(`value`: TagIcon): Int {
        // Starts from the raw unknown bytes and adds each written field; for example a tag of "ab"
        // adds one key byte, one length byte and two data bytes, so 4.
        var size = value.unknownFields.size
        if (value.tag != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.tag)
        if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.icon)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: TagIcon): Unit {
        if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tag)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: TagIcon): Unit {
        // The reverse writer fills its buffer from the end, so fields are emitted in reverse tag
        // order with unknown bytes first; the resulting bytes match the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon)
        if (value.tag != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.tag)
      }

      public override fun decode(reader: ProtoReader): TagIcon {
        var tag: String = StringDecoder.decode("")
        var icon: String = StringDecoder.decode("")
        // forEachTag loops over every field in the message and returns the bytes gathered by
        // readUnknownField; a repeated tag overwrites the earlier value, so the last one wins.
        val unknownFields = reader.forEachTag { tag1 ->
          when (tag1) {
            1 -> tag = ProtoAdapter.STRING.decode(reader)
            2 -> icon = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag1)
          }
        }
        return TagIcon(
          tag = tag,
          icon = icon,
          unknownFields = unknownFields
        )
      }

      // Only unknown fields are removed; tag and icon are returned unchanged because no field is
      // marked redacted.
      public override fun redact(`value`: TagIcon): TagIcon = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
