/*
 * Holds one proto3 response message whose only known field is a byte body under tag 10, plus any
 * unparsed bytes in unknownFields. The companion's anonymous adapter handles size, forward and
 * reverse encoding, decoding and redaction. CREATOR wraps that adapter for Parcelable use. The
 * message is immutable, and copy yields changed instances.
 */
package com.normetra.lib.cproxy

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import app.util3.AppUtils

class SendHTTPRsp(
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val body: ByteString = ByteString.EMPTY,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SendHTTPRsp, Nothing>(ADAPTER, unknownFields) {
    /**
     * Hidden from Kotlin callers; the override remains for Java and the base class, where it
     * always throws AssertionError because the builder type is Nothing.
     */
    @Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "Shouldn't be used in Kotlin",
    )
    public override fun newBuilder(): Nothing =
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    public fun copy(
        body: ByteString = this.body,
        unknownFields: ByteString = this.unknownFields,
    ): SendHTTPRsp = SendHTTPRsp(body, unknownFields)

    /**
     * Compares unknownFields as well as body, so identical bodies with different unparsed bytes
     * are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SendHTTPRsp) return false
        if (unknownFields != other.unknownFields) return false
        if (body != other.body) return false
        return true
    }

    /**
     * The cached hash uses 0 as its unset marker; if unknownFields hashes to 2 and body to 5, the
     * result is 2*37+5 = 79, stored for later calls.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + body.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Only the body is listed, printed through ByteString's own toString.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """${AppUtils.unscramble("boy=d")}$body"""
        return result.joinToString(
            separator = AppUtils.unscramble(", "),
            prefix = AppUtils.unscramble("STpH{PdnTseR"),
            postfix = AppUtils.unscramble("}")
        )
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<SendHTTPRsp> = object : ProtoAdapter<SendHTTPRsp>(
            FieldEncoding.LENGTH_DELIMITED,
            SendHTTPRsp::class,
            AppUtils.unscramble("tge.cydRelcreP.p/Ssoo.paoTinoxgTpmHpsy"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("pbpmcytoioooucprfm.tno/pooxrra//")
        ) {
            // Must match what encode writes: unknownFields plus the tagged body only when it is
            // non-empty.
            override fun encodedSize(`value`: SendHTTPRsp): Int {
                var size = value.unknownFields.size
                if (value.body != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(10, value.body)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: SendHTTPRsp) {
                if (value.body != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 10, value.body)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output from the end, so unknownFields go in first to land
            // after the body, as in the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: SendHTTPRsp) {
                writer.writeBytes(value.unknownFields)
                if (value.body != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 10, value.body)
            }

            override fun decode(reader: ProtoReader): SendHTTPRsp {
                var body: ByteString = ByteString.EMPTY
                // forEachTag collects every tag other than 10 into the returned unknownFields
                // bytes; a repeated tag 10 leaves the last body.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        10 -> body = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SendHTTPRsp(
                    body = body,
                    unknownFields = unknownFields
                )
            }

            // Keeps the body and clears only unknownFields.
            override fun redact(`value`: SendHTTPRsp): SendHTTPRsp = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Parcels are written and read through ADAPTER, which its earlier declaration initializes
         * first.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<SendHTTPRsp> =
            AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
