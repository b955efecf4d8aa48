/*
 * Holds eight gift asset fields as an immutable Wire proto3 message and converts them to and from
 * protobuf bytes. These are five strings, a GiftResource size, an optional SponsorPeriod and a
 * Boolean flag. All wire logic lives in the companion ADAPTER. encodedSize and both encode
 * overloads skip any field holding its identity value, so their skip tests must stay in step.
 * decode rebuilds an instance tag by tag and keeps unrecognised data in unknownFields so it is
 * written back out. equals, hashCode and toString cover every field, with the hash cached on the
 * Message base.
 */
package app.gift4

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

class GiftAssets(@field:WireField(
   tag = 1,
   adapter = "com.squareup.wire.ProtoAdapter#STRING",
   label = WireField.Label.OMIT_IDENTITY,
   schemaIndex = 0
) val icon: String, @field:WireField(
   tag = 2,
   adapter = "com.squareup.wire.ProtoAdapter#STRING",
   label = WireField.Label.OMIT_IDENTITY,
   schemaIndex = 1
) val svga: String, @field:WireField(
   tag = 3,
   adapter = "com.squareup.wire.ProtoAdapter#STRING",
   label = WireField.Label.OMIT_IDENTITY,
   schemaIndex = 2
) val video: String, @field:WireField(
   tag = 4,
   adapter = "com.normetra.lib.pbrevenue.GiftAssetsSize#ADAPTER",
   label = WireField.Label.OMIT_IDENTITY,
   schemaIndex = 3
) val size: GiftResource, @field:WireField(
   tag = 5,
   adapter = "com.squareup.wire.ProtoAdapter#STRING",
   jsonName = "flySvga",
   label = WireField.Label.OMIT_IDENTITY,
   schemaIndex = 4
) val flySvga: String, @field:WireField(
   tag = 6,
   adapter = "com.normetra.lib.pbrevenue.GiftSponsorInfo#ADAPTER",
   label = WireField.Label.OMIT_IDENTITY,
   schemaIndex = 5
) val sponsor: SponsorPeriod?, @field:WireField(
   tag = 20,
   adapter = "com.squareup.wire.ProtoAdapter#BOOL",
   jsonName = "aniOfflineRes",
   label = WireField.Label.OMIT_IDENTITY,
   schemaIndex = 6
) val aniOfflineRes: Boolean, @field:WireField(
   tag = 21,
   adapter = "com.squareup.wire.ProtoAdapter#STRING",
   jsonName = "aniOfflineResId",
   label = WireField.Label.OMIT_IDENTITY,
   schemaIndex = 7
) val aniOfflineResId: String, unknownFields: ByteString) : Message<GiftAssets, Nothing>(ADAPTER, unknownFields) {
  // Uses the same starting values decode uses, so it equals what decode yields for input carrying
  // no fields.
  constructor() : this(AppUtils.decode(""), AppUtils.decode(""), AppUtils.decode(""),
      GiftResource.GIFT_ASSETS_SIZE_ADAPTIVE, AppUtils.decode(""), null, false, AppUtils.decode(""),
      ByteString.EMPTY)

  // Always throws AssertionError, so this type has no builder, matching the Nothing type argument;
  // make changed instances with the constructor or copy.
  public override fun newBuilder(): Nothing = throw AssertionError(AppUtils.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  // Only sponsor and unknownFields can be replaced; every other field is carried over, which is
  // all redact needs.
  public fun copy(
    sponsor: SponsorPeriod? = this.sponsor,
    unknownFields: ByteString = this.unknownFields
  ): GiftAssets = GiftAssets(icon, svga, video, size, flySvga, sponsor, aniOfflineRes,
      aniOfflineResId, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GiftAssets) return false
    // Preserved unknown bytes count, so two messages with equal known fields but different
    // unknownFields are unequal.
    if (unknownFields != other.unknownFields) return false
    if (icon != other.icon) return false
    if (svga != other.svga) return false
    if (video != other.video) return false
    if (size != other.size) return false
    if (flySvga != other.flySvga) return false
    if (sponsor != other.sponsor) return false
    if (aniOfflineRes != other.aniOfflineRes) return false
    if (aniOfflineResId != other.aniOfflineResId) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode is a cache on the Message base where 0 means not yet computed, so a hash that
    // really works out to 0 is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash; e.g. unknownFields hash 0 and
      // icon hash 5 give 0*37+5 = 5, then 5*37 plus the svga hash, and Int overflow simply wraps.
      result = result * 37 + icon.hashCode()
      result = result * 37 + svga.hashCode()
      result = result * 37 + video.hashCode()
      result = result * 37 + size.hashCode()
      result = result * 37 + flySvga.hashCode()
      // A null sponsor adds 0.
      result = result * 37 + (sponsor?.hashCode() ?: 0)
      result = result * 37 + aniOfflineRes.hashCode()
      result = result * 37 + aniOfflineResId.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // String fields pass through sanitize; size and aniOfflineRes are appended as they are.
    result += AppUtils.decode("icn=o") + sanitize(icon)
    result += AppUtils.decode("sva=g") + sanitize(svga)
    result += AppUtils.decode("v=ieod") + sanitize(video)
    result += AppUtils.decode("sie=z") + size
    result += AppUtils.decode("fvy=alsg_") + sanitize(flySvga)
    // A null sponsor is left out of the text entirely instead of printed as null.
    if (sponsor != null) result += AppUtils.decode("sonos=pr") + sponsor
    result += AppUtils.decode("afe=fr__osnieiln") + aniOfflineRes
    result += AppUtils.decode("afe_iis__=nnelfrdoi") + sanitize(aniOfflineResId)
    return result.joinToString(prefix = AppUtils.decode("Gs{sfstiAet"), separator = ", ",
        postfix = AppUtils.decode("}"))
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * Shared adapter passed to the Message base; LENGTH_DELIMITED because instances are written as
     * nested, length-prefixed messages.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<GiftAssets> = object : ProtoAdapter<GiftAssets>(
      FieldEncoding.LENGTH_DELIMITED, 
      GiftAssets::class, 
      AppUtils.decode("tge.peGsyoi/nftosr.egouslbt.escAmeieppva"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.decode("pbpv/.ou/utr/efoigtrpfiaoenroet")) {
      // Must count exactly the bytes encode writes, with the same skip tests and tags plus the
      // unknownFields length; a mismatch would give a wrong length prefix when this message is
      // nested.
      override fun encodedSize(value: GiftAssets): Int {
        var size = value.unknownFields.size
        // A string equal to "" is skipped; e.g. icon "ab" costs one key byte, one length byte and
        // two data bytes, 4 in all.
        if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.icon)
        if (value.svga != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.svga)
        if (value.video != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.video)
        if (value.size != GiftResource.GIFT_ASSETS_SIZE_ADAPTIVE) size +=
            GiftResource.ADAPTER.encodedSizeWithTag(4, value.size)
        if (value.flySvga != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.flySvga)
        if (value.sponsor != null) size += SponsorPeriod.ADAPTER.encodedSizeWithTag(6,
            value.sponsor)
        // Tag 20 needs a two-byte key, since (20 shl 3) = 160 is above 127, so true costs 3 bytes.
        if (value.aniOfflineRes) size += ProtoAdapter.BOOL.encodedSizeWithTag(20,
            value.aniOfflineRes)
        if (value.aniOfflineResId != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(21, value.aniOfflineResId)
        return size
      }

      // Writes fields in ascending tag order and appends the preserved unknownFields last.
      override fun encode(writer: ProtoWriter, value: GiftAssets) {
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon)
        if (value.svga != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.svga)
        if (value.video != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.video)
        // GIFT_ASSETS_SIZE_ADAPTIVE is treated as size's identity value and never written.
        if (value.size != GiftResource.GIFT_ASSETS_SIZE_ADAPTIVE) GiftResource.ADAPTER.encodeWithTag(writer, 4,
            value.size)
        if (value.flySvga != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.flySvga)
        if (value.sponsor != null) SponsorPeriod.ADAPTER.encodeWithTag(writer, 6, value.sponsor)
        if (value.aniOfflineRes) ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.aniOfflineRes)
        if (value.aniOfflineResId != "") ProtoAdapter.STRING.encodeWithTag(writer, 21,
            value.aniOfflineResId)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so fields go in descending tag order
      // with unknownFields first; the resulting bytes match the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: GiftAssets) {
        writer.writeBytes(value.unknownFields)
        if (value.aniOfflineResId != "") ProtoAdapter.STRING.encodeWithTag(writer, 21,
            value.aniOfflineResId)
        if (value.aniOfflineRes) ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.aniOfflineRes)
        if (value.sponsor != null) SponsorPeriod.ADAPTER.encodeWithTag(writer, 6, value.sponsor)
        if (value.flySvga != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.flySvga)
        if (value.size != GiftResource.GIFT_ASSETS_SIZE_ADAPTIVE) GiftResource.ADAPTER.encodeWithTag(writer, 4,
            value.size)
        if (value.video != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.video)
        if (value.svga != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.svga)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon)
      }

      // Any tag absent from the input leaves its local at these starting values, the same ones the
      // no-argument constructor uses.
      override fun decode(reader: ProtoReader): GiftAssets {
        var icon: String = AppUtils.decode("")
        var svga: String = AppUtils.decode("")
        var video: String = AppUtils.decode("")
        var size: GiftResource = GiftResource.GIFT_ASSETS_SIZE_ADAPTIVE
        var flySvga: String = AppUtils.decode("")
        var sponsor: SponsorPeriod? = null
        var aniOfflineRes: Boolean = false
        var aniOfflineResId: String = AppUtils.decode("")
        // forEachTag runs the lambda once per field and returns the bytes gathered for unknown
        // fields; a tag seen twice keeps its last value, and for tag 6 the later sponsor replaces
        // the earlier one rather than merging.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> icon = ProtoAdapter.STRING.decode(reader)
            2 -> svga = ProtoAdapter.STRING.decode(reader)
            3 -> video = ProtoAdapter.STRING.decode(reader)
            // If GiftResource has no constant for the number read, size stays unchanged and the
            // number is stored as an unknown varint under tag 4, so it survives re-encoding.
            4 -> try {
              size = GiftResource.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> flySvga = ProtoAdapter.STRING.decode(reader)
            6 -> sponsor = SponsorPeriod.ADAPTER.decode(reader)
            20 -> aniOfflineRes = ProtoAdapter.BOOL.decode(reader)
            21 -> aniOfflineResId = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // unknownFields holds everything routed to addUnknownField or readUnknownField above.
        return GiftAssets(icon, svga, video, size, flySvga, sponsor, aniOfflineRes, aniOfflineResId,
            unknownFields)
      }

      // Keeps all scalar fields, redacts a present sponsor through its own adapter and drops the
      // unknown bytes.
      override fun redact(value: GiftAssets): GiftAssets = value.copy(
        sponsor = value.sponsor?.let(SponsorPeriod.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
