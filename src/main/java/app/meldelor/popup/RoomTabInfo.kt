/*
 * Defines a proto3 message that pairs a RoomType with a ClientTabType, along with the Wire adapter
 * that turns it into bytes and back. Each enum is written only when it differs from its identity
 * value: ROOM_TYPE_COMMON for roomType and CLIENT_TAB_TYPE_NONE for clientTabType. A message that
 * holds both defaults therefore encodes to just its unknown field bytes. During decoding, a number
 * that an enum adapter does not recognise is kept as an unknown varint field under its own tag,
 * and the property stays at its default. newBuilder always throws, so changes go through copy().
 */
package app.meldelor.popup

import app.currency2.ClientTabType
import app.live.proto2.RoomType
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
 * Both properties default to their identity constants, and the adapter skips writing those.
 * unknownFieldBytes carries unrecognised tags through to re-encoding.
 */
data class RoomTabInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.api.live.RoomType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roomType",
        schemaIndex = 0
    )
    val roomType: RoomType = RoomType.ROOM_TYPE_COMMON,
    @field:WireField(
        tag = 2,
        adapter = "com.normetra.lib.api.mcommon.ClientTabType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "clientTabType",
        schemaIndex = 1
    )
    val clientTabType: ClientTabType = ClientTabType.CLIENT_TAB_TYPE_NONE,
    val unknownFieldBytes: ByteString = ByteString.EMPTY
) : Message<RoomTabInfo, Nothing>(ADAPTER, unknownFieldBytes) {
    /**
     * Unknown field bytes take part in equality, so messages with the same enums but different
     * unrecognised data are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RoomTabInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (roomType != other.roomType) return false
        if (clientTabType != other.clientTabType) return false
        return true
    }

    /**
     * The result is (u*37 + roomType hash)*37 + clientTabType hash, where u is the unknownFields
     * hash. It is cached in the inherited hashCode field unless it comes out 0. Java enum hashes
     * are identity-based, so the value can differ between runs and is not suitable for storing.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + roomType.hashCode()
            result = result * 37 + clientTabType.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Always throws AssertionError because the message has no builder type.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    /**
     * Lists both enums by name in declaration order, between an unscrambled prefix and postfix.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.unscramble("rtop_my=oe") + roomType
        result += AppUtils.unscramble("ct_=_yetnebapitl") + clientTabType
        return result.joinToString(
            prefix = AppUtils.unscramble("GtifRtaiecngiteGAaotb{vq"),
            separator = AppUtils.unscramble(", "),
            postfix = AppUtils.unscramble("}")
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RoomTabInfo> = object : ProtoAdapter<RoomTabInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            RoomTabInfo::class,
            AppUtils.unscramble("tge.actgatvnbqopmaifGiGgea/i_.afylpabtt.cvgiesoAaintotooegc.pRitii"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("actgao/ai.pvfrt_tigipnaiobot")
        ) {
            // Example: a non-default roomType whose number is below 128 adds 2 bytes, one tag byte
            // for field 1 and one varint byte. clientTabType adds the same under tag 2, and each
            // default adds nothing.
            override fun encodedSize(value: RoomTabInfo): Int {
                var size = value.unknownFields.size
                if (value.roomType != RoomType.ROOM_TYPE_COMMON) size += RoomType.ADAPTER.encodedSizeWithTag(1, value.roomType)
                if (value.clientTabType != ClientTabType.CLIENT_TAB_TYPE_NONE) size += ClientTabType.ADAPTER.encodedSizeWithTag(2, value.clientTabType)
                return size
            }

            // Writes tag 1 and then tag 2, followed by the unknown bytes, matching the size that
            // encodedSize reports.
            override fun encode(writer: ProtoWriter, value: RoomTabInfo) {
                if (value.roomType != RoomType.ROOM_TYPE_COMMON) RoomType.ADAPTER.encodeWithTag(writer, 1, value.roomType)
                if (value.clientTabType != ClientTabType.CLIENT_TAB_TYPE_NONE) ClientTabType.ADAPTER.encodeWithTag(writer, 2, value.clientTabType)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer emits in the opposite order, so the finished bytes still read tag
            // 1, tag 2, then the unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: RoomTabInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.clientTabType != ClientTabType.CLIENT_TAB_TYPE_NONE) ClientTabType.ADAPTER.encodeWithTag(writer, 2, value.clientTabType)
                if (value.roomType != RoomType.ROOM_TYPE_COMMON) RoomType.ADAPTER.encodeWithTag(writer, 1, value.roomType)
            }

            // Both locals start at their identity constants, so a missing tag yields the default,
            // and a repeated tag keeps its last recognised value.
            override fun decode(reader: ProtoReader): RoomTabInfo {
                var roomType: RoomType = RoomType.ROOM_TYPE_COMMON
                var clientTabType: ClientTabType = ClientTabType.CLIENT_TAB_TYPE_NONE
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each enum tag has its own catch. An unmapped number for tag 1 or tag 2
                        // is stored as a varint unknown field under that same tag rather than
                        // failing the whole decode, and the property keeps its default.
                        1 -> try {
                            roomType = RoomType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> try {
                            clientTabType = ClientTabType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RoomTabInfo(
                    roomType = roomType,
                    clientTabType = clientTabType,
                    unknownFieldBytes = unknownFields
                )
            }

            // Drops the unknown fields and leaves both enum values as they are.
            override fun redact(value: RoomTabInfo): RoomTabInfo = value.copy(
                unknownFieldBytes = ByteString.EMPTY
            )
        }

    }
}
