/*
 * Holds a popup's fields as an immutable proto3 message and converts it to and from the protobuf
 * wire format through the ADAPTER in its companion object. Every instance, including those made by
 * copy and by decode, passes through the constructor. The constructor stores unmodifiable copies
 * of the two repeated lists and rejects more than one of the three "extra" oneof fields being set.
 * The adapter's encodedSize, both encode methods and decode use the same tag numbers 1 to 16, skip
 * single-valued fields that hold their zero value on write, and keep unrecognised tags in
 * unknownFields so they are written back unchanged. equals and hashCode cover all sixteen fields
 * plus unknownFields, and hashCode caches its result in the base Message.
 */
package app.protocol

import app.currency2.RewardResource
import app.util3.AppUtils

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.countNonNull
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize

import okio.ByteString

/**
 * 弹窗信息
 */
class PopupMessage(
  rewardList: List<RewardResource> = listOf(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val deeplink: String = AppUtils.unscramble(""),
  /**
   * 弹窗图标
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "iconUrl",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val iconUrl: String = AppUtils.unscramble(""),
  /**
   * 弹窗标题
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val title: String = AppUtils.unscramble(""),
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 4,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val content: String = AppUtils.unscramble(""),
  contentList: List<String> = listOf(),
  /**
   * web地址
   */
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "webUrl",
    schemaIndex = 6,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val webUrl: String = AppUtils.unscramble(""),
  /**
   * h5 html 代码
   */
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "htmlContent",
    schemaIndex = 7,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val htmlContent: String = AppUtils.unscramble(""),
  @field:WireField(
    tag = 9,
    adapter = "com.normetra.lib.api.popup.ChangeAppIconCrowd#ADAPTER",
    jsonName = "changeAppIconCrowd",
    schemaIndex = 8,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val changeAppIconCrowd: ChangeAppIconCrowd = ChangeAppIconCrowd.CHANGE_APP_ICON_CROWD_NONE,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 9,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val number: Long = 0L,
  /**
   * 标题 icon
   */
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "titleIconUrl",
    schemaIndex = 10,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val titleIconUrl: String = AppUtils.unscramble(""),
  @field:WireField(
    tag = 12,
    adapter = "com.normetra.lib.api.popup.OldUserReturnBlueDiamondPopupExtra#ADAPTER",
    jsonName = "oldUserReturnBlueDiamondPopupExtra",
    oneofName = "extra",
    schemaIndex = 11,
  )
  val oldUserReturnBlueDiamondPopupExtra: GameRule? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.normetra.lib.api.popup.RechargeTaskExtra#ADAPTER",
    jsonName = "rechargeTaskExtra",
    oneofName = "extra",
    schemaIndex = 12,
  )
  val rechargeTaskExtra: TaskInfo? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.normetra.lib.api.popup.UnpaidGameRoomDrainV4BoxExtra#ADAPTER",
    jsonName = "unpaidGameRoomDrainV4BoxExtra",
    oneofName = "extra",
    schemaIndex = 13,
  )
  val unpaidGameRoomDrainV4BoxExtra: DrainPopupState? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isEligible",
    schemaIndex = 14,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val isEligible: Boolean = false,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "giftId",
    schemaIndex = 15,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val giftId: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PopupMessage, Nothing>(ADAPTER, unknownFields) {
  // Tag 1, repeated: each list element is written as its own tag-1 record in list order, an empty
  // list writes nothing, and decode appends one element per tag-1 record it meets.
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.api.mcommon.RewardPkgItem#ADAPTER",
    jsonName = "rewardList",
    schemaIndex = 0,
    label = WireField.Label.REPEATED,
  )
  // The stored list is the result of immutableCopyOf rather than the caller's list. Later changes
  // to the argument, such as decode's mutable list, do not alter the message, and callers cannot
  // mutate the stored list. The first argument is only the name the library uses in its error
  // text.
  val rewardList: List<RewardResource> = immutableCopyOf(AppUtils.unscramble("rdt_wsierla"), rewardList)

  // Tag 6, repeated strings: every element is written, empty ones included, because the
  // empty-string skip in the adapter applies only to the single-valued string fields.
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "contentList",
    schemaIndex = 5,
    label = WireField.Label.REPEATED,
  )
  // Same copying rule as rewardList. Element order is kept and affects equals and hashCode.
  val contentList: List<String> = immutableCopyOf(AppUtils.unscramble("cnset_tntiol"), contentList)

  // Runs on every construction, so the rule also binds copy and decode. A payload carrying two of
  // tags 12, 13 and 14 makes decode throw IllegalArgumentException from this require. For example,
  // oldUserReturnBlueDiamondPopupExtra and rechargeTaskExtra both non-null gives countNonNull = 2,
  // which is more than 1, so the check fails.
  init {
    // At most one field of the "extra" oneof may be set
    require(countNonNull(oldUserReturnBlueDiamondPopupExtra, rechargeTaskExtra,
        unpaidGameRoomDrainV4BoxExtra) <= 1) {
      AppUtils.unscramble("Aseose__ooe,h__apgrd_ota n o euumpteee d_r4emnltfrnipras,_on_ynmo_ldxrxaovretlta_grmia-nrn ka_ ou_cnab erixlbtmorabdaxde__p uuu t")
    }
  }

  // Always throws AssertionError and returns Nothing, so no builder exists for this type. Derive
  // changed instances with copy instead.
  public override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  // Reference identity short-circuits first. The lists compare element by element in order, so the
  // same items in a different order are unequal. The nullable extras are equal when both are null
  // or when their own equals agrees. Two messages that differ only in unknown fields are unequal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PopupMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (rewardList != other.rewardList) return false
    if (deeplink != other.deeplink) return false
    if (iconUrl != other.iconUrl) return false
    if (title != other.title) return false
    if (content != other.content) return false
    if (contentList != other.contentList) return false
    if (webUrl != other.webUrl) return false
    if (htmlContent != other.htmlContent) return false
    if (changeAppIconCrowd != other.changeAppIconCrowd) return false
    if (number != other.number) return false
    if (titleIconUrl != other.titleIconUrl) return false
    if (oldUserReturnBlueDiamondPopupExtra != other.oldUserReturnBlueDiamondPopupExtra) return false
    if (rechargeTaskExtra != other.rechargeTaskExtra) return false
    if (unpaidGameRoomDrainV4BoxExtra != other.unpaidGameRoomDrainV4BoxExtra) return false
    if (isEligible != other.isEligible) return false
    return giftId == other.giftId
  }

  // Uses the base Message's hashCode slot as a cache, with 0 meaning "not yet computed". Each step
  // multiplies the running value by 37 and adds the next field's hash, wrapping on Int overflow.
  // For example, with a running value of 2 and a next hash of 5, the step gives 2*37+5 = 79. A
  // null extra adds 0. If the final value happens to be 0, it is recomputed on every call. The
  // cache stays valid because every field is read-only.
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + rewardList.hashCode()
      result = result * 37 + deeplink.hashCode()
      result = result * 37 + iconUrl.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + content.hashCode()
      result = result * 37 + contentList.hashCode()
      result = result * 37 + webUrl.hashCode()
      result = result * 37 + htmlContent.hashCode()
      result = result * 37 + changeAppIconCrowd.hashCode()
      result = result * 37 + number.hashCode()
      result = result * 37 + titleIconUrl.hashCode()
      result = result * 37 + (oldUserReturnBlueDiamondPopupExtra?.hashCode() ?: 0)
      result = result * 37 + (rechargeTaskExtra?.hashCode() ?: 0)
      result = result * 37 + (unpaidGameRoomDrainV4BoxExtra?.hashCode() ?: 0)
      result = result * 37 + isEligible.hashCode()
      result = result * 37 + giftId.hashCode()
      super.hashCode = result
    }
    return result
  }

  // Builds the text from "label=value" pieces joined by ", ". Both lists are left out when empty
  // and each extra is left out when null, while every single-valued field always appears. String
  // values pass through the library's sanitize, and unknownFields is never printed.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (rewardList.isNotEmpty()) result += AppUtils.unscramble("rdtr=law_sei") + rewardList
    result += AppUtils.unscramble("die=kelnp") + sanitize(deeplink)
    result += AppUtils.unscramble("iuo=lc_rn") + sanitize(iconUrl)
    result += AppUtils.unscramble("t=ilet") + sanitize(title)
    result += AppUtils.unscramble("cntne=ot") + sanitize(content)
    if (contentList.isNotEmpty()) result += AppUtils.unscramble("cnstie=l_tnto") + sanitize(contentList)
    result += AppUtils.unscramble("wr_bu=el") + sanitize(webUrl)
    result += AppUtils.unscramble("hcnle_=tntmot") + sanitize(htmlContent)
    result += AppUtils.unscramble("ce__dgirapo_nncph=aowc") + changeAppIconCrowd
    result += AppUtils.unscramble("nre=mbu") + number
    result += AppUtils.unscramble("t__icli=nelortu") + sanitize(titleIconUrl)
    if (oldUserReturnBlueDiamondPopupExtra != null) result +=
        AppUtils.unscramble("ose__ooe=euumpt_ted_driulnnrr_udaa_xprlpb") + oldUserReturnBlueDiamondPopupExtra
    if (rechargeTaskExtra != null) result += AppUtils.unscramble("rraxee_=_taegaksrhtc") +
        rechargeTaskExtra
    if (unpaidGameRoomDrainV4BoxExtra != null) result +=
        AppUtils.unscramble("udemi_e=_rr4xpmdbrg_onovaatoa__an_ix") + unpaidGameRoomDrainV4BoxExtra
    result += AppUtils.unscramble("iiel=ie_glsb") + isEligible
    result += AppUtils.unscramble("gitf_=id") + giftId
    return result.joinToString(prefix = AppUtils.unscramble("PDotpua{pa"), separator = ", ",
        postfix = AppUtils.unscramble("}"))
  }

  // Goes through the constructor, so lists are copied again and the oneof check runs again. To
  // switch extras, clear the old one in the same call. With oldUserReturnBlueDiamondPopupExtra
  // already set, copy(rechargeTaskExtra = t) throws, while copy(oldUserReturnBlueDiamondPopupExtra
  // = null, rechargeTaskExtra = t) succeeds.
  public fun copy(
    rewardList: List<RewardResource> = this.rewardList,
    deeplink: String = this.deeplink,
    iconUrl: String = this.iconUrl,
    title: String = this.title,
    content: String = this.content,
    contentList: List<String> = this.contentList,
    webUrl: String = this.webUrl,
    htmlContent: String = this.htmlContent,
    changeAppIconCrowd: ChangeAppIconCrowd = this.changeAppIconCrowd,
    number: Long = this.number,
    titleIconUrl: String = this.titleIconUrl,
    oldUserReturnBlueDiamondPopupExtra: GameRule? = this.oldUserReturnBlueDiamondPopupExtra,
    rechargeTaskExtra: TaskInfo? = this.rechargeTaskExtra,
    unpaidGameRoomDrainV4BoxExtra: DrainPopupState? = this.unpaidGameRoomDrainV4BoxExtra,
    isEligible: Boolean = this.isEligible,
    giftId: Long = this.giftId,
    unknownFields: ByteString = this.unknownFields,
  ): PopupMessage = PopupMessage(rewardList, deeplink, iconUrl, title, content, contentList, webUrl,
      htmlContent, changeAppIconCrowd, number, titleIconUrl, oldUserReturnBlueDiamondPopupExtra,
      rechargeTaskExtra, unpaidGameRoomDrainV4BoxExtra, isEligible, giftId, unknownFields)

  public companion object {
    // @JvmField exposes the adapter as a static field to Java callers. The same object is handed
    // to the Message superclass constructor, so instance-level encoding goes through it. Its
    // arguments are the field encoding, the Kotlin class, the type URL, the proto3 syntax, a null
    // identity value and the source path.
    @JvmField
    public val ADAPTER: ProtoAdapter<PopupMessage> = object : ProtoAdapter<PopupMessage>(
      FieldEncoding.LENGTH_DELIMITED,
      PopupMessage::class,
      AppUtils.unscramble("tge.aoPDpgspuuyloppepio.cpampa.itp.ao/o"),
      Syntax.PROTO_3,
      null,
      AppUtils.unscramble("aopputpo.p/poir")
    ) {
      // Must match exactly what encode writes, because the writer uses it for length prefixes.
      // Worked case: deeplink of two ASCII characters costs 1 tag byte ((2 << 3) | 2 = 18, which
      // is under 128), 1 length byte and 2 data bytes, so 4 bytes. number = -1 costs 1 tag byte
      // plus 10 varint bytes, so 11. The null extras add 0, and unknownFields adds its raw byte
      // count.
      public override fun encodedSize(`value`: PopupMessage): Int = RewardResource.ADAPTER.asRepeated().encodedSizeWithTag(1,
          `value`.rewardList) +
          (if (`value`.deeplink != "") ProtoAdapter.STRING.encodedSizeWithTag(2, `value`.deeplink) else
          0) +
          (if (`value`.iconUrl != "") ProtoAdapter.STRING.encodedSizeWithTag(3, `value`.iconUrl) else
          0) +
          (if (`value`.title != "") ProtoAdapter.STRING.encodedSizeWithTag(4, `value`.title) else 0) +
          (if (`value`.content != "") ProtoAdapter.STRING.encodedSizeWithTag(5, `value`.content) else
          0) +
          ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, `value`.contentList) +
          (if (`value`.webUrl != "") ProtoAdapter.STRING.encodedSizeWithTag(7, `value`.webUrl) else
          0) +
          (if (`value`.htmlContent != "") ProtoAdapter.STRING.encodedSizeWithTag(8, `value`.htmlContent)
          else 0) +
          (if (`value`.changeAppIconCrowd !=
          ChangeAppIconCrowd.CHANGE_APP_ICON_CROWD_NONE) ChangeAppIconCrowd.ADAPTER.encodedSizeWithTag(9,
          `value`.changeAppIconCrowd) else 0) +
          (if (`value`.number != 0L) ProtoAdapter.INT64.encodedSizeWithTag(10, `value`.number) else 0) +
          (if (`value`.titleIconUrl != "") ProtoAdapter.STRING.encodedSizeWithTag(11, `value`.titleIconUrl)
          else 0) +
          GameRule.ADAPTER.encodedSizeWithTag(12, `value`.oldUserReturnBlueDiamondPopupExtra) +
          TaskInfo.ADAPTER.encodedSizeWithTag(13, `value`.rechargeTaskExtra) +
          DrainPopupState.ADAPTER.encodedSizeWithTag(14, `value`.unpaidGameRoomDrainV4BoxExtra) +
          (if (`value`.isEligible) ProtoAdapter.BOOL.encodedSizeWithTag(15, `value`.isEligible) else 0) +
          (if (`value`.giftId != 0L) ProtoAdapter.INT64.encodedSizeWithTag(16, `value`.giftId) else 0) +
          `value`.unknownFields.size

      // Writes fields in ascending tag order, except that the oneof tags 12 to 14 go after 15 and
      // 16. Parsers accept any order. A null extra writes nothing, and a single-valued field is
      // skipped when equal to the literal empty string, 0L, false or CHANGE_APP_ICON_CROWD_NONE.
      // Unknown fields go last, as raw bytes.
      public override fun encode(writer: ProtoWriter, `value`: PopupMessage): Unit {
        RewardResource.ADAPTER.asRepeated().encodeWithTag(writer, 1, `value`.rewardList)
        if (`value`.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, `value`.deeplink)
        if (`value`.iconUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, `value`.iconUrl)
        if (`value`.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, `value`.title)
        if (`value`.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, `value`.content)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, `value`.contentList)
        if (`value`.webUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, `value`.webUrl)
        if (`value`.htmlContent != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, `value`.htmlContent)
        if (`value`.changeAppIconCrowd !=
            ChangeAppIconCrowd.CHANGE_APP_ICON_CROWD_NONE) ChangeAppIconCrowd.ADAPTER.encodeWithTag(writer, 9,
            `value`.changeAppIconCrowd)
        if (`value`.number != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, `value`.number)
        if (`value`.titleIconUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, `value`.titleIconUrl)
        if (`value`.isEligible) ProtoAdapter.BOOL.encodeWithTag(writer, 15, `value`.isEligible)
        if (`value`.giftId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 16, `value`.giftId)
        GameRule.ADAPTER.encodeWithTag(writer, 12, `value`.oldUserReturnBlueDiamondPopupExtra)
        TaskInfo.ADAPTER.encodeWithTag(writer, 13, `value`.rechargeTaskExtra)
        DrainPopupState.ADAPTER.encodeWithTag(writer, 14, `value`.unpaidGameRoomDrainV4BoxExtra)
        writer.writeBytes(`value`.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backwards, so these calls are the exact
      // reverse of the forward encode above, giving the same final byte order. unknownFields is
      // written first here so that it ends up last, matching the forward encoder. Keep both
      // methods in step when adding a field.
      public override fun encode(writer: ReverseProtoWriter, `value`: PopupMessage): Unit {
        writer.writeBytes(`value`.unknownFields)
        DrainPopupState.ADAPTER.encodeWithTag(writer, 14, `value`.unpaidGameRoomDrainV4BoxExtra)
        TaskInfo.ADAPTER.encodeWithTag(writer, 13, `value`.rechargeTaskExtra)
        GameRule.ADAPTER.encodeWithTag(writer, 12, `value`.oldUserReturnBlueDiamondPopupExtra)
        if (`value`.giftId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 16, `value`.giftId)
        if (`value`.isEligible) ProtoAdapter.BOOL.encodeWithTag(writer, 15, `value`.isEligible)
        if (`value`.titleIconUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, `value`.titleIconUrl)
        if (`value`.number != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, `value`.number)
        if (`value`.changeAppIconCrowd !=
            ChangeAppIconCrowd.CHANGE_APP_ICON_CROWD_NONE) ChangeAppIconCrowd.ADAPTER.encodeWithTag(writer, 9,
            `value`.changeAppIconCrowd)
        if (`value`.htmlContent != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, `value`.htmlContent)
        if (`value`.webUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, `value`.webUrl)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6, `value`.contentList)
        if (`value`.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, `value`.content)
        if (`value`.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, `value`.title)
        if (`value`.iconUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, `value`.iconUrl)
        if (`value`.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, `value`.deeplink)
        RewardResource.ADAPTER.asRepeated().encodeWithTag(writer, 1, `value`.rewardList)
      }

      // Each local starts at the same value the constructor uses by default, so a tag absent from
      // the input leaves that default in place.
      public override fun decode(reader: ProtoReader): PopupMessage {
        val rewardList = mutableListOf<RewardResource>()
        var deeplink = AppUtils.unscramble("")
        var iconUrl = AppUtils.unscramble("")
        var title = AppUtils.unscramble("")
        var content = AppUtils.unscramble("")
        val contentList = mutableListOf<String>()
        var webUrl = AppUtils.unscramble("")
        var htmlContent = AppUtils.unscramble("")
        var changeAppIconCrowd = ChangeAppIconCrowd.CHANGE_APP_ICON_CROWD_NONE
        var number = 0L
        var titleIconUrl = AppUtils.unscramble("")
        var oldUserReturnBlueDiamondPopupExtra: GameRule? = null
        var rechargeTaskExtra: TaskInfo? = null
        var unpaidGameRoomDrainV4BoxExtra: DrainPopupState? = null
        var isEligible = false
        var giftId = 0L
        // forEachTag calls the block once per field record and returns the bytes of fields handed
        // to readUnknownField or addUnknownField. For a single-valued field repeated in the input,
        // the last occurrence wins. For tags 1 and 6, every occurrence appends to its list.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> rewardList.add(RewardResource.ADAPTER.decode(reader))
            2 -> deeplink = ProtoAdapter.STRING.decode(reader)
            3 -> iconUrl = ProtoAdapter.STRING.decode(reader)
            4 -> title = ProtoAdapter.STRING.decode(reader)
            5 -> content = ProtoAdapter.STRING.decode(reader)
            6 -> contentList.add(ProtoAdapter.STRING.decode(reader))
            7 -> webUrl = ProtoAdapter.STRING.decode(reader)
            8 -> htmlContent = ProtoAdapter.STRING.decode(reader)
            // An enum number with no matching constant is not dropped. It is stored as a VARINT
            // unknown field under tag 9, and changeAppIconCrowd keeps whatever value it held
            // before, so re-encoding writes the number back out.
            9 -> try {
              changeAppIconCrowd = ChangeAppIconCrowd.ADAPTER.decode(reader)
            }
            catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
            }
            10 -> number = ProtoAdapter.INT64.decode(reader)
            11 -> titleIconUrl = ProtoAdapter.STRING.decode(reader)
            // Each of the three extras is assigned independently here. The constructor below, not
            // this loop, enforces that at most one ends up non-null.
            12 -> oldUserReturnBlueDiamondPopupExtra = GameRule.ADAPTER.decode(reader)
            13 -> rechargeTaskExtra = TaskInfo.ADAPTER.decode(reader)
            14 -> unpaidGameRoomDrainV4BoxExtra = DrainPopupState.ADAPTER.decode(reader)
            15 -> isEligible = ProtoAdapter.BOOL.decode(reader)
            16 -> giftId = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Built through the public constructor, so the lists get their immutable copies and the
        // oneof check applies to decoded data too.
        return PopupMessage(
          rewardList = rewardList,
          deeplink = deeplink,
          iconUrl = iconUrl,
          title = title,
          content = content,
          contentList = contentList,
          webUrl = webUrl,
          htmlContent = htmlContent,
          changeAppIconCrowd = changeAppIconCrowd,
          number = number,
          titleIconUrl = titleIconUrl,
          oldUserReturnBlueDiamondPopupExtra = oldUserReturnBlueDiamondPopupExtra,
          rechargeTaskExtra = rechargeTaskExtra,
          unpaidGameRoomDrainV4BoxExtra = unpaidGameRoomDrainV4BoxExtra,
          isEligible = isEligible,
          giftId = giftId,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which the reward elements and any present extra go through their own
      // adapters' redact. Unknown fields are replaced by ByteString.EMPTY, and every other field
      // is kept as is because the copy defaults carry it over. Null extras stay null.
      public override fun redact(`value`: PopupMessage): PopupMessage = `value`.copy(
        rewardList = `value`.rewardList.redactElements(RewardResource.ADAPTER),
        oldUserReturnBlueDiamondPopupExtra = `value`.oldUserReturnBlueDiamondPopupExtra?.let(GameRule.ADAPTER::redact),
        rechargeTaskExtra = `value`.rechargeTaskExtra?.let(TaskInfo.ADAPTER::redact),
        unpaidGameRoomDrainV4BoxExtra = `value`.unpaidGameRoomDrainV4BoxExtra?.let(DrainPopupState.ADAPTER::redact),
        unknownFields = ByteString.EMPTY)
    }

    // Serialization version constant kept at 0L for this message class.
    private const val serialVersionUID: Long = 0L
  }
}
