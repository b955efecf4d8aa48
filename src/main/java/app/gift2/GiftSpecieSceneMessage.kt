/*
 * Carries a single proto3 enum field, scene, at tag 1 together with the Wire adapter for it; scene
 * defaults to GET_EXTRA_GIFT_SPECIE_INFO_SCENE_NONE. NONE is the field's identity value, so the
 * adapter neither counts nor writes it, and decoding starts from it. A message with scene NONE and
 * no unknown bytes therefore encodes to zero bytes and decodes back equal. Enum numbers with no
 * matching constant are not dropped; they are kept in unknownFields as varints, and copy and
 * encode carry them along. redact is built on copy and only clears those preserved bytes.
 */
package app.gift2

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

class GiftSpecieSceneMessage(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.hiiu.api.gift.GetExtraGiftSpecieInfoScene#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val scene: GetExtraGiftSpecieInfoScene = GetExtraGiftSpecieInfoScene.GET_EXTRA_GIFT_SPECIE_INFO_SCENE_NONE,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GiftSpecieSceneMessage, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws; use the constructor or copy to get a changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GiftSpecieSceneMessage) return false
        // Unknown fields are compared too. A message holding an unrecognised scene number differs
        // from one without it, even when both scenes read NONE.
        if (unknownFields != other.unknownFields) return false
        if (scene != other.scene) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // scene is non-null, so it always feeds the hash with no fallback value.
            result = result * 37 + scene.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Unlike a nullable field, scene is always printed, NONE included.
        result += """${AppUtils.unscramble("s=cnee")}$scene"""
        return result.joinToString(prefix = AppUtils.unscramble("Gtfcf{rSIqaeRxietepEontieG"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
    }

    /**
     * Each argument defaults to this instance's value, so copy(unknownFields = ByteString.EMPTY)
     * changes only the preserved bytes, as redact does.
     */
    fun copy(
        scene: GetExtraGiftSpecieInfoScene = this.scene,
        unknownFields: ByteString = this.unknownFields,
    ): GiftSpecieSceneMessage = GiftSpecieSceneMessage(scene, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GiftSpecieSceneMessage> = object : ProtoAdapter<GiftSpecieSceneMessage>(
            FieldEncoding.LENGTH_DELIMITED, 
            GiftSpecieSceneMessage::class, 
            AppUtils.unscramble("tge.aiertiopgsptxfeeoiiGGcqlm.in.otpycEIaff/Spegoe.aRt"),
            Syntax.PROTO_3, 
            null, 
            AppUtils.unscramble("airi.ppgot/tof")
        ) {
            // Skipping NONE here must mirror both encode overloads; otherwise the bytes written
            // and the size reported would disagree.
            override fun encodedSize(value: GiftSpecieSceneMessage): Int = value.unknownFields.size + (if (value.scene != GetExtraGiftSpecieInfoScene.GET_EXTRA_GIFT_SPECIE_INFO_SCENE_NONE)
                GetExtraGiftSpecieInfoScene.ADAPTER.encodedSizeWithTag(1, value.scene) else 0)

            override fun encode(writer: ProtoWriter, value: GiftSpecieSceneMessage) {
                if (value.scene != GetExtraGiftSpecieInfoScene.GET_EXTRA_GIFT_SPECIE_INFO_SCENE_NONE) GetExtraGiftSpecieInfoScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
                writer.writeBytes(value.unknownFields)
            }

            // The unknown bytes go in first because the reverse writer prepends, so they end up
            // after field 1, as in the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: GiftSpecieSceneMessage) {
                writer.writeBytes(value.unknownFields)
                if (value.scene != GetExtraGiftSpecieInfoScene.GET_EXTRA_GIFT_SPECIE_INFO_SCENE_NONE) GetExtraGiftSpecieInfoScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
            }

            override fun decode(reader: ProtoReader): GiftSpecieSceneMessage {
                var scene: GetExtraGiftSpecieInfoScene = GetExtraGiftSpecieInfoScene.GET_EXTRA_GIFT_SPECIE_INFO_SCENE_NONE
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Take a wire value of 7 with no matching constant. The decode throws, and
                        // scene keeps its previous value, which is NONE if no tag 1 was read
                        // before. Tag 1 with varint 7 is then added to unknownFields, so
                        // re-encoding emits that 7 again from the unknown bytes.
                        1 -> try {
                            scene = GetExtraGiftSpecieInfoScene.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GiftSpecieSceneMessage(scene, unknownFields)
            }

            // Only the preserved bytes are removed; scene is kept as it is.
            override fun redact(value: GiftSpecieSceneMessage): GiftSpecieSceneMessage = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
