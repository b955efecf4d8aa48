/*
 * Pairs a guide type with a guide scene as an immutable proto3 message, using tags 1 and 2 like
 * GuideInfo but with no id. Its companion ADAPTER does the encoding and decoding and is also given
 * to the Message base class. Either enum is left out of the output while it equals its NONE
 * constant. An enum number read from the input that matches no constant is stored among the
 * unknown bytes under its original tag, and the field keeps its NONE default.
 */
package app.guide

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.WireField

class GuideRef(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.api.guide.GuideType#ADAPTER",
        jsonName = "guideType",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    ) val guide_type: GuideType = GuideType.GUIDE_TYPE_NONE,
    @field:WireField(
        tag = 2,
        adapter = "com.normetra.lib.api.guide.GuideScene#ADAPTER",
        jsonName = "guideScene",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    ) val guide_scene: GuideScene = GuideScene.GUIDE_SCENE_NONE,
    unknownFields: okio.ByteString = okio.ByteString.EMPTY
) : com.squareup.wire.Message<GuideRef, Nothing>(ADAPTER, unknownFields) {
    /**
     * Throws on every call because this message has no builder; use the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * Both enums and the raw unknown bytes must match for two instances to be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GuideRef) return false
        if (unknownFields != other.unknownFields) return false
        if (guide_type != other.guide_type) return false
        if (guide_scene != other.guide_scene) return false
        return true
    }

    /**
     * Cached after the first computation, unless the result is 0, which cannot be told apart from
     * the not-yet-computed state and so is recomputed each time.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + guide_type.hashCode()
            result = result * 37 + guide_scene.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.unscramble("g_=tiepueyd") + guide_type
        result += AppUtils.unscramble("g_ee=cdisnue") + guide_scene
        return result.joinToString(prefix = AppUtils.unscramble("Gif{dRGouqnIetee"), separator = """, """, postfix = """}""")
    }

    /**
     * Gives a new instance with the same type and scene, changing only the unknown bytes.
     */
    fun copy(unknownFields: okio.ByteString = this.unknownFields): GuideRef =
        GuideRef(guide_type, guide_scene, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: com.squareup.wire.ProtoAdapter<GuideRef> = object : com.squareup.wire.ProtoAdapter<GuideRef>(
            com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, GuideRef::class,
            AppUtils.unscramble("tge.auGifyoi/itIqgc.enepiGRlpupo..gomeesadeod"), com.squareup.wire.Syntax.PROTO_3, null,
            AppUtils.unscramble("auppdtio.g/eoir")
        ) {
            // An instance with both enums at NONE and no unknown bytes has size 0, so it encodes
            // to nothing.
            override fun encodedSize(`value`: GuideRef): Int = value.unknownFields.size + (if (value.guide_type != GuideType.GUIDE_TYPE_NONE) GuideType.ADAPTER.encodedSizeWithTag(1, value.guide_type) else 0) + (if (value.guide_scene != GuideScene.GUIDE_SCENE_NONE) GuideScene.ADAPTER.encodedSizeWithTag(2, value.guide_scene) else 0)

            // Order is tag 1, tag 2, then the unknown bytes; the reverse method below must produce
            // this same layout.
            override fun encode(writer: com.squareup.wire.ProtoWriter, `value`: GuideRef) {
                if (value.guide_type != GuideType.GUIDE_TYPE_NONE) GuideType.ADAPTER.encodeWithTag(writer, 1, value.guide_type)
                if (value.guide_scene != GuideScene.GUIDE_SCENE_NONE) GuideScene.ADAPTER.encodeWithTag(writer, 2, value.guide_scene)
                writer.writeBytes(value.unknownFields)
            }

            // Steps are reversed because this writer prepends, so the unknown bytes end up last in
            // the output.
            override fun encode(writer: com.squareup.wire.ReverseProtoWriter, `value`: GuideRef) {
                writer.writeBytes(value.unknownFields)
                if (value.guide_scene != GuideScene.GUIDE_SCENE_NONE) GuideScene.ADAPTER.encodeWithTag(writer, 2, value.guide_scene)
                if (value.guide_type != GuideType.GUIDE_TYPE_NONE) GuideType.ADAPTER.encodeWithTag(writer, 1, value.guide_type)
            }

            // Unrecognised tags go through readUnknownField, and out-of-range enum numbers go
            // through addUnknownField. Both end up in the ByteString that forEachTag returns.
            override fun decode(reader: com.squareup.wire.ProtoReader): GuideRef {
                var guideType: GuideType = GuideType.GUIDE_TYPE_NONE
                var guideScene: GuideScene = GuideScene.GUIDE_SCENE_NONE
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> try {
                            guideType = GuideType.ADAPTER.decode(reader)
                        } catch (e: com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // A scene number with no GuideScene constant keeps guideScene at NONE and
                        // is kept as a tag 2 varint, so it is written back on encode.
                        2 -> try {
                            guideScene = GuideScene.ADAPTER.decode(reader)
                        } catch (e: com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GuideRef(
                    guide_type = guideType,
                    guide_scene = guideScene,
                    unknownFields = unknownFields
                )
            }

            // Redaction clears only unknownFields, including any enum numbers saved there during
            // decode.
            override fun redact(`value`: GuideRef): GuideRef = value.copy(
                unknownFields = okio.ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
