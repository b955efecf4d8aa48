/*
 * Holds one relation entry with a relation type, a repeated list of Gift2 messages and a ring icon
 * string, plus the Wire adapter that sizes, encodes, decodes and redacts it. Encoding follows
 * proto3 rules: the type is skipped when it equals USER_RELATION_TYPE_NONE and the icon is skipped
 * when empty, so default values cost no bytes. Decoding starts from those same defaults and fills
 * them in tag by tag. It keeps unrecognised tags and enum numbers as unknown fields, so they are
 * written back on the next encode. There is no builder; instances come from the constructor,
 * decode, or copy.
 */
package app.relation

import app.gift2.Gift2
import app.util3.AppUtils.Companion.unscramble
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class UserRelation(
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.hiiu.api.relation.UserRelationType#ADAPTER",
        schemaIndex = 0,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "relationType",
    )
    val relationType: UserRelationType = UserRelationType.USER_RELATION_TYPE_NONE,
    giftList: List<Gift2> = emptyList(),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "ringIcon",
    )
    val ringIcon: String = unscramble(""),
    unknown: ByteString = ByteString.EMPTY,
) : Message<app.relation.UserRelation, Nothing>(ADAPTER, unknown) {

    @field:WireField(
        tag = 2,
        adapter = "com.normetra.lib.hiiu.api.gift.Gift#ADAPTER",
        schemaIndex = 1,
        label = WireField.Label.REPEATED,
        jsonName = "giftList",
    )
    /**
     * Stored through immutableCopyOf rather than as passed, so the mutable list built by decode is
     * not shared with the finished message.
     */
    val giftList: List<Gift2> = immutableCopyOf(unscramble("glftsi_it"), giftList)

    override fun newBuilder(): Nothing {
        throw AssertionError(unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is app.relation.UserRelation) return false
        if (unknownFields != other.unknownFields) return false
        // Enum constants are singletons, so an identity comparison is enough here; the gift list
        // uses list equality, which compares elements in order.
        if (relationType !== other.relationType) return false
        if (giftList != other.giftList) return false
        if (ringIcon != other.ringIcon) return false
        return true
    }

    override fun hashCode(): Int {
        // Zero in the inherited field means the hash has not been computed yet, so it is built
        // once and then cached. Each field folds in as result*37+h; for example, starting from 5
        // with h=2 gives 187. A hash that comes out as zero is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + relationType.hashCode()
            result = result * 37 + giftList.hashCode()
            result = result * 37 + ringIcon.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += unscramble("riyl_ett=eanpo") + relationType.toString()
        // The gift list appears only when it is non-empty, while the type and icon are always
        // listed; sanitize is applied to the icon text before it is joined.
        if (giftList.isNotEmpty()) {
            result += unscramble("glis_ti=ft") + giftList
        }
        result += unscramble("riio_gc=nn") + sanitize(ringIcon)
        return result.joinToString(prefix = unscramble("RinnlCIaf{oegnoiotf"), separator = ", ", postfix = unscramble("}"))
    }

    /**
     * Keeps the current type and icon and swaps in the given gifts and unknown bytes; redact uses
     * it.
     */
    fun copy(
        giftList: List<Gift2>,
        unknown: ByteString,
    ): app.relation.UserRelation = app.relation.UserRelation(relationType, giftList, ringIcon, unknown)

    companion object {
        private const val serialVersionUID: Long = 0

        @JvmField
        val ADAPTER: ProtoAdapter<app.relation.UserRelation> = object : ProtoAdapter<app.relation.UserRelation>(
            FieldEncoding.LENGTH_DELIMITED,
            app.relation.UserRelation::class,
            unscramble("tge.aeolnioopmrntnfosiiigei.Ropcaoyo.Iae.lntlfCgpa/"),
            Syntax.PROTO_3,
            null,
            unscramble("aeoo/itlprrtipa.on")
        ) {
            override fun encodedSize(`value`: app.relation.UserRelation): Int {
                var size = value.unknownFields.size
                // encodedSize must skip exactly the fields that encode skips, or the length prefix
                // written for this message would not match its body. With type NONE, no gifts and
                // an empty icon, the size is just unknownFields.size.
                if (value.relationType !== UserRelationType.USER_RELATION_TYPE_NONE) size += UserRelationType.ADAPTER.encodedSizeWithTag(1, value.relationType)
                // The repeated adapter adds one tagged entry per gift and nothing for an empty
                // list, so no emptiness check is needed.
                size += Gift2.ADAPTER.asRepeated().encodedSizeWithTag(2, value.giftList)
                if (value.ringIcon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.ringIcon)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: app.relation.UserRelation) {
                if (value.relationType !== UserRelationType.USER_RELATION_TYPE_NONE) UserRelationType.ADAPTER.encodeWithTag(writer, 1, value.relationType)
                Gift2.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.giftList)
                if (value.ringIcon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ringIcon)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds its output back to front. Fields are therefore written in
            // reverse order (unknown bytes, then 3, 2, 1), which gives the same byte layout as the
            // forward encode above.
            override fun encode(writer: ReverseProtoWriter, `value`: app.relation.UserRelation) {
                writer.writeBytes(value.unknownFields)
                if (value.ringIcon != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.ringIcon)
                Gift2.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.giftList)
                if (value.relationType !== UserRelationType.USER_RELATION_TYPE_NONE) UserRelationType.ADAPTER.encodeWithTag(writer, 1, value.relationType)
            }

            override fun decode(reader: ProtoReader): app.relation.UserRelation {
                var relationType: UserRelationType = UserRelationType.USER_RELATION_TYPE_NONE
                val giftList = mutableListOf<Gift2>()
                var ringIcon: String = unscramble("")
                // forEachTag loops until the message ends and returns the bytes of every tag
                // routed to readUnknownField or addUnknownField.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> try {
                            relationType = UserRelationType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An enum number with no constant here leaves relationType at its
                            // prior value and is kept as a varint unknown field, so re-encoding
                            // does not lose it.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Each tag-2 occurrence appends one gift, keeping wire order; for tag 3, a
                        // later occurrence replaces an earlier one.
                        2 -> giftList.add(Gift2.ADAPTER.decode(reader))
                        3 -> ringIcon = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return app.relation.UserRelation(
                    relationType = relationType,
                    giftList = giftList,
                    ringIcon = ringIcon,
                    unknown = unknownFields
                )
            }

            // Gifts are redacted element by element through Gift2's adapter and unknown bytes are
            // dropped, while relationType and ringIcon pass through unchanged.
            override fun redact(`value`: app.relation.UserRelation): app.relation.UserRelation = value.copy(
                giftList = value.giftList.redactElements(Gift2.ADAPTER),
                unknown = ByteString.EMPTY
            )
        }
    }
}
