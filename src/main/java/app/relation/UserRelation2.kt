/*
 * Defines an immutable protobuf message for one relation between two users, with ids, relation
 * type and status enums, bind and unbind times, an unbind reason, a bind-day count, two optional
 * user-info messages and an optional ring gift. The companion ADAPTER turns instances into proto3
 * bytes and back, using the nested adapters of UserInfo3, Gift2 and the three enum types.
 * encodedSize, both encode methods and decode must agree on tags and on which values count as
 * defaults, so a change to one field has to be made in all four. Bytes with unrecognised tags or
 * enum numbers are kept in unknownFields and written back out, so they survive a decode then
 * re-encode.
 */
package app.relation

import app.currency2.UserInfo3
import app.gift2.Gift2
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

/**
 * Every scalar and enum field defaults to zero or its NONE constant, and nested messages default
 * to null; the adapter skips these values when writing, so a default value and a missing field
 * decode the same way. The ADAPTER passed to Message must be initialised before any instance is
 * built, which the companion object ensures.
 */
class UserRelation2 (
    @field:WireField(
        tag = 1, label = WireField.Label.OMIT_IDENTITY, adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 0
    ) val id: Long = 0,  //int64

    @field:WireField(
        tag = 2, label = WireField.Label.OMIT_IDENTITY, adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 1
    ) val uid: Long = 0,  //int64

    @field:WireField(
        tag = 3, label = WireField.Label.OMIT_IDENTITY, adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "targetUid", schemaIndex = 2
    ) val targetUid: Long = 0,  //int64

    @field:WireField(
        tag = 4, label = WireField.Label.OMIT_IDENTITY, adapter = "com.normetra.lib.hiiu.api.relation.UserRelationType#ADAPTER", jsonName = "relationType", schemaIndex = 3
    ) val relationType: UserRelationType = UserRelationType.USER_RELATION_TYPE_NONE,  //UserRelationType 关系类型

    @field:WireField(
        tag = 5, label = WireField.Label.OMIT_IDENTITY, adapter = "com.normetra.lib.hiiu.api.relation.UserRelationStatus#ADAPTER", schemaIndex = 4
    ) val status: UserRelationStatus = UserRelationStatus.USER_RELATION_STATUS_NONE,  //UserRelationStatus 关系状态

    @field:WireField(
        tag = 6, label = WireField.Label.OMIT_IDENTITY, adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "bindAt", schemaIndex = 5
    ) val bindAt: Long = 0,  //int64

    @field:WireField(
        tag = 7, label = WireField.Label.OMIT_IDENTITY, adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "unbindAt", schemaIndex = 6
    ) val unbindAt: Long = 0,  //int64

    @field:WireField(
        tag = 8, label = WireField.Label.OMIT_IDENTITY, adapter = "com.normetra.lib.hiiu.api.relation.RelationUnbindReason#ADAPTER", jsonName = "unbindReason", schemaIndex = 7
    ) val unbindReason: RelationUnbindReason = RelationUnbindReason.RELATION_UNBIND_REASON_NONE,  //RelationUnbindReason

    @field:WireField(
        tag = 9, label = WireField.Label.OMIT_IDENTITY, adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "createdAt", schemaIndex = 8
    ) val createdAt: Long = 0,  //int64

    @field:WireField(
        tag = 10, label = WireField.Label.OMIT_IDENTITY, adapter = "com.normetra.lib.api.mcommon.UserInfo#ADAPTER", jsonName = "userInfo", schemaIndex = 9
    ) val userInfo: UserInfo3? = null,

    @field:WireField(
        tag = 11, label = WireField.Label.OMIT_IDENTITY, adapter = "com.normetra.lib.api.mcommon.UserInfo#ADAPTER", jsonName = "targetUserInfo", schemaIndex = 10
    ) val targetUserInfo: UserInfo3? = null,

    @field:WireField(
        tag = 12, label = WireField.Label.OMIT_IDENTITY, adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "bindDays", schemaIndex = 11
    ) val bindDays: Long = 0,  //int64 绑定天数

    @field:WireField(
        tag = 13, label = WireField.Label.OMIT_IDENTITY, adapter = "com.normetra.lib.hiiu.api.gift.Gift#ADAPTER", jsonName = "ringGift", schemaIndex = 12
    ) val ringGift: Gift2? = null,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<UserRelation2, Nothing>(ADAPTER, unknownFields) {
    // No builder exists for this message, so every call throws AssertionError with a scrambled
    // message; build new values with the constructor or copy instead.
    override fun newBuilder(): Nothing {
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    // Two messages are equal only if their unknown bytes and all thirteen fields match; nested
    // UserInfo3 and Gift2 values are compared with their own equals.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserRelation2) return false
        // Unknown fields are compared first, so two messages whose known fields match but whose
        // preserved extra bytes differ are not equal.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (uid != other.uid) return false
        if (targetUid != other.targetUid) return false
        if (relationType != other.relationType) return false
        if (status != other.status) return false
        if (bindAt != other.bindAt) return false
        if (unbindAt != other.unbindAt) return false
        if (unbindReason != other.unbindReason) return false
        if (createdAt != other.createdAt) return false
        if (userInfo != other.userInfo) return false
        if (targetUserInfo != other.targetUserInfo) return false
        if (bindDays != other.bindDays) return false
        if (ringGift != other.ringGift) return false
        return true
    }

    // The result is cached in Message's hashCode field; 0 means not yet computed.
    override fun hashCode(): Int {
        var result = super.hashCode
        // If the computed hash itself comes out as 0, the cache never takes effect and the hash is
        // recomputed on every call, with the same result.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash. For
            // example, a running value of 2 and id = 5 gives 2 * 37 + 5 = 79; Int overflow simply
            // wraps.
            result = result * 37 + id.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + targetUid.hashCode()
            result = result * 37 + relationType.hashCode()
            result = result * 37 + status.hashCode()
            result = result * 37 + bindAt.hashCode()
            result = result * 37 + unbindAt.hashCode()
            result = result * 37 + unbindReason.hashCode()
            result = result * 37 + createdAt.hashCode()
            // A null nested message contributes 0, which matches equals treating two nulls as
            // equal.
            result = result * 37 + (userInfo?.hashCode() ?: 0)
            result = result * 37 + (targetUserInfo?.hashCode() ?: 0)
            result = result * 37 + bindDays.hashCode()
            result = result * 37 + (ringGift?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // Scalar and enum fields are always listed, even at their default values, while null nested
    // messages are left out entirely. The labels, separator, prefix and suffix are all passed
    // through AppUtils.unscramble before use.
    override fun toString(): String = ArrayList<String>().apply {
        add(AppUtils.unscramble("i=d") + "$id")
        add(AppUtils.unscramble("uid=") + "$uid")
        add(AppUtils.unscramble("tt=_rdiaeug") + "$targetUid")
        add(AppUtils.unscramble("riyl_ett=eanpo") + "$relationType")
        add(AppUtils.unscramble("ssu=att") + "$status")
        add(AppUtils.unscramble("badn_=it") + "$bindAt")
        add(AppUtils.unscramble("udnani_=bt") + "$unbindAt")
        add(AppUtils.unscramble("udsbenan=niro_") + "$unbindReason")
        add(AppUtils.unscramble("ce=detart_a") + "$createdAt")
        // Nested messages are printed with their own toString, so their output is embedded inside
        // this one.
        userInfo?.let { add(AppUtils.unscramble("uisf_rn=eo") + "$it") }
        targetUserInfo?.let { add(AppUtils.unscramble("ttroe_as=egfnrui_") + "$it") }
        add(AppUtils.unscramble("bdiy_da=ns") + "$bindDays")
        ringGift?.let { add(AppUtils.unscramble("rgif_gi=nt") + "$it") }
    }.joinToString(AppUtils.unscramble(", "), AppUtils.unscramble("UeooRnst{irfneaIl"), AppUtils.unscramble("}"))

    // Copies this message, replacing the nested messages and the unknown fields.
    fun copy(
        userInfo: UserInfo3? = this.userInfo,
        targetUserInfo: UserInfo3? = this.targetUserInfo,
        ringGift: Gift2? = this.ringGift,
        unknownFields: ByteString = this.unknownFields
    ): UserRelation2 = UserRelation2(id, uid, targetUid, relationType, status, bindAt, unbindAt, unbindReason, createdAt, userInfo, targetUserInfo, bindDays, ringGift, unknownFields)
    
    // Holds the single shared adapter that every instance passes to Message, plus the
    // serialisation version constant.
    companion object {
        
        // Declared as a JVM field so generated reflection lookups of ADAPTER on the class find it
        // as a static field.
        @JvmField
        val ADAPTER: ProtoAdapter<UserRelation2> = object : ProtoAdapter<UserRelation2>(
            FieldEncoding.LENGTH_DELIMITED, UserRelation2::class, AppUtils.unscramble("tge.aeoeaIpgspaUln.p/troei..iooitoiRyrncemosnfall"), Syntax.PROTO_3, null, AppUtils.unscramble("aeoo/itlprrtipa.on")
        ) {
            // The sum must count exactly the fields that encode writes; otherwise any length
            // prefix written for this message by an enclosing writer would be wrong.
            override fun encodedSize(value: UserRelation2): Int {
                // Unknown fields are counted at their raw size, because they are written back as
                // stored bytes with their tags already included.
                var size = value.unknownFields.size
                // For example, id = 5 takes one tag byte and one varint byte, 2 in total. A
                // negative int64 always needs the full ten-byte varint, so it costs 11 bytes.
                if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.uid)
                if (value.targetUid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.targetUid)
                if (value.relationType != UserRelationType.USER_RELATION_TYPE_NONE) size += UserRelationType.ADAPTER.encodedSizeWithTag(4, value.relationType)
                if (value.status != UserRelationStatus.USER_RELATION_STATUS_NONE) size += UserRelationStatus.ADAPTER.encodedSizeWithTag(5, value.status)
                if (value.bindAt != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.bindAt)
                if (value.unbindAt != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.unbindAt)
                if (value.unbindReason != RelationUnbindReason.RELATION_UNBIND_REASON_NONE) size += RelationUnbindReason.ADAPTER.encodedSizeWithTag(8, value.unbindReason)
                if (value.createdAt != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.createdAt)
                // A nested message's size includes its own tag, its length prefix and its body,
                // all of which the nested adapter's encodedSizeWithTag works out.
                if (value.userInfo != null) size += UserInfo3.ADAPTER.encodedSizeWithTag(10, value.userInfo)
                if (value.targetUserInfo != null) size += UserInfo3.ADAPTER.encodedSizeWithTag(11, value.targetUserInfo)
                if (value.bindDays != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(12, value.bindDays)
                if (value.ringGift != null) size += Gift2.ADAPTER.encodedSizeWithTag(13, value.ringGift)
                return size
            }
            
            // Writes fields in ascending tag order and then appends the preserved unknown bytes,
            // skipping every value equal to its proto3 default.
            override fun encode(writer: ProtoWriter, value: UserRelation2) {
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.uid)
                if (value.targetUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.targetUid)
                if (value.relationType != UserRelationType.USER_RELATION_TYPE_NONE) UserRelationType.ADAPTER.encodeWithTag(writer, 4, value.relationType)
                if (value.status != UserRelationStatus.USER_RELATION_STATUS_NONE) UserRelationStatus.ADAPTER.encodeWithTag(writer, 5, value.status)
                if (value.bindAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.bindAt)
                if (value.unbindAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.unbindAt)
                if (value.unbindReason != RelationUnbindReason.RELATION_UNBIND_REASON_NONE) RelationUnbindReason.ADAPTER.encodeWithTag(writer, 8, value.unbindReason)
                if (value.createdAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.createdAt)
                if (value.userInfo != null) UserInfo3.ADAPTER.encodeWithTag(writer, 10, value.userInfo)
                if (value.targetUserInfo != null) UserInfo3.ADAPTER.encodeWithTag(writer, 11, value.targetUserInfo)
                if (value.bindDays != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 12, value.bindDays)
                if (value.ringGift != null) Gift2.ADAPTER.encodeWithTag(writer, 13, value.ringGift)
                // Unknown fields go last here and first in the reverse writer, so both paths
                // produce the same byte order.
                writer.writeBytes(value.unknownFields)
            }
            
            // ReverseProtoWriter builds its output from the end backwards, so fields are written
            // in exactly the opposite order to the forward encode. This makes the final bytes
            // identical to the forward path.
            override fun encode(writer: ReverseProtoWriter, value: UserRelation2) {
                // Written first because in the reversed stream it ends up after every known field.
                writer.writeBytes(value.unknownFields)
                if (value.ringGift != null) Gift2.ADAPTER.encodeWithTag(writer, 13, value.ringGift)
                if (value.bindDays != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 12, value.bindDays)
                if (value.targetUserInfo != null) UserInfo3.ADAPTER.encodeWithTag(writer, 11, value.targetUserInfo)
                if (value.userInfo != null) UserInfo3.ADAPTER.encodeWithTag(writer, 10, value.userInfo)
                if (value.createdAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 9, value.createdAt)
                if (value.unbindReason != RelationUnbindReason.RELATION_UNBIND_REASON_NONE) RelationUnbindReason.ADAPTER.encodeWithTag(writer, 8, value.unbindReason)
                if (value.unbindAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.unbindAt)
                if (value.bindAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.bindAt)
                if (value.status != UserRelationStatus.USER_RELATION_STATUS_NONE) UserRelationStatus.ADAPTER.encodeWithTag(writer, 5, value.status)
                if (value.relationType != UserRelationType.USER_RELATION_TYPE_NONE) UserRelationType.ADAPTER.encodeWithTag(writer, 4, value.relationType)
                if (value.targetUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.targetUid)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.uid)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
            }
            
            // Starts from proto3 defaults, so any tag that is missing from the input leaves its
            // field at zero, NONE or null. When a tag repeats, a later occurrence replaces the
            // earlier value, nested messages included.
            override fun decode(reader: ProtoReader): UserRelation2 {
                var id: Long = 0
                var uid: Long = 0
                var targetUid: Long = 0
                var relationType = UserRelationType.USER_RELATION_TYPE_NONE
                var status = UserRelationStatus.USER_RELATION_STATUS_NONE
                var bindAt: Long = 0
                var unbindAt: Long = 0
                var unbindReason = RelationUnbindReason.RELATION_UNBIND_REASON_NONE
                var createdAt: Long = 0
                var userInfo: UserInfo3? = null
                var targetUserInfo: UserInfo3? = null
                var bindDays: Long = 0
                var ringGift: Gift2? = null
                // The token returned here must be handed to endMessageAndGetUnknownFields once the
                // loop ends, which closes this message and returns the unknown bytes collected for
                // it.
                val token = reader.beginMessage()
                // nextTag returns -1 once the message's bytes are used up, which is the only way
                // out of the loop.
                while (true) when (val tag = reader.nextTag()) {
                    -1 -> break
                    1 -> id = ProtoAdapter.INT64.decode(reader)
                    2 -> uid = ProtoAdapter.INT64.decode(reader)
                    3 -> targetUid = ProtoAdapter.INT64.decode(reader)
                    // A number with no matching UserRelationType constant leaves relationType at
                    // NONE and keeps the raw number as an unknown varint, so it is written back
                    // unchanged on re-encode.
                    4 -> try {
                        relationType = UserRelationType.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                        // The value is kept as an int64 varint under the original tag, the same
                        // wire form an enum field uses.
                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    5 -> try {
                        status = UserRelationStatus.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    6 -> bindAt = ProtoAdapter.INT64.decode(reader)
                    7 -> unbindAt = ProtoAdapter.INT64.decode(reader)
                    8 -> try {
                        unbindReason = RelationUnbindReason.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                        reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    9 -> createdAt = ProtoAdapter.INT64.decode(reader)
                    // Nested messages are decoded whole by their own adapter, which reads the
                    // length prefix and stops at the nested message's end.
                    10 -> userInfo = UserInfo3.ADAPTER.decode(reader)
                    11 -> targetUserInfo = UserInfo3.ADAPTER.decode(reader)
                    12 -> bindDays = ProtoAdapter.INT64.decode(reader)
                    13 -> ringGift = Gift2.ADAPTER.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
                // Field values are passed in constructor order; keep this call in step with the
                // constructor's parameter list when adding fields.
                return UserRelation2(id, uid, targetUid, relationType, status, bindAt, unbindAt, unbindReason, createdAt, userInfo, targetUserInfo, bindDays, ringGift, reader.endMessageAndGetUnknownFields(token))
            }
            
            // Redaction passes each nested message through its own adapter's redact and drops all
            // unknown bytes, but leaves every scalar and enum field as it is. This relies on copy
            // keeping all those fields.
            override fun redact(value: UserRelation2): UserRelation2 = value.copy(
                userInfo = value.userInfo?.let { UserInfo3.ADAPTER.redact(it) }, targetUserInfo = value.targetUserInfo?.let { UserInfo3.ADAPTER.redact(it) }, ringGift = value.ringGift?.let { Gift2.ADAPTER.redact(it) }, unknownFields = ByteString.EMPTY
            )
        }
        
        // A fixed serialisation version, kept so serialised instances stay compatible while the
        // class shape is unchanged.
        private const val serialVersionUID: Long = 0L
    }
}
