/*
 * Defines an immutable proto3 Wire message holding a user id, a reward amount, a nickname and an
 * avatar string. Its companion ADAPTER computes sizes, writes fields in tag order with either
 * writer, and reads them back. Zero numbers and empty strings are left off the wire. Unrecognised
 * tags are kept as raw bytes so a decode-then-encode round trip preserves them. Instances are
 * replaced through copy rather than built incrementally.
 */
package app.live.proto2

import app.util3.StringDecoder2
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
 * The constructor takes uid, reward, nickname, avatar_url, while the tags are 1, 4, 2, 3. nickname
 * and avatar_url are both Strings, so swapping them in a positional call would still compile but
 * would mix the values up.
 */
class UserReward(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val uid: Long = 0L,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val reward: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val nickname: String = StringDecoder2.decode(""),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "avatarUrl",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val avatar_url: String = StringDecoder2.decode(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UserReward, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError; there is no builder for this type.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder2.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * Equality also requires identical unknown bytes, not only matching fields.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserReward) return false
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (nickname != other.nickname) return false
        if (avatar_url != other.avatar_url) return false
        if (reward != other.reward) return false
        return true
    }

    /**
     * The cached hash is recomputed only while the stored value is 0. Fields are folded with 37 in
     * tag order, not constructor order.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + nickname.hashCode()
            result = result * 37 + avatar_url.hashCode()
            result = result * 37 + reward.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Both string fields are passed through sanitize; the two numbers are printed as they are.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "${StringDecoder2.decode("uid=")}$uid"
        result += "${StringDecoder2.decode("nac=einmk")}${sanitize(nickname)}"
        result += "${StringDecoder2.decode("ar=_alrvaut")}${sanitize(avatar_url)}"
        result += "${StringDecoder2.decode("rdr=wae")}$reward"
        return result.joinToString(
            prefix = StringDecoder2.decode("SWnunri{ireWepn"),
            separator = ", ",
            postfix = StringDecoder2.decode("}")
        )
    }

    /**
     * Forwards to the constructor as (uid, reward, nickname, avatar_url). Keep this order in step
     * with the constructor if either changes.
     */
    fun copy(
        uid: Long = this.uid,
        nickname: String = this.nickname,
        avatar_url: String = this.avatar_url,
        reward: Long = this.reward,
        unknownFields: ByteString = this.unknownFields
    ): UserReward = UserReward(uid, reward, nickname, avatar_url, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UserReward> = object : ProtoAdapter<UserReward>(
            FieldEncoding.LENGTH_DELIMITED, 
            UserReward::class, 
            StringDecoder2.decode("tge.aiuinelci.WeoipSWpp.eralno/ispgrm.yoenv"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder2.decode("airi.pplot/eov")
        ) {
            // Must match encode byte for byte. nickname "ab" adds 4 bytes (key, length and two
            // characters), and reward = 300 adds 3 bytes (key plus a two-byte varint).
            override fun encodedSize(value: UserReward): Int {
                var size = value.unknownFields.size
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                if (value.nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.nickname)
                if (value.avatar_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.avatar_url)
                if (value.reward != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.reward)
                return size
            }

            // Writes tags 1 to 4 in order, and the unknown bytes last.
            override fun encode(writer: ProtoWriter, value: UserReward) {
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
                if (value.avatar_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.avatar_url)
                if (value.reward != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.reward)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse writing puts the unknown bytes in first and walks tags from 4 down to 1. The
            // resulting buffer reads in ascending tag order.
            override fun encode(writer: ReverseProtoWriter, value: UserReward) {
                writer.writeBytes(value.unknownFields)
                if (value.reward != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.reward)
                if (value.avatar_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.avatar_url)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
            }

            // Each known tag overwrites its local variable, so duplicates resolve to the last
            // value. Every other tag is set aside by readUnknownField.
            override fun decode(reader: ProtoReader): UserReward {
                var uid = 0L
                var nickname = StringDecoder2.decode("")
                var avatar_url = StringDecoder2.decode("")
                var reward = 0L
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        2 -> nickname = ProtoAdapter.STRING.decode(reader)
                        3 -> avatar_url = ProtoAdapter.STRING.decode(reader)
                        4 -> reward = ProtoAdapter.INT64.decode(reader)
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Values are passed in constructor order, with reward second.
                return UserReward(uid, reward, nickname, avatar_url, reader.endMessageAndGetUnknownFields(token))
            }

            // Redaction keeps every field and only discards the unknown bytes.
            override fun redact(value: UserReward): UserReward = value.copy(unknownFields = ByteString.EMPTY)
        }

        // Fixes the Java serialization version for this Serializable message.
        private const val serialVersionUID: Long = 0L
    }
}
