/*
 * Defines a proto3 message with no declared fields and its Wire adapter. Any bytes it receives are
 * kept as unknownFields, so a decoded value re-encodes to the same bytes, and redact reduces it to
 * nothing.
 */
package app.audit2

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * The only content is the unknownFields passed to the Message base class; the default
 * ByteString.EMPTY gives a message that encodes to zero bytes.
 */
class EmptyAuditResponse(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmptyAuditResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Since the return type is Nothing, calling this always throws AssertionError; copy is the
     * supported path.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * Identity first, then type, then a byte comparison of unknownFields decides equality.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyAuditResponse) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Uses only the bytes that equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * Fixed text that ignores unknownFields.
     */
    override fun toString(): String {
        return AppUtils.unscramble("LueRiio}teAnd{saqtRs")
    }

    fun copy(unknownFields: ByteString = this.unknownFields): EmptyAuditResponse = EmptyAuditResponse(unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<EmptyAuditResponse> = object : ProtoAdapter<EmptyAuditResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            EmptyAuditResponse::class, 
            AppUtils.unscramble("tge.adLueRelcinAaqos.itegmiiypadposn/Ratio.msop."), 
            Syntax.PROTO_3, 
            null, 
            AppUtils.unscramble("adppitmo.a/noir")
        ) {
            // Nothing but the preserved unknown bytes contributes to the size, matching both
            // encode methods.
            override fun encodedSize(value: EmptyAuditResponse): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: EmptyAuditResponse): Unit {
                writer.writeBytes(value.unknownFields)
            }

            // Writing one block backwards or forwards yields the same output.
            override fun encode(writer: ReverseProtoWriter, value: EmptyAuditResponse): Unit {
                writer.writeBytes(value.unknownFields)
            }

            // Every tag read before nextTag returns -1 is unknown to this type and is kept through
            // readUnknownField; endMessageAndGetUnknownFields then returns those bytes.
            override fun decode(reader: ProtoReader): EmptyAuditResponse {
                val token = reader.beginMessage()
                var tag: Int
                while (true) {
                    tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EmptyAuditResponse(
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Clearing unknownFields removes all content, since no declared fields exist.
            override fun redact(value: EmptyAuditResponse): EmptyAuditResponse {
                return value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }
}
