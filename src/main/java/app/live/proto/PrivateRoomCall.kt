/*
 * Holds one private-room call record as an immutable proto3 message of seventeen fields and
 * converts it to and from protobuf bytes through the companion ADAPTER. decode reads tags into
 * locals and builds the instance through the constructor. encodedSize, encode and the reverse
 * encode skip the same default values, so the size they report matches the bytes they write. Bytes
 * for unrecognised tags and unmapped role numbers are kept in unknownFields and written back.
 * hashCode caches its result in state inherited from Message, and redact rebuilds the instance
 * through copy.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString
import model.CallRole
import app.live.dispatch.CallUtils
import Hashing.LongHashCombiner

/**
 * All fields are set once through the constructor and never change afterwards. The numeric
 * defaults of 0, the role PRIVATE_ROOM_CALL_ROLE_NONE and the null nested messages are exactly the
 * values the adapter leaves out when writing.
 */
class PrivateRoomCall(
    room_call_id: String = Lookups.StringTable.unscramble(""),
    channel: String = Lookups.StringTable.unscramble(""),
    token: String = Lookups.StringTable.unscramble(""),
    chatroom_id: Long = 0,
    role: CallRole = CallRole.PRIVATE_ROOM_CALL_ROLE_NONE,
    caller_uid: Long = 0,
    callee_uid: Long = 0,
    robot_uid: Long = 0,
    caller_info: UserPackageInfo2? = null,
    callee_info: UserPackageInfo2? = null,
    robot_info: UserPackageInfo2? = null,
    room_info: PrivateRoomInfo3? = null,
    status_ino: PrivateRoomState? = null,
    established_at: Long = 0,
    duration_sec: Long = 0,
    price_setting: PriceRule? = null,
    specie_setting: SpeciesRate? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PrivateRoomCall, Nothing>(ADAPTER, unknownFields) {
    /**
     * schemaIndex runs from 0 to 16 in declaration order, while tags jump from 4 to 11, from 18 to
     * 21 and from 23 to 31. Only the tag is what decode and encode match on. OMIT_IDENTITY matches
     * the guards in encode that skip a field holding its default.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roomCallId",
        schemaIndex = 0,
    )
    val room_call_id: String = room_call_id

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    /**
     * channel, token and role list no jsonName; their names contain no underscore to turn into a
     * separate camel-case name.
     */
    val channel: String = channel

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val token: String = token

    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "chatroomId",
        schemaIndex = 3,
    )
    val chatroom_id: Long = chatroom_id

    /**
     * Tag 11 is an enum. A wire number with no matching CallRole constant is not stored here;
     * decode keeps it in unknownFields and leaves this field unchanged.
     */
    @WireField(
        tag = 11,
        adapter = "com.normetra.lib.api.hiiu.PrivateRoomCallRole#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val role: CallRole = role

    @WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "callerUid",
        schemaIndex = 5,
    )
    val caller_uid: Long = caller_uid

    @WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "calleeUid",
        schemaIndex = 6,
    )
    val callee_uid: Long = callee_uid

    @WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "robotUid",
        schemaIndex = 7,
    )
    val robot_uid: Long = robot_uid

    @WireField(
        tag = 15,
        adapter = "com.normetra.lib.api.hiiu.PrivateRoomUserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "callerInfo",
        schemaIndex = 8,
    )
    /**
     * Nested message fields are nullable, and null means absent: every writer skips them. A
     * present but empty nested message is still written, as a tag with length zero.
     */
    val caller_info: UserPackageInfo2? = caller_info

    @WireField(
        tag = 16,
        adapter = "com.normetra.lib.api.hiiu.PrivateRoomUserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "calleeInfo",
        schemaIndex = 9,
    )
    val callee_info: UserPackageInfo2? = callee_info

    @WireField(
        tag = 17,
        adapter = "com.normetra.lib.api.hiiu.PrivateRoomUserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "robotInfo",
        schemaIndex = 10,
    )
    val robot_info: UserPackageInfo2? = robot_info

    @WireField(
        tag = 18,
        adapter = "com.normetra.lib.api.hiiu.PrivateRoomInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roomInfo",
        schemaIndex = 11,
    )
    val room_info: PrivateRoomInfo3? = room_info

    @WireField(
        tag = 21,
        adapter = "com.normetra.lib.api.hiiu.PrivateRoomStatusInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "statusIno",
        schemaIndex = 12,
    )
    val status_ino: PrivateRoomState? = status_ino

    @WireField(
        tag = 22,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "establishedAt",
        schemaIndex = 13,
    )
    val established_at: Long = established_at

    @WireField(
        tag = 23,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "durationSec",
        schemaIndex = 14,
    )
    val duration_sec: Long = duration_sec

    @WireField(
        tag = 31,
        adapter = "com.normetra.lib.api.hiiu.PrivateRoomPriceSetting#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "priceSetting",
        schemaIndex = 15,
    )
    val price_setting: PriceRule? = price_setting

    @WireField(
        tag = 32,
        adapter = "com.normetra.lib.api.hiiu.PrivateRoomSpecieSetting#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "specieSetting",
        schemaIndex = 16,
    )
    val specie_setting: SpeciesRate? = specie_setting

    /**
     * Always throws, so a changed instance must be made through the constructor or copy rather
     * than a builder.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        Lookups.StringTable.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"),
    )

    /**
     * Compares unknownFields first and then each field in schema order. Two calls with the same
     * known fields but different unknown bytes are therefore unequal. Nested messages compare
     * through their own equals, and two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PrivateRoomCall) return false
        if (unknownFields != other.unknownFields) return false
        if (room_call_id != other.room_call_id) return false
        if (channel != other.channel) return false
        if (token != other.token) return false
        if (chatroom_id != other.chatroom_id) return false
        if (role != other.role) return false
        if (caller_uid != other.caller_uid) return false
        if (callee_uid != other.callee_uid) return false
        if (robot_uid != other.robot_uid) return false
        if (caller_info != other.caller_info) return false
        if (callee_info != other.callee_info) return false
        if (robot_info != other.robot_info) return false
        if (room_info != other.room_info) return false
        if (status_ino != other.status_ino) return false
        if (established_at != other.established_at) return false
        if (duration_sec != other.duration_sec) return false
        if (price_setting != other.price_setting) return false
        if (specie_setting != other.specie_setting) return false
        return true
    }

    // The result is cached in Message.hashCode; 0 means not yet computed.
    override fun hashCode(): Int {
        // A hash that happens to compute to exactly 0 is stored as 0, so it is recomputed on every
        // call.
        var result = super.hashCode
        if (result == 0) {
            // Starting from unknownFields keeps the hash consistent with equals, which also
            // compares those bytes.
            result = unknownFields.hashCode() * 37
            // The string and Long fields go through CallUtils.hashAndScale and
            // LongHashCombiner.combine, each taking the running value and 37. The enum and nested
            // fields add their hashCode, with null counting as 0, and then multiply by 37.
            result = CallUtils.hashAndScale(room_call_id, result, 37)
            result = CallUtils.hashAndScale(channel, result, 37)
            result = CallUtils.hashAndScale(token, result, 37)
            result = LongHashCombiner.combine(chatroom_id, result, 37)
            result = (role.hashCode() + result) * 37
            result = LongHashCombiner.combine(caller_uid, result, 37)
            result = LongHashCombiner.combine(callee_uid, result, 37)
            result = LongHashCombiner.combine(robot_uid, result, 37)
            result = (result + (caller_info?.hashCode() ?: 0)) * 37
            result = (result + (callee_info?.hashCode() ?: 0)) * 37
            result = (result + (robot_info?.hashCode() ?: 0)) * 37
            result = (result + (room_info?.hashCode() ?: 0)) * 37
            result = (result + (status_ino?.hashCode() ?: 0)) * 37
            result = LongHashCombiner.combine(established_at, result, 37)
            result = LongHashCombiner.combine(duration_sec, result, 37)
            result = (result + (price_setting?.hashCode() ?: 0)) * 37
            // The last field is added without a final multiply. For example, with specie_setting
            // null, the result stays exactly what the price_setting step produced.
            result += specie_setting?.hashCode() ?: 0
            // Stored so that later calls on this instance skip the whole computation.
            super.hashCode = result
        }
        return result
    }

    /**
     * Strings, token included, pass through sanitize. Scalar fields always appear, even at their
     * defaults, while each nested message appears only when non-null. The parts are joined with a
     * separator between a prefix and a postfix taken from the string table.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += Lookups.StringTable.unscramble("rcim__=lldoao") + sanitize(this.room_call_id)
        result += Lookups.StringTable.unscramble("cenan=hl") + sanitize(this.channel)
        result += Lookups.StringTable.unscramble("t=oenk") + sanitize(this.token)
        result += Lookups.StringTable.unscramble("codr=mtaoih_") + this.chatroom_id
        result += Lookups.StringTable.unscramble("roe=l") + this.role
        result += Lookups.StringTable.unscramble("cr=_ldiaeul") + this.caller_uid
        result += Lookups.StringTable.unscramble("ce=_ldiaeul") + this.callee_uid
        result += Lookups.StringTable.unscramble("r_oitou=bd") + this.robot_uid
        if (this.caller_info != null) {
            result += Lookups.StringTable.unscramble("croe=ill_fan") + this.caller_info
        }
        if (this.callee_info != null) {
            result += Lookups.StringTable.unscramble("ceoe=ill_fan") + this.callee_info
        }
        if (this.robot_info != null) {
            result += Lookups.StringTable.unscramble("r_=ibofotno") + this.robot_info
        }
        if (this.room_info != null) {
            result += Lookups.StringTable.unscramble("riof_mn=oo") + this.room_info
        }
        if (this.status_ino != null) {
            result += Lookups.StringTable.unscramble("ss=_aontuit") + this.status_ino
        }
        result += Lookups.StringTable.unscramble("eldssti=ebahat_") + this.established_at
        result += Lookups.StringTable.unscramble("dieast=_ncrou") + this.duration_sec
        if (this.price_setting != null) {
            result += Lookups.StringTable.unscramble("p_iitrte=gcens") + this.price_setting
        }
        if (this.specie_setting != null) {
            result += Lookups.StringTable.unscramble("setpsg_=ticenei") + this.specie_setting
        }
        return result.joinToString(
            separator = Lookups.StringTable.unscramble(", "),
            prefix = Lookups.StringTable.unscramble("PtmIrRl{onaleoaCfvoi"),
            postfix = Lookups.StringTable.unscramble("}"),
        )
    }

    /**
     * Only the seven nested-message fields and unknownFields can be replaced. The ten string,
     * numeric and enum fields are always carried over from this instance. redact below is the
     * caller that uses it.
     */
    fun copy(
        caller_info: UserPackageInfo2?,
        callee_info: UserPackageInfo2?,
        robot_info: UserPackageInfo2?,
        room_info: PrivateRoomInfo3?,
        status_ino: PrivateRoomState?,
        price_setting: PriceRule?,
        specie_setting: SpeciesRate?,
        unknownFields: ByteString,
    ): PrivateRoomCall = PrivateRoomCall(
        room_call_id = this.room_call_id,
        channel = this.channel,
        token = this.token,
        chatroom_id = this.chatroom_id,
        role = this.role,
        caller_uid = this.caller_uid,
        callee_uid = this.callee_uid,
        robot_uid = this.robot_uid,
        caller_info = caller_info,
        callee_info = callee_info,
        robot_info = robot_info,
        room_info = room_info,
        status_ino = status_ino,
        established_at = this.established_at,
        duration_sec = this.duration_sec,
        price_setting = price_setting,
        specie_setting = specie_setting,
        unknownFields = unknownFields,
    )

    companion object {
        // Pins the Java serialization version id, since Message instances are serializable.
        private const val serialVersionUID: Long = 0L

        // This is the single adapter passed to Message's constructor and used by every nested
        // reference to this type. It is built with length-delimited encoding, proto3 syntax and a
        // null identity. @JvmField exposes it to Java as a plain static field.
        @JvmField
        val ADAPTER: ProtoAdapter<PrivateRoomCall> =
            object : ProtoAdapter<PrivateRoomCall>(
                FieldEncoding.LENGTH_DELIMITED,
                PrivateRoomCall::class,
                Lookups.StringTable.unscramble("tge.aireCnelci.taoos.iofgmuoyphRpovI/maailPilop."),
                Syntax.PROTO_3,
                null,
                Lookups.StringTable.unscramble("aremtp_pitrio/.apovoor"),
            ) {
                // The result must agree byte for byte with both encode methods, because
                // ProtoWriter writes a nested message's length prefix from this value. Each guard
                // here must therefore match the guard on the same field there.
                override fun encodedSize(value: PrivateRoomCall): Int {
                    // Unknown fields are counted as raw bytes that already carry their own tags
                    // and lengths.
                    var size = value.unknownFields.size
                    // Strings are skipped only when equal to the literal "". For example, "abc"
                    // adds 5 bytes: one key byte for tag 1, one length byte and three UTF-8 bytes.
                    if (value.room_call_id != "") {
                        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.room_call_id)
                    }
                    if (value.channel != "") {
                        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.channel)
                    }
                    if (value.token != "") {
                        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.token)
                    }
                    // INT64 writes any negative value as ten varint bytes. So chatroom_id = -1
                    // adds 11 bytes, while 300 adds 3: one key byte and two value bytes.
                    if (value.chatroom_id != 0L) {
                        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.chatroom_id)
                    }
                    // Enums are checked against their default constant rather than 0.
                    // CallRole.ADAPTER writes the constant's number as a varint.
                    if (value.role != CallRole.PRIVATE_ROOM_CALL_ROLE_NONE) {
                        size += CallRole.ADAPTER.encodedSizeWithTag(11, value.role)
                    }
                    if (value.caller_uid != 0L) {
                        size += ProtoAdapter.INT64.encodedSizeWithTag(12, value.caller_uid)
                    }
                    if (value.callee_uid != 0L) {
                        size += ProtoAdapter.INT64.encodedSizeWithTag(13, value.callee_uid)
                    }
                    if (value.robot_uid != 0L) {
                        size += ProtoAdapter.INT64.encodedSizeWithTag(14, value.robot_uid)
                    }
                    if (value.caller_info != null) {
                        size += UserPackageInfo2.ADAPTER.encodedSizeWithTag(15, value.caller_info)
                    }
                    // Tag 15 still fits a one-byte key (15 shifted left by 3, then OR 2, gives
                    // 122). From tag 16 on, the key needs two bytes: 16 gives 130 and 31 gives
                    // 250, both above 127.
                    if (value.callee_info != null) {
                        size += UserPackageInfo2.ADAPTER.encodedSizeWithTag(16, value.callee_info)
                    }
                    if (value.robot_info != null) {
                        size += UserPackageInfo2.ADAPTER.encodedSizeWithTag(17, value.robot_info)
                    }
                    if (value.room_info != null) {
                        size += PrivateRoomInfo3.ADAPTER.encodedSizeWithTag(18, value.room_info)
                    }
                    if (value.status_ino != null) {
                        size += PrivateRoomState.ADAPTER.encodedSizeWithTag(21, value.status_ino)
                    }
                    if (value.established_at != 0L) {
                        size += ProtoAdapter.INT64.encodedSizeWithTag(22, value.established_at)
                    }
                    if (value.duration_sec != 0L) {
                        size += ProtoAdapter.INT64.encodedSizeWithTag(23, value.duration_sec)
                    }
                    if (value.price_setting != null) {
                        size += PriceRule.ADAPTER.encodedSizeWithTag(31, value.price_setting)
                    }
                    if (value.specie_setting != null) {
                        size += SpeciesRate.ADAPTER.encodedSizeWithTag(32, value.specie_setting)
                    }
                    return size
                }

                // Writes known fields in ascending tag order and appends unknownFields last.
                // Skipping the same defaults as encodedSize keeps the written length equal to the
                // reported size.
                override fun encode(writer: ProtoWriter, value: PrivateRoomCall) {
                    if (value.room_call_id != "") {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_call_id)
                    }
                    if (value.channel != "") {
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.channel)
                    }
                    if (value.token != "") {
                        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.token)
                    }
                    if (value.chatroom_id != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.chatroom_id)
                    }
                    if (value.role != CallRole.PRIVATE_ROOM_CALL_ROLE_NONE) {
                        CallRole.ADAPTER.encodeWithTag(writer, 11, value.role)
                    }
                    if (value.caller_uid != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 12, value.caller_uid)
                    }
                    if (value.callee_uid != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 13, value.callee_uid)
                    }
                    if (value.robot_uid != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 14, value.robot_uid)
                    }
                    if (value.caller_info != null) {
                        UserPackageInfo2.ADAPTER.encodeWithTag(writer, 15, value.caller_info)
                    }
                    if (value.callee_info != null) {
                        UserPackageInfo2.ADAPTER.encodeWithTag(writer, 16, value.callee_info)
                    }
                    if (value.robot_info != null) {
                        UserPackageInfo2.ADAPTER.encodeWithTag(writer, 17, value.robot_info)
                    }
                    if (value.room_info != null) {
                        PrivateRoomInfo3.ADAPTER.encodeWithTag(writer, 18, value.room_info)
                    }
                    if (value.status_ino != null) {
                        PrivateRoomState.ADAPTER.encodeWithTag(writer, 21, value.status_ino)
                    }
                    if (value.established_at != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 22, value.established_at)
                    }
                    if (value.duration_sec != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 23, value.duration_sec)
                    }
                    if (value.price_setting != null) {
                        PriceRule.ADAPTER.encodeWithTag(writer, 31, value.price_setting)
                    }
                    if (value.specie_setting != null) {
                        SpeciesRate.ADAPTER.encodeWithTag(writer, 32, value.specie_setting)
                    }
                    // Unknown bytes are written back unchanged, including role numbers decode
                    // could not map. They therefore survive a decode-then-encode round trip.
                    writer.writeBytes(value.unknownFields)
                }

                // Fields are written in reverse tag order, unknown fields first.
                override fun encode(writer: ReverseProtoWriter, value: PrivateRoomCall) {
                    // The finished bytes come out in the same order as the ProtoWriter version:
                    // known fields by ascending tag, with the unknown bytes at the end.
                    writer.writeBytes(value.unknownFields)
                    if (value.specie_setting != null) {
                        SpeciesRate.ADAPTER.encodeWithTag(writer, 32, value.specie_setting)
                    }
                    if (value.price_setting != null) {
                        PriceRule.ADAPTER.encodeWithTag(writer, 31, value.price_setting)
                    }
                    if (value.duration_sec != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 23, value.duration_sec)
                    }
                    if (value.established_at != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 22, value.established_at)
                    }
                    if (value.status_ino != null) {
                        PrivateRoomState.ADAPTER.encodeWithTag(writer, 21, value.status_ino)
                    }
                    if (value.room_info != null) {
                        PrivateRoomInfo3.ADAPTER.encodeWithTag(writer, 18, value.room_info)
                    }
                    if (value.robot_info != null) {
                        UserPackageInfo2.ADAPTER.encodeWithTag(writer, 17, value.robot_info)
                    }
                    if (value.callee_info != null) {
                        UserPackageInfo2.ADAPTER.encodeWithTag(writer, 16, value.callee_info)
                    }
                    if (value.caller_info != null) {
                        UserPackageInfo2.ADAPTER.encodeWithTag(writer, 15, value.caller_info)
                    }
                    if (value.robot_uid != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 14, value.robot_uid)
                    }
                    if (value.callee_uid != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 13, value.callee_uid)
                    }
                    if (value.caller_uid != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 12, value.caller_uid)
                    }
                    if (value.role != CallRole.PRIVATE_ROOM_CALL_ROLE_NONE) {
                        CallRole.ADAPTER.encodeWithTag(writer, 11, value.role)
                    }
                    if (value.chatroom_id != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.chatroom_id)
                    }
                    if (value.token != "") {
                        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.token)
                    }
                    if (value.channel != "") {
                        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.channel)
                    }
                    if (value.room_call_id != "") {
                        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.room_call_id)
                    }
                }

                // Every field starts at its default and is overwritten for each matching tag seen,
                // so a field missing from the input keeps its default. A repeated tag replaces the
                // earlier value, nested messages included, rather than merging them.
                override fun decode(reader: ProtoReader): PrivateRoomCall {
                    // These locals start from the same expressions as the constructor defaults.
                    // Declaring them before or after beginMessage makes no difference to the
                    // result.
                    var room_call_id = Lookups.StringTable.unscramble("")
                    var channel = Lookups.StringTable.unscramble("")
                    var token = Lookups.StringTable.unscramble("")
                    var role: CallRole = CallRole.PRIVATE_ROOM_CALL_ROLE_NONE
                    // beginMessage and endMessageAndGetUnknownFields bracket this message, and the
                    // token links the two calls. Both calls are needed for the unknown bytes to be
                    // collected.
                    val messageToken = reader.beginMessage()
                    var chatroom_id: Long = 0
                    var caller_uid: Long = 0
                    var callee_uid: Long = 0
                    var robot_uid: Long = 0
                    var established_at: Long = 0
                    var duration_sec: Long = 0
                    var caller_info: UserPackageInfo2? = null
                    var callee_info: UserPackageInfo2? = null
                    var robot_info: UserPackageInfo2? = null
                    var room_info: PrivateRoomInfo3? = null
                    var status_ino: PrivateRoomState? = null
                    var price_setting: PriceRule? = null
                    var specie_setting: SpeciesRate? = null
                    while (true) {
                        val tag = reader.nextTag()
                        // -1 marks the end of this message's bytes, not necessarily of the whole
                        // input.
                        if (tag == -1) break
                        when (tag) {
                            // Any tag not listed in this when, such as 5 to 10, 19, 20 or 24 to
                            // 30, falls to readUnknownField and is kept in unknownFields.
                            1 -> room_call_id = ProtoAdapter.STRING.decode(reader)
                            2 -> channel = ProtoAdapter.STRING.decode(reader)
                            3 -> token = ProtoAdapter.STRING.decode(reader)
                            4 -> chatroom_id = ProtoAdapter.INT64.decode(reader)
                            // Unknown enum values are kept as unknown varint fields.
                            11 -> try {
                                role = CallRole.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                // For example, an unmapped role number 99 leaves role as it was.
                                // It is later re-encoded from unknownFields as tag 11 with value
                                // 99.
                                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                            }
                            12 -> caller_uid = ProtoAdapter.INT64.decode(reader)
                            13 -> callee_uid = ProtoAdapter.INT64.decode(reader)
                            14 -> robot_uid = ProtoAdapter.INT64.decode(reader)
                            15 -> caller_info = UserPackageInfo2.ADAPTER.decode(reader)
                            16 -> callee_info = UserPackageInfo2.ADAPTER.decode(reader)
                            17 -> robot_info = UserPackageInfo2.ADAPTER.decode(reader)
                            18 -> room_info = PrivateRoomInfo3.ADAPTER.decode(reader)
                            21 -> status_ino = PrivateRoomState.ADAPTER.decode(reader)
                            22 -> established_at = ProtoAdapter.INT64.decode(reader)
                            23 -> duration_sec = ProtoAdapter.INT64.decode(reader)
                            31 -> price_setting = PriceRule.ADAPTER.decode(reader)
                            32 -> specie_setting = SpeciesRate.ADAPTER.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // This must run after the loop ends, so that the collected unknown bytes cover
                    // every tag in the message.
                    val unknownFields = reader.endMessageAndGetUnknownFields(messageToken)
                    // Fields are passed by name, so the order of the locals above does not matter.
                    return PrivateRoomCall(
                        room_call_id = room_call_id,
                        channel = channel,
                        token = token,
                        chatroom_id = chatroom_id,
                        role = role,
                        caller_uid = caller_uid,
                        callee_uid = callee_uid,
                        robot_uid = robot_uid,
                        caller_info = caller_info,
                        callee_info = callee_info,
                        robot_info = robot_info,
                        room_info = room_info,
                        status_ino = status_ino,
                        established_at = established_at,
                        duration_sec = duration_sec,
                        price_setting = price_setting,
                        specie_setting = specie_setting,
                        unknownFields = unknownFields,
                    )
                }

                // Nested messages are redacted through their own adapters, and unknownFields are
                // dropped. Every string, numeric and enum field, token included, passes through
                // copy unchanged.
                override fun redact(value: PrivateRoomCall) =
                    value.copy(
                        caller_info = value.caller_info?.let { UserPackageInfo2.ADAPTER.redact(it) },
                        callee_info = value.callee_info?.let { UserPackageInfo2.ADAPTER.redact(it) },
                        robot_info = value.robot_info?.let { UserPackageInfo2.ADAPTER.redact(it) },
                        room_info = value.room_info?.let { PrivateRoomInfo3.ADAPTER.redact(it) },
                        status_ino = value.status_ino?.let { PrivateRoomState.ADAPTER.redact(it) },
                        price_setting = value.price_setting?.let { PriceRule.ADAPTER.redact(it) },
                        specie_setting = value.specie_setting?.let { SpeciesRate.ADAPTER.redact(it) },
                        unknownFields = ByteString.EMPTY,
                    )
            }
    }
}
