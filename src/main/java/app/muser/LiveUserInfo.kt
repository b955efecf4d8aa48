/*
 * Carries an optional UserInfo plus two strings, remark and live_id, as a proto3 message in fields
 * 1 to 3. Its companion ADAPTER leaves out any field still at its default: a null user_info or an
 * empty string. It treats missing fields as those defaults when decoding. The size, forward-encode
 * and reverse-encode methods must apply the same skip tests, or the computed size will not match
 * the written bytes. Redaction keeps both strings and passes only user_info through UserInfo's own
 * adapter.
 */
package app.muser

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import java.io.IOException
import app.currency2.UserInfo3 as UserInfo
import okio.ByteString
import util.StringDecoder

/**
 * All three fields use OMIT_IDENTITY, so a default value is never written and is read back as the
 * default. Unknown tags are kept in unknownFields.
 */
class LiveUserInfo(
    @field:WireField(
            tag = 1,
            adapter = "com.normetra.lib.api.mcommon.UserInfo#ADAPTER",
            jsonName = "userInfo",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0,
    )
    val user_info: UserInfo? = null,
    @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1,
    )
    val remark: String = StringDecoder.decode(""),
    @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            jsonName = "liveId",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 2,
    )
    val live_id: String = StringDecoder.decode(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LiveUserInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are unavailable. Use the constructor or copy to get a changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * Only user_info and unknownFields can be replaced. remark and live_id are always carried over
     * from this instance.
     */
    fun copy(
        user_info: UserInfo? = this.user_info,
        unknownFields: ByteString = this.unknownFields
    ): LiveUserInfo = LiveUserInfo(
        user_info = user_info,
        remark = remark,
        live_id = live_id,
        unknownFields = unknownFields
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LiveUserInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (user_info != other.user_info) return false
        if (remark != other.remark) return false
        if (live_id != other.live_id) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // In Kotlin, hashCode on a null user_info gives 0, so an absent user_info still adds a
            // fixed term to the cached hash.
            result = result * 37 + user_info.hashCode()
            result = result * 37 + remark.hashCode()
            result = result * 37 + live_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // user_info is printed only when present. Both strings are always printed, even when
        // empty, and pass through sanitize first.
        if (user_info != null) result += StringDecoder.decode("uisf_rn=eo") + user_info
        result += StringDecoder.decode("rkr=mae") + sanitize(remark)
        result += StringDecoder.decode("liev_=id") + sanitize(live_id)
        return result.joinToString(prefix = StringDecoder.decode("GeoamsUftienfRrlpBUIdPstyr{o"), separator = """, """, postfix =
                StringDecoder.decode("}"))
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LiveUserInfo> = object : ProtoAdapter<LiveUserInfo>(
                FieldEncoding.LENGTH_DELIMITED,
                LiveUserInfo::class,
                StringDecoder.decode("tge.auGeoams.ao..ryoRoiprIliesmUPdg/ttycefosBlspepfimnUpr"),
                Syntax.PROTO_3,
                null,
                StringDecoder.decode("asri.ppuot/roe")
        ) {
            override fun encodedSize(value: LiveUserInfo): Int {
                var size = value.unknownFields.size
                // Every test here mirrors encode. A null user_info and an empty string add
                // nothing, so a message with all defaults and no unknown bytes has size 0.
                if (value.user_info != null) size += UserInfo.ADAPTER.encodedSizeWithTag(1,
                        value.user_info)
                if (value.remark != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.remark)
                if (value.live_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.live_id)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: LiveUserInfo) {
                // Fields go out in tag order 1, 2, 3, followed by the unknown bytes.
                if (value.user_info != null) UserInfo.ADAPTER.encodeWithTag(writer, 1, value.user_info)
                if (value.remark != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.remark)
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.live_id)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: LiveUserInfo) {
                writer.writeBytes(value.unknownFields)
                // For the backward writer, the order is unknown bytes, then tag 3, tag 2 and tag
                // 1, so the finished bytes match the forward order.
                if (value.live_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.live_id)
                if (value.remark != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.remark)
                if (value.user_info != null) UserInfo.ADAPTER.encodeWithTag(writer, 1, value.user_info)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): LiveUserInfo {
                // These defaults stay in place for any tag the input lacks, so an empty input
                // gives a null user_info and empty strings.
                var userInfo: UserInfo? = null
                var remark: String = StringDecoder.decode("")
                var liveId: String = StringDecoder.decode("")
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each assignment overwrites the variable, so if a tag appears more than
                        // once, the last value read wins.
                        1 -> userInfo = UserInfo.ADAPTER.decode(reader)
                        2 -> remark = ProtoAdapter.STRING.decode(reader)
                        3 -> liveId = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LiveUserInfo(
                    user_info = userInfo,
                    remark = remark,
                    live_id = liveId,
                    unknownFields = unknownFields
                )
            }

            // copy keeps remark and live_id unchanged. user_info is redacted only when non-null,
            // and unknown fields are cleared.
            override fun redact(value: LiveUserInfo): LiveUserInfo = value.copy(
                user_info = value.user_info?.let(UserInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
