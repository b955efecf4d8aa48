/*
 * Holds an immutable proto3 request made of a sender id, a list of recipient ids, an optional
 * gift, a count and an optional scene, plus the raw bytes of any fields it does not recognise. All
 * wire work goes through the companion ADAPTER. encodedSize and both encode overloads emit the
 * same tagged fields under the same conditions, and decode rebuilds an instance from a
 * ProtoReader. Nested gift and scene values are handed to Gift2.ADAPTER and
 * SendGiftSceneInfo.ADAPTER. equals, hashCode and toString all cover the same five fields, and
 * equals and hashCode also cover unknownFields.
 */
package app.gift2

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * Fields marked OMIT_IDENTITY are left off the wire when they hold their default: fromUid and
 * count at 0, and gift and scene when null.
 */
class SendGiftRequest(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "fromUid", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val fromUid: Long,
    toUid: List<Long>,
    gift: Gift2?,
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
    val count: Int,
    @field:WireField(tag = 5, adapter = "com.normetra.lib.hiiu.api.gift.SendGiftSceneInfo#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    val scene: SendGiftSceneInfo?,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SendGiftRequest, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(tag = 3, adapter = "com.normetra.lib.hiiu.api.gift.Gift#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val gift: Gift2? = gift

    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", jsonName = "toUid", label = WireField.Label.PACKED, schemaIndex = 1)
    val toUid: List<Long> = immutableCopyOf(AppUtils.unscramble("tdoui_"), toUid)

    /**
     * Builds the proto3 default: ids and count at 0, an empty recipient list, and no gift, scene
     * or unknown bytes.
     */
    constructor() : this(0L, emptyList(), null, 0, null, ByteString.EMPTY)

    /**
     * Replaces only gift, scene and unknownFields and keeps fromUid, toUid and count, which is all
     * that redact needs.
     */
    fun copy(
        gift: Gift2?,
        scene: SendGiftSceneInfo?,
        unknownFields: ByteString,
    ): SendGiftRequest = SendGiftRequest(fromUid, toUid, gift, count, scene, unknownFields)

    /**
     * No builder exists, so every call throws AssertionError.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * unknownFields take part in equality, so two requests with equal fields but different
     * unrecognised bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SendGiftRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (fromUid != other.fromUid) return false
        if (toUid != other.toUid) return false
        if (gift != other.gift) return false
        if (count != other.count) return false
        if (scene != other.scene) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode property, where 0 means not yet computed. A
     * hash that really is 0 is therefore recomputed on every call. A null gift or scene adds 0
     * before the next multiply by 37.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + fromUid.hashCode()
            result = result * 37 + toUid.hashCode()
            result = result * 37 + (gift?.hashCode() ?: 0)
            result = result * 37 + count.hashCode()
            result = result * 37 + (scene?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * fromUid and count are always printed, while toUid appears only when it is non-empty and gift
     * and scene only when they are non-null.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += (AppUtils.unscramble("fuo=dr_im") + fromUid)
        if (toUid.isNotEmpty()) result += (AppUtils.unscramble("tdi=_uo") + toUid)
        if (gift != null) result += (AppUtils.unscramble("git=f") + gift)
        result += (AppUtils.unscramble("c=ontu") + count)
        if (scene != null) result += (AppUtils.unscramble("s=cnee") + scene)
        return result.joinToString(prefix = AppUtils.unscramble("Sitetlf{eGdDina"), separator = (AppUtils.unscramble(", ")), postfix = (AppUtils.unscramble("}")))
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SendGiftRequest> = object : ProtoAdapter<SendGiftRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            SendGiftRequest::class,
            AppUtils.unscramble("tge.aiefaelci.iioipSDpp.dlagto/esngGm.yottf"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("airi.ppgot/tof")
        ) {
            // Must equal the byte count that encode writes, so it applies the same skip conditions
            // field by field and starts from the unknown bytes.
            override fun encodedSize(value: SendGiftRequest): Int {
                var size = value.unknownFields.size
                if (value.fromUid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.fromUid)
                size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2, value.toUid)
                if (value.gift != null) size += Gift2.ADAPTER.encodedSizeWithTag(3, value.gift)
                if (value.count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.count)
                if (value.scene != null) size += SendGiftSceneInfo.ADAPTER.encodedSizeWithTag(5, value.scene)
                return size
            }

            // Writes the fields in tag order 1 to 5 and appends the unknown bytes last.
            override fun encode(writer: ProtoWriter, value: SendGiftRequest) {
                if (value.fromUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.fromUid)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.toUid)
                if (value.gift != null) Gift2.ADAPTER.encodeWithTag(writer, 3, value.gift)
                if (value.count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.count)
                if (value.scene != null) SendGiftSceneInfo.ADAPTER.encodeWithTag(writer, 5, value.scene)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the calls run backwards:
            // unknown bytes first, then tags 5 down to 1. This yields the same final layout as the
            // forward writer.
            override fun encode(writer: ReverseProtoWriter, value: SendGiftRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.scene != null) SendGiftSceneInfo.ADAPTER.encodeWithTag(writer, 5, value.scene)
                if (value.count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.count)
                if (value.gift != null) Gift2.ADAPTER.encodeWithTag(writer, 3, value.gift)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.toUid)
                if (value.fromUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.fromUid)
            }

            // Every local starts at its default, so absent tags leave 0, null or an empty list. A
            // repeated tag 1, 3, 4 or 5 simply overwrites the earlier value, so the last one wins.
            override fun decode(reader: ProtoReader): SendGiftRequest {
                var fromUid = 0L
                var toUid: MutableList<Long>? = null
                var gift: Gift2? = null
                var count = 0
                var scene: SendGiftSceneInfo? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> fromUid = ProtoAdapter.INT64.decode(reader)
                        // Each pass adds one id, so ids from every tag-2 occurrence accumulate in
                        // wire order.
                        2 -> {
                            // Created lazily, sized from the remaining field length
                            if (toUid == null) {
                                // Each INT64 varint takes at least one byte, so the remaining byte
                                // count is an upper bound on the number of ids. For example, 10
                                // bytes give a capacity of 10. The value is clamped to
                                // Int.MAX_VALUE before narrowing.
                                val initialCapacity = (reader.nextFieldMinLengthInBytes() / 1)
                                    .coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
                                toUid = ArrayList<Long>(initialCapacity)
                            }
                            toUid!!.add(ProtoAdapter.INT64.decode(reader))
                        }
                        3 -> gift = Gift2.ADAPTER.decode(reader)
                        4 -> count = ProtoAdapter.INT32.decode(reader)
                        5 -> scene = SendGiftSceneInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // A null toUid means tag 2 never appeared, so an empty list is passed instead.
                return SendGiftRequest(
                    fromUid = fromUid,
                    toUid = toUid ?: emptyList(),
                    gift = gift,
                    count = count,
                    scene = scene,
                    unknownFields = unknownFields
                )
            }

            // Recursively redacts the nested gift and scene and drops the unknown bytes, but keeps
            // both ids and the count unchanged.
            override fun redact(value: SendGiftRequest): SendGiftRequest = value.copy(
                gift = value.gift?.let(Gift2.ADAPTER::redact),
                scene = value.scene?.let(SendGiftSceneInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
