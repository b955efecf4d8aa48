/*
 * Holds two repeated lists, GiftSpecieInfo entries under tag 1 and BannerInfo entries under tag 2,
 * plus an optional WinEffectUrls message under tag 3, as an immutable Wire message. Its adapter
 * hands each element or the single sound value to that type's own ADAPTER for sizing, writing,
 * reading and redaction, and keeps any tag it does not know as unknownFields. The tag 1 field
 * reads and writes under the JSON name specieIcon. Equality and the cached hash cover both lists,
 * the sound value and the unknown bytes.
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
import com.squareup.wire.internal.redactElements
import okio.ByteString

class SuperLuckyGiftConfig(
  specie_icon: List<GiftSpecieInfo> = emptyList(),
  banners: List<BannerInfo> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.normetra.lib.api.resource.SuperLuckyGiftSoundResource#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val sound: WinEffectUrls? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SuperLuckyGiftConfig, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.api.resource.GiftSpecieResource#ADAPTER",
    jsonName = "specieIcon",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  /**
   * Both list properties copy their constructor arguments through immutableCopyOf, so the caller's
   * lists can change later without affecting this message.
   */
  val specie_icon: List<GiftSpecieInfo> = immutableCopyOf(AppUtils.unscramble("sen_eocpiic"), specie_icon)

  @field:WireField(
    tag = 2,
    adapter = "com.normetra.lib.api.resource.SuperLuckyGiftBannerResource#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1
  )
  val banners: List<BannerInfo> = immutableCopyOf(AppUtils.unscramble("bresnna"), banners)

  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SuperLuckyGiftConfig) return false
    return unknownFields == other.unknownFields
        && specie_icon == other.specie_icon
        && banners == other.banners
        && sound == other.sound
  }

  override fun hashCode(): Int {
    var result = hashCode
    // A result of 0 means the cached hash is not yet set; a hash that truly comes out as 0 is
    // recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + specie_icon.hashCode()
      result = result * 37 + banners.hashCode()
      // A null sound hashes as 0 through Kotlin's nullable hashCode, so an absent sound still
      // leaves the result times 37 in the mix.
      result = result * 37 + sound.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty lists and a null sound are left out of the text entirely, so a default instance prints
    // only the prefix and the closing brace.
    if (specie_icon.isNotEmpty()) result += AppUtils.unscramble("seni=ice_opc") + specie_icon
    if (banners.isNotEmpty()) result += AppUtils.unscramble("brnne=as") + banners
    if (sound != null) result += AppUtils.unscramble("s=ondu") + sound
    return result.joinToString(prefix = AppUtils.unscramble("GectrR{uoefsi"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
  }

  companion object {
    private const val serialVersionUID: Long = 0

    @JvmField
    val ADAPTER: ProtoAdapter<SuperLuckyGiftConfig> = object : ProtoAdapter<SuperLuckyGiftConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      SuperLuckyGiftConfig::class, 
      AppUtils.unscramble("tge.aecfoyoi/s.eegc.esepiGrlpipor.rumcusaoRot"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("aeco/rtsprruipo.oe")
    ) {
      override fun encodedSize(value: SuperLuckyGiftConfig): Int {
        var size = value.unknownFields.size
        size += GiftSpecieInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.specie_icon)
        size += BannerInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.banners)
        // sound is written only when present. Unlike a zero scalar, an empty non-null
        // WinEffectUrls still costs its tag byte and a length byte of 0.
        if (value.sound != null) size += WinEffectUrls.ADAPTER.encodedSizeWithTag(3, value.sound)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SuperLuckyGiftConfig) {
        GiftSpecieInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.specie_icon)
        BannerInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.banners)
        if (value.sound != null) WinEffectUrls.ADAPTER.encodeWithTag(writer, 3, value.sound)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end, so tags go in 3, 2, 1 order here to match
      // the forward encode's 1, 2, 3 on the wire.
      override fun encode(writer: ReverseProtoWriter, value: SuperLuckyGiftConfig) {
        writer.writeBytes(value.unknownFields)
        if (value.sound != null) WinEffectUrls.ADAPTER.encodeWithTag(writer, 3, value.sound)
        BannerInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.banners)
        GiftSpecieInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.specie_icon)
      }

      override fun decode(reader: ProtoReader): SuperLuckyGiftConfig {
        val specieIcon = mutableListOf<GiftSpecieInfo>()
        val banners = mutableListOf<BannerInfo>()
        var sound: WinEffectUrls? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Repeated tag 1 and tag 2 records each append one element, keeping wire order within
            // each list even when the two tags interleave.
            1 -> specieIcon.add(GiftSpecieInfo.ADAPTER.decode(reader))
            2 -> banners.add(BannerInfo.ADAPTER.decode(reader))
            // A later tag 3 record replaces an earlier one rather than merging with it.
            3 -> sound = WinEffectUrls.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SuperLuckyGiftConfig(
          specie_icon = specieIcon,
          banners = banners,
          sound = sound,
          unknownFields = unknownFields
        )
      }

      // This builds a new message instead of copying: each list element and the sound value go
      // through their own adapter's redact, a null sound stays null, and the unknown bytes are
      // dropped.
      override fun redact(value: SuperLuckyGiftConfig): SuperLuckyGiftConfig = SuperLuckyGiftConfig(
        specie_icon = value.specie_icon.redactElements(GiftSpecieInfo.ADAPTER),
        banners = value.banners.redactElements(BannerInfo.ADAPTER),
        sound = value.sound?.let(WinEffectUrls.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
