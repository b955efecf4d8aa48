/*
 * Holds one user's spending in a round as an immutable proto3 message: a numeric uid, headimgUrl
 * and nickname strings, and a list of SpendInfo entries. It is the element type of
 * RoundSpendInfo.usersSpend and the container of SpendInfo, so each of its adapter methods calls
 * SpendInfo.ADAPTER for the nested list. Values equal to 0 or "" are not written. On decode, each
 * tag 4 adds one entry, and unrecognised tags are kept in unknownFields for re-encoding.
 */
package app.game.item

import adv.ListAppender
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import app.live.dispatch.DiagnosticsInitializer
import app.logging.AppLogger
import okio.ByteString
import app.util3.AppUtils

public class UserSpendInfo(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 0, label = WireField.Label.OMIT_IDENTITY)
    public val uid: Long = 0L,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1, label = WireField.Label.OMIT_IDENTITY, jsonName = "headimgUrl")
    public val headimgUrl: String = AppUtils.unscramble(""),
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 2, label = WireField.Label.OMIT_IDENTITY)
    public val nickname: String = AppUtils.unscramble(""),
    spends: List<SpendInfo> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UserSpendInfo, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(tag = 4, adapter = "com.normetra.lib.hiiu.api.gamepeacock.SpendInfo#ADAPTER", schemaIndex = 3, label = WireField.Label.REPEATED)
    public val spends: List<SpendInfo> = immutableCopyOf(AppUtils.unscramble("sspnde"), spends)

    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * The check includes unknownFields and the full spends list, compared element by element
     * through SpendInfo.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserSpendInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (headimgUrl != other.headimgUrl) return false
        if (nickname != other.nickname) return false
        if (spends != other.spends) return false
        return true
    }

    /**
     * The value is cached in the inherited hashCode field, and 0 counts as not yet computed, so a
     * true hash of 0 is rebuilt on each call. The spends list contributes its element hashes.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + headimgUrl.hashCode()
            result = result * 37 + nickname.hashCode()
            result = result * 37 + spends.hashCode()
            hashCode = result
        }
        return result
    }

    override public fun toString(): String {
        val result = ArrayList<String>()
        // Each helper call gets the shared result list and a builder that already holds the
        // field's label. The builder it returns then receives the next label, which chains uid,
        // headimgUrl and nickname in that order.
        val builder = AppLogger.flushSanitized(uid.toString(), StringBuilder().append(AppUtils.unscramble("uid=")), result)
            .append(AppUtils.unscramble("hmli=_dagreu"))
        val builder1 = AppLogger.flushSanitized(headimgUrl, builder, result).append(AppUtils.unscramble("nac=einmk"))
        DiagnosticsInitializer.appendSanitized(nickname, builder1, result)
        // spends is listed only when non-empty, while the three scalar fields are always passed
        // on.
        if (spends.isNotEmpty()) ListAppender.appendItems(StringBuilder().append(AppUtils.unscramble("ssd=enp")), spends, result)
        return result.joinToString(prefix = AppUtils.unscramble("UpnedsIS{ornfe"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
    }

    /**
     * Unlike RoundSpendInfo.copy, this parameter order matches the constructor's, so the
     * positional call maps one to one.
     */
    public fun copy(
        uid: Long = this.uid,
        headimgUrl: String = this.headimgUrl,
        nickname: String = this.nickname,
        spends: List<SpendInfo> = this.spends,
        unknownFields: ByteString = this.unknownFields
    ): UserSpendInfo = UserSpendInfo(uid, headimgUrl, nickname, spends, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<UserSpendInfo> = object : ProtoAdapter<UserSpendInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            UserSpendInfo::class, 
            AppUtils.unscramble("tge.aaa.SIpgspecrn.p/pUnei.oeooepoisygdcemokcfaml"), 
            Syntax.PROTO_3, 
            null, 
            AppUtils.unscramble("aaektgapiprmc/./poeooc")
        ) {
            // Strings are compared with the "" literal. A non-empty string costs 1 key byte, a
            // varint length and its UTF-8 bytes, so nickname "abc" adds 5 bytes.
            override fun encodedSize(`value`: UserSpendInfo): Int {
                var size = value.unknownFields.size
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                if (value.headimgUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.headimgUrl)
                if (value.nickname != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.nickname)
                // Each SpendInfo contributes its own key, length prefix and body, and an empty
                // list adds 0.
                size += SpendInfo.ADAPTER.asRepeated().encodedSizeWithTag(4, value.spends)
                return size
            }

            // Scalars go out in tag order 1 to 3, then the spends list, then the preserved unknown
            // bytes. The output must stay consistent with encodedSize.
            override fun encode(writer: ProtoWriter, `value`: UserSpendInfo) {
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                if (value.headimgUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.headimgUrl)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.nickname)
                SpendInfo.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.spends)
                writer.writeBytes(value.unknownFields)
            }

            // The same fields are written in reverse (unknownFields, 4, 3, 2, 1), because
            // ReverseProtoWriter prepends, so the final bytes match the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: UserSpendInfo) {
                writer.writeBytes(value.unknownFields)
                SpendInfo.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.spends)
                if (value.nickname != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.nickname)
                if (value.headimgUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.headimgUrl)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
            }

            // Absent tags keep their defaults, and a repeated tag 1, 2 or 3 overwrites the earlier
            // value.
            override fun decode(reader: ProtoReader): UserSpendInfo {
                var uid: Long = 0L
                var headimgUrl: String = AppUtils.unscramble("")
                var nickname: String = AppUtils.unscramble("")
                val spends = mutableListOf<SpendInfo>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        2 -> headimgUrl = ProtoAdapter.STRING.decode(reader)
                        3 -> nickname = ProtoAdapter.STRING.decode(reader)
                        4 -> spends.add(SpendInfo.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UserSpendInfo(
                    uid = uid,
                    headimgUrl = headimgUrl,
                    nickname = nickname,
                    spends = spends,
                    unknownFields = unknownFields
                )
            }

            // uid, headimgUrl and nickname pass through unchanged. Each SpendInfo goes through its
            // adapter's redact, which clears only its unknownFields, and this message's own
            // unknown bytes are dropped as well.
            override fun redact(`value`: UserSpendInfo): UserSpendInfo = value.copy(
                spends = value.spends.redactElements(SpendInfo.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
