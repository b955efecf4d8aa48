/*
 * Defines an immutable proto3 message of fourteen scalar fields plus retained unknown bytes, with
 * a Wire ProtoAdapter that sizes, writes and reads it. All wire work goes through ADAPTER:
 * encodedSize and both encode overloads skip any field at its identity value (0L, "" or the NONE
 * jump type), and the reverse-writer overload emits the same fields in descending tag order so its
 * bytes match the forward writer's. decode starts every field at a default, overwrites it per tag
 * read, and folds unrecognised tags and unknown enum numbers into unknownFields. equals and
 * hashCode include those unknown bytes. Since newBuilder always throws, modified instances come
 * only from copy.
 */
package lorverex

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
import app.util3.AppUtils

/**
 * Each constructor field carries a WireField annotation naming its tag, its adapter and
 * OMIT_IDENTITY, so Wire's reflective paths agree with the hand-written adapter below that
 * identity values are left off the wire; schemaIndex follows declaration order from 0 to 13.
 */
class LorveRex(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val id: Long,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "timeText",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val timeText: String,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val nickname: String,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "avatarUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val avatarUrl: String,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "betAmount",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val betAmount: Long,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "winMultiple",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val winMultiple: Long,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "rewardAmount",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val rewardAmount: Long,
  @field:WireField(
    tag = 8,
    adapter = "com.normetra.lib.hiiu.api.gamebanner.LorveRexJumpType#ADAPTER",
    jsonName = "jumpType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  val jumpType: LorveRexJumpType,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "liveId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  val liveId: String,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "totalRewardUserCount",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9,
  )
  val totalRewardUserCount: Long,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "gameId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 10,
  )
  val gameId: String,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "gameIconUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 11,
  )
  val gameIconUrl: String,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "gameName",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 12,
  )
  val gameName: String,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "roomOwnerUid",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 13,
  )
  val roomOwnerUid: Long,
  unknownFields: ByteString
) : Message<LorveRex, Nothing>(ADAPTER, unknownFields) {
  // No-argument constructor: numeric fields get 0L, jumpType gets the NONE constant, unknownFields
  // gets ByteString.EMPTY, and each string field takes whatever AppUtils.unscramble returns for
  // its argument.
  constructor() : this(id= 0L, timeText = AppUtils.unscramble(""), nickname = AppUtils.unscramble(""), avatarUrl = AppUtils.unscramble(""), betAmount = 0L, winMultiple = 0L, rewardAmount = 0L, jumpType = LorveRexJumpType.GAME_REWARD_BANNER_JUMP_TYPE_NONE, liveId = AppUtils.unscramble(""), totalRewardUserCount = 0L, gameId = AppUtils.unscramble(""), gameIconUrl = AppUtils.unscramble(""), gameName = AppUtils.unscramble(""), roomOwnerUid = 0L, unknownFields = ByteString.EMPTY)

  // Field-by-field value equality: two instances with equal known fields but different retained
  // unknown bytes are not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LorveRex) return false
    // Unknown bytes are compared before any declared field, so messages decoded from streams
    // carrying different extra tags differ here first.
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (timeText != other.timeText) return false
    if (nickname != other.nickname) return false
    if (avatarUrl != other.avatarUrl) return false
    if (betAmount != other.betAmount) return false
    if (winMultiple != other.winMultiple) return false
    if (rewardAmount != other.rewardAmount) return false
    if (jumpType != other.jumpType) return false
    if (liveId != other.liveId) return false
    if (totalRewardUserCount != other.totalRewardUserCount) return false
    if (gameId != other.gameId) return false
    if (gameIconUrl != other.gameIconUrl) return false
    if (gameName != other.gameName) return false
    if (roomOwnerUid != other.roomOwnerUid) return false
    return true
  }

  // Caches the hash in the inherited hashCode field; 0 means "not yet computed", so a message
  // whose computed hash is exactly 0 is recomputed on every call.
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field folds in as result * 37 + fieldHash; for example a running value of 2 and id =
      // 5L gives 2 * 37 + 5 = 79. Int overflow just wraps, which is harmless for hashing.
      result = result * 37 + id.hashCode()
      result = result * 37 + timeText.hashCode()
      result = result * 37 + nickname.hashCode()
      result = result * 37 + avatarUrl.hashCode()
      result = result * 37 + betAmount.hashCode()
      result = result * 37 + winMultiple.hashCode()
      result = result * 37 + rewardAmount.hashCode()
      result = result * 37 + jumpType.hashCode()
      result = result * 37 + liveId.hashCode()
      result = result * 37 + totalRewardUserCount.hashCode()
      result = result * 37 + gameId.hashCode()
      result = result * 37 + gameIconUrl.hashCode()
      result = result * 37 + gameName.hashCode()
      result = result * 37 + roomOwnerUid.hashCode()
      // Storing only after the full fold means concurrent callers at worst compute the same value
      // twice.
      hashCode = result
    }
    return result
  }

  // Always throws, so callers cannot get a builder; derive changed instances with copy instead.
  public override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  // Builds one "name=value" entry per field, including fields at their identity value, and joins
  // them with ", " between a prefix and a postfix.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.unscramble("i=d") + id
    // String fields pass through Wire's sanitize before being appended, while numeric and enum
    // fields are appended as they are.
    result += AppUtils.unscramble("ttix_ee=mt") + sanitize(timeText)
    result += AppUtils.unscramble("nac=einmk") + sanitize(nickname)
    result += AppUtils.unscramble("ar=_alrvaut") + sanitize(avatarUrl)
    result += AppUtils.unscramble("bm=ottneau_") + betAmount
    result += AppUtils.unscramble("wul_pm=itenli") + winMultiple
    result += AppUtils.unscramble("rduwmeor=taan_") + rewardAmount
    result += AppUtils.unscramble("jtup_py=me") + jumpType
    result += AppUtils.unscramble("liev_=id") + sanitize(liveId)
    result += AppUtils.unscramble("t_reutwsnl_orrouacda_=et") + totalRewardUserCount
    result += AppUtils.unscramble("giem_=ad") + sanitize(gameId)
    result += AppUtils.unscramble("giumna__=leorc") + sanitize(gameIconUrl)
    result += AppUtils.unscramble("gnam_ea=me") + sanitize(gameName)
    result += AppUtils.unscramble("ro_ondw=r_meiou") + roomOwnerUid
    return result.joinToString(prefix = AppUtils.unscramble("GeBrd{wnotaeaRBaasnecamdrr"), separator = ", ", postfix = AppUtils.unscramble("}"))
  }

  // Returns a new instance in which every parameter left unspecified keeps this instance's value,
  // including unknownFields; this is the only way shown here to derive a modified message.
  public fun copy(
    id: Long = this.id,
    timeText: String = this.timeText,
    nickname: String = this.nickname,
    avatarUrl: String = this.avatarUrl,
    betAmount: Long = this.betAmount,
    winMultiple: Long = this.winMultiple,
    rewardAmount: Long = this.rewardAmount,
    jumpType: LorveRexJumpType = this.jumpType,
    liveId: String = this.liveId,
    totalRewardUserCount: Long = this.totalRewardUserCount,
    gameId: String = this.gameId,
    gameIconUrl: String = this.gameIconUrl,
    gameName: String = this.gameName,
    roomOwnerUid: Long = this.roomOwnerUid,
    unknownFields: ByteString = this.unknownFields
  ): LorveRex = LorveRex(id, timeText, nickname, avatarUrl, betAmount, winMultiple,
      rewardAmount, jumpType, liveId, totalRewardUserCount, gameId, gameIconUrl, gameName,
      roomOwnerUid, unknownFields)

  companion object {
    // @JvmField exposes ADAPTER as a static field to Java callers. The adapter is LENGTH_DELIMITED
    // because a message is embedded as a length-prefixed blob; it uses proto3 syntax and a null
    // identity, and its type-URL and source-file strings go through AppUtils.unscramble.
    @JvmField
    val ADAPTER: ProtoAdapter<LorveRex> = object : ProtoAdapter<LorveRex>(
      FieldEncoding.LENGTH_DELIMITED, 
      LorveRex::class, 
      AppUtils.unscramble("tge.aanGeBrdyoi/meedBa.ppbarrtlmaRnsa..npcnaeiwcgesaoamrogeo"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("aaa.omnogepbtn/rpi_re")
    ) {
      // Must predict exactly the bytes the encode overloads produce: unknown bytes plus each
      // non-identity field with its tag. Example: id = 5 adds 2 bytes (1-byte key, 1-byte varint),
      // and nickname = "abc" adds 5 (key, length 3, three UTF-8 bytes).
      public override fun encodedSize(`value`: LorveRex): Int {
        var size = value.unknownFields.size
        // INT64 uses plain varints, so a negative value always costs 10 value bytes plus the key,
        // while a zero costs nothing.
        if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
        if (value.timeText != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.timeText)
        if (value.nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.nickname)
        if (value.avatarUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.avatarUrl)
        if (value.betAmount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.betAmount)
        if (value.winMultiple != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.winMultiple)
        if (value.rewardAmount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.rewardAmount)
        // The enum is compared against its NONE constant, the identity this adapter treats as "not
        // set", so NONE is never written.
        if (value.jumpType != LorveRexJumpType.GAME_REWARD_BANNER_JUMP_TYPE_NONE) size += LorveRexJumpType.ADAPTER.encodedSizeWithTag(8, value.jumpType)
        if (value.liveId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.liveId)
        if (value.totalRewardUserCount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.totalRewardUserCount)
        if (value.gameId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.gameId)
        if (value.gameIconUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.gameIconUrl)
        if (value.gameName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.gameName)
        if (value.roomOwnerUid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(14, value.roomOwnerUid)
        return size
      }

      // Writes fields in ascending tag order and only when they differ from identity, matching the
      // checks in encodedSize one for one.
      public override fun encode(writer: ProtoWriter, `value`: LorveRex): Unit {
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
        if (value.timeText != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.timeText)
        if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.nickname)
        if (value.avatarUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.avatarUrl)
        if (value.betAmount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.betAmount)
        if (value.winMultiple != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.winMultiple)
        if (value.rewardAmount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.rewardAmount)
        if (value.jumpType != LorveRexJumpType.GAME_REWARD_BANNER_JUMP_TYPE_NONE) LorveRexJumpType.ADAPTER.encodeWithTag(writer, 8, value.jumpType)
        if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.liveId)
        if (value.totalRewardUserCount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.totalRewardUserCount)
        if (value.gameId != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.gameId)
        if (value.gameIconUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.gameIconUrl)
        if (value.gameName != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.gameName)
        if (value.roomOwnerUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 14, value.roomOwnerUid)
        // Unknown bytes are replayed unchanged after the known fields, so tags this code does not
        // understand survive a decode/encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end backwards, so writing unknown bytes first
      // and tags 14 down to 1 yields the same byte layout as the forward overload.
      public override fun encode(writer: ReverseProtoWriter, `value`: LorveRex): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.roomOwnerUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 14, value.roomOwnerUid)
        if (value.gameName != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.gameName)
        if (value.gameIconUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.gameIconUrl)
        if (value.gameId != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.gameId)
        if (value.totalRewardUserCount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.totalRewardUserCount)
        if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.liveId)
        if (value.jumpType != LorveRexJumpType.GAME_REWARD_BANNER_JUMP_TYPE_NONE) LorveRexJumpType.ADAPTER.encodeWithTag(writer, 8, value.jumpType)
        if (value.rewardAmount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.rewardAmount)
        if (value.winMultiple != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.winMultiple)
        if (value.betAmount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.betAmount)
        if (value.avatarUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.avatarUrl)
        if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.nickname)
        if (value.timeText != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.timeText)
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
      }

      // Starts every field at the same default the no-argument constructor uses. An absent tag
      // keeps that default, and a tag that appears more than once keeps its last value.
      public override fun decode(reader: ProtoReader): LorveRex {
        var id: Long = 0L
        var timeText: String = AppUtils.unscramble("")
        var nickname: String = AppUtils.unscramble("")
        var avatarUrl: String = AppUtils.unscramble("")
        var betAmount: Long = 0L
        var winMultiple: Long = 0L
        var rewardAmount: Long = 0L
        var jumpType: LorveRexJumpType = LorveRexJumpType.GAME_REWARD_BANNER_JUMP_TYPE_NONE
        var liveId: String = AppUtils.unscramble("")
        var totalRewardUserCount: Long = 0L
        var gameId: String = AppUtils.unscramble("")
        var gameIconUrl: String = AppUtils.unscramble("")
        var gameName: String = AppUtils.unscramble("")
        var roomOwnerUid: Long = 0L
        // forEachTag runs the block once per tag and returns the bytes of any fields recorded as
        // unknown during the loop.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.INT64.decode(reader)
            2 -> timeText = ProtoAdapter.STRING.decode(reader)
            3 -> nickname = ProtoAdapter.STRING.decode(reader)
            4 -> avatarUrl = ProtoAdapter.STRING.decode(reader)
            5 -> betAmount = ProtoAdapter.INT64.decode(reader)
            6 -> winMultiple = ProtoAdapter.INT64.decode(reader)
            7 -> rewardAmount = ProtoAdapter.INT64.decode(reader)
            // Unlisted enum numbers from the stream raise EnumConstantNotFoundException; the catch
            // stores the raw number as a VARINT unknown field under tag 8, so jumpType stays NONE
            // but the value is still written back on re-encode.
            8 -> try {
              jumpType = LorveRexJumpType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            9 -> liveId = ProtoAdapter.STRING.decode(reader)
            10 -> totalRewardUserCount = ProtoAdapter.INT64.decode(reader)
            11 -> gameId = ProtoAdapter.STRING.decode(reader)
            12 -> gameIconUrl = ProtoAdapter.STRING.decode(reader)
            13 -> gameName = ProtoAdapter.STRING.decode(reader)
            14 -> roomOwnerUid = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments pin each decoded local to its constructor parameter, so reordering the
        // primary constructor cannot silently swap fields.
        return LorveRex(
          id = id,
          timeText = timeText,
          nickname = nickname,
          avatarUrl = avatarUrl,
          betAmount = betAmount,
          winMultiple = winMultiple,
          rewardAmount = rewardAmount,
          jumpType = jumpType,
          liveId = liveId,
          totalRewardUserCount = totalRewardUserCount,
          gameId = gameId,
          gameIconUrl = gameIconUrl,
          gameName = gameName,
          roomOwnerUid = roomOwnerUid,
          unknownFields = unknownFields
        )
      }

      // Clears only the unknown bytes. No declared field is marked redacted, so every known value
      // is kept as it is.
      public override fun redact(`value`: LorveRex): LorveRex = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed Java-serialization version for this class; changing it breaks reading instances
    // serialized with the current value.
    private const val serialVersionUID: Long = 0L
  }
}
