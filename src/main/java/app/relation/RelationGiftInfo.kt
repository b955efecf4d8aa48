/*
 * Holds a UserInfo2, a Gift2 and a UserRelationType as a proto3 Wire message, with a ProtoAdapter
 * that sizes, writes, reads and redacts it. Tags 1 and 2 are nested messages written only when
 * non-null, and tag 3 is an enum written only when it differs from USER_RELATION_TYPE_NONE, so
 * default values take no bytes. Decoding fills each field from its adapter and keeps unrecognized
 * tags and unrecognized enum numbers as unknown fields. redact goes through copy, so it keeps
 * relationType while redacting both nested messages and clearing unknown fields.
 */
package app.relation

import app.currency2.UserInfo2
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

class RelationGiftInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.api.mcommon.SimpleUserInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "targetUserInfo",
        schemaIndex = 0
    )
    val targetUserInfo: UserInfo2? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.normetra.lib.hiiu.api.gift.Gift#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "maxValueGift",
        schemaIndex = 1
    )
    val maxValueGift: Gift2? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.normetra.lib.hiiu.api.relation.UserRelationType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "relationType",
        schemaIndex = 2
    )
    val relationType: UserRelationType = UserRelationType.USER_RELATION_TYPE_NONE,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RelationGiftInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are not supported; any call throws AssertionError, so new values are built with the
     * constructor or copy.
     */
    public override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    // Keeps the relation type of this message.
    fun copy(
        targetUserInfo: UserInfo2? = this.targetUserInfo,
        maxValueGift: Gift2? = this.maxValueGift,
        unknownFields: ByteString = this.unknownFields
    ): RelationGiftInfo = RelationGiftInfo(targetUserInfo, maxValueGift, relationType, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RelationGiftInfo) return false
        // Unknown fields are compared first, so differing retained bytes make otherwise equal
        // messages unequal.
        if (unknownFields != other.unknownFields) return false
        if (targetUserInfo != other.targetUserInfo) return false
        if (maxValueGift != other.maxValueGift) return false
        if (relationType != other.relationType) return false
        return true
    }

    override fun hashCode(): Int {
        // Reuses the hash cached in Message; 0 is treated as not yet computed.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Null nested fields add 0 at their step, while relationType is never null and always
            // adds its enum hash.
            result = result * 37 + targetUserInfo.hashCode()
            result = result * 37 + maxValueGift.hashCode()
            result = result * 37 + relationType.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (targetUserInfo != null) result += AppUtils.unscramble("ttroe_as=egfnrui_") + targetUserInfo
        if (maxValueGift != null) result += AppUtils.unscramble("magautl=_v_efxi") + maxValueGift
        // relationType is always printed, even when it is USER_RELATION_TYPE_NONE, unlike the two
        // nullable fields.
        result += AppUtils.unscramble("riyl_ett=eanpo") + relationType
        return result.joinToString(prefix = AppUtils.unscramble("CFd{rnsIeonefoil"), separator = AppUtils.unscramble(", "), postfix = AppUtils.unscramble("}"))
    }

    companion object {
        /**
         * Fixed serial version for Java serialization of the message.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * The third and last constructor arguments are strings produced by AppUtils.unscramble;
         * the null identity means the message as a whole has no default value to omit.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<RelationGiftInfo> = object : ProtoAdapter<RelationGiftInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            RelationGiftInfo::class, 
            AppUtils.unscramble("tge.aeooinelcitleoos.nFfgmaeyprspo.I/raCidilnop."), 
            Syntax.PROTO_3, 
            null, 
            AppUtils.unscramble("aeoo/itlprrtipa.on")
        ) {
            override fun encodedSize(value: RelationGiftInfo): Int {
                var size = value.unknownFields.size
                if (value.targetUserInfo != null) size += UserInfo2.ADAPTER.encodedSizeWithTag(1, value.targetUserInfo)
                if (value.maxValueGift != null) size += Gift2.ADAPTER.encodedSizeWithTag(2, value.maxValueGift)
                // USER_RELATION_TYPE_NONE is skipped, and the decoder starts from that same value,
                // so omitting it loses nothing.
                if (value.relationType != UserRelationType.USER_RELATION_TYPE_NONE) size += UserRelationType.ADAPTER.encodedSizeWithTag(3, value.relationType)
                return size
            }

            override fun encode(writer: ProtoWriter, value: RelationGiftInfo) {
                if (value.targetUserInfo != null) UserInfo2.ADAPTER.encodeWithTag(writer, 1, value.targetUserInfo)
                if (value.maxValueGift != null) Gift2.ADAPTER.encodeWithTag(writer, 2, value.maxValueGift)
                if (value.relationType != UserRelationType.USER_RELATION_TYPE_NONE) UserRelationType.ADAPTER.encodeWithTag(writer, 3, value.relationType)
                // Unknown fields follow the three known tags, so retained bytes sit at the end of
                // the output.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: RelationGiftInfo) {
                writer.writeBytes(value.unknownFields)
                // Fields are written in reverse: unknown fields, then tags 3, 2, 1, so the
                // finished buffer reads tag 1, 2, 3, then unknown bytes, matching the forward
                // encoder.
                if (value.relationType != UserRelationType.USER_RELATION_TYPE_NONE) UserRelationType.ADAPTER.encodeWithTag(writer, 3, value.relationType)
                if (value.maxValueGift != null) Gift2.ADAPTER.encodeWithTag(writer, 2, value.maxValueGift)
                if (value.targetUserInfo != null) UserInfo2.ADAPTER.encodeWithTag(writer, 1, value.targetUserInfo)
            }

            override fun decode(reader: ProtoReader): RelationGiftInfo {
                var targetUserInfo: UserInfo2? = null
                var maxValueGift: Gift2? = null
                // Starts at NONE so a message without tag 3 decodes to the value the encoder left
                // out.
                var relationType: UserRelationType = UserRelationType.USER_RELATION_TYPE_NONE
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated nested-message tag replaces the earlier value rather than
                        // merging it.
                        1 -> targetUserInfo = UserInfo2.ADAPTER.decode(reader)
                        2 -> maxValueGift = Gift2.ADAPTER.decode(reader)
                        // An enum number that UserRelationType has no constant for makes the
                        // adapter throw instead of returning a value.
                        3 -> try {
                            relationType = UserRelationType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // The unrecognized number is stored as a varint unknown field under
                            // tag 3, so re-encoding writes it back; relationType keeps its
                            // previous value, NONE unless an earlier tag 3 was read.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // unknownFields here is whatever forEachTag collected, including any enum number
                // kept above.
                return RelationGiftInfo(
                    targetUserInfo = targetUserInfo,
                    maxValueGift = maxValueGift,
                    relationType = relationType,
                    unknownFields = unknownFields
                )
            }

            // copy carries relationType over unchanged, so the enum survives redaction while both
            // nested messages are redacted by their own adapters.
            override fun redact(value: RelationGiftInfo): RelationGiftInfo = value.copy(
                targetUserInfo = value.targetUserInfo?.let(UserInfo2.ADAPTER::redact),
                maxValueGift = value.maxValueGift?.let(Gift2.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
