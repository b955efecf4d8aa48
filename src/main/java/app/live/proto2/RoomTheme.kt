/*
 * Defines an immutable proto3 message for a room's theme, along with the Wire adapter that sizes,
 * writes, reads and redacts it. Plain scalar fields sit beside five nested detail messages that
 * form the theme_detail oneof, and the constructor rejects any instance with more than one of them
 * set. Every path that builds an instance, including decode, copy and redact, ends in that
 * constructor, so the oneof check guards all of them. Encoding skips scalars equal to 0, the empty
 * string or ROOM_THEME_STATUS_NONE. unknownFields carries bytes for unrecognised tags through a
 * decode and writes them back out on re-encode.
 */
package app.live.proto2

import app.emoji.Emoji
import app.util3.AppUtils
import app.live.proto2.RoomThemeStatus
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.io.IOException

/**
 * Fields are read-only, so a change means calling copy to build a new instance. Tags do not follow
 * declaration order: truthOrDareDetail is 12 and videoDatingDetail is 18, while version, declared
 * after them, is 8. Only schemaIndex runs in declaration order.
 */
public class RoomTheme(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "modeType",
    schemaIndex = 0,
  )
  public val modeType: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.normetra.lib.api.live.RoomThemeStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val status: RoomThemeStatus = RoomThemeStatus.ROOM_THEME_STATUS_NONE,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "backgroundUrl",
    schemaIndex = 2,
  )
  public val backgroundUrl: String = AppUtils.unscramble(""),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "serverTime",
    schemaIndex = 3,
  )
  public val serverTime: Long = 0L,
  @field:WireField(
    tag = 5,
    adapter = "com.normetra.lib.api.live.BirthdayThemeConfig#ADAPTER",
    jsonName = "birthdayConfig",
    oneofName = "theme_detail",
    schemaIndex = 4,
  )
  public val birthdayConfig: EmptyMessage? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.normetra.lib.api.live.WeddingThemeConfig#ADAPTER",
    jsonName = "weddingConfig",
    oneofName = "theme_detail",
    schemaIndex = 5,
  )
  public val weddingConfig: WeddingThemeConfig? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.normetra.lib.api.live.TeamPKDetail#ADAPTER",
    jsonName = "teamPkDetail",
    oneofName = "theme_detail",
    schemaIndex = 6,
  )
  public val teamPkDetail: TeamPkResult? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.normetra.lib.api.live.TruthOrDareDetail#ADAPTER",
    jsonName = "truthOrDareDetail",
    oneofName = "theme_detail",
    schemaIndex = 7,
  )
  public val truthOrDareDetail: TruthOrDareState? = null,
  @field:WireField(
    tag = 18,
    adapter = "com.normetra.lib.api.live.VideoDatingDetail#ADAPTER",
    jsonName = "videoDatingDetail",
    oneofName = "theme_detail",
    schemaIndex = 8,
  )
  public val videoDatingDetail: VideoDatingDetail? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 9,
  )
  public val version: Long = 0L,
  @field:WireField(
    tag = 10,
    adapter = "com.normetra.lib.api.emoji.BigEmojiInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 10,
  )
  public val emoji: Emoji? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "roomBackgroundAnim",
    schemaIndex = 11,
  )
  public val roomBackgroundAnim: String = AppUtils.unscramble(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RoomTheme, Nothing>(ADAPTER, unknownFields) {
  // require throws IllegalArgumentException when two or more members are non-null, and it runs for
  // every construction path, not only direct calls.
  init {
    // At most one member of the theme_detail oneof may be set.
    require(countNonNull(birthdayConfig, weddingConfig, teamPkDetail, truthOrDareDetail, videoDatingDetail) <= 1) {
        AppUtils.unscramble("Asebdo,dcga_irort oie bnltotc nfed,haaiadm uofaiii_atel__ao  ywomlreet ln_d t_,nytig, _dlmh_edg-rnudnnpiefta _ntikotv gde")
    }
  }

  // Always throws AssertionError, and the Nothing return type tells callers that no builder
  // exists. Use the constructor or copy instead.
  public override fun newBuilder(): Nothing {
    throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
  }

  // Compares field by field and includes unknownFields. Two messages with the same known fields
  // but different retained unknown bytes are therefore unequal, which keeps it consistent with
  // hashCode, built from the same thirteen values.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RoomTheme) return false
    if (unknownFields != other.unknownFields) return false
    if (modeType != other.modeType) return false
    if (status != other.status) return false
    if (backgroundUrl != other.backgroundUrl) return false
    if (serverTime != other.serverTime) return false
    if (birthdayConfig != other.birthdayConfig) return false
    if (weddingConfig != other.weddingConfig) return false
    if (teamPkDetail != other.teamPkDetail) return false
    if (truthOrDareDetail != other.truthOrDareDetail) return false
    if (videoDatingDetail != other.videoDatingDetail) return false
    if (version != other.version) return false
    if (emoji != other.emoji) return false
    if (roomBackgroundAnim != other.roomBackgroundAnim) return false
    return true
  }

  // The hash is computed once and cached in the inherited hashCode field, where 0 means not yet
  // computed, so a mixed result of exactly 0 is recomputed on every call. Each step multiplies by
  // 37 and adds the next field's hash, with null members adding 0. For example, starting from 5
  // and adding a field hash of 2 gives 5*37+2 = 187, and Int overflow wraps silently.
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + modeType.hashCode()
      result = result * 37 + status.hashCode()
      result = result * 37 + backgroundUrl.hashCode()
      result = result * 37 + serverTime.hashCode()
      result = result * 37 + (birthdayConfig?.hashCode() ?: 0)
      result = result * 37 + (weddingConfig?.hashCode() ?: 0)
      result = result * 37 + (teamPkDetail?.hashCode() ?: 0)
      result = result * 37 + (truthOrDareDetail?.hashCode() ?: 0)
      result = result * 37 + (videoDatingDetail?.hashCode() ?: 0)
      result = result * 37 + version.hashCode()
      result = result * 37 + (emoji?.hashCode() ?: 0)
      result = result * 37 + roomBackgroundAnim.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Builds one labelled piece per field and joins them with ", " between the prefix and the
  // closing brace. Scalars always appear, while the five oneof members and emoji appear only when
  // non-null. The two string fields pass through sanitize before being appended.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += StringBuilder().append(AppUtils.unscramble("mtop_ey=de")).append(modeType).toString()
    result += StringBuilder().append(AppUtils.unscramble("ssu=att")).append(status).toString()
    result += StringBuilder().append(AppUtils.unscramble("br_aulo=dgknrcu"))
        .append(sanitize(backgroundUrl))
        .toString()
    result += StringBuilder().append(AppUtils.unscramble("sree=tvr_mei")).append(serverTime).toString()
    if (birthdayConfig != null) result +=
        StringBuilder().append(AppUtils.unscramble("bdo=aftnhgc_iryi"))
            .append(birthdayConfig)
            .toString()
    if (weddingConfig != null) result +=
        StringBuilder().append(AppUtils.unscramble("wnne_gg=oidcidf"))
            .append(weddingConfig)
            .toString()
    if (teamPkDetail != null) result +=
        StringBuilder().append(AppUtils.unscramble("tpte_lk=e_mdiaa"))
            .append(teamPkDetail)
            .toString()
    if (truthOrDareDetail != null) result +=
        StringBuilder().append(AppUtils.unscramble("t_ae=oeih_rdlrtatu_dr"))
            .append(truthOrDareDetail)
            .toString()
    if (videoDatingDetail != null) result +=
        StringBuilder().append(AppUtils.unscramble("v_ntiad=taoedl_gieid"))
            .append(videoDatingDetail)
            .toString()
    result += StringBuilder().append(AppUtils.unscramble("vosri=en")).append(version).toString()
    if (emoji != null) result +=
        StringBuilder().append(AppUtils.unscramble("e=mjio")).append(emoji).toString()
    result += StringBuilder().append(AppUtils.unscramble("rbr_=aui_nogmomnaokdc"))
        .append(sanitize(roomBackgroundAnim))
        .toString()
    return result.joinToString(
        prefix =
            StringBuilder().append(AppUtils.unscramble("Rhe{eamtTlDeiomo")).toString(),
        separator = ", ",
        postfix = AppUtils.unscramble("}"),
    )
  }

  // Every argument defaults to the current value, so callers name only what changes. The result
  // goes through the primary constructor, so setting weddingConfig on a copy whose teamPkDetail is
  // already set throws unless teamPkDetail is passed as null in the same call.
  public fun copy(
    modeType: Int = this.modeType,
    status: RoomThemeStatus = this.status,
    backgroundUrl: String = this.backgroundUrl,
    serverTime: Long = this.serverTime,
    birthdayConfig: EmptyMessage? = this.birthdayConfig,
    weddingConfig: WeddingThemeConfig? = this.weddingConfig,
    teamPkDetail: TeamPkResult? = this.teamPkDetail,
    truthOrDareDetail: TruthOrDareState? = this.truthOrDareDetail,
    videoDatingDetail: VideoDatingDetail? = this.videoDatingDetail,
    version: Long = this.version,
    emoji: Emoji? = this.emoji,
    roomBackgroundAnim: String = this.roomBackgroundAnim,
    unknownFields: ByteString = this.unknownFields,
  ): RoomTheme = RoomTheme(modeType, status, backgroundUrl, serverTime, birthdayConfig, weddingConfig,
      teamPkDetail, truthOrDareDetail, videoDatingDetail, version, emoji, roomBackgroundAnim,
      unknownFields)

  // Produces an instance with every scalar at the same default the primary constructor uses, no
  // oneof member, no emoji and no unknown bytes.
  public constructor() : this(0, RoomThemeStatus.ROOM_THEME_STATUS_NONE,
      AppUtils.unscramble(""), 0L, null, null, null, null, null, 0L, null,
      AppUtils.unscramble(""), ByteString.EMPTY)

  public companion object {
    // Fixed version number for Java serialization of this message class.
    private const val serialVersionUID: Long = 0L

    // Singleton adapter, handed to the Message superclass and used by every nested reference to
    // RoomTheme. LENGTH_DELIMITED means that, when embedded in another message, a RoomTheme is
    // written as a length-prefixed block.
    @JvmField
    public val ADAPTER: ProtoAdapter<RoomTheme> = object : ProtoAdapter<RoomTheme>(
      FieldEncoding.LENGTH_DELIMITED, 
      RoomTheme::class, 
      AppUtils.unscramble("tge.aioetpgspeTeeamvhioo.e.cRapll/miD.loimyo"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("airi.pplot/eov")
    ) {
      // Must agree byte for byte with what encode writes, because the length prefix of an
      // enclosing message is taken from this value. Each guarded scalar contributes 0 at its
      // identity value, mirroring encode's takeIf checks, and the oneof members rely on
      // encodedSizeWithTag returning 0 for null. For example, with only modeType = 5 set and no
      // unknown bytes, the key byte plus one varint byte gives 2.
      public override fun encodedSize(`value`: RoomTheme): Int {
        // Starts from the retained unknown bytes, since both encode methods copy them out
        // verbatim.
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.takeIf { `value`.modeType != 0 }?.encodedSizeWithTag(1, 
            value.modeType) ?: 0
        size += RoomThemeStatus.ADAPTER.takeIf { `value`.status != RoomThemeStatus.ROOM_THEME_STATUS_NONE }?.encodedSizeWithTag(2, 
            value.status) ?: 0
        size += ProtoAdapter.STRING.takeIf { `value`.backgroundUrl != "" }?.encodedSizeWithTag(3, 
            value.backgroundUrl) ?: 0
        size += ProtoAdapter.INT64.takeIf { `value`.serverTime != 0L }?.encodedSizeWithTag(4, 
            value.serverTime) ?: 0
        size += EmptyMessage.ADAPTER.encodedSizeWithTag(5, value.birthdayConfig)
        size += WeddingThemeConfig.ADAPTER.encodedSizeWithTag(6, value.weddingConfig)
        size += TeamPkResult.ADAPTER.encodedSizeWithTag(7, value.teamPkDetail)
        size += TruthOrDareState.ADAPTER.encodedSizeWithTag(12, value.truthOrDareDetail)
        size += VideoDatingDetail.ADAPTER.encodedSizeWithTag(18, value.videoDatingDetail)
        size += ProtoAdapter.INT64.takeIf { `value`.version != 0L }?.encodedSizeWithTag(8,
            value.version) ?: 0
        // emoji has no scalar identity value, so a null check guards it instead. The takeIf only
        // decides whether the adapter is called at all.
        size += Emoji.ADAPTER.takeIf { `value`.emoji != null }?.encodedSizeWithTag(10, value.emoji) ?:
            0
        size += ProtoAdapter.STRING.takeIf { `value`.roomBackgroundAnim != "" }?.encodedSizeWithTag(11,
            value.roomBackgroundAnim) ?: 0
        return size
      }

      // Writes tags 1, 2, 3, 4, 8, 10, 11, then the oneof tags 5, 6, 7, 12, 18, then the unknown
      // bytes. The oneof adapters write nothing for null, so at most one of them emits bytes.
      // decode accepts tags in any order, so this non-sorted sequence still round-trips.
      @Throws(IOException::class)
      public override fun encode(writer: ProtoWriter, `value`: RoomTheme) {
        ProtoAdapter.INT32.takeIf { value.modeType != 0 }?.encodeWithTag(writer, 1, value.modeType)
        RoomThemeStatus.ADAPTER.takeIf { value.status != RoomThemeStatus.ROOM_THEME_STATUS_NONE
            }?.encodeWithTag(writer, 2, value.status)
        ProtoAdapter.STRING.takeIf { value.backgroundUrl != "" }?.encodeWithTag(writer, 3,
            value.backgroundUrl)
        ProtoAdapter.INT64.takeIf { value.serverTime != 0L }?.encodeWithTag(writer, 4,
            value.serverTime)
        ProtoAdapter.INT64.takeIf { value.version != 0L }?.encodeWithTag(writer, 8, value.version)
        Emoji.ADAPTER.takeIf { value.emoji != null }?.encodeWithTag(writer, 10, value.emoji)
        ProtoAdapter.STRING.takeIf { value.roomBackgroundAnim != "" }?.encodeWithTag(writer, 11,
            value.roomBackgroundAnim)
        EmptyMessage.ADAPTER.encodeWithTag(writer, 5, value.birthdayConfig)
        WeddingThemeConfig.ADAPTER.encodeWithTag(writer, 6, value.weddingConfig)
        TeamPkResult.ADAPTER.encodeWithTag(writer, 7, value.teamPkDetail)
        TruthOrDareState.ADAPTER.encodeWithTag(writer, 12, value.truthOrDareDetail)
        VideoDatingDetail.ADAPTER.encodeWithTag(writer, 18, value.videoDatingDetail)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter prepends each write, so the calls here run in exactly the opposite
      // order of the forward encode and produce the same byte sequence. That is why unknown fields
      // are written first here: they must land last. Adding or moving a field in one encode method
      // requires mirroring it in the other.
      @Throws(IOException::class)
      public override fun encode(writer: ReverseProtoWriter, `value`: RoomTheme) {
        writer.writeBytes(value.unknownFields)
        VideoDatingDetail.ADAPTER.encodeWithTag(writer, 18, value.videoDatingDetail)
        TruthOrDareState.ADAPTER.encodeWithTag(writer, 12, value.truthOrDareDetail)
        TeamPkResult.ADAPTER.encodeWithTag(writer, 7, value.teamPkDetail)
        WeddingThemeConfig.ADAPTER.encodeWithTag(writer, 6, value.weddingConfig)
        EmptyMessage.ADAPTER.encodeWithTag(writer, 5, value.birthdayConfig)
        ProtoAdapter.STRING.takeIf { value.roomBackgroundAnim != "" }?.encodeWithTag(writer, 11,
            value.roomBackgroundAnim)
        Emoji.ADAPTER.takeIf { value.emoji != null }?.encodeWithTag(writer, 10, value.emoji)
        ProtoAdapter.INT64.takeIf { value.version != 0L }?.encodeWithTag(writer, 8, value.version)
        ProtoAdapter.INT64.takeIf { value.serverTime != 0L }?.encodeWithTag(writer, 4,
            value.serverTime)
        ProtoAdapter.STRING.takeIf { value.backgroundUrl != "" }?.encodeWithTag(writer, 3,
            value.backgroundUrl)
        RoomThemeStatus.ADAPTER.takeIf { value.status != RoomThemeStatus.ROOM_THEME_STATUS_NONE
            }?.encodeWithTag(writer, 2, value.status)
        // Written last so that, after prepending, modeType comes first in the output, as in the
        // forward encode.
        ProtoAdapter.INT32.takeIf { value.modeType != 0 }?.encodeWithTag(writer, 1, value.modeType)
      }

      // Starts every local at the default the constructor uses, then overwrites it per tag as the
      // stream is walked, so absent tags keep their default. A repeated tag simply replaces the
      // earlier value: if tag 6 appears twice, only the second weddingConfig survives and the two
      // are not merged.
      @Throws(IOException::class)
      public override fun decode(reader: ProtoReader): RoomTheme {
        var modeType: Int = 0
        var status: RoomThemeStatus = RoomThemeStatus.ROOM_THEME_STATUS_NONE
        var backgroundUrl: String = AppUtils.unscramble("")
        var serverTime: Long = 0L
        var birthdayConfig: EmptyMessage? = null
        var weddingConfig: WeddingThemeConfig? = null
        var teamPkDetail: TeamPkResult? = null
        var truthOrDareDetail: TruthOrDareState? = null
        var videoDatingDetail: VideoDatingDetail? = null
        var version: Long = 0L
        var emoji: Emoji? = null
        var roomBackgroundAnim: String = AppUtils.unscramble("")
        // forEachTag returns the bytes gathered by readUnknownField and addUnknownField, and these
        // become unknownFields on the new instance.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> modeType = ProtoAdapter.INT32.decode(reader)
            // Only the enum read is wrapped. A varint matching no RoomThemeStatus constant leaves
            // status at ROOM_THEME_STATUS_NONE and is kept as a raw varint under tag 2.
            2 -> try {
              status = RoomThemeStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unrecognized enum values are preserved as unknown fields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> backgroundUrl = ProtoAdapter.STRING.decode(reader)
            4 -> serverTime = ProtoAdapter.INT64.decode(reader)
            5 -> birthdayConfig = EmptyMessage.ADAPTER.decode(reader)
            6 -> weddingConfig = WeddingThemeConfig.ADAPTER.decode(reader)
            7 -> teamPkDetail = TeamPkResult.ADAPTER.decode(reader)
            12 -> truthOrDareDetail = TruthOrDareState.ADAPTER.decode(reader)
            18 -> videoDatingDetail = VideoDatingDetail.ADAPTER.decode(reader)
            8 -> version = ProtoAdapter.INT64.decode(reader)
            10 -> emoji = Emoji.ADAPTER.decode(reader)
            11 -> roomBackgroundAnim = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Construction runs the oneof check, so a stream carrying both tag 5 and tag 7 reads fine
        // tag by tag, then throws IllegalArgumentException here.
        return RoomTheme(
          modeType = modeType,
          status = status,
          backgroundUrl = backgroundUrl,
          serverTime = serverTime,
          birthdayConfig = birthdayConfig,
          weddingConfig = weddingConfig,
          teamPkDetail = teamPkDetail,
          truthOrDareDetail = truthOrDareDetail,
          videoDatingDetail = videoDatingDetail,
          version = version,
          emoji = emoji,
          roomBackgroundAnim = roomBackgroundAnim,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which each non-null nested message is redacted by its own adapter and
      // unknownFields is emptied. Scalar and string fields, including backgroundUrl and
      // roomBackgroundAnim, pass through unchanged, since none is marked redacted. The copy still
      // satisfies the oneof check, because redacting never turns a null member non-null.
      public override fun redact(`value`: RoomTheme): RoomTheme = value.copy(
        birthdayConfig = value.birthdayConfig?.let(EmptyMessage.ADAPTER::redact),
        weddingConfig = value.weddingConfig?.let(WeddingThemeConfig.ADAPTER::redact),
        teamPkDetail = value.teamPkDetail?.let(TeamPkResult.ADAPTER::redact),
        truthOrDareDetail = value.truthOrDareDetail?.let(TruthOrDareState.ADAPTER::redact),
        videoDatingDetail = value.videoDatingDetail?.let(VideoDatingDetail.ADAPTER::redact),
        emoji = value.emoji?.let(Emoji.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
