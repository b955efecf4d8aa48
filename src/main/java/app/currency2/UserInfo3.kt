package app.currency2

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * A user's profile (proto mcommon.UserInfo), with the fields its callers set and read. No file
 * gives the tags: they follow the order of the callers' constructor arguments.
 */
class UserInfo3(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val uid: Long = 0L,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val nickname: String = "",
    @field:WireField(tag = 3, adapter = "app.currency2.UserGender#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val gender: UserGender = UserGender.GENDER_NONE,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
    val avatar: String = "",
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    val signature: String = "",
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5)
    val birthday: Long = 0L,
    @field:WireField(tag = 7, adapter = "app.currency2.CountryInfo#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6)
    val country: CountryInfo? = null,
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 7)
    val language: String = "",
    @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 8)
    val level: Long = 0L,
    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 9)
    val vip: Boolean = false,
    @field:WireField(tag = 11, adapter = "app.currency2.UserStatusSettings#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 10)
    val user_online_status_info: UserStatusSettings? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<UserInfo3, Nothing>(ADAPTER, unknownFields) {
    /** The form without the online status, as Java callers pass it. */
    constructor(uid: Long, nickname: String, gender: UserGender, avatar: String, signature: String, birthday: Long,
        country: CountryInfo?, language: String, level: Long, vip: Boolean, unknownFields: ByteString) :
        this(uid, nickname, gender, avatar, signature, birthday, country, language, level, vip, null, unknownFields)

    override fun newBuilder(): Nothing = throw AssertionError("UserInfo3 has no builder: use copy()")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserInfo3) return false
        return unknownFields == other.unknownFields && uid == other.uid && nickname == other.nickname &&
            gender == other.gender && avatar == other.avatar && signature == other.signature &&
            birthday == other.birthday && country == other.country && language == other.language &&
            level == other.level && vip == other.vip && user_online_status_info == other.user_online_status_info
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + nickname.hashCode()
            result = result * 37 + gender.hashCode()
            result = result * 37 + avatar.hashCode()
            result = result * 37 + signature.hashCode()
            result = result * 37 + birthday.hashCode()
            result = result * 37 + (country?.hashCode() ?: 0)
            result = result * 37 + language.hashCode()
            result = result * 37 + level.hashCode()
            result = result * 37 + vip.hashCode()
            result = result * 37 + (user_online_status_info?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String =
        "UserInfo3{uid=$uid, nickname=$nickname, gender=$gender, avatar=$avatar, signature=$signature, " +
            "birthday=$birthday, country=$country, language=$language, level=$level, vip=$vip, user_online_status_info=$user_online_status_info}"

    fun copy(
        uid: Long = this.uid,
        nickname: String = this.nickname,
        gender: UserGender = this.gender,
        avatar: String = this.avatar,
        signature: String = this.signature,
        birthday: Long = this.birthday,
        country: CountryInfo? = this.country,
        language: String = this.language,
        level: Long = this.level,
        vip: Boolean = this.vip,
        user_online_status_info: UserStatusSettings? = this.user_online_status_info,
        unknownFields: ByteString = this.unknownFields
    ): UserInfo3 = UserInfo3(uid, nickname, gender, avatar, signature, birthday, country, language, level, vip,
        user_online_status_info, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UserInfo3> = object : ProtoAdapter<UserInfo3>(
            FieldEncoding.LENGTH_DELIMITED,
            UserInfo3::class,
            "type.googleapis.com/mcommon.UserInfo",
            Syntax.PROTO_3,
            null,
            null
        ) {
            override fun encodedSize(value: UserInfo3): Int {
                var size = value.unknownFields.size
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                if (value.nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.nickname)
                if (value.gender != UserGender.GENDER_NONE) size += UserGender.ADAPTER.encodedSizeWithTag(3, value.gender)
                if (value.avatar != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.avatar)
                if (value.signature != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.signature)
                if (value.birthday != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.birthday)
                if (value.country != null) size += CountryInfo.ADAPTER.encodedSizeWithTag(7, value.country)
                if (value.language != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.language)
                if (value.level != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.level)
                if (value.vip) size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.vip)
                if (value.user_online_status_info != null) size += UserStatusSettings.ADAPTER.encodedSizeWithTag(11, value.user_online_status_info)
                return size
            }

            override fun encode(writer: ProtoWriter, value: UserInfo3) {
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
                if (value.gender != UserGender.GENDER_NONE) UserGender.ADAPTER.encodeWithTag(writer, 3, value.gender)
                if (value.avatar != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.avatar)
                if (value.signature != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.signature)
                if (value.birthday != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.birthday)
                if (value.country != null) CountryInfo.ADAPTER.encodeWithTag(writer, 7, value.country)
                if (value.language != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.language)
                if (value.level != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.level)
                if (value.vip) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.vip)
                if (value.user_online_status_info != null) UserStatusSettings.ADAPTER.encodeWithTag(writer, 11, value.user_online_status_info)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: UserInfo3) {
                writer.writeBytes(value.unknownFields)
                if (value.user_online_status_info != null) UserStatusSettings.ADAPTER.encodeWithTag(writer, 11, value.user_online_status_info)
                if (value.vip) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.vip)
                if (value.level != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.level)
                if (value.language != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.language)
                if (value.country != null) CountryInfo.ADAPTER.encodeWithTag(writer, 7, value.country)
                if (value.birthday != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.birthday)
                if (value.signature != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.signature)
                if (value.avatar != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.avatar)
                if (value.gender != UserGender.GENDER_NONE) UserGender.ADAPTER.encodeWithTag(writer, 3, value.gender)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
            }

            override fun decode(reader: ProtoReader): UserInfo3 {
                var uid = 0L
                var nickname = ""
                var gender = UserGender.GENDER_NONE
                var avatar = ""
                var signature = ""
                var birthday = 0L
                var country: CountryInfo? = null
                var language = ""
                var level = 0L
                var vip = false
                var user_online_status_info: UserStatusSettings? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        2 -> nickname = ProtoAdapter.STRING.decode(reader)
                        3 -> try {
                            gender = UserGender.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        4 -> avatar = ProtoAdapter.STRING.decode(reader)
                        5 -> signature = ProtoAdapter.STRING.decode(reader)
                        6 -> birthday = ProtoAdapter.INT64.decode(reader)
                        7 -> country = CountryInfo.ADAPTER.decode(reader)
                        8 -> language = ProtoAdapter.STRING.decode(reader)
                        9 -> level = ProtoAdapter.INT64.decode(reader)
                        10 -> vip = ProtoAdapter.BOOL.decode(reader)
                        11 -> user_online_status_info = UserStatusSettings.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UserInfo3(uid, nickname, gender, avatar, signature, birthday, country, language, level, vip,
                    user_online_status_info, unknownFields)
            }

            override fun redact(value: UserInfo3): UserInfo3 = value.copy(
                country = value.country?.let { CountryInfo.ADAPTER.redact(it) },
                user_online_status_info = value.user_online_status_info?.let { UserStatusSettings.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: android.os.Parcelable.Creator<UserInfo3> = AndroidMessage.newCreator(ADAPTER)
    }
}
