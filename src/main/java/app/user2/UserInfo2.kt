/*
 * Defines an immutable proto3 message of thirteen scalar fields (eight strings, four 64-bit
 * integers and one 32-bit integer) together with the Wire ProtoAdapter that sizes, writes and
 * reads it. Bytes come in through ADAPTER.decode, which fills local defaults tag by tag and then
 * calls the primary constructor. Bytes go out through encodedSize plus one of the two encode
 * methods, and all three skip any field still at its default. Unrecognised tags are kept as
 * unknownFields and written back, so they survive a decode and re-encode. No builder exists, so
 * instances come only from the constructors or copy.
 */
package app.user2

import app.util3.AppUtils.Companion.unscramble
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
 * Each property maps to the proto tag in its annotation. Tags run 1 to 4 and 6 to 14, and no
 * property uses tag 5. OMIT_IDENTITY marks a proto3 singular field, so a value equal to its
 * default is left off the wire. jsonName supplies the camelCase key for JSON, while the Kotlin
 * names keep underscores. unknownFields is passed to Message and holds the raw bytes of tags this
 * class does not model.
 */
class UserInfo2(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val uid: Long,
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val nickname: String,
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val gender: String,
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "avatarUrl",
        schemaIndex = 3
    )
    val avatar_url: String,
    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    val birthday: String,
    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5
    )
    val country: String,
    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "cashLevel",
        schemaIndex = 6
    )
    val cash_level: Long,
    @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7
    )
    val ctime: Long,
    @WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "lastAccessAt",
        schemaIndex = 8
    )
    val last_access_at: Long,
    @WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 9
    )
    val verc: String,
    @WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 10
    )
    val pkg: String,
    @WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 11
    )
    val age: Int,
    @WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "countryFlag",
        schemaIndex = 12
    )
    val country_flag: String,
    unknownFields: ByteString
) : Message<UserInfo2, Nothing>(ADAPTER, unknownFields) {
    // Gives every numeric field zero, every string field the result of unscramble(""), and no
    // unknown fields.
    constructor() : this(0L, unscramble(""), unscramble(""), unscramble(""), unscramble(""), unscramble(""), 0L, 0L, 0L, unscramble(""), unscramble(""), 0, unscramble(""), ByteString.EMPTY)

    // Keeps all thirteen known values and swaps only the unknown bytes; redact relies on this to
    // strip them.
    fun copy(unknownFields: ByteString): UserInfo2 = UserInfo2(uid, nickname, gender, avatar_url, birthday, country, cash_level, ctime, last_access_at, verc, pkg, age, country_flag, unknownFields)

    // The builder type parameter of Message is Nothing, so this always throws AssertionError.
    // Build new values through the constructors or copy instead.
    override fun newBuilder(): Nothing = throw AssertionError(unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserInfo2) return false
        // Unknown bytes are compared before any known field. Two messages with identical known
        // fields but different unknown tags, such as one decoded and one redacted, are therefore
        // unequal.
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (nickname != other.nickname) return false
        if (gender != other.gender) return false
        if (avatar_url != other.avatar_url) return false
        if (birthday != other.birthday) return false
        if (country != other.country) return false
        if (cash_level != other.cash_level) return false
        if (ctime != other.ctime) return false
        if (last_access_at != other.last_access_at) return false
        if (verc != other.verc) return false
        if (pkg != other.pkg) return false
        if (age != other.age) return false
        if (country_flag != other.country_flag) return false
        return true
    }

    // The result is cached in Message.hashCode after the first computation.
    override fun hashCode(): Int {
        // Zero doubles as the not-yet-computed marker, so a message whose hash really comes out as
        // zero is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            // Each step multiplies the running total by 37 and adds the next field's hash, and Int
            // overflow simply wraps. For example, with an unknownFields hash of 0 and uid 5, the
            // second step gives 0 * 37 + 5 = 5.
            result = unknownFields.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + nickname.hashCode()
            result = result * 37 + gender.hashCode()
            result = result * 37 + avatar_url.hashCode()
            result = result * 37 + birthday.hashCode()
            result = result * 37 + country.hashCode()
            result = result * 37 + cash_level.hashCode()
            result = result * 37 + ctime.hashCode()
            result = result * 37 + last_access_at.hashCode()
            result = result * 37 + verc.hashCode()
            result = result * 37 + pkg.hashCode()
            result = result * 37 + age.hashCode()
            result = result * 37 + country_flag.hashCode()
            hashCode = result
        }
        return result
    }

    // Builds one label=value piece per known field in tag order, with each label passed through
    // unscramble; unknownFields are left out of the text.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += unscramble("uid=") + uid
        result += unscramble("nac=einmk") + nickname
        result += unscramble("gre=nde") + gender
        result += unscramble("ar=_alrvaut") + avatar_url
        result += unscramble("bdr=yihat") + birthday
        result += unscramble("crnut=oy") + country
        result += unscramble("cl=eslea_vh") + cash_level
        result += unscramble("c=tmei") + ctime
        result += unscramble("lasactc=s_teas_") + last_access_at
        result += unscramble("vec=r") + verc
        result += unscramble("pkg=") + pkg
        result += unscramble("age=") + age
        result += unscramble("cranlt=f_guyo") + country_flag
        // The pieces are joined with comma-space between a prefix and a suffix, both also produced
        // by unscramble.
        return result.joinToString(prefix = unscramble("Une{osIfr"), separator = ", ", postfix = unscramble("}"))
    }

    companion object {
        /**
         * The message is LENGTH_DELIMITED because, when nested, it is written as a length prefix
         * followed by its bytes. The null identity means a whole message has no default value to
         * omit. The type URL and source path strings both go through unscramble.
         */
        @JvmField val ADAPTER: ProtoAdapter<UserInfo2> = object : ProtoAdapter<UserInfo2>(
            FieldEncoding.LENGTH_DELIMITED,
            UserInfo2::class,
            unscramble("tge.ao.IpgspmeylocsepiU.coomranifm.no/o"),
            Syntax.PROTO_3,
            null,
            unscramble("ao.omr/pctnooimp")
        ) {
            override fun encodedSize(value: UserInfo2): Int {
                // Starts from the unknown bytes, since both encode methods write them unchanged.
                var size = value.unknownFields.size
                // A field adds its key plus its value only when it differs from its default. For
                // example, uid = 1 adds two bytes: one for the key of tag 1 and one for the varint
                // 1. These conditions must stay identical to those in both encode methods, or a
                // nested message gets a wrong length prefix.
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                if (value.nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.nickname)
                if (value.gender != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.gender)
                if (value.avatar_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.avatar_url)
                if (value.birthday != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.birthday)
                if (value.country != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.country)
                if (value.cash_level != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.cash_level)
                if (value.ctime != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.ctime)
                if (value.last_access_at != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.last_access_at)
                if (value.verc != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.verc)
                if (value.pkg != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.pkg)
                // Because age is INT32, a negative value is sign-extended and costs ten value
                // bytes as a varint.
                if (value.age != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(13, value.age)
                if (value.country_flag != "") size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.country_flag)
                return size
            }

            // Writes the fields in ascending tag order, with the same skip conditions as
            // encodedSize.
            override fun encode(writer: ProtoWriter, value: UserInfo2) {
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
                if (value.gender != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.gender)
                if (value.avatar_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.avatar_url)
                if (value.birthday != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.birthday)
                if (value.country != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.country)
                if (value.cash_level != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.cash_level)
                if (value.ctime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.ctime)
                if (value.last_access_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.last_access_at)
                if (value.verc != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.verc)
                if (value.pkg != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.pkg)
                if (value.age != 0) ProtoAdapter.INT32.encodeWithTag(writer, 13, value.age)
                if (value.country_flag != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.country_flag)
                // Unknown bytes go after all known fields, so tags this class does not model still
                // appear in the output.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run backwards:
            // unknown bytes first, then tag 14 down to tag 1. The finished bytes are laid out the
            // same as the forward encoder's output.
            override fun encode(writer: ReverseProtoWriter, value: UserInfo2) {
                writer.writeBytes(value.unknownFields)
                if (value.country_flag != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.country_flag)
                if (value.age != 0) ProtoAdapter.INT32.encodeWithTag(writer, 13, value.age)
                if (value.pkg != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.pkg)
                if (value.verc != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.verc)
                if (value.last_access_at != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.last_access_at)
                if (value.ctime != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.ctime)
                if (value.cash_level != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.cash_level)
                if (value.country != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.country)
                if (value.birthday != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.birthday)
                if (value.avatar_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.avatar_url)
                if (value.gender != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.gender)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
            }

            override fun decode(reader: ProtoReader): UserInfo2 {
                // Fields missing from the input keep these starting values. Since encoding omits
                // default values, a decode after an encode restores them.
                var uid = 0L
                var nickname = unscramble("")
                var gender = unscramble("")
                var avatar_url = unscramble("")
                var birthday = unscramble("")
                var country = unscramble("")
                var cash_level = 0L
                var ctime = 0L
                var last_access_at = 0L
                var verc = unscramble("")
                var pkg = unscramble("")
                var age = 0
                var country_flag = unscramble("")
                // The token from beginMessage must be handed to endMessageAndGetUnknownFields
                // after the loop so the reader can close this message's bounds.
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 once the message's bytes are used up, which ends the
                    // loop. A repeated tag overwrites the earlier value, so the last occurrence
                    // wins. Any tag not listed, including 5, is stored by readUnknownField.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        2 -> nickname = ProtoAdapter.STRING.decode(reader)
                        3 -> gender = ProtoAdapter.STRING.decode(reader)
                        4 -> avatar_url = ProtoAdapter.STRING.decode(reader)
                        6 -> birthday = ProtoAdapter.STRING.decode(reader)
                        7 -> country = ProtoAdapter.STRING.decode(reader)
                        8 -> cash_level = ProtoAdapter.INT64.decode(reader)
                        9 -> ctime = ProtoAdapter.INT64.decode(reader)
                        10 -> last_access_at = ProtoAdapter.INT64.decode(reader)
                        11 -> verc = ProtoAdapter.STRING.decode(reader)
                        12 -> pkg = ProtoAdapter.STRING.decode(reader)
                        13 -> age = ProtoAdapter.INT32.decode(reader)
                        14 -> country_flag = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The collected unknown bytes become the new instance's unknownFields, which keeps
                // them for the next encode.
                return UserInfo2(uid, nickname, gender, avatar_url, birthday, country, cash_level, ctime, last_access_at, verc, pkg, age, country_flag, reader.endMessageAndGetUnknownFields(token))
            }

            // No field here is marked as sensitive, so redaction drops only the unknown bytes and
            // keeps every known value as it is.
            override fun redact(value: UserInfo2): UserInfo2 = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
