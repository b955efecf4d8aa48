/*
 * Defines a proto3 message holding one optional nested CrashReport at tag 10, together with its
 * adapter and Parcelable creator. Null means the field is absent: sizing and both encodes skip it,
 * and decode leaves it null unless tag 10 appears. Sizing, writing, reading and redaction of the
 * nested value are all delegated to CrashReport.ADAPTER, so changes to that adapter flow through
 * here. Unknown tags are kept, written back after the nested report and counted in equality and
 * the hash.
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

import app.util3.AppUtils

import okio.ByteString

class ReportCrashInfoReq(
    @field:WireField(
        tag = 10,
        adapter = "com.normetra.lib.comm.api.appcrash.CrashReport#ADAPTER",
        jsonName = "crashReport",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val crash_report: CrashReport? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ReportCrashInfoReq, Nothing>(ADAPTER, unknownFields) {

    /**
     * Throws AssertionError; new instances come only from the constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * The nested report is compared with its own equals, and null matches only null.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReportCrashInfoReq) return false
        if (unknownFields != other.unknownFields) return false
        if (crash_report != other.crash_report) return false
        return true
    }

    /**
     * The result is cached in the inherited slot once it is non-zero. A null report contributes 0,
     * so the result is then just 37 times the unknownFields hash.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (crash_report?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * The field is listed only when present, so an instance with a null report prints only the
     * prefix and postfix.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (crash_report != null) result += """crash_report=$crash_report"""
        return result.joinToString(prefix = AppUtils.decode("RthRpaooI{sefrCnqre"), separator = AppUtils.decode(", "), postfix = AppUtils.decode("}"))
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ReportCrashInfoReq> = object : ProtoAdapter<ReportCrashInfoReq>(
            FieldEncoding.LENGTH_DELIMITED,
            ReportCrashInfoReq::class,
            AppUtils.decode("tge.capsprnqopm.p.tIygcmcesel/.Rhesiooaprpoh.afmRaoiraoC"),
            Syntax.PROTO_3,
            null,
            AppUtils.decode("pbpphc.ou/appoarrofcaraptsrptai//hos")
        ) {
            // A present report adds 1 key byte for tag 10, then a length varint, then the report's
            // own encoded size, all as computed by CrashReport.ADAPTER.
            override fun encodedSize(value: ReportCrashInfoReq): Int {
                var size = value.unknownFields.size
                if (value.crash_report != null) size += CrashReport.ADAPTER.encodedSizeWithTag(10, value.crash_report)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ReportCrashInfoReq) {
                if (value.crash_report != null) CrashReport.ADAPTER.encodeWithTag(writer, 10, value.crash_report)
                writer.writeBytes(value.unknownFields)
            }

            // The unknown bytes are written first because ReverseProtoWriter builds from the end,
            // which places them after the report in the output.
            override fun encode(writer: ReverseProtoWriter, value: ReportCrashInfoReq) {
                writer.writeBytes(value.unknownFields)
                if (value.crash_report != null) CrashReport.ADAPTER.encodeWithTag(writer, 10, value.crash_report)
            }

            // If tag 10 occurs more than once, the last decoded report replaces the earlier ones,
            // and the earlier ones are not merged in.
            override fun decode(reader: ProtoReader): ReportCrashInfoReq {
                var crashReport: CrashReport? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        10 -> crashReport = CrashReport.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ReportCrashInfoReq(
                    crash_report = crashReport,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses into the nested report through CrashReport.ADAPTER.redact, keeps
            // null as null and drops this message's unknown bytes.
            override fun redact(value: ReportCrashInfoReq): ReportCrashInfoReq = ReportCrashInfoReq(
                crash_report = value.crash_report?.let(CrashReport.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Parcels are written and read through ADAPTER, so they include the nested report's
         * encoding.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ReportCrashInfoReq> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
