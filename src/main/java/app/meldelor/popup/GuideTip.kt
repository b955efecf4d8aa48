/*
 * Defines a proto3 message with a single enum field, scene, of type GuideTip2, plus the Wire
 * adapter that encodes and decodes it. scene is left out of the bytes when it equals
 * GUIDE_TIP_SCENE_NONE, and decoding falls back to that value when tag 1 is absent. Enum numbers
 * that the GuideTip2 adapter cannot map are not lost: they are stored as unknown varint fields and
 * written back on re-encode. Instances come from the constructor or copy(), because newBuilder
 * always throws.
 */
package app.meldelor.popup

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
 * scene defaults to GUIDE_TIP_SCENE_NONE, which the adapter treats as the identity value and never
 * writes.
 */
data class GuideTip(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.hiiu.api.activation_meldelor.GuideTipScene#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val scene: GuideTip2 = GuideTip2.GUIDE_TIP_SCENE_NONE,
    val unknownFieldBytes: ByteString = ByteString.EMPTY
) : Message<GuideTip, Nothing>(ADAPTER, unknownFieldBytes) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GuideTip) return false
        if (unknownFields != other.unknownFields) return false
        if (scene != other.scene) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. The
     * result is the unknownFields hash times 37 plus the hash of scene.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + scene.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * With no builder type, this always throws AssertionError; use copy() to change scene.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.unscramble("s=cnee") + scene
        return result.joinToString(
            prefix = AppUtils.unscramble("CSui{hdekehGqicRpewTo"),
            separator = AppUtils.unscramble(", "),
            postfix = AppUtils.unscramble("}")
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GuideTip> = object : ProtoAdapter<GuideTip>(
            FieldEncoding.LENGTH_DELIMITED,
            GuideTip::class,
            AppUtils.unscramble("tge.actgaeodRelciv_gkup.p/iiCwiosanhiyitthqoicemfeabpaTogGSo..p"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("actgao/ai.pvfrt_tigipnaiobot")
        ) {
            // A non-default scene adds one tag byte for field 1 plus the varint length of its enum
            // number. GUIDE_TIP_SCENE_NONE adds nothing, which keeps this count equal to what
            // encode writes.
            override fun encodedSize(value: GuideTip): Int {
                var size = value.unknownFields.size
                if (value.scene != GuideTip2.GUIDE_TIP_SCENE_NONE) size += GuideTip2.ADAPTER.encodedSizeWithTag(1, value.scene)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GuideTip) {
                if (value.scene != GuideTip2.GUIDE_TIP_SCENE_NONE) GuideTip2.ADAPTER.encodeWithTag(writer, 1, value.scene)
                writer.writeBytes(value.unknownFields)
            }

            // Because ReverseProtoWriter writes backwards, writing the unknown bytes first places
            // them after field 1 in the output.
            override fun encode(writer: ReverseProtoWriter, value: GuideTip) {
                writer.writeBytes(value.unknownFields)
                if (value.scene != GuideTip2.GUIDE_TIP_SCENE_NONE) GuideTip2.ADAPTER.encodeWithTag(writer, 1, value.scene)
            }

            override fun decode(reader: ProtoReader): GuideTip {
                var scene: GuideTip2 = GuideTip2.GUIDE_TIP_SCENE_NONE
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If the wire carries a scene number with no GuideTip2 constant, decode
                        // throws EnumConstantNotFoundException. The catch records the raw number
                        // as an unknown varint field under tag 1, so scene stays
                        // GUIDE_TIP_SCENE_NONE while the value survives in unknownFields.
                        1 -> try {
                            scene = GuideTip2.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GuideTip(
                    scene = scene,
                    unknownFieldBytes = unknownFields
                )
            }

            // Only the unknown fields are dropped; scene is kept as it is.
            override fun redact(value: GuideTip): GuideTip = value.copy(
                unknownFieldBytes = ByteString.EMPTY
            )
        }

    }
}
