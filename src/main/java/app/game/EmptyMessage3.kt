/*
 * Carries a proto3 message that declares no fields, so every byte read for it is kept as unknown
 * fields and written back unchanged. The companion ADAPTER does all of the encoding and decoding.
 * decode stores each tag it meets in the unknown-field buffer, and both encode paths write those
 * saved bytes as they are. Equality, hashing and redaction depend only on those unknown bytes.
 */
package app.game

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class EmptyMessage3 : Message<EmptyMessage3, Nothing> {
    constructor(unknownFields: ByteString = ByteString.EMPTY) : super(ADAPTER, unknownFields)

    /**
     * No builder exists for this message, so calling newBuilder always throws an AssertionError.
     */
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    /**
     * Two instances are equal exactly when their retained unknown bytes match.
     */
    override fun equals(other: Any?): Boolean =
        other is EmptyMessage3 &&
            unknownFields == other.unknownFields

    override fun hashCode(): Int =
        unknownFields.hashCode()

    override fun toString(): String =
        AppUtils.unscramble("GouemyRei}Gaebbd{Lq")

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<EmptyMessage3> = object : ProtoAdapter<EmptyMessage3>(
            FieldEncoding.LENGTH_DELIMITED, 
            EmptyMessage3::class, 
            AppUtils.unscramble("tge.aaabiqopmgmyR.ip.begoeGpsmuoiolGy.eL/ceead"), 
            Syntax.PROTO_3, 
            null, 
            AppUtils.unscramble("aari.ppgot/eom")
        ) {
            // This size must equal what encode writes, and encode writes only the raw unknown
            // bytes.
            override fun encodedSize(value: EmptyMessage3): Int = value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: EmptyMessage3) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: EmptyMessage3) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): EmptyMessage3 {
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of this message's bytes, and every other tag
                    // is kept as unknown.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                return EmptyMessage3(unknownFields = reader.endMessageAndGetUnknownFields(token))
            }

            // Redaction drops every retained unknown field and returns an instance with no
            // content.
            override fun redact(value: EmptyMessage3): EmptyMessage3 = EmptyMessage3(ByteString.EMPTY)
        }
    }
}
