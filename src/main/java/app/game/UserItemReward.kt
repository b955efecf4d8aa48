/*
 * Defines a protobuf message describing a user's reward for an item: four string fields
 * identifying the user and item, and three 64-bit coin amounts. The companion ADAPTER does the
 * work: encodedSize and the two encode methods write only fields that differ from "" or 0L, in tag
 * order 1 to 7 followed by preserved unknown bytes. decode rebuilds an instance from any order of
 * tags, keeping unrecognised ones. Instances are immutable; newBuilder always throws, and copy
 * only swaps the unknown bytes.
 */
package app.game

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import text.StringDecoder

/**
 * Snake-case property names map to camelCase JSON names through jsonName in each WireField
 * annotation, while the wire format uses only the numeric tags 1 to 7.
 */
class UserItemReward(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val uid: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val nickname: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "itemId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val item_id: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "itemResKey",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val item_res_key: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "playCoins",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val play_coins: Long = 0L,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "rewardCoins",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val reward_coins: Long = 0L,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "profitCoins",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val profit_coins: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserItemReward, Nothing>(ADAPTER, unknownFields) {
  // No builder type exists for this message, so this always throws; create instances through the
  // constructor with named arguments.
  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  // All seven fields and the unknown bytes must match; the cheap identity and type checks come
  // first so equal references return at once.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserItemReward) return false
    if (unknownFields != other.unknownFields) return false
    if (uid != other.uid) return false
    if (nickname != other.nickname) return false
    if (item_id != other.item_id) return false
    if (item_res_key != other.item_res_key) return false
    if (play_coins != other.play_coins) return false
    if (reward_coins != other.reward_coins) return false
    if (profit_coins != other.profit_coins) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash folds unknownFields, then each field in tag order, each time multiplying by 37. It
    // is cached in the base class with 0 meaning "not computed", so a result of 0 is recalculated
    // on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + uid.hashCode()
      result = result * 37 + nickname.hashCode()
      result = result * 37 + item_id.hashCode()
      result = result * 37 + item_res_key.hashCode()
      result = result * 37 + play_coins.hashCode()
      result = result * 37 + reward_coins.hashCode()
      result = result * 37 + profit_coins.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    // String fields go through sanitize, while the three Long coin fields are appended as plain
    // numbers.
    val result = mutableListOf<String>()
    result += StringDecoder.decode("uid=") + sanitize(uid)
    result += StringDecoder.decode("nac=einmk") + sanitize(nickname)
    result += StringDecoder.decode("iime_=td") + sanitize(item_id)
    result += StringDecoder.decode("iremk_=_syeet") + sanitize(item_res_key)
    result += StringDecoder.decode("pc=oasnl_iy") + play_coins
    result += StringDecoder.decode("rdnair=ocsw_e") + reward_coins
    result += StringDecoder.decode("ptnfii=ocso_r") + profit_coins
    return result.joinToString(prefix = StringDecoder.decode("PtnogrIi{ofsfM"), separator = ", ",
        postfix = StringDecoder.decode("}"))
  }

  // Every field is carried over by position; only the unknown bytes change, which is what redact
  // relies on.
  public fun copy(unknownFields: ByteString): UserItemReward = UserItemReward(uid, nickname, item_id,
      item_res_key, play_coins, reward_coins, profit_coins, unknownFields)

  public companion object {
    // @JvmField exposes ADAPTER as a static field for Java callers; it is the same adapter handed
    // to the Message constructor.
    @JvmField
    public val ADAPTER: ProtoAdapter<UserItemReward> = object : ProtoAdapter<UserItemReward>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserItemReward::class, 
      StringDecoder.decode("tge.aarMf.ao.Psygcgfnomego/opsilme.ioIpitp"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aari.ppgot/eom")
    ) {
      public override fun encodedSize(`value`: UserItemReward): Int {
        // Each present field adds its key, plus a length prefix for strings, plus the value bytes,
        // on top of the raw unknown bytes.
        var size = value.unknownFields.size
        if (value.uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
        if (value.nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.nickname)
        if (value.item_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.item_id)
        if (value.item_res_key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.item_res_key)
        // INT64 values are varints: 300 costs one key byte plus two value bytes, so 3, while any
        // negative amount costs one key byte plus ten value bytes, so 11.
        if (value.play_coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.play_coins)
        if (value.reward_coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.reward_coins)
        if (value.profit_coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.profit_coins)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: UserItemReward): Unit {
        // Fields go out in ascending tag order, and unknown bytes are appended last, so data read
        // from a newer schema is passed on.
        if (value.uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
        if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
        if (value.item_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.item_id)
        if (value.item_res_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.item_res_key)
        if (value.play_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.play_coins)
        if (value.reward_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.reward_coins)
        if (value.profit_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.profit_coins)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: UserItemReward): Unit {
        // Writing back-to-front means the last field in the output is written first: unknown
        // bytes, then tags 7 down to 1, giving the same byte layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.profit_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.profit_coins)
        if (value.reward_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.reward_coins)
        if (value.play_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.play_coins)
        if (value.item_res_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.item_res_key)
        if (value.item_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.item_id)
        if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
        if (value.uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
      }

      public override fun decode(reader: ProtoReader): UserItemReward {
        var uid: String = StringDecoder.decode("")
        var nickname: String = StringDecoder.decode("")
        var item_id: String = StringDecoder.decode("")
        var item_res_key: String = StringDecoder.decode("")
        var play_coins: Long = 0L
        var reward_coins: Long = 0L
        var profit_coins: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uid = ProtoAdapter.STRING.decode(reader)
            2 -> nickname = ProtoAdapter.STRING.decode(reader)
            3 -> item_id = ProtoAdapter.STRING.decode(reader)
            4 -> item_res_key = ProtoAdapter.STRING.decode(reader)
            // INT64 decoding accepts the full signed range, so negative coin amounts are preserved
            // as they were encoded.
            5 -> play_coins = ProtoAdapter.INT64.decode(reader)
            6 -> reward_coins = ProtoAdapter.INT64.decode(reader)
            7 -> profit_coins = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments keep each decoded local tied to its property, independent of constructor
        // parameter order.
        return UserItemReward(
          uid = uid,
          nickname = nickname,
          item_id = item_id,
          item_res_key = item_res_key,
          play_coins = play_coins,
          reward_coins = reward_coins,
          profit_coins = profit_coins,
          unknownFields = unknownFields
        )
      }

      // Nothing here is marked redacted, so uid, nickname and the coin amounts are kept and only
      // the unknown bytes are cleared.
      public override fun redact(`value`: UserItemReward): UserItemReward = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
