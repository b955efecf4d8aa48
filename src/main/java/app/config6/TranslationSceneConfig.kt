/*
 * Pairs a TranslationScene enum with an optional SwitchConfig2 in a proto3 message, plus the
 * unknown-field bytes that its ADAPTER passes through. Field 1 is left off the wire while it
 * equals TRANSLATION_SCENE_NONE, and field 2 while it is null, so decoding absent fields restores
 * those same defaults. Decoding tolerates enum numbers with no constant by keeping them as unknown
 * fields. Redaction recurses into switch_info.
 */
package app.config6

import app.config6.TranslationScene.TRANSLATION_SCENE_NONE
import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * 翻译场景开关信息
 */
class TranslationSceneConfig(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.api.appfeature.TranslationScene#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val scene: TranslationScene = TRANSLATION_SCENE_NONE,
  @field:WireField(
    tag = 2,
    adapter = "com.normetra.lib.api.appfeature.TranslationSwitchInfo#ADAPTER",
    jsonName = "switchInfo",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val switch_info: SwitchConfig2? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TranslationSceneConfig, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
    AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TranslationSceneConfig) return false
    if (unknownFields != other.unknownFields) return false
    if (scene != other.scene) return false
    if (switch_info != other.switch_info) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + scene.hashCode()
      // On a null value, Kotlin's nullable hashCode extension gives 0, so a missing switch_info
      // still adds a fixed term to the hash.
      result = result * 37 + switch_info.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // scene is always listed, even when it is TRANSLATION_SCENE_NONE, while switch_info is listed
    // only when present.
    result += """${AppUtils.unscramble("s=cnee")}$scene"""
    if (switch_info != null) result += """${AppUtils.unscramble("shoc=iti_fwn")}$switch_info"""
    return result.joinToString(prefix = AppUtils.unscramble("OtninnpTauRrsFseoorcenaitlt{ap"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
  }

  fun copy(
    scene: TranslationScene = this.scene,
    switch_info: SwitchConfig2? = this.switch_info,
    unknownFields: ByteString = this.unknownFields,
  ): TranslationSceneConfig = TranslationSceneConfig(scene, switch_info, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TranslationSceneConfig> = object : ProtoAdapter<TranslationSceneConfig>(
      FieldEncoding.LENGTH_DELIMITED, 
      TranslationSceneConfig::class, 
      AppUtils.unscramble("tge.aptOtninnpgspfeasniyloareacpa/artoomuru.ipoe.TRcao.seitFpelp"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.unscramble("al.oir/pcttnoiep")
    ) {
      override fun encodedSize(value: TranslationSceneConfig): Int {
        var size = value.unknownFields.size
        // The size must follow the same omission checks as both encode methods. Otherwise the
        // length prefix written for an enclosing message would disagree with the bytes actually
        // written.
        if (value.scene != TRANSLATION_SCENE_NONE) size += TranslationScene.ADAPTER.encodedSizeWithTag(1, value.scene)
        if (value.switch_info != null) size += SwitchConfig2.ADAPTER.encodedSizeWithTag(2, value.switch_info)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TranslationSceneConfig) {
        if (value.scene != TRANSLATION_SCENE_NONE) TranslationScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
        if (value.switch_info != null) SwitchConfig2.ADAPTER.encodeWithTag(writer, 2, value.switch_info)
        writer.writeBytes(value.unknownFields)
      }

      // Runs the forward steps in reverse because ReverseProtoWriter prepends. The output still
      // reads field 1, then field 2, then the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: TranslationSceneConfig) {
        writer.writeBytes(value.unknownFields)
        if (value.switch_info != null) SwitchConfig2.ADAPTER.encodeWithTag(writer, 2, value.switch_info)
        if (value.scene != TRANSLATION_SCENE_NONE) TranslationScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
      }

      override fun decode(reader: ProtoReader): TranslationSceneConfig {
        var scene: TranslationScene = TRANSLATION_SCENE_NONE
        var switch_info: SwitchConfig2? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no matching constant makes decode throw. The catch keeps scene
            // at its previous value and stores the raw number as a varint unknown field, so
            // re-encoding still emits it. For example, if 99 had no constant, tag 1 = 99 would
            // leave scene as TRANSLATION_SCENE_NONE and unknownFields would hold field 1 = 99.
            1 -> try {
              scene = TranslationScene.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // A repeated field 2 replaces the earlier value rather than merging with it.
            2 -> switch_info = SwitchConfig2.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TranslationSceneConfig(
          scene = scene,
          switch_info = switch_info,
          unknownFields = unknownFields
        )
      }

      // switch_info is redacted by its own adapter and a null stays null. scene is kept as it is.
      override fun redact(value: TranslationSceneConfig): TranslationSceneConfig = value.copy(
        switch_info = value.switch_info?.let(SwitchConfig2.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
