/*
 * Carries a ranking banner as a Wire proto3 message: four text fields, a repeated room-type enum,
 * an hourly ranking code and any bytes it could not match to a known tag. The companion ADAPTER
 * turns instances into bytes and back. A scalar is written only when it differs from its default
 * (empty text or HOURLY_RANKING_CODE_NONE), so defaults cost nothing on the wire. decode keeps
 * enum numbers it cannot map as unknown fields, and encode writes those back unchanged. Instances
 * are immutable with no builder, and copy replaces only the unknown bytes.
 */
package app.live.proto

import app.live.proto2.RoomType
import app.live.model.HourlyRankingCode
import app.util3.StringDecoder2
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

/**
 * The first three fields are declared in the constructor and the other three as body properties.
 * Positional calls such as the one in copy must follow this parameter order.
 */
public class RankingBanner(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    public val deeplink: String,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    public val title: String,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    public val content: String,
    rankMsg: String,
    roomType: List<RoomType>,
    rankingCode: HourlyRankingCode,
    unknownFields: ByteString
) : Message<RankingBanner, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "rankMsg",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3
  )
  public val rankMsg: String = rankMsg

  @field:WireField(
      tag = 5,
      adapter = "com.normetra.lib.api.live.RoomType#ADAPTER",
      jsonName = "roomType",
      label = WireField.Label.REPEATED,
      schemaIndex = 4
  )
  /**
   * This is an immutable copy of the caller's list. Order is kept, and duplicate room types stay,
   * since nothing here filters them.
   */
  public val roomType: List<RoomType> = immutableCopyOf(StringDecoder2.decode("rtoepo_ym"), roomType)

  @field:WireField(
      tag = 6,
      adapter = "com.normetra.lib.api.rank.HourlyRankingCode#ADAPTER",
      jsonName = "rankingCode",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5
  )
  /**
   * HOURLY_RANKING_CODE_NONE is the default. It is never written, and decode yields it when tag 6
   * is absent or every tag-6 value is a number this enum lacks.
   */
  public val rankingCode: HourlyRankingCode = rankingCode

  /**
   * Every field starts at its default, so this message encodes to zero bytes.
   */
  public constructor() : this(deeplink = StringDecoder2.decode(""), title = StringDecoder2.decode(""),
      content = StringDecoder2.decode(""), rankMsg = StringDecoder2.decode(""), roomType =
      emptyList(), rankingCode = HourlyRankingCode.HOURLY_RANKING_CODE_NONE, unknownFields =
      ByteString.EMPTY)

  /**
   * Equality includes unknownFields, so two banners with the same visible fields but different
   * unread bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RankingBanner) return false
    if (unknownFields != other.unknownFields) return false
    if (deeplink != other.deeplink) return false
    if (title != other.title) return false
    if (content != other.content) return false
    if (rankMsg != other.rankMsg) return false
    if (roomType != other.roomType) return false
    if (rankingCode != other.rankingCode) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed. The
   * seven parts are folded in a fixed order with multiplier 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + deeplink.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + content.hashCode()
      result = result * 37 + rankMsg.hashCode()
      result = result * 37 + roomType.hashCode()
      result = result * 37 + rankingCode.hashCode()
      hashCode = result
    }
    return result
  }

  override fun newBuilder(): Nothing = throw
      AssertionError(StringDecoder2.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * The four strings are printed even when empty and pass through sanitize. roomType appears only
   * when it is non-empty, while rankingCode is always printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """${StringDecoder2.decode("die=kelnp")}${sanitize(deeplink)}"""
    result += """${StringDecoder2.decode("t=ilet")}${sanitize(title)}"""
    result += """${StringDecoder2.decode("cntne=ot")}${sanitize(content)}"""
    result += """${StringDecoder2.decode("rmn=ga_sk")}${sanitize(rankMsg)}"""
    if (roomType.isNotEmpty()) result += """${StringDecoder2.decode("rtop_my=oe")}$roomType"""
    result += """${StringDecoder2.decode("rndkoi=c_enga")}$rankingCode"""
    return result.joinToString(StringDecoder2.decode(", "),
        StringDecoder2.decode("NylkeRtfynllHatuoieig{RsntetorSu"), StringDecoder2.decode("}"))
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RankingBanner> = object : ProtoAdapter<RankingBanner>(
        FieldEncoding.LENGTH_DELIMITED,
        RankingBanner::class,
        StringDecoder2.decode("tge.aioHyiteyoi/iirktu.pp.onltlmNlSla.ygpctneiRshesaoRufeguo"),
        Syntax.PROTO_3,
        null,
        StringDecoder2.decode("ao.otr/pntyfoiip")
    ) {
      // Mirrors encode field by field. Example: deeplink "abc" costs 1 key byte + 1 length byte +
      // 3 = 5. Each room type costs one key byte plus its varint value. Empty strings and NONE
      // cost 0.
      override fun encodedSize(value: RankingBanner): Int {
        var size = value.unknownFields.size
        if (value.deeplink != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.deeplink)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
        if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.content)
        if (value.rankMsg != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.rankMsg)
        size += RoomType.ADAPTER.asRepeated().encodedSizeWithTag(5, value.roomType)
        if (value.rankingCode != HourlyRankingCode.HOURLY_RANKING_CODE_NONE)
            size += HourlyRankingCode.ADAPTER.encodedSizeWithTag(6, value.rankingCode)
        return size
      }

      // Tags 1 to 6 are written in ascending order, followed by the unknown bytes. The condition
      // guarding each field must stay the same as in encodedSize.
      override fun encode(writer: ProtoWriter, value: RankingBanner) {
        if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deeplink)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.content)
        if (value.rankMsg != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.rankMsg)
        RoomType.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.roomType)
        if (value.rankingCode != HourlyRankingCode.HOURLY_RANKING_CODE_NONE)
            HourlyRankingCode.ADAPTER.encodeWithTag(writer, 6, value.rankingCode)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds the output from the end. Visiting the unknown bytes first and
      // then tags 6 down to 1 gives the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: RankingBanner) {
        writer.writeBytes(value.unknownFields)
        if (value.rankingCode != HourlyRankingCode.HOURLY_RANKING_CODE_NONE)
            HourlyRankingCode.ADAPTER.encodeWithTag(writer, 6, value.rankingCode)
        RoomType.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.roomType)
        if (value.rankMsg != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.rankMsg)
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.content)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.deeplink)
      }

      // Every field starts at its default, so absent tags decode to that default. For tags 1 to 4
      // and tag 6, a later occurrence replaces an earlier one.
      override fun decode(reader: ProtoReader): RankingBanner {
        var deeplink = StringDecoder2.decode("")
        var title = StringDecoder2.decode("")
        var content = StringDecoder2.decode("")
        var rankMsg = StringDecoder2.decode("")
        val roomType = mutableListOf<RoomType>()
        var rankingCode = HourlyRankingCode.HOURLY_RANKING_CODE_NONE
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> deeplink = ProtoAdapter.STRING.decode(reader)
            2 -> title = ProtoAdapter.STRING.decode(reader)
            3 -> content = ProtoAdapter.STRING.decode(reader)
            4 -> rankMsg = ProtoAdapter.STRING.decode(reader)
            // tryDecode appends a known room type to the list. A number with no matching constant
            // is stored under tag 5 as a varint unknown field, so it is not lost when the banner
            // is encoded again.
            5 -> try {
              RoomType.ADAPTER.tryDecode(reader, roomType)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // An unmapped ranking code leaves rankingCode as it was and is stored under tag 6 in
            // unknownFields.
            6 -> try {
              rankingCode = HourlyRankingCode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments make this call independent of the constructor's parameter order.
        return RankingBanner(
            roomType = roomType,
            rankingCode = rankingCode,
            deeplink = deeplink,
            title = title,
            content = content,
            rankMsg = rankMsg,
            unknownFields = unknownFields
        )
      }

      // Redaction only removes the unknown bytes; the text fields such as deeplink are kept.
      override fun redact(value: RankingBanner): RankingBanner =
          RankingBanner.copy(value, ByteString.EMPTY)
    }

    /** Returns a copy of [message] that carries [unknownFields] instead of its own. */
    @JvmStatic
    public fun copy(message: RankingBanner, unknownFields: ByteString): RankingBanner =
        RankingBanner(message.deeplink, message.title, message.content, message.rankMsg,
            message.roomType, message.rankingCode, unknownFields)

    private const val serialVersionUID: Long = 0L
  }
}
