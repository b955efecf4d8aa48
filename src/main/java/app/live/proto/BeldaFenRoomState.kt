/*
 * Holds a proto3 message made of an enum play type and a string room call id, and serializes it
 * through the Wire ADAPTER in the companion. Both encode paths and encodedSize skip a field whose
 * value equals its identity, either the NONE constant or "". As a result, the size computed for a
 * message matches exactly what is written. decode starts each field at its default, fills tags 1
 * and 2, and keeps every other tag as unknown bytes, which encode writes back. equals, hashCode
 * and toString all take the unknown bytes into account along with both fields.
 */
package app.live.proto

import app.util3.StringDecoder2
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
 * Instances are built directly or through copy, because newBuilder always throws.
 */
class BeldaFenRoomState(
    /* f1: 玩法类型 (BeldaFenPlayType 枚举) */
    @field:WireField(tag = 1, adapter = "com.normetra.lib.api.hiiu.BeldaFenPlayType#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "playType", schemaIndex = 0)
    val playType: BeldaFenPlayType = BeldaFenPlayType.FUN_GAME_PLAY_TYPE_NONE,

    /* f2: 通话房间id */
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "roomCallId", schemaIndex = 1)
    val roomCallId: String = StringDecoder2.decode(""),

    unknownFields: ByteString = ByteString.EMPTY
) : Message<BeldaFenRoomState, Nothing>(ADAPTER, unknownFields) {

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<BeldaFenRoomState> = object : ProtoAdapter<BeldaFenRoomState>(
            FieldEncoding.LENGTH_DELIMITED, BeldaFenRoomState::class,
            StringDecoder2.decode("tge.aintGe.ao.Iemplmiiaeiiteo/iRpunsao.guhpFycq"), Syntax.PROTO_3, null, StringDecoder2.decode("aremtp_pitrio/.apovoor")
        ) {
            // The size starts from the retained unknown bytes and adds a field's tag-plus-payload
            // length only when encode would also write that field. For example, a message with
            // only roomCallId set and no unknown bytes counts just the tag 2 record.
            override fun encodedSize(value: BeldaFenRoomState): Int {
                var size = value.unknownFields.size
                if (value.playType != BeldaFenPlayType.FUN_GAME_PLAY_TYPE_NONE) size += BeldaFenPlayType.ADAPTER.encodedSizeWithTag(1, value.playType)
                if (value.roomCallId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.roomCallId)
                return size
            }

            // The forward writer emits fields in ascending tag order and the unknown bytes last.
            // Re-encoding a decoded message therefore places the foreign fields after the known
            // ones.
            override fun encode(writer: ProtoWriter, value: BeldaFenRoomState) {
                if (value.playType != BeldaFenPlayType.FUN_GAME_PLAY_TYPE_NONE) BeldaFenPlayType.ADAPTER.encodeWithTag(writer, 1, value.playType)
                if (value.roomCallId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.roomCallId)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run opposite to the
            // forward encode. The bytes it produces are still tag 1, then tag 2, then the unknown
            // bytes.
            override fun encode(writer: ReverseProtoWriter, value: BeldaFenRoomState) {
                writer.writeBytes(value.unknownFields)
                if (value.roomCallId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.roomCallId)
                if (value.playType != BeldaFenPlayType.FUN_GAME_PLAY_TYPE_NONE) BeldaFenPlayType.ADAPTER.encodeWithTag(writer, 1, value.playType)
            }

            // Reads fields until nextTag returns -1. If a tag repeats, the last value read wins,
            // since each branch simply reassigns its local.
            override fun decode(reader: ProtoReader): BeldaFenRoomState {
                var playType: BeldaFenPlayType = BeldaFenPlayType.FUN_GAME_PLAY_TYPE_NONE
                var roomCallId: String = StringDecoder2.decode("")
                val token = reader.beginMessage()
                while (true) {
                    when (val tag: Int = reader.nextTag()) {
                        -1 -> break
                        // An enum number with no BeldaFenPlayType constant does not fail the
                        // decode. It is kept as an unknown varint under tag 1 so re-encoding
                        // preserves it, while playType stays at NONE.
                        1 -> try {
                            playType = BeldaFenPlayType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // 未知的枚举值保留为未知字段
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> roomCallId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The token from beginMessage closes this message and collects every field passed
                // to readUnknownField or addUnknownField.
                return BeldaFenRoomState(playType, roomCallId, reader.endMessageAndGetUnknownFields(token))
            }

            // Redaction drops only the unknown bytes and copies both declared fields unchanged.
            override fun redact(value: BeldaFenRoomState): BeldaFenRoomState = BeldaFenRoomState(value.playType, value.roomCallId, ByteString.EMPTY)
        }
    }

    /**
     * Replaces only the unknown bytes and keeps both declared values.
     */
    fun copy(unknownFields: ByteString): BeldaFenRoomState = BeldaFenRoomState(playType, roomCallId, unknownFields)

    /**
     * No builder is provided for this type, so any call fails with AssertionError.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder2.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    /**
     * Equality includes unknownFields. Two messages with the same playType and roomCallId are
     * unequal if only one was decoded with extra fields.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BeldaFenRoomState) return false
        if (unknownFields != other.unknownFields) return false
        if (playType != other.playType) return false
        if (roomCallId != other.roomCallId) return false
        return true
    }

    /**
     * The hash is cached in the Message base field, where 0 means not yet computed, so a hash that
     * truly comes out 0 is recomputed on every call. It mixes unknownFields, playType and
     * roomCallId in that order, multiplying by 37 between steps.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + playType.hashCode()
            result = result * 37 + roomCallId.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Lists both fields even when they hold their identity values, joined with ", " between a
     * fixed prefix and a closing brace.
     */
    override fun toString(): String {
        val fieldList = mutableListOf<String>()
        fieldList += StringDecoder2.decode("ptlp_yy=ae") + playType
        fieldList += StringDecoder2.decode("rcim__=lldoao") + roomCallId
        return fieldList.joinToString(", ", StringDecoder2.decode("IanRiFetG{unmetaqie"), StringDecoder2.decode("}"))
    }
}
