/*
 * Models a proto3 message with three string fields and moves it to and from the wire through the
 * companion ADAPTER, which each instance hands to the Message base class. Decoding reads tags into
 * locals and builds an immutable instance, keeping any unrecognised tags as unknownFields bytes.
 * Encoding writes only the fields that differ from "" and then appends those bytes, so a decoded
 * and re-encoded message keeps data it does not model. equals and hashCode cover the three fields
 * plus unknownFields; toString covers only the three fields.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The snake_case fields stay private and the camelCase getters below are their public view; with
 * newBuilder unusable, new values come only from this constructor or from copy.
 */
class CountryInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "countryCode",
    schemaIndex = 0,
  )
  private val country_code: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val name: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "flagUrl",
    schemaIndex = 2,
  )
  private val flag_url: String = StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CountryInfo, Nothing>(ADAPTER, unknownFields) {
  val countryCode: String
    get() = country_code

  val flagUrl: String
    get() = flag_url

  /**
   * Always throws, so this message has no builder; callers build instances with the constructor,
   * and copy can change only unknownFields.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CountryInfo) return false
    // unknownFields are compared first, so two messages with equal strings but different retained
    // unknown tags are unequal.
    if (unknownFields != other.unknownFields) return false
    if (country_code != other.country_code) return false
    if (name != other.name) return false
    if (flag_url != other.flag_url) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, and 0 means not yet computed, so a value whose
    // hash really is 0 is recomputed on every call. Example: part hashes 1, 2, 3, 4 give
    // 1*37+2=39, 39*37+3=1446, 1446*37+4=53506.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + country_code.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + flag_url.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Each string passes through sanitize before joining, and all three fields are listed even
    // when unset; unknownFields are never printed.
    result += StringDecoder.decode("crdnot=c_euyo") + sanitize(country_code)
    result += StringDecoder.decode("nae=m") + sanitize(name)
    result += StringDecoder.decode("fua=ll_rg") + sanitize(flag_url)
    return result.joinToString(prefix = StringDecoder.decode("Crot{Inuyfon"), separator = ", ", postfix = StringDecoder.decode("}"))
  }

  /**
   * Keeps all three strings and swaps only unknownFields; redact relies on this to drop retained
   * bytes.
   */
  fun copy(unknownFields: ByteString = this.unknownFields): CountryInfo =
    CountryInfo(country_code, name, flag_url, unknownFields)

  companion object {
    // Declared length-delimited, so a message that embeds this one writes it with a length prefix
    // taken from encodedSize.
    @JvmField
    val ADAPTER: ProtoAdapter<CountryInfo> = object : ProtoAdapter<CountryInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      CountryInfo::class, 
      StringDecoder.decode("tge.acnnnelcimufoiporpp.Coamto/ys.gom.yomIo"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("acntm.pmoo/orimpo")
    ) {
      // Must return exactly the byte count that encode writes, because writers use it as the
      // length prefix; the same "" checks as encode keep the two in step.
      override fun encodedSize(value: CountryInfo): Int {
        var size = value.unknownFields.size
        if (value.country_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.country_code)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        if (value.flag_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.flag_url)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CountryInfo) {
        if (value.country_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.country_code)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.flag_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.flag_url)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so writing unknownFields first and then
      // tags 3, 2, 1 gives the same byte order as the forward encode: tags 1, 2, 3, then
      // unknownFields.
      override fun encode(writer: ReverseProtoWriter, value: CountryInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.flag_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.flag_url)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.country_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.country_code)
      }

      // A tag seen more than once keeps its last value; any tag other than 1 to 3 goes through
      // readUnknownField, and forEachTag returns those bytes as unknownFields.
      override fun decode(reader: ProtoReader): CountryInfo {
        var country_code: String = StringDecoder.decode("")
        var name: String = StringDecoder.decode("")
        var flag_url: String = StringDecoder.decode("")
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> country_code = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> flag_url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CountryInfo(
          country_code = country_code,
          name = name,
          flag_url = flag_url,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped; the three strings are kept as they are.
      override fun redact(value: CountryInfo): CountryInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmStatic
    private val serialVersionUID: Long = 0L
  }
}
