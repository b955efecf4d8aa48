/*
 * Models a game panel message with three string identifiers, a repeated list of PlayInfo entries,
 * a status enum, a currency enum and a show-round string, plus the Wire adapter that converts it
 * to and from protobuf bytes. Construction copies the list into an immutable one, and decode
 * gathers fields into locals before building one instance at the end. Encoding follows proto3
 * rules: a scalar equal to the value the no-argument constructor uses is left out, and the forward
 * and reverse writers emit the same fields in opposite orders. Unrecognised tags and unknown enum
 * numbers are kept in unknownFields so they are written again on encode.
 */
package app.game

import mcommon.CurrencyType
import app.util3.AppUtils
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

/**
 * Instances are immutable; since newBuilder cannot be used, changes go through copy.
 */
class GamePanel(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "gameId", schemaIndex = 0) val game_id: String,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "liveId", schemaIndex = 1) val live_id: String,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "roundId", schemaIndex = 2) val round_id: String,
    panelInfoList: List<PlayInfo>,
    @field:WireField(tag = 5, adapter = "com.normetra.lib.hiiu.api.game.GamePanelStatus#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4) @get:JvmName("status")
    val status: GamePanelStatus,
    @field:WireField(tag = 6, adapter = "com.normetra.lib.api.mcommon.CurrencyType#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "currencyType", schemaIndex = 5) val currency_type: CurrencyType,
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "showRound", schemaIndex = 6) val show_round: String,
    unknownFields: ByteString
) : Message<GamePanel, Nothing>(ADAPTER, unknownFields) {
  /**
   * Tag 4 is held as an immutable copy of the constructor argument, so later changes to the
   * caller's list are not seen here.
   */
  @field:WireField(tag = 4, adapter = "com.normetra.lib.hiiu.api.game.GamePanelInfo#ADAPTER", label = WireField.Label.REPEATED, jsonName = "panelInfoList", schemaIndex = 3)
  val panel_info_list: List<PlayInfo> = immutableCopyOf(AppUtils.unscramble("p__ansitolefinl"), panelInfoList)

  /**
   * Yields the proto3 default instance: each string set to the same value the adapter treats as
   * absent, the NONE enum constants, an empty list and no unknown bytes.
   */
  constructor() : this(
    game_id = AppUtils.unscramble(""),
    live_id = AppUtils.unscramble(""),
    round_id = AppUtils.unscramble(""),
    panelInfoList = kotlin.collections.emptyList(),
    status = GamePanelStatus.GAME_PANEL_STATUS_NONE,
    currency_type = CurrencyType.CURRENCY_TYPE_NONE,
    show_round = AppUtils.unscramble(""),
    unknownFields = ByteString.EMPTY
  )

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GamePanel) return false
    // Unknown bytes are compared first, so two panels with equal declared fields but different
    // preserved tags are unequal.
    if (unknownFields != other.unknownFields) return false
    if (game_id != other.game_id) return false
    if (live_id != other.live_id) return false
    if (round_id != other.round_id) return false
    if (panel_info_list != other.panel_info_list) return false
    if (status != other.status) return false
    if (currency_type != other.currency_type) return false
    if (show_round != other.show_round) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base Message's hashCode field, where 0 means not yet computed; a
    // result that happens to be 0 is simply recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding the next field's hash, so swapping values between
      // same-typed fields such as game_id and live_id changes the result.
      result = result * 37 + game_id.hashCode()
      result = result * 37 + live_id.hashCode()
      result = result * 37 + round_id.hashCode()
      result = result * 37 + panel_info_list.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + currency_type.hashCode()
      result = result * 37 + show_round.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Always throws, because the builder type parameter is Nothing.
   */
  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.unscramble("giem_=ad") + sanitize(game_id)
    result += AppUtils.unscramble("liev_=id") + sanitize(live_id)
    result += AppUtils.unscramble("r_u=dodin") + sanitize(round_id)
    // The list is printed only when non-empty, while every other field is printed even at its
    // default; string fields pass through sanitize first.
    if (panel_info_list.isNotEmpty()) result += AppUtils.unscramble("p__=iielltofsnna") + panel_info_list
    result += AppUtils.unscramble("ssu=att") + status
    result += AppUtils.unscramble("cnyr_ute=erypc") + currency_type
    result += AppUtils.unscramble("sr=oodnh_uw") + sanitize(show_round)
    return result.joinToString(prefix = AppUtils.unscramble("NyPIp{GnoealafnoateidUtefm"), separator = ", ", postfix = AppUtils.unscramble("}"))
  }

  /**
   * Parameters are camelCase while properties are snake_case; the list goes back through the
   * primary constructor and is copied again.
   */
  fun copy(
    gameId: String = this.game_id,
    liveId: String = this.live_id,
    roundId: String = this.round_id,
    panelInfoList: List<PlayInfo> = this.panel_info_list,
    status: GamePanelStatus = this.status,
    currencyType: CurrencyType = this.currency_type,
    showRound: String = this.show_round,
    unknownFields: ByteString = this.unknownFields
  ): GamePanel = GamePanel(gameId, liveId, roundId, panelInfoList, status, currencyType, showRound, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GamePanel> = object : ProtoAdapter<GamePanel>(
      FieldEncoding.LENGTH_DELIMITED, 
      GamePanel::class, 
      AppUtils.unscramble("tge.aaoGandpgspefPftoiiNmIelm.eU.oteycioamp/nplgoe.aay"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("aari.ppgot/eom")
    ) {
      override fun encodedSize(`value`: GamePanel): Int {
        var size = `value`.unknownFields.size
        // Each scalar adds its tag-plus-payload size only when it differs from its default,
        // matching the checks in both encode methods so the computed length equals the bytes
        // written.
        if (`value`.game_id != AppUtils.unscramble("")) size += ProtoAdapter.STRING.encodedSizeWithTag(1, `value`.game_id)
        if (`value`.live_id != AppUtils.unscramble("")) size += ProtoAdapter.STRING.encodedSizeWithTag(2, `value`.live_id)
        if (`value`.round_id != AppUtils.unscramble("")) size += ProtoAdapter.STRING.encodedSizeWithTag(3, `value`.round_id)
        // The repeated adapter contributes nothing for an empty list, so no default check is
        // needed; each PlayInfo element counts as its own tag-4 record.
        size += PlayInfo.ADAPTER.asRepeated().encodedSizeWithTag(4, `value`.panel_info_list)
        if (`value`.status != GamePanelStatus.GAME_PANEL_STATUS_NONE) size += GamePanelStatus.ADAPTER.encodedSizeWithTag(5, `value`.status)
        if (`value`.currency_type != CurrencyType.CURRENCY_TYPE_NONE) size += CurrencyType.ADAPTER.encodedSizeWithTag(6, `value`.currency_type)
        if (`value`.show_round != AppUtils.unscramble("")) size += ProtoAdapter.STRING.encodedSizeWithTag(7, `value`.show_round)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GamePanel) {
        if (`value`.game_id != AppUtils.unscramble("")) ProtoAdapter.STRING.encodeWithTag(writer, 1, `value`.game_id)
        if (`value`.live_id != AppUtils.unscramble("")) ProtoAdapter.STRING.encodeWithTag(writer, 2, `value`.live_id)
        if (`value`.round_id != AppUtils.unscramble("")) ProtoAdapter.STRING.encodeWithTag(writer, 3, `value`.round_id)
        PlayInfo.ADAPTER.asRepeated().encodeWithTag(writer, 4, `value`.panel_info_list)
        if (`value`.status != GamePanelStatus.GAME_PANEL_STATUS_NONE) GamePanelStatus.ADAPTER.encodeWithTag(writer, 5, `value`.status)
        if (`value`.currency_type != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(writer, 6, `value`.currency_type)
        if (`value`.show_round != AppUtils.unscramble("")) ProtoAdapter.STRING.encodeWithTag(writer, 7, `value`.show_round)
        // Fields go out in ascending tag order, with the preserved unknown bytes appended last.
        writer.writeBytes(`value`.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GamePanel) {
        // ReverseProtoWriter builds output from the end backward, so writing unknown bytes first
        // and then tags 7 down to 1 gives the same byte order as the forward encoder.
        writer.writeBytes(`value`.unknownFields)
        if (`value`.show_round != AppUtils.unscramble("")) ProtoAdapter.STRING.encodeWithTag(writer, 7, `value`.show_round)
        if (`value`.currency_type != CurrencyType.CURRENCY_TYPE_NONE) CurrencyType.ADAPTER.encodeWithTag(writer, 6, `value`.currency_type)
        if (`value`.status != GamePanelStatus.GAME_PANEL_STATUS_NONE) GamePanelStatus.ADAPTER.encodeWithTag(writer, 5, `value`.status)
        PlayInfo.ADAPTER.asRepeated().encodeWithTag(writer, 4, `value`.panel_info_list)
        if (`value`.round_id != AppUtils.unscramble("")) ProtoAdapter.STRING.encodeWithTag(writer, 3, `value`.round_id)
        if (`value`.live_id != AppUtils.unscramble("")) ProtoAdapter.STRING.encodeWithTag(writer, 2, `value`.live_id)
        if (`value`.game_id != AppUtils.unscramble("")) ProtoAdapter.STRING.encodeWithTag(writer, 1, `value`.game_id)
      }

      override fun decode(reader: ProtoReader): GamePanel {
        // Locals start at the defaults, so any field absent from the input keeps its proto3
        // default.
        var gameId: String = AppUtils.unscramble("")
        var liveId: String = AppUtils.unscramble("")
        var roundId: String = AppUtils.unscramble("")
        val panelInfoList = mutableListOf<PlayInfo>()
        var game_panel_status: GamePanelStatus = GamePanelStatus.GAME_PANEL_STATUS_NONE
        var currency_type: CurrencyType = CurrencyType.CURRENCY_TYPE_NONE
        var showRound: String = AppUtils.unscramble("")
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // A repeated scalar tag overwrites the local, so the last occurrence wins.
            1 -> gameId = ProtoAdapter.STRING.decode(reader)
            2 -> liveId = ProtoAdapter.STRING.decode(reader)
            3 -> roundId = ProtoAdapter.STRING.decode(reader)
            // Each tag-4 record appends one element, so entries accumulate in arrival order.
            4 -> panelInfoList.add(PlayInfo.ADAPTER.decode(reader))
            // An enum number with no matching constant raises EnumConstantNotFoundException; it is
            // stored as a varint unknown field so re-encoding keeps it. For example, a status of 9
            // with no constant leaves status at GAME_PANEL_STATUS_NONE and 9 in unknownFields.
            5 -> try {
              game_panel_status = GamePanelStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> try {
              // Currency uses the same fallback, leaving CURRENCY_TYPE_NONE in place when the
              // number is not recognised.
              currency_type = CurrencyType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> showRound = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // endMessageAndGetUnknownFields takes the token from beginMessage and returns the bytes
        // gathered by readUnknownField and addUnknownField during the loop.
        return GamePanel(
          game_id = gameId,
          live_id = liveId,
          round_id = roundId,
          panelInfoList = panelInfoList,
          status = game_panel_status,
          currency_type = currency_type,
          show_round = showRound,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Each list element is redacted through PlayInfo's adapter and unknown bytes are dropped;
      // scalar and enum fields are kept unchanged.
      override fun redact(`value`: GamePanel): GamePanel = `value`.copy(
        panelInfoList = `value`.panel_info_list.redactElements(PlayInfo.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
