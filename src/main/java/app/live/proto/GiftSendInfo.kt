/*
 * Bundles two UserInfo3 values and four other nested messages into one proto3 message and converts
 * it to and from protobuf wire bytes through the Wire library. The companion ADAPTER does all
 * sizing, encoding, decoding and redaction, handing each field to its nested type's own ADAPTER
 * under tags 1 to 6. The class adds value equality, a cached hash and a text form. Bytes under
 * tags the adapter does not handle are kept in unknownFields on decode and written back on encode,
 * so a decode-encode round trip keeps them.
 */
package app.live.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import app.currency2.UserInfo3
import app.camera.dispatch.FieldAppender
import app.gift2.GiftSpecie
import app.gift2.SendGiftRequest
import okio.ByteString
import app.relation.IntimacyLevelInfo
import app.relation.MemberInfo
import util.StringDecoder

/**
 * Every field is nullable, and null means absent: the adapter writes no bytes for it and decode
 * leaves it null when its tag never appears.
 */
class GiftSendInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.api.mcommon.UserInfo#ADAPTER",
        jsonName = "fromUser",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val from_user: UserInfo3? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.normetra.lib.api.mcommon.UserInfo#ADAPTER",
        jsonName = "toUser",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val to_user: UserInfo3? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.normetra.lib.hiiu.api.gift.SendGiftDetail#ADAPTER",
        jsonName = "sendGiftDetail",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val send_gift_detail: SendGiftRequest? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.normetra.lib.hiiu.api.gift.GiftSpecieInfo#ADAPTER",
        jsonName = "specieInfo",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val specie_info: GiftSpecie? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.normetra.lib.hiiu.api.relation.SimpleIntimacyDetail#ADAPTER",
        jsonName = "intimacyDetail",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4
    )
    val intimacy_detail: IntimacyLevelInfo? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.normetra.lib.hiiu.api.relation.LiveMemberInfo#ADAPTER",
        jsonName = "memberInfo",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5
    )
    val member_info: MemberInfo? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GiftSendInfo, Nothing>(ADAPTER, unknownFields) {
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GiftSendInfo> = object : ProtoAdapter<GiftSendInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            GiftSendInfo::class, 
            StringDecoder.unscramble("tge.aioGeeopmhtfa.ip.iggoutpsiMoiylNy.ef/cisas"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.unscramble("ao.otr/pntyfoiip")
        ) {
            // Must add up to exactly the bytes the encode methods write, since a length-delimited
            // parent writes this size as a prefix before the body. Null fields add nothing, so an
            // all-null message with no unknown fields has size 0.
            override fun encodedSize(value: GiftSendInfo): Int {
                var size = value.unknownFields.size
                if (value.from_user != null) size += UserInfo3.ADAPTER.encodedSizeWithTag(1, value.from_user)
                if (value.to_user != null) size += UserInfo3.ADAPTER.encodedSizeWithTag(2, value.to_user)
                if (value.send_gift_detail != null) size += SendGiftRequest.ADAPTER.encodedSizeWithTag(3, value.send_gift_detail)
                if (value.specie_info != null) size += GiftSpecie.ADAPTER.encodedSizeWithTag(4, value.specie_info)
                if (value.intimacy_detail != null) size += IntimacyLevelInfo.ADAPTER.encodedSizeWithTag(5, value.intimacy_detail)
                if (value.member_info != null) size += MemberInfo.ADAPTER.encodedSizeWithTag(6, value.member_info)
                return size
            }

            // The forward writer emits fields in ascending tag order, then appends the preserved
            // unknown bytes.
            override fun encode(writer: ProtoWriter, value: GiftSendInfo) {
                if (value.from_user != null) UserInfo3.ADAPTER.encodeWithTag(writer, 1, value.from_user)
                if (value.to_user != null) UserInfo3.ADAPTER.encodeWithTag(writer, 2, value.to_user)
                if (value.send_gift_detail != null) SendGiftRequest.ADAPTER.encodeWithTag(writer, 3, value.send_gift_detail)
                if (value.specie_info != null) GiftSpecie.ADAPTER.encodeWithTag(writer, 4, value.specie_info)
                if (value.intimacy_detail != null) IntimacyLevelInfo.ADAPTER.encodeWithTag(writer, 5, value.intimacy_detail)
                if (value.member_info != null) MemberInfo.ADAPTER.encodeWithTag(writer, 6, value.member_info)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite
            // order to the forward encode: unknown bytes, then tag 6 down to 1. Both writers
            // therefore produce the same byte sequence.
            override fun encode(writer: ReverseProtoWriter, value: GiftSendInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.member_info != null) MemberInfo.ADAPTER.encodeWithTag(writer, 6, value.member_info)
                if (value.intimacy_detail != null) IntimacyLevelInfo.ADAPTER.encodeWithTag(writer, 5, value.intimacy_detail)
                if (value.specie_info != null) GiftSpecie.ADAPTER.encodeWithTag(writer, 4, value.specie_info)
                if (value.send_gift_detail != null) SendGiftRequest.ADAPTER.encodeWithTag(writer, 3, value.send_gift_detail)
                if (value.to_user != null) UserInfo3.ADAPTER.encodeWithTag(writer, 2, value.to_user)
                if (value.from_user != null) UserInfo3.ADAPTER.encodeWithTag(writer, 1, value.from_user)
            }

            override fun decode(reader: ProtoReader): GiftSendInfo {
                var fromUser: UserInfo3? = null
                var toUser: UserInfo3? = null
                var sendGiftDetail: SendGiftRequest? = null
                var specieInfo: GiftSpecie? = null
                var intimacyDetail: IntimacyLevelInfo? = null
                var memberInfo: MemberInfo? = null
                // The token marks where this message starts; it must be passed back to
                // endMessageAndGetUnknownFields once the loop ends.
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 once the message's bytes are used up. Any other tag
                    // outside 1 to 6 goes to readUnknownField, which keeps its bytes for
                    // unknownFields instead of failing.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // If a tag appears more than once, each later value replaces the earlier
                        // one, so the last occurrence wins.
                        1 -> fromUser = UserInfo3.ADAPTER.decode(reader)
                        2 -> toUser = UserInfo3.ADAPTER.decode(reader)
                        3 -> sendGiftDetail = SendGiftRequest.ADAPTER.decode(reader)
                        4 -> specieInfo = GiftSpecie.ADAPTER.decode(reader)
                        5 -> intimacyDetail = IntimacyLevelInfo.ADAPTER.decode(reader)
                        6 -> memberInfo = MemberInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GiftSendInfo(fromUser, toUser, sendGiftDetail, specieInfo, intimacyDetail, memberInfo, reader.endMessageAndGetUnknownFields(token))
            }

            // Builds a copy in which each present nested message has gone through its own
            // ADAPTER's redact. Unknown bytes are dropped because their content cannot be
            // inspected.
            override fun redact(value: GiftSendInfo): GiftSendInfo {
                return GiftSendInfo(
                    value.from_user?.let { UserInfo3.ADAPTER.redact(it) }, 
                    value.to_user?.let { UserInfo3.ADAPTER.redact(it) }, 
                    value.send_gift_detail?.let { SendGiftRequest.ADAPTER.redact(it) }, 
                    value.specie_info?.let { GiftSpecie.ADAPTER.redact(it) }, 
                    value.intimacy_detail?.let { IntimacyLevelInfo.ADAPTER.redact(it) }, 
                    value.member_info?.let { MemberInfo.ADAPTER.redact(it) }, 
                    ByteString.EMPTY
                )
            }
        }
        
        /**
         * Message is Serializable, and this fixes the serialized form's version id.
         */
        private const val serialVersionUID = 0L
    }
    // Gives an empty message: all fields null and no unknown bytes.
    constructor() : this(null, null, null, null, null, null, ByteString.EMPTY)
    // No builder exists for this type, so calling newBuilder always throws. Instances are made
    // only through the constructors or the adapter.
    public override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GiftSendInfo) return false
        // Unknown bytes take part in equality, so two messages with the same six fields are
        // unequal if they carried different unrecognized data.
        if (unknownFields != other.unknownFields) return false
        if (from_user != other.from_user) return false
        if (to_user != other.to_user) return false
        if (send_gift_detail != other.send_gift_detail) return false
        if (specie_info != other.specie_info) return false
        if (intimacy_detail != other.intimacy_detail) return false
        if (member_info != other.member_info) return false
        return true
    }

    override fun hashCode(): Int {
        // Message's hashCode field holds the computed hash, and 0 means not yet computed. A hash
        // that itself works out to 0 is therefore recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0.
            // For example, if only to_user is set, with hash h, and the unknown-fields hash is u,
            // the result is ((u·37·37 + h)·37⁴).
            result = result * 37 + (from_user?.hashCode() ?: 0)
            result = result * 37 + (to_user?.hashCode() ?: 0)
            result = result * 37 + (send_gift_detail?.hashCode() ?: 0)
            result = result * 37 + (specie_info?.hashCode() ?: 0)
            result = result * 37 + (intimacy_detail?.hashCode() ?: 0)
            result = result * 37 + (member_info?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only non-null fields are listed. The two user fields are passed with their prefixes to
        // FieldAppender.appendField along with the result list, while the other four are appended
        // as prefix plus the value's own toString.
        if (from_user != null) FieldAppender.appendField(StringBuilder().append(StringDecoder.unscramble("fure_ms=or")), from_user, result)
        if (to_user != null) FieldAppender.appendField(StringBuilder().append(StringDecoder.unscramble("teu_s=or")), to_user, result)
        if (send_gift_detail != null) result += StringDecoder.unscramble("sgdl_eet=_dianfti") + send_gift_detail
        if (specie_info != null) result += StringDecoder.unscramble("seoi=ice_fpn") + specie_info
        if (intimacy_detail != null) result += StringDecoder.unscramble("iae=caitmld_ityn") + intimacy_detail
        if (member_info != null) result += StringDecoder.unscramble("mroe=ibm_fen") + member_info
        // The collected entries are joined with a separator between them and wrapped in an opening
        // and a closing marker. With no fields set, the output is just those two markers.
        return result.joinToString(StringDecoder.unscramble(", "), StringDecoder.unscramble("NyMgiteGsfaftois{e"), StringDecoder.unscramble("}"))
    }
}
