/*
 * Holds a guide's type, scene and string id as an immutable proto3 message, encoded and decoded by
 * the companion ADAPTER that is also passed to the Message base class. Type and scene are enums
 * that count as unset when they equal their NONE constants, and the id counts as unset when it is
 * empty; unset fields are not written. On decode, an enum number that matches no constant is not
 * dropped. It is stored with unknownFields, so re-encoding writes it back out with its tag.
 */
package app.guide

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

class GuideInfo(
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
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "guideId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    ) val guide_id: String = "",
    unknownFields: okio.ByteString = okio.ByteString.EMPTY
) : com.squareup.wire.Message<GuideInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws because builders are unsupported; create instances through the constructor or
     * copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * Equality also depends on unknownFields, so an out-of-range enum number saved there during
     * decode makes a message differ from one that never had it.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GuideInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (guide_type != other.guide_type) return false
        if (guide_scene != other.guide_scene) return false
        if (guide_id != other.guide_id) return false
        return true
    }

    /**
     * The value is computed once and cached in the base class field, with 0 as the not-computed
     * marker, and the fields are combined with multiplier 37. It must use the same fields as
     * equals.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + guide_type.hashCode()
            result = result * 37 + guide_scene.hashCode()
            result = result * 37 + guide_id.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * The enums are printed with their own toString; only guide_id passes through sanitize.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.unscramble("g_=tiepueyd") + guide_type
        result += AppUtils.unscramble("g_ee=cdisnue") + guide_scene
        result += AppUtils.unscramble("g_i=dueid") + sanitize(guide_id)
        return result.joinToString(prefix = AppUtils.unscramble("Crd{mRfeiqiuenGo"), separator = """, """, postfix = """}""")
    }

    fun copy(unknownFields: okio.ByteString = this.unknownFields): GuideInfo =
        GuideInfo(guide_type, guide_scene, guide_id, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: com.squareup.wire.ProtoAdapter<GuideInfo> = object : com.squareup.wire.ProtoAdapter<GuideInfo>(
            com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, GuideInfo::class,
            AppUtils.unscramble("tge.auCrdyoi/inuqgc.oiepifRlpipo..gemeesadGom"), com.squareup.wire.Syntax.PROTO_3, null,
            AppUtils.unscramble("auppdtio.g/eoir")
        ) {
            // Each enum adds its tagged varint size only when it is not its NONE constant, and
            // guide_id adds its size only when it is non-empty. The total must equal the bytes
            // both encode methods produce.
            override fun encodedSize(`value`: GuideInfo): Int = value.unknownFields.size + (if (value.guide_type != GuideType.GUIDE_TYPE_NONE) GuideType.ADAPTER.encodedSizeWithTag(1, value.guide_type) else 0) + (if (value.guide_scene != GuideScene.GUIDE_SCENE_NONE) GuideScene.ADAPTER.encodedSizeWithTag(2, value.guide_scene) else 0) + (if (value.guide_id != "") com.squareup.wire.ProtoAdapter.STRING.encodedSizeWithTag(3, value.guide_id) else 0)

            // Writes tags 1, 2 and 3 in that order, omitting defaults, then the preserved unknown
            // bytes, which may include enum numbers kept from decode.
            override fun encode(writer: com.squareup.wire.ProtoWriter, `value`: GuideInfo) {
                if (value.guide_type != GuideType.GUIDE_TYPE_NONE) GuideType.ADAPTER.encodeWithTag(writer, 1, value.guide_type)
                if (value.guide_scene != GuideScene.GUIDE_SCENE_NONE) GuideScene.ADAPTER.encodeWithTag(writer, 2, value.guide_scene)
                if (value.guide_id != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 3, value.guide_id)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output from the end, so the unknown bytes and tag 3 are
            // written first, giving the same final order as the forward encode.
            override fun encode(writer: com.squareup.wire.ReverseProtoWriter, `value`: GuideInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.guide_id != "") com.squareup.wire.ProtoAdapter.STRING.encodeWithTag(writer, 3, value.guide_id)
                if (value.guide_scene != GuideScene.GUIDE_SCENE_NONE) GuideScene.ADAPTER.encodeWithTag(writer, 2, value.guide_scene)
                if (value.guide_type != GuideType.GUIDE_TYPE_NONE) GuideType.ADAPTER.encodeWithTag(writer, 1, value.guide_type)
            }

            // Defaults are set before reading, so absent tags leave NONE or an empty id. Repeated
            // tags overwrite earlier values.
            override fun decode(reader: com.squareup.wire.ProtoReader): GuideInfo {
                var guideType: GuideType = GuideType.GUIDE_TYPE_NONE
                var guideScene: GuideScene = GuideScene.GUIDE_SCENE_NONE
                var guideId: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If the number read, say 99, has no GuideType constant, guideType stays
                        // NONE and 99 is saved as a varint under tag 1 in unknownFields. Encode
                        // then writes it again unchanged.
                        1 -> try {
                            guideType = GuideType.ADAPTER.decode(reader)
                        } catch (e: com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> try {
                            guideScene = GuideScene.ADAPTER.decode(reader)
                        } catch (e: com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> guideId = com.squareup.wire.ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GuideInfo(
                    guide_type = guideType,
                    guide_scene = guideScene,
                    guide_id = guideId,
                    unknownFields = unknownFields
                )
            }

            // Removes only unknownFields, which also discards any enum numbers saved there during
            // decode.
            override fun redact(`value`: GuideInfo): GuideInfo = value.copy(
                unknownFields = okio.ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
