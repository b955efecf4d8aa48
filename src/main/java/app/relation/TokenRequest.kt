package app.relation

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Proto3 request of the relation service carrying one string token (repository.RelationRepository
 * builds it from the token it is given). The field's name and tag 1 follow TokenRequest2 and
 * RequestTokenInfo, the relation requests that carry a token.
 */
class TokenRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "requestToken",
        schemaIndex = 0,
    )
    val requestToken: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TokenRequest, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("TokenRequest has no builder")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TokenRequest) return false
        return unknownFields == other.unknownFields && requestToken == other.requestToken
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode() * 37 + requestToken.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String = "TokenRequest{request_token=$requestToken}"

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TokenRequest> = object : ProtoAdapter<TokenRequest>(
            FieldEncoding.LENGTH_DELIMITED, TokenRequest::class, null, Syntax.PROTO_3, null, null
        ) {
            override fun encodedSize(value: TokenRequest): Int {
                var size = value.unknownFields.size
                if (value.requestToken != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.requestToken)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TokenRequest) {
                if (value.requestToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.requestToken)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: TokenRequest) {
                writer.writeBytes(value.unknownFields)
                if (value.requestToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.requestToken)
            }

            override fun decode(reader: ProtoReader): TokenRequest {
                var requestToken = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> requestToken = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TokenRequest(requestToken, unknownFields)
            }

            override fun redact(value: TokenRequest): TokenRequest = TokenRequest(value.requestToken, ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
    }
}
