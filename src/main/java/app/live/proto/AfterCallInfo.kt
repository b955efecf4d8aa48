/*
 * Holds one proto3 message made of a 64-bit uid, an enum-style action and an optional nested
 * AfterCallFollow, and converts it to and from bytes through the companion ADAPTER. The size and
 * encode paths skip uid when it is 0 and action when it is AFTER_CALL_ACTION_NONE, and decode
 * starts from those same defaults, so an absent field and a default field read back the same way.
 * Tags the adapter does not know, and action numbers BaseMessage cannot map, are kept in
 * unknownFields and written back out on encode.
 */
package app.live.proto

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class AfterCallInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val uid: Long,
    @field:WireField(
        tag = 2,
        adapter = "com.normetra.lib.api.hiiu.AfterCallAction#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val action: app.live.proto.BaseMessage,
    @field:WireField(
        tag = 3,
        adapter = "com.normetra.lib.api.hiiu.AfterCallActionData#ADAPTER",
        declaredName = "data",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val data: AfterCallFollow?,
    unknownFields: okio.ByteString
) :
    com.squareup.wire.Message<AfterCallInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builds the identity instance: uid 0, action AFTER_CALL_ACTION_NONE, no data and no unknown
     * fields. Every field is then skipped or null, so encodedSize for it is 0.
     */
    constructor() : this(
        0L,
        app.live.proto.BaseMessage.AFTER_CALL_ACTION_NONE,
        null,
        ByteString.EMPTY
    )

    /**
     * The builder type is Nothing, so no builder exists and any call throws AssertionError; use
     * the constructor or copy instead.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AfterCallInfo) return false
        // unknownFields count toward equality, so two messages decoded from bytes that differ only
        // in unrecognized tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        if (action != other.action) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is a cache field inherited from Message, and 0 means not yet computed, so a
        // hash that really is 0 is recomputed on every call. The cache stays valid because every
        // field is a val.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uid.hashCode()
            result = result * 37 + action.hashCode()
            result = result * 37 + (data?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Collects label=value pieces in field order and leaves data out when it is null, but
        // always shows uid and action, even at their defaults.
        val result = mutableListOf<String>()
        result += AppUtils.unscramble("uid=") + uid
        result += AppUtils.unscramble("ano=tic") + action
        if (data != null) result += AppUtils.unscramble("d=aa_t") + data
        return result.joinToString(
            prefix = AppUtils.unscramble("NyrAnfCtteiAlicto{floa"),
            separator = AppUtils.unscramble(", "),
            postfix = AppUtils.unscramble("}")
        )
    }

    /**
     * Keeps uid and action and replaces only data and unknownFields; redact is its only caller
     * here.
     */
    fun copy(data: AfterCallFollow?, unknownFields: ByteString): AfterCallInfo =
        AfterCallInfo(
            uid = uid,
            action = action,
            data = data,
            unknownFields = unknownFields
        )

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AfterCallInfo> = object : ProtoAdapter<AfterCallInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            AfterCallInfo::class,
            AppUtils.unscramble("tge.aioACcyoi/iieAplohfaogm.tiaiytpuloNnpl..rfects"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("ao.otr/pntyfoiip")
        ) {
            // Must add up to exactly what encode writes. For example, uid = 5 adds a tag byte (1
            // << 3 | 0 = 8) and a one-byte varint, 2 in all, while a negative uid encoded as INT64
            // takes a 10-byte varint. A null data adds 0.
            override fun encodedSize(value: AfterCallInfo): Int {
                var size = value.unknownFields.size
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                if (value.action != app.live.proto.BaseMessage.AFTER_CALL_ACTION_NONE) size += BaseMessage.ADAPTER.encodedSizeWithTag(
                    2,
                    value.action
                )
                size += AfterCallFollow.ADAPTER.encodedSizeWithTag(3, value.data)
                return size
            }

            override fun encode(writer: ProtoWriter, value: AfterCallInfo) {
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                if (value.action != app.live.proto.BaseMessage.AFTER_CALL_ACTION_NONE) BaseMessage.ADAPTER.encodeWithTag(
                    writer,
                    2,
                    value.action
                )
                // data needs no null check here, because encodeWithTag writes nothing for a null
                // value.
                AfterCallFollow.ADAPTER.encodeWithTag(writer, 3, value.data)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the fields go in last-to-first
            // (unknown fields, then 3, 2, 1) to give the same byte order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: AfterCallInfo) {
                writer.writeBytes(value.unknownFields)
                AfterCallFollow.ADAPTER.encodeWithTag(writer, 3, value.data)
                if (value.action != app.live.proto.BaseMessage.AFTER_CALL_ACTION_NONE) BaseMessage.ADAPTER.encodeWithTag(
                    writer,
                    2,
                    value.action
                )
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
            }

            override fun decode(reader: ProtoReader): AfterCallInfo {
                var uid = 0L
                var action = BaseMessage.AFTER_CALL_ACTION_NONE
                var data: AfterCallFollow? = null
                // forEachTag reads tags until the message ends and returns the bytes of every
                // field handed to readUnknownField or addUnknownField. If a tag repeats, the later
                // value overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        // If BaseMessage has no constant for an action number, action keeps its
                        // default and the raw number is stored under tag 2 as a varint in
                        // unknownFields, so encoding again keeps it.
                        2 -> try {
                            action = BaseMessage.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(
                                tag,
                                FieldEncoding.VARINT,
                                e.value.toLong()
                            )
                        }
                        3 -> data = AfterCallFollow.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AfterCallInfo(uid, action, data, unknownFields)
            }

            // Keeps uid and action, redacts data through its own adapter when it is present, and
            // drops unknownFields.
            override fun redact(value: AfterCallInfo): AfterCallInfo =
                value.copy(data = value.data?.let(AfterCallFollow.ADAPTER::redact), unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
