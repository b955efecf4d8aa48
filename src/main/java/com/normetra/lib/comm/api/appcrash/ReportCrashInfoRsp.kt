/*
 * Defines a proto3 message with no declared fields, plus its adapter and Parcelable creator. Any
 * tags read by decode are retained as unknownFields and re-emitted as they are on encode, so they
 * survive being passed through. Equality, hash and size are based only on those bytes, and
 * toString returns a fixed string. Instances are created only through the constructor, since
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

class ReportCrashInfoRsp(
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ReportCrashInfoRsp, Nothing>(ADAPTER, unknownFields) {

    /**
     * Throws AssertionError; there is no builder for this message.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReportCrashInfoRsp) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * The hash is recomputed on every call rather than cached, and is taken from the retained
     * bytes alone.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * The output is fixed and shows none of the retained unknown bytes.
     */
    override fun toString(): String = AppUtils.decode("RthRerf}asroC{nIposp")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ReportCrashInfoRsp> = object : ProtoAdapter<ReportCrashInfoRsp>(
            FieldEncoding.LENGTH_DELIMITED,
            ReportCrashInfoRsp::class,
            AppUtils.decode("tge.capsprnpopm.p.tIygcmcessl/.Rhesiooaprpoh.afmRaoiraoC"),
            Syntax.PROTO_3,
            null,
            AppUtils.decode("pbpphc.ou/appoarrofcaraptsrptai//hos")
        ) {
            // The size is the retained byte count, which is 0 for an instance built with defaults.
            override fun encodedSize(value: ReportCrashInfoRsp): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: ReportCrashInfoRsp) {
                writer.writeBytes(value.unknownFields)
            }

            // With a single write, forward and reverse encoding give identical bytes.
            override fun encode(writer: ReverseProtoWriter, value: ReportCrashInfoRsp) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): ReportCrashInfoRsp {
                // readUnknownField receives every tag, so all input is retained.
                val unknownFields = reader.forEachTag(reader::readUnknownField)
                return ReportCrashInfoRsp(
                    unknownFields = unknownFields
                )
            }

            // The result carries no unknown bytes and equals a default-constructed instance.
            override fun redact(value: ReportCrashInfoRsp): ReportCrashInfoRsp = ReportCrashInfoRsp(
                unknownFields = ByteString.EMPTY
            )
        }

        // Parcel round trips go through ADAPTER, so the retained unknown bytes are preserved.
        @JvmField
        val CREATOR: Parcelable.Creator<ReportCrashInfoRsp> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
