/*
 * Defines an immutable proto3 message with one 64-bit number, one flag and four text fields, and
 * converts it to and from protobuf bytes through the Wire runtime. The companion ADAPTER does all
 * the wire work. Its size and encode methods skip any field equal to 0, "" or false. Its decode
 * method rebuilds an instance and keeps unrecognised tags as raw unknownFields. Equality, hashing
 * and printing cover every declared field plus those unknown bytes, so two instances differ
 * whenever their unknown bytes differ.
 */
package app.live.proto

import Lookups.StringTable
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

class AnchorInfo2(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val uid: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "anchorUid",
        schemaIndex = 1,
    )
    val anchor_uid: String = StringTable.unscramble(""),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "anchorNickname",
        schemaIndex = 2,
    )
    val anchor_nickname: String = StringTable.unscramble(""),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "anchorAvatar",
        schemaIndex = 3,
    )
    val anchor_avatar: String = StringTable.unscramble(""),
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isTransfer",
        schemaIndex = 4,
    )
    val is_transfer: Boolean = false,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "agentUid",
        schemaIndex = 5,
    )
    val agent_uid: String = StringTable.unscramble(""),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AnchorInfo2, Nothing>(ADAPTER, unknownFields) {

    // Declared to return Nothing and always throws, so no builder exists; new values come only
    // from the constructor, copy or decode.
    public override fun newBuilder(): Nothing = throw AssertionError(StringTable.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AnchorInfo2) return false
        // unknownFields takes part in equality, so a decoded message carrying extra tags is not
        // equal to one built with the same six values.
        return unknownFields == other.unknownFields &&
            uid == other.uid &&
            anchor_uid == other.anchor_uid &&
            anchor_nickname == other.anchor_nickname &&
            anchor_avatar == other.anchor_avatar &&
            is_transfer == other.is_transfer &&
            agent_uid == other.agent_uid
    }

    override fun hashCode(): Int {
        // Reads the cached hash that Message keeps. Zero means it is not yet computed, so a
        // message whose real hash is 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 before adding the next field, so field order affects the
            // result. This must stay in step with equals.
            result = result * 37 + uid.hashCode()
            result = result * 37 + anchor_uid.hashCode()
            result = result * 37 + anchor_nickname.hashCode()
            result = result * 37 + anchor_avatar.hashCode()
            result = result * 37 + is_transfer.hashCode()
            result = result * 37 + agent_uid.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringTable.unscramble("uid=") + uid
        // String fields pass through sanitize, while the number and the flag are appended as they
        // are.
        result += StringTable.unscramble("ar=_cdinouh") + sanitize(anchor_uid)
        result += StringTable.unscramble("ark=_ahnoecimcnn") + sanitize(anchor_nickname)
        result += StringTable.unscramble("artcvnao=rhaa_") + sanitize(anchor_avatar)
        result += StringTable.unscramble("iarr=st_nesf") + is_transfer
        result += StringTable.unscramble("a_gitnu=ed") + sanitize(agent_uid)
        // The pieces are joined with ", " between them, for example a prefix, then "uid=5, …",
        // then "}".
        return result.joinToString(
            prefix = StringTable.unscramble("ACcFw{ailalnarofttoeDotAll"),
            separator = ", ",
            postfix = StringTable.unscramble("}"),
        )
    }

    // Keeps every declared field and replaces only the unknown bytes; redact relies on this.
    fun copy(unknownFields: ByteString): AnchorInfo2 =
        AnchorInfo2(uid, anchor_uid, anchor_nickname, anchor_avatar, is_transfer, agent_uid, unknownFields)

    public companion object {
        // Message is Serializable, and this fixes the serialization id at 0.
        private const val serialVersionUID = 0L

        @JvmField
        public val ADAPTER: ProtoAdapter<AnchorInfo2> = object : ProtoAdapter<AnchorInfo2>(
            FieldEncoding.LENGTH_DELIMITED,
            AnchorInfo2::class,
            StringTable.unscramble("tge.aifatoDpgspurcltoiiAlFalm.Ao.otoycelaiw/ipnhoe.laC"),
            Syntax.PROTO_3,
            null,
            StringTable.unscramble("aari.ppcot/lol")
        ) {
            override fun encodedSize(value: AnchorInfo2): Int {
                // Starts from the raw unknown bytes, which encode writes unchanged. The tests here
                // must match encode exactly, or the length prefix of an enclosing message will
                // disagree with the bytes written.
                var size = value.unknownFields.size
                // For example, uid = 5 costs 2 bytes: a tag byte of 8 (field 1, varint) and a
                // value byte of 5. A negative uid takes a 10-byte varint, so 11 bytes in all.
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                if (value.anchor_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.anchor_uid)
                if (value.anchor_nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.anchor_nickname)
                if (value.anchor_avatar != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.anchor_avatar)
                if (value.is_transfer) size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_transfer)
                if (value.agent_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.agent_uid)
                return size
            }

            override fun encode(writer: ProtoWriter, value: AnchorInfo2) {
                // Fields are written in ascending tag order, and each is omitted at its zero value
                // as proto3 requires. Unknown bytes go last.
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                if (value.anchor_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.anchor_uid)
                if (value.anchor_nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.anchor_nickname)
                if (value.anchor_avatar != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.anchor_avatar)
                if (value.is_transfer) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_transfer)
                if (value.agent_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.agent_uid)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: AnchorInfo2) {
                // ReverseProtoWriter builds its output from back to front. Writing the unknown
                // bytes first and the tags from 6 down to 1 yields the same byte order as the
                // forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.agent_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.agent_uid)
                if (value.is_transfer) ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_transfer)
                if (value.anchor_avatar != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.anchor_avatar)
                if (value.anchor_nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.anchor_nickname)
                if (value.anchor_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.anchor_uid)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
            }

            override fun decode(reader: ProtoReader): AnchorInfo2 {
                var anchorUid = StringTable.unscramble("")
                var anchorNickname = StringTable.unscramble("")
                var anchorAvatar = StringTable.unscramble("")
                var agentUid = StringTable.unscramble("")
                // The token from beginMessage must be handed back to
                // endMessageAndGetUnknownFields, which closes the message and returns the bytes
                // collected for unknown tags.
                val token = reader.beginMessage()
                var uid = 0L
                var isTransfer = false
                while (true) {
                    val tag = reader.nextTag()
                    // nextTag returns -1 once the message's bytes are used up. Fields missing from
                    // the input keep the starting values set above.
                    if (tag == -1) break
                    when (tag) {
                        // If a tag appears more than once, the last value read wins, because each
                        // branch overwrites its variable.
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        2 -> anchorUid = ProtoAdapter.STRING.decode(reader)
                        3 -> anchorNickname = ProtoAdapter.STRING.decode(reader)
                        4 -> anchorAvatar = ProtoAdapter.STRING.decode(reader)
                        5 -> isTransfer = ProtoAdapter.BOOL.decode(reader)
                        6 -> agentUid = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AnchorInfo2(uid, anchorUid, anchorNickname, anchorAvatar, isTransfer, agentUid, reader.endMessageAndGetUnknownFields(token))
            }

            // None of the declared fields is marked as redacted, so redaction only drops the
            // unknown bytes.
            override fun redact(value: AnchorInfo2): AnchorInfo2 = value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
