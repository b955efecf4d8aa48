/*
 * Holds six URL strings as an immutable protobuf message and converts it to and from bytes through
 * the companion ADAPTER. Each field defaults to the empty string, and the adapter leaves out any
 * field equal to that default when sizing or writing, so an all-empty value encodes as just its
 * unknown fields. Decoding starts from those defaults, fills tags 1 to 6 as they appear, and keeps
 * any other tag as unknown bytes. equals, hashCode and both encoders all carry those unknown bytes
 * along.
 */
package app.currency2

import app.text.StringDecoder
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
 * Background and corner image URLs.
 */
public class BannerImages(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "backgroundUrl",
    schemaIndex = 0,
  )
  public val background_url: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "backgroundIosUrl",
    schemaIndex = 1,
  )
  public val background_ios_url: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "upperLeftUrl",
    schemaIndex = 2,
  )
  public val upper_left_url: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "upperRightUrl",
    schemaIndex = 3,
  )
  public val upper_right_url: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "lowerLeftUrl",
    schemaIndex = 4,
  )
  public val lower_left_url: String = "",
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "lowerRightUrl",
    schemaIndex = 5,
  )
  public val lower_right_url: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BannerImages, Nothing>(ADAPTER, unknownFields) {
  // Always throws an AssertionError, so no builder exists; a changed value has to come from copy
  // or the constructor.
  public override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  // Equal only when all six URLs and the kept unknown bytes match, so an unknown field present on
  // one side but not the other makes two otherwise identical values differ.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BannerImages) return false
    return unknownFields == other.unknownFields
        && background_url == other.background_url
        && background_ios_url == other.background_ios_url
        && upper_left_url == other.upper_left_url
        && upper_right_url == other.upper_right_url
        && lower_left_url == other.lower_left_url
        && lower_right_url == other.lower_right_url
  }

  // The hash is cached in the base class field, with zero meaning not yet computed, so a value
  // whose real hash is zero is recomputed on every call. Each step multiplies by 37 and adds the
  // next field's hash, in the same order that equals compares fields.
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + background_url.hashCode()
      result = result * 37 + background_ios_url.hashCode()
      result = result * 37 + upper_left_url.hashCode()
      result = result * 37 + upper_right_url.hashCode()
      result = result * 37 + lower_left_url.hashCode()
      result = result * 37 + lower_right_url.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Builds one name=value entry per field, empty ones included, and passes each URL through
  // sanitize. It joins them with ", " between a prefix and a closing brace and leaves unknown
  // fields out.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """${StringDecoder.decode("br_aulo=dgknrcu")}${sanitize(background_url)}"""
    result += """${StringDecoder.decode("br_ucn_ki=dasuoolgr")}${sanitize(background_ios_url)}"""
    result += """${StringDecoder.decode("u__pell=trefrpu")}${sanitize(upper_left_url)}"""
    result += """${StringDecoder.decode("u_t=rue_rlhgrpip")}${sanitize(upper_right_url)}"""
    result += """${StringDecoder.decode("l__oell=trefrwu")}${sanitize(lower_left_url)}"""
    result += """${StringDecoder.decode("l_t=rue_rlhgrwio")}${sanitize(lower_right_url)}"""
    return result.joinToString(prefix = StringDecoder.decode("CrtaehIF{mtmea"), separator = ", ", postfix = "}")
  }

  // Fields not named keep this instance's values, unknown bytes included; redact relies on this to
  // clear only those bytes.
  public fun copy(
    background_url: String = this.background_url,
    background_ios_url: String = this.background_ios_url,
    upper_left_url: String = this.upper_left_url,
    upper_right_url: String = this.upper_right_url,
    lower_left_url: String = this.lower_left_url,
    lower_right_url: String = this.lower_right_url,
    unknownFields: ByteString = this.unknownFields
  ): BannerImages = BannerImages(background_url, background_ios_url, upper_left_url, upper_right_url,
      lower_left_url, lower_right_url, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    // The one adapter passed to the Message base class and used for every size, encode and decode
    // call. It declares proto3 syntax and length-delimited encoding, so a nested BannerImages is
    // written as a length prefix followed by its fields.
    @JvmField
    public val ADAPTER: ProtoAdapter<BannerImages> = object : ProtoAdapter<BannerImages>(
      FieldEncoding.LENGTH_DELIMITED, 
      BannerImages::class, 
      StringDecoder.decode("tge.acnteyoi/oCamgc..mepihtlpapoo.mImemsamroF"),
      Syntax.PROTO_3,
      null,
      StringDecoder.decode("acntm.pmoo/orimpo")
    ) {
      // Must match what encode writes byte for byte: the unknown bytes plus, for each non-empty
      // URL, its tag, length prefix and UTF-8 bytes. Example: a background_url of "ab" adds 1 tag
      // byte, 1 length byte and 2 data bytes, for 4 in total.
      public override fun encodedSize(`value`: BannerImages): Int {
        var size = value.unknownFields.size
        if (value.background_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.background_url)
        if (value.background_ios_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.background_ios_url)
        if (value.upper_left_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.upper_left_url)
        if (value.upper_right_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.upper_right_url)
        if (value.lower_left_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.lower_left_url)
        if (value.lower_right_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.lower_right_url)
        return size
      }

      // Writes fields in ascending tag order and appends the unknown bytes last. The empty-string
      // skips must match encodedSize, or the length prefix the caller writes will not fit the
      // data.
      public override fun encode(writer: ProtoWriter, `value`: BannerImages) {
        if (value.background_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.background_url)
        if (value.background_ios_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.background_ios_url)
        if (value.upper_left_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.upper_left_url)
        if (value.upper_right_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.upper_right_url)
        if (value.lower_left_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.lower_left_url)
        if (value.lower_right_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.lower_right_url)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end backward, so the steps run in the
      // opposite order, unknown bytes first and tag 1 last, to give the same bytes as the forward
      // encoder.
      public override fun encode(writer: ReverseProtoWriter, `value`: BannerImages) {
        writer.writeBytes(value.unknownFields)
        if (value.lower_right_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.lower_right_url)
        if (value.lower_left_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.lower_left_url)
        if (value.upper_right_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.upper_right_url)
        if (value.upper_left_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.upper_left_url)
        if (value.background_ios_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.background_ios_url)
        if (value.background_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.background_url)
      }

      // Each local starts at the empty default, so a tag missing from the input leaves its field
      // empty. A repeated tag keeps the last value read.
      public override fun decode(reader: ProtoReader): BannerImages {
        var background_url: String = ""
        var background_ios_url: String = ""
        var upper_left_url: String = ""
        var upper_right_url: String = ""
        var lower_left_url: String = ""
        var lower_right_url: String = ""
        // forEachTag runs the block once per field read and returns the bytes gathered by
        // readUnknownField for tags outside 1 to 6. Those fields therefore survive a decode
        // followed by a re-encode.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> background_url = ProtoAdapter.STRING.decode(reader)
            2 -> background_ios_url = ProtoAdapter.STRING.decode(reader)
            3 -> upper_left_url = ProtoAdapter.STRING.decode(reader)
            4 -> upper_right_url = ProtoAdapter.STRING.decode(reader)
            5 -> lower_left_url = ProtoAdapter.STRING.decode(reader)
            6 -> lower_right_url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BannerImages(
          background_url = background_url,
          background_ios_url = background_ios_url,
          upper_left_url = upper_left_url,
          upper_right_url = upper_right_url,
          lower_left_url = lower_left_url,
          lower_right_url = lower_right_url,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; all six URLs are kept unchanged.
      public override fun redact(`value`: BannerImages): BannerImages = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
