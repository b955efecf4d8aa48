/*
 * Holds an immutable proto3 message with an enum `type` on tag 1, a string `link` on tag 2 and the
 * raw bytes of any fields it does not recognise, and supplies the Wire adapter that turns it into
 * wire bytes and back. The adapter's size method and both encode methods skip a field that equals
 * its proto3 identity value. `decode` rebuilds an instance through the constructor. `equals`,
 * `hashCode` and `copy` all cover the same three values: `type`, `link` and `unknownFields`.
 */
package app.gift4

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

class GiftJump(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.pbrevenue.GiftJumpType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val type: GiftJumpType = GiftJumpType.GIFT_JUMP_TYPE_NONE,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val link: String = AppUtils.unscramble(""),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GiftJump, Nothing>(ADAPTER, unknownFields) {
  /**
   * There is no builder type (the second type argument of `Message` is `Nothing`), so this always
   * throws `AssertionError`; derive changed instances with `copy` instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GiftJump) return false
    // Retained unknown bytes count toward equality, so two messages with the same `type` and
    // `link` but different unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (link != other.link) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, with 0 meaning not yet computed, so a message
    // whose hash really comes out as 0 is recomputed on every call. Each value is folded in as
    // result * 37 + next, in the same order as `equals`.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + link.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.unscramble("tye=p") + type
    result += AppUtils.unscramble("lik=n") + link
    return result.joinToString(prefix = AppUtils.unscramble("Guf{piJmt"), separator = ", ", postfix = AppUtils.unscramble("}")) }

  /**
   * Builds a new instance rather than changing this one; any argument left out keeps the current
   * value, including `unknownFields`.
   */
  fun copy(
    type: GiftJumpType = this.type,
    link: String = this.link,
    unknownFields: ByteString = this.unknownFields
  ): GiftJump = GiftJump(type, link, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GiftJump> = object : ProtoAdapter<GiftJump>(
      FieldEncoding.LENGTH_DELIMITED, 
      GiftJump::class, 
      AppUtils.unscramble("tge.peGuelcreJ.p/umoonpaeti.ovgfbmipsy"),
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("pbpv/.ou/utr/efoigtrpfiaoenroet")
    ) {
      override fun encodedSize(value: GiftJump): Int {
        // This must match both encode overrides byte for byte, because a length-delimited parent
        // writes this count as the prefix. For example, `type` at `GIFT_JUMP_TYPE_NONE`, `link`
        // equal to the "" literal and no unknown fields gives 0. A known non-zero `type` adds one
        // key byte (1 << 3 = 8) plus the enum varint.
        var size = value.unknownFields.size
        if (value.type != GiftJumpType.GIFT_JUMP_TYPE_NONE) size += GiftJumpType.ADAPTER.encodedSizeWithTag(1, value.type)
        if (value.link != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.link)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GiftJump) {
        if (value.type != GiftJumpType.GIFT_JUMP_TYPE_NONE) GiftJumpType.ADAPTER.encodeWithTag(writer, 1, value.type)
        if (value.link != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.link)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GiftJump) {
        // `ReverseProtoWriter` fills its buffer from the end, so the steps run in the opposite
        // order (unknown bytes first, tag 1 last). This yields the same byte order as the forward
        // encode.
        writer.writeBytes(value.unknownFields)
        if (value.link != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.link)
        if (value.type != GiftJumpType.GIFT_JUMP_TYPE_NONE) GiftJumpType.ADAPTER.encodeWithTag(writer, 1, value.type)
      }

      override fun decode(reader: ProtoReader): GiftJump {
        var type: GiftJumpType = GiftJumpType.GIFT_JUMP_TYPE_NONE
        var link: String = AppUtils.unscramble("")
        // `forEachTag` returns the unknown fields gathered during the loop. If a known tag appears
        // more than once, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              // An enum number the `GiftJumpType` adapter does not recognise is kept as an unknown
              // varint on tag 1 instead of failing, so it survives a re-encode. In that case
              // `type` keeps whatever value it already had.
              type = GiftJumpType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> link = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GiftJump(
          type = type,
          link = link,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops the retained unknown bytes; `type` and `link` pass through unchanged.
      override fun redact(value: GiftJump): GiftJump = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
