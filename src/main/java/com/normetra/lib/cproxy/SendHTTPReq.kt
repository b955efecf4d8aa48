/*
 * Holds one proto3 request message with a method, URL, string query map and byte body, plus any
 * unparsed bytes kept in unknownFields. SendHTTPReqAdapter, held in the companion, encodes and
 * decodes it. The Parcelable CREATOR reuses that adapter, so parcels carry the same wire bytes.
 * Instances are immutable: changes go through copy, which builds a new message, while newBuilder
 * always throws.
 */
package com.normetra.lib.cproxy

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString
import app.util3.AppUtils

class SendHTTPReq(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val method: String = AppUtils.unscramble(""),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val url: String = AppUtils.unscramble(""),
    query: Map<String, String> = emptyMap(),
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    public val body: ByteString = ByteString.EMPTY,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SendHTTPReq, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 3,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 2,
    )
    /**
     * Stores the query through Wire's immutableCopyOf, so later changes to the passed map, such as
     * the mutable map the decoder fills, cannot alter this message.
     */
    public val query: Map<String, String> = immutableCopyOf(AppUtils.unscramble("qurye"), query)

    /**
     * The builder type is Nothing, so this always throws an AssertionError; use copy to derive
     * changed messages.
     */
    public override fun newBuilder(): Nothing =
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    public fun copy(
        method: String = this.method,
        url: String = this.url,
        query: Map<String, String> = this.query,
        body: ByteString = this.body,
        unknownFields: ByteString = this.unknownFields,
    ): SendHTTPReq = SendHTTPReq(method, url, query, body, unknownFields)

    /**
     * Equality covers every field, including unknownFields, so two requests with the same known
     * fields but different unparsed bytes are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SendHTTPReq) return false
        if (unknownFields != other.unknownFields) return false
        if (method != other.method) return false
        if (url != other.url) return false
        if (query != other.query) return false
        if (body != other.body) return false
        return true
    }

    /**
     * Caches the hash in the base class's hashCode field, with 0 meaning not yet computed, so a
     * hash that works out to 0 is recomputed on every call. Each field folds in as result*37 +
     * field hash: field hashes 1, 2, 3, 4, 5 give 39, 1446, 53506 and then 1979727, and larger
     * values wrap around Int.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + method.hashCode()
            result = result * 37 + url.hashCode()
            result = result * 37 + query.hashCode()
            result = result * 37 + body.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Strings go through Wire's sanitize, and the query entry is left out when the map is empty.
     */
    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """${AppUtils.unscramble("mdo=the")}${sanitize(method)}"""
        result += """${AppUtils.unscramble("url=")}${sanitize(url)}"""
        if (query.isNotEmpty()) result += """${AppUtils.unscramble("q=urye")}$query"""
        result += """${AppUtils.unscramble("boy=d")}$body"""
        return result.joinToString(
            separator = AppUtils.unscramble(", "),
            prefix = AppUtils.unscramble("STqH{PdnTeeR"),
            postfix = AppUtils.unscramble("}")
        )
    }

    public companion object {
        /**
         * ADAPTER is declared before CREATOR because companion fields initialize in order and
         * CREATOR needs it.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<SendHTTPReq> = SendHTTPReqAdapter(
            FieldEncoding.LENGTH_DELIMITED,
            SendHTTPReq::class,
            Syntax.PROTO_3
        )

        @JvmField
        public val CREATOR: Parcelable.Creator<SendHTTPReq> =
            AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
