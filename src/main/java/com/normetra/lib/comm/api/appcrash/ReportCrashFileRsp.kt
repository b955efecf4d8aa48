/*
 * Defines a proto3 message with no declared fields, plus its adapter and Parcelable creator. Every
 * tag that decode reads is kept as unknownFields and written back unchanged, so encoding a decoded
 * instance reproduces the tags it was given. Equality, hash and encoded size depend only on those
 * retained bytes, and toString ignores them. The constructor is the only way to build one, because
 * newBuilder throws.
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

import app.util3.AppUtils

import okio.ByteString

class ReportCrashFileRsp(
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ReportCrashFileRsp, Nothing>(ADAPTER, unknownFields) {

    /**
     * Throws AssertionError, so callers build instances with the constructor and cannot use a
     * builder.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReportCrashFileRsp) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Not cached: the hash is recomputed from the unknown bytes on each call, and an instance with
     * no retained bytes hashes like ByteString.EMPTY.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * Returns a fixed string that does not reflect any retained unknown bytes.
     */
    override fun toString(): String = AppUtils.decode("RthRerl}asreC{iFposp")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ReportCrashFileRsp> = object : ProtoAdapter<ReportCrashFileRsp>(
            FieldEncoding.LENGTH_DELIMITED,
            ReportCrashFileRsp::class,
            AppUtils.decode("tge.capspripopm.p.tFygcmcessl/.Rhesioeaprpoh.almRaoiraoC"),
            Syntax.PROTO_3,
            null,
            AppUtils.decode("pbpphc.ou/appoarrofcaraptsrptai//hos")
        ) {
            // Equals the retained byte count, so a default instance encodes to 0 bytes.
            override fun encodedSize(value: ReportCrashFileRsp): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: ReportCrashFileRsp) {
                writer.writeBytes(value.unknownFields)
            }

            // There is only one write, so the reverse writer needs no reordering to match the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ReportCrashFileRsp) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ReportCrashFileRsp {
                // Every tag is handed to readUnknownField, so nothing in the input is dropped.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return ReportCrashFileRsp(
                    unknownFields = unknownFields
                )
            }

            // Returns an instance with no retained bytes, which is equal to a default-constructed
            // one.
            override fun redact(value: ReportCrashFileRsp): ReportCrashFileRsp = ReportCrashFileRsp(
                unknownFields = ByteString.EMPTY
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ReportCrashFileRsp> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
