/*
 * Holds a proto3 message of six string fields and the useAniIcon flag at tag 4, plus unrecognised
 * fields kept as raw bytes, all handled through the Wire runtime. The companion ADAPTER carries
 * out every wire operation, and its size, forward encode, reverse encode and decode methods must
 * agree on tag numbers. They must also agree on one rule: a string equal to "" or a false flag is
 * never written. GameEntranceInfo embeds this message at its tag 1 and delegates to this ADAPTER
 * for it. Instances are immutable, and new values come from copy because newBuilder always throws.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * copy passes its arguments positionally in this order, so reordering these parameters would
 * silently swap values between fields of the same type.
 */
public class GameFunctionEntrance(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY
  )
  public val name: String = AppUtils.unscramble(""),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY
  )
  public val icon: String = AppUtils.unscramble(""),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "aniIcon",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY
  )
  public val aniIcon: String = AppUtils.unscramble(""),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "useAniIcon",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY
  )
  public val useAniIcon: Boolean = false,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 4,
    label = WireField.Label.OMIT_IDENTITY
  )
  public val deeplink: String = AppUtils.unscramble(""),
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "cornerIcon",
    schemaIndex = 5,
    label = WireField.Label.OMIT_IDENTITY
  )
  public val cornerIcon: String = AppUtils.unscramble(""),
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "webUrl",
    schemaIndex = 6,
    label = WireField.Label.OMIT_IDENTITY
  )
  public val webUrl: String = AppUtils.unscramble(""),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GameFunctionEntrance, Nothing>(ADAPTER, unknownFields) {
  // The call always throws, so no builder ever exists for this message.
  public override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GameFunctionEntrance) return false
    // Unknown bytes count toward equality, so messages that differ only in unrecognised fields
    // compare unequal. The order of the checks does not change the result.
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (icon != other.icon) return false
    if (aniIcon != other.aniIcon) return false
    if (useAniIcon != other.useAniIcon) return false
    if (deeplink != other.deeplink) return false
    if (cornerIcon != other.cornerIcon) return false
    if (webUrl != other.webUrl) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in Message's hashCode slot. Fields are folded in tag order with
    // multiplier 37, and the whole chain runs again whenever the stored value is 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + icon.hashCode()
      result = result * 37 + aniIcon.hashCode()
      result = result * 37 + useAniIcon.hashCode()
      result = result * 37 + deeplink.hashCode()
      result = result * 37 + cornerIcon.hashCode()
      result = result * 37 + webUrl.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Every string field goes through sanitize before printing, and the boolean is appended as is.
    // Unlike GameEntranceInfo, every field is printed even when empty.
    result += AppUtils.unscramble("nae=m") + sanitize(name)
    result += AppUtils.unscramble("icn=o") + sanitize(icon)
    result += AppUtils.unscramble("aci=nnio_") + sanitize(aniIcon)
    result += AppUtils.unscramble("uno_ca=i_neis") + useAniIcon
    result += AppUtils.unscramble("die=kelnp") + sanitize(deeplink)
    result += AppUtils.unscramble("crne=inr_ooc") + sanitize(cornerIcon)
    result += AppUtils.unscramble("wr_bu=el") + sanitize(webUrl)
    return result.joinToString(prefix = AppUtils.unscramble("Guor{nEcFnaienenamttc"), separator = ", ",
        postfix = AppUtils.unscramble("}"))
  }

  public fun copy(
    name: String = this.name,
    icon: String = this.icon,
    aniIcon: String = this.aniIcon,
    useAniIcon: Boolean = this.useAniIcon,
    deeplink: String = this.deeplink,
    cornerIcon: String = this.cornerIcon,
    webUrl: String = this.webUrl,
    unknownFields: ByteString = this.unknownFields,
  ): GameFunctionEntrance = GameFunctionEntrance(name, icon, aniIcon, useAniIcon, deeplink, cornerIcon,
      webUrl, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<GameFunctionEntrance> = object :
        ProtoAdapter<GameFunctionEntrance>(
      FieldEncoding.LENGTH_DELIMITED, 
      GameFunctionEntrance::class, 
      AppUtils.unscramble("tge.aaannapgspeFon.p/.ctei.enooGEoitygrcimeumcaml"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("aari.ppgot/eom")
    ) {
      // This sums the tagged sizes of just the fields encode will write. Every tag here is below
      // 16, so each key takes one byte. For example, a five-character ASCII name costs 1 key byte,
      // 1 length byte and 5 data bytes, 7 in all.
      public override fun encodedSize(`value`: GameFunctionEntrance): Int {
        var size = value.unknownFields.size
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.icon)
        if (value.aniIcon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.aniIcon)
        if (value.useAniIcon != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4,
            value.useAniIcon)
        if (value.deeplink != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.deeplink)
        if (value.cornerIcon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
            value.cornerIcon)
        if (value.webUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.webUrl)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GameFunctionEntrance): Unit {
        // Fields go out in ascending tag order, skipping strings equal to "" and a false flag, and
        // the raw unknown bytes come last.
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon)
        if (value.aniIcon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.aniIcon)
        if (value.useAniIcon != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.useAniIcon)
        if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.deeplink)
        if (value.cornerIcon != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.cornerIcon)
        if (value.webUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.webUrl)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GameFunctionEntrance): Unit {
        // This is the exact mirror of the forward encode because ReverseProtoWriter prepends.
        // Adding or changing a field here needs the same change in the forward encode, encodedSize
        // and decode, or sizes and layouts will disagree.
        writer.writeBytes(value.unknownFields)
        if (value.webUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.webUrl)
        if (value.cornerIcon != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.cornerIcon)
        if (value.deeplink != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.deeplink)
        if (value.useAniIcon != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.useAniIcon)
        if (value.aniIcon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.aniIcon)
        if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      public override fun decode(reader: ProtoReader): GameFunctionEntrance {
        var name: String = AppUtils.unscramble("")
        var icon: String = AppUtils.unscramble("")
        var aniIcon: String = AppUtils.unscramble("")
        var useAniIcon: Boolean = false
        var deeplink: String = AppUtils.unscramble("")
        var cornerIcon: String = AppUtils.unscramble("")
        var webUrl: String = AppUtils.unscramble("")
        // Any tag outside 1 to 7 is kept as unknown bytes and written again on encode. A repeated
        // known tag keeps its last value, and a missing one keeps the starting value set above.
        val unknownFields = reader.forEachTag {
          when (it) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> icon = ProtoAdapter.STRING.decode(reader)
            3 -> aniIcon = ProtoAdapter.STRING.decode(reader)
            4 -> useAniIcon = ProtoAdapter.BOOL.decode(reader)
            5 -> deeplink = ProtoAdapter.STRING.decode(reader)
            6 -> cornerIcon = ProtoAdapter.STRING.decode(reader)
            7 -> webUrl = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(it)
          }
        }
        return GameFunctionEntrance(
          name = name,
          icon = icon,
          aniIcon = aniIcon,
          useAniIcon = useAniIcon,
          deeplink = deeplink,
          cornerIcon = cornerIcon,
          webUrl = webUrl,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed, and every declared field, deeplink and webUrl
      // included, is kept. GameEntranceInfo's redact gets exactly this result for its nested
      // entrance.
      public override fun redact(`value`: GameFunctionEntrance): GameFunctionEntrance =
          value.copy(unknownFields = ByteString.EMPTY)
    }
  }
}
