/*
 * Pairs a translation scene enum with an on/off flag as an immutable proto3 message. The companion
 * ADAPTER handles sizing, encoding in both writer directions, decoding and redaction. A scene of
 * TRANSLATION_SCENE_NONE and a false switch are identity values: they are never written, and they
 * come back by default when their tags are missing. Scene numbers the enum adapter cannot map are
 * not dropped; decode moves them into unknownFields, and encode writes them back unchanged.
 */
package app.config6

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

class TranslationSwitch(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.api.appfeature.TranslationScene#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val scene: TranslationScene = TranslationScene.TRANSLATION_SCENE_NONE,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val switch: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TranslationSwitch, Nothing>(ADAPTER, unknownFields) {
  /**
   * There is no builder, so newBuilder always throws an AssertionError; use copy to get a changed
   * instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TranslationSwitch) return false
    if (unknownFields != other.unknownFields) return false
    if (scene != other.scene) return false
    if (switch != other.switch) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // scene.hashCode is the enum constant's identity hash, so this combined value is not
      // guaranteed to be the same across separate runs.
      result = result * 37 + scene.hashCode()
      result = result * 37 + switch.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields always print, including a NONE scene and a false switch.
    result += "${AppUtils.unscramble("s=cnee")}${scene}"
    result += "${AppUtils.unscramble("shc=itw")}${switch}"
    return result.joinToString(separator =
        ", ", prefix =
        AppUtils.unscramble("OtninnpTauRrsFeeoorcenaitlt{aq"), postfix = AppUtils.unscramble("}"))
  }

  fun copy(
    scene: TranslationScene = this.scene,
    switch: Boolean = this.switch,
    unknownFields: ByteString = this.unknownFields
  ): TranslationSwitch = TranslationSwitch(scene, switch, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TranslationSwitch> = object :
        ProtoAdapter<TranslationSwitch>(
        FieldEncoding.LENGTH_DELIMITED, 
        TranslationSwitch::class, 
        AppUtils.unscramble("tge.aptOtninnpgspfeasniyloareacqa/artoomuru.ipoe.TRcao.eeitFpelp"
            ), 
        Syntax.PROTO_3, 
        null, 
        AppUtils.unscramble("al.oir/pcttnoiep")
        ) {
      override fun encodedSize(value: TranslationSwitch): Int {
        var size = value.unknownFields.size
        // For example, scene NONE with switch true sizes to 2 bytes, only tag 2's key and value.
        // Scene NONE with switch false sizes to just the unknown fields, which may be zero bytes.
        if (value.scene != TranslationScene.TRANSLATION_SCENE_NONE) size +=
            TranslationScene.ADAPTER.encodedSizeWithTag(1, value.scene)
        if (value.switch != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.switch)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TranslationSwitch) {
        // Known fields are written in tag order before the unknown bytes, and the conditions match
        // those in encodedSize.
        if (value.scene != TranslationScene.TRANSLATION_SCENE_NONE) TranslationScene.ADAPTER.encodeWithTag(writer, 1,
            value.scene)
        if (value.switch != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.switch)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: TranslationSwitch) {
        // The reverse writer fills from the end, so the unknown bytes go first and tag 1 last. The
        // result reads in the same order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.switch != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.switch)
        if (value.scene != TranslationScene.TRANSLATION_SCENE_NONE) TranslationScene.ADAPTER.encodeWithTag(writer, 1,
            value.scene)
      }

      override fun decode(reader: ProtoReader): TranslationSwitch {
        var scene: TranslationScene = TranslationScene.TRANSLATION_SCENE_NONE
        var switch: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 ->try {
                // An unrecognised scene number throws EnumConstantNotFoundException. It is stored
                // as an unknown varint under tag 1, and scene keeps its previous value, which is
                // NONE if nothing was decoded earlier.
                scene = TranslationScene.ADAPTER.decode(reader)} catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
            2 -> switch = ProtoAdapter.BOOL.decode(reader)
            else ->reader.readUnknownField(tag)
          }
        }
        return TranslationSwitch(
          scene = scene,
          switch = switch,
          unknownFields = unknownFields
        )
      }

      // Neither field is redacted; only unknownFields are cleared.
      override fun redact(value: TranslationSwitch): TranslationSwitch = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
