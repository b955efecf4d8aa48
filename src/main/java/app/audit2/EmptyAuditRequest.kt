/*
 * Defines a proto3 message with no declared fields, plus its Wire adapter. Every tag read is
 * stored as an unknown field and written back unchanged, so the bytes survive a decode and
 * re-encode round trip.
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
 * Its only state is the unknownFields bytes held by the Message base class.
 */
class EmptyAuditRequest(
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<EmptyAuditRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * The return type Nothing means every call throws AssertionError, so copy is the way to derive
     * a new value.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyAuditRequest) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Equal objects have equal bytes, so hashing only those bytes keeps hashCode consistent with
     * equals.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * The text depends on no field of the instance; unknownFields are not shown.
     */
    override fun toString(): String {
        return AppUtils.unscramble("ALsdeuRt}{ivpi")
    }

    fun copy(unknownFields: ByteString = this.unknownFields): EmptyAuditRequest = EmptyAuditRequest(unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<EmptyAuditRequest> = object : ProtoAdapter<EmptyAuditRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            EmptyAuditRequest::class, 
            AppUtils.unscramble("tge.adALs.ao..iygcadRomivo/upsilmenipepitp"), 
            Syntax.PROTO_3, 
            null, 
            AppUtils.unscramble("adppitmo.a/noir")
        ) {
            // The size is exactly the unknown bytes; an instance decoded from empty input sizes to
            // 0.
            override fun encodedSize(value: EmptyAuditRequest): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, value: EmptyAuditRequest): Unit {
                writer.writeBytes(value.unknownFields)
            }

            // Writes a single chunk, so the reverse writer produces the same bytes as the forward
            // one.
            override fun encode(writer: ReverseProtoWriter, value: EmptyAuditRequest): Unit {
                writer.writeBytes(value.unknownFields)
            }

            // With no known tags, each field found before nextTag returns -1 falls to
            // readUnknownField. The token links beginMessage to endMessageAndGetUnknownFields.
            override fun decode(reader: ProtoReader): EmptyAuditRequest {
                val token = reader.beginMessage()
                var tag: Int
                while (true) {
                    tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EmptyAuditRequest(
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction drops all unknown bytes and leaves an empty message.
            override fun redact(value: EmptyAuditRequest): EmptyAuditRequest {
                return value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }
        }
    }
}
