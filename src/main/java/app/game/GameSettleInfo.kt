/*
 * Holds one settlement record as a proto3 message: three string fields, a long limit, and a
 * repeated list of UserInfo2 entries, with a Wire ADAPTER that encodes and decodes it. Each scalar
 * is written only when it differs from the empty literal or 0L. The list is written as one tag-3
 * record per element, in list order. Decoding collects tag-3 records into a mutable list, and the
 * constructor then copies that list into its own read-only copy. Unknown tags are kept as raw
 * bytes; they take part in equals and hashCode and are written back on encode.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import app.game.UserInfo2
import strings.StringDecoder

class GameSettleInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "gameId",
    schemaIndex = 0,
  )
  val gameId: String = StringDecoder.decode(""),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "liveId",
    schemaIndex = 1,
  )
  val liveId: String = StringDecoder.decode(""),
  roundSettleResultList: List<UserInfo2> = emptyList(),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "profitLimit",
    schemaIndex = 3,
  )
  val profitLimit: Long = 0L,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "windowResKey",
    schemaIndex = 4,
  )
  val windowResKey: String = StringDecoder.decode(""),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GameSettleInfo, Nothing>(ADAPTER, unknownFields) {
  /**
   * The constructor argument goes through immutableCopyOf, so the message does not share the
   * caller's list; later changes to that list do not reach this field.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.normetra.lib.hiiu.api.game.GameRoundSettleResult#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "roundSettleResultList",
    schemaIndex = 2,
  )
  val roundSettleResultList: List<UserInfo2> =
      immutableCopyOf(StringDecoder.decode("r_lsluteid__suorntetltes"), roundSettleResultList)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing {
    throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  /**
   * The lists are compared with List.equals, so the same elements in a different order make the
   * messages unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GameSettleInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (gameId != other.gameId) return false
    if (liveId != other.liveId) return false
    if (roundSettleResultList != other.roundSettleResultList) return false
    if (profitLimit != other.profitLimit) return false
    if (windowResKey != other.windowResKey) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in super.hashCode, with 0 meaning "not computed"; every field, the list
    // included, adds to it with the factor 37.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + gameId.hashCode()
      result = result * 37 + liveId.hashCode()
      result = result * 37 + roundSettleResultList.hashCode()
      result = result * 37 + profitLimit.hashCode()
      result = result * 37 + windowResKey.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringDecoder.decode("giem_=ad") + sanitize(gameId)
    result += StringDecoder.decode("liev_=id") + sanitize(liveId)
    // An empty list is left out of the text entirely. The string fields are passed through
    // sanitize before they are joined.
    if (roundSettleResultList.isNotEmpty()) result += StringDecoder.decode("r_lsloer_utl=eistttuesd_n") + roundSettleResultList
    result += StringDecoder.decode("ptifmi=ilto_r") + profitLimit
    result += StringDecoder.decode("ww_iry_=sodeenk") + sanitize(windowResKey)
    return result.joinToString(prefix = StringDecoder.decode("NyRSelieeeomtuGdtoRasnftul{t"), separator = ", ",
        postfix = StringDecoder.decode("}"))
  }

  /**
   * A list passed here goes back through the constructor, so it is copied again and not shared.
   */
  fun copy(
    gameId: String = this.gameId,
    liveId: String = this.liveId,
    roundSettleResultList: List<UserInfo2> = this.roundSettleResultList,
    profitLimit: Long = this.profitLimit,
    windowResKey: String = this.windowResKey,
    unknownFields: ByteString = this.unknownFields
  ): GameSettleInfo = GameSettleInfo(gameId, liveId, roundSettleResultList, profitLimit, windowResKey,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GameSettleInfo> = object : ProtoAdapter<GameSettleInfo>(
      FieldEncoding.LENGTH_DELIMITED,
      GameSettleInfo::class,
      StringDecoder.decode("tge.aaoGoeRtopmgtmdeygc.iRtll/.eleseusamnppa.NeiuyoiftoS"),
      Syntax.PROTO_3,
      null,
      StringDecoder.decode("aari.ppgot/eom")
    ) {
      override fun encodedSize(value: GameSettleInfo): Int {
        var size = value.unknownFields.size
        if (value.gameId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.gameId)
        if (value.liveId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.liveId)
        // The list has no emptiness check because the repeated adapter sums the size of each
        // element's tag-3 record; an empty list adds 0.
        size += UserInfo2.ADAPTER.asRepeated().encodedSizeWithTag(3, value.roundSettleResultList)
        if (value.profitLimit != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.profitLimit)
        if (value.windowResKey != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.windowResKey)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GameSettleInfo) {
        if (value.gameId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.gameId)
        if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.liveId)
        UserInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.roundSettleResultList)
        if (value.profitLimit != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.profitLimit)
        if (value.windowResKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.windowResKey)
        writer.writeBytes(value.unknownFields)
      }

      // Fields go from highest tag to lowest, with unknown fields first, because the reverse
      // writer builds from the end; the bytes come out the same as with the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GameSettleInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.windowResKey != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.windowResKey)
        if (value.profitLimit != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.profitLimit)
        UserInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.roundSettleResultList)
        if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.liveId)
        if (value.gameId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.gameId)
      }

      override fun decode(reader: ProtoReader): GameSettleInfo {
        var gameId: String = StringDecoder.decode("")
        var liveId: String = StringDecoder.decode("")
        val roundSettleResultList = mutableListOf<UserInfo2>()
        var profitLimit = 0L
        var windowResKey: String = StringDecoder.decode("")
        // Any tag not listed below is read as raw bytes, and forEachTag returns those bytes as
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated scalar tag overwrites the earlier value, so the last one wins.
            1 -> gameId = ProtoAdapter.STRING.decode(reader)
            2 -> liveId = ProtoAdapter.STRING.decode(reader)
            // Each tag-3 record adds one decoded element, so elements stay in the order they
            // appear on the wire, even when other tags come between them.
            3 -> roundSettleResultList.add(UserInfo2.ADAPTER.decode(reader))
            4 -> profitLimit = ProtoAdapter.INT64.decode(reader)
            5 -> windowResKey = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GameSettleInfo(
          gameId = gameId,
          liveId = liveId,
          roundSettleResultList = roundSettleResultList,
          profitLimit = profitLimit,
          windowResKey = windowResKey,
          unknownFields = unknownFields
        )
      }

      // Each list element is redacted with the element adapter and unknown fields are dropped;
      // gameId, liveId, profitLimit and windowResKey are kept as they are.
      override fun redact(value: GameSettleInfo): GameSettleInfo = value.copy(
        roundSettleResultList = value.roundSettleResultList.redactElements(UserInfo2.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
