/*
 * Defines an immutable proto3 message of four strings and one optional nested LiveItem, plus the
 * Wire adapter that serializes it. ADAPTER skips any string equal to "" and a null nested item,
 * writes fields in ascending tag order, and carries unrecognised tags through unknownFields so
 * re-encoding keeps them. Every operation on avatar_frame is delegated to LiveItem.ADAPTER:
 * sizing, encoding, decoding and redaction. Any change to how LiveItem encodes therefore changes
 * this message's bytes too.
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
 * avatar_frame is the only nullable field. Null means the field is absent on the wire, whereas the
 * string fields fall back to their defaults instead.
 */
class UserProfile(
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
        tag = 1,
    )
    val uid: String = StringDecoder2.decode(""),
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
        tag = 2,
    )
    val nickname: String = StringDecoder2.decode(""),
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "avatarUrl",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
        tag = 3,
    )
    val avatar_url: String = StringDecoder2.decode(""),
    @WireField(
        adapter = "com.normetra.lib.api.live.EnterRoomAvatarFrame#ADAPTER",
        jsonName = "avatarFrame",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
        tag = 4,
    )
    val avatar_frame: LiveItem? = null,
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "anchorType",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
        tag = 5,
    )
    val anchor_type: String = StringDecoder2.decode(""),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserProfile, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not supported, so this always throws AssertionError. Build instances through
     * the constructor or copy.
     */
    public override fun newBuilder(): Nothing = throw
        AssertionError(StringDecoder2.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * The avatar_frame comparison is Kotlin's null-safe != operator. It treats two nulls as equal
     * and otherwise defers to LiveItem's equals.
     */
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserProfile) return false
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (nickname != other.nickname) return false
        if (avatar_url != other.avatar_url) return false
        if (avatar_frame != other.avatar_frame) return false
        if (anchor_type != other.anchor_type) return false
        return true
    }

    /**
     * A null avatar_frame contributes 0, so it hashes like a frame whose own hash is 0. equals
     * still tells the two apart.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + nickname.hashCode()
            result = result * 37 + avatar_url.hashCode()
            result = result * 37 + (avatar_frame?.hashCode() ?: 0)
            result = result * 37 + anchor_type.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * avatar_frame is listed only when present and is printed through its own toString rather than
     * sanitize.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """${StringDecoder2.decode("uid=")}${sanitize(uid)}"""
        result += """${StringDecoder2.decode("nac=einmk")}${sanitize(nickname)}"""
        result += """${StringDecoder2.decode("ar=_alrvaut")}${sanitize(avatar_url)}"""
        if (avatar_frame != null) result += """${StringDecoder2.decode("armtaa=rfea_v")}$avatar_frame"""
        result += """${StringDecoder2.decode("areo=thc_pny")}${sanitize(anchor_type)}"""
        return result.joinToString(prefix = StringDecoder2.decode("ERir{oUfrsnMocenItmeo"), separator = ", ",
                postfix = StringDecoder2.decode("}"))
    }

    /**
     * The nested LiveItem is passed by reference, so the copy and the original share the same
     * avatar_frame object.
     */
    public fun copy(
        uid: String = this.uid,
        nickname: String = this.nickname,
        avatar_url: String = this.avatar_url,
        avatar_frame: LiveItem? = this.avatar_frame,
        anchor_type: String = this.anchor_type,
        unknownFields: ByteString = this.unknownFields,
    ): UserProfile = UserProfile(
        uid = uid,
        nickname = nickname,
        avatar_url = avatar_url,
        avatar_frame = avatar_frame,
        anchor_type = anchor_type,
        unknownFields = unknownFields
    )

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<UserProfile> = object : ProtoAdapter<UserProfile>(
            FieldEncoding.LENGTH_DELIMITED, 
            UserProfile::class, 
            StringDecoder2.decode("tge.ainocIpgsperin.p/.oeei.esooEUoimylrcMmoRtfavl"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder2.decode("airi.pplot/eov")
        ) {
            // LiveItem.ADAPTER.encodedSizeWithTag counts the tag key, the length prefix and the
            // nested body. For a string, uid = "ab" costs 4 bytes: one key byte, one length byte
            // and two data bytes.
            public override fun encodedSize(`value`: UserProfile): Int {
                var size = value.unknownFields.size
                if (value.uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
                if (value.nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                        value.nickname)
                if (value.avatar_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
                        value.avatar_url)
                if (value.avatar_frame != null) size += LiveItem.ADAPTER.encodedSizeWithTag(4,
                        value.avatar_frame)
                if (value.anchor_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
                        value.anchor_type)
                return size
            }

            public override fun encode(writer: ProtoWriter, `value`: UserProfile): Unit {
                if (value.uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.nickname)
                if (value.avatar_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                        value.avatar_url)
                // The nested item is written length-delimited under tag 4, with its body produced
                // by LiveItem.ADAPTER.
                if (value.avatar_frame != null) LiveItem.ADAPTER.encodeWithTag(writer, 4,
                        value.avatar_frame)
                if (value.anchor_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
                        value.anchor_type)
                writer.writeBytes(value.unknownFields)
            }

            // The order is reversed for the back-to-front writer: unknownFields first, then tag 5
            // down to tag 1. The final byte order is the same as the forward encode.
            public override fun encode(writer: ReverseProtoWriter, `value`: UserProfile): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.anchor_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 5,
                        value.anchor_type)
                if (value.avatar_frame != null) LiveItem.ADAPTER.encodeWithTag(writer, 4,
                        value.avatar_frame)
                if (value.avatar_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
                        value.avatar_url)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.nickname)
                if (value.uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
            }

            // Fields absent from the input keep their defaults, and avatar_frame stays null.
            public override fun decode(reader: ProtoReader): UserProfile {
                var uid: String = StringDecoder2.decode("")
                var nickname: String = StringDecoder2.decode("")
                var avatar_url: String = StringDecoder2.decode("")
                var avatar_frame: LiveItem? = null
                var anchor_type: String = StringDecoder2.decode("")
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> uid = ProtoAdapter.STRING.decode(reader)
                        2 -> nickname = ProtoAdapter.STRING.decode(reader)
                        3 -> avatar_url = ProtoAdapter.STRING.decode(reader)
                        // A second tag 4 replaces the earlier LiveItem outright rather than
                        // combining with it, because this is a plain assignment.
                        4 -> avatar_frame = LiveItem.ADAPTER.decode(reader)
                        5 -> anchor_type = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UserProfile(
                    uid = uid,
                    nickname = nickname,
                    avatar_url = avatar_url,
                    avatar_frame = avatar_frame,
                    anchor_type = anchor_type,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses into avatar_frame through LiveItem.ADAPTER.redact, with ?.let
            // leaving a null frame as null. unknownFields is emptied, and the four strings are
            // kept as they are.
            public override fun redact(`value`: UserProfile): UserProfile = value.copy(
                avatar_frame = value.avatar_frame?.let(LiveItem.ADAPTER::redact),
                unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
