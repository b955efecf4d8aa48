/*
 * Holds one seat's state as an immutable protobuf message and converts it to and from the proto3
 * wire format through the Wire runtime. The companion ADAPTER does all byte work: encodedSize
 * predicts the length, the two encode overloads write fields forward or backward, decode rebuilds
 * an instance tag by tag, and redact strips nested data and unknown bytes. Numbers and strings are
 * written only when they differ from zero or the literal empty string, and the three nested
 * messages only when non-null, so encodedSize and both encode methods must keep identical
 * conditions. Instances change only through copy, since newBuilder always throws.
 */
package app.live.proto2

import app.currency2.VipLevel
import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import java.io.IOException
import okio.ByteString

/**
 * Stores fifteen known fields plus unknownFields, the raw bytes of tags this class does not
 * recognize, which the Message base keeps so that decoding and re-encoding does not lose them.
 * Every field is marked OMIT_IDENTITY, so proto3 default values are left off the wire instead of
 * being written out.
 */
class RoomMicSeat(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val id: Int,

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "micStatus",
        schemaIndex = 1
    )
    val mic_status: String,

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val uid: String,

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "soundStatus",
        schemaIndex = 3
    )
    val sound_status: String,

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "videoStatus",
        schemaIndex = 4
    )
    val video_status: String,

    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5
    )
    val role: String,

    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "roleV2",
        schemaIndex = 6
    )
    val role_v2: String,

    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "seatRole",
        schemaIndex = 7
    )
    val seat_role: String,

    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8
    )
    val utype: String,

    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "displayLevel",
        schemaIndex = 9
    )
    val display_level: Long,

    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "onMicTime",
        schemaIndex = 10
    )
    val on_mic_time: Long,

    @field:WireField(
        tag = 12,
        adapter = "com.normetra.lib.api.live.EnterRoomMicUserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "userInfo",
        schemaIndex = 11
    )
    val user_info: UserProfile?,

    @field:WireField(
        tag = 13,
        adapter = "com.normetra.lib.api.live.EnterRoomMicIncomeInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "incomeInfo",
        schemaIndex = 12
    )
    val income_info: UserEntry?,

    @field:WireField(
        tag = 14,
        adapter = "com.normetra.lib.api.mcommon.SvipInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "svipInfo",
        schemaIndex = 13
    )
    val svip_info: VipLevel?,

    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 14
    )
    val score: Long,

    unknownFields: ByteString
) : Message<RoomMicSeat, Nothing>(ADAPTER, unknownFields) {

    // Builds a seat with numeric fields at zero, the three nested messages null and no unknown
    // bytes; each string field takes whatever AppUtils.unscramble returns for its argument.
    constructor() : this(
        id = 0,
        mic_status = AppUtils.unscramble(""),
        uid = AppUtils.unscramble(""),
        sound_status = AppUtils.unscramble(""),
        video_status = AppUtils.unscramble(""),
        role = AppUtils.unscramble(""),
        role_v2 = AppUtils.unscramble(""),
        seat_role = AppUtils.unscramble(""),
        utype = AppUtils.unscramble(""),
        display_level = 0,
        on_mic_time = 0,
        user_info = null,
        income_info = null,
        svip_info = null,
        score = 0,
        unknownFields = ByteString.EMPTY
    )

    // Always throws AssertionError, so no Builder exists for this type and the Nothing type
    // argument reflects that; callers must use copy to derive changed instances.
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    // Structural equality over every field in declaration order; the identity check returns early
    // for self-comparison without touching any field.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RoomMicSeat) return false
        // Unknown bytes count toward equality, so two seats with the same known fields but
        // different unrecognized tags compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (mic_status != other.mic_status) return false
        if (uid != other.uid) return false
        if (sound_status != other.sound_status) return false
        if (video_status != other.video_status) return false
        if (role != other.role) return false
        if (role_v2 != other.role_v2) return false
        if (seat_role != other.seat_role) return false
        if (utype != other.utype) return false
        if (display_level != other.display_level) return false
        if (on_mic_time != other.on_mic_time) return false
        if (user_info != other.user_info) return false
        if (income_info != other.income_info) return false
        if (svip_info != other.svip_info) return false
        if (score != other.score) return false
        return true
    }

    // Computes the hash lazily and caches it in the hashCode property inherited from Message,
    // folding fields in the same order equals checks them. Zero means not yet computed, so a seat
    // whose hash really works out to 0 is recomputed on every call; caching stays correct because
    // every field is a val.
    override fun hashCode(): Int {
        var result = this.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash with Int wraparound; for
            // example, if unknownFields hashes to 2 and id is 5, result becomes 2 * 37 + 5 = 79
            // before mic_status is folded in.
            result = result * 37 + id.hashCode()
            result = result * 37 + mic_status.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + sound_status.hashCode()
            result = result * 37 + video_status.hashCode()
            result = result * 37 + role.hashCode()
            result = result * 37 + role_v2.hashCode()
            result = result * 37 + seat_role.hashCode()
            result = result * 37 + utype.hashCode()
            result = result * 37 + display_level.hashCode()
            result = result * 37 + on_mic_time.hashCode()
            // A null nested message contributes 0, so null and a message hashing to 0 collide
            // here, while equals still tells them apart.
            result = result * 37 + (user_info?.hashCode() ?: 0)
            result = result * 37 + (income_info?.hashCode() ?: 0)
            result = result * 37 + (svip_info?.hashCode() ?: 0)
            result = result * 37 + score.hashCode()
            // Stored so later calls return at once instead of refolding all sixteen values.
            this.hashCode = result
        }
        return result
    }

    // Builds a readable dump with one label-and-value entry per field, joined by ", " and wrapped
    // in a prefix and closing brace; unlike encode, zero numbers and empty strings are still
    // listed.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result.add(AppUtils.unscramble("i=d") + id)
        result.add(AppUtils.unscramble("mt=acsuist_") + mic_status)
        result.add(AppUtils.unscramble("uid=") + uid)
        result.add(AppUtils.unscramble("s_untd=atsuso") + sound_status)
        result.add(AppUtils.unscramble("v_ueto=atsdsi") + video_status)
        result.add(AppUtils.unscramble("roe=l") + role)
        result.add(AppUtils.unscramble("rvel_=o2") + role_v2)
        result.add(AppUtils.unscramble("srel_to=ae") + seat_role)
        result.add(AppUtils.unscramble("u=tpey") + utype)
        result.add(AppUtils.unscramble("davsliel=lp_ey") + display_level)
        result.add(AppUtils.unscramble("ocei=tm__mni") + on_mic_time)
        // Nested messages appear only when present, so a missing entry means the field is null
        // rather than holding a default.
        if (user_info != null) result.add(AppUtils.unscramble("uisf_rn=eo") + user_info)
        if (income_info != null) result.add(AppUtils.unscramble("ieom=ioc_fnn") + income_info)
        if (svip_info != null) result.add(AppUtils.unscramble("sivf_pn=io") + svip_info)
        result.add(AppUtils.unscramble("s=creo") + score)
        return result.joinToString(prefix = AppUtils.unscramble("ERiorcnm{MefntoIo"), separator = ", ", postfix = AppUtils.unscramble("}"))
    }

    // Returns a new seat with any named fields replaced and the rest, including unknownFields,
    // carried over; this is the only way to get a modified instance. Nested messages are passed by
    // reference into the new seat, not deep-copied.
    fun copy(
        id: Int = this.id,
        mic_status: String = this.mic_status,
        uid: String = this.uid,
        sound_status: String = this.sound_status,
        video_status: String = this.video_status,
        role: String = this.role,
        role_v2: String = this.role_v2,
        seat_role: String = this.seat_role,
        utype: String = this.utype,
        display_level: Long = this.display_level,
        on_mic_time: Long = this.on_mic_time,
        user_info: UserProfile? = this.user_info,
        income_info: UserEntry? = this.income_info,
        svip_info: VipLevel? = this.svip_info,
        score: Long = this.score,
        unknownFields: ByteString = this.unknownFields
    ): RoomMicSeat = RoomMicSeat(id, mic_status, uid, sound_status, video_status, role, role_v2, seat_role, utype, display_level, on_mic_time, user_info, income_info, svip_info, score, unknownFields)

    companion object {
        // @JvmField makes ADAPTER a static field on RoomMicSeat itself, which is where Wire's
        // "Class#ADAPTER" references look it up. LENGTH_DELIMITED encoding is declared because an
        // embedded message is written as a length prefix plus its bytes, and PROTO_3 matches the
        // OMIT_IDENTITY fields.
        @JvmField
        val ADAPTER: ProtoAdapter<RoomMicSeat> = object : ProtoAdapter<RoomMicSeat>(
            FieldEncoding.LENGTH_DELIMITED,
            RoomMicSeat::class,
            AppUtils.unscramble("tge.ainocyoi/veMogc.tiepirnlpRpoE.lImf.saemoo"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("airi.pplot/eov")
        ) {
            // Sums the tagged sizes of exactly the fields encode will write, plus the stored
            // unknown bytes; a writer uses this for the length prefix when the seat is nested in
            // another message, so a condition changed here must change in both encode methods too.
            // For example, a seat with only id = 5 measures 2 bytes: one key byte for field 1 and
            // one varint byte for the value.
            override fun encodedSize(value: RoomMicSeat): Int {
                var size = value.unknownFields.size
                if (value.id != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.id)
                if (value.mic_status != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.mic_status)
                if (value.uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.uid)
                if (value.sound_status != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.sound_status)
                if (value.video_status != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.video_status)
                if (value.role != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.role)
                if (value.role_v2 != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.role_v2)
                if (value.seat_role != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.seat_role)
                if (value.utype != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.utype)
                if (value.display_level != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.display_level)
                if (value.on_mic_time != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(11, value.on_mic_time)
                // Each child's size comes from its own adapter and includes the key and the length
                // prefix that precede its bytes.
                if (value.user_info != null) size += UserProfile.ADAPTER.encodedSizeWithTag(12, value.user_info)
                if (value.income_info != null) size += UserEntry.ADAPTER.encodedSizeWithTag(13, value.income_info)
                if (value.svip_info != null) size += VipLevel.ADAPTER.encodedSizeWithTag(14, value.svip_info)
                if (value.score != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(15, value.score)
                return size
            }

            // The forward writer emits fields in ascending tag order and appends the unknown bytes
            // last, so re-encoding a decoded seat places unrecognized data after the known fields.
            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: RoomMicSeat) {
                if (value.id != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id)
                if (value.mic_status != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mic_status)
                if (value.uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.uid)
                if (value.sound_status != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.sound_status)
                if (value.video_status != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.video_status)
                if (value.role != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.role)
                if (value.role_v2 != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.role_v2)
                if (value.seat_role != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.seat_role)
                if (value.utype != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.utype)
                if (value.display_level != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.display_level)
                if (value.on_mic_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.on_mic_time)
                if (value.user_info != null) UserProfile.ADAPTER.encodeWithTag(writer, 12, value.user_info)
                if (value.income_info != null) UserEntry.ADAPTER.encodeWithTag(writer, 13, value.income_info)
                if (value.svip_info != null) VipLevel.ADAPTER.encodeWithTag(writer, 14, value.svip_info)
                if (value.score != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 15, value.score)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backward, so this overload runs the
            // forward steps in exact reverse: unknown bytes first, then tag 15 down to tag 1. The
            // finished bytes come out in the same order as the forward encode, and each child's
            // length is known once it is written, so no separate encodedSize pass is needed.
            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: RoomMicSeat) {
                writer.writeBytes(value.unknownFields)
                if (value.score != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 15, value.score)
                if (value.svip_info != null) VipLevel.ADAPTER.encodeWithTag(writer, 14, value.svip_info)
                if (value.income_info != null) UserEntry.ADAPTER.encodeWithTag(writer, 13, value.income_info)
                if (value.user_info != null) UserProfile.ADAPTER.encodeWithTag(writer, 12, value.user_info)
                if (value.on_mic_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 11, value.on_mic_time)
                if (value.display_level != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.display_level)
                if (value.utype != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.utype)
                if (value.seat_role != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.seat_role)
                if (value.role_v2 != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.role_v2)
                if (value.role != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.role)
                if (value.video_status != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.video_status)
                if (value.sound_status != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.sound_status)
                if (value.uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.uid)
                if (value.mic_status != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mic_status)
                if (value.id != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.id)
            }

            // Every field starts at its default, so a tag that never arrives leaves the same value
            // encode would have omitted.
            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): RoomMicSeat {
                var mic_status = AppUtils.unscramble("")
                var uid = AppUtils.unscramble("")
                var sound_status = AppUtils.unscramble("")
                var video_status = AppUtils.unscramble("")
                var role = AppUtils.unscramble("")
                var role_v2 = AppUtils.unscramble("")
                var seat_role = AppUtils.unscramble("")
                var utype = AppUtils.unscramble("")
                // beginMessage must run before the tag loop, and its token must be handed back to
                // endMessageAndGetUnknownFields to close this same message level.
                val token = reader.beginMessage()
                var id = 0
                var display_level = 0L
                var on_mic_time = 0L
                var score = 0L
                var user_info: UserProfile? = null
                var income_info: UserEntry? = null
                var svip_info: VipLevel? = null

                // Tags may arrive in any order; when one repeats, the later value overwrites the
                // earlier, and the nested messages are replaced rather than merged.
                while (true) {
                    val tag = reader.nextTag()
                    // nextTag returns -1 once this message's bytes are used up, which ends the
                    // loop; tags outside 1 to 15 go to readUnknownField so they are kept, not
                    // dropped.
                    when (tag) {
                        -1 -> break
                        1 -> id = ProtoAdapter.INT32.decode(reader)
                        2 -> mic_status = ProtoAdapter.STRING.decode(reader)
                        3 -> uid = ProtoAdapter.STRING.decode(reader)
                        4 -> sound_status = ProtoAdapter.STRING.decode(reader)
                        5 -> video_status = ProtoAdapter.STRING.decode(reader)
                        6 -> role = ProtoAdapter.STRING.decode(reader)
                        7 -> role_v2 = ProtoAdapter.STRING.decode(reader)
                        8 -> seat_role = ProtoAdapter.STRING.decode(reader)
                        9 -> utype = ProtoAdapter.STRING.decode(reader)
                        10 -> display_level = ProtoAdapter.INT64.decode(reader)
                        11 -> on_mic_time = ProtoAdapter.INT64.decode(reader)
                        12 -> user_info = UserProfile.ADAPTER.decode(reader)
                        13 -> income_info = UserEntry.ADAPTER.decode(reader)
                        14 -> svip_info = VipLevel.ADAPTER.decode(reader)
                        15 -> score = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Gathers the bytes saved by readUnknownField and closes the message level opened
                // by beginMessage, so the returned seat re-encodes them later.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                return RoomMicSeat(id, mic_status, uid, sound_status, video_status, role, role_v2, seat_role, utype, display_level, on_mic_time, user_info, income_info, svip_info, score, unknownFields)
            }

            // Produces a redacted copy: each non-null nested message passes through its own
            // adapter's redact, unknown bytes are cleared, and the number and string fields stay
            // unchanged because none of their annotations marks them as redacted.
            override fun redact(value: RoomMicSeat): RoomMicSeat = value.copy(
                user_info = value.user_info?.let { UserProfile.ADAPTER.redact(it) },
                income_info = value.income_info?.let { UserEntry.ADAPTER.redact(it) },
                svip_info = value.svip_info?.let { VipLevel.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }
        // Fixes the Java serialization version for this class, which becomes Serializable through
        // Message.
        private const val serialVersionUID = 0L
    }
}
