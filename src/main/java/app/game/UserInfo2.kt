/*
 * Holds a user record of three strings and three int64 coin counters as a proto3 message, together
 * with the Wire adapter that sizes, writes and reads it. Encoding skips any string equal to "" and
 * any counter equal to 0, so those values cost no bytes. Decoding leaves absent fields at their
 * starting values. Tags the adapter does not know are kept in unknownFields and written back after
 * the known fields. equals and hashCode cover all six fields plus unknownFields, while toString
 * shows only the six fields.
 */
package app.game

import app.util3.AppUtils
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

/**
 * Constructor parameters list the coins first (tags 4 to 6) and the strings after (tags 1 to 3).
 * Positional calls such as copy must follow this order, while decode passes named arguments and is
 * unaffected by it.
 */
class UserInfo2(
  @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "playCoins",
      schemaIndex = 3
  )
  val play_coins: Long = 0L,
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "rewardCoins",
      schemaIndex = 4
  )
  val reward_coins: Long = 0L,
  @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "profitCoins",
      schemaIndex = 5
  )
  val profit_coins: Long = 0L,
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
  )
  val uid: String = AppUtils.unscramble(""),
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1
  )
  val nickname: String = AppUtils.unscramble(""),
  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "avatarUrl",
      schemaIndex = 2
  )
  val avatar_url: String = AppUtils.unscramble(""),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UserInfo2, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing {
    throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  /**
   * Compares unknownFields first, then each declared field, and any single difference makes the
   * two messages unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserInfo2) return false
    if (unknownFields != other.unknownFields) return false
    if (uid != other.uid) return false
    if (nickname != other.nickname) return false
    if (avatar_url != other.avatar_url) return false
    if (play_coins != other.play_coins) return false
    if (reward_coins != other.reward_coins) return false
    if (profit_coins != other.profit_coins) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode is the cache inherited from Message, and 0 marks it as not yet computed. A
    // result that itself happens to be 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding the next field's hash, so equal values placed in
      // different fields give different results. Int overflow simply wraps.
      result = result * 37 + uid.hashCode()
      result = result * 37 + nickname.hashCode()
      result = result * 37 + avatar_url.hashCode()
      result = result * 37 + play_coins.hashCode()
      result = result * 37 + reward_coins.hashCode()
      result = result * 37 + profit_coins.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // String fields pass through sanitize while the Long counters are appended as they are, and
    // unknownFields is left out of the text.
    result += AppUtils.unscramble("uid=") + sanitize(uid)
    result += AppUtils.unscramble("nac=einmk") + sanitize(nickname)
    result += AppUtils.unscramble("ar=_alrvaut") + sanitize(avatar_url)
    result += AppUtils.unscramble("pc=oasnl_iy") + play_coins
    result += AppUtils.unscramble("rdnair=ocsw_e") + reward_coins
    result += AppUtils.unscramble("ptnfii=ocso_r") + profit_coins
    return result.joinToString(prefix = AppUtils.unscramble("GoeRtRtsmSuueeeda{nllt"), separator = ", ", postfix = AppUtils.unscramble("}"))
  }

  /**
   * Keeps all six declared fields and replaces only the unknown-field bytes; redact relies on
   * this.
   */
  fun copy(unknownFields: ByteString): UserInfo2 = UserInfo2(
    play_coins, reward_coins, profit_coins, uid, nickname, avatar_url, unknownFields
  )

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<UserInfo2> = object : ProtoAdapter<UserInfo2>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserInfo2::class, 
      AppUtils.unscramble("tge.aaauteyoi/meSRplogRtlgm.duaiospeloGtpe..enecms"), 
      Syntax.PROTO_3, 
      null, AppUtils.unscramble("aari.ppgot/eom")
    ) {
      // Sums exactly what encode writes, under the same skip conditions. For example, a uid of two
      // ASCII characters costs 1 key byte, 1 length byte and 2 data bytes, 4 in all. A play_coins
      // of 300 costs 1 key byte plus a 2-byte varint, 3 in all. Together they give 7 plus
      // unknownFields.size. A negative counter takes the full 10-byte varint, 11 bytes with its
      // key.
      override fun encodedSize(value: UserInfo2): Int {
        var size = value.unknownFields.size
        if (value.uid != "")
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
        if (value.nickname != "")
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.nickname)
        if (value.avatar_url != "")
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.avatar_url)
        if (value.play_coins != 0L)
            size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.play_coins)
        if (value.reward_coins != 0L)
            size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.reward_coins)
        if (value.profit_coins != 0L)
            size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.profit_coins)
        return size
      }

      // Writes the known fields in ascending tag order and appends unknownFields last. Each skip
      // condition must match encodedSize, or a length prefix computed for an enclosing message
      // would disagree with the bytes actually written.
      override fun encode(writer: ProtoWriter, value: UserInfo2) {
        if (value.uid != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
        if (value.nickname != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
        if (value.avatar_url != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.avatar_url)
        if (value.play_coins != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.play_coins)
        if (value.reward_coins != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.reward_coins)
        if (value.profit_coins != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 6, value.profit_coins)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds output from the end backwards. Fields are therefore written in
      // the reverse of the forward encode order, which yields the same byte layout: tags 1 to 6,
      // then unknownFields.
      override fun encode(writer: ReverseProtoWriter, value: UserInfo2) {
        writer.writeBytes(value.unknownFields)
        if (value.profit_coins != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 6, value.profit_coins)
        if (value.reward_coins != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 5, value.reward_coins)
        if (value.play_coins != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.play_coins)
        if (value.avatar_url != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.avatar_url)
        if (value.nickname != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
        if (value.uid != "")
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
      }

      override fun decode(reader: ProtoReader): UserInfo2 {
        var playCoins: Long = 0L
        var rewardCoins: Long = 0L
        var profitCoins: Long = 0L
        var uid: String = AppUtils.unscramble("")
        var nickname: String = AppUtils.unscramble("")
        var avatarUrl: String = AppUtils.unscramble("")
        // forEachTag visits every tag in the input and returns the bytes gathered by
        // readUnknownField for tags outside 1 to 6. A tag seen twice keeps the last value read.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uid = ProtoAdapter.STRING.decode(reader)
            2 -> nickname = ProtoAdapter.STRING.decode(reader)
            3 -> avatarUrl = ProtoAdapter.STRING.decode(reader)
            4 -> playCoins = ProtoAdapter.INT64.decode(reader)
            5 -> rewardCoins = ProtoAdapter.INT64.decode(reader)
            6 -> profitCoins = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UserInfo2(
            uid = uid,
            nickname = nickname,
            avatar_url = avatarUrl,
            play_coins = playCoins,
            reward_coins = rewardCoins,
            profit_coins = profitCoins,
            unknownFields = unknownFields
        )
      }

      // Strips only unknownFields, leaving uid, nickname, avatar_url and the coin counters as they
      // are.
      override fun redact(value: UserInfo2): UserInfo2 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
