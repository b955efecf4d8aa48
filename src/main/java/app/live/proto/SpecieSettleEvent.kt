/*
 * Holds a proto3 message that carries a SpecieSettleScene enum under tag 1 and a string id under
 * tag 2, with a Wire ProtoAdapter in the companion for sizing, writing, reading and redacting.
 * Fields at their identity values are omitted when written and restored as defaults when read.
 * Tags this code does not handle, and scene numbers missing from the enum, are kept in
 * unknownFields so they survive a read and re-write.
 */
package app.live.proto

import app.currency2.SpecieSettleScene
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

class SpecieSettleEvent(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.api.mcommon.SpecieSettleScene#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val scene: SpecieSettleScene = SpecieSettleScene.SPECIE_SETTLE_SCENE_NONE,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val id: String = AppUtils.unscramble(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SpecieSettleEvent, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are unsupported here; any call throws AssertionError, and copy is used to change
     * fields.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SpecieSettleEvent) return false
        // The unknown bytes take part in equality alongside scene and id.
        if (unknownFields != other.unknownFields) return false
        if (scene != other.scene) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is computed lazily, stored in Message's hashCode slot, and reused while that
        // slot is non-zero.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + scene.hashCode()
            result = result * 37 + id.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both scene and id are printed unconditionally, defaults included.
        result += AppUtils.unscramble("s=cnee") + (scene)
        result += AppUtils.unscramble("i=d") + (id)
        return result.joinToString(separator = ", ",
                prefix = AppUtils.unscramble("NySelcoacteiptsCScletefuieS{ls"),
                postfix = AppUtils.unscramble("}"),
                transform = null)
    }

    fun copy(
        scene: SpecieSettleScene = this.scene,
        id: String = this.id,
        unknownFields: ByteString = this.unknownFields
    ): SpecieSettleEvent = SpecieSettleEvent(scene, id, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SpecieSettleEvent> = object : ProtoAdapter<SpecieSettleEvent>(
            FieldEncoding.LENGTH_DELIMITED,
            SpecieSettleEvent::class,
            AppUtils.unscramble("tge.aioCpSeeelci.yetcpamifclsg/NltyihlSopauptesS.ioeu.isoc"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("ao.otr/pntyfoiip")
        ) {
            override fun encodedSize(value: SpecieSettleEvent): Int {
                var size = value.unknownFields.size
                // Scene and id each add bytes only when off their identity value, so the total
                // matches what encode emits.
                if (value.scene != SpecieSettleScene.SPECIE_SETTLE_SCENE_NONE) size += SpecieSettleScene.ADAPTER.encodedSizeWithTag(1, value.scene)
                if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SpecieSettleEvent) {
                // The forward writer emits tag 1, then tag 2, then the unknown bytes, so known
                // fields come first in the output.
                if (value.scene != SpecieSettleScene.SPECIE_SETTLE_SCENE_NONE) SpecieSettleScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.id)
                writer.writeBytes(value.unknownFields)
            }

            // Calls run in the opposite order from the forward encode because the reverse writer
            // prepends, which yields the same final bytes.
            override fun encode(writer: ReverseProtoWriter, value: SpecieSettleEvent) {
                writer.writeBytes(value.unknownFields)
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.id)
                if (value.scene != SpecieSettleScene.SPECIE_SETTLE_SCENE_NONE) SpecieSettleScene.ADAPTER.encodeWithTag(writer, 1, value.scene)
            }

            override fun decode(reader: ProtoReader): SpecieSettleEvent {
                var scene: SpecieSettleScene = SpecieSettleScene.SPECIE_SETTLE_SCENE_NONE
                var id = AppUtils.unscramble("")
                // Each tag is handled as it arrives; scene and id start at the defaults and change
                // only when their tags are present.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> try {
                            scene = SpecieSettleScene.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An unrecognized scene number is stored as a varint under tag 1
                            // rather than failing the whole read, and scene stays at its prior
                            // value.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // A repeated tag 2 overwrites id, so the last occurrence wins.
                        2 -> id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SpecieSettleEvent(
                    scene = scene,
                    id = id,
                    unknownFields = unknownFields
                )
            }

            // Redaction clears only the unknown bytes; scene and id are kept as they are.
            override fun redact(value: SpecieSettleEvent): SpecieSettleEvent = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
