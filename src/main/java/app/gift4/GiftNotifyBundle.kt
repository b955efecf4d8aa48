/*
 * Defines a proto3 message that carries up to three optional nested notifications (a sent gift, a
 * lucky-gift win and a balance change) under tags 1, 2 and 10, together with its Wire adapter. The
 * companion ADAPTER decodes tags in any order into local variables and then builds one immutable
 * instance. Encoding writes only the non-null fields, then the unknown-field bytes kept from
 * decoding, so unrecognized tags survive a decode and re-encode. Equality and the cached hash
 * cover every field plus unknownFields.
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

class GiftNotifyBundle(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.pbrevenue.NotifySendGift#ADAPTER",
    jsonName = "sendGift",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val sendGift: GiftMessage? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.normetra.lib.pbrevenue.NotifyLuckyGiftWinning#ADAPTER",
    jsonName = "luckyGiftWinning",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val luckyGiftWinning: LuckyGiftWinning? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.normetra.lib.pbrevenue.NotifyBalanceChange#ADAPTER",
    jsonName = "balanceChange",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val balanceChange: CurrencyChange? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GiftNotifyBundle, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are not supported, so this always throws; a changed bundle has to be made by
   * constructing a new one.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GiftNotifyBundle) return false
    // Unknown fields are compared first, so two bundles that differ only in unrecognized tags are
    // not equal.
    if (unknownFields != other.unknownFields) return false
    if (sendGift != other.sendGift) return false
    if (luckyGiftWinning != other.luckyGiftWinning) return false
    if (balanceChange != other.balanceChange) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means "not computed yet", so a
    // combination that really is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with a null field adding 0.
      result = result * 37 + (sendGift?.hashCode() ?: 0)
      result = result * 37 + (luckyGiftWinning?.hashCode() ?: 0)
      result = result * 37 + (balanceChange?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Only non-null fields appear, joined with commas inside the prefix and postfix.
    val result = mutableListOf<String>()
    if (sendGift != null) result += AppUtils.unscramble("sgef_di=nt") + sendGift
    if (luckyGiftWinning != null) result += AppUtils.unscramble("l__icfnkw=tunigigyn") + luckyGiftWinning
    if (balanceChange != null) result += AppUtils.unscramble("bcaa_ee=hnacgln") + balanceChange
    return result.joinToString(separator = AppUtils.unscramble(", "), prefix = AppUtils.unscramble("Nyf{tio"), postfix = AppUtils.unscramble("}"))
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GiftNotifyBundle> = object : ProtoAdapter<GiftNotifyBundle>(
      FieldEncoding.LENGTH_DELIMITED,
      GiftNotifyBundle::class,
      AppUtils.unscramble("tge.peNyopmvoploniocuyiee/tsfragb..e"),
      Syntax.PROTO_3,
      null,
      AppUtils.unscramble("pbpv/fotaeopoiuyr/nt/tonoefr.ueir")
    ) {
      override fun encodedSize(`value`: GiftNotifyBundle): Int {
        // The size must equal exactly what encode writes, so it uses the same null checks and
        // tags, starting from the byte length of the preserved unknown fields.
        var size = value.unknownFields.size
        if (value.sendGift != null) size += GiftMessage.ADAPTER.encodedSizeWithTag(1, value.sendGift)
        if (value.luckyGiftWinning != null) size += LuckyGiftWinning.ADAPTER.encodedSizeWithTag(2, value.luckyGiftWinning)
        if (value.balanceChange != null) size += CurrencyChange.ADAPTER.encodedSizeWithTag(10, value.balanceChange)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GiftNotifyBundle) {
        // The forward writer emits fields in ascending tag order and appends unknown fields last.
        if (value.sendGift != null) GiftMessage.ADAPTER.encodeWithTag(writer, 1, value.sendGift)
        if (value.luckyGiftWinning != null) LuckyGiftWinning.ADAPTER.encodeWithTag(writer, 2, value.luckyGiftWinning)
        if (value.balanceChange != null) CurrencyChange.ADAPTER.encodeWithTag(writer, 10, value.balanceChange)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GiftNotifyBundle) {
        // A reverse writer fills its buffer from the end, so the steps run in mirror order
        // (unknown fields, then tag 10, 2, 1), which yields the same byte layout as the forward
        // encode.
        writer.writeBytes(value.unknownFields)
        if (value.balanceChange != null) CurrencyChange.ADAPTER.encodeWithTag(writer, 10, value.balanceChange)
        if (value.luckyGiftWinning != null) LuckyGiftWinning.ADAPTER.encodeWithTag(writer, 2, value.luckyGiftWinning)
        if (value.sendGift != null) GiftMessage.ADAPTER.encodeWithTag(writer, 1, value.sendGift)
      }

      override fun decode(reader: ProtoReader): GiftNotifyBundle {
        var sendGift: GiftMessage? = null
        var luckyGiftWinning: LuckyGiftWinning? = null
        var balanceChange: CurrencyChange? = null
        // forEachTag collects every tag routed to readUnknownField and returns those bytes as
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, each later occurrence overwrites the earlier value
            // instead of merging with it.
            1 -> sendGift = GiftMessage.ADAPTER.decode(reader)
            2 -> luckyGiftWinning = LuckyGiftWinning.ADAPTER.decode(reader)
            10 -> balanceChange = CurrencyChange.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GiftNotifyBundle(
          sendGift = sendGift,
          luckyGiftWinning = luckyGiftWinning,
          balanceChange = balanceChange,
          unknownFields = unknownFields
        )
      }

      // Each present nested message is redacted by its own adapter, and unknown fields are dropped
      // because their contents can't be inspected.
      override fun redact(`value`: GiftNotifyBundle): GiftNotifyBundle = GiftNotifyBundle(
        sendGift = value.sendGift?.let(GiftMessage.ADAPTER::redact),
        luckyGiftWinning = value.luckyGiftWinning?.let(LuckyGiftWinning.ADAPTER::redact),
        balanceChange = value.balanceChange?.let(CurrencyChange.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * This fixes the Java serialization version at 0 for this message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
