/*
 * Represents a proto3 message with a string uid at tag 1, an int32 type at tag 2, and int64 num
 * and rank at tags 3 and 4, plus the bytes of any fields it does not know, and moves it to and
 * from the wire through the companion ADAPTER. decode collects the four fields and the unknown
 * bytes from a reader and then builds one instance. encodedSize and both encode methods leave out
 * any field equal to "", 0 or 0L. equals, hashCode and copy treat unknownFields as part of the
 * value, and redact returns a copy without them.
 */
package app.live.proto2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import util.StringDecoder

/**
 * All properties are vals; changed values are made with copy, since newBuilder throws.
 */
class UserEntry(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY
    )
    val uid: String = StringDecoder.unscramble(""),
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        schemaIndex = 1,
        label = WireField.Label.OMIT_IDENTITY
    )
    val type: Int = 0,
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 2,
        label = WireField.Label.OMIT_IDENTITY
    )
    val num: Long = 0L,
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        schemaIndex = 3,
        label = WireField.Label.OMIT_IDENTITY
    )
    val rank: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UserEntry, Nothing>(ADAPTER, unknownFields) {
    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserEntry) return false
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (type != other.type) return false
        if (num != other.num) return false
        if (rank != other.rank) return false
        return true
    }

    public override fun hashCode(): Int {
        // Each field's hash is folded in as result * 37 + hash and the sum is cached in
        // super.hashCode; 0 doubles as the not-yet-computed marker, so a real result of 0 is
        // recomputed each time.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + num.hashCode()
            result = result * 37 + rank.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Always throws, so copy is the only way to derive a changed instance.
     */
    public override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    public override fun toString(): String = buildList {
        add(StringDecoder.unscramble("uid=") + uid)
        add(StringDecoder.unscramble("tye=p") + type)
        add(StringDecoder.unscramble("num=") + num)
        add(StringDecoder.unscramble("rak=n") + rank)
    }.joinToString(", ",
        StringDecoder.unscramble("ERiofeMm{ocncnmonorIIte"),
        StringDecoder.unscramble("}")
    )

    public fun copy(
        uid: String = this.uid,
        type: Int = this.type,
        num: Long = this.num,
        rank: Long = this.rank,
        unknownFields: ByteString = this.unknownFields
    ): UserEntry = UserEntry(uid, type, num, rank, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<UserEntry> = object : ProtoAdapter<UserEntry>(
            FieldEncoding.LENGTH_DELIMITED, UserEntry::class,
            StringDecoder.unscramble("tge.ainocmoopmltmcfosiEMeei.rnpceiyoeIaR.vn.loIgpo/"), Syntax.PROTO_3,
            null, StringDecoder.unscramble("airi.pplot/eov")
        ) {
            public override fun encodedSize(value: UserEntry): Int {
                var size = value.unknownFields.size
                // uid counts only when it differs from the "" literal; a 3-character ASCII uid
                // costs 1 key byte, 1 length byte and 3 data bytes, 5 in all.
                if (value.uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uid)
                // type is int32, so a negative value is sign-extended and takes 10 value bytes
                // plus its key byte.
                if (value.type != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.type)
                if (value.num != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.num)
                if (value.rank != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.rank)
                return size
            }

            // Fields go out in ascending tag order and the unknown bytes come last, matching
            // encodedSize byte for byte.
            public override fun encode(writer: ProtoWriter, value: UserEntry) {
                if (value.uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
                if (value.type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.type)
                if (value.num != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.num)
                if (value.rank != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.rank)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output from the end, so writing unknownFields first and
            // tags 4 down to 1 yields the same layout as the forward encode.
            public override fun encode(writer: ReverseProtoWriter, value: UserEntry) {
                writer.writeBytes(value.unknownFields)
                if (value.rank != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.rank)
                if (value.num != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.num)
                if (value.type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.type)
                if (value.uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uid)
            }

            public override fun decode(reader: ProtoReader): UserEntry {
                // decode starts from the same uid default as the constructor and keeps it when tag
                // 1 is absent.
                var uid: String = StringDecoder.unscramble("")
                var type: Int = 0
                var num: Long = 0L
                var rank: Long = 0L
                // Unrecognised tags are copied into the returned ByteString by readUnknownField,
                // and a repeated known tag keeps the last value read.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> uid = ProtoAdapter.STRING.decode(reader)
                        2 -> type = ProtoAdapter.INT32.decode(reader)
                        3 -> num = ProtoAdapter.INT64.decode(reader)
                        4 -> rank = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UserEntry(uid, type, num, rank, unknownFields)
            }

            // Keeps uid, type, num and rank, and clears only unknownFields.
            public override fun redact(value: UserEntry): UserEntry = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
