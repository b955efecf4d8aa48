/*
 * Defines a proto3 message with a nested repeated Winner message, plus the Wire adapters that
 * size, encode, decode and redact both. Decoding goes through each companion ADAPTER, which reads
 * tags in any order into local variables and then calls the constructor. Encoding walks the fields
 * forward for ProtoWriter or backward for ReverseProtoWriter, and skips any scalar that holds its
 * default value. Instances are immutable and are changed only through copy, because newBuilder
 * throws. Bytes under tags the adapter does not know are kept in unknownFields, written back after
 * the known fields, and counted in equals and hashCode.
 */
package app.game2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import strings.StringDecoder

/**
 * The constructor takes the two list fields as plain parameters, and the matching properties are
 * declared in the body so each can be set through immutableCopyOf. The scalar properties carry
 * OMIT_IDENTITY, which matches the adapter's rule that a value equal to its proto3 default is not
 * written.
 */
class RewardResult(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "showRound",
    schemaIndex = 0,
  )
  val show_round: String = StringDecoder.decode(""),
  ids: List<PrizeId> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "countdownSecs",
    schemaIndex = 2,
  )
  val countdown_secs: Long = 0L,
  biggest_winners: List<Winner> = emptyList(),
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "youBetCoins",
    schemaIndex = 4,
  )
  val you_bet_coins: Long = 0L,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "youRewardCoins",
    schemaIndex = 5,
  )
  val you_reward_coins: Long = 0L,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "youCoinType",
    schemaIndex = 6,
  )
  val you_coin_type: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RewardResult, Nothing>(ADAPTER, unknownFields) {
  /**
   * ids is tag 2, a repeated field of PrizeId values. Its schemaIndex of 1 places it between
   * show_round and countdown_secs in schema order.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.normetra.lib.hiiu.api.gamegreedyking.PrizeId#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * The stored list is the result of immutableCopyOf on the constructor argument, not the argument
   * itself. The decoded first argument is passed to that helper as the field name.
   */
  val ids: List<PrizeId> = immutableCopyOf(StringDecoder.decode("isd"), ids)

  @field:WireField(
    tag = 4,
    adapter = "com.normetra.lib.hiiu.api.gamegreedyking.RewardResult${'$'}Winner#ADAPTER",
    jsonName = "biggestWinners",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  /**
   * biggest_winners is tag 4, and each element is encoded as a nested, length-prefixed Winner
   * message.
   */
  val biggest_winners: List<Winner> = immutableCopyOf(StringDecoder.decode("bsni_rtsiegwegn"),
      biggest_winners)

  @kotlin.Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Message is typed with Nothing as its builder, so no builder exists. This override is hidden
   * from Kotlin callers and throws AssertionError if reached, for example from Java. Derive
   * changed instances with copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * Two messages are equal only when every field and the retained unknown bytes match. Lists
   * compare element by element, and Winner elements use their own equals.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RewardResult) return false
    // Because unknownFields is compared, two messages with identical known fields still differ if
    // one carried extra unrecognized tags.
    if (unknownFields != other.unknownFields) return false
    if (show_round != other.show_round) return false
    if (ids != other.ids) return false
    if (countdown_secs != other.countdown_secs) return false
    if (biggest_winners != other.biggest_winners) return false
    if (you_bet_coins != other.you_bet_coins) return false
    if (you_reward_coins != other.you_reward_coins) return false
    if (you_coin_type != other.you_coin_type) return false
    return true
  }

  public override fun hashCode(): Int {
    // hashCode here is the cache field inherited from Message, and zero means not yet computed. A
    // message whose hash truly works out to 0 is recomputed on every call. The caching relies on
    // every property being a val.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash in declaration order. Reordering
      // these lines changes hash values but not equality.
      result = result * 37 + show_round.hashCode()
      result = result * 37 + ids.hashCode()
      result = result * 37 + countdown_secs.hashCode()
      result = result * 37 + biggest_winners.hashCode()
      result = result * 37 + you_bet_coins.hashCode()
      result = result * 37 + you_reward_coins.hashCode()
      result = result * 37 + you_coin_type.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Builds one entry per field and joins them with a comma and space between a prefix and a
   * closing brace. String values pass through sanitize. The two lists are left out when empty,
   * while scalars always appear, even at their default.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """${StringDecoder.decode("sr=oodnh_uw")}${sanitize(show_round)}"""
    if (ids.isNotEmpty()) result += """${StringDecoder.decode("ids=")}$ids"""
    result += """${StringDecoder.decode("cdsowso=_tnncue")}$countdown_secs"""
    if (biggest_winners.isNotEmpty()) result += """${StringDecoder.decode("bsn=tegnesiwrg_i")}$biggest_winners"""
    result += """${StringDecoder.decode("yeiucoob=s__nt")}$you_bet_coins"""
    result += """${StringDecoder.decode("ye_srcor=d_niuaow")}$you_reward_coins"""
    result += """${StringDecoder.decode("yoyu_otc=e_npi")}$you_coin_type"""
    return result.joinToString(prefix = StringDecoder.decode("Rdlaur{setwRe"), separator = ", ",
        postfix = StringDecoder.decode("}"))
  }

  /**
   * Builds a new message through the primary constructor, so lists passed here go through
   * immutableCopyOf again. Omitted parameters keep their current values, including unknownFields.
   */
  public fun copy(
    show_round: String = this.show_round,
    ids: List<PrizeId> = this.ids,
    countdown_secs: Long = this.countdown_secs,
    biggest_winners: List<Winner> = this.biggest_winners,
    you_bet_coins: Long = this.you_bet_coins,
    you_reward_coins: Long = this.you_reward_coins,
    you_coin_type: Int = this.you_coin_type,
    unknownFields: ByteString = this.unknownFields,
  ): RewardResult = RewardResult(show_round, ids, countdown_secs, biggest_winners, you_bet_coins,
      you_reward_coins, you_coin_type, unknownFields)

  /**
   * A nested message with five scalars whose tag numbers do not follow declaration order. uid is
   * tag 4 but comes first by schemaIndex, headimg_url, nickname and reward_coins are tags 1 to 3,
   * and coin_type is tag 5.
   */
  public class Winner(
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val uid: Long = 0L,
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "headimgUrl",
      schemaIndex = 1,
    )
    val headimg_url: String = StringDecoder.decode(""),
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    val nickname: String = StringDecoder.decode(""),
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "rewardCoins",
      schemaIndex = 3,
    )
    val reward_coins: Long = 0L,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "coinType",
      schemaIndex = 4,
    )
    val coin_type: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Winner, Nothing>(ADAPTER, unknownFields) {
    @kotlin.Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    public override fun newBuilder(): Nothing = throw
        AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Winner) return false
      if (unknownFields != other.unknownFields) return false
      if (uid != other.uid) return false
      if (headimg_url != other.headimg_url) return false
      if (nickname != other.nickname) return false
      if (reward_coins != other.reward_coins) return false
      if (coin_type != other.coin_type) return false
      return true
    }

    // Uses the same cached, multiply-by-37 scheme as the outer hashCode, over unknownFields and
    // then the five fields in declaration order.
    public override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + uid.hashCode()
        result = result * 37 + headimg_url.hashCode()
        result = result * 37 + nickname.hashCode()
        result = result * 37 + reward_coins.hashCode()
        result = result * 37 + coin_type.hashCode()
        hashCode = result
      }
      return result
    }

    // Unlike the outer toString, every field is always printed here. Both string fields pass
    // through sanitize.
    public override fun toString(): String {
      val result = mutableListOf<String>()
      result += """${StringDecoder.decode("uid=")}$uid"""
      result += """${StringDecoder.decode("hmli=_dagreu")}${sanitize(headimg_url)}"""
      result += """${StringDecoder.decode("nac=einmk")}${sanitize(nickname)}"""
      result += """${StringDecoder.decode("rdnair=ocsw_e")}$reward_coins"""
      result += """${StringDecoder.decode("ctop_ny=ie")}$coin_type"""
      return result.joinToString(prefix = StringDecoder.decode("Wre{nni"), separator = ", ",
          postfix = StringDecoder.decode("}"))
    }

    public fun copy(
      uid: Long = this.uid,
      headimg_url: String = this.headimg_url,
      nickname: String = this.nickname,
      reward_coins: Long = this.reward_coins,
      coin_type: Int = this.coin_type,
      unknownFields: ByteString = this.unknownFields,
    ): Winner = Winner(uid, headimg_url, nickname, reward_coins, coin_type, unknownFields)

    // The adapter uses LENGTH_DELIMITED because a Winner is embedded as a length-prefixed byte
    // run. The third constructor argument is the type URL and the last is the source file, and the
    // identity argument is null.
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Winner> = object : ProtoAdapter<Winner>(
        FieldEncoding.LENGTH_DELIMITED, 
        Winner::class, 
        StringDecoder.decode("tge.aaeieRtnelcigkwsipammyalrg/r.uyigg.opnWpeesR.dode.reon"), 
        Syntax.PROTO_3, 
        null, 
        StringDecoder.decode("aaar_.omedgp/enimkt_peigoyergg/")
      ) {
        // Returns the byte count that encode will write: the retained unknown bytes plus a key and
        // a value for each non-default field. For example, reward_coins = 500 adds 3 bytes: a
        // one-byte key for tag 3 and a two-byte varint. A negative INT64 always takes ten value
        // bytes.
        public override fun encodedSize(`value`: Winner): Int {
          var size = value.unknownFields.size
          if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.uid)
          if (value.headimg_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
              value.headimg_url)
          // A string field adds its key, a length prefix and its UTF-8 bytes. For example, a
          // 5-character ASCII nickname adds 1 + 1 + 5 = 7 bytes.
          if (value.nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.nickname)
          if (value.reward_coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3,
              value.reward_coins)
          if (value.coin_type != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5,
              value.coin_type)
          return size
        }

        // Writes fields in declaration order, so uid (tag 4) comes before tags 1 to 3, and
        // decoders accept any tag order. The skip conditions must match encodedSize exactly,
        // because the enclosing message's length prefix comes from encodedSize.
        public override fun encode(writer: ProtoWriter, `value`: Winner): Unit {
          if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.uid)
          if (value.headimg_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.headimg_url)
          if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
          if (value.reward_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
              value.reward_coins)
          if (value.coin_type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.coin_type)
          // Unknown bytes go after the known fields, so a decode-then-encode round trip keeps
          // them, though possibly at a new position.
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter fills its buffer from the end, so these steps run in the mirror order
        // of the forward encode. Unknown bytes are written first so they land last, and uid is
        // written last so it lands first. The resulting byte order matches the forward path.
        public override fun encode(writer: ReverseProtoWriter, `value`: Winner): Unit {
          writer.writeBytes(value.unknownFields)
          if (value.coin_type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.coin_type)
          if (value.reward_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
              value.reward_coins)
          if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
          if (value.headimg_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
              value.headimg_url)
          if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.uid)
        }

        // Starts every field at its default, then forEachTag visits each tag on the wire. A
        // repeated scalar tag overwrites the earlier value, so the last occurrence wins.
        // Unrecognized tags are read by readUnknownField and collected into the ByteString that
        // forEachTag returns.
        public override fun decode(reader: ProtoReader): Winner {
          var uid: Long = 0L
          var headimg_url: String = StringDecoder.decode("")
          var nickname: String = StringDecoder.decode("")
          var reward_coins: Long = 0L
          var coin_type: Int = 0
          val unknownFields = reader.forEachTag { tag -> when (tag) {
            1 -> headimg_url = ProtoAdapter.STRING.decode(reader)
            2 -> nickname = ProtoAdapter.STRING.decode(reader)
            3 -> reward_coins = ProtoAdapter.INT64.decode(reader)
            // Tag 4 maps to uid even though uid is declared first. Keep this table in step with
            // the WireField annotations whenever a tag changes.
            4 -> uid = ProtoAdapter.INT64.decode(reader)
            5 -> coin_type = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          } }
          return Winner(
            uid = uid,
            headimg_url = headimg_url,
            nickname = nickname,
            reward_coins = reward_coins,
            coin_type = coin_type,
            unknownFields = unknownFields
          )
        }

        // Redaction only drops unknown fields. No Winner field is marked as redacted, so uid,
        // nickname and the other values remain.
        public override fun redact(`value`: Winner): Winner = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      // serialVersionUID for Java serialization of Winner messages.
      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    /**
     * The adapter for the outer message takes the same constructor arguments as Winner's, with its
     * own type URL and the same source file.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<RewardResult> = object : ProtoAdapter<RewardResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      RewardResult::class, 
      StringDecoder.decode("tge.aaeieRtopmgegrlosir.eei.yapceRyodsak.mugldwgpn/"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder.decode("aaar_.omedgp/enimkt_peigoyergg/")
    ) {
      // The same per-field rule as Winner's encodedSize applies. The repeated fields are always
      // passed to their asRepeated adapters, which add nothing for an empty list.
      public override fun encodedSize(`value`: RewardResult): Int {
        var size = value.unknownFields.size
        if (value.show_round != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.show_round)
        // Each PrizeId element is counted with its own key for tag 2, rather than as one packed
        // run.
        size += PrizeId.ADAPTER.asRepeated().encodedSizeWithTag(2, value.ids)
        if (value.countdown_secs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3,
            value.countdown_secs)
        // Each Winner element adds a key, a length prefix and that Winner's encodedSize. For
        // example, one Winner whose body is 7 bytes adds 1 + 1 + 7 = 9 bytes.
        size += Winner.ADAPTER.asRepeated().encodedSizeWithTag(4, value.biggest_winners)
        if (value.you_bet_coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5,
            value.you_bet_coins)
        if (value.you_reward_coins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6,
            value.you_reward_coins)
        if (value.you_coin_type != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(7,
            value.you_coin_type)
        return size
      }

      // Writes tags 1 to 7 in order and appends unknown bytes last. The skip conditions mirror
      // encodedSize.
      public override fun encode(writer: ProtoWriter, `value`: RewardResult): Unit {
        if (value.show_round != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.show_round)
        PrizeId.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.ids)
        if (value.countdown_secs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
            value.countdown_secs)
        Winner.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.biggest_winners)
        if (value.you_bet_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5,
            value.you_bet_coins)
        if (value.you_reward_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6,
            value.you_reward_coins)
        if (value.you_coin_type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7,
            value.you_coin_type)
        writer.writeBytes(value.unknownFields)
      }

      // Runs the forward steps in reverse, with unknown bytes first and show_round last, because
      // the writer builds its output from the end.
      public override fun encode(writer: ReverseProtoWriter, `value`: RewardResult): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.you_coin_type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7,
            value.you_coin_type)
        if (value.you_reward_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6,
            value.you_reward_coins)
        if (value.you_bet_coins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5,
            value.you_bet_coins)
        Winner.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.biggest_winners)
        if (value.countdown_secs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
            value.countdown_secs)
        PrizeId.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.ids)
        if (value.show_round != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.show_round)
      }

      // Scalars start at their defaults, and the two lists start empty and mutable. The lists are
      // filled as their tags appear, then handed to the constructor.
      public override fun decode(reader: ProtoReader): RewardResult {
        var show_round: String = StringDecoder.decode("")
        val ids = mutableListOf<PrizeId>()
        var countdown_secs: Long = 0L
        val biggest_winners = mutableListOf<Winner>()
        var you_bet_coins: Long = 0L
        var you_reward_coins: Long = 0L
        var you_coin_type: Int = 0
        val unknownFields = reader.forEachTag { tag -> when (tag) {
          1 -> show_round = ProtoAdapter.STRING.decode(reader)
          // tryDecode adds decoded PrizeId values to ids. When a number has no matching constant,
          // it throws EnumConstantNotFoundException, and the catch keeps that number as an unknown
          // varint under tag 2. Re-encoding then preserves the number instead of the whole decode
          // failing.
          2 -> try {
            PrizeId.ADAPTER.tryDecode(reader, ids)
          } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
          }
          3 -> countdown_secs = ProtoAdapter.INT64.decode(reader)
          // Each occurrence of tag 4 decodes one nested Winner and appends it, so the wire order
          // of the winners is kept.
          4 -> biggest_winners.add(Winner.ADAPTER.decode(reader))
          5 -> you_bet_coins = ProtoAdapter.INT64.decode(reader)
          6 -> you_reward_coins = ProtoAdapter.INT64.decode(reader)
          7 -> you_coin_type = ProtoAdapter.INT32.decode(reader)
          else -> reader.readUnknownField(tag)
        } }
        // The mutable lists built above pass through immutableCopyOf in the constructor before
        // they are stored.
        return RewardResult(
          show_round = show_round,
          ids = ids,
          countdown_secs = countdown_secs,
          biggest_winners = biggest_winners,
          you_bet_coins = you_bet_coins,
          you_reward_coins = you_reward_coins,
          you_coin_type = you_coin_type,
          unknownFields = unknownFields
        )
      }

      // Each Winner is redacted through Winner.ADAPTER, which drops its unknown fields, and the
      // outer unknown fields are dropped as well. show_round, ids and the numeric fields are kept
      // unchanged.
      public override fun redact(`value`: RewardResult): RewardResult = value.copy(
        biggest_winners = value.biggest_winners.redactElements(Winner.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * serialVersionUID for Java serialization of RewardResult messages.
     */
    private const val serialVersionUID: Long = 0L
  }
}
