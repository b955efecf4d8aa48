/*
 * Holds one round's spending as an immutable proto3 message: a round id, a server timestamp and a
 * list of per-user entries, each a UserSpendInfo that in turn holds SpendInfo items. The companion
 * ADAPTER is the codec for this message. Its decode builds an instance from tagged fields. Its
 * encodedSize and its two encode methods turn the instance back into bytes, and its redact strips
 * data for logging. Bytes for tags the schema does not name pass through unknownFields and are
 * written back on encode.
 */
package app.game.item

import adv.ListAppender
import app.camera.dispatch.ListJoiner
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
import app.util3.AppUtils

public class RoundSpendInfo(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 0, label = WireField.Label.OMIT_IDENTITY, jsonName = "roundId")
    public val roundId: Long = 0L,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64", schemaIndex = 2, label = WireField.Label.OMIT_IDENTITY, jsonName = "serverTimeMs")
    public val serverTimeMs: Long = 0L,
    usersSpend: List<UserSpendInfo> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RoundSpendInfo, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(tag = 2, adapter = "com.normetra.lib.hiiu.api.gamepeacock.UserSpendInfo#ADAPTER", schemaIndex = 1, label = WireField.Label.REPEATED, jsonName = "usersSpend")
    public val usersSpend: List<UserSpendInfo> = immutableCopyOf(AppUtils.unscramble("u_dsenesspr"), usersSpend)

    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * unknownFields is compared too, so two messages with the same round data but different
     * preserved unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RoundSpendInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (roundId != other.roundId) return false
        if (usersSpend != other.usersSpend) return false
        if (serverTimeMs != other.serverTimeMs) return false
        return true
    }

    /**
     * The result is cached in the hashCode field inherited from Message, where 0 means not yet
     * computed, so a hash that itself comes out as 0 is recomputed on each call. Fields are mixed
     * with factor 37 in the same order that equals checks them.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + roundId.hashCode()
            result = result * 37 + usersSpend.hashCode()
            result = result * 37 + serverTimeMs.hashCode()
            hashCode = result
        }
        return result
    }

    override public fun toString(): String {
        val result = ArrayList<String>()
        ListAppender.appendItems(StringBuilder().append(AppUtils.unscramble("r_u=dodin")), roundId, result)
        // roundId is always listed, even when it is 0, but usersSpend is left out when its list is
        // empty.
        if (usersSpend.isNotEmpty()) ListAppender.appendItems(StringBuilder().append(AppUtils.unscramble("u_ds=presnse")), usersSpend, result)
        // The last entry is appended while the separator is produced.
        return result.joinToString(prefix = AppUtils.unscramble("Nyed{GpffeodoSinItinu"), separator = ListJoiner.appendSeparated(serverTimeMs, StringBuilder().append(AppUtils.unscramble("sreets_=mevimr_")), result, ", "), postfix = AppUtils.unscramble("}"))
    }

    /**
     * The parameters run roundId, usersSpend, serverTimeMs, but the constructor takes serverTimeMs
     * before usersSpend. The call therefore passes them positionally in constructor order.
     */
    public fun copy(
        roundId: Long = this.roundId,
        usersSpend: List<UserSpendInfo> = this.usersSpend,
        serverTimeMs: Long = this.serverTimeMs,
        unknownFields: ByteString = this.unknownFields
    ): RoundSpendInfo = RoundSpendInfo(roundId, serverTimeMs, usersSpend, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<RoundSpendInfo> = object : ProtoAdapter<RoundSpendInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            RoundSpendInfo::class, 
            AppUtils.unscramble("tge.aaa.fdnoopmgcoueygc.oiSfl/ptpeseyIamGppN.edinkoiceoi"), 
            Syntax.PROTO_3, 
            null, 
            AppUtils.unscramble("aaektgapiprmc/./poeooc")
        ) {
            // This must match encode byte for byte, because it sizes the length prefix when this
            // message is nested. For example, roundId = 300 costs 3 bytes: 1 key byte and 2 varint
            // bytes. A negative INT64 takes 10 value bytes.
            override fun encodedSize(`value`: RoundSpendInfo): Int {
                var size = value.unknownFields.size
                if (value.roundId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.roundId)
                size += UserSpendInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.usersSpend)
                if (value.serverTimeMs != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.serverTimeMs)
                return size
            }

            // Tags are written in ascending order, and unknownFields goes last, so a decode
            // followed by an encode keeps fields this schema does not name.
            override fun encode(writer: ProtoWriter, `value`: RoundSpendInfo) {
                if (value.roundId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.roundId)
                UserSpendInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.usersSpend)
                if (value.serverTimeMs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.serverTimeMs)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills from the end, so the steps run in the opposite order
            // (unknownFields, 3, 2, 1) to give the same byte layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: RoundSpendInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.serverTimeMs != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.serverTimeMs)
                UserSpendInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.usersSpend)
                if (value.roundId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.roundId)
            }

            // Absent tags leave the proto3 defaults in place. A repeated tag 1 or 3 overwrites the
            // earlier value, so the last one wins, while each tag 2 appends one user entry.
            override fun decode(reader: ProtoReader): RoundSpendInfo {
                var roundId: Long = 0L
                val usersSpend = mutableListOf<UserSpendInfo>()
                var serverTimeMs: Long = 0L
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> roundId = ProtoAdapter.INT64.decode(reader)
                        2 -> usersSpend.add(UserSpendInfo.ADAPTER.decode(reader))
                        3 -> serverTimeMs = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RoundSpendInfo(
                    roundId = roundId,
                    serverTimeMs = serverTimeMs,
                    usersSpend = usersSpend,
                    unknownFields = unknownFields
                )
            }

            // roundId and serverTimeMs are kept. Each user entry is redacted through its own
            // adapter, and unknownFields is dropped.
            override fun redact(`value`: RoundSpendInfo): RoundSpendInfo = value.copy(
                usersSpend = value.usersSpend.redactElements(UserSpendInfo.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
