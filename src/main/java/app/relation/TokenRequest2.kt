/*
 * Carries a single proto3 string, requestToken, under tag 1, and its companion holds a Wire
 * ProtoAdapter for sizing, encoding, decoding and redaction. A token that equals the "" literal
 * counts as unset and is skipped on encode. Unknown fields read by decode are kept and written
 * back after the token. newBuilder always throws, so copy is how a changed instance is made.
 */
package app.relation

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

class TokenRequest2(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "requestToken",
        schemaIndex = 0,
    )
    val requestToken: String = AppUtils.unscramble(""),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TokenRequest2, Nothing>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Nothing =
      throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TokenRequest2) return false
    if (unknownFields != other.unknownFields) return false
    if (requestToken != other.requestToken) return false
    return true
  }

  public override fun hashCode(): Int {
    // A cached value of zero means not yet computed, so a hash that works out to zero is
    // recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + requestToken.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // toString includes the token's full raw value.
    result += AppUtils.unscramble("rskqteoe=nu_et") + requestToken
    return result.joinToString(prefix = AppUtils.unscramble("AvilnpURopbt{nReinqaeeodr"), separator = ", ", postfix = AppUtils.unscramble("}"))
  }

  public fun copy(requestToken: String = this.requestToken, unknownFields: ByteString =
      this.unknownFields): TokenRequest2 = TokenRequest2(requestToken, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<TokenRequest2> = object : ProtoAdapter<TokenRequest2>(
      FieldEncoding.LENGTH_DELIMITED, 
      TokenRequest2::class, 
      AppUtils.unscramble("tge.aeopUdte.ao.irblRoiptonoesrAing/.Rycneolnlpqapeimvipa"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("aeoo/itlprrtipa.on")
    ) {
      public override fun encodedSize(value: TokenRequest2): Int {
        var size = value.unknownFields.size
        // For example, the token abc costs 1 key byte, 1 length byte and 3 UTF-8 bytes, 5 in all;
        // multi-byte characters count by their UTF-8 length.
        if (value.requestToken != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.requestToken)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: TokenRequest2) {
        if (value.requestToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.requestToken)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end, so the unknown bytes written here land
      // after field 1, which matches the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: TokenRequest2) {
        writer.writeBytes(value.unknownFields)
        if (value.requestToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.requestToken)
      }

      public override fun decode(reader: ProtoReader): TokenRequest2 {
        var requestToken: String = AppUtils.unscramble("")
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 repeats, only the last string read is kept.
            1 -> requestToken = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TokenRequest2(
          requestToken = requestToken,
          unknownFields = unknownFields
        )
      }

      // Redaction leaves requestToken as it is and drops only the unknown bytes, so the redacted
      // value still carries the token.
      public override fun redact(value: TokenRequest2): TokenRequest2 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
