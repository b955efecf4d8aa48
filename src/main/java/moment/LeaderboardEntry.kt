/*
 * Holds one leaderboard record (two 64-bit integers and two strings) as an immutable proto3
 * message and converts it to and from wire bytes through the companion ADAPTER. Encoding runs
 * encodedSize and then one of the two encode methods, which write the same fields in opposite
 * orders. decode reads fields by tag and rebuilds the object through the primary constructor.
 * Bytes under tags it does not recognise are kept in unknownFields and written out again on every
 * encode, so they survive a decode/encode round trip. Numbers equal to 0 and strings equal to ""
 * are neither sized nor written.
 */
package moment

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
import strings.StringDecoder

/**
 * The primary constructor takes uid, score, nickname, avatarUrl in that order, which is not tag
 * order (score is tag 3, nickname tag 2). Positional calls must follow this constructor order,
 * while copy takes named arguments in tag order and maps them back.
 */
class LeaderboardEntry(
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", label= WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val uid: Long,
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64", label= WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val score: Long,
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label= WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val nickname: String,
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", label= WireField.Label.OMIT_IDENTITY, jsonName = "avatarUrl", schemaIndex = 3)
    val avatarUrl: String,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LeaderboardEntry, Nothing>(ADAPTER, unknownFields) {

    /**
     * Builds an instance with both numbers at 0 and no unknown bytes.
     */
    constructor() : this(0L, 0L, StringDecoder.decode(""), StringDecoder.decode(""), ByteString.EMPTY)

    companion object {
        // @JvmField exposes ADAPTER as a plain static field. The same object is handed to the
        // Message superclass constructor, so every instance serialises through it.
        @JvmField
        val ADAPTER: ProtoAdapter<LeaderboardEntry> = object : ProtoAdapter<LeaderboardEntry>(
            FieldEncoding.LENGTH_DELIMITED,
            LeaderboardEntry::class,
            StringDecoder.decode("tge.ai.Mryoi/cisogc.Peepicnlpkpoe.pImfmsakUoe"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("ai.ocr/pptemoikp")) {
            // Must count exactly the bytes that encode writes. For example, uid=5 and
            // nickname="ab" with nothing else set gives 2 (1-byte key + 1-byte varint) + 4 (key,
            // length, 2 bytes) = 6, plus any unknown bytes. A negative INT64 always costs a
            // 10-byte varint.
            override fun encodedSize(value: LeaderboardEntry): Int {
                var size = value.unknownFields.size
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                if (value.nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.nickname)
                if (value.score != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.score)
                if (value.avatarUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.avatarUrl)
                return size
            }

            // Writes tags in ascending order and appends the retained unknown bytes last. Each
            // skip condition mirrors encodedSize, so the computed size and the written bytes
            // agree.
            override fun encode(writer: ProtoWriter, value: LeaderboardEntry) {
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
                if (value.score != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.score)
                if (value.avatarUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.avatarUrl)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter builds output from the end backwards, so the calls run in
            // reverse. Unknown bytes go first here so they land last, and the final byte order
            // matches the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: LeaderboardEntry) {
                writer.writeBytes(value.unknownFields)
                if (value.avatarUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.avatarUrl)
                if (value.score != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.score)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.nickname)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
            }

            // Fields absent from the input keep the initial values set below. Numbers therefore
            // decode as 0, which matches how encode omits them.
            override fun decode(reader: ProtoReader): LeaderboardEntry {
                var uid = 0L
                var nickname = StringDecoder.decode("")
                var score = 0L
                var avatarUrl = StringDecoder.decode("")
                val token = reader.beginMessage()
                loop@ while (true) {
                    // nextTag returns -1 once the current message's bytes are used up, which ends
                    // the loop.
                    when (val tag = reader.nextTag()) {
                        -1 -> break@loop
                        // A repeated tag simply overwrites, so the last occurrence in the input
                        // wins.
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        2 -> nickname = ProtoAdapter.STRING.decode(reader)
                        3 -> score = ProtoAdapter.INT64.decode(reader)
                        4 -> avatarUrl = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Must be called once, after the loop, with the token from beginMessage. It
                // returns the bytes gathered by readUnknownField so they can be re-emitted later.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                // Arguments follow the constructor's order (uid, score, nickname, avatarUrl), not
                // tag order.
                return LeaderboardEntry(uid, score, nickname, avatarUrl, unknownFields)
            }

            // Keeps all four fields and drops only the retained unknown bytes.
            override fun redact(value: LeaderboardEntry): LeaderboardEntry = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }

    /**
     * This message offers no builder: the return type Nothing means every call throws an
     * AssertionError.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    /**
     * unknownFields takes part in equality, so two records with the same four fields but different
     * retained unknown bytes compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LeaderboardEntry) return false
        return unknownFields == other.unknownFields
                && uid == other.uid
                && nickname == other.nickname
                && score == other.score
                && avatarUrl == other.avatarUrl
    }

    /**
     * The hash is cached in the superclass field, with 0 meaning "not yet computed". A record
     * whose hash works out to exactly 0 is recomputed on every call. The factor 37 is applied once
     * per field, unknown bytes first.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + nickname.hashCode()
            result = result * 37 + score.hashCode()
            result = result * 37 + avatarUrl.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * String fields pass through sanitize before joining, while numbers are appended as they are.
     */
    override fun toString(): String = buildList {
        add(StringDecoder.decode("uid=") + uid)
        add(StringDecoder.decode("nac=einmk") + sanitize(nickname))
        add(StringDecoder.decode("s=creo") + score)
        add(StringDecoder.decode("ar=_alrvaut") + sanitize(avatarUrl))
    }.joinToString(
        separator = ", ",
        prefix = StringDecoder.decode("PeIisoU{rMkefcn"),
        postfix = StringDecoder.decode("}")
    )

    /**
     * Named parameters default to the current values, so copy(score = 10) changes only the score
     * and keeps the unknown bytes.
     */
    fun copy(
        uid: Long = this.uid,
        nickname: String = this.nickname,
        score: Long = this.score,
        avatarUrl: String = this.avatarUrl,
        unknownFields: ByteString = this.unknownFields
    ): LeaderboardEntry = LeaderboardEntry(uid, score, nickname, avatarUrl, unknownFields)
}
