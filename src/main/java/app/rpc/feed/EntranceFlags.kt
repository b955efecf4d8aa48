/*
 * A proto3 message holding two boolean entrance flags, serialized with Wire through the companion
 * ADAPTER, which the constructor hands to Message. Both fields use OMIT_IDENTITY, so a false flag
 * is never written, and decode starts each flag at false; a false flag and a missing flag
 * therefore read back the same. Tags the adapter does not recognise are collected into
 * unknownFields on decode and written back on encode, so they survive a round trip. No builder is
 * provided: newBuilder always throws, and copy is the way to derive a changed instance.
 */
package app.rpc.feed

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
 * Tag 1 holds show_subsidy_task_entrance and tag 2 holds show_daily_withdraw_entrance;
 * unknownFields keeps any other tags read from the wire.
 */
class EntranceFlags(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "showSubsidyTaskEntrance",
        schemaIndex = 0
    )
    val show_subsidy_task_entrance: Boolean = false,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "showDailyWithdrawEntrance",
        schemaIndex = 1
    )
    val show_daily_withdraw_entrance: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EntranceFlags, Nothing>(ADAPTER, unknownFields) {
    /**
     * The Nothing return type means any call ends in an AssertionError; use copy instead.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(AppUtils.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    }

    /**
     * Because unknownFields is compared too, two instances with the same flags but different
     * preserved unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntranceFlags) return false
        if (unknownFields != other.unknownFields) return false
        if (show_subsidy_task_entrance != other.show_subsidy_task_entrance) return false
        if (show_daily_withdraw_entrance != other.show_daily_withdraw_entrance) return false
        return true
    }

    /**
     * The result is cached in the hashCode field that Message provides, where 0 means not yet
     * computed. The formula is (unknownFields hash * 37 + first flag hash) * 37 + second flag
     * hash, where each flag hash is 1231 for true or 1237 for false, following java.lang.Boolean.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + show_subsidy_task_entrance.hashCode()
            result = result * 37 + show_daily_withdraw_entrance.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * Only the two flags are listed, joined with ", " between a decoded prefix and "}";
     * unknownFields is left out.
     */
    override fun toString(): String {
        val result = ArrayList<String>()
        result += AppUtils.decode("ssdste_y_nw_nhirukoes=cbaat") + show_subsidy_task_entrance
        result += AppUtils.decode("sd_denolhneatthw_wrci=wyiaa_r") + show_daily_withdraw_entrance
        return result.joinToString(", ", AppUtils.decode("Snc{tRweEpnasorh"), AppUtils.decode("}"))
    }

    /**
     * Any argument that is left out keeps this instance's value, including unknownFields.
     */
    fun copy(
        show_subsidy_task_entrance: Boolean = this.show_subsidy_task_entrance,
        show_daily_withdraw_entrance: Boolean = this.show_daily_withdraw_entrance,
        unknownFields: ByteString = this.unknownFields
    ): EntranceFlags = EntranceFlags(show_subsidy_task_entrance, show_daily_withdraw_entrance, unknownFields)

    companion object {
        private const val serialVersionUID = 0L

        // A proto3 adapter with length-delimited encoding; encode, decode and encodedSize must
        // agree on which fields are written.
        @JvmField
        val ADAPTER: ProtoAdapter<EntranceFlags> = object : ProtoAdapter<EntranceFlags>(
            FieldEncoding.LENGTH_DELIMITED,
            EntranceFlags::class,
            AppUtils.decode("tge.airmr.Enpopmheecwcploiiaoe.s.uerec.ttop.nguSypa/hisnnRima"),
            Syntax.PROTO_3,
            null,
            AppUtils.decode("armr.oeectmtrpap_on/peiuni")
        ) {
            // Writes tag 1 and then tag 2, each only when true, and appends the preserved unknown
            // bytes last.
            override fun encode(writer: ProtoWriter, value: EntranceFlags) {
                if (value.show_subsidy_task_entrance) ProtoAdapter.BOOL.encodeWithTag(
                    writer,
                    1,
                    value.show_subsidy_task_entrance
                )
                if (value.show_daily_withdraw_entrance) ProtoAdapter.BOOL.encodeWithTag(
                    writer,
                    2,
                    value.show_daily_withdraw_entrance
                )
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills the buffer from the end, so the steps run in the opposite
            // order. This yields the same byte layout as the forward encode: tag 1, then tag 2,
            // then unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: EntranceFlags) {
                writer.writeBytes(value.unknownFields)
                if (value.show_daily_withdraw_entrance) ProtoAdapter.BOOL.encodeWithTag(
                    writer,
                    2,
                    value.show_daily_withdraw_entrance
                )
                if (value.show_subsidy_task_entrance) ProtoAdapter.BOOL.encodeWithTag(
                    writer,
                    1,
                    value.show_subsidy_task_entrance
                )
            }

            // Reads tags until nextTag returns -1. If a tag appears more than once, the last value
            // read wins. Any tag other than 1 or 2 is kept as an unknown field.
            override fun decode(reader: ProtoReader): EntranceFlags {
                var show_subsidy_task_entrance: Boolean = false
                var show_daily_withdraw_entrance: Boolean = false
                val unknownFields = reader.beginMessage()
                while (true) when (val tag =
                    reader.nextTag()) {
                    -1 -> break
                    1 -> show_subsidy_task_entrance = ProtoAdapter.BOOL.decode(reader)
                    2 -> show_daily_withdraw_entrance = ProtoAdapter.BOOL.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
                return EntranceFlags(
                    show_subsidy_task_entrance,
                    show_daily_withdraw_entrance,
                    reader.endMessageAndGetUnknownFields(unknownFields)
                )
            }

            // This must match what encode writes. Each true flag costs 2 bytes: a one-byte tag key
            // plus a one-byte varint. For example, with both flags true and no unknown fields the
            // size is 4, and with both false it is 0.
            override fun encodedSize(value: EntranceFlags): Int {
                var size = value.unknownFields.size
                if (value.show_subsidy_task_entrance) size += ProtoAdapter.BOOL.encodedSizeWithTag(
                    1,
                    value.show_subsidy_task_entrance
                )
                if (value.show_daily_withdraw_entrance) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.show_daily_withdraw_entrance)
                return size
            }

            // Only the unknown fields are dropped; both flags are kept as they are.
            override fun redact(value: EntranceFlags): EntranceFlags {
                return value.copy(unknownFields = ByteString.EMPTY)
            }
        }

    }
}
