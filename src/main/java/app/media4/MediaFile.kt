/*
 * Describes one media file by dur, md5, url, ext and size as a proto3 message, with a companion
 * ADAPTER that sizes, writes and reads it field by field. A field is left off the wire when an int
 * is 0 or a string equals "", and decode starts from the same defaults as the constructor. That
 * means an absent field cannot be told apart from one set to its default. Instances are immutable:
 * changes go through copy, which redact also uses.
 */
package app.media4

import app.util3.StringDecoder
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

/**
 * Fields map to tags 1 to 5 in order; dur and size are signed 32-bit values, so a negative value
 * encodes and decodes like any other.
 */
class MediaFile(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val dur: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val md5: String = StringDecoder.unscramble(""),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val url: String = StringDecoder.unscramble(""),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val ext: String = StringDecoder.unscramble(""),
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  val size: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MediaFile, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; build changed instances with copy.
   */
  override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MediaFile) return false
    // Equality covers every field and the unknown bytes, so a copy with one field changed compares
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (dur != other.dur) return false
    if (md5 != other.md5) return false
    if (url != other.url) return false
    if (ext != other.ext) return false
    if (this.size != other.size) return false
    return true
  }

  /**
   * Cached with 0 as the not-yet-computed marker; the order of the fields fixes the result, so
   * reordering these lines changes every hash.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + dur.hashCode()
      result = result * 37 + md5.hashCode()
      result = result * 37 + url.hashCode()
      result = result * 37 + ext.hashCode()
      result = result * 37 + size.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Every field is printed whether or not it holds its default, and the three strings go through
    // sanitize before joining.
    result += """${StringDecoder.unscramble("dur=")}$dur"""
    result += """${StringDecoder.unscramble("md5=")}${sanitize(md5)}"""
    result += """${StringDecoder.unscramble("url=")}${sanitize(url)}"""
    result += """${StringDecoder.unscramble("ext=")}${sanitize(ext)}"""
    result += """${StringDecoder.unscramble("sie=z")}$size"""
    return result.joinToString(prefix = StringDecoder.unscramble("A{uiod"), separator = ", ", postfix = StringDecoder.unscramble("}"))
  }

  fun copy(
    dur: Int = this.dur,
    md5: String = this.md5,
    url: String = this.url,
    ext: String = this.ext,
    size: Int = this.size,
    unknownFields: ByteString = this.unknownFields
  ): MediaFile = MediaFile(dur, md5, url, ext, size, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MediaFile> = object : ProtoAdapter<MediaFile>(
      FieldEncoding.LENGTH_DELIMITED, 
      MediaFile::class, 
      StringDecoder.unscramble("tge.amAyoi/md.ppgpaiugmissl.ooecio."), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.unscramble("am.o_r/pitgsoimp")
    ) {
      // With dur 30 and a 20-character ASCII url set and nothing else, tag 1 takes 2 bytes (tag
      // byte and varint 30) and tag 3 takes 22 (tag byte, length byte, 20 bytes), 24 in all plus
      // any unknown bytes.
      override fun encodedSize(value: MediaFile): Int {
        var size = value.unknownFields.size
        if (value.dur != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.dur)
        // The same empty-string test appears in both encode methods and must stay in step with
        // this one, or the size will disagree with the bytes written.
        if (value.md5 != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.md5)
        if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.url)
        if (value.ext != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.ext)
        if (value.size != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.size)
        return size
      }

      override fun encode(writer: ProtoWriter, value: MediaFile) {
        if (value.dur != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.dur)
        if (value.md5 != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.md5)
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
        if (value.ext != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.ext)
        if (value.size != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.size)
        writer.writeBytes(value.unknownFields)
      }

      // Writes tags 5 down to 1 after the unknown bytes, so the output matches the forward order.
      override fun encode(writer: ReverseProtoWriter, value: MediaFile) {
        writer.writeBytes(value.unknownFields)
        if (value.size != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.size)
        if (value.ext != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.ext)
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
        if (value.md5 != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.md5)
        if (value.dur != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.dur)
      }

      override fun decode(reader: ProtoReader): MediaFile {
        var dur: Int = 0
        var md5: String = StringDecoder.unscramble("")
        var url: String = StringDecoder.unscramble("")
        var ext: String = StringDecoder.unscramble("")
        var size: Int = 0
        // A tag seen twice keeps its last value; tags outside 1 to 5 go to readUnknownField and
        // come back as the unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> dur = ProtoAdapter.INT32.decode(reader)
            2 -> md5 = ProtoAdapter.STRING.decode(reader)
            3 -> url = ProtoAdapter.STRING.decode(reader)
            4 -> ext = ProtoAdapter.STRING.decode(reader)
            5 -> size = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MediaFile(
          dur = dur,
          md5 = md5,
          url = url,
          ext = ext,
          size = size,
          unknownFields = unknownFields
        )
      }

      // None of the fields is marked for redaction, so redact keeps them all and only drops the
      // unknown bytes.
      override fun redact(value: MediaFile): MediaFile = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
