/*
 * Defines a proto3 message holding one boolean, matchKeyword, together with the Wire ProtoAdapter
 * that the keyword lookup uses to decode responses. The adapter writes tag 1 only when the value
 * is true, so a false value and a body without that tag decode the same way. Unrecognized tags are
 * kept in unknownFields and written back out on encode. Instances are immutable: changes go
 * through copy, and newBuilder always throws.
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

class KeywordOptions(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "matchKeyword",
    schemaIndex = 0,
  )
  val matchKeyword: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<KeywordOptions, Nothing>(ADAPTER, unknownFields) {
  /**
   * The return type Nothing means this member can never produce a builder; every call throws
   * AssertionError.
   */
  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is KeywordOptions) return false
    if (unknownFields != other.unknownFields) return false
    if (matchKeyword != other.matchKeyword) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, with 0 meaning not yet computed, so a hash that really
   * comes out as 0 is recomputed on every call. For empty unknownFields with hash h and
   * matchKeyword true, the result is h*37+1231.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + matchKeyword.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.unscramble("m_otyawh=dcerk") + matchKeyword
    return result.joinToString(prefix = AppUtils.unscramble("CIwscypmdkReehKr{o"), separator = ", ", postfix = AppUtils.unscramble("}"))
  }

  fun copy(
    matchKeyword: Boolean = this.matchKeyword,
    unknownFields: ByteString = this.unknownFields,
  ): KeywordOptions = KeywordOptions(matchKeyword, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<KeywordOptions> = object : ProtoAdapter<KeywordOptions>(
      FieldEncoding.LENGTH_DELIMITED, 
      KeywordOptions::class, 
      AppUtils.unscramble("tge.aihmopopmreeR.ip.KsgokypsswoiIlCy.ek/ccdar"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("airi.pprot/kos")
    ) {
      // This must match the bytes that encode writes. When the value is false, only the unknown
      // fields count. When it is true, tag 1 adds 2 bytes: one byte for the key and one for the
      // value.
      override fun encodedSize(`value`: KeywordOptions): Int {
        var size = `value`.unknownFields.size
        if (`value`.matchKeyword != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, `value`.matchKeyword)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: KeywordOptions) {
        if (`value`.matchKeyword != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, `value`.matchKeyword)
        writer.writeBytes(`value`.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so writing the unknown fields first puts
      // field 1 ahead of them, giving the same bytes as the forward encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: KeywordOptions) {
        writer.writeBytes(`value`.unknownFields)
        if (`value`.matchKeyword != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, `value`.matchKeyword)
      }

      // If tag 1 is absent, matchKeyword stays false; forEachTag gathers every other tag into the
      // returned unknownFields.
      override fun decode(reader: ProtoReader): KeywordOptions {
        var matchKeyword: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> matchKeyword = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return KeywordOptions(
          matchKeyword = matchKeyword,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped; matchKeyword is not marked for redaction, so it is kept.
      override fun redact(`value`: KeywordOptions): KeywordOptions = `value`.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
