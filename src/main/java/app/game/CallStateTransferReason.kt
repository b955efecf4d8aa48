/*
 * Holds one proto3 field, a GameSpecieGuideScene enum, as an immutable Wire message that also
 * keeps any bytes it did not recognise. The companion ADAPTER does all the wire work. encodedSize
 * and both encode methods skip the field while it holds GAME_SPECIE_GUIDE_SCENE_NONE, decode
 * rebuilds an instance from a ProtoReader, and redact strips the retained unknown bytes. Equality,
 * hashing and copy all cover both scene and unknownFields, so two instances that differ only in
 * unrecognised bytes are unequal.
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
import okio.ByteString

class CallStateTransferReason(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.hiiu.api.game.GameSpecieGuideScene#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val scene: GameSpecieGuideScene = GameSpecieGuideScene.GAME_SPECIE_GUIDE_SCENE_NONE,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CallStateTransferReason, Nothing>(ADAPTER, unknownFields) {
    /**
     * Throws AssertionError on every call, so instances can only come from the constructor, copy
     * or ADAPTER.decode.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.decodeString("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CallStateTransferReason) return false
        // Unknown bytes take part in equality, so a decoded message that carries an unrecognised
        // field is not equal to a freshly built one with the same scene.
        if (unknownFields != other.unknownFields) return false
        if (scene != other.scene) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class field, where 0 means it has not been computed yet.
        // A hash that really comes out as 0 is therefore recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + scene.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result: MutableList<String> = ArrayList()
        result += AppUtils.decodeString("s=cnee") + scene
        return result.joinToString(prefix = AppUtils.decodeString("GpGRmieeu{eadceiqSe"), separator = ", ", postfix = "}")
    }

    fun copy(scene: GameSpecieGuideScene = this.scene, unknownFields: ByteString =
            this.unknownFields): CallStateTransferReason = CallStateTransferReason(scene,
            unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<CallStateTransferReason> = object :
                ProtoAdapter<CallStateTransferReason>(
            FieldEncoding.LENGTH_DELIMITED, 
            CallStateTransferReason::class, 
            AppUtils.decodeString("tge.aaaeue.ao.GcdplmmSieiieeo/mRpeGspo.gegpiycq"), 
            Syntax.PROTO_3, 
            null, 
            AppUtils.decodeString("aari.ppgot/eom")
        ) {
            // Counts the retained unknown bytes, plus, for a non-default scene, one key byte for
            // tag 1 and the enum's varint. A constant whose value is 1 to 127 adds 2 bytes.
            override fun encodedSize(value: CallStateTransferReason): Int {
                var size = value.unknownFields.size
                if (value.scene != GameSpecieGuideScene.GAME_SPECIE_GUIDE_SCENE_NONE) size +=
                        GameSpecieGuideScene.ADAPTER.encodedSizeWithTag(1, value.scene)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CallStateTransferReason) {
                if (value.scene != GameSpecieGuideScene.GAME_SPECIE_GUIDE_SCENE_NONE)
                    GameSpecieGuideScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end. Writing unknownFields first and
            // tag 1 after gives the same byte order as the forward encode: scene, then the unknown
            // bytes.
            override fun encode(writer: ReverseProtoWriter, value: CallStateTransferReason) {
                writer.writeBytes(value.unknownFields)
                if (value.scene != GameSpecieGuideScene.GAME_SPECIE_GUIDE_SCENE_NONE)
                    GameSpecieGuideScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
            }

            override fun decode(reader: ProtoReader): CallStateTransferReason {
                var scene: GameSpecieGuideScene = GameSpecieGuideScene.GAME_SPECIE_GUIDE_SCENE_NONE
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // An enum number that GameSpecieGuideScene does not know is kept as an
                        // unknown varint under tag 1 instead of failing. scene stays at its
                        // default, and re-encoding still emits the original number.
                        1 -> try {
                            scene = GameSpecieGuideScene.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CallStateTransferReason(
                    scene = scene,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            override fun redact(value: CallStateTransferReason): CallStateTransferReason =
                value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
