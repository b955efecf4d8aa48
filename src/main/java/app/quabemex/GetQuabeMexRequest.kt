/*
 * Models a proto3 request that carries one enum field, the scene, under tag 1, and keeps any
 * fields it does not recognise as raw bytes so they survive a decode and re-encode. The companion
 * ADAPTER does all encoding, sizing, decoding and redaction. The enum's default value is never
 * written, and decoding starts from that default, so an absent field and a default field give
 * equal objects. Instances are immutable: the builder is unsupported, so changed copies come from
 * copy.
 */
package app.quabemex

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

class GetQuabeMexRequest(
    @field:WireField(
        adapter = "com.normetra.lib.hiiu.api.mall.GetQuabeMexScene#ADAPTER", 
        label = WireField.Label.OMIT_IDENTITY, 
        schemaIndex = 0, 
        tag = 1
    )
    val scene: QuabeMexScene = QuabeMexScene.GET_MALL_INFO_SCENE_NONE, 
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetQuabeMexRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so callers needing a modified instance must use copy instead of a builder.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetQuabeMexRequest) return false
        // Retained unknown bytes count toward equality, so two requests with the same scene but
        // different unknown fields are not equal.
        return unknownFields == other.unknownFields
                && scene == other.scene
    }

    override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed; a
        // hash that really computes to 0 is simply recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + scene.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.unscramble("s=cnee") + scene
        return result.joinToString(prefix = AppUtils.unscramble("GloeIql{faMnetR"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
    }

    fun copy(
        scene: QuabeMexScene = this.scene,
        unknownFields: ByteString = this.unknownFields
    ): GetQuabeMexRequest = GetQuabeMexRequest(scene, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetQuabeMexRequest> = object : ProtoAdapter<GetQuabeMexRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetQuabeMexRequest::class, 
            AppUtils.unscramble("tge.aaelRelci.leoipGnpp.MqamIo/fstgam.yolol"), 
            Syntax.PROTO_3, 
            null, 
            AppUtils.unscramble("aari.ppmot/lol")
        ) {
            override fun encodedSize(value: GetQuabeMexRequest): Int {
                var size = value.unknownFields.size
                // This skip rule must match both encode methods, or the reported size would
                // disagree with the bytes actually written.
                if (value.scene != QuabeMexScene.GET_MALL_INFO_SCENE_NONE) size += QuabeMexScene.ADAPTER.encodedSizeWithTag(1, value.scene)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetQuabeMexRequest) {
                if (value.scene != QuabeMexScene.GET_MALL_INFO_SCENE_NONE) QuabeMexScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer back to front, so unknown fields are written first
            // here to land after the scene, giving the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: GetQuabeMexRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.scene != QuabeMexScene.GET_MALL_INFO_SCENE_NONE) QuabeMexScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
            }

            override fun decode(reader: ProtoReader): GetQuabeMexRequest {
                var scene: QuabeMexScene = QuabeMexScene.GET_MALL_INFO_SCENE_NONE
                // forEachTag returns the bytes of every field handed to the unknown-field calls
                // below, and these become the new instance's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> try {
                            scene = QuabeMexScene.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An enum number with no matching constant leaves scene at its default
                            // and is kept as a varint unknown field, so re-encoding still emits
                            // the original number.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetQuabeMexRequest(
                    scene = scene,
                    unknownFields = unknownFields
                )
            }

            // Only unknown fields are dropped; the scene itself is not treated as sensitive and is
            // kept.
            override fun redact(value: GetQuabeMexRequest): GetQuabeMexRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
