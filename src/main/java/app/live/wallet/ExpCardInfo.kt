/*
 * Carries one boolean flag, three longs and one int as an immutable proto3 message, paired with a
 * Wire adapter for its binary form. ADAPTER's decode reads tags 1 to 5 into locals and then calls
 * the constructor. encodedSize and both encode overloads leave out false and zero values, so those
 * decode back to the constructor defaults. Unknown tags survive a decode and re-encode through
 * unknownFields, and equals and hashCode include them.
 */
package app.live.wallet

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import text.StringDecoder

/**
 * Every field is a scalar marked OMIT_IDENTITY, and copy passes them by position, so this
 * parameter order must not change without updating copy.
 */
class ExpCardInfo(
    @WireField( // 是否可体验卡通话
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "canExpCardCall",
        schemaIndex = 0,
    )
    val canExpCardCall: Boolean = false,
    @WireField( // 体验卡 ID
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "expCardId",
        schemaIndex = 1,
    )
    val expCardId: Long = 0L,
    @WireField( // 主播 ID
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "anchorUid",
        schemaIndex = 2,
    )
    val anchorUid: Long = 0L,
    @WireField( // 体验卡过期时间
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "expCardExpireAt",
        schemaIndex = 3,
    )
    val expCardExpireAt: Long = 0L,
    @WireField( // 体验卡通话时长（秒）
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "expCardDurationSec",
        schemaIndex = 4,
    )
    val expCardDurationSec: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ExpCardInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * The builder type is Nothing and every call throws AssertionError, so instances come only
     * from the constructor, copy or the adapter.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * Keeps all five values and replaces only the unknown-field bytes; redact uses it to clear
     * them.
     */
    fun copy(unknownFields: ByteString): ExpCardInfo = ExpCardInfo(
        canExpCardCall,
        expCardId,
        anchorUid,
        expCardExpireAt,
        expCardDurationSec,
        unknownFields
    )

    /**
     * Besides the five fields, the retained unknown bytes must match, so two messages with equal
     * values but different unknown tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ExpCardInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (canExpCardCall != other.canExpCardCall) return false
        if (expCardId != other.expCardId) return false
        if (anchorUid != other.anchorUid) return false
        if (expCardExpireAt != other.expCardExpireAt) return false
        return expCardDurationSec == other.expCardDurationSec
    }

    override fun hashCode(): Int {
        // Computed once and cached in the inherited hashCode field
        var result = super.hashCode
        // Zero means the hash has not been computed yet, so a hash that genuinely equals zero is
        // recomputed on each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Boolean.hashCode contributes 1231 for true or 1237 for false. Int.hashCode is the
            // value itself, so a duration of 30 adds 30 at the last step.
            result = result * 37 + canExpCardCall.hashCode()
            result = result * 37 + expCardId.hashCode()
            result = result * 37 + anchorUid.hashCode()
            result = result * 37 + expCardExpireAt.hashCode()
            result = result * 37 + expCardDurationSec.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        // Every field is printed, even at its default value, with labels and the wrapper text
        // taken from StringDecoder.
        result += StringDecoder.decode("cxrl_alpceacna__=d") + canExpCardCall
        result += StringDecoder.decode("eadc=d_prix_") + expCardId
        result += StringDecoder.decode("ar=_cdinouh") + anchorUid
        result += StringDecoder.decode("eax_p_e_p=exrdritca") + expCardExpireAt
        result += StringDecoder.decode("eauoccr_pdsri_n_x=dtea") + expCardDurationSec
        return result.joinToString(
            separator = ", ",
            prefix = StringDecoder.decode("Eroa{ICpdfxn"),
            postfix = StringDecoder.decode("}")
        )
    }

    companion object {
        /**
         * Built with LENGTH_DELIMITED encoding, proto3 syntax and a null identity. The type URL
         * and source path come from StringDecoder.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ExpCardInfo> = object : ProtoAdapter<ExpCardInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            ExpCardInfo::class, 
            StringDecoder.decode("tge.aixdyoi/iCfosiEngouIlpa..ocrmep.ppha"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("aarari_coceplrp_/.efdolt")
        ) {
            // Must count exactly what both encode overloads write: each non-default field under
            // its tag, plus the raw unknown bytes.
            override fun encodedSize(value: ExpCardInfo): Int {
                var size = value.unknownFields.size
                if (value.canExpCardCall != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.canExpCardCall)
                if (value.expCardId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.expCardId)
                if (value.anchorUid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.anchorUid)
                if (value.expCardExpireAt != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.expCardExpireAt)
                // INT32 is written as a varint, so a negative duration would take a sign-extended
                // ten-byte varint rather than be skipped.
                if (value.expCardDurationSec != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.expCardDurationSec)
                return size
            }

            // ReverseProtoWriter builds its output from the end, so the unknown bytes and then
            // tags 5 down to 1 are written in reverse. The result matches the forward overload's
            // order.
            override fun encode(writer: ReverseProtoWriter, value: ExpCardInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.expCardDurationSec != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.expCardDurationSec)
                if (value.expCardExpireAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.expCardExpireAt)
                if (value.anchorUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.anchorUid)
                if (value.expCardId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.expCardId)
                if (value.canExpCardCall != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.canExpCardCall)
            }

            // Forward order: tags ascending, with the unknown bytes appended last.
            override fun encode(writer: ProtoWriter, value: ExpCardInfo) {
                if (value.canExpCardCall != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.canExpCardCall)
                if (value.expCardId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.expCardId)
                if (value.anchorUid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.anchorUid)
                if (value.expCardExpireAt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.expCardExpireAt)
                if (value.expCardDurationSec != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.expCardDurationSec)
                writer.writeBytes(value.unknownFields)
            }

            // Locals start at the proto3 defaults, so a missing tag leaves false or zero. A
            // repeated tag overwrites the earlier value.
            override fun decode(reader: ProtoReader): ExpCardInfo {
                var canExpCardCall: Boolean = false
                var expCardId: Long = 0L
                var anchorUid: Long = 0L
                var expCardExpireAt: Long = 0L
                var expCardDurationSec: Int = 0
                // The token pairs beginMessage with endMessageAndGetUnknownFields, which gathers
                // every field passed to readUnknownField.
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        1 -> canExpCardCall = ProtoAdapter.BOOL.decode(reader)
                        2 -> expCardId = ProtoAdapter.INT64.decode(reader)
                        3 -> anchorUid = ProtoAdapter.INT64.decode(reader)
                        4 -> expCardExpireAt = ProtoAdapter.INT64.decode(reader)
                        5 -> expCardDurationSec = ProtoAdapter.INT32.decode(reader)
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments keep this call independent of the constructor's parameter order.
                return ExpCardInfo(
                    canExpCardCall = canExpCardCall,
                    expCardId = expCardId,
                    anchorUid = anchorUid,
                    expCardExpireAt = expCardExpireAt,
                    expCardDurationSec = expCardDurationSec,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // No field is marked redacted, so only the unknown bytes are dropped and all five
            // values are kept.
            override fun redact(value: ExpCardInfo): ExpCardInfo = value.copy(ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
