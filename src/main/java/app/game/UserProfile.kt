/*
 * Holds an immutable proto3 message describing one user: a 64-bit uid, two strings, an optional
 * nested ShopItem, and any unknown field bytes kept from decoding. The companion ADAPTER works out
 * the size, writes the fields forward or in reverse, reads them back, and redacts them. Default
 * values are skipped when writing: uid 0, strings equal to "", and a null avatarFrame. Decoding
 * collects the fields in locals and builds the instance through the constructor, and copy is the
 * only way to derive a changed instance.
 */
package app.game

import app.currency2.ShopItem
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
 * Scalar fields are OMIT_IDENTITY, so their defaults never reach the wire, while avatarFrame is a
 * nested message whose absence is shown by null.
 */
class UserProfile(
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
    val nickname: String = StringDecoder2.decode(""),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "avatarUrl",
        schemaIndex = 2
    )
    val avatarUrl: String = StringDecoder2.decode(""),
    @field:WireField(
        tag = 4,
        adapter = "com.normetra.lib.api.mcommon.DecorationItem#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "avatarFrame",
        schemaIndex = 3
    )
    val avatarFrame: ShopItem? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UserProfile, Nothing>(
    ADAPTER,
    unknownFields
) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * This always throws, and it is hidden from Kotlin code, so callers use copy instead.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder2.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    /**
     * Any argument left out keeps the current value, and passing null for avatarFrame removes the
     * nested item.
     */
    fun copy(
        uid: Long = this.uid,
        nickname: String = this.nickname,
        avatarUrl: String = this.avatarUrl,
        avatarFrame: ShopItem? = this.avatarFrame,
        unknownFields: ByteString = this.unknownFields
    ): UserProfile = UserProfile(uid, nickname, avatarUrl, avatarFrame, unknownFields)

    /**
     * Unknown bytes take part in equality, so a message decoded with extra unread fields is not
     * equal to one built with the same known values.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserProfile) return false
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (nickname != other.nickname) return false
        if (avatarUrl != other.avatarUrl) return false
        if (avatarFrame != other.avatarFrame) return false
        return true
    }

    /**
     * The hash is cached in the base class slot with 0 meaning not yet computed, so a true hash of
     * 0 is recomputed on every call; a null avatarFrame contributes 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + nickname.hashCode()
            result = result * 37 + avatarUrl.hashCode()
            result = result * 37 + (avatarFrame?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Strings go through sanitize before being joined, and avatarFrame is printed only when it is
     * present.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder2.decode("uid=") + uid
        result += StringDecoder2.decode("nac=einmk") + sanitize(nickname)
        result += StringDecoder2.decode("ar=_alrvaut") + sanitize(avatarUrl)
        if (avatarFrame != null) result += StringDecoder2.decode("armtaa=rfea_v") + avatarFrame
        return result.joinToString(
            separator = StringDecoder2.decode(", "),
            prefix = StringDecoder2.decode("PsfynU{Iroael"),
            postfix = StringDecoder2.decode("}")
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UserProfile> = object : ProtoAdapter<UserProfile>(
            FieldEncoding.LENGTH_DELIMITED, 
            UserProfile::class, 
            StringDecoder2.decode("tge.aaleoopmgaIea/espiiyysmnl..pf.grUooPc"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder2.decode("aari.ppgot/eom")
        ) {
            // Must agree with encode exactly. For example, uid 5 costs 1 tag byte plus 1 varint
            // byte, which is 2 in total, while a negative uid takes a 10-byte varint because INT64
            // is not zigzag-encoded. The nested frame adds its own tag, length prefix and body.
            override fun encodedSize(value: UserProfile): Int {
                var size = value.unknownFields.size
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                if (value.nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.nickname)
                if (value.avatarUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.avatarUrl)
                if (value.avatarFrame != null) size += ShopItem.ADAPTER.encodedSizeWithTag(4, value.avatarFrame)
                return size
            }

            // Fields are written in ascending tag order, and the unknown bytes come last.
            override fun encode(writer: ProtoWriter, value: UserProfile) {
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
                if (value.avatarUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.avatarUrl)
                if (value.avatarFrame != null) ShopItem.ADAPTER.encodeWithTag(writer, 4, value.avatarFrame)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds its output from the end, so the fields are written in
            // descending order to produce the same bytes as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: UserProfile) {
                writer.writeBytes(value.unknownFields)
                if (value.avatarFrame != null) ShopItem.ADAPTER.encodeWithTag(writer, 4, value.avatarFrame)
                if (value.avatarUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.avatarUrl)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
            }

            // A repeated tag 4 replaces any earlier avatarFrame instead of merging with it, and
            // unrecognised tags are kept as the unknownFields returned by forEachTag.
            override fun decode(reader: ProtoReader): UserProfile {
                var uid: Long = 0L
                var nickname: String = StringDecoder2.decode("")
                var avatarUrl: String = StringDecoder2.decode("")
                var avatarFrame: ShopItem? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        2 -> nickname = ProtoAdapter.STRING.decode(reader)
                        3 -> avatarUrl = ProtoAdapter.STRING.decode(reader)
                        4 -> avatarFrame = ShopItem.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UserProfile(
                    uid = uid,
                    nickname = nickname,
                    avatarUrl = avatarUrl,
                    avatarFrame = avatarFrame,
                    unknownFields = unknownFields
                )
            }

            // Redacts the nested frame only when it is present and drops unknown bytes, while uid,
            // nickname and avatarUrl are kept unchanged.
            override fun redact(value: UserProfile): UserProfile = value.copy(
                avatarFrame = value.avatarFrame?.let(ShopItem.ADAPTER::redact), 
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * This fixes the serialized form's version at 0 for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L
    }
}
