/*
 * Wraps an optional AnchorCard under field tag 1 in a proto3 Wire message, together with any
 * unknown-field bytes. The companion ADAPTER delegates sizing, writing, reading and redaction of
 * the card to AnchorCard.ADAPTER and handles only the null check and the unknown bytes itself.
 * Equality and a cached hash cover both the card and unknownFields.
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

class EnterRoomGuideResponse(
  @field:WireField(tag = 1, adapter = "com.normetra.lib.api.guide.EnterRoomGuideInfo#ADAPTER", schemaIndex = 0, jsonName = "enterRoomGuideInfo", label = WireField.Label.OMIT_IDENTITY) val enterRoomGuideInfo: AnchorCard?,
  unknownFields: ByteString
) : Message<EnterRoomGuideResponse, Nothing>(ADAPTER, unknownFields) {
  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<EnterRoomGuideResponse> = object : ProtoAdapter<EnterRoomGuideResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      EnterRoomGuideResponse::class,
      AppUtils.unscramble("tge.auGIpgspddylogiepiu.ceomea.ifi.no/o"),
      Syntax.PROTO_3,
      null,
      AppUtils.unscramble("auppdtio.g/eoir")
    ) {
      override fun encodedSize(value: EnterRoomGuideResponse): Int {
        var size = value.unknownFields.size
        // A null card adds nothing; otherwise encodedSizeWithTag adds the tag key, a length prefix
        // and the card's own encoded size.
        if (value.enterRoomGuideInfo != null) size += AnchorCard.ADAPTER.encodedSizeWithTag(1, value.enterRoomGuideInfo)
        return size
      }

      override fun encode(writer: ProtoWriter, value: EnterRoomGuideResponse) {
        if (value.enterRoomGuideInfo != null) AnchorCard.ADAPTER.encodeWithTag(writer, 1, value.enterRoomGuideInfo)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so unknown bytes are written first here
      // to land after field 1, giving the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: EnterRoomGuideResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.enterRoomGuideInfo != null) AnchorCard.ADAPTER.encodeWithTag(writer, 1, value.enterRoomGuideInfo)
      }

      override fun decode(reader: ProtoReader): EnterRoomGuideResponse {
        var enterRoomGuideInfo: AnchorCard? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // The card is assigned, not merged, so if tag 1 repeats the last occurrence wins; if
            // tag 1 never appears the value stays null.
            1 -> enterRoomGuideInfo = AnchorCard.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EnterRoomGuideResponse(
          enterRoomGuideInfo = enterRoomGuideInfo,
          unknownFields = unknownFields
        )
      }

      // The card is redacted through its own adapter and unknown bytes are dropped; a null card
      // stays null.
      override fun redact(value: EnterRoomGuideResponse): EnterRoomGuideResponse = EnterRoomGuideResponse(
        enterRoomGuideInfo = value.enterRoomGuideInfo?.let(AnchorCard.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }

  public constructor() : this(enterRoomGuideInfo = null, unknownFields = ByteString.EMPTY)

  override fun newBuilder(): Nothing {
    throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EnterRoomGuideResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (enterRoomGuideInfo != other.enterRoomGuideInfo) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed, so a combined hash that
    // is itself 0 is recomputed on every call. Example: unknown-field hash 2 and card hash 5 give
    // 2 * 37 + 5 = 79; a null card counts as 0, giving 74.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (enterRoomGuideInfo?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The card is listed only when non-null, so a response without one prints as the prefix
    // followed directly by the postfix.
    if (enterRoomGuideInfo != null) result += AppUtils.unscramble("e__eorgitmnrde_on=oifu") + enterRoomGuideInfo
    return result.joinToString(prefix = AppUtils.unscramble("GIufedn{io"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
  }
}
