/*
 * Defines an immutable proto3 message, built on the Wire library, that carries sixteen user
 * fields: an id, name and profile strings, levels, online and status flags, three optional nested
 * messages and a repeated list of decoration items. The companion ADAPTER is the single codec.
 * encodedSize, the forward encode and the reverse encode all apply the same rule and skip any
 * field that holds its proto3 default. decode rebuilds an instance from tags and keeps
 * unrecognised data in unknownFields. equals, hashCode and toString cover every field plus
 * unknownFields. copy is the way to derive a changed instance, because newBuilder always throws.
 */
package app.currency2

import app.item.ItemInfo
import app.currency2.UserGender
import app.currency2.UserStatus
import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Wire message carrying a user's public profile fields.
 */
class ChatMessage(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val uid: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val nickname: String = AppUtils.unscramble(""),
    @field:WireField(
        tag = 3,
        adapter = "com.normetra.lib.api.mcommon.Gender#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val gender: UserGender = UserGender.GENDER_NONE,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "avatarUrl",
        schemaIndex = 3
    )
    val avatarUrl: String = AppUtils.unscramble(""),
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    val birthday: String = AppUtils.unscramble(""),
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "wealthLevel",
        schemaIndex = 5
    )
    val wealthLevel: Long = 0L,
    @field:WireField(
        tag = 7,
        adapter = "com.normetra.lib.api.mcommon.UserExtend#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6
    )
    val extend: ProfileInfo? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.normetra.lib.api.mcommon.CountryInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "countryInfo",
        schemaIndex = 7
    )
    val countryInfo: CountryInfo? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8
    )
    val utype: String = AppUtils.unscramble(""),
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "specieLevel",
        schemaIndex = 9
    )
    val specieLevel: Long = 0L,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isOnline",
        schemaIndex = 10
    )
    val isOnline: Boolean = false,
    @field:WireField(
        tag = 12,
        adapter = "com.normetra.lib.api.mcommon.UserStatus#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 11
    )
    val status: UserStatus = UserStatus.USER_STATUS_NONE,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "wealthLevelIcon",
        schemaIndex = 12
    )
    val wealthLevelIcon: String = AppUtils.unscramble(""),
    @field:WireField(
        tag = 14,
        adapter = "com.normetra.lib.api.mcommon.UserOnlineStatusInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "userOnlineStatusInfo",
        schemaIndex = 13
    )
    val userOnlineStatusInfo: UserStatusSettings? = null,
    decorationList: List<ItemInfo> = emptyList(),
    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "svipLevelResKey",
        schemaIndex = 15
    )
    val svipLevelResKey: String = AppUtils.unscramble(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ChatMessage, Nothing>(ADAPTER, unknownFields) {
    // This property is declared in the body rather than in the constructor so the constructor
    // argument can be copied before it is stored. The REPEATED label means each element goes on
    // the wire as its own tag-15 entry, not as a single packed value.
    @field:WireField(
        tag = 15,
        adapter = "com.normetra.lib.hiiu.api.decoration.Decoration#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "decorationList",
        schemaIndex = 14
    )
    // immutableCopyOf stores a read-only copy of the argument. Later changes to the caller's list,
    // such as the mutable list that decode builds, therefore cannot alter a constructed message.
    // The first argument only labels the field in any error the copy raises.
    val decorationList: List<ItemInfo> = immutableCopyOf(AppUtils.unscramble("da_eisttnrooicl"), decorationList)

    // The builder type parameter is Nothing, so this class has no builder and calling this method
    // always fails with AssertionError. To get a modified instance, call copy with the fields to
    // change.
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    // Equality is checked field by field in declaration order, after an identity shortcut and a
    // type check. unknownFields are compared first, so two messages with the same known fields but
    // different preserved unknown data are not equal. Nested messages and decorationList are
    // compared with their own equals.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ChatMessage) return false
        if (unknownFields != other.unknownFields) return false
        if (this.uid != other.uid) return false
        if (this.nickname != other.nickname) return false
        if (this.gender != other.gender) return false
        if (this.avatarUrl != other.avatarUrl) return false
        if (this.birthday != other.birthday) return false
        if (this.wealthLevel != other.wealthLevel) return false
        if (this.extend != other.extend) return false
        if (this.countryInfo != other.countryInfo) return false
        if (this.utype != other.utype) return false
        if (this.specieLevel != other.specieLevel) return false
        if (this.isOnline != other.isOnline) return false
        if (this.status != other.status) return false
        if (this.wealthLevelIcon != other.wealthLevelIcon) return false
        if (this.userOnlineStatusInfo != other.userOnlineStatusInfo) return false
        if (this.decorationList != other.decorationList) return false
        if (this.svipLevelResKey != other.svipLevelResKey) return false
        return true
    }

    // The hash is cached in the Message base class field, and 0 means it has not been computed
    // yet. A result that happens to be exactly 0 is therefore recomputed on each call, which still
    // returns the same value.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            // The hash is folded in with result * 37 + fieldHash, and null nested messages add 0.
            // For example, from a running value r, a uid of 5 gives r * 37 + 5. Int arithmetic
            // wraps on overflow, so large values stay within range.
            result = unknownFields.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + nickname.hashCode()
            result = result * 37 + gender.hashCode()
            result = result * 37 + avatarUrl.hashCode()
            result = result * 37 + birthday.hashCode()
            result = result * 37 + wealthLevel.hashCode()
            result = result * 37 + (extend?.hashCode() ?: 0)
            result = result * 37 + (countryInfo?.hashCode() ?: 0)
            result = result * 37 + utype.hashCode()
            result = result * 37 + specieLevel.hashCode()
            result = result * 37 + isOnline.hashCode()
            result = result * 37 + status.hashCode()
            result = result * 37 + wealthLevelIcon.hashCode()
            result = result * 37 + (userOnlineStatusInfo?.hashCode() ?: 0)
            result = result * 37 + decorationList.hashCode()
            result = result * 37 + svipLevelResKey.hashCode()
            // Caching is valid because every field is a val and decorationList is an immutable
            // copy, so the inputs to the hash never change after construction.
            super.hashCode = result
        }
        return result
    }

    // Builds one "name=value" entry per field and then joins them. String fields go through
    // sanitize before they are printed. Scalar and enum fields are always printed, even when they
    // hold defaults.
    override fun toString(): String {
        val result = ArrayList<String>()
        result += "${AppUtils.unscramble("uid=")}$uid"
        result += "${AppUtils.unscramble("nac=einmk")}${sanitize(nickname)}"
        result += "${AppUtils.unscramble("gre=nde")}$gender"
        result += "${AppUtils.unscramble("ar=_alrvaut")}${sanitize(this.avatarUrl)}"
        result += "${AppUtils.unscramble("bdr=yihat")}${sanitize(birthday)}"
        result += "${AppUtils.unscramble("whelvt=ella_e")}$wealthLevel"
        // Null nested messages are left out of the text entirely rather than printed as null. The
        // same applies to countryInfo and userOnlineStatusInfo.
        extend?.let { result += "${AppUtils.unscramble("edn=tex")}$it" }
        countryInfo?.let { result += "${AppUtils.unscramble("crfnnt=i_ouyo")}$it" }
        result += "${AppUtils.unscramble("u=tpey")}${sanitize(utype)}"
        result += "${AppUtils.unscramble("seecvi=elle_p")}$specieLevel"
        result += "${AppUtils.unscramble("ilsnnoi=_e")}$isOnline"
        result += "${AppUtils.unscramble("ssu=att")}$status"
        result += "${AppUtils.unscramble("wheolvn_itceael_=l")}${sanitize(wealthLevelIcon)}"
        userOnlineStatusInfo?.let { result += "${AppUtils.unscramble("uoetneiaf_sinustr__ns=lo")}${it}" }
        // An empty decoration list is omitted from the text, so its absence is not printed as [].
        if (decorationList.isNotEmpty()) result += "${AppUtils.unscramble("da_=tiolrtnoscie")}$decorationList"
        result += "${AppUtils.unscramble("sl_kie_pr=lvsveey_e")}${sanitize(svipLevelResKey)}"
        // The entries are joined with ", " between a fixed prefix and a fixed postfix, which gives
        // a single-line representation.
        return result.joinToString(prefix = AppUtils.unscramble("Une{osIfr"), separator = ", ", postfix = AppUtils.unscramble("}"))
    }

    // Every parameter defaults to the current value, so callers pass only the fields they want to
    // change. The result goes through the primary constructor, so any decorationList passed in is
    // copied again by immutableCopyOf. unknownFields are carried over unless replaced. redact
    // relies on this by replacing unknownFields with ByteString.EMPTY.
    fun copy(
        uid: Long = this.uid,
        nickname: String = this.nickname,
        gender: UserGender = this.gender,
        avatarUrl: String = this.avatarUrl,
        birthday: String = this.birthday,
        wealthLevel: Long = this.wealthLevel,
        extend: ProfileInfo? = this.extend,
        countryInfo: CountryInfo? = this.countryInfo,
        utype: String = this.utype,
        specieLevel: Long = this.specieLevel,
        isOnline: Boolean = this.isOnline,
        status: UserStatus = this.status,
        wealthLevelIcon: String = this.wealthLevelIcon,
        userOnlineStatusInfo: UserStatusSettings? = this.userOnlineStatusInfo,
        decorationList: List<ItemInfo> = this.decorationList,
        svipLevelResKey: String = this.svipLevelResKey,
        unknownFields: ByteString = this.unknownFields
    ): ChatMessage = ChatMessage(
        uid, nickname, gender, avatarUrl, birthday, wealthLevel, extend, countryInfo, utype,
        specieLevel, isOnline, status, wealthLevelIcon, userOnlineStatusInfo, decorationList,
        svipLevelResKey, unknownFields
    )

    // Holds the shared codec. Every nested call site uses ChatMessage.ADAPTER, and the Message
    // superclass receives it in the constructor.
    companion object {
        // LENGTH_DELIMITED is the wire encoding of any embedded message. The arguments follow
        // ProtoAdapter's constructor order: field encoding, Kotlin class, type URL, syntax,
        // identity value and source file. A null identity means a whole message is never treated
        // as an omittable default.
        @JvmField
        val ADAPTER: ProtoAdapter<ChatMessage> = object : ProtoAdapter<ChatMessage>(
            FieldEncoding.LENGTH_DELIMITED,
            ChatMessage::class,
            AppUtils.unscramble("tge.acnryoi/oUfosiongomIlps..oceme.mppma"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("acntm.pmoo/orimpo")
        ) {
            // Computes the exact byte count that encode writes. It must test the same conditions
            // as both encode methods, or length prefixes written by enclosing messages would be
            // wrong. For example, an instance with only uid = 1 and no unknown fields costs 2
            // bytes: a 1-byte key for tag 1 plus a 1-byte varint value.
            override fun encodedSize(value: ChatMessage): Int {
                // Preserved unknown fields are counted first because both encode methods write
                // them back out unchanged.
                var size = value.unknownFields.size
                // Proto3 omits default values, so a zero uid adds nothing to the size. In the same
                // way, strings are skipped when empty, enums when at their NONE constant, nested
                // messages when null, and the Boolean when false.
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                if (value.nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.nickname)
                if (value.gender != UserGender.GENDER_NONE) size += UserGender.ADAPTER.encodedSizeWithTag(
                    3,
                    value.gender
                )
                if (value.avatarUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
                    4,
                    value.avatarUrl
                )
                if (value.birthday != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.birthday)
                if (value.wealthLevel != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(
                    6,
                    value.wealthLevel
                )
                if (value.extend != null) size += ProfileInfo.ADAPTER.encodedSizeWithTag(
                    7,
                    value.extend
                )
                if (value.countryInfo != null) size += CountryInfo.ADAPTER.encodedSizeWithTag(
                    8,
                    value.countryInfo
                )
                if (value.utype != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
                    9,
                    value.utype
                )
                if (value.specieLevel != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(
                    10,
                    value.specieLevel
                )
                if (value.isOnline) size += ProtoAdapter.BOOL.encodedSizeWithTag(
                    11,
                    value.isOnline
                )
                if (value.status != UserStatus.USER_STATUS_NONE) size += UserStatus.ADAPTER.encodedSizeWithTag(
                    12,
                    value.status
                )
                if (value.wealthLevelIcon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
                    13,
                    value.wealthLevelIcon
                )
                if (value.userOnlineStatusInfo != null) size += UserStatusSettings.ADAPTER.encodedSizeWithTag(
                    14,
                    value.userOnlineStatusInfo
                )
                // This call has no guard because the repeated adapter returns 0 for an empty list.
                // For a non-empty list it sums one key plus a length-prefixed element for each
                // item.
                size += ItemInfo.ADAPTER.asRepeated()
                    .encodedSizeWithTag(15, value.decorationList)
                if (value.svipLevelResKey != "") size += ProtoAdapter.STRING.encodedSizeWithTag(
                    16,
                    value.svipLevelResKey
                )
                // The total includes unknown fields and every present field, and it matches the
                // byte count that either encode method produces for the same value.
                return size
            }

            // Writes the fields in ascending tag order with the same skip rules as encodedSize.
            // Decoders accept any field order, but keeping the order stable makes encoded output
            // repeatable for equal messages.
            override fun encode(writer: ProtoWriter, value: ChatMessage) {
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
                if (value.gender != UserGender.GENDER_NONE) UserGender.ADAPTER.encodeWithTag(
                    writer,
                    3,
                    value.gender
                )
                if (value.avatarUrl != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    4,
                    value.avatarUrl
                )
                if (value.birthday != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.birthday)
                if (value.wealthLevel != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.wealthLevel)
                if (value.extend != null) ProfileInfo.ADAPTER.encodeWithTag(writer, 7, value.extend)
                if (value.countryInfo != null) CountryInfo.ADAPTER.encodeWithTag(
                    writer,
                    8,
                    value.countryInfo
                )
                if (value.utype != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.utype)
                if (value.specieLevel != 0L) ProtoAdapter.INT64.encodeWithTag(
                    writer,
                    10,
                    value.specieLevel
                )
                if (value.isOnline) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.isOnline)
                if (value.status != UserStatus.USER_STATUS_NONE) UserStatus.ADAPTER.encodeWithTag(
                    writer,
                    12,
                    value.status
                )
                if (value.wealthLevelIcon != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    13,
                    value.wealthLevelIcon
                )
                if (value.userOnlineStatusInfo != null) UserStatusSettings.ADAPTER.encodeWithTag(
                    writer,
                    14,
                    value.userOnlineStatusInfo
                )
                // The repeated adapter writes nothing for an empty list and otherwise writes one
                // tag-15 entry per element, in list order.
                ItemInfo.ADAPTER.asRepeated().encodeWithTag(writer, 15, value.decorationList)
                if (value.svipLevelResKey != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    16,
                    value.svipLevelResKey
                )
                // Unknown fields are appended after the known ones so that data read from a newer
                // schema is re-emitted rather than lost on a decode-encode round trip.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end toward the start, so the calls run
            // in exact mirror order: unknown fields first, then tags 16 down to 1. The finished
            // bytes then match the forward encode. A new field must be added here in the mirrored
            // position, as well as in encode and encodedSize.
            override fun encode(
                writer: ReverseProtoWriter,
                value: ChatMessage
            ) {
                // Writing unknownFields first puts them last in the final output, the same place
                // the forward writer puts them.
                writer.writeBytes(value.unknownFields)
                if (value.svipLevelResKey != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    16,
                    value.svipLevelResKey
                )
                ItemInfo.ADAPTER.asRepeated().encodeWithTag(writer, 15, value.decorationList)
                if (value.userOnlineStatusInfo != null) UserStatusSettings.ADAPTER.encodeWithTag(
                    writer,
                    14,
                    value.userOnlineStatusInfo
                )
                if (value.wealthLevelIcon != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    13,
                    value.wealthLevelIcon
                )
                if (value.status != UserStatus.USER_STATUS_NONE) UserStatus.ADAPTER.encodeWithTag(
                    writer,
                    12,
                    value.status
                )
                if (value.isOnline) ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.isOnline)
                if (value.specieLevel != 0L) ProtoAdapter.INT64.encodeWithTag(
                    writer,
                    10,
                    value.specieLevel
                )
                if (value.utype != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.utype)
                if (value.countryInfo != null) CountryInfo.ADAPTER.encodeWithTag(
                    writer,
                    8,
                    value.countryInfo
                )
                if (value.extend != null) ProfileInfo.ADAPTER.encodeWithTag(writer, 7, value.extend)
                if (value.wealthLevel != 0L) ProtoAdapter.INT64.encodeWithTag(
                    writer,
                    6,
                    value.wealthLevel
                )
                if (value.birthday != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.birthday)
                if (value.avatarUrl != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    4,
                    value.avatarUrl
                )
                if (value.gender != UserGender.GENDER_NONE) UserGender.ADAPTER.encodeWithTag(
                    writer,
                    3,
                    value.gender
                )
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    2,
                    value.nickname
                )
                // uid is written last here so that it appears first in the output, matching the
                // forward encode.
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
            }

            // Each local variable starts at its proto3 default, so a field absent from the input
            // keeps its default in the result. If a non-repeated tag appears more than once, the
            // later value replaces the earlier one. Tag 15 appends instead of replacing.
            override fun decode(reader: ProtoReader): ChatMessage {
                var uid = 0L
                var nickname: String = AppUtils.unscramble("")
                var gender = UserGender.GENDER_NONE
                var avatarUrl: String = AppUtils.unscramble("")
                var birthday: String = AppUtils.unscramble("")
                var wealthLevel = 0L
                var extend: ProfileInfo? = null
                var countryInfo: CountryInfo? = null
                var utype: String = AppUtils.unscramble("")
                var specieLevel = 0L
                var isOnline = false
                var status = UserStatus.USER_STATUS_NONE
                var wealthLevelIcon: String = AppUtils.unscramble("")
                var userOnlineStatusInfo: UserStatusSettings? = null
                var svipLevelKey: String = AppUtils.unscramble("")
                val decorationList = mutableListOf<ItemInfo>()
                // The token from beginMessage must be handed to endMessageAndGetUnknownFields once
                // the loop finishes. That call closes this message's scope in the reader and
                // returns the unknown bytes gathered for it.
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of this message, which is the only exit from
                    // the loop.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        2 -> nickname = ProtoAdapter.STRING.decode(reader)
                        // If the enum number is not recognised, gender keeps GENDER_NONE and the
                        // raw number is saved as a varint unknown field under the same tag, so it
                        // survives re-encoding. For example, a tag 3 value of 99 with no matching
                        // constant leaves gender at GENDER_NONE, and 99 is written back later
                        // among the unknown fields.
                        3 -> try {
                            gender = UserGender.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(
                                tag,
                                FieldEncoding.VARINT,
                                e.value.toLong()
                            )
                        }

                        4 -> avatarUrl = ProtoAdapter.STRING.decode(reader)
                        5 -> birthday = ProtoAdapter.STRING.decode(reader)
                        6 -> wealthLevel = ProtoAdapter.INT64.decode(reader)
                        7 -> extend = ProfileInfo.ADAPTER.decode(reader)
                        8 -> countryInfo = CountryInfo.ADAPTER.decode(reader)
                        9 -> utype = ProtoAdapter.STRING.decode(reader)
                        10 -> specieLevel = ProtoAdapter.INT64.decode(reader)
                        11 -> isOnline = ProtoAdapter.BOOL.decode(reader)
                        // status gets the same handling for unrecognised numbers: it stays
                        // USER_STATUS_NONE and the raw value moves to unknownFields under tag 12.
                        12 -> try {
                            status = UserStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(
                                tag,
                                FieldEncoding.VARINT,
                                e.value.toLong()
                            )
                        }

                        13 -> wealthLevelIcon = ProtoAdapter.STRING.decode(reader)
                        14 -> userOnlineStatusInfo = UserStatusSettings.ADAPTER.decode(reader)
                        // Each tag-15 entry holds exactly one length-delimited item, so the loop
                        // appends one decoded element per occurrence and keeps their wire order.
                        15 -> decorationList += ItemInfo.ADAPTER.decode(reader)
                        16 -> svipLevelKey = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // This must run after the loop and before construction, because it ends the
                // message scope and supplies the bytes that are stored in unknownFields.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                // Named arguments map each local to its constructor parameter, including
                // svipLevelKey to svipLevelResKey. The mutable decorationList is copied into an
                // immutable list by the constructor.
                return ChatMessage(
                    uid = uid,
                    nickname = nickname,
                    gender = gender,
                    avatarUrl = avatarUrl,
                    birthday = birthday,
                    wealthLevel = wealthLevel,
                    extend = extend,
                    countryInfo = countryInfo,
                    utype = utype,
                    specieLevel = specieLevel,
                    isOnline = isOnline,
                    status = status,
                    wealthLevelIcon = wealthLevelIcon,
                    userOnlineStatusInfo = userOnlineStatusInfo,
                    decorationList = decorationList,
                    svipLevelResKey = svipLevelKey,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy in which each non-null nested message, and each decoration element,
            // is redacted by its own adapter. unknownFields are dropped, while scalar, string and
            // enum fields are passed through unchanged. Null nested fields stay null.
            override fun redact(
                value: ChatMessage
            ): ChatMessage = value.copy(
                extend = value.extend?.let(ProfileInfo.ADAPTER::redact),
                countryInfo = value.countryInfo?.let(CountryInfo.ADAPTER::redact),
                userOnlineStatusInfo = value.userOnlineStatusInfo?.let(UserStatusSettings.ADAPTER::redact),
                decorationList = value.decorationList.redactElements(ItemInfo.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        // This is the fixed serial version identifier used when the message goes through Java
        // serialization.
        private const val serialVersionUID: Long = 0L
    }
}
