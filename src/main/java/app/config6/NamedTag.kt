/*
 * Holds a proto3 message with two string fields, name at tag 1 and tagEnum at tag 2, and keeps
 * unrecognized fields as raw bytes. ADAPTER sizes, writes and reads the wire form, and omits each
 * string that equals the empty literal. The constructor and copy take name, tagEnum and
 * unknownFields in that positional order, which the copy body relies on. equals and hashCode cover
 * all three values, and toString shows both strings through Wire's sanitize.
 */
package app.config6

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class NamedTag(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
  public val name: String = AppUtils.unscramble(""),
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "tagEnum", schemaIndex = 1)
  public val tagEnum: String = AppUtils.unscramble(""),
  unknownFields: ByteString = ByteString.EMPTY
): Message<NamedTag, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * This is hidden from Kotlin and always throws AssertionError; use the constructor or copy to
   * derive new instances.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NamedTag) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (tagEnum != other.tagEnum) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is lazily cached, where zero means not computed. It is built as unknownFields'
    // hash, then result * 37 + name's hash, then result * 37 + tagEnum's hash, so swapping name
    // and tagEnum normally changes the hash.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + tagEnum.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Each string passes through sanitize before it is appended. The two entries are joined with
    // ", " between the prefix and postfix text, and both always appear even when a string is
    // empty.
    result += AppUtils.unscramble("nae=m") + sanitize(name)
    result += AppUtils.unscramble("tng=maeu_") + sanitize(tagEnum)
    return result.joinToString(prefix = AppUtils.unscramble("SgiTfa{nogbCu"), separator = ", ", postfix = AppUtils.unscramble("}"))
  }

  public fun copy(name: String = this.name, tagEnum: String = this.tagEnum, unknownFields: ByteString =
      this.unknownFields): NamedTag = NamedTag(name, tagEnum, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NamedTag> = object : ProtoAdapter<NamedTag>(
      FieldEncoding.LENGTH_DELIMITED, 
      NamedTag::class, 
      AppUtils.unscramble("tge.aptSgi.ao.auoplmpeCeiirno/ufpfas.oegTapbycg"),
      Syntax.PROTO_3,
      null,
      AppUtils.unscramble("al.oir/pcttnoiep")
    ) {
      public override fun encodedSize(value: NamedTag): Int {
        // The total is the unknown bytes plus each non-empty string's tag, length prefix and UTF-8
        // body. For example, name "ab" with an empty tagEnum adds 1 + 1 + 2 = 4.
        var size = value.unknownFields.size
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        if (value.tagEnum != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.tagEnum)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: NamedTag) {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        if (value.tagEnum != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tagEnum)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output back to front, so the steps run in the opposite order to
      // the forward encode (unknown bytes, then tag 2, then tag 1) to produce the same bytes: tag
      // 1, tag 2, unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, value: NamedTag) {
        writer.writeBytes(value.unknownFields)
        if (value.tagEnum != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.tagEnum)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      public override fun decode(reader: ProtoReader): NamedTag {
        // Each field starts from its declared default and is replaced only if its tag appears. A
        // repeated tag keeps the last string read, and any other tag is stored into unknownFields
        // by readUnknownField.
        var name: String = AppUtils.unscramble("")
        var tagEnum: String = AppUtils.unscramble("")
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> tagEnum = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NamedTag(
          name = name,
          tagEnum = tagEnum,
          unknownFields = unknownFields
        )
      }

      // Both strings are kept as they are; only the unrecognized bytes are cleared.
      public override fun redact(value: NamedTag): NamedTag = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
