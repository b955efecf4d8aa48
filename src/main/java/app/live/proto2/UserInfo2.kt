/*
 * Models one user record as an immutable Wire protocol buffer message with 26 proto3 fields, and
 * supplies the adapter that turns it into bytes and back. Decoding reads tagged fields into locals
 * and builds the object, keeping any tag it does not recognise as raw unknown bytes. The forward
 * encoder, the reverse encoder and encodedSize each skip a field whose value is the empty string,
 * zero, false or null, so all three must test the same conditions. Equality and hashing cover
 * every field plus the unknown bytes, and the hash is cached on the message after its first
 * computation.
 */
package app.live.proto2

import app.game.GameInfo2
import app.live.wallet.ExpCardInfo
import app.util3.AppUtils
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

/**
 * Each constructor parameter carries its wire tag, its adapter and its schema position. Tags 18,
 * 22, 24, 27 and 29 are not declared, so bytes arriving with those tags are kept in unknownFields
 * rather than dropped. Scalars use OMIT_IDENTITY, so an identity value is never written. Nested
 * messages are nullable and absent from the output when null. Because the class is immutable,
 * changing a value means building a new instance, for example through copy.
 */
class UserInfo2(
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val uid: String = AppUtils.unscramble(""),

    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val age: Int = 0,

    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val nickname: String = AppUtils.unscramble(""),

    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
    val utype: String = AppUtils.unscramble(""),

    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "avatarUrl", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    val avatarUrl: String = AppUtils.unscramble(""),

    @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "avatarUrlLow", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5)
    val avatarUrlLow: String = AppUtils.unscramble(""),

    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6)
    val gender: String = AppUtils.unscramble(""),

    @WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 7)
    val country: String = AppUtils.unscramble(""),

    @WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "couIcon", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 8)
    val couIcon: String = AppUtils.unscramble(""),

    @WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 9)
    val state: String = AppUtils.unscramble(""),

    @WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 10)
    val city: String = AppUtils.unscramble(""),

    @WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "liveLevel", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 11)
    val liveLevel: Int = 0,

    @WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "liveId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 12)
    val liveId: String = AppUtils.unscramble(""),

    @WireField(tag = 14, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "roomId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 13)
    val roomId: String = AppUtils.unscramble(""),

    @WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "beginAt", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 14)
    val beginAt: Long = 0L,

    @WireField(tag = 16, adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "endAt", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 15)
    val endAt: Long = 0L,

    @WireField(tag = 17, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "chatRoomId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 16)
    val chatRoomId: String = AppUtils.unscramble(""),

    @WireField(tag = 19, adapter = "com.normetra.lib.api.live.ChannelInfo#ADAPTER", jsonName = "liveChannelInfo", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 17)
    val liveChannelInfo: EnterRoomRequest? = null,

    @WireField(tag = 20, adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "canExperienceCall", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 18)
    val canExperienceCall: Boolean = false,

    @WireField(tag = 21, adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "displaySpecie", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 19)
    val displaySpecie: Int = 0,

    @WireField(tag = 23, adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "roomType", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 20)
    val roomType: Int = 0,

    @WireField(tag = 25, adapter = "com.normetra.lib.hiiu.api.game.GameInfo#ADAPTER", jsonName = "gameInfo", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 21)
    val gameInfo: GameInfo2? = null,

    @WireField(tag = 26, adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "userCostCoins", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 22)
    val userCostCoins: Long = 0L,

    @WireField(tag = 28, adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "sendToAllCostCoins", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 23)
    val sendToAllCostCoins: Long = 0L,

    @WireField(tag = 30, adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "callRebateMinute", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 24)
    val callRebateMinute: Int = 0,

    @WireField(tag = 31, adapter = "com.normetra.lib.api.callfreecard.ExpCardInfo#ADAPTER", jsonName = "expCardInfo", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 25)
    val expCardInfo: ExpCardInfo? = null,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<UserInfo2, Nothing>(ADAPTER, unknownFields) {

    // Holds the single adapter that every UserInfo2 instance passes to the Message superclass and
    // that all encoding and decoding below goes through.
    companion object {
        /**
         * Fixed version number for Java serialization of the message object. Keeping it constant
         * lets serialized instances be read back by the same class.
         */
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<UserInfo2> = object : ProtoAdapter<UserInfo2>(
            FieldEncoding.LENGTH_DELIMITED,
            UserInfo2::class,
            AppUtils.unscramble("tge.aiio.ao.Lmosivpppeom.gly/eecivolR"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("airi.pplot/eov")
        ) {
            // Builds a message from one length-delimited record: every field starts at its
            // default, the tag loop overwrites whatever is present, and unrecognised tags are
            // collected and attached at the end.
            override fun decode(reader: ProtoReader): UserInfo2 {
                // These initial values are what a field keeps when its tag never appears. This
                // matches the encoder, which omits empty strings and zero numbers, so omitted
                // values decode back to these defaults.
                var uid = AppUtils.unscramble("")
                var age = 0
                var nickname = AppUtils.unscramble("")
                var utype = AppUtils.unscramble("")
                var avatarUrl = AppUtils.unscramble("")
                var avatarUrlLow = AppUtils.unscramble("")
                var gender = AppUtils.unscramble("")
                var country = AppUtils.unscramble("")
                var couIcon = AppUtils.unscramble("")
                var state = AppUtils.unscramble("")
                var city = AppUtils.unscramble("")
                var liveLevel = 0
                var liveId = AppUtils.unscramble("")
                var roomId = AppUtils.unscramble("")
                var beginAt = 0L
                var endAt = 0L
                var chatRoomId = AppUtils.unscramble("")
                // Nested messages start as null, and only become non-null if their tag is present
                // in the input, even when that nested message is itself empty.
                var liveChannelInfo: EnterRoomRequest? = null
                var canExperienceCall = false
                var displaySpecie = 0
                var roomType = 0
                var gameInfo: GameInfo2? = null
                var userCostCoins = 0L
                var sendToAllCostCoins = 0L
                var callRebateMinute = 0
                var expCardInfo: ExpCardInfo? = null

                // beginMessage returns a token marking where this message's bytes end. The same
                // token must be handed to endMessageAndGetUnknownFields after the loop, or the
                // reader's position and unknown-field buffer stay tied to this message.
                val token = reader.beginMessage()
                while (true) {
                    // Each call consumes the next field key. Values are read by the adapter call
                    // in the matching branch, so every branch must read exactly one value.
                    val tag = reader.nextTag()
                    // -1 signals that the bytes belonging to this message are used up, which also
                    // covers an empty message: all locals then keep their defaults.
                    if (tag == -1) break

                    // A tag that occurs more than once simply reassigns its local, so the value
                    // read last is the one kept. This also applies to the three nested-message
                    // tags.
                    when (tag) {
                        // For example, the bytes 0A 03 61 62 63 give key 0x0A (tag 1,
                        // length-delimited) and a three-byte string, so uid becomes "abc".
                        1 -> uid = ProtoAdapter.STRING.decode(reader)
                        2 -> age = ProtoAdapter.INT32.decode(reader)
                        3 -> nickname = ProtoAdapter.STRING.decode(reader)
                        4 -> utype = ProtoAdapter.STRING.decode(reader)
                        5 -> avatarUrl = ProtoAdapter.STRING.decode(reader)
                        6 -> avatarUrlLow = ProtoAdapter.STRING.decode(reader)
                        7 -> gender = ProtoAdapter.STRING.decode(reader)
                        8 -> country = ProtoAdapter.STRING.decode(reader)
                        9 -> couIcon = ProtoAdapter.STRING.decode(reader)
                        10 -> state = ProtoAdapter.STRING.decode(reader)
                        11 -> city = ProtoAdapter.STRING.decode(reader)
                        12 -> liveLevel = ProtoAdapter.INT32.decode(reader)
                        13 -> liveId = ProtoAdapter.STRING.decode(reader)
                        14 -> roomId = ProtoAdapter.STRING.decode(reader)
                        15 -> beginAt = ProtoAdapter.INT64.decode(reader)
                        16 -> endAt = ProtoAdapter.INT64.decode(reader)
                        17 -> chatRoomId = ProtoAdapter.STRING.decode(reader)
                        // The nested adapter reads its own length prefix and stops at the end of
                        // the sub-message, after which this loop resumes with the next outer tag.
                        19 -> liveChannelInfo = EnterRoomRequest.ADAPTER.decode(reader)
                        // BOOL reads a varint, where any non-zero value counts as true.
                        20 -> canExperienceCall = ProtoAdapter.BOOL.decode(reader)
                        21 -> displaySpecie = ProtoAdapter.INT32.decode(reader)
                        23 -> roomType = ProtoAdapter.INT32.decode(reader)
                        25 -> gameInfo = GameInfo2.ADAPTER.decode(reader)
                        26 -> userCostCoins = ProtoAdapter.INT64.decode(reader)
                        28 -> sendToAllCostCoins = ProtoAdapter.INT64.decode(reader)
                        30 -> callRebateMinute = ProtoAdapter.INT32.decode(reader)
                        // Any tag not listed, including gaps such as 18 or 22, falls into else.
                        // The raw bytes there are buffered by the reader instead of being
                        // discarded.
                        31 -> expCardInfo = ExpCardInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }

                // endMessageAndGetUnknownFields closes the message opened by beginMessage and
                // returns the buffered unknown bytes. Those bytes are passed into unknownFields,
                // so re-encoding the result writes those fields out again.
                return UserInfo2(
                    uid = uid,
                    age = age,
                    nickname = nickname,
                    utype = utype,
                    avatarUrl = avatarUrl,
                    avatarUrlLow = avatarUrlLow,
                    gender = gender,
                    country = country,
                    couIcon = couIcon,
                    state = state,
                    city = city,
                    liveLevel = liveLevel,
                    liveId = liveId,
                    roomId = roomId,
                    beginAt = beginAt,
                    endAt = endAt,
                    chatRoomId = chatRoomId,
                    liveChannelInfo = liveChannelInfo,
                    canExperienceCall = canExperienceCall,
                    displaySpecie = displaySpecie,
                    roomType = roomType,
                    gameInfo = gameInfo,
                    userCostCoins = userCostCoins,
                    sendToAllCostCoins = sendToAllCostCoins,
                    callRebateMinute = callRebateMinute,
                    expCardInfo = expCardInfo,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Writes the fields in ascending tag order, skipping default values. These conditions
            // must stay identical to those in encodedSize, because nested lengths are taken from
            // encodedSize.
            override fun encode(writer: ProtoWriter, value: UserInfo2) {
                // With uid "abc" this writes key byte 0x0A, length 3 and the three bytes: five
                // bytes in all. With uid "" nothing is written for tag 1.
                if (value.uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
                // age 25 costs two bytes: the key 0x10 and a one-byte varint.
                if (value.age != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.age)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.nickname)
                if (value.utype != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.utype)
                if (value.avatarUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.avatarUrl)
                if (value.avatarUrlLow != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.avatarUrlLow)
                if (value.gender != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.gender)
                if (value.country != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.country)
                if (value.couIcon != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.couIcon)
                if (value.state != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.state)
                if (value.city != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.city)
                if (value.liveLevel != 0) ProtoAdapter.INT32.encodeWithTag(writer, 12, value.liveLevel)
                if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.liveId)
                if (value.roomId != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.roomId)
                if (value.beginAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 15, value.beginAt)
                if (value.endAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 16, value.endAt)
                if (value.chatRoomId != "") ProtoAdapter.STRING.encodeWithTag(writer, 17, value.chatRoomId)
                // Non-null nested messages are written with a length prefix, even if they carry no
                // fields themselves.
                if (value.liveChannelInfo != null) EnterRoomRequest.ADAPTER.encodeWithTag(writer, 19, value.liveChannelInfo)
                // Only true is written. A false value is the proto3 identity and is left out.
                if (value.canExperienceCall) ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.canExperienceCall)
                if (value.displaySpecie != 0) ProtoAdapter.INT32.encodeWithTag(writer, 21, value.displaySpecie)
                if (value.roomType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 23, value.roomType)
                if (value.gameInfo != null) GameInfo2.ADAPTER.encodeWithTag(writer, 25, value.gameInfo)
                if (value.userCostCoins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 26, value.userCostCoins)
                if (value.sendToAllCostCoins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 28, value.sendToAllCostCoins)
                if (value.callRebateMinute != 0) ProtoAdapter.INT32.encodeWithTag(writer, 30, value.callRebateMinute)
                if (value.expCardInfo != null) ExpCardInfo.ADAPTER.encodeWithTag(writer, 31, value.expCardInfo)
                // Unknown bytes go after all known fields, so a decoded-then-encoded message keeps
                // unrecognised tags after the declared ones.
                writer.writeBytes(value.unknownFields)
            }

            // Returns the exact byte count encode will produce. It starts from the unknown-field
            // length and adds each field that passes the same test as in encode.
            override fun encodedSize(value: UserInfo2): Int {
                var size = value.unknownFields.size
                // For uid "abc": 1 key byte + 1 length byte + 3 data bytes gives 5.
                if (value.uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
                // A negative INT32 is sign-extended to ten varint bytes, so age -1 adds 11 bytes
                // including the key.
                if (value.age != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.age)
                if (value.nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.nickname)
                if (value.utype != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.utype)
                if (value.avatarUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.avatarUrl)
                if (value.avatarUrlLow != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.avatarUrlLow)
                if (value.gender != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.gender)
                if (value.country != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.country)
                if (value.couIcon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.couIcon)
                if (value.state != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.state)
                if (value.city != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.city)
                if (value.liveLevel != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(12, value.liveLevel)
                if (value.liveId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.liveId)
                if (value.roomId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.roomId)
                // beginAt 300 needs a two-byte varint (0xAC 0x02) plus a one-byte key for tag 15,
                // adding 3.
                if (value.beginAt != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(15, value.beginAt)
                // From tag 16 on the key itself takes two bytes: (16 << 3) = 128 does not fit in
                // one varint byte.
                if (value.endAt != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(16, value.endAt)
                if (value.chatRoomId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.chatRoomId)
                // Tag 19 as length-delimited gives key (19 << 3) | 2 = 154, which is two bytes.
                // The nested adapter adds its length prefix and body.
                if (value.liveChannelInfo != null) size += EnterRoomRequest.ADAPTER.encodedSizeWithTag(19, value.liveChannelInfo)
                if (value.canExperienceCall) size += ProtoAdapter.BOOL.encodedSizeWithTag(20, value.canExperienceCall)
                if (value.displaySpecie != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(21, value.displaySpecie)
                if (value.roomType != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(23, value.roomType)
                if (value.gameInfo != null) size += GameInfo2.ADAPTER.encodedSizeWithTag(25, value.gameInfo)
                if (value.userCostCoins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(26, value.userCostCoins)
                if (value.sendToAllCostCoins != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(28, value.sendToAllCostCoins)
                if (value.callRebateMinute != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(30, value.callRebateMinute)
                // Tag 31 gives key 250, also two bytes. The final size includes this plus the
                // nested message's prefixed length.
                if (value.expCardInfo != null) size += ExpCardInfo.ADAPTER.encodedSizeWithTag(31, value.expCardInfo)
                return size
            }

            // Keeps every scalar and string value unchanged, and runs the nested adapters' redact
            // on non-null nested messages. Unknown bytes are cleared because their content cannot
            // be inspected.
            override fun redact(value: UserInfo2): UserInfo2 {
                // Uses the four-argument copy below, which carries every other field over from
                // value.
                return value.copy(
                    liveChannelInfo = value.liveChannelInfo?.let { EnterRoomRequest.ADAPTER.redact(it) },
                    gameInfo = value.gameInfo?.let { GameInfo2.ADAPTER.redact(it) },
                    expCardInfo = value.expCardInfo?.let { ExpCardInfo.ADAPTER.redact(it) },
                    unknownFields = ByteString.EMPTY
                )
            }

            // Fills the buffer from the end backwards, so fields are visited in descending tag
            // order. The resulting bytes match the forward encode: ascending tags followed by
            // unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: UserInfo2) {
                // Written first here so that in the final output the unknown bytes sit after all
                // known fields, just as in the forward encoder.
                writer.writeBytes(value.unknownFields)
                // Tag 31 is the highest declared tag, so it is written first in reverse and ends
                // up last among the known fields.
                if (value.expCardInfo != null) ExpCardInfo.ADAPTER.encodeWithTag(writer, 31, value.expCardInfo)
                if (value.callRebateMinute != 0) ProtoAdapter.INT32.encodeWithTag(writer, 30, value.callRebateMinute)
                if (value.sendToAllCostCoins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 28, value.sendToAllCostCoins)
                if (value.userCostCoins != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 26, value.userCostCoins)
                if (value.gameInfo != null) GameInfo2.ADAPTER.encodeWithTag(writer, 25, value.gameInfo)
                if (value.roomType != 0) ProtoAdapter.INT32.encodeWithTag(writer, 23, value.roomType)
                if (value.displaySpecie != 0) ProtoAdapter.INT32.encodeWithTag(writer, 21, value.displaySpecie)
                if (value.canExperienceCall) ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.canExperienceCall)
                if (value.liveChannelInfo != null) EnterRoomRequest.ADAPTER.encodeWithTag(writer, 19, value.liveChannelInfo)
                if (value.chatRoomId != "") ProtoAdapter.STRING.encodeWithTag(writer, 17, value.chatRoomId)
                if (value.endAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 16, value.endAt)
                if (value.beginAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 15, value.beginAt)
                if (value.roomId != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.roomId)
                if (value.liveId != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.liveId)
                if (value.liveLevel != 0) ProtoAdapter.INT32.encodeWithTag(writer, 12, value.liveLevel)
                if (value.city != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.city)
                if (value.state != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.state)
                if (value.couIcon != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.couIcon)
                if (value.country != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.country)
                if (value.gender != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.gender)
                if (value.avatarUrlLow != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.avatarUrlLow)
                if (value.avatarUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.avatarUrl)
                if (value.utype != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.utype)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.nickname)
                if (value.age != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.age)
                // Tag 1 is written last in reverse and therefore appears first in the output.
                if (value.uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
            }
        }
    }

    // Copies this message, replacing the nested messages and the unknown fields.
    fun copy(
        liveChannelInfo: EnterRoomRequest?,
        gameInfo: GameInfo2?,
        expCardInfo: ExpCardInfo?,
        unknownFields: ByteString
    ): UserInfo2 = UserInfo2(
        uid, age, nickname, utype, avatarUrl, avatarUrlLow, gender, country, couIcon, state, city,
        liveLevel, liveId, roomId, beginAt, endAt, chatRoomId, liveChannelInfo, canExperienceCall, displaySpecie,
        roomType, gameInfo, userCostCoins, sendToAllCostCoins, callRebateMinute, expCardInfo, unknownFields
    )

    // The message is declared with Nothing as its builder type, so no builder exists and this call
    // always throws.
    override fun newBuilder(): Nothing {
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    // Two messages are equal only when their unknown bytes and all 26 fields match. The identity
    // check at the start avoids comparing a message with itself field by field.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserInfo2) return false
        // Unknown bytes are compared first. Two messages with the same known fields but different
        // unrecognised tags are therefore not equal.
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (age != other.age) return false
        if (nickname != other.nickname) return false
        if (utype != other.utype) return false
        if (avatarUrl != other.avatarUrl) return false
        if (avatarUrlLow != other.avatarUrlLow) return false
        if (gender != other.gender) return false
        if (country != other.country) return false
        if (couIcon != other.couIcon) return false
        if (state != other.state) return false
        if (city != other.city) return false
        if (liveLevel != other.liveLevel) return false
        if (liveId != other.liveId) return false
        if (roomId != other.roomId) return false
        if (beginAt != other.beginAt) return false
        if (endAt != other.endAt) return false
        if (chatRoomId != other.chatRoomId) return false
        // Nested messages are compared through their own equals, and two nulls count as equal.
        if (liveChannelInfo != other.liveChannelInfo) return false
        if (canExperienceCall != other.canExperienceCall) return false
        if (displaySpecie != other.displaySpecie) return false
        if (roomType != other.roomType) return false
        if (gameInfo != other.gameInfo) return false
        if (userCostCoins != other.userCostCoins) return false
        if (sendToAllCostCoins != other.sendToAllCostCoins) return false
        if (callRebateMinute != other.callRebateMinute) return false
        if (expCardInfo != other.expCardInfo) return false
        return true
    }

    // Computes the hash once and stores it in the superclass's hashCode field, so later calls
    // return the stored value. This relies on all fields being immutable.
    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero marks "not yet computed". A message whose hash really works out to 0 is therefore
        // recomputed on every call, which gives the same result each time.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash. Int overflow wraps, which
            // still gives a consistent value for equal messages.
            result = result * 37 + uid.hashCode()
            result = result * 37 + age.hashCode()
            result = result * 37 + nickname.hashCode()
            result = result * 37 + utype.hashCode()
            result = result * 37 + avatarUrl.hashCode()
            result = result * 37 + avatarUrlLow.hashCode()
            result = result * 37 + gender.hashCode()
            result = result * 37 + country.hashCode()
            result = result * 37 + couIcon.hashCode()
            result = result * 37 + state.hashCode()
            result = result * 37 + city.hashCode()
            result = result * 37 + liveLevel.hashCode()
            result = result * 37 + liveId.hashCode()
            result = result * 37 + roomId.hashCode()
            result = result * 37 + beginAt.hashCode()
            result = result * 37 + endAt.hashCode()
            result = result * 37 + chatRoomId.hashCode()
            // A null nested message contributes 0, matching equals, where two nulls compare equal.
            result = result * 37 + (liveChannelInfo?.hashCode() ?: 0)
            result = result * 37 + canExperienceCall.hashCode()
            result = result * 37 + displaySpecie.hashCode()
            result = result * 37 + roomType.hashCode()
            result = result * 37 + (gameInfo?.hashCode() ?: 0)
            result = result * 37 + userCostCoins.hashCode()
            result = result * 37 + sendToAllCostCoins.hashCode()
            result = result * 37 + callRebateMinute.hashCode()
            result = result * 37 + (expCardInfo?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // Builds a readable list of label=value pairs. String values go through Wire's sanitize before
    // being appended.
    override fun toString(): String {
        val result = ArrayList<String>()
        // sanitize is applied to every string field. Numbers and booleans are appended through
        // plain string conversion.
        result += AppUtils.unscramble("uid=") + sanitize(uid)
        result += AppUtils.unscramble("age=") + age
        result += AppUtils.unscramble("nac=einmk") + sanitize(nickname)
        result += AppUtils.unscramble("u=tpey") + sanitize(utype)
        result += AppUtils.unscramble("ar=_alrvaut") + sanitize(avatarUrl)
        result += AppUtils.unscramble("ar_vuw_=latroal") + sanitize(avatarUrlLow)
        result += AppUtils.unscramble("gre=nde") + sanitize(gender)
        result += AppUtils.unscramble("crnut=oy") + sanitize(country)
        result += AppUtils.unscramble("ccu=noio_") + sanitize(couIcon)
        result += AppUtils.unscramble("s=ttea") + sanitize(state)
        result += AppUtils.unscramble("ciy=t") + sanitize(city)
        result += AppUtils.unscramble("ll=evlei_ve") + liveLevel
        result += AppUtils.unscramble("liev_=id") + sanitize(liveId)
        result += AppUtils.unscramble("rimo_=od") + sanitize(roomId)
        result += AppUtils.unscramble("b_g=tenai") + beginAt
        result += AppUtils.unscramble("eta=d_n") + endAt
        result += AppUtils.unscramble("crit__=modaoh") + sanitize(chatRoomId)
        // Nested messages are listed only when present, while scalars are always listed, including
        // default values such as 0 or false.
        if (liveChannelInfo != null) result += AppUtils.unscramble("lcefenohi_nnvia_=l") + liveChannelInfo
        result += AppUtils.unscramble("cxecaee=rae_plcnl_in") + canExperienceCall
        result += AppUtils.unscramble("daei_ey=plpsisc") + displaySpecie
        result += AppUtils.unscramble("rtop_my=oe") + roomType
        if (gameInfo != null) result += AppUtils.unscramble("giaf_en=mo") + gameInfo
        result += AppUtils.unscramble("ucc=oiro_s_tness") + userCostCoins
        result += AppUtils.unscramble("stltndl_=_se_iasoo_conc") + sendToAllCostCoins
        result += AppUtils.unscramble("creulanl_=taibeme_t") + callRebateMinute
        if (expCardInfo != null) result += AppUtils.unscramble("eanp_xic=o_dfr") + expCardInfo
        // Joins the pairs with the first string as separator, wrapping the result in the second
        // and third strings as prefix and suffix.
        return result.joinToString(
            AppUtils.unscramble(", "),
            AppUtils.unscramble("Lov{miRoe"),
            AppUtils.unscramble("}")
        )
    }
}
