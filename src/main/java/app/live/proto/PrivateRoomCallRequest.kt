/*
 * Holds a private-room call request as an immutable proto3 message: the callee's numeric id, a
 * scene enum and a call_from string, plus the Wire adapter that encodes and decodes it. Values at
 * their defaults (0, the NONE scene, an empty string) are never written and are restored on
 * decode. Unknown tags, and scene numbers this enum does not recognise, are kept in unknownFields
 * so they survive being re-sent.
 */
package app.live.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import text.StringDecoder

/**
 * PRIVATE_ROOM_CALL_SCENE_NONE is the default scene. A request left at it carries no tag 2 on the
 * wire.
 */
class PrivateRoomCallRequest constructor(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "calleeUid",
        schemaIndex = 0
    )
    val callee_uid: Long = 0L,
    @WireField(
        tag = 2,
        adapter = "com.normetra.lib.api.hiiu.PrivateRoomCallScene#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val scene: PrivateRoomCallScene = PrivateRoomCallScene.PRIVATE_ROOM_CALL_SCENE_NONE,
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "callFrom",
        schemaIndex = 2
    )
    val call_from: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<PrivateRoomCallRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, because no builder exists for this message. Use the constructor or copy
     * instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * unknownFields is part of equality, so a request that kept an unrecognised scene number
     * differs from one that did not, even when both show the NONE scene.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PrivateRoomCallRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (callee_uid != other.callee_uid) return false
        if (scene != other.scene) return false
        if (call_from != other.call_from) return false
        return true
    }

    /**
     * The hash is computed once from the unknown bytes and the three fields, using 37 as the
     * multiplier, and is then cached in the inherited field. A computed value of 0 is simply
     * recomputed on later calls.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + callee_uid.hashCode()
            result = result * 37 + scene.hashCode()
            result = result * 37 + call_from.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * callee_uid and scene are appended through their own toString, while only call_from goes
     * through sanitize.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("ce=_ldiaeul") + callee_uid
        result += StringDecoder.decode("s=cnee") + scene
        result += StringDecoder.decode("cfao_lr=lm") + sanitize(call_from)
        return result.joinToString(prefix = StringDecoder.decode("Iaqi{etitenR"), separator = ", ", postfix =
                "}")
    }

    fun copy(
        callee_uid: Long = this.callee_uid,
        scene: PrivateRoomCallScene = this.scene,
        call_from: String = this.call_from,
        unknownFields: ByteString = this.unknownFields
    ): PrivateRoomCallRequest = PrivateRoomCallRequest(callee_uid, scene, call_from, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PrivateRoomCallRequest> = object : ProtoAdapter<PrivateRoomCallRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            PrivateRoomCallRequest::class, 
            StringDecoder.decode("tge.aintyoi/iteosiIRgouelpi..qcamei.ppha"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("aremtp_pitrio/.apovoor")
        ) {
            // The scene adds bytes only when it is not NONE. Its key and enum number count as a
            // varint. For example, callee_uid 5 adds 2 bytes: 1 key and 1 varint.
            override fun encodedSize(value: PrivateRoomCallRequest): Int {
                var size = value.unknownFields.size
                if (value.callee_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.callee_uid)
                if (value.scene != PrivateRoomCallScene.PRIVATE_ROOM_CALL_SCENE_NONE) size +=
                        PrivateRoomCallScene.ADAPTER.encodedSizeWithTag(2, value.scene)
                if (value.call_from != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.call_from)
                return size
            }

            // Fields are written in tag order, skipping defaults, and then the preserved unknown
            // bytes. This includes any scene numbers the enum did not recognise.
            override fun encode(writer: ProtoWriter, value: PrivateRoomCallRequest) {
                if (value.callee_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.callee_uid)
                if (value.scene != PrivateRoomCallScene.PRIVATE_ROOM_CALL_SCENE_NONE)
                        PrivateRoomCallScene.ADAPTER.encodeWithTag(writer, 2, value.scene)
                if (value.call_from != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.call_from)
                writer.writeBytes(value.unknownFields)
            }

            // This mirrors the forward encode in reverse, because ReverseProtoWriter builds its
            // output from the end. Both encode methods must stay in step.
            override fun encode(writer: ReverseProtoWriter, value: PrivateRoomCallRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.call_from != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.call_from)
                if (value.scene != PrivateRoomCallScene.PRIVATE_ROOM_CALL_SCENE_NONE)
                        PrivateRoomCallScene.ADAPTER.encodeWithTag(writer, 2, value.scene)
                if (value.callee_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.callee_uid)
            }

            override fun decode(reader: ProtoReader): PrivateRoomCallRequest {
                var callee_uid: Long = 0L
                var scene: PrivateRoomCallScene = PrivateRoomCallScene.PRIVATE_ROOM_CALL_SCENE_NONE
                var call_from: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> callee_uid = ProtoAdapter.INT64.decode(reader)
                        // An unrecognised scene number is stored as an unknown varint field under
                        // tag 2, and scene keeps its earlier value. For example, if the input has
                        // scene 99 and the enum lacks it, scene stays NONE, and 99 is written back
                        // out after the known fields on the next encode.
                        2 -> try {
                            scene = PrivateRoomCallScene.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        3 -> call_from = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PrivateRoomCallRequest(
                    callee_uid = callee_uid,
                    scene = scene,
                    call_from = call_from,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; the callee id, scene and call_from stay. This
            // also discards any unrecognised scene number kept there.
            override fun redact(value: PrivateRoomCallRequest): PrivateRoomCallRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
