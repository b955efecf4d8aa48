/*
 * Holds three int64 protobuf fields (rank at tag 1, score at tag 2, score_to_upgrade at tag 3)
 * plus unrecognized fields kept as raw bytes. The adapter writes a field only when it is nonzero,
 * sizes it by the same rule, and decodes absent fields as 0, so an explicit 0 and a missing field
 * cannot be told apart. Equality compares all three numbers and the unknown bytes, and the hash is
 * cached after the first call.
 */
package app.live.proto2

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import java.util.ArrayList

/**
 * Wire message with a rank, a score and the score still needed to move up.
 */
@Suppress("DEPRECATION")
class RankInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val rank: Long = 0L,

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val score: Long = 0L,

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "scoreToUpgrade",
        schemaIndex = 2
    )
    val score_to_upgrade: Long = 0L,

    unknownFields: okio.ByteString = okio.ByteString.EMPTY,
) : Message<RankInfo, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws AssertionError, since builders are unsupported; use copy to change single
     * fields.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.decodeString("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RankInfo) return false
        // Unknown bytes take part in equality, so messages with equal numbers but different
        // unrecognized fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (rank != other.rank) return false
        if (score != other.score) return false
        if (score_to_upgrade != other.score_to_upgrade) return false
        return true
    }

    override fun hashCode(): Int {
        // The cache field is 0 until the hash is first computed; a hash that is truly 0 is
        // recomputed each time.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 before adding the next field, so
            // swapping rank and score usually changes the hash.
            result = result * 37 + rank.hashCode()
            result = result * 37 + score.hashCode()
            result = result * 37 + score_to_upgrade.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        // Only the three numbers are listed; unknown bytes are left out of the text.
        result += AppUtils.decodeString("rak=n") + rank
        result += AppUtils.decodeString("s=creo") + score
        result += AppUtils.decodeString("s_peegc_=urdaoort") + score_to_upgrade
        return result.joinToString(
            prefix = AppUtils.decodeString("RagR{kmonnoi"),
            separator = ", ",
            postfix = AppUtils.decodeString("}")
        )
    }

    /**
     * Any omitted argument keeps the receiver's value; redact uses this to clear unknownFields
     * alone.
     */
    fun copy(
        rank: Long = this.rank,
        score: Long = this.score,
        score_to_upgrade: Long = this.score_to_upgrade,
        unknownFields: ByteString = this.unknownFields,
    ): RankInfo = RankInfo(rank, score, score_to_upgrade, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RankInfo> = object : ProtoAdapter<RankInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            RankInfo::class,
            AppUtils.decodeString("tge.aionyoi/vmnosiRigoeklpR..gcameo.ppla"),
            Syntax.PROTO_3,
            null,
            AppUtils.decodeString("airi.pplot/eov")
        ) {
            override fun encodedSize(value: RankInfo): Int {
                var size = value.unknownFields.size
                // Example: rank 5 costs 1 tag byte plus 1 varint byte, 2 in total, while a
                // negative rank such as -1 needs 10 varint bytes, 11 in total; rank 0 costs
                // nothing.
                if (value.rank != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.rank)
                if (value.score != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.score)
                if (value.score_to_upgrade != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.score_to_upgrade)
                return size
            }

            // The forward writer emits tags in ascending order and appends the unknown bytes last.
            override fun encode(writer: ProtoWriter, value: RankInfo) {
                if (value.rank != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.rank)
                if (value.score != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.score)
                if (value.score_to_upgrade != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.score_to_upgrade)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: RankInfo) {
                // The reverse writer fills from the end, so the steps run in the opposite order
                // (unknown bytes, tag 3, tag 2, tag 1) to yield the same byte layout as the
                // forward encoder.
                writer.writeBytes(value.unknownFields)
                if (value.score_to_upgrade != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.score_to_upgrade)
                if (value.score != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.score)
                if (value.rank != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.rank)
            }

            override fun decode(reader: ProtoReader): RankInfo {
                // These defaults stand whenever a tag is absent from the input, which is also how
                // zero values arrive because the encoders skip them.
                var rank = 0L
                var score = 0L
                var score_to_upgrade = 0L
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // A repeated tag overwrites the earlier value, so the last occurrence wins
                        // for each of the three fields.
                        1 -> rank = ProtoAdapter.INT64.decode(reader)
                        2 -> score = ProtoAdapter.INT64.decode(reader)
                        3 -> score_to_upgrade = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // endMessageAndGetUnknownFields needs the token from beginMessage and returns
                // every field that the when branches sent to readUnknownField.
                return RankInfo(rank, score, score_to_upgrade, reader.endMessageAndGetUnknownFields(token))
            }

            // Keeps all three numbers and removes only the unknown bytes.
            override fun redact(value: RankInfo): RankInfo = value.copy(unknownFields = okio.ByteString.EMPTY)
        }
        private const val serialVersionUID: Long = 0L
    }
}
