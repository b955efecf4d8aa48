/*
 * Defines the proto3 request message for the keyword lookup: an enum keywordType under tag 1 and a
 * string text under tag 2, with the Wire adapter that sizes, encodes and decodes it. A keywordType
 * equal to KEYWORD_TYPE_NONE, or a text equal to "", is left off the wire, matching OMIT_IDENTITY.
 * Decode starts from the declared defaults and overwrites them only for tags it finds.
 * Unrecognized tags and enum numbers outside KeywordType are kept in unknownFields, so they
 * survive a decode-and-encode round trip.
 */
package risk.keyword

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

class KeywordQuery(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.api.risk.KeywordType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "keywordType",
    schemaIndex = 0,
  )
  val keywordType: KeywordType = KeywordType.KEYWORD_TYPE_NONE,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val text: String = AppUtils.unscramble(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<KeywordQuery, Nothing>(ADAPTER, unknownFields) {
  /**
   * Because the return type is Nothing, this can never produce a builder; any call throws
   * AssertionError, and changes must go through copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is KeywordQuery) return false
    if (unknownFields != other.unknownFields) return false
    if (keywordType != other.keywordType) return false
    if (text != other.text) return false
    return true
  }

  /**
   * The hash mixes unknownFields, keywordType and text, multiplying by 37 at each step, and is
   * cached in super.hashCode. A hash that really comes out as 0 is recomputed on every call,
   * because 0 marks it as not yet computed.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + keywordType.hashCode()
      result = result * 37 + text.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.unscramble("krpwyo=t_eyde") + keywordType
    result += AppUtils.unscramble("tet=x") + text
    return result.joinToString(prefix = AppUtils.unscramble("CIwecyqmdkReehKr{o"), separator = ", ", postfix = AppUtils.unscramble("}"))
  }

  fun copy(
    keywordType: KeywordType = this.keywordType,
    text: String = this.text,
    unknownFields: ByteString = this.unknownFields,
  ): KeywordQuery = KeywordQuery(keywordType, text, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<KeywordQuery> = object : ProtoAdapter<KeywordQuery>(
      FieldEncoding.LENGTH_DELIMITED, 
      KeywordQuery::class, 
      AppUtils.unscramble("tge.aihmoqopmreeR.ip.KegokypsswoiIlCy.ek/ccdar"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("airi.pprot/kos")
    ) {
      // Each field is sized only under the same condition encode uses. For example, keywordType
      // KEYWORD_TYPE_NONE with text "ab" gives 0 for tag 1 and 4 for tag 2 (one key byte, one
      // length byte and two content bytes), plus the size of unknownFields.
      override fun encodedSize(`value`: KeywordQuery): Int {
        var size = `value`.unknownFields.size
        if (`value`.keywordType != KeywordType.KEYWORD_TYPE_NONE) size += KeywordType.ADAPTER.encodedSizeWithTag(1, `value`.keywordType)
        if (`value`.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, `value`.text)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: KeywordQuery) {
        if (`value`.keywordType != KeywordType.KEYWORD_TYPE_NONE) KeywordType.ADAPTER.encodeWithTag(writer, 1, `value`.keywordType)
        if (`value`.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, `value`.text)
        writer.writeBytes(`value`.unknownFields)
      }

      // The reverse writer builds output from the end, so writing unknownFields, then text, then
      // keywordType yields the forward order: tag 1, tag 2, unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: KeywordQuery) {
        writer.writeBytes(`value`.unknownFields)
        if (`value`.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, `value`.text)
        if (`value`.keywordType != KeywordType.KEYWORD_TYPE_NONE) KeywordType.ADAPTER.encodeWithTag(writer, 1, `value`.keywordType)
      }

      override fun decode(reader: ProtoReader): KeywordQuery {
        var keywordType: KeywordType = KeywordType.KEYWORD_TYPE_NONE
        var text: String = AppUtils.unscramble("")
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number that KeywordType does not know raises EnumConstantNotFoundException.
            // The number is then stored as a varint unknown field under tag 1, and keywordType
            // keeps whatever value it already held.
            1 -> try {
              keywordType = KeywordType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If a tag appears more than once, each later occurrence overwrites the variable, so
            // the last value wins.
            2 -> text = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return KeywordQuery(
          keywordType = keywordType,
          text = text,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared; keywordType and text are copied unchanged.
      override fun redact(`value`: KeywordQuery): KeywordQuery = `value`.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
