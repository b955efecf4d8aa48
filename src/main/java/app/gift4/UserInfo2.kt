/*
 * Holds a proto3 user message as an immutable Wire message: a 64-bit uid, four strings, an
 * optional nested UserAuthInfo and a byte blob. The companion ADAPTER sizes, writes and reads it,
 * and hands the nested field to UserAuthInfo.ADAPTER, so both adapters take part in every round
 * trip. Each scalar equal to its identity value (0, empty string, empty bytes) is left out of the
 * encoding, as is a null authInfo, and unknown tags are kept and written back. equals, hashCode
 * and toString cover the nested message through its own methods.
 */
package app.gift4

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
 * authInfo is the only nullable property, and null stands for an absent tag 5. The other fields
 * use 0, empty text or empty bytes instead.
 */
class UserInfo2(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0) val uid: Long,
        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "showUid", schemaIndex = 1) val showUid: String,
        @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2) val nickname: String,
        @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3) val avatar: String,
        @field:WireField(tag = 5, adapter = "com.normetra.lib.pbrevenue.UserAuthInfo#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "authInfo", schemaIndex = 4) val authInfo: UserAuthInfo?,
        @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "medalIcon", schemaIndex = 5) val medalIcon: String,
        @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#BYTES", label = WireField.Label.OMIT_IDENTITY, jsonName = "bizInfo", schemaIndex = 6) val bizInfo: ByteString,
        unknownFields: ByteString
) : Message<UserInfo2, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are unsupported here too, and the call always throws AssertionError.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * authInfo is compared with UserAuthInfo.equals, so nested unknown bytes matter as well. Two
     * null values are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserInfo2) return false
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (showUid != other.showUid) return false
        if (nickname != other.nickname) return false
        if (avatar != other.avatar) return false
        if (authInfo != other.authInfo) return false
        if (medalIcon != other.medalIcon) return false
        if (bizInfo != other.bizInfo) return false
        return true
    }

    override fun hashCode(): Int {
        // The cached hash lives in the Message base and is recomputed while it is zero.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Long.hashCode folds the high and low 32 bits together, so uid 5 adds 5 after the
            // running value is multiplied by 37.
            result = result * 37 + uid.hashCode()
            result = result * 37 + showUid.hashCode()
            result = result * 37 + nickname.hashCode()
            result = result * 37 + avatar.hashCode()
            // A null authInfo contributes 0, the same as a nested message whose own hash is 0.
            result = result * 37 + (authInfo?.hashCode() ?: 0)
            result = result * 37 + medalIcon.hashCode()
            result = result * 37 + bizInfo.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Strings go through sanitize, while uid and bizInfo are appended as they are. authInfo
     * appears only when it is not null.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.unscramble("uid=") + uid
        result += AppUtils.unscramble("suo=dh_iw") + sanitize(showUid)
        result += AppUtils.unscramble("nac=einmk") + sanitize(nickname)
        result += AppUtils.unscramble("ara=atv") + sanitize(avatar)
        if (authInfo != null) result += AppUtils.unscramble("aiuf_hn=to") + authInfo
        result += AppUtils.unscramble("m_=idnoelca") + sanitize(medalIcon)
        result += AppUtils.unscramble("bnz=oiif_") + bizInfo
        return result.joinToString(prefix = AppUtils.unscramble("Une{osIfr"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
    }

    /**
     * No-arg constructor for a default instance with no auth info and no unknown fields.
     */
    constructor() : this(uid = 0L, showUid = AppUtils.unscramble(""), nickname = AppUtils.unscramble(""), avatar = AppUtils.unscramble(""), authInfo = null, medalIcon = AppUtils.unscramble(""), bizInfo = ByteString.EMPTY, unknownFields = ByteString.EMPTY)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UserInfo2> = object : ProtoAdapter<UserInfo2>(
                FieldEncoding.LENGTH_DELIMITED, UserInfo2::class, AppUtils.unscramble("tge.peUnelcreI.p/ufoonoaeri.ovgebmspsy"), Syntax.PROTO_3, null, AppUtils.unscramble("pbpv/ootaeopoiunr/ct/monoefr.uemr")) {
            // Adds the tagged size of each non-identity field plus the unknown bytes. For uid 300
            // that is 1 tag byte and a 2-byte varint, 3 bytes in all; a negative uid takes a
            // 10-byte varint, 11 bytes in all. authInfo costs its tag, a length prefix and
            // UserAuthInfo's own encodedSize.
            override fun encodedSize(value: UserInfo2): Int =  (if (value.uid != 0L) ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid) else 0) +
                    (if (value.showUid != "") ProtoAdapter.STRING.encodedSizeWithTag(2, value.showUid) else 0) +
                    (if (value.nickname != "") ProtoAdapter.STRING.encodedSizeWithTag(3, value.nickname) else 0) +
                    (if (value.avatar != "") ProtoAdapter.STRING.encodedSizeWithTag(4, value.avatar) else 0) +
                    (if (value.authInfo != null) UserAuthInfo.ADAPTER.encodedSizeWithTag(5, value.authInfo) else 0) +
                    (if (value.medalIcon != "") ProtoAdapter.STRING.encodedSizeWithTag(6, value.medalIcon) else 0) +
                    (if (value.bizInfo != ByteString.EMPTY) ProtoAdapter.BYTES.encodedSizeWithTag(7, value.bizInfo) else 0) +
                    value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: UserInfo2) {
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                if (value.showUid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.showUid)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.nickname)
                if (value.avatar != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.avatar)
                // The UserAuthInfo adapter writes the nested authInfo with its length prefix, so
                // that adapter's encodedSize must agree with its encode.
                if (value.authInfo != null) UserAuthInfo.ADAPTER.encodeWithTag(writer, 5, value.authInfo)
                if (value.medalIcon != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.medalIcon)
                // Empty bytes are skipped like empty strings. The check compares contents with
                // ByteString.EMPTY.
                if (value.bizInfo != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 7, value.bizInfo)
                writer.writeBytes(value.unknownFields)
            }

            // Writes in the exact reverse of the forward encode, unknown bytes first and then tag
            // 7 down to 1, because ReverseProtoWriter fills from the end. Adding a field means
            // updating both encoders, encodedSize and decode.
            override fun encode(writer: ReverseProtoWriter, value: UserInfo2) {
                writer.writeBytes(value.unknownFields)
                if (value.bizInfo != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 7, value.bizInfo)
                if (value.medalIcon != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.medalIcon)
                if (value.authInfo != null) UserAuthInfo.ADAPTER.encodeWithTag(writer, 5, value.authInfo)
                if (value.avatar != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.avatar)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.nickname)
                if (value.showUid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.showUid)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
            }

            // All seven fields start at their defaults, so missing tags keep them, and the loop
            // ends when nextTag returns -1.
            override fun decode(reader: ProtoReader): UserInfo2 {
                var uid: Long = 0L
                var showUid: String = AppUtils.unscramble("")
                var nickname: String = AppUtils.unscramble("")
                var avatar: String = AppUtils.unscramble("")
                var authInfo: UserAuthInfo? = null
                var medalIcon: String = AppUtils.unscramble("")
                var bizInfo: ByteString = ByteString.EMPTY
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        2 -> showUid = ProtoAdapter.STRING.decode(reader)
                        3 -> nickname = ProtoAdapter.STRING.decode(reader)
                        4 -> avatar = ProtoAdapter.STRING.decode(reader)
                        // A repeated tag 5 replaces the earlier nested message with the later one
                        // rather than merging their fields.
                        5 -> authInfo = UserAuthInfo.ADAPTER.decode(reader)
                        6 -> medalIcon = ProtoAdapter.STRING.decode(reader)
                        7 -> bizInfo = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Tags other than 1 to 7 were buffered by readUnknownField and come back here as
                // the unknown field bytes.
                return UserInfo2(uid = uid, showUid = showUid, nickname = nickname, avatar = avatar, authInfo = authInfo, medalIcon = medalIcon, bizInfo = bizInfo, unknownFields = reader.endMessageAndGetUnknownFields(token))
            }

            // Redaction drops the unknown bytes at both levels by also redacting the nested
            // authInfo. All other fields stay, and a null authInfo stays null.
            override fun redact(value: UserInfo2): UserInfo2 = copy(value, authInfo = value.authInfo?.let(UserAuthInfo.ADAPTER::redact), unknownFields = ByteString.EMPTY)
        }

        /** Copies [value] with the given auth info and unknown fields. */
        @JvmStatic
        fun copy(value: UserInfo2, authInfo: UserAuthInfo?, unknownFields: ByteString): UserInfo2 =
                UserInfo2(value.uid, value.showUid, value.nickname, value.avatar, authInfo, value.medalIcon, value.bizInfo, unknownFields)

        private const val serialVersionUID: Long = 0L
    }


}
