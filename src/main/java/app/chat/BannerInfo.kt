/*
 * Defines an immutable proto3 message with two string fields and a repeated string list, plus the
 * Wire ProtoAdapter that sizes, writes, reads and redacts it. decode gathers values from a
 * ProtoReader and passes them to the constructor, and the encoders read the properties back out.
 * Strings are written only when they differ from "", and the list is written once per element.
 * Tags the adapter does not know are kept in unknownFields, so they survive a decode-then-encode
 * round trip.
 */
package app.chat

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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class BannerInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "bannerImgUrl",
    schemaIndex = 0,
  )
  val banner_img_url: String = AppUtils.unscramble(""),
  gift_ids: List<String> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "bannerUpgradeUrl",
    schemaIndex = 1,
  )
  val banner_upgrade_url: String = AppUtils.unscramble(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BannerInfo, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "giftIds",
    schemaIndex = 2,
  )
  /**
   * Tag 3 sits on this body property rather than on the constructor parameter, so the list is
   * stored through immutableCopyOf. decode passes its mutable list here, and equals, hashCode and
   * both encoders all read this stored list.
   */
  val gift_ids: List<String> = immutableCopyOf(AppUtils.unscramble("gitf_sid"), gift_ids)

  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BannerInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (banner_img_url != other.banner_img_url) return false
    if (banner_upgrade_url != other.banner_upgrade_url) return false
    if (gift_ids != other.gift_ids) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed. A hash
   * that really comes out as 0 is simply recomputed on each call, giving the same value because
   * every input is a val.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + banner_img_url.hashCode()
      result = result * 37 + banner_upgrade_url.hashCode()
      result = result * 37 + gift_ids.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Both URLs are always listed, even when blank, but the gift list appears only when it has
   * entries. Every value passes through sanitize before joining.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += AppUtils.unscramble("br_ail_=genmrnu") + 
        sanitize(banner_img_url)
    result += AppUtils.unscramble("brrunp_na=gaeu_dler") + 
        sanitize(banner_upgrade_url)
    if (gift_ids.isNotEmpty()) result += AppUtils.unscramble("gif=si_dt") + sanitize(gift_ids)
    return result.joinToString(prefix = AppUtils.unscramble("SLGaRrpkBeeutsuirencf{eycnuro"), separator = AppUtils.unscramble(", "), postfix =
        AppUtils.unscramble("}"))
  }

  fun copy(
    banner_img_url: String = this.banner_img_url,
    gift_ids: List<String> = this.gift_ids,
    banner_upgrade_url: String = this.banner_upgrade_url,
    unknownFields: ByteString = this.unknownFields,
  ): BannerInfo = BannerInfo(banner_img_url, gift_ids, banner_upgrade_url, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<BannerInfo> = object : ProtoAdapter<BannerInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      BannerInfo::class, 
      AppUtils.unscramble("tge.aecpcfnseopmrerGnoplosSkau.s.uiRecuuropeegotyre/BicyLri.a"),
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("aeco/rtsprruipo.oe")
    ) {
      // Must skip exactly the values that encode skips, or length prefixes break. A banner_img_url
      // of "ab" adds 1 key byte, 1 length byte and 2 data bytes, 4 in all. gift_ids ["x", "yz"]
      // adds 3 + 4 = 7, and an empty list adds nothing.
      override fun encodedSize(value: BannerInfo): Int {
        var size = value.unknownFields.size
        if (value.banner_img_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.banner_img_url)
        if (value.banner_upgrade_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.banner_upgrade_url)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.gift_ids)
        return size
      }

      override fun encode(writer: ProtoWriter, value: BannerInfo) {
        if (value.banner_img_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.banner_img_url)
        if (value.banner_upgrade_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.banner_upgrade_url)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.gift_ids)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backward, so these steps run in the
      // reverse of the forward encode to produce the same byte order.
      override fun encode(writer: ReverseProtoWriter, value: BannerInfo) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.gift_ids)
        if (value.banner_upgrade_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.banner_upgrade_url)
        if (value.banner_img_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.banner_img_url)
      }

      // Fields absent from the input keep their starting values. If tag 1 or 2 appears twice, the
      // last value read wins. Each tag 3 appends one id, and any other tag is read into the bytes
      // that forEachTag returns.
      override fun decode(reader: ProtoReader): BannerInfo {
        var banner_img_url: String = AppUtils.unscramble("")
        var banner_upgrade_url: String = AppUtils.unscramble("")
        val gift_ids = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> banner_img_url = ProtoAdapter.STRING.decode(reader)
            2 -> banner_upgrade_url = ProtoAdapter.STRING.decode(reader)
            3 -> gift_ids.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return BannerInfo(
          banner_img_url = banner_img_url,
          gift_ids = gift_ids,
          banner_upgrade_url = banner_upgrade_url,
          unknownFields = unknownFields
        )
      }

      // Only unknown bytes are dropped, because no declared field is marked redacted. The URLs and
      // gift ids pass through unchanged.
      override fun redact(value: BannerInfo): BannerInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
