/*
 * Models a proto3 prize entry: an enum id, a reward count, a hot flag with its coin amount, the
 * coins bet and a coin type, plus the raw bytes of unrecognized fields. Its tags are 1 and 3 to 7,
 * so a tag 2 found on the wire is kept in unknownFields rather than dropped. The companion ADAPTER
 * decodes from a ProtoReader, sizes and encodes forward or in reverse, and redacts. Every field
 * uses identity omission: a field at its default is neither sized nor written, and it reads back
 * as that default. Changes go through copy, which rebuilds through the constructor.
 */
package app.game2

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

class PrizeInfo(
  @WireField(
      tag = 1,
      adapter = "com.normetra.lib.hiiu.api.gamegreedyking.PrizeId#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
  )
  val id: PrizeId = PrizeId.PrizeId_None,
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "rewardTimes",
      schemaIndex = 1
  )
  val reward_times: Int = 0,
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2
  )
  val hot: Boolean = false,
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "hotCoins",
      schemaIndex = 3
  )
  val hot_coins: Int = 0,
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "youBetCoins",
      schemaIndex = 4
  )
  val you_bet_coins: Long = 0L,
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "coinType",
      schemaIndex = 5
  )
  val coin_type: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PrizeInfo, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws; modified instances are made with copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * Unknown bytes are compared first, so a prize holding a preserved unknown enum number differs
   * from one without it even when every property matches.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PrizeInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (reward_times != other.reward_times) return false
    if (hot != other.hot) return false
    if (hot_coins != other.hot_coins) return false
    if (you_bet_coins != other.you_bet_coins) return false
    if (coin_type != other.coin_type) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, where 0 means not yet computed, and fields fold in as
   * result * 37 + hash in declaration order. A new field has to be added to equals, hashCode,
   * toString, copy, the constructor and every adapter method together.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + reward_times.hashCode()
      result = result * 37 + hot.hashCode()
      result = result * 37 + hot_coins.hashCode()
      result = result * 37 + you_bet_coins.hashCode()
      result = result * 37 + coin_type.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Unlike the wire form, which skips defaults, every property prints here, including zeros and
   * false.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.unscramble("i=d") + id
    result += AppUtils.unscramble("rdeamr=itsw_e") + reward_times
    result += AppUtils.unscramble("hot=") + hot
    result += AppUtils.unscramble("hoonc_i=ts") + hot_coins
    result += AppUtils.unscramble("yeiucoob=s__nt") + you_bet_coins
    result += AppUtils.unscramble("ctop_ny=ie") + coin_type
    return result.joinToString(prefix = AppUtils.unscramble("P{rzei"), separator = ", ",
        postfix = AppUtils.unscramble("}"))
  }

  /**
   * Each argument defaults to the current value, so copy(hot = true) keeps the other properties
   * and the unknown bytes.
   */
  fun copy(
    id: PrizeId = this.id,
    reward_times: Int = this.reward_times,
    hot: Boolean = this.hot,
    hot_coins: Int = this.hot_coins,
    you_bet_coins: Long = this.you_bet_coins,
    coin_type: Int = this.coin_type,
    unknownFields: ByteString = this.unknownFields
  ): PrizeInfo = PrizeInfo(id, reward_times, hot, hot_coins, you_bet_coins, coin_type, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<PrizeInfo> = object : ProtoAdapter<PrizeInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      PrizeInfo::class, 
      AppUtils.unscramble("tge.aaeirpgspeyPeammkzoogg.cripge/ni..loidye"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("aaar_.omedgp/enimkt_peigoyergg/")
    ) {
      // Each non-default field adds one key byte plus the size of its value. hot = true adds 2
      // bytes. Negative Int32 or Int64 values become 10-byte varints, so hot_coins = -1 adds 11
      // bytes.
      override fun encodedSize(`value`: PrizeInfo): Int {
        var size = value.unknownFields.size
        // PrizeId_None is the default used by both the constructor and decode, so it is omitted
        // the way 0 is for the numeric fields.
        if (value.id != PrizeId.PrizeId_None) size += PrizeId.ADAPTER.encodedSizeWithTag(1, value.id)
        if (value.reward_times != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.reward_times)
        if (value.hot != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.hot)
        if (value.hot_coins != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.hot_coins)
        if (value.you_bet_coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.you_bet_coins)
        if (value.coin_type != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.coin_type)
        return size
      }

      // Writes fields in ascending tag order with the unknown bytes last, the same layout the
      // reverse encoder produces.
      override fun encode(writer: ProtoWriter, value: PrizeInfo) {
        if (value.id != PrizeId.PrizeId_None) PrizeId.ADAPTER.encodeWithTag(writer, 1, value.id)
        if (value.reward_times != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.reward_times)
        if (value.hot != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.hot)
        if (value.hot_coins != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.hot_coins)
        if (value.you_bet_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.you_bet_coins)
        if (value.coin_type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.coin_type)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so after the unknown bytes the fields run from the
      // highest tag to the lowest, giving output identical to the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: PrizeInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.coin_type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.coin_type)
        if (value.you_bet_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.you_bet_coins)
        if (value.hot_coins != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.hot_coins)
        if (value.hot != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.hot)
        if (value.reward_times != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.reward_times)
        if (value.id != PrizeId.PrizeId_None) PrizeId.ADAPTER.encodeWithTag(writer, 1, value.id)
      }

      // Each property starts at its default and is overwritten per tag, so a repeated tag keeps
      // the last value read.
      override fun decode(reader: ProtoReader): PrizeInfo {
        var id: PrizeId = PrizeId.PrizeId_None
        var reward_times: Int = 0
        var hot: Boolean = false
        var hot_coins: Int = 0
        var you_bet_coins: Long = 0L
        var coin_type: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If the number read has no PrizeId constant, the catch records it as a tag-1 varint
            // in unknownFields and id stays PrizeId_None. Encoding then writes that number back
            // from the unknown bytes instead of losing it.
            1 -> try {
              id = PrizeId.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> reward_times = ProtoAdapter.INT32.decode(reader)
            4 -> hot = ProtoAdapter.BOOL.decode(reader)
            5 -> hot_coins = ProtoAdapter.INT32.decode(reader)
            6 -> you_bet_coins = ProtoAdapter.INT64.decode(reader)
            7 -> coin_type = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PrizeInfo(
          id = id,
          reward_times = reward_times,
          hot = hot,
          hot_coins = hot_coins,
          you_bet_coins = you_bet_coins,
          coin_type = coin_type,
          unknownFields = unknownFields
        )
      }

      // No property is redacted; only the unknown bytes are dropped, since they may hold data this
      // class cannot interpret.
      override fun redact(`value`: PrizeInfo): PrizeInfo = value.copy(unknownFields = ByteString.EMPTY)
    }

    // Fixed serialization version id for the Java-serializable message form.
    private const val serialVersionUID: Long = 0L
  }
}
