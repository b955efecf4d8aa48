/*
 * Defines a proto3 message holding a target uid string and a RoomType, along with the Wire adapter
 * that sizes, writes, reads and redacts it. Instances are immutable. encodedSize and both write
 * paths skip any field equal to its default, so they always agree. Unrecognised tags, and RoomType
 * numbers with no matching constant, are kept in unknownFields, so re-encoding carries them
 * through.
 */
package app.live.proto2

import app.util3.AppUtils
import app.logging.AppLogger
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import java.util.ArrayList

class CallStateTransferReason(
    target_uid: String = AppUtils.unscramble(""),
    room_type: RoomType = RoomType.ROOM_TYPE_COMMON,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<CallStateTransferReason, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "targetUid",
        schemaIndex = 0,
    )
    /**
     * Written as tag 1 only when not equal to "", so an empty uid takes no bytes on the wire.
     */
    val target_uid: String = target_uid

    @field:WireField(
        tag = 2,
        adapter = "com.normetra.lib.api.live.RoomType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roomType",
        schemaIndex = 1,
    )
    /**
     * Tag 2 is skipped on write while it equals ROOM_TYPE_COMMON, the same constant decode falls
     * back to when tag 2 is absent.
     */
    val room_type: RoomType = room_type

    /**
     * No builder is offered: this always throws AssertionError, so instances come from the
     * constructor, copy or decode.
     */
    override fun newBuilder(): Nothing = throw
    AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * Unknown bytes take part, so a decoded message carrying an unrecognised tag differs from one
     * built with the same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CallStateTransferReason) return false
        if (unknownFields != other.unknownFields) return false
        return target_uid == other.target_uid &&
                room_type == other.room_type
    }

    /**
     * The hash is cached in the base class's hashCode slot, with 0 meaning not yet computed; a
     * hash that truly comes out as 0 is recomputed on every call. Caching holds because every
     * field is a val.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + target_uid.hashCode()
            result = result * 37 + room_type.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        val builder = StringBuilder().append(AppUtils.unscramble("tt=_rdiaeug"))
        // AppLogger.flushSanitized receives the uid, the builder already holding the first label,
        // and the list; its result then gets the room type label and value appended.
        result.add(AppLogger.flushSanitized(target_uid, builder, result)
            .append(AppUtils.unscramble("rtop_my=oe")).append(room_type).toString())
        return result.joinToString(AppUtils.unscramble(", "), AppUtils.unscramble("GvnUqifDtIRiyLIge{nBeo"),
            AppUtils.unscramble("}"))
    }

    /**
     * Only unknownFields can be replaced; both typed fields are always carried over, which redact
     * relies on.
     */
    fun copy(
        unknownFields: ByteString = this.unknownFields,
    ): CallStateTransferReason = CallStateTransferReason(
        target_uid = target_uid,
        room_type = room_type,
        unknownFields = unknownFields
    )

    companion object {

        // LENGTH_DELIMITED is the wire type used when this message is nested in another; PROTO_3
        // matches the omit-default rule in every write path.
        @JvmField
        val ADAPTER: ProtoAdapter<CallStateTransferReason> = object :
            ProtoAdapter<CallStateTransferReason>(FieldEncoding.LENGTH_DELIMITED,
                CallStateTransferReason::class, AppUtils.unscramble("tge.aieifIyoi/vLIUplolioegm.gRaivDpeBoGqpy..nnects"),
                Syntax.PROTO_3, null,
                AppUtils.unscramble("airi.pplot/eov")) {
            // This must mirror encode's skip rules, since writers size length prefixes from it.
            // For example, a 3-character ASCII uid with ROOM_TYPE_COMMON and no unknown fields
            // gives 1 tag byte + 1 length byte + 3 = 5.
            override fun encodedSize(`value`: CallStateTransferReason): Int {
                var size = value.unknownFields.size
                if (value.target_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                    value.target_uid)
                if (value.room_type != RoomType.ROOM_TYPE_COMMON) size +=
                    RoomType.ADAPTER.encodedSizeWithTag(2, value.room_type)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: CallStateTransferReason) {
                if (value.target_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                    value.target_uid)
                if (value.room_type != RoomType.ROOM_TYPE_COMMON) RoomType.ADAPTER.encodeWithTag(writer,
                    2, value.room_type)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so fields are written backwards:
            // unknownFields, then tag 2, then tag 1. The bytes come out in the same order as the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: CallStateTransferReason) {
                writer.writeBytes(value.unknownFields)
                if (value.room_type != RoomType.ROOM_TYPE_COMMON) RoomType.ADAPTER.encodeWithTag(writer,
                    2, value.room_type)
                if (value.target_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                    value.target_uid)
            }

            // Locals start at the defaults the writers omit, so an absent tag leaves its default
            // in place, and a repeated tag overwrites the earlier value.
            override fun decode(reader: ProtoReader): CallStateTransferReason {
                var targetUid: String = AppUtils.unscramble("")
                var roomType: RoomType = RoomType.ROOM_TYPE_COMMON
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> targetUid = ProtoAdapter.STRING.decode(reader)
                        2 -> try {
                            roomType = RoomType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // A number with no RoomType constant is stored as a varint unknown
                            // field under tag 2, and roomType stays ROOM_TYPE_COMMON; re-encoding
                            // still emits the original number.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CallStateTransferReason(
                    target_uid = targetUid,
                    room_type = roomType,
                    unknownFields = unknownFields
                )
            }

            // Redaction strips only unknownFields; the uid and room type stay as they are.
            override fun redact(`value`: CallStateTransferReason): CallStateTransferReason =
                value.copy(unknownFields = ByteString.EMPTY)
        }

        private val serialVersionUID: Long = 0L
    }
}
