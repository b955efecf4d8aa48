/*
 * Defines a proto3 Wire message of five 64-bit integer fields, named as millisecond times, with a
 * companion adapter that sizes, encodes, decodes and redacts it. A field is written only when it
 * is nonzero, so a zero and a missing tag decode alike to 0. Unrecognised tags are collected as
 * unknown fields and written back after the known ones. equals and hashCode compare and mix all
 * five values together with those unknown bytes, and hashCode caches its result.
 */
package app.lorvidex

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
import java.io.IOException

/**
 * All five values default to 0, which is also what decode produces when a tag is missing. No
 * ordering between the timestamps is checked here, so an end earlier than a start is accepted as
 * is.
 */
class LorviDexTiming(
    @field:WireField(
        tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", label =
        WireField.Label.OMIT_IDENTITY, jsonName = "triggeredAtMs", schemaIndex = 0
    )
    val triggered_at_ms: Long = 0,
    @field:WireField(
        tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64", label =
        WireField.Label.OMIT_IDENTITY, jsonName = "claimStartAtMs", schemaIndex = 1
    )
    val claim_start_at_ms: Long = 0,
    @field:WireField(
        tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64", label =
        WireField.Label.OMIT_IDENTITY, jsonName = "claimEndAtMs", schemaIndex = 2
    )
    val claim_end_at_ms: Long = 0,
    @field:WireField(
        tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64", label =
        WireField.Label.OMIT_IDENTITY, jsonName = "refundAtMs", schemaIndex = 3
    )
    val refund_at_ms: Long = 0,
    @field:WireField(
        tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT64", label =
        WireField.Label.OMIT_IDENTITY, jsonName = "serverTimeMs", schemaIndex = 4
    )
    val server_time_ms: Long = 0,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LorviDexTiming, Nothing>(adapter = ADAPTER, unknownFields =
unknownFields) {

    companion object {

        private const val serialVersionUID: Long = 0L

        /**
         * This is the shared adapter handed to each instance through the Message constructor. As a
         * JVM static field it is reachable from Java as LorviDexTiming.ADAPTER.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<LorviDexTiming> =
            object : ProtoAdapter<LorviDexTiming>(
                FieldEncoding.LENGTH_DELIMITED,
                LorviDexTiming::class,
                AppUtils.unscramble("tge.aoiinlpgspnCii.p/rnmei..iooaToiRycecameonnail"),
                Syntax.PROTO_3, null, AppUtils.unscramble("aoari_p/iorp.nintco")
            ) {
                // The size must match both encode overloads exactly, because a parent message uses
                // it for this message's length prefix. Each nonzero value adds one key byte for
                // its small tag plus its varint payload.
                override fun encodedSize(value: LorviDexTiming): Int {
                    var size = value.unknownFields.size
                    // For example, 300000 needs a three-byte varint (it lies between 2^14 and
                    // 2^21), so with the key the field costs 4 bytes. The test is != 0L rather
                    // than > 0, so a negative value is written as a ten-byte varint and costs 11
                    // bytes.
                    if (value.triggered_at_ms != 0L) {
                        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.triggered_at_ms)
                    }
                    if (value.claim_start_at_ms != 0L) {
                        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.claim_start_at_ms)
                    }
                    if (value.claim_end_at_ms != 0L) {
                        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.claim_end_at_ms)
                    }
                    if (value.refund_at_ms != 0L) {
                        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.refund_at_ms)
                    }
                    if (value.server_time_ms != 0L) {
                        size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.server_time_ms)
                    }
                    return size
                }

                // The forward writer gets the tags in ascending order, each skipped when zero.
                @Throws(IOException::class)
                override fun encode(writer: ProtoWriter, value: LorviDexTiming) {
                    if (value.triggered_at_ms != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(
                            writer,
                            1,
                            value.triggered_at_ms
                        )
                    }
                    if (value.claim_start_at_ms != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(
                            writer,
                            2,
                            value.claim_start_at_ms
                        )
                    }
                    if (value.claim_end_at_ms != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.claim_end_at_ms)
                    }
                    if (value.refund_at_ms != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.refund_at_ms)
                    }
                    if (value.server_time_ms != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.server_time_ms)
                    }
                    // The unknown bytes go last, so a decoded message re-encodes its unrecognised
                    // fields after the known ones.
                    writer.writeBytes(value.unknownFields)
                }

                // A ReverseProtoWriter builds its output from the end toward the front, which is
                // why the unknown bytes are written first and tags run from 5 down to 1. The
                // finished bytes match the forward encode.
                @Throws(IOException::class)
                override fun encode(writer: ReverseProtoWriter, value: LorviDexTiming) {
                    writer.writeBytes(value.unknownFields)
                    if (value.server_time_ms != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.server_time_ms)
                    }
                    if (value.refund_at_ms != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.refund_at_ms)
                    }
                    if (value.claim_end_at_ms != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.claim_end_at_ms)
                    }
                    if (value.claim_start_at_ms != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.claim_start_at_ms)
                    }
                    if (value.triggered_at_ms != 0L) {
                        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.triggered_at_ms)
                    }
                }

                // Each local starts at 0, so a tag absent from the input leaves that field 0. If a
                // tag repeats, the last value read wins.
                @Throws(IOException::class)
                override fun decode(reader: ProtoReader): LorviDexTiming {
                    var triggered_at_ms: Long = 0
                    var claim_start_at_ms: Long = 0
                    var claim_end_at_ms: Long = 0
                    var refund_at_ms: Long = 0
                    var server_time_ms: Long = 0
                    val token = reader.beginMessage()
                    var nextTag = -1
                    // The loop ends when nextTag reports -1 at the end of this message. Tags other
                    // than 1 to 5 are read and kept as unknown rather than rejected.
                    while ((reader.nextTag().also { nextTag = it }) != -1) {
                        when (nextTag) {
                            1 -> triggered_at_ms = ProtoAdapter.INT64.decode(reader)
                            2 -> claim_start_at_ms = ProtoAdapter.INT64.decode(reader)
                            3 -> claim_end_at_ms = ProtoAdapter.INT64.decode(reader)
                            4 -> refund_at_ms = ProtoAdapter.INT64.decode(reader)
                            5 -> server_time_ms = ProtoAdapter.INT64.decode(reader)
                            else -> reader.readUnknownField(nextTag)
                        }
                    }
                    // The token from beginMessage has to be handed back here. The unknown fields
                    // collected during the loop are returned and passed into the new instance.
                    val unknownFields = reader.endMessageAndGetUnknownFields(token)
                    return LorviDexTiming(
                        triggered_at_ms = triggered_at_ms,
                        claim_start_at_ms = claim_start_at_ms,
                        claim_end_at_ms = claim_end_at_ms,
                        refund_at_ms = refund_at_ms,
                        server_time_ms = server_time_ms,
                        unknownFields = unknownFields
                    )
                }

                // No field here is marked for redaction, so all five values are copied unchanged.
                // The unknown fields are dropped, since the constructor receives its empty
                // default.
                override fun redact(value: LorviDexTiming): LorviDexTiming {
                    return LorviDexTiming(
                        triggered_at_ms = value.triggered_at_ms,
                        claim_start_at_ms = value.claim_start_at_ms,
                        claim_end_at_ms = value.claim_end_at_ms,
                        refund_at_ms = value.refund_at_ms,
                        server_time_ms = value.server_time_ms
                    )
                }
            }

        // Copies every timestamp into a new message carrying the given unknown fields.
        @JvmStatic
        fun copy(timing: LorviDexTiming, unknownFields: ByteString): LorviDexTiming {
            // Because the unknownFields argument replaces the source's own, pass
            // timing.unknownFields to keep them.
            val triggered_at_ms = timing.triggered_at_ms
            val claim_start_at_ms = timing.claim_start_at_ms
            val claim_end_at_ms = timing.claim_end_at_ms
            val refund_at_ms = timing.refund_at_ms
            val server_time_ms = timing.server_time_ms
            return LorviDexTiming(
                triggered_at_ms, claim_start_at_ms, claim_end_at_ms, refund_at_ms, server_time_ms,
                unknownFields
            )
        }
    }

    /**
     * Unknown fields take part in equality, so two timings with equal values can still differ if
     * they were decoded from bytes carrying different unrecognised tags.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LorviDexTiming) return false
        return unknownFields == other.unknownFields &&
                triggered_at_ms == other.triggered_at_ms &&
                claim_start_at_ms == other.claim_start_at_ms &&
                claim_end_at_ms == other.claim_end_at_ms &&
                refund_at_ms == other.refund_at_ms &&
                server_time_ms == other.server_time_ms
    }

    /**
     * The result is cached in the inherited hashCode field, with 0 meaning "not yet computed".
     * Each Long hashes as its low 32 bits XOR its high 32 bits, so 300000 contributes 300000.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + triggered_at_ms.hashCode()
            result = result * 37 + claim_start_at_ms.hashCode()
            result = result * 37 + claim_end_at_ms.hashCode()
            result = result * 37 + refund_at_ms.hashCode()
            result = result * 37 + server_time_ms.hashCode()
            hashCode = result
        }
        return result
    }

    /**
     * There is no builder for this message, so calling this throws. Callers build a new instance
     * or use copy.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    /**
     * Unlike the encoding, this lists every field, zeros included, in tag order inside the prefix
     * and closing brace.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.unscramble("tea=r_gtgs_dmier") + triggered_at_ms
        result += AppUtils.unscramble("c_tmirsstm_aalta=_") + claim_start_at_ms
        result += AppUtils.unscramble("c_a=e_itms_dmanl") + claim_end_at_ms
        result += AppUtils.unscramble("rdmu_n=tasf_e") + refund_at_ms
        result += AppUtils.unscramble("sreets_=mevimr_") + server_time_ms
        return result.joinToString(
            prefix = AppUtils.unscramble("CameReoT{inniinli"), separator = ", ",
            postfix = AppUtils.unscramble("}")
        )
    }
}
