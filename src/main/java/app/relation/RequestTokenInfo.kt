/*
 * Wraps a single string token in a proto3 message whose ADAPTER writes it as field 1 and keeps any
 * other fields as unknown bytes. An empty token is never written, and a message without field 1
 * decodes to an empty token, so the two cannot be told apart after a round trip. Equality, hashing
 * and the printed form all include the token, and equality also includes the unknown bytes.
 */
package app.relation

import app.strings.StringDecoder
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Simple message containing the request token
 */
class RequestTokenInfo(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "requestToken",
        schemaIndex = 0
    )
    val requestToken: String = StringDecoder.decode(""),

    unknownFields: ByteString = ByteString.EMPTY
) : Message<RequestTokenInfo, Nothing>(ADAPTER, unknownFields) {

    /**
     * This always throws because no builder exists; instances come from the constructor, copy or
     * ADAPTER.decode.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a")
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RequestTokenInfo) return false
        return (unknownFields == other.unknownFields)
                && (requestToken == other.requestToken)
    }

    override fun hashCode(): Int {
        var result = hashCode
        // Computed once and stored in the inherited hashCode field, with the multiplier 37 folding
        // the token's hash into the unknown-field hash.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + requestToken.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val parts = mutableListOf<String>()
        // The token value itself appears in the output after Wire's sanitize; only the label and
        // braces come from StringDecoder.
        parts.add(StringDecoder.decode("rskqteoe=nu_et") + sanitize(requestToken))
        return parts.joinToString(
            prefix = StringDecoder.decode("Avdterni{BapRRiqleoenpo"),
            separator = ", ",
            postfix = StringDecoder.decode("}")
        )
    }

    fun copy(
        requestToken: String = this.requestToken,
        unknownFields: ByteString = this.unknownFields
    ): RequestTokenInfo = RequestTokenInfo(requestToken, unknownFields)

    companion object {
        private const val serialVersionUID = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<RequestTokenInfo> = object : ProtoAdapter<RequestTokenInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            RequestTokenInfo::class,
            StringDecoder.decode("tge.aeopBeoyoi/l.vRneamapni.s.AdeliraopoRcnqrlotipgtipe"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("aeoo/itlprrtipa.on")
        ) {
            override fun encodedSize(value: RequestTokenInfo): Int {
                var size = value.unknownFields.size
                if (value.requestToken != "") {
                    // A 20-character ASCII token adds 22 bytes: one for tag 1, one varint byte for
                    // the length, and the 20 UTF-8 bytes.
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.requestToken)
                }
                return size
            }

            override fun encode(writer: ProtoWriter, value: RequestTokenInfo) {
                if (value.requestToken != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.requestToken)
                }
                // Unknown bytes trail the token, which is the order the reverse encoder below also
                // produces.
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: RequestTokenInfo) {
                // Written first because the reverse writer prepends, which leaves the unknown
                // bytes last in the final output.
                writer.writeBytes(value.unknownFields)
                if (value.requestToken != "") {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.requestToken)
                }
            }

            override fun decode(reader: ProtoReader): RequestTokenInfo {
                var requestToken: String = StringDecoder.decode("")
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // If field 1 appears more than once, only its last value is kept.
                        1 -> requestToken = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RequestTokenInfo(
                    requestToken = requestToken,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Keeps the token unchanged and removes only the unknown bytes.
            override fun redact(value: RequestTokenInfo): RequestTokenInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
