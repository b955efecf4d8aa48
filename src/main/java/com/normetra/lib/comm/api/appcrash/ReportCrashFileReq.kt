/*
 * Defines an immutable proto3 message with three string fields, tags 1 to 3, along with the
 * ProtoAdapter that sizes, writes, reads and redacts it and a Parcelable creator built on that
 * adapter. Every serialising path goes through ADAPTER: encodedSize and both encode overloads skip
 * any field equal to "", so such a field takes no bytes on the wire. decode starts each field from
 * AppUtils.decode("") and overwrites only the tags it meets. Tags it does not know are kept as
 * unknownFields, written after the known fields and counted in equality and the hash.
 */
package com.normetra.lib.comm.api.appcrash

import android.os.Parcelable

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

import app.util3.AppUtils

import okio.ByteString

class ReportCrashFileReq(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val anm: String = AppUtils.decode(""),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "reportId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val report_id: String = AppUtils.decode(""),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "fileUrl",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val file_url: String = AppUtils.decode(""),
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ReportCrashFileReq, Nothing>(ADAPTER, unknownFields) {

    /**
     * Declared to return Nothing and throws AssertionError, so there is no builder and changed
     * instances must come from copy or the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * unknownFields are compared before the named fields, so two messages with the same three
     * strings but different retained unknown tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReportCrashFileReq) return false
        if (unknownFields != other.unknownFields) return false
        if (anm != other.anm) return false
        if (report_id != other.report_id) return false
        if (file_url != other.file_url) return false
        return true
    }

    /**
     * The hash is cached in the inherited hashCode slot, with 0 meaning not yet computed, so a
     * message whose combined hash really is 0 is recomputed on every call; each step multiplies by
     * 37 and adds the next field's hash, in field order.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + anm.hashCode()
            result = result * 37 + report_id.hashCode()
            result = result * 37 + file_url.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Each string goes through sanitize before it is listed, and all three fields are always
     * printed, even when equal to "".
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """anm=${sanitize(anm)}"""
        result += """report_id=${sanitize(report_id)}"""
        result += """file_url=${sanitize(file_url)}"""
        return result.joinToString(prefix = AppUtils.decode("RthRpaeoF{selrCiqre"), separator = AppUtils.decode(", "), postfix = AppUtils.decode("}"))
    }

    /**
     * Each parameter defaults to the current value, so copy(file_url = x) keeps anm, report_id and
     * unknownFields unchanged.
     */
    fun copy(
        anm: String = this.anm,
        report_id: String = this.report_id,
        file_url: String = this.file_url,
        unknownFields: ByteString = this.unknownFields,
    ): ReportCrashFileReq = ReportCrashFileReq(anm, report_id, file_url, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ReportCrashFileReq> = object : ProtoAdapter<ReportCrashFileReq>(
            FieldEncoding.LENGTH_DELIMITED,
            ReportCrashFileReq::class,
            AppUtils.decode("tge.capspriqopm.p.tFygcmcesel/.Rhesioeaprpoh.almRaoiraoC"),
            Syntax.PROTO_3,
            null,
            AppUtils.decode("pbpphc.ou/appoarrofcaraptsrptai//hos")
        ) {
            // Must match what encode writes. It starts from the retained unknown byte count and
            // adds key, length and bytes for each non-"" field; for example, anm = "ab" adds 1 key
            // byte, 1 length byte and 2 data bytes, which is 4.
            override fun encodedSize(value: ReportCrashFileReq): Int {
                var size = value.unknownFields.size
                if (value.anm != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.anm)
                if (value.report_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.report_id)
                if (value.file_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.file_url)
                return size
            }

            // The forward writer emits tags 1, 2 and 3 in ascending order, then appends the
            // unknown bytes unchanged.
            override fun encode(writer: ProtoWriter, value: ReportCrashFileReq) {
                if (value.anm != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.anm)
                if (value.report_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.report_id)
                if (value.file_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.file_url)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so the steps run in reverse order
            // to produce the same byte sequence as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ReportCrashFileReq) {
                writer.writeBytes(value.unknownFields)
                if (value.file_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.file_url)
                if (value.report_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.report_id)
                if (value.anm != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.anm)
            }

            // Tags may arrive in any order; if a tag repeats, each later value replaces the
            // earlier one.
            override fun decode(reader: ProtoReader): ReportCrashFileReq {
                var appName: String = AppUtils.decode("")
                var reportId: String = AppUtils.decode("")
                var fileUrl: String = AppUtils.decode("")
                // forEachTag collects whatever readUnknownField consumes in the else branch and
                // returns those bytes as unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> appName = ProtoAdapter.STRING.decode(reader)
                        2 -> reportId = ProtoAdapter.STRING.decode(reader)
                        3 -> fileUrl = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ReportCrashFileReq(
                    anm = appName,
                    report_id = reportId,
                    file_url = fileUrl,
                    unknownFields = unknownFields
                )
            }

            // No field is marked for redaction, so only unknownFields are dropped and all three
            // strings are kept as they are.
            override fun redact(value: ReportCrashFileReq): ReportCrashFileReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Writes and reads Parcels through ADAPTER, so parcel content follows the same encoding
        // rules.
        @JvmField
        val CREATOR: Parcelable.Creator<ReportCrashFileReq> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
