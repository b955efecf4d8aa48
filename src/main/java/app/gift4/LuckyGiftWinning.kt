/*
 * Defines a proto3 message for a lucky-gift win: a sequence id, user info, a currency type, an
 * amount and a room id under tags 1 to 5, with its Wire adapter. Scalars follow proto3 identity
 * omission: an empty string, CURRENCY_TYPE_NONE and 0 are never written, and a missing tag decodes
 * back to those defaults, so a default value can't be told apart from an absent one. copy derives
 * modified instances, and redact relies on it. Unknown tags and unrecognized currency numbers are
 * kept in unknownFields and written back on encode.
 */
package app.gift4

import app.util3.AppUtils
import mcommon.CurrencyType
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

class LuckyGiftWinning(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "seqId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val seqId: String = AppUtils.unscramble(""),
  @field:WireField(
    tag = 2,
    adapter = "com.normetra.lib.pbrevenue.UserInfo#ADAPTER",
    jsonName = "userInfo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val userInfo: UserInfo2? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.normetra.lib.pbrevenue.CurrencyType#ADAPTER",
    jsonName = "currencyType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val currencyType: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val amount: Long = 0L,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "roomId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4
  )
  val roomId: String = AppUtils.unscramble(""),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LuckyGiftWinning, Nothing>(ADAPTER, unknownFields) {
  /**
   * newBuilder always throws; copy is the way to get a modified instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * Equal only when unknownFields and all five declared fields match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LuckyGiftWinning) return false
    if (unknownFields != other.unknownFields) return false
    if (seqId != other.seqId) return false
    if (userInfo != other.userInfo) return false
    if (currencyType != other.currencyType) return false
    if (amount != other.amount) return false
    if (roomId != other.roomId) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited field, with 0 meaning "not computed". The Long amount
    // contributes its folded Int hash.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + seqId.hashCode()
      result = result * 37 + (userInfo?.hashCode() ?: 0)
      result = result * 37 + currencyType.hashCode()
      result = result * 37 + amount.hashCode()
      result = result * 37 + roomId.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // seqId, currencyType, amount and roomId are always printed, even at their defaults, while
    // userInfo is printed only when non-null. Strings pass through sanitize.
    val result = mutableListOf<String>()
    result += AppUtils.unscramble("sdi=q_e") + sanitize(seqId)
    if (userInfo != null) result += AppUtils.unscramble("uisf_rn=eo") + userInfo
    result += AppUtils.unscramble("cnyr_ute=erypc") + currencyType
    result += AppUtils.unscramble("atn=oum") + amount
    result += AppUtils.unscramble("rimo_=od") + sanitize(roomId)
    return result.joinToString(separator = ", ", prefix = AppUtils.unscramble("NyyWniki{utoGicgfLfintn"), postfix = AppUtils.unscramble("}"))
  }

  /**
   * Each parameter defaults to the current value, so only the named arguments change.
   * unknownFields are carried over unless replaced.
   */
  fun copy(
    seqId: String = this.seqId,
    userInfo: UserInfo2? = this.userInfo,
    currencyType: CurrencyType = this.currencyType,
    amount: Long = this.amount,
    roomId: String = this.roomId,
    unknownFields: ByteString = this.unknownFields
  ): LuckyGiftWinning = LuckyGiftWinning(seqId, userInfo, currencyType, amount, roomId, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<LuckyGiftWinning> = object : ProtoAdapter<LuckyGiftWinning>(
      FieldEncoding.LENGTH_DELIMITED,
      LuckyGiftWinning::class,
      AppUtils.unscramble("tge.peNyyWn.aoe.Linep/uffggmecnobttoruycklopisiiinGv"),
      Syntax.PROTO_3,
      null,
      AppUtils.unscramble("pbpv/fotaeopoiuyr/nt/tonoefr.ueir")
    ) {
      override fun encodedSize(`value`: LuckyGiftWinning): Int {
        // This mirrors encode's conditions. For example, amount 0 adds nothing, while amount 5
        // adds 2 bytes: one key byte (4 << 3 | 0 = 32) and one varint byte. A negative amount
        // takes the full 10-byte varint.
        var size = value.unknownFields.size
        if (value.seqId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.seqId)
        if (value.userInfo != null) size += UserInfo2.ADAPTER.encodedSizeWithTag(2, value.userInfo)
        if (value.currencyType != CurrencyType.CURRENCY_TYPE_NONE) size += CurrencyType.ADAPTER.encodedSizeWithTag(3, value.currencyType)
        if (value.amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.amount)
        if (value.roomId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.roomId)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: LuckyGiftWinning) {
        // Fields are written in ascending tag order, with unknown fields appended last.
        if (value.seqId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.seqId)
        if (value.userInfo != null) UserInfo2.ADAPTER.encodeWithTag(writer, 2, value.userInfo)
        if (value.currencyType != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(writer, 3, value.currencyType)
        if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.amount)
        if (value.roomId != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.roomId)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: LuckyGiftWinning) {
        // The reverse writer builds from the end, so unknown fields come first and the tags run 5
        // down to 1, producing the same bytes as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.roomId != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.roomId)
        if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.amount)
        if (value.currencyType != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(writer, 3, value.currencyType)
        if (value.userInfo != null) UserInfo2.ADAPTER.encodeWithTag(writer, 2, value.userInfo)
        if (value.seqId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.seqId)
      }

      override fun decode(reader: ProtoReader): LuckyGiftWinning {
        // Locals start at the proto3 defaults, so any tag absent from the input leaves its field
        // at the default.
        var seqId: String = AppUtils.unscramble("")
        var userInfo: UserInfo2? = null
        var currencyType: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE
        var amount: Long = 0L
        var roomId: String = AppUtils.unscramble("")
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> seqId = ProtoAdapter.STRING.decode(reader)
            2 -> userInfo = UserInfo2.ADAPTER.decode(reader)
            // When the number isn't a known CurrencyType, currencyType keeps whatever it held
            // before: the default, or a value from an earlier tag 3. The raw number is stored as a
            // varint so it is re-emitted on encode.
            3 -> try {
              currencyType = CurrencyType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unknown enum values are kept as unknown fields
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> amount = ProtoAdapter.INT64.decode(reader)
            5 -> roomId = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LuckyGiftWinning(
          seqId = seqId,
          userInfo = userInfo,
          currencyType = currencyType,
          amount = amount,
          roomId = roomId,
          unknownFields = unknownFields
        )
      }

      // Only userInfo is redacted, through its own adapter. seqId, currencyType, amount and roomId
      // are kept unchanged, and unknown fields are cleared.
      override fun redact(`value`: LuckyGiftWinning): LuckyGiftWinning = value.copy(
        userInfo = value.userInfo?.let(UserInfo2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // This fixes the Java serialization version at 0 for this message class.
    private const val serialVersionUID: Long = 0L
  }
}
