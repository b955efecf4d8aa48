/*
 * Pairs two optional UserInfo3 messages with a list of UserRelation entries and converts them to
 * and from proto3 bytes through ADAPTER. The two user fields are written only when non-null, and
 * the list is written once per element under tag 3, with the nested adapters handling each item.
 * Decoding collects the list in arrival order, keeps the last value for tags 1 and 2, and saves
 * other tags as unknown bytes. Redaction sends each nested value through its own adapter.
 */
package app.relation

import app.currency2.UserInfo3
import app.strings.StringDecoder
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
import okio.ByteString

/**
 * Relation configs between a user and a target user.
 */
class UserRelationInfo(
    @WireField(
        tag = 1,
        adapter = "com.normetra.lib.api.mcommon.UserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "userInfo",
        schemaIndex = 0
    )
    val userInfo: UserInfo3? = null,

    @WireField(
        tag = 2,
        adapter = "com.normetra.lib.api.mcommon.UserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "targetUserInfo",
        schemaIndex = 1
    )
    val targetUserInfo: UserInfo3? = null,

    relationConfigList: List<UserRelation> = emptyList(),

    unknownFields: ByteString = ByteString.EMPTY
) : Message<UserRelationInfo, Nothing>(ADAPTER, unknownFields) {

    /**
     * The annotation targets the backing field because this property is declared in the class body
     * rather than in the constructor.
     */
    @field:WireField(
        tag = 3,
        adapter = "com.normetra.lib.hiiu.api.relation.RelationConfigInfo#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "relationConfigList",
        schemaIndex = 2
    )
    /**
     * Wire's immutableCopyOf stores a read-only copy of the list passed in, so later changes to
     * the caller's list do not reach this message. Its first argument is the field name Wire uses
     * in the error it raises for a null element.
     */
    val relationConfigList: List<UserRelation> =
        immutableCopyOf(StringDecoder.decode("rio_enit_ltgosfniacl"), relationConfigList)

    /**
     * This always throws, and the class has no copy, so a changed instance has to be built with
     * the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a")
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserRelationInfo) return false
        // The list is compared with List equality, so the same relations in a different order make
        // the messages unequal.
        return (unknownFields == other.unknownFields)
                && (userInfo == other.userInfo)
                && (targetUserInfo == other.targetUserInfo)
                && (relationConfigList == other.relationConfigList)
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null user contributes 0, the same as a user whose hash is 0.
            result = result * 37 + (userInfo?.hashCode() ?: 0)
            result = result * 37 + (targetUserInfo?.hashCode() ?: 0)
            result = result * 37 + relationConfigList.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val parts = mutableListOf<String>()
        userInfo?.let { parts.add(StringDecoder.decode("uisf_rn=eo") + it) }
        targetUserInfo?.let { parts.add(StringDecoder.decode("ttroe_as=egfnrui_") + it) }
        // An empty list is left out just as null users are, so a default instance prints only the
        // prefix and the closing brace.
        if (relationConfigList.isNotEmpty()) {
            parts.add(StringDecoder.decode("rio_=ofstiectnaill_gn") + relationConfigList)
        }
        return parts.joinToString(
            prefix = StringDecoder.decode("GnoeIpd{fiBnstR"),
            separator = StringDecoder.decode(", "),
            postfix = StringDecoder.decode("}")
        )
    }

    companion object {
        private const val serialVersionUID = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<UserRelationInfo> = object : ProtoAdapter<UserRelationInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            UserRelationInfo::class,
            StringDecoder.decode("tge.aeotIs.ao.iBfplmlGneii.oo/nRpadseotgnrpiycp"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("aeoo/itlprrtipa.on")
        ) {
            override fun encodedSize(value: UserRelationInfo): Int {
                var size = value.unknownFields.size
                if (value.userInfo != null) {
                    size += UserInfo3.ADAPTER.encodedSizeWithTag(1, value.userInfo)
                }
                if (value.targetUserInfo != null) {
                    size += UserInfo3.ADAPTER.encodedSizeWithTag(2, value.targetUserInfo)
                }
                // The repeated adapter adds each element's tagged size and gives 0 for an empty
                // list, so no emptiness check is needed. For example, two entries of 3 bytes each
                // add 2 × (1 tag + 1 length + 3) = 10.
                size += UserRelation.ADAPTER.asRepeated().encodedSizeWithTag(3, value.relationConfigList)
                return size
            }

            override fun encode(writer: ProtoWriter, value: UserRelationInfo) {
                if (value.userInfo != null) {
                    UserInfo3.ADAPTER.encodeWithTag(writer, 1, value.userInfo)
                }
                if (value.targetUserInfo != null) {
                    UserInfo3.ADAPTER.encodeWithTag(writer, 2, value.targetUserInfo)
                }
                // Elements are written in list order, each under its own tag 3, before the unknown
                // bytes.
                UserRelation.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.relationConfigList)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: UserRelationInfo) {
                writer.writeBytes(value.unknownFields)
                // Because the reverse writer prepends, the list comes before tags 2 and 1 here,
                // and the final bytes still read 1, 2, 3 and then the unknown fields.
                UserRelation.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.relationConfigList)
                if (value.targetUserInfo != null) {
                    UserInfo3.ADAPTER.encodeWithTag(writer, 2, value.targetUserInfo)
                }
                if (value.userInfo != null) {
                    UserInfo3.ADAPTER.encodeWithTag(writer, 1, value.userInfo)
                }
            }

            override fun decode(reader: ProtoReader): UserRelationInfo {
                val relationConfigList = mutableListOf<UserRelation>()
                val token = reader.beginMessage()
                var userInfo: UserInfo3? = null
                var targetUserInfo: UserInfo3? = null
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> userInfo = UserInfo3.ADAPTER.decode(reader)
                        2 -> targetUserInfo = UserInfo3.ADAPTER.decode(reader)
                        // Each tag-3 occurrence appends, so entries spread through the message
                        // still keep their relative order.
                        3 -> relationConfigList.add(UserRelation.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UserRelationInfo(
                    userInfo = userInfo,
                    targetUserInfo = targetUserInfo,
                    relationConfigList = relationConfigList,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Nested users and list elements are each redacted by their own adapters, so anything
            // those adapters remove is also missing from the result, and the unknown bytes are
            // dropped.
            override fun redact(value: UserRelationInfo): UserRelationInfo = UserRelationInfo(
                userInfo = value.userInfo?.let { UserInfo3.ADAPTER.redact(it) },
                targetUserInfo = value.targetUserInfo?.let { UserInfo3.ADAPTER.redact(it) },
                relationConfigList = value.relationConfigList.redactElements(UserRelation.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
