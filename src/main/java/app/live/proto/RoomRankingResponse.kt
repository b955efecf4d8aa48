/*
 * Holds a proto3 response with one optional nested RankInfo, plus the raw bytes of unrecognised
 * tags. The companion ADAPTER sizes, encodes, decodes and redacts it, and the class provides value
 * equality, a cached hash and toString. A null roomRanking writes nothing, so such a response
 * encodes to just its unknown fields, and decode leaves roomRanking null when tag 1 is absent.
 */
package app.live.proto

import app.live.proto2.RankInfo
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

class RoomRankingResponse(
    @field:WireField(adapter = "com.normetra.lib.api.live.RoomRanking#ADAPTER", jsonName = "roomRanking", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0, tag = 1)
    val roomRanking: RankInfo? = null, // obj

    unknownFields: ByteString = ByteString.EMPTY

) : Message<RoomRankingResponse, Nothing>(ADAPTER, unknownFields)
{

    /**
     * No builder exists for this type, and this always throws AssertionError. The class defines no
     * copy, so new instances come from the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean
    {
        if (other === this) return true
        if (other !is RoomRankingResponse) return false
        // Unknown fields take part in equality, so responses with the same ranking but different
        // unread tags are unequal.
        if (unknownFields != other.unknownFields) return false
        if (roomRanking != other.roomRanking) return false
        return true
    }

    override fun hashCode(): Int
    {
        // The hash is computed once and cached in the message
        var result = super.hashCode
        // Zero means not yet cached, so a real hash of 0 is recomputed each time.
        if (result == 0)
        {
            result = unknownFields.hashCode()
            // For example, an unknown-field hash h and a null ranking give h*37 + 0.
            result = result * 37 + (roomRanking?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String
    {
        val result = ArrayList<String>()
        // With roomRanking null, nothing is listed and only the prefix and suffix strings are
        // joined.
        if (roomRanking != null) result += AppUtils.unscramble("rrnmi_=kngoao") + roomRanking
        return result.joinToString(prefix = AppUtils.unscramble("NyRnntoigfnaRgokihamC{oe"), postfix = AppUtils.unscramble("}"), separator = AppUtils.unscramble(", "))
    }


    companion object
    {
        private const val serialVersionUID: Long = 0L

        // The arguments give the length-delimited encoding used when nested, the class, the type
        // URL and source path strings, proto3 syntax and a null identity.
        @JvmField
        val ADAPTER: ProtoAdapter<RoomRankingResponse> = object : ProtoAdapter<RoomRankingResponse>(
            FieldEncoding.LENGTH_DELIMITED,
            RoomRankingResponse::class,
            AppUtils.unscramble("tge.aioRagg.ao.Nokaep/uyiegm.mhopinoioycRltpfsnCiinh"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("ao.otr/pntyfoiip")
        )
        {
            override fun encodedSize(value: RoomRankingResponse): Int
            {
                var size = value.unknownFields.size
                // The nested RankInfo is counted with its tag and length prefix by its own
                // adapter.
                if (value.roomRanking != null) size += RankInfo.ADAPTER.encodedSizeWithTag(1, value.roomRanking)
                return size
            }

            override fun encode(writer: ProtoWriter, value: RoomRankingResponse)
            {
                if (value.roomRanking != null) RankInfo.ADAPTER.encodeWithTag(writer, 1, value.roomRanking)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: RoomRankingResponse)
            {
                // Unknown bytes go first because the reverse writer prepends, which leaves them
                // after tag 1 in the final output.
                writer.writeBytes(value.unknownFields)
                if (value.roomRanking != null) RankInfo.ADAPTER.encodeWithTag(writer, 1, value.roomRanking)
            }

            override fun decode(reader: ProtoReader): RoomRankingResponse
            {
                var roomRanking: RankInfo? = null
                // Every tag other than 1 is kept through readUnknownField, and a repeated tag 1
                // keeps only the last RankInfo read.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag)
                    {
                        1 -> roomRanking = RankInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }

                return RoomRankingResponse(roomRanking, unknownFields)
            }

            // Redaction builds a new response through the constructor, dropping unknown fields and
            // redacting the ranking through its adapter.
            override fun redact(value: RoomRankingResponse): RoomRankingResponse = RoomRankingResponse(
                roomRanking = value.roomRanking?.let { RankInfo.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

    }

}
