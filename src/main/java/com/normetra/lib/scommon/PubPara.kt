package com.normetra.lib.scommon

import app.util3.AppUtils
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
 * The public parameters that every RPC request carries (PubParaUtil.toPubPara builds them;
 * RpcService.getAttributes reads them back as a map). The field names are the ones PubParaUtil
 * passes, the first three (passed by position) named by what they hold; the tags follow that
 * order. Every field defaults to its proto3 identity value.
 */
class PubPara(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "userId", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val user_id: String = AppUtils.unscramble(""),
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "createdAt", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val created_at: Long = 0L,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val nickname: String = AppUtils.unscramble(""),
    @field:WireField(tag = 4, adapter = "com.normetra.lib.scommon.OSType#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
    val osType: OSType = OSType.OS_TYPE_NONE,
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    val platform: String = AppUtils.unscramble(""),
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5)
    val osVersion: String = AppUtils.unscramble(""),
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6)
    val country: String = AppUtils.unscramble(""),
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "avatarUrl", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 7)
    val avatar_url: String = AppUtils.unscramble(""),
    @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 8)
    val province: String = AppUtils.unscramble(""),
    @field:WireField(tag = 10, adapter = "com.normetra.lib.scommon.Gender#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 9)
    val gender: Gender = Gender.GENDER_NONE,
    @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 10)
    val city: String = AppUtils.unscramble(""),
    @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 11)
    val signature: String = AppUtils.unscramble(""),
    @field:WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 12)
    val birthday: String = AppUtils.unscramble(""),
    @field:WireField(tag = 14, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 13)
    val email: String = AppUtils.unscramble(""),
    @field:WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 14)
    val school: String = AppUtils.unscramble(""),
    @field:WireField(tag = 16, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 15)
    val phone: String = AppUtils.unscramble(""),
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<PubPara, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PubPara) return false
        return unknownFields == other.unknownFields && user_id == other.user_id &&
            created_at == other.created_at &&
            nickname == other.nickname &&
            osType == other.osType &&
            platform == other.platform &&
            osVersion == other.osVersion &&
            country == other.country &&
            avatar_url == other.avatar_url &&
            province == other.province &&
            gender == other.gender &&
            city == other.city &&
            signature == other.signature &&
            birthday == other.birthday &&
            email == other.email &&
            school == other.school &&
            phone == other.phone
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + user_id.hashCode()
            result = result * 37 + created_at.hashCode()
            result = result * 37 + nickname.hashCode()
            result = result * 37 + osType.hashCode()
            result = result * 37 + platform.hashCode()
            result = result * 37 + osVersion.hashCode()
            result = result * 37 + country.hashCode()
            result = result * 37 + avatar_url.hashCode()
            result = result * 37 + province.hashCode()
            result = result * 37 + gender.hashCode()
            result = result * 37 + city.hashCode()
            result = result * 37 + signature.hashCode()
            result = result * 37 + birthday.hashCode()
            result = result * 37 + email.hashCode()
            result = result * 37 + school.hashCode()
            result = result * 37 + phone.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String =
        "PubPara{user_id=${user_id}, created_at=${created_at}, nickname=${nickname}, osType=${osType}, platform=${platform}, osVersion=${osVersion}, country=${country}, avatar_url=${avatar_url}, province=${province}, gender=${gender}, city=${city}, signature=${signature}, birthday=${birthday}, email=${email}, school=${school}, phone=${phone}}"

    fun copy(
        user_id: String = this.user_id,
        created_at: Long = this.created_at,
        nickname: String = this.nickname,
        osType: OSType = this.osType,
        platform: String = this.platform,
        osVersion: String = this.osVersion,
        country: String = this.country,
        avatar_url: String = this.avatar_url,
        province: String = this.province,
        gender: Gender = this.gender,
        city: String = this.city,
        signature: String = this.signature,
        birthday: String = this.birthday,
        email: String = this.email,
        school: String = this.school,
        phone: String = this.phone,
        unknownFields: ByteString = this.unknownFields
    ): PubPara = PubPara(user_id, created_at, nickname, osType, platform, osVersion, country, avatar_url, province, gender, city, signature, birthday, email, school, phone, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PubPara> = object : ProtoAdapter<PubPara>(
            FieldEncoding.LENGTH_DELIMITED,
            PubPara::class,
            "type.googleapis.com/com.normetra.lib.scommon.PubPara",
            Syntax.PROTO_3,
            null,
            null
        ) {
            override fun encodedSize(value: PubPara): Int {
                var size = value.unknownFields.size
                if (value.user_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.user_id)
                if (value.created_at != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.created_at)
                if (value.nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.nickname)
                if (value.osType != OSType.OS_TYPE_NONE) size += OSType.ADAPTER.encodedSizeWithTag(4, value.osType)
                if (value.platform != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.platform)
                if (value.osVersion != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.osVersion)
                if (value.country != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.country)
                if (value.avatar_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.avatar_url)
                if (value.province != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.province)
                if (value.gender != Gender.GENDER_NONE) size += Gender.ADAPTER.encodedSizeWithTag(10, value.gender)
                if (value.city != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.city)
                if (value.signature != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.signature)
                if (value.birthday != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.birthday)
                if (value.email != "") size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.email)
                if (value.school != "") size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.school)
                if (value.phone != "") size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.phone)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PubPara) {
                if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id)
                if (value.created_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.created_at)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.nickname)
                if (value.osType != OSType.OS_TYPE_NONE) OSType.ADAPTER.encodeWithTag(writer, 4, value.osType)
                if (value.platform != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.platform)
                if (value.osVersion != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.osVersion)
                if (value.country != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.country)
                if (value.avatar_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.avatar_url)
                if (value.province != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.province)
                if (value.gender != Gender.GENDER_NONE) Gender.ADAPTER.encodeWithTag(writer, 10, value.gender)
                if (value.city != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.city)
                if (value.signature != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.signature)
                if (value.birthday != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.birthday)
                if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.email)
                if (value.school != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.school)
                if (value.phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 16, value.phone)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: PubPara) {
                writer.writeBytes(value.unknownFields)
                if (value.phone != "") ProtoAdapter.STRING.encodeWithTag(writer, 16, value.phone)
                if (value.school != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.school)
                if (value.email != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.email)
                if (value.birthday != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.birthday)
                if (value.signature != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.signature)
                if (value.city != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.city)
                if (value.gender != Gender.GENDER_NONE) Gender.ADAPTER.encodeWithTag(writer, 10, value.gender)
                if (value.province != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.province)
                if (value.avatar_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.avatar_url)
                if (value.country != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.country)
                if (value.osVersion != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.osVersion)
                if (value.platform != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.platform)
                if (value.osType != OSType.OS_TYPE_NONE) OSType.ADAPTER.encodeWithTag(writer, 4, value.osType)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.nickname)
                if (value.created_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.created_at)
                if (value.user_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.user_id)
            }

            override fun decode(reader: ProtoReader): PubPara {
                var user_id: String = AppUtils.unscramble("")
                var created_at: Long = 0L
                var nickname: String = AppUtils.unscramble("")
                var osType: OSType = OSType.OS_TYPE_NONE
                var platform: String = AppUtils.unscramble("")
                var osVersion: String = AppUtils.unscramble("")
                var country: String = AppUtils.unscramble("")
                var avatar_url: String = AppUtils.unscramble("")
                var province: String = AppUtils.unscramble("")
                var gender: Gender = Gender.GENDER_NONE
                var city: String = AppUtils.unscramble("")
                var signature: String = AppUtils.unscramble("")
                var birthday: String = AppUtils.unscramble("")
                var email: String = AppUtils.unscramble("")
                var school: String = AppUtils.unscramble("")
                var phone: String = AppUtils.unscramble("")
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> user_id = ProtoAdapter.STRING.decode(reader)
                        2 -> created_at = ProtoAdapter.INT64.decode(reader)
                        3 -> nickname = ProtoAdapter.STRING.decode(reader)
                        4 -> try {
                            osType = OSType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        5 -> platform = ProtoAdapter.STRING.decode(reader)
                        6 -> osVersion = ProtoAdapter.STRING.decode(reader)
                        7 -> country = ProtoAdapter.STRING.decode(reader)
                        8 -> avatar_url = ProtoAdapter.STRING.decode(reader)
                        9 -> province = ProtoAdapter.STRING.decode(reader)
                        10 -> try {
                            gender = Gender.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        11 -> city = ProtoAdapter.STRING.decode(reader)
                        12 -> signature = ProtoAdapter.STRING.decode(reader)
                        13 -> birthday = ProtoAdapter.STRING.decode(reader)
                        14 -> email = ProtoAdapter.STRING.decode(reader)
                        15 -> school = ProtoAdapter.STRING.decode(reader)
                        16 -> phone = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PubPara(user_id, created_at, nickname, osType, platform, osVersion, country, avatar_url, province, gender, city, signature, birthday, email, school, phone, unknownFields)
            }

            override fun redact(value: PubPara): PubPara = value.copy(unknownFields = ByteString.EMPTY)
        }

        @JvmField
        val CREATOR: android.os.Parcelable.Creator<PubPara> = AndroidMessage.newCreator(ADAPTER)
    }
}
