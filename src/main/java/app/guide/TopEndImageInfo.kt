/*
 * Carries a single proto3 string, topEndImgUrl at tag 1, plus unknown-field bytes, serialised by
 * the companion ADAPTER through ProtoAdapter.STRING. The empty string is the identity value: it is
 * skipped on encode and restored as the default on decode, so an empty URL and an absent field
 * cannot be told apart after a round trip. redact goes through copy and keeps the URL, clearing
 * only unknownFields.
 */
package app.guide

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

class TopEndImageInfo(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0, jsonName = "topEndImgUrl", label = WireField.Label.OMIT_IDENTITY) val topEndImgUrl: String,
  unknownFields: ByteString
) : Message<TopEndImageInfo, Nothing>(ADAPTER, unknownFields) {
  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<TopEndImageInfo> = object : ProtoAdapter<TopEndImageInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      TopEndImageInfo::class,
      AppUtils.unscramble("tge.auGCgopmgunea/depiiiysifle.pi.godoo.c"),
      Syntax.PROTO_3,
      null,
      AppUtils.unscramble("auppdtio.g/eoir")
    ) {
      override fun encodedSize(value: TopEndImageInfo): Int {
        var size = value.unknownFields.size
        // Example: for the URL "abc" the tag key takes 1 byte, the length prefix 1 and the UTF-8
        // text 3, adding 5 to the unknown-field size.
        if (value.topEndImgUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.topEndImgUrl)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TopEndImageInfo) {
        if (value.topEndImgUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.topEndImgUrl)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes go first because the reverse writer prepends, leaving field 1 ahead of them
      // in the final output.
      override fun encode(writer: ReverseProtoWriter, value: TopEndImageInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.topEndImgUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.topEndImgUrl)
      }

      override fun decode(reader: ProtoReader): TopEndImageInfo {
        // Holds this default unless tag 1 is read; if tag 1 repeats, the last value read wins.
        var topEndImgUrl: String = AppUtils.unscramble("")
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> topEndImgUrl = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TopEndImageInfo(
          topEndImgUrl = topEndImgUrl,
          unknownFields = unknownFields
        )
      }

      // Unlike the other response's redact, the field value is kept unchanged and only the unknown
      // bytes are cleared.
      override fun redact(value: TopEndImageInfo): TopEndImageInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }

  public constructor() : this(topEndImgUrl = AppUtils.unscramble(""), unknownFields = ByteString.EMPTY)

  /**
   * Only unknownFields can be replaced; topEndImgUrl always comes from this instance.
   */
  fun copy(unknownFields: ByteString = this.unknownFields): TopEndImageInfo = TopEndImageInfo(topEndImgUrl, unknownFields)

  override fun newBuilder(): Nothing {
    throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TopEndImageInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (topEndImgUrl != other.topEndImgUrl) return false
    return true
  }

  /**
   * Uses the same cache as the other response: 0 in super.hashCode means not yet computed.
   * Example: unknown-field hash 3 and URL hash 4 give 3 * 37 + 4 = 115.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + topEndImgUrl.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Unlike encode, the URL is printed even when it holds the default value.
    result += AppUtils.unscramble("tng=du__elmirp_o") + topEndImgUrl
    return result.joinToString(prefix = AppUtils.unscramble("GCge{ndioiuf"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
  }
}
