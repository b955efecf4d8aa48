/*
 * Holds one proto3 notification made of a sender, a list of per-recipient gift entries, a gift
 * request, and intimacy and member details, all nested messages, and converts it to and from bytes
 * through the companion ADAPTER. Each single nested field may be null and is then left off the
 * wire. The list under tag 2 writes one entry per element and nothing when it is empty. No field
 * owns tag 4, so a tag 4 in the input ends up in unknownFields and is written back on encode.
 * Size, both encoders, decode, equality and redaction all go through the same five fields.
 */
package app.live.proto

import app.currency2.UserInfo3
import app.gift2.SendGiftRequest
import app.gift2.UserGiftSpecieMessage
import app.relation.IntimacyLevelInfo
import app.relation.MemberInfo
import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

class SendGiftNotify(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.api.mcommon.UserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "fromUser",
        schemaIndex = 0
    )
    val fromUser: UserInfo3?,
    toUsers: List<UserGiftSpecieMessage>,
    @field:WireField(
        tag = 3,
        adapter = "com.normetra.lib.hiiu.api.gift.SendGiftDetail#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "sendGiftDetail",
        schemaIndex = 2
    )
    val sendGiftDetail: SendGiftRequest?,
    @field:WireField(
        tag = 5,
        adapter = "com.normetra.lib.hiiu.api.relation.SimpleIntimacyDetail#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "intimacyDetail",
        schemaIndex = 3
    )
    val intimacyDetail: IntimacyLevelInfo?,
    @field:WireField(
        tag = 6,
        adapter = "com.normetra.lib.hiiu.api.relation.LiveMemberInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "memberInfo",
        schemaIndex = 4
    )
    val memberInfo: MemberInfo?,
    unknownFields: okio.ByteString
) :
    com.squareup.wire.Message<SendGiftNotify, Nothing>(ADAPTER, unknownFields) {
    /**
     * Declared in the body rather than in the constructor so the incoming list first passes
     * through immutableCopyOf. Every member below reads this property, not the constructor
     * argument.
     */
    @WireField(
        tag = 2,
        adapter = "com.normetra.lib.hiiu.api.gift.GiftReceiverDetail#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "toUsers",
        schemaIndex = 1
    )
    val toUsers: List<UserGiftSpecieMessage> =
        immutableCopyOf(AppUtils.unscramble("teu_ssor") , toUsers)

    /**
     * Empty instance: every nested message is null and toUsers is empty, so encodedSize for it is
     * 0.
     */
    constructor() : this(null, emptyList(), null, null, null, ByteString.EMPTY)

    /**
     * The builder type is Nothing, so any call throws AssertionError; build instances with the
     * constructor.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SendGiftNotify) return false
        if (unknownFields != other.unknownFields) return false
        if (fromUser != other.fromUser) return false
        // Lists are compared element by element, so the same recipients in a different order make
        // the messages unequal, and unknownFields also count.
        if (toUsers != other.toUsers) return false
        if (sendGiftDetail != other.sendGiftDetail) return false
        if (intimacyDetail != other.intimacyDetail) return false
        if (memberInfo != other.memberInfo) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the cache field inherited from Message; 0 means not computed yet, so a hash that
        // really is 0 is recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (fromUser?.hashCode() ?: 0)
            result = result * 37 + toUsers.hashCode()
            result = result * 37 + (sendGiftDetail?.hashCode() ?: 0)
            result = result * 37 + (intimacyDetail?.hashCode() ?: 0)
            result = result * 37 + (memberInfo?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (fromUser != null) result += AppUtils.unscramble("fure_ms=or") + fromUser
        // toUsers is shown only when it is non-empty, which matches the encoder writing nothing
        // for an empty list.
        if (toUsers.isNotEmpty()) result += AppUtils.unscramble("te_=sosru") + toUsers
        if (sendGiftDetail != null) result += AppUtils.unscramble("sgdl_eet=_dianfti") + sendGiftDetail
        if (intimacyDetail != null) result += AppUtils.unscramble("iae=caitmld_ityn") + intimacyDetail
        if (memberInfo != null) result += AppUtils.unscramble("mroe=ibm_fen") + memberInfo
        return result.joinToString(
            prefix = AppUtils.unscramble("NyhMgice{atoGatefBfists"),
            separator = AppUtils.unscramble(", "),
            postfix = AppUtils.unscramble("}")
        )
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SendGiftNotify> = object : ProtoAdapter<SendGiftNotify>(
            FieldEncoding.LENGTH_DELIMITED,
            SendGiftNotify::class,
            AppUtils.unscramble("tge.aioBGeeopmhtttgosiNcsei.ffpcuhyoisay.ia.lMigpa/"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("ao.otr/pntyfoiip")
        ) {
            // Each present nested message adds a tag byte, a length varint and its body, and a
            // null one adds 0. asRepeated sums one tagged, length-prefixed entry per element, so
            // two 3-byte entries under tag 2 (tag byte 2 << 3 | 2 = 18) add (1 + 1 + 3) * 2 = 10.
            override fun encodedSize(value: SendGiftNotify): Int {
                var size = value.unknownFields.size
                size += UserInfo3.ADAPTER.encodedSizeWithTag(1, value.fromUser)
                size += UserGiftSpecieMessage.ADAPTER.asRepeated().encodedSizeWithTag(2, value.toUsers)
                size += SendGiftRequest.ADAPTER.encodedSizeWithTag(3, value.sendGiftDetail)
                size += IntimacyLevelInfo.ADAPTER.encodedSizeWithTag(5, value.intimacyDetail)
                size += MemberInfo.ADAPTER.encodedSizeWithTag(6, value.memberInfo)
                return size
            }

            // Writes tags in ascending order and appends the preserved unknown fields after the
            // known ones.
            override fun encode(writer: ProtoWriter, value: SendGiftNotify) {
                UserInfo3.ADAPTER.encodeWithTag(writer, 1, value.fromUser)
                UserGiftSpecieMessage.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.toUsers)
                SendGiftRequest.ADAPTER.encodeWithTag(writer, 3, value.sendGiftDetail)
                IntimacyLevelInfo.ADAPTER.encodeWithTag(writer, 5, value.intimacyDetail)
                MemberInfo.ADAPTER.encodeWithTag(writer, 6, value.memberInfo)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds its output from the end, so the fields are written in
            // reverse tag order, with unknownFields first, to give the same bytes as the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, value: SendGiftNotify) {
                writer.writeBytes(value.unknownFields)
                MemberInfo.ADAPTER.encodeWithTag(writer, 6, value.memberInfo)
                IntimacyLevelInfo.ADAPTER.encodeWithTag(writer, 5, value.intimacyDetail)
                SendGiftRequest.ADAPTER.encodeWithTag(writer, 3, value.sendGiftDetail)
                UserGiftSpecieMessage.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.toUsers)
                UserInfo3.ADAPTER.encodeWithTag(writer, 1, value.fromUser)
            }

            override fun decode(reader: ProtoReader): SendGiftNotify {
                var fromUser: UserInfo3? = null
                // Collects every tag 2 occurrence in the order it arrives. The constructor then
                // stores the list through immutableCopyOf.
                val toUsers = mutableListOf<UserGiftSpecieMessage>()
                var sendGiftDetail: SendGiftRequest? = null
                var intimacyDetail: IntimacyLevelInfo? = null
                var memberInfo: MemberInfo? = null
                // For the single-message tags 1, 3, 5 and 6, a later occurrence replaces the
                // earlier value instead of merging into it. Any other tag, 4 included, is read
                // into unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> fromUser = UserInfo3.ADAPTER.decode(reader)
                        2 -> toUsers.add(UserGiftSpecieMessage.ADAPTER.decode(reader))
                        3 -> sendGiftDetail = SendGiftRequest.ADAPTER.decode(reader)
                        5 -> intimacyDetail = IntimacyLevelInfo.ADAPTER.decode(reader)
                        6 -> memberInfo = MemberInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SendGiftNotify(
                    fromUser,
                    toUsers,
                    sendGiftDetail,
                    intimacyDetail,
                    memberInfo,
                    unknownFields
                )
            }

            // Builds a new instance instead of copying: each present nested message and every
            // toUsers element goes through its own adapter's redact, null fields stay null, and
            // unknownFields are dropped.
            override fun redact(value: SendGiftNotify): SendGiftNotify = SendGiftNotify(
                fromUser = value.fromUser?.let(UserInfo3.ADAPTER::redact),
                toUsers = value.toUsers.redactElements(UserGiftSpecieMessage.ADAPTER),
                sendGiftDetail = value.sendGiftDetail?.let(SendGiftRequest.ADAPTER::redact),
                intimacyDetail = value.intimacyDetail?.let(IntimacyLevelInfo.ADAPTER::redact),
                memberInfo = value.memberInfo?.let(MemberInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
