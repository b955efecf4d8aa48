/*
 * Holds a proto3 message with an enum play type under tag 1 and a string room call id under tag 2,
 * and a Wire ProtoAdapter in the companion that sizes, writes, reads and redacts it. Writing skips
 * any field left at its identity value, and reading fills missing tags with those same defaults.
 * Unrecognized tags, including enum numbers this build lacks, are gathered into unknownFields and
 * written back after the known fields. Equality and hashing cover both fields and those unknown
 * bytes.
 */
package app.live.proto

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

class BeldaFenRoomCall(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.api.hiiu.BeldaFenPlayType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "playType",
        schemaIndex = 0
    )
    val playType: BeldaFenPlayType = BeldaFenPlayType.FUN_GAME_PLAY_TYPE_NONE,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roomCallId",
        schemaIndex = 1
    )
    val roomCallId: String = AppUtils.unscramble(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<BeldaFenRoomCall, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not offered for this type, so every call throws AssertionError; copy is the way
     * to derive a changed instance.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BeldaFenRoomCall) return false
        // unknownFields is compared too, so two messages whose known fields match but which were
        // read from bytes with different unrecognized tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (playType != other.playType) return false
        if (roomCallId != other.roomCallId) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in Message's hashCode slot, where 0 means not yet computed; a hash
        // that really works out to 0 is just recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + playType.hashCode()
            result = result * 37 + roomCallId.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both fields are always printed, even at their defaults, and unknownFields is never
        // shown.
        result += AppUtils.unscramble("ptlp_yy=ae") + (playType)
        result += AppUtils.unscramble("rcim__=lldoao") + (roomCallId)
        return result.joinToString(separator = ", ",
                prefix = AppUtils.unscramble("Ataqpmcn{GeeRcueF"),
                postfix = AppUtils.unscramble("}"),
                transform = null)
    }

    fun copy(
        playType: BeldaFenPlayType = this.playType,
        roomCallId: String = this.roomCallId,
        unknownFields: ByteString = this.unknownFields
    ): BeldaFenRoomCall = BeldaFenRoomCall(playType, roomCallId, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BeldaFenRoomCall> = object : ProtoAdapter<BeldaFenRoomCall>(
            FieldEncoding.LENGTH_DELIMITED,
            BeldaFenRoomCall::class,
            AppUtils.unscramble("tge.aicFmyoi/ieGqgc.caepipRlptpoA.heme.saunou"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("aremtp_pitrio/.apovoor")
        ) {
            override fun encodedSize(value: BeldaFenRoomCall): Int {
                var size = value.unknownFields.size
                // This must count exactly what encode writes: unknown bytes plus each field that
                // differs from its identity value, so an all-default message with no unknown bytes
                // has size 0.
                if (value.playType != BeldaFenPlayType.FUN_GAME_PLAY_TYPE_NONE) size += BeldaFenPlayType.ADAPTER.encodedSizeWithTag(1, value.playType)
                if (value.roomCallId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.roomCallId)
                return size
            }

            override fun encode(writer: ProtoWriter, value: BeldaFenRoomCall) {
                if (value.playType != BeldaFenPlayType.FUN_GAME_PLAY_TYPE_NONE) BeldaFenPlayType.ADAPTER.encodeWithTag(writer, 1, value.playType)
                if (value.roomCallId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.roomCallId)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter fills its buffer from the end, so writing unknown bytes first,
            // then tag 2, then tag 1 produces the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: BeldaFenRoomCall) {
                writer.writeBytes(value.unknownFields)
                if (value.roomCallId != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.roomCallId)
                if (value.playType != BeldaFenPlayType.FUN_GAME_PLAY_TYPE_NONE) BeldaFenPlayType.ADAPTER.encodeWithTag(writer, 1, value.playType)
            }

            override fun decode(reader: ProtoReader): BeldaFenRoomCall {
                var playType: BeldaFenPlayType = BeldaFenPlayType.FUN_GAME_PLAY_TYPE_NONE
                var roomCallId = AppUtils.unscramble("")
                // forEachTag reads tags until the message ends and returns the bytes of every
                // field passed to addUnknownField or readUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> try {
                            playType = BeldaFenPlayType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An enum number missing from BeldaFenPlayType is kept as a raw varint
                            // under tag 1 so re-encoding preserves it, while playType keeps its
                            // earlier value.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // If tag 2 occurs more than once, the last value read wins.
                        2 -> roomCallId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BeldaFenRoomCall(
                    playType = playType,
                    roomCallId = roomCallId,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; both declared fields carry over unchanged.
            override fun redact(value: BeldaFenRoomCall): BeldaFenRoomCall = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
