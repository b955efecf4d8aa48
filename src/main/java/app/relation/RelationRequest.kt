/*
 * Holds one immutable proto3 message with three 64-bit ids, three enum fields, three
 * timestamp-like longs, two strings and two optional nested UserInfo3 records, together with the
 * Wire ProtoAdapter that serializes it. All binary traffic goes through ADAPTER. encodedSize sizes
 * the message first, then one of the two encode variants writes every field that differs from its
 * default. decode rebuilds an instance and keeps any bytes it cannot map in unknownFields. equals,
 * hashCode and toString all read the same thirteen fields, and hashCode caches its result in the
 * Message base. newBuilder is unusable, so instances come from the constructor, the companion
 * copy, decode or redact.
 */
package app.relation

import app.currency2.UserInfo3
import app.text.StringDecoder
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
 * Every property is a read-only val whose WireField annotation binds it to a tag and an adapter.
 * OMIT_IDENTITY means a field equal to its default (0L, NONE, null, or a string equal to the
 * literal "") is left out of the output, so a decoded message cannot tell such a field apart from
 * an absent one. unknownFields is handed to the Message base and carries tags this class does not
 * model.
 */
class RelationRequest(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val id: Long = 0L,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "requestToken", schemaIndex = 1)
    val requestToken: String = StringDecoder.decode(""),
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "fromUid", schemaIndex = 2)
    val fromUid: Long = 0L,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "toUid", schemaIndex = 3)
    val toUid: Long = 0L,
    @field:WireField(tag = 5, adapter = "com.normetra.lib.hiiu.api.relation.UserRelationType#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "relationType", schemaIndex = 4)
    val relationType: UserRelationType = UserRelationType.USER_RELATION_TYPE_NONE,
    @field:WireField(tag = 6, adapter = "com.normetra.lib.hiiu.api.relation.RelationRequestType#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "requestType", schemaIndex = 5)
    val requestType: RelationRequestType = RelationRequestType.RELATION_REQUEST_TYPE_NONE,
    @field:WireField(tag = 7, adapter = "com.normetra.lib.hiiu.api.relation.RelationRequestStatus#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6)
    val status: RelationRequestStatus = RelationRequestStatus.RELATION_REQUEST_STATUS_NONE,
    @field:WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "expireAt", schemaIndex = 7)
    val expireAt: Long = 0L,
    @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "processedAt", schemaIndex = 8)
    val processedAt: Long = 0L,
    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "createdAt", schemaIndex = 9)
    val createdAt: Long = 0L,
    @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 10)
    val extra: String = StringDecoder.decode(""),
    @field:WireField(tag = 12, adapter = "com.normetra.lib.api.mcommon.UserInfo#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "fromUserInfo", schemaIndex = 11)
    val fromUserInfo: UserInfo3? = null,
    @field:WireField(tag = 13, adapter = "com.normetra.lib.api.mcommon.UserInfo#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "toUserInfo", schemaIndex = 12)
    val toUserInfo: UserInfo3? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RelationRequest, Nothing>(ADAPTER, unknownFields) {

    // Two requests are equal only if their unknownFields bytes match and all thirteen fields
    // match. The nested UserInfo3 values use their own equals, and two nulls compare equal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RelationRequest) return false
        // unknownFields is compared first, so messages with identical known fields but different
        // leftover bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (requestToken != other.requestToken) return false
        if (fromUid != other.fromUid) return false
        if (toUid != other.toUid) return false
        if (relationType != other.relationType) return false
        if (requestType != other.requestType) return false
        if (status != other.status) return false
        if (expireAt != other.expireAt) return false
        if (processedAt != other.processedAt) return false
        if (createdAt != other.createdAt) return false
        if (extra != other.extra) return false
        if (fromUserInfo != other.fromUserInfo) return false
        if (toUserInfo != other.toUserInfo) return false
        return true
    }

    // Folds the fields with a multiplier of 37 in tag order, starting from the unknownFields hash.
    // For example, with that hash h and id = 5 the second step gives h * 37 + 5, because
    // Long.hashCode of a small non-negative value is the value itself. Null user infos add 0.
    override fun hashCode(): Int {
        // super.hashCode is the cache field in Message, and a value of 0 means it has not been
        // computed yet. A message whose hash works out to exactly 0 is therefore recomputed on
        // every call.
        var result = super.hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + id.hashCode()
        result = result * 37 + requestToken.hashCode()
        result = result * 37 + fromUid.hashCode()
        result = result * 37 + toUid.hashCode()
        result = result * 37 + relationType.hashCode()
        result = result * 37 + requestType.hashCode()
        result = result * 37 + status.hashCode()
        result = result * 37 + expireAt.hashCode()
        result = result * 37 + processedAt.hashCode()
        result = result * 37 + createdAt.hashCode()
        result = result * 37 + extra.hashCode()
        result = result * 37 + (fromUserInfo?.hashCode() ?: 0)
        result = result * 37 + (toUserInfo?.hashCode() ?: 0)
        // Caching is valid only because every field is immutable.
        super.hashCode = result
        return result
    }

    // The builder type is Nothing, so this override always throws AssertionError. Callers must use
    // the constructor or copy to get a changed instance.
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    // Builds one "label=value" entry per field, joins them with the decoded separator, and wraps
    // them in the decoded prefix and postfix. The labels are produced by StringDecoder.decode on
    // each call.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("i=d") + id
        // Only the two string fields pass through Wire's sanitize; the numeric and enum values are
        // appended as they are.
        result += StringDecoder.decode("rskqteoe=nu_et") + sanitize(requestToken)
        result += StringDecoder.decode("fuo=dr_im") + fromUid
        result += StringDecoder.decode("tdi=_uo") + toUid
        result += StringDecoder.decode("riyl_ett=eanpo") + relationType
        result += StringDecoder.decode("rspuye=t_eqte") + requestType
        result += StringDecoder.decode("ssu=att") + status
        result += StringDecoder.decode("eexari_=pt") + expireAt
        result += StringDecoder.decode("psac_e=detosr") + processedAt
        result += StringDecoder.decode("ce=detart_a") + createdAt
        result += StringDecoder.decode("e=xrat") + sanitize(extra)
        // Null user infos are left out of the text entirely instead of being printed as null.
        if (fromUserInfo != null) result += StringDecoder.decode("fuireos=__mrfon") + fromUserInfo
        if (toUserInfo != null) result += StringDecoder.decode("tefuns=i_o_ro") + toUserInfo
        return result.joinToString(prefix = StringDecoder.decode("RiqIens{Rnttooeufael"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    companion object {
        /**
         * Fixed version id for Java serialization of Message instances.
         */
        private const val serialVersionUID: Long = 0L

        /** Copies [request] with the given user infos and unknown fields. */
        @JvmStatic
        fun copy(request: RelationRequest, fromUserInfo: UserInfo3?, toUserInfo: UserInfo3?, unknownFields: ByteString): RelationRequest =
            RelationRequest(request.id, request.requestToken, request.fromUid, request.toUid, request.relationType, request.requestType, request.status, request.expireAt, request.processedAt, request.createdAt, request.extra, fromUserInfo, toUserInfo, unknownFields)

        /**
         * Uses length-delimited encoding under proto3 rules, with no identity value, and builds
         * the type URL and source path through StringDecoder. The default checks in encodedSize,
         * both encode methods and decode have to stay in step, or a parent message would write a
         * length prefix that does not match the bytes.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<RelationRequest> = object : ProtoAdapter<RelationRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            RelationRequest::class,
            StringDecoder.decode("tge.aeolnef.ao.iaeIep/aeqogmtitop.uoitycolnpRsnsilRr"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("aeoo/itlprrtipa.on")
        ) {
            // Starts from the raw unknownFields length and adds tag-plus-value sizes only for
            // non-default fields. For example, a request with only id = 1 set measures 2 bytes: a
            // one-byte tag and a one-byte varint. With id = -1 it measures 11 bytes, because a
            // negative INT64 varint always takes 10 bytes.
            override fun encodedSize(value: RelationRequest): Int {
                var size = value.unknownFields.size
                if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
                if (value.requestToken != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.requestToken)
                if (value.fromUid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.fromUid)
                if (value.toUid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.toUid)
                if (value.relationType != UserRelationType.USER_RELATION_TYPE_NONE) size += UserRelationType.ADAPTER.encodedSizeWithTag(5, value.relationType)
                if (value.requestType != RelationRequestType.RELATION_REQUEST_TYPE_NONE) size += RelationRequestType.ADAPTER.encodedSizeWithTag(6, value.requestType)
                if (value.status != RelationRequestStatus.RELATION_REQUEST_STATUS_NONE) size += RelationRequestStatus.ADAPTER.encodedSizeWithTag(7, value.status)
                if (value.expireAt != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.expireAt)
                if (value.processedAt != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.processedAt)
                if (value.createdAt != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.createdAt)
                if (value.extra != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.extra)
                if (value.fromUserInfo != null) size += UserInfo3.ADAPTER.encodedSizeWithTag(12, value.fromUserInfo)
                if (value.toUserInfo != null) size += UserInfo3.ADAPTER.encodedSizeWithTag(13, value.toUserInfo)
                return size
            }

            // Writes fields in ascending tag order and appends unknownFields last. An unknown enum
            // value kept from decode is therefore written after the known fields, under its
            // original tag.
            override fun encode(writer: ProtoWriter, value: RelationRequest) {
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
                if (value.requestToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.requestToken)
                if (value.fromUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.fromUid)
                if (value.toUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.toUid)
                if (value.relationType != UserRelationType.USER_RELATION_TYPE_NONE) UserRelationType.ADAPTER.encodeWithTag(writer, 5, value.relationType)
                if (value.requestType != RelationRequestType.RELATION_REQUEST_TYPE_NONE) RelationRequestType.ADAPTER.encodeWithTag(writer, 6, value.requestType)
                if (value.status != RelationRequestStatus.RELATION_REQUEST_STATUS_NONE) RelationRequestStatus.ADAPTER.encodeWithTag(writer, 7, value.status)
                if (value.expireAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.expireAt)
                if (value.processedAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.processedAt)
                if (value.createdAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.createdAt)
                if (value.extra != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.extra)
                if (value.fromUserInfo != null) UserInfo3.ADAPTER.encodeWithTag(writer, 12, value.fromUserInfo)
                if (value.toUserInfo != null) UserInfo3.ADAPTER.encodeWithTag(writer, 13, value.toUserInfo)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter fills its buffer from the end backward, so this method writes
            // in the exact reverse of the forward encode: unknownFields first, then tags 13 down
            // to 1. The resulting byte order is the same as the forward path produces.
            override fun encode(writer: ReverseProtoWriter, value: RelationRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.toUserInfo != null) UserInfo3.ADAPTER.encodeWithTag(writer, 13, value.toUserInfo)
                if (value.fromUserInfo != null) UserInfo3.ADAPTER.encodeWithTag(writer, 12, value.fromUserInfo)
                if (value.extra != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.extra)
                if (value.createdAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.createdAt)
                if (value.processedAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.processedAt)
                if (value.expireAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.expireAt)
                if (value.status != RelationRequestStatus.RELATION_REQUEST_STATUS_NONE) RelationRequestStatus.ADAPTER.encodeWithTag(writer, 7, value.status)
                if (value.requestType != RelationRequestType.RELATION_REQUEST_TYPE_NONE) RelationRequestType.ADAPTER.encodeWithTag(writer, 6, value.requestType)
                if (value.relationType != UserRelationType.USER_RELATION_TYPE_NONE) UserRelationType.ADAPTER.encodeWithTag(writer, 5, value.relationType)
                if (value.toUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.toUid)
                if (value.fromUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.fromUid)
                if (value.requestToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.requestToken)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
            }

            // Each local starts at the constructor default, so any tag missing from the input
            // keeps that default. For a repeated scalar tag, the last occurrence wins.
            override fun decode(reader: ProtoReader): RelationRequest {
                var id: Long = 0L
                var requestToken: String = StringDecoder.decode("")
                var fromUid: Long = 0L
                var toUid: Long = 0L
                var relationType: UserRelationType = UserRelationType.USER_RELATION_TYPE_NONE
                var requestType: RelationRequestType = RelationRequestType.RELATION_REQUEST_TYPE_NONE
                var status: RelationRequestStatus = RelationRequestStatus.RELATION_REQUEST_STATUS_NONE
                var expireAt: Long = 0L
                var processedAt: Long = 0L
                var createdAt: Long = 0L
                var extra: String = StringDecoder.decode("")
                var fromUserInfo: UserInfo3? = null
                var toUserInfo: UserInfo3? = null
                // The token from beginMessage must be the one passed to
                // endMessageAndGetUnknownFields once the loop has consumed every tag of this
                // message.
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of this message's bytes, which is the only
                    // exit from the loop.
                    val freeForm = reader.nextTag()
                    if (freeForm == -1) break
                    when (freeForm) {
                        1 -> id = ProtoAdapter.INT64.decode(reader)
                        2 -> requestToken = ProtoAdapter.STRING.decode(reader)
                        3 -> fromUid = ProtoAdapter.INT64.decode(reader)
                        4 -> toUid = ProtoAdapter.INT64.decode(reader)
                        // An enum number with no matching constant leaves the field at NONE. The
                        // raw number is saved as a VARINT unknown field under the same tag, so it
                        // survives a decode-then-encode round trip.
                        5 -> try { relationType = UserRelationType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(freeForm, FieldEncoding.VARINT, e.value.toLong()) }
                        6 -> try { requestType = RelationRequestType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(freeForm, FieldEncoding.VARINT, e.value.toLong()) }
                        7 -> try { status = RelationRequestStatus.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(freeForm, FieldEncoding.VARINT, e.value.toLong()) }
                        8 -> expireAt = ProtoAdapter.INT64.decode(reader)
                        9 -> processedAt = ProtoAdapter.INT64.decode(reader)
                        10 -> createdAt = ProtoAdapter.INT64.decode(reader)
                        11 -> extra = ProtoAdapter.STRING.decode(reader)
                        // A repeated tag 12 or 13 replaces the earlier nested value outright
                        // instead of merging into it.
                        12 -> fromUserInfo = UserInfo3.ADAPTER.decode(reader)
                        13 -> toUserInfo = UserInfo3.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(freeForm)
                    }
                }
                // Collects every byte passed to readUnknownField or addUnknownField during the
                // loop into the new instance's unknownFields.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                // Arguments are positional and must follow the constructor's parameter order
                // exactly. Swapping two Long fields would still compile but would store the wrong
                // values.
                return RelationRequest(id, requestToken, fromUid, toUid, relationType, requestType, status, expireAt, processedAt, createdAt, extra, fromUserInfo, toUserInfo, unknownFields)
            }

            // Redacts each non-null nested UserInfo3 through that type's adapter and drops all
            // unknownFields. Every other field, including both strings, is copied unchanged.
            override fun redact(value: RelationRequest): RelationRequest = copy(
                value,
                value.fromUserInfo?.let(UserInfo3.ADAPTER::redact),
                value.toUserInfo?.let(UserInfo3.ADAPTER::redact),
                ByteString.EMPTY
            )
        }
    }
}
