/*
 * Holds one proto3 boolean flag as an immutable Wire message and converts it to and from protobuf
 * bytes through the companion ADAPTER. Encoding writes tag 1 only when the flag is true, then
 * appends any unknown fields kept from decoding, so bytes carrying extra fields come back out
 * unchanged. Equality and hashing cover both the flag and those unknown fields. The hash is cached
 * on the base message after the first call.
 */
package app.live.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import strings.StringDecoder

class BlueGemsConfig(
  unknownFields: ByteString = ByteString.EMPTY,
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    schemaIndex = 0,
    jsonName = "showBlueGemsExchangeUrl",
    label = WireField.Label.OMIT_IDENTITY
  )
  val show_blue_gems_exchange_url: Boolean = false
) : Message<BlueGemsConfig, Nothing>(ADAPTER, unknownFields) {
  /**
   * The builder type parameter is Nothing, so there is no builder: every call throws an
   * AssertionError, and instances are made through the constructor or copy instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  // Same message with other unknown fields.
  fun copy(unknownFields: ByteString): BlueGemsConfig = BlueGemsConfig(unknownFields, show_blue_gems_exchange_url)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BlueGemsConfig) return false
    if (unknownFields != other.unknownFields) return false
    if (show_blue_gems_exchange_url != other.show_blue_gems_exchange_url) return false
    return true
  }

  /**
   * A stored value of 0 means the hash is not yet computed. For example, unknown fields hashing to
   * 5 and a true flag (Boolean hash 1231) give 5 * 37 + 1231 = 1416, which is then cached. A
   * computed hash of exactly 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + show_blue_gems_exchange_url.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("sbgenrw_xehecul_legu_s_oma=h") + show_blue_gems_exchange_url
    return result.joinToString(prefix = StringDecoder.decode("NytDnini{reoBoaduGflmta"), separator = """, """, postfix = StringDecoder.decode("}"))
  }

  companion object Companion {
    /**
     * The adapter uses length-delimited encoding, proto3 syntax and a null identity value, and
     * JvmField exposes it as a static field to Java callers.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<BlueGemsConfig> = object : ProtoAdapter<BlueGemsConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      BlueGemsConfig::class, 
      StringDecoder.decode("tge.aioGBidopmhtaenosiNnaei.fupcutyoimay.io.lDlgpr/"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("ao.otr/pntyfoiip")
    ) {
      // A true flag adds two bytes, one for the key of tag 1 and one for the varint 1, so a
      // message with the flag set and no unknown fields measures 2.
      override fun encodedSize(`value`: BlueGemsConfig): Int {
        var size = value.unknownFields.size
        if (value.show_blue_gems_exchange_url != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.show_blue_gems_exchange_url)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: BlueGemsConfig) {
        if (value.show_blue_gems_exchange_url != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.show_blue_gems_exchange_url)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so writing unknown fields first places
      // them after tag 1 in the output, the same order the forward encode produces.
      override fun encode(writer: ReverseProtoWriter, `value`: BlueGemsConfig) {
        writer.writeBytes(value.unknownFields)
        if (value.show_blue_gems_exchange_url != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.show_blue_gems_exchange_url)
      }

      override fun decode(reader: ProtoReader): BlueGemsConfig {
        var show_blue_gems_exchange_url: Boolean = false
        // forEachTag returns the bytes of every tag not handled here. If tag 1 appears more than
        // once, the last value wins because each read overwrites the local.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> show_blue_gems_exchange_url = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BlueGemsConfig(
          show_blue_gems_exchange_url = show_blue_gems_exchange_url,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only the unknown fields and keeps the flag as it is.
      override fun redact(`value`: BlueGemsConfig): BlueGemsConfig = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
