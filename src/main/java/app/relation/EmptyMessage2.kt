/*
 * Models a protobuf message with no declared fields, together with its Wire adapter. Decoding
 * keeps every tag it meets as unknown-field bytes, and encoding writes those bytes back unchanged,
 * so a value that is read and written again yields the same bytes. Equality, hashing and encoded
 * size all rest on those unknown bytes alone.
 */
package app.relation

import app.util3.AppUtils.Companion.unscramble
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class EmptyMessage2(
    unknown: ByteString = ByteString.EMPTY,
) : Message<EmptyMessage2, Nothing>(ADAPTER, unknown) {

    /**
     * Returns Nothing and always throws, so there is no builder; instances are made only through
     * the constructor or the adapter.
     */
    override fun newBuilder(): Nothing {
        throw AssertionError(unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is EmptyMessage2) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Recomputed on each call from the unknown bytes, so two instances decoded from equal bytes
     * hash alike.
     */
    override fun hashCode(): Int = unknownFields.hashCode()

    override fun toString(): String {
        val result = mutableListOf<String>()
        // With no fields the list stays empty, so the result is just the prefix text.
        return result.joinToString(prefix = unscramble("RtnaRenenjii}dsUob{tlpcRe"))
    }

    companion object {
        private const val serialVersionUID: Long = 0

        @JvmField
        val ADAPTER: ProtoAdapter<EmptyMessage2> = object : ProtoAdapter<EmptyMessage2>(
            FieldEncoding.LENGTH_DELIMITED,
            EmptyMessage2::class,
            unscramble("tge.aeojnRipopmrncntygc..Ulsl/ttaesabnalippe.ioiReoiReod"),
            Syntax.PROTO_3,
            null,
            unscramble("aeoo/itlprrtipa.on")
        ) {
            override fun encodedSize(`value`: EmptyMessage2): Int {
                var size = value.unknownFields.size
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: EmptyMessage2) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: EmptyMessage2) {
                writer.writeBytes(value.unknownFields)
            }

            // Every tag goes to readUnknownField, so the returned bytes hold the whole message
            // body.
            override fun decode(reader: ProtoReader): EmptyMessage2 {
                val unknownFields = reader.forEachTag { tag ->
                    reader.readUnknownField(tag)
                }
                return EmptyMessage2(
                    unknown = unknownFields,
                )
            }

            // Redaction drops the unknown bytes, leaving an instance that encodes to zero bytes.
            override fun redact(`value`: EmptyMessage2): EmptyMessage2 = EmptyMessage2(
                ByteString.EMPTY
            )
        }
    }
}
