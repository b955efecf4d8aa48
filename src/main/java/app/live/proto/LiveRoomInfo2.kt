/*
 * Holds a live room's version and four text identifiers as an immutable proto3 message, along with
 * the Wire adapter that turns it into bytes and back. Reading goes through ADAPTER.decode, which
 * fills locals tag by tag and builds one instance. Writing goes through encodedSize and one of the
 * two encode methods, and each of them skips fields still at their default. Bytes under tags the
 * adapter does not know are kept in unknownFields and written back out, so decoding and then
 * re-encoding keeps them.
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
 * The constructor takes version first even though group_id has the lower tag, while copy takes
 * group_id first, so callers should use named arguments to avoid swapping them.
 */
class LiveRoomInfo2 constructor(
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val version: Long = 0L,
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "groupId",
        schemaIndex = 0
    )
    val group_id: String = "",
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "joinedAnchorUid",
        schemaIndex = 2
    )
    val joined_anchor_uid: String = "",
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "joinedChannelId",
        schemaIndex = 3
    )
    val joined_channel_id: String = "",
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "liveId",
        schemaIndex = 4
    )
    val live_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LiveRoomInfo2, Nothing>(ADAPTER, unknownFields) {
    /**
     * There is no builder for this message, so calling this always throws. New values come from
     * the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * Two instances are equal only when their unknown bytes and all five fields match. Two
     * messages with the same fields but different preserved unknown tags therefore differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveRoomInfo2) return false
        if (unknownFields != other.unknownFields) return false
        if (group_id != other.group_id) return false
        if (version != other.version) return false
        if (joined_anchor_uid != other.joined_anchor_uid) return false
        if (joined_channel_id != other.joined_channel_id) return false
        if (live_id != other.live_id) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed. The
     * hash starts from the unknown bytes, and each step multiplies by 37 and adds the next field's
     * hash. A result that happens to be 0 is recomputed on every call, and since all fields are
     * vals it comes out the same each time.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + group_id.hashCode()
            result = result * 37 + version.hashCode()
            result = result * 37 + joined_anchor_uid.hashCode()
            result = result * 37 + joined_channel_id.hashCode()
            result = result * 37 + live_id.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * String fields go through sanitize before joining, while version is appended as a plain
     * number. The parts are joined with commas inside braces.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("g_o=drpiu") + sanitize(group_id)
        result += StringDecoder.decode("vosri=en") + version
        result += StringDecoder.decode("jdhincd__eunioar=o") + sanitize(joined_anchor_uid)
        result += StringDecoder.decode("jdninad_le_hioce=n") + sanitize(joined_channel_id)
        result += StringDecoder.decode("liev_=id") + sanitize(live_id)
        return result.joinToString(prefix = StringDecoder.decode("JcSsiipefActcsocnoutN{ey"), separator = ", ", postfix = "}")
    }

    fun copy(
        group_id: String = this.group_id,
        version: Long = this.version,
        joined_anchor_uid: String = this.joined_anchor_uid,
        joined_channel_id: String = this.joined_channel_id,
        live_id: String = this.live_id,
        unknownFields: ByteString = this.unknownFields
    ): LiveRoomInfo2 = LiveRoomInfo2(version, group_id, joined_anchor_uid, joined_channel_id, live_id,
        unknownFields)

    companion object {
        // This is the adapter the Message base class uses. LENGTH_DELIMITED lets it nest inside
        // other messages as a length-prefixed field, and it follows proto3 rules with no identity
        // value.
        @JvmField
        val ADAPTER: ProtoAdapter<LiveRoomInfo2> = object : ProtoAdapter<LiveRoomInfo2>(
            FieldEncoding.LENGTH_DELIMITED, 
            LiveRoomInfo2::class, 
            StringDecoder.decode("tge.aiocusf.ao.Jectep/uceygm.toopnsoipycSlipAsiNiich"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("ao.otr/pntyfoiip")
        ) {
            // This must count exactly the bytes that encode writes: each non-default field adds
            // its key plus its payload, and the unknown bytes are added as they are. For example,
            // group_id "ab" adds 4 bytes (1 key, 1 length, 2 text), and version 300 adds 3 bytes
            // (1 key, 2 varint). A negative version always takes a 10-byte varint.
            override fun encodedSize(value: LiveRoomInfo2): Int {
                var size = value.unknownFields.size
                if (value.group_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.group_id)
                if (value.version != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.version)
                if (value.joined_anchor_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.joined_anchor_uid)
                if (value.joined_channel_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.joined_channel_id)
                if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.live_id)
                return size
            }

            // Fields are written in ascending tag order. Empty strings and a zero version are
            // omitted, so a reader sees the field as absent and falls back to the same default.
            // The unknown bytes follow the known fields.
            override fun encode(writer: ProtoWriter, value: LiveRoomInfo2) {
                if (value.group_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group_id)
                if (value.version != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.version)
                if (value.joined_anchor_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.joined_anchor_uid)
                if (value.joined_channel_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.joined_channel_id)
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.live_id)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so this runs the forward steps in
            // the opposite order and produces the same byte layout. When a field is added, both
            // encode methods must change together.
            override fun encode(writer: ReverseProtoWriter, value: LiveRoomInfo2) {
                writer.writeBytes(value.unknownFields)
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.live_id)
                if (value.joined_channel_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.joined_channel_id)
                if (value.joined_anchor_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.joined_anchor_uid)
                if (value.version != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.version)
                if (value.group_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.group_id)
            }

            override fun decode(reader: ProtoReader): LiveRoomInfo2 {
                var group_id: String = ""
                var version: Long = 0L
                var joined_anchor_uid: String = ""
                var joined_channel_id: String = ""
                var live_id: String = ""
                // forEachTag reads tags until the message ends and returns the bytes kept by
                // readUnknownField. If a tag appears twice, the later value wins, because each
                // case simply overwrites its local. Tags that never appear leave their locals at
                // the defaults above.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> group_id = ProtoAdapter.STRING.decode(reader)
                        2 -> version = ProtoAdapter.INT64.decode(reader)
                        3 -> joined_anchor_uid = ProtoAdapter.STRING.decode(reader)
                        4 -> joined_channel_id = ProtoAdapter.STRING.decode(reader)
                        5 -> live_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LiveRoomInfo2(
                    group_id = group_id,
                    version = version,
                    joined_anchor_uid = joined_anchor_uid,
                    joined_channel_id = joined_channel_id,
                    live_id = live_id,
                    unknownFields = unknownFields
                )
            }

            // No field is marked for redaction, so only the unknown bytes are dropped and every
            // known value is kept.
            override fun redact(value: LiveRoomInfo2): LiveRoomInfo2 = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
