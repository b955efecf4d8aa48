/*
 * Holds one proto3 gift-limit record of five fields and converts it to and from protobuf bytes
 * through the companion ADAPTER. Fields left at zero, GIFT_LIMIT_TYPE_NONE or null are skipped on
 * encode and come back as those same defaults on decode, so a default value and an absent field
 * can't be told apart. Bytes under unknown tags, and enum numbers CallbackBinder has no constant
 * for, are kept in unknownFields, so decoding and then re-encoding carries them through. Instances
 * are immutable: newBuilder throws, and changed values come from copy.
 */
package app.gift4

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
 * Each WireField tag here must match the number ADAPTER uses by hand for the same field.
 * OMIT_IDENTITY means the field's default is never written.
 */
class GiftLimit(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val deadline: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.normetra.lib.pbrevenue.GiftLimitType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val type: CallbackBinder = CallbackBinder.GIFT_LIMIT_TYPE_NONE,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val level: Int = 0,
    @field:WireField(
        tag = 4,
        adapter = "com.normetra.lib.pbrevenue.GiftTag#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val tag: CameraController? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "belongUid",
        schemaIndex = 4,
    )
    val belongUid: Long = 0L,
    unknownFields: ByteString =
        ByteString.EMPTY,
) : Message<GiftLimit, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws because no builder exists for this type; derive changed instances with copy
     * instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * Two messages are equal only when all five fields and the retained unknown bytes match, so a
     * decoded message that kept an unrecognized enum number differs from one that did not.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GiftLimit) return false
        if (unknownFields != other.unknownFields) return false
        if (deadline != other.deadline) return false
        if (type != other.type) return false
        if (level != other.level) return false
        if (tag != other.tag) return false
        if (belongUid != other.belongUid) return false
        return true
    }

    /**
     * Caches the hash in the base class slot, where 0 means not computed yet; a hash that works
     * out to exactly 0 is therefore recomputed on each call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step computes result * 37 + the next field's hash, in declaration order, and
            // Int overflow simply wraps around.
            result = result * 37 + deadline.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + level.hashCode()
            result = result * 37 + (tag?.hashCode() ?: 0)
            result = result * 37 + belongUid.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Prints the fields as name=value pairs inside braces, and leaves tag out entirely when it is
     * null.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.unscramble("dia=eelnd") + deadline
        result += AppUtils.unscramble("tye=p") + type
        result += AppUtils.unscramble("l=eelv") + level
        if (tag != null) result += AppUtils.unscramble("tag=") + tag
        result += AppUtils.unscramble("bg=_ldienuo") + belongUid
        return result.joinToString(", ", AppUtils.unscramble("GiiiLtm{ft"), AppUtils.unscramble("}"))
    }

    /**
     * Every parameter defaults to the current value, so copy(level = 3) keeps the other four
     * fields and the unknown bytes.
     */
    fun copy(
        deadline: Long = this.deadline,
        type: CallbackBinder = this.type,
        level: Int = this.level,
        tag: CameraController? = this.tag,
        belongUid: Long = this.belongUid,
        unknownFields: ByteString = this.unknownFields,
    ): GiftLimit =
        GiftLimit(
            deadline,
            type,
            level,
            tag,
            belongUid,
            unknownFields,
            )

    companion object {
        // Uses LENGTH_DELIMITED because the record travels as a nested message. The two
        // unscrambled strings fill Wire's type-URL and source-file slots, and the identity
        // argument is null.
        @JvmField
        val ADAPTER: ProtoAdapter<GiftLimit> =
            object : ProtoAdapter<GiftLimit>(
                FieldEncoding.LENGTH_DELIMITED,
                GiftLimit::class,
                AppUtils.unscramble("tge.peGipgsbutylovfepri.cetmLa.iinemo/o"),
                Syntax.PROTO_3,
                null,
                AppUtils.unscramble("pbpv/.ou/utr/efoigtrpfiaoenroet"),
            ) {
                // Must add up exactly what encode writes, because writers use it for length
                // prefixes. For example, deadline = 300 with everything else at its default costs
                // 1 key byte plus 2 varint bytes, for 3 in total.
                override fun encodedSize(`value`: GiftLimit): Int {
                    var `size` = value.unknownFields.size
                    if (value.deadline != 0L)
                        `size` += ProtoAdapter.INT64.encodedSizeWithTag(1, value.deadline)
                    if (value.type != CallbackBinder.GIFT_LIMIT_TYPE_NONE)
                        `size` += CallbackBinder.ADAPTER.encodedSizeWithTag(2, value.type)
                    // INT32 sign-extends negative numbers, so level = -1 costs 1 key byte plus 10
                    // varint bytes.
                    if (value.level != 0)
                        `size` += ProtoAdapter.INT32.encodedSizeWithTag(3, value.level)
                    if (value.tag != null)
                        `size` += CameraController.ADAPTER.encodedSizeWithTag(4, value.tag)
                    if (value.belongUid != 0L)
                        `size` += ProtoAdapter.INT64.encodedSizeWithTag(5, value.belongUid)
                    return size
                }

                // Writes the fields in ascending tag order and appends the unknown bytes last.
                override fun encode(writer: ProtoWriter, `value`: GiftLimit) {
                    if (value.deadline != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.deadline)
                    if (value.type != CallbackBinder.GIFT_LIMIT_TYPE_NONE) CallbackBinder.ADAPTER.encodeWithTag(writer, 2, value.type)
                    if (value.level != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.level)
                    if (value.tag != null) CameraController.ADAPTER.encodeWithTag(
                        writer,
                        4,
                        value.tag,
                    )
                    if (value.belongUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.belongUid)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end, so the steps run in the
                // opposite order, unknown bytes first and tag 1 last. This produces the same byte
                // order as the forward encode.
                override fun encode(writer: ReverseProtoWriter, `value`: GiftLimit) {
                    writer.writeBytes(value.unknownFields)
                    if (value.belongUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.belongUid)
                    if (value.tag != null) CameraController.ADAPTER.encodeWithTag(
                        writer,
                        4,
                        value.tag,
                    )
                    if (value.level != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.level)
                    if (value.type != CallbackBinder.GIFT_LIMIT_TYPE_NONE) CallbackBinder.ADAPTER.encodeWithTag(writer, 2, value.type)
                    if (value.deadline != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.deadline)
                }

                // Starts every field at its proto3 default, so any tag missing from the input
                // keeps that default. When a tag occurs more than once, the later value replaces
                // the earlier one.
                override fun decode(reader: ProtoReader): GiftLimit {
                    var deadline: Long = 0L
                    var type: CallbackBinder = CallbackBinder.GIFT_LIMIT_TYPE_NONE
                    var level: Int = 0
                    var tag: CameraController? = null
                    var belongUid: Long = 0L
                    // forEachTag loops until the message ends and returns whatever
                    // readUnknownField and addUnknownField collected, which becomes unknownFields.
                    val unknownFields = reader.forEachTag { tag_ ->
                        when (tag_) {
                            1 -> deadline = ProtoAdapter.INT64.decode(reader)
                            // For an enum number CallbackBinder has no constant for, type stays at
                            // NONE and the raw number is saved as a VARINT unknown field under tag
                            // 2, so re-encoding writes it back.
                            2 -> try {
                                type = CallbackBinder.ADAPTER.decode(reader)
                            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                                reader.addUnknownField(tag_, FieldEncoding.VARINT, e.value.toLong())
                            }
                            3 -> level = ProtoAdapter.INT32.decode(reader)
                            4 -> tag = CameraController.ADAPTER.decode(reader)
                            5 -> belongUid = ProtoAdapter.INT64.decode(reader)
                            else -> reader.readUnknownField(tag_)
                        }
                    }
                    return GiftLimit(
                        deadline = deadline,
                        type = type,
                        level = level,
                        tag = tag,
                        belongUid = belongUid,
                        unknownFields = unknownFields,
                    )
                }

                // Keeps the scalar fields and type, passes a non-null tag through
                // CameraController's own redact, and drops all unknown bytes.
                override fun redact(`value`: GiftLimit): GiftLimit = value.copy(
                    tag = value.tag?.let(CameraController.ADAPTER::redact),
                    unknownFields = ByteString.EMPTY,
                )
        }
        // Message is Serializable, so the serial version is pinned.
        private const val serialVersionUID: Long = 0L
    }
}
