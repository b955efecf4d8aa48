/*
 * Holds one live-room record as an immutable proto3 message of eighteen numeric, string and enum
 * fields plus any unrecognised wire bytes. It converts the record to and from the protobuf binary
 * format through the companion ADAPTER. Decoding reads tags into local variables and then builds a
 * new instance. Encoding walks the same fields in ascending tag order, or descending order for the
 * reverse writer, and skips any field still at its identity value. Equality and hashing cover
 * every field and the unknown bytes, with the hash cached on the instance. No builder exists, so
 * new instances come only from the constructor, decode or copy.
 */
package app.live.proto2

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
 * Each constructor parameter maps to one protobuf tag. OMIT_IDENTITY means a field equal to its
 * identity value (0, the empty string, or the named enum constant) is not written. schemaIndex
 * runs in tag order, one below the tag, and jsonName, where present, gives the camel-case JSON key
 * for an underscored Kotlin name. String defaults come from AppUtils.unscramble calls, but
 * encodedSize and encode compare against the literal "", so only values equal to that literal are
 * omitted.
 */
class LiveRoomInfo2(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val id: Long = 0L,
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "liveId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val live_id: String = AppUtils.unscramble(""),
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val uid: String = AppUtils.unscramble(""),
    @WireField(
        tag = 4,
        adapter = "com.normetra.lib.api.live.RoomType#ADAPTER",
        jsonName = "roomType",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val room_type: RoomType = RoomType.ROOM_TYPE_COMMON,
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "gameId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val game_id: String = AppUtils.unscramble(""),
    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "chatRoomId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val chat_room_id: Long = 0L,
    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "roomId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
    )
    val room_id: String = AppUtils.unscramble(""),
    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "beginAt",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7,
    )
    val begin_at: Long = 0L,
    @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "endAt",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8,
    )
    val end_at: Long = 0L,
    @WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "durationSec",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 9,
    )
    val duration_sec: Long = 0L,
    @WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "viewerCnt",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 10,
    )
    val viewer_cnt: Int = 0,
    @WireField(
        tag = 12,
        adapter = "com.normetra.lib.api.live.LiveUtype#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 11,
    )
    val utype: LiveUserType = LiveUserType.LIVE_UTYPE_ANCHOR,
    @WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "converterId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 12,
    )
    val converter_id: String = AppUtils.unscramble(""),
    @WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 13,
    )
    val ctx: String = AppUtils.unscramble(""),
    @WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "endReason",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 14,
    )
    val end_reason: String = AppUtils.unscramble(""),
    @WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        jsonName = "modeType",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 15,
    )
    val mode_type: Int = 0,
    @WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 16,
    )
    val title: String = AppUtils.unscramble(""),
    @WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 17,
    )
    val cou: String = AppUtils.unscramble(""),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LiveRoomInfo2, Nothing>(ADAPTER, unknownFields) {
    // The second type argument of Message is Nothing, so there is no builder type. This override
    // always throws AssertionError, and new instances must come from the constructor, copy or
    // ADAPTER.decode.
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    // Checks reference identity first, then requires another LiveRoomInfo2, then compares
    // unknownFields and every declared field in tag order, returning false at the first
    // difference.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveRoomInfo2) return false
        // Unknown bytes take part in equality. Two messages with identical known fields therefore
        // differ if one was decoded with extra unrecognised tags, and copy(ByteString.EMPTY)
        // removes that difference.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (live_id != other.live_id) return false
        if (uid != other.uid) return false
        if (room_type != other.room_type) return false
        if (game_id != other.game_id) return false
        if (chat_room_id != other.chat_room_id) return false
        if (room_id != other.room_id) return false
        if (begin_at != other.begin_at) return false
        if (end_at != other.end_at) return false
        if (duration_sec != other.duration_sec) return false
        if (viewer_cnt != other.viewer_cnt) return false
        if (utype != other.utype) return false
        if (converter_id != other.converter_id) return false
        if (ctx != other.ctx) return false
        if (end_reason != other.end_reason) return false
        if (mode_type != other.mode_type) return false
        if (title != other.title) return false
        if (cou != other.cou) return false
        return true
    }

    // Reuses the value cached in Message.hashCode, where 0 means not yet computed. The hash folds
    // unknownFields and then each field in tag order as result * 37 + field.hashCode(), and Int
    // overflow wraps silently. For example, if the unknown bytes hash to 5 and id is 2, the result
    // after the id step is 5 * 37 + 2 = 187.
    override fun hashCode(): Int {
        var result = super.hashCode
        // A computed hash of exactly 0 looks the same as the not-yet-computed marker, so such an
        // instance recomputes on every call. The result never changes, because every field is a
        // val of an immutable type.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + live_id.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + room_type.hashCode()
            result = result * 37 + game_id.hashCode()
            result = result * 37 + chat_room_id.hashCode()
            result = result * 37 + room_id.hashCode()
            result = result * 37 + begin_at.hashCode()
            result = result * 37 + end_at.hashCode()
            result = result * 37 + duration_sec.hashCode()
            result = result * 37 + viewer_cnt.hashCode()
            result = result * 37 + utype.hashCode()
            result = result * 37 + converter_id.hashCode()
            result = result * 37 + ctx.hashCode()
            result = result * 37 + end_reason.hashCode()
            result = result * 37 + mode_type.hashCode()
            result = result * 37 + title.hashCode()
            result = result * 37 + cou.hashCode()
            // The cache stays valid only because no field can change after construction. Adding a
            // mutable field would mean dropping this cache.
            super.hashCode = result
        }
        return result
    }

    // Builds one label=value entry per field in tag order and joins them with ", " between a
    // prefix and a postfix. The labels, prefix and postfix are produced by AppUtils.unscramble on
    // each call. Field values are printed exactly as stored, and unknownFields are left out.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.unscramble("i=d") + id
        result += AppUtils.unscramble("liev_=id") + live_id
        result += AppUtils.unscramble("uid=") + uid
        result += AppUtils.unscramble("rtop_my=oe") + room_type
        result += AppUtils.unscramble("giem_=ad") + game_id
        result += AppUtils.unscramble("crit__=modaoh") + chat_room_id
        result += AppUtils.unscramble("rimo_=od") + room_id
        result += AppUtils.unscramble("b_g=tenai") + begin_at
        result += AppUtils.unscramble("eta=d_n") + end_at
        result += AppUtils.unscramble("dieast=_ncrou") + duration_sec
        result += AppUtils.unscramble("vr=_etniecw") + viewer_cnt
        result += AppUtils.unscramble("u=tpey") + utype
        result += AppUtils.unscramble("criv_e=rednto") + converter_id
        result += AppUtils.unscramble("ctx=") + ctx
        result += AppUtils.unscramble("ee=adnonrs_") + end_reason
        result += AppUtils.unscramble("mtop_ey=de") + mode_type
        result += AppUtils.unscramble("t=ilet") + title
        result += AppUtils.unscramble("cou=") + cou
        return result.joinToString(
                prefix = AppUtils.unscramble("Lnv{oiIfe"),
                separator = ", ",
                postfix = AppUtils.unscramble("}")
        )
    }

    // Same field values with the given unknown fields.
    fun copy(unknownFields: ByteString): LiveRoomInfo2 = LiveRoomInfo2(
      id = id,
      live_id = live_id,
      uid = uid,
      room_type = room_type,
      game_id = game_id,
      chat_room_id = chat_room_id,
      room_id = room_id,
      begin_at = begin_at,
      end_at = end_at,
      duration_sec = duration_sec,
      viewer_cnt = viewer_cnt,
      utype = utype,
      converter_id = converter_id,
      ctx = ctx,
      end_reason = end_reason,
      mode_type = mode_type,
      title = title,
      cou = cou,
      unknownFields = unknownFields
    )

    // Holds the shared ADAPTER that the Message constructor receives and that Wire uses for every
    // size calculation, encode and decode of this type.
    companion object {
        // @JvmField exposes ADAPTER as a static field, in the same Class#ADAPTER form used by the
        // WireField annotations above. The adapter is LENGTH_DELIMITED because a nested message is
        // written as a length-prefixed byte run. It declares proto3 syntax and passes null as its
        // identity value.
        @JvmField
        val ADAPTER: ProtoAdapter<LiveRoomInfo2> = object : ProtoAdapter<LiveRoomInfo2>(
            FieldEncoding.LENGTH_DELIMITED,
            LiveRoomInfo2::class,
            AppUtils.unscramble("tge.aiif.ao.Loosivpppeom.gly/eecivnlI"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("airi.pplot/eov")
        ) {
            // The result must match encode byte for byte, because the writer uses it as the length
            // prefix when this message is nested. It starts from the size of the retained unknown
            // bytes and adds key plus payload size for each field that differs from its identity
            // value. For example, id = 150 adds 3 bytes: one key byte for tag 1 and two varint
            // bytes for 150.
            override fun encodedSize(`value`: LiveRoomInfo2): Int {
                var size = value.unknownFields.size
                // A negative id is written as a sign-extended varint, so it costs the full 10
                // payload bytes plus the key byte.
                if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
                if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                        value.live_id)
                if (value.uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.uid)
                // Enum fields are omitted when they equal a specific constant, not when their
                // number is zero. This check, the constructor default and the initial value in
                // decode must all name the same constant, or size, encode and decode disagree.
                if (value.room_type != RoomType.ROOM_TYPE_COMMON) size +=
                        RoomType.ADAPTER.encodedSizeWithTag(4, value.room_type)
                if (value.game_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
                        value.game_id)
                if (value.chat_room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6,
                        value.chat_room_id)
                if (value.room_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7,
                        value.room_id)
                if (value.begin_at != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(8,
                        value.begin_at)
                if (value.end_at != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.end_at)
                if (value.duration_sec != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(10,
                        value.duration_sec)
                // INT32 values are also varints, so a negative viewer_cnt or mode_type takes 10
                // bytes rather than 5.
                if (value.viewer_cnt != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(11,
                        value.viewer_cnt)
                if (value.utype != LiveUserType.LIVE_UTYPE_ANCHOR) size +=
                        LiveUserType.ADAPTER.encodedSizeWithTag(12, value.utype)
                if (value.converter_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13,
                        value.converter_id)
                if (value.ctx != "") size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.ctx)
                if (value.end_reason != "") size += ProtoAdapter.STRING.encodedSizeWithTag(15,
                        value.end_reason)
                if (value.mode_type != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(16,
                        value.mode_type)
                // Tags above 15 need a two-byte key. A title of "abc" adds 2 key bytes, 1 length
                // byte and 3 UTF-8 bytes, so 6 bytes in all.
                if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(17,
                        value.title)
                if (value.cou != "") size += ProtoAdapter.STRING.encodedSizeWithTag(18,
                        value.cou)
                return size
            }

            // Writes fields front to back in ascending tag order, skipping identity values with
            // the same tests as encodedSize, then appends the unknown bytes.
            override fun encode(writer: ProtoWriter, `value`: LiveRoomInfo2) {
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.live_id)
                if (value.uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.uid)
                if (value.room_type != RoomType.ROOM_TYPE_COMMON) RoomType.ADAPTER.encodeWithTag(
                        writer, 4, value.room_type)
                if (value.game_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.game_id)
                if (value.chat_room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6,
                        value.chat_room_id)
                if (value.room_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.room_id)
                if (value.begin_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.begin_at)
                if (value.end_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.end_at)
                if (value.duration_sec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10,
                        value.duration_sec)
                if (value.viewer_cnt != 0) ProtoAdapter.INT32.encodeWithTag(writer, 11,
                        value.viewer_cnt)
                if (value.utype != LiveUserType.LIVE_UTYPE_ANCHOR)
                        LiveUserType.ADAPTER.encodeWithTag(writer, 12, value.utype)
                if (value.converter_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 13,
                        value.converter_id)
                if (value.ctx != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.ctx)
                if (value.end_reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 15,
                        value.end_reason)
                if (value.mode_type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 16, value.mode_type)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 17, value.title)
                if (value.cou != "") ProtoAdapter.STRING.encodeWithTag(writer, 18,
                        value.cou)
                // Unknown bytes always come after all known fields here. A decode followed by a
                // re-encode keeps them but may move them from their original position.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backwards, so the calls run in the
            // opposite order. Unknown bytes go first and tag 1 goes last, which yields the same
            // byte sequence as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: LiveRoomInfo2) {
                writer.writeBytes(value.unknownFields)
                if (value.cou != "") ProtoAdapter.STRING.encodeWithTag(writer, 18,
                        value.cou)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 17, value.title)
                if (value.mode_type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 16, value.mode_type)
                if (value.end_reason != "") ProtoAdapter.STRING.encodeWithTag(writer, 15,
                        value.end_reason)
                if (value.ctx != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.ctx)
                if (value.converter_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 13,
                        value.converter_id)
                if (value.utype != LiveUserType.LIVE_UTYPE_ANCHOR)
                        LiveUserType.ADAPTER.encodeWithTag(writer, 12, value.utype)
                if (value.viewer_cnt != 0) ProtoAdapter.INT32.encodeWithTag(writer, 11,
                        value.viewer_cnt)
                if (value.duration_sec != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10,
                        value.duration_sec)
                if (value.end_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.end_at)
                if (value.begin_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.begin_at)
                if (value.room_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.room_id)
                if (value.chat_room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6,
                        value.chat_room_id)
                if (value.game_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.game_id)
                if (value.room_type != RoomType.ROOM_TYPE_COMMON) RoomType.ADAPTER.encodeWithTag(
                        writer, 4, value.room_type)
                if (value.uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.uid)
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.live_id)
                // Written last so that it lands first in the output, as it does with the forward
                // writer.
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
            }

            // Starts each field at the same default the constructor uses, then reads tags until
            // nextTag returns -1 at the end of the message. A tag that appears more than once
            // overwrites the earlier value, so the last occurrence wins. The token from
            // beginMessage must be handed to endMessageAndGetUnknownFields after the loop to close
            // the message.
            override fun decode(reader: ProtoReader): LiveRoomInfo2 {
                var liveId: String = AppUtils.unscramble("")
                var uid: String = AppUtils.unscramble("")
                var roomType: RoomType = RoomType.ROOM_TYPE_COMMON
                var gameId: String = AppUtils.unscramble("")
                var roomId: String = AppUtils.unscramble("")
                var utype: LiveUserType = LiveUserType.LIVE_UTYPE_ANCHOR
                var converterId: String = AppUtils.unscramble("")
                var ctx: String = AppUtils.unscramble("")
                var endReason: String = AppUtils.unscramble("")
                var title: String = AppUtils.unscramble("")
                var cou: String = AppUtils.unscramble("")
                val token = reader.beginMessage()
                var chatRoomId: Long = 0L
                var beginAt: Long = 0L
                var endAt: Long = 0L
                var durationSec: Long = 0L
                var viewerCnt: Int = 0
                var modeType: Int = 0
                var id: Long = 0L
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    // Tags 1 to 18 map to fields. Any other tag goes to readUnknownField, so its
                    // bytes are kept in unknownFields instead of being dropped.
                    when (tag) {
                        1 -> id = ProtoAdapter.INT64.decode(reader)
                        2 -> liveId = ProtoAdapter.STRING.decode(reader)
                        3 -> uid = ProtoAdapter.STRING.decode(reader)
                        // An enum number that RoomType does not define raises
                        // EnumConstantNotFoundException. The raw number is then kept as an unknown
                        // varint under tag 4 and roomType stays at ROOM_TYPE_COMMON, so
                        // re-encoding writes that number back from the unknown bytes.
                        4 -> try {
                            roomType = RoomType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        5 -> gameId = ProtoAdapter.STRING.decode(reader)
                        6 -> chatRoomId = ProtoAdapter.INT64.decode(reader)
                        7 -> roomId = ProtoAdapter.STRING.decode(reader)
                        8 -> beginAt = ProtoAdapter.INT64.decode(reader)
                        9 -> endAt = ProtoAdapter.INT64.decode(reader)
                        10 -> durationSec = ProtoAdapter.INT64.decode(reader)
                        11 -> viewerCnt = ProtoAdapter.INT32.decode(reader)
                        // Handles an undefined LiveUserType number the same way: it is kept under
                        // tag 12 as an unknown varint, and utype keeps its default.
                        12 -> try {
                            utype = LiveUserType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        13 -> converterId = ProtoAdapter.STRING.decode(reader)
                        14 -> ctx = ProtoAdapter.STRING.decode(reader)
                        15 -> endReason = ProtoAdapter.STRING.decode(reader)
                        16 -> modeType = ProtoAdapter.INT32.decode(reader)
                        17 -> title = ProtoAdapter.STRING.decode(reader)
                        18 -> cou = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Closes the message opened by beginMessage and returns the bytes of every
                // unrecognised tag and unknown enum value gathered during the loop.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                // The instance is built only after the whole message has been read, so an
                // exception partway through produces no partial object.
                return LiveRoomInfo2(
                  id = id,
                  live_id = liveId,
                  uid = uid,
                  room_type = roomType,
                  game_id = gameId,
                  chat_room_id = chatRoomId,
                  room_id = roomId,
                  begin_at = beginAt,
                  end_at = endAt,
                  duration_sec = durationSec,
                  viewer_cnt = viewerCnt,
                  utype = utype,
                  converter_id = converterId,
                  ctx = ctx,
                  end_reason = endReason,
                  mode_type = modeType,
                  title = title,
                  cou = cou,
                  unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared. No field here carries a redaction marker, so
            // every known value, ids and title included, passes through redaction unchanged.
            override fun redact(`value`: LiveRoomInfo2): LiveRoomInfo2 = value.copy(
              unknownFields = ByteString.EMPTY
            )
        }

        // Fixed serialization version for Java serialization of Message instances. Changing it
        // makes previously serialized instances fail to deserialize.
        private const val serialVersionUID: Long = 0L
    }
}
