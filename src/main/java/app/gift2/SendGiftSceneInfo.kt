/*
 * Holds an immutable proto3 value that pairs a SendGiftScene enum with a scene id string, plus
 * unrecognised bytes; SendGiftRequest carries it as field 5. The companion ADAPTER sizes, encodes
 * with either writer, decodes and redacts it. Both encoders and encodedSize skip a scene equal to
 * SEND_GIFT_SCENE_NONE and a sceneId equal to "", so they must stay in step. On decode, an unknown
 * enum number is kept as an unknown field instead of failing.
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

class SendGiftSceneInfo(
    @field:WireField(tag = 1, adapter = "com.normetra.lib.hiiu.api.gift.SendGiftScene#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val scene: SendGiftScene,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "sceneId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val sceneId: String,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SendGiftSceneInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Uses SEND_GIFT_SCENE_NONE and the same sceneId expression as decode's starting value.
     */
    constructor() : this(SendGiftScene.SEND_GIFT_SCENE_NONE, (AppUtils.unscramble("")), ByteString.EMPTY)

    /**
     * Swaps only the unknown bytes; redact is its caller.
     */
    fun copy(unknownFields: ByteString): SendGiftSceneInfo = SendGiftSceneInfo(scene, sceneId, unknownFields)

    override fun newBuilder(): Nothing =
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * The unknown bytes count toward equality just as the two fields do.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SendGiftSceneInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (scene != other.scene) return false
        if (sceneId != other.sceneId) return false
        return true
    }

    /**
     * Cached like SendGiftRequest.hashCode, where 0 means not yet computed, so a true 0 is
     * recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + scene.hashCode()
            result = result * 37 + sceneId.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Both fields are always printed, even when they hold their defaults.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += (AppUtils.unscramble("s=cnee") + scene)
        result += (AppUtils.unscramble("s_e=dcein") + sceneId)
        return result.joinToString(prefix = AppUtils.unscramble("SiefdcofIGnSnete{n"), separator = ", ", postfix = (AppUtils.unscramble("}")))
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SendGiftSceneInfo> = object : ProtoAdapter<SendGiftSceneInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            SendGiftSceneInfo::class,
            AppUtils.unscramble("tge.aiefnoopmgnSn.ip.tfgotcpsfeoiilSy.eG/cdIae"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("airi.ppgot/tof")
        ) {
            // Applies the same skip tests as encode, so the declared size matches the written
            // bytes.
            override fun encodedSize(value: SendGiftSceneInfo): Int {
                var size = value.unknownFields.size
                if (value.scene != SendGiftScene.SEND_GIFT_SCENE_NONE) size += SendGiftScene.ADAPTER.encodedSizeWithTag(1, value.scene)
                if (value.sceneId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.sceneId)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SendGiftSceneInfo) {
                if (value.scene != SendGiftScene.SEND_GIFT_SCENE_NONE) SendGiftScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
                if (value.sceneId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sceneId)
                writer.writeBytes(value.unknownFields)
            }

            // Writes in reverse (unknown bytes, then tag 2, then tag 1), since ReverseProtoWriter
            // prepends.
            override fun encode(writer: ReverseProtoWriter, value: SendGiftSceneInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.sceneId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.sceneId)
                if (value.scene != SendGiftScene.SEND_GIFT_SCENE_NONE) SendGiftScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
            }

            // Starts from the same defaults the no-arg constructor uses, so an empty input gives
            // an equal instance.
            override fun decode(reader: ProtoReader): SendGiftSceneInfo {
                var scene = SendGiftScene.SEND_GIFT_SCENE_NONE
                var sceneId = AppUtils.unscramble("")
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number that SendGiftScene does not know raises
                        // EnumConstantNotFoundException. The raw number is then stored as a VARINT
                        // unknown field under tag 1, and scene keeps its prior value. For example,
                        // reading 99 first leaves scene at SEND_GIFT_SCENE_NONE and adds tag 1 =
                        // 99 to unknownFields, so it is written back on re-encoding.
                        1 -> try {
                            scene = SendGiftScene.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // A repeated tag 2 overwrites the earlier value, so the last one wins.
                        2 -> sceneId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SendGiftSceneInfo(
                    scene = scene,
                    sceneId = sceneId,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared; scene and sceneId are kept as they are.
            override fun redact(value: SendGiftSceneInfo): SendGiftSceneInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
