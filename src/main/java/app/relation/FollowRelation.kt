/*
 * Models a proto3 message carrying one UserFollowRelation enum value and converts it to and from
 * protobuf bytes through the companion ADAPTER. Tag 1 is written only when the value differs from
 * USER_FOLLOW_RELATION_NONE, and decoding falls back to that same value, so an absent field and a
 * NONE field read back identically. Bytes under tags the adapter does not handle are kept in
 * unknownFields, written back on encode and counted in equality and hashing. Instances are
 * immutable, and changed values come from copy.
 */
package app.relation

import app.currency2.UserFollowRelation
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
 * 关注状态
 */
class FollowRelation(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.api.mcommon.UserFollowRelation#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "followRelation",
        schemaIndex = 0
    )
    val follow_relation: UserFollowRelation = UserFollowRelation.USER_FOLLOW_RELATION_NONE,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FollowRelation, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws AssertionError, so no builder exists for this type; derive a changed instance
     * with copy or the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FollowRelation) return false
        // Equality needs both the relation and the preserved unknown bytes to match, so the same
        // relation decoded from inputs with different extra tags compares unequal.
        return unknownFields == other.unknownFields && follow_relation == other.follow_relation
    }

    override fun hashCode(): Int {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a
        // hash that happens to come out as 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + follow_relation.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += ("${AppUtils.unscramble("fwa=_iltonleolro")}$follow_relation")
        return result.joinToString(prefix = AppUtils.unscramble("GellneFRotlt{oRriopaesswU"), postfix = AppUtils.unscramble("}"), separator = AppUtils.unscramble(", "))
    }

    fun copy(
        follow_relation: UserFollowRelation = this.follow_relation,
        unknownFields: ByteString = this.unknownFields
    ): FollowRelation = FollowRelation(follow_relation, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<FollowRelation> = object : ProtoAdapter<FollowRelation>(
            FieldEncoding.LENGTH_DELIMITED,
            FollowRelation::class,
            AppUtils.unscramble("tge.aeotFwts.ao.iUllRoiptsooesrGlng/.Rycneololepaprimeipa"),
            Syntax.PROTO_3,
            null,
            sourceFile = AppUtils.unscramble("aeoo/itlprrtipa.on")
        ) {
            override fun encodedSize(value: FollowRelation): Int {
                var size = value.unknownFields.size
                // A non-NONE value at tag 1 adds one key byte plus the varint length of its enum
                // number, while NONE adds nothing.
                if (value.follow_relation != UserFollowRelation.USER_FOLLOW_RELATION_NONE) size += UserFollowRelation.ADAPTER.encodedSizeWithTag(1, value.follow_relation)
                return size
            }

            override fun encode(writer: ProtoWriter, value: FollowRelation) {
                if (value.follow_relation != UserFollowRelation.USER_FOLLOW_RELATION_NONE) UserFollowRelation.ADAPTER.encodeWithTag(writer, 1, value.follow_relation)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: FollowRelation) {
                // ReverseProtoWriter fills its buffer from the end, so the unknown bytes are
                // written first here so that they land after tag 1 in the output, matching the
                // forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.follow_relation != UserFollowRelation.USER_FOLLOW_RELATION_NONE) UserFollowRelation.ADAPTER.encodeWithTag(writer, 1, value.follow_relation)
            }

            override fun decode(reader: ProtoReader): FollowRelation {
                var follow_relation = UserFollowRelation.USER_FOLLOW_RELATION_NONE
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> try {
                            follow_relation = UserFollowRelation.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An enum number this build does not recognise is kept as a varint
                            // unknown field under tag 1 so it survives re-encoding, while
                            // follow_relation keeps its earlier value.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FollowRelation(
                    follow_relation = follow_relation,
                    unknownFields = unknownFields
                )
            }

            // Drops only the unknown bytes and keeps the relation value.
            override fun redact(value: FollowRelation): FollowRelation = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
