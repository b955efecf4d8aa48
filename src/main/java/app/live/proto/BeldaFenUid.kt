/*
 * Wraps a single int64 uid as an immutable proto3 message and moves it to and from the wire
 * through the companion ADAPTER. It follows the same scheme as BeldaFenInvite: a zero uid is left
 * off the wire, unknown tags are kept in unknownFields and written back after the known field, and
 * equals and hashCode cover both.
 */
package app.live.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import text.StringDecoder

class BeldaFenUid(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val uid: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<BeldaFenUid, Nothing>(ADAPTER, unknownFields) {

    /**
     * This always throws; use copy to derive a changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BeldaFenUid) return false
        // Unknown bytes count toward equality, so equal uids alone are not enough.
        if (unknownFields != other.unknownFields) return false
        if (uid != other.uid) return false
        return true
    }

    /**
     * The hash is cached in the inherited slot, with 0 meaning not yet computed. For example, with
     * empty unknownFields the result is that ByteString's hash times 37 plus uid.hashCode().
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + uid.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("uid=") + uid
        return result.joinToString(prefix = StringDecoder.decode("NyNentmsgfwaGroUiheeC{ae"), separator = ", ", postfix = StringDecoder.decode("}"))
    }

    /**
     * Unless it is overridden, unknownFields is carried into the copy.
     */
    fun copy(uid: Long = this.uid, unknownFields: ByteString = this.unknownFields): BeldaFenUid = BeldaFenUid(uid, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<BeldaFenUid> = object : ProtoAdapter<BeldaFenUid>(
            FieldEncoding.LENGTH_DELIMITED, 
            BeldaFenUid::class, 
            StringDecoder.decode("tge.aioGerg.ao.NaUaep/uysegm.ehopieoimycNltpfsnCiiwh"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("ao.otr/pntyfoiip")
        ) {
            // For example, uid = 300 gives 3 bytes: 1 key byte for tag 1 plus a 2-byte varint. A
            // uid of 0 adds nothing, matching encode.
            override fun encodedSize(value: BeldaFenUid): Int {
                var size = value.unknownFields.size
                if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
                return size
            }

            override fun encode(writer: ProtoWriter, value: BeldaFenUid) {
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
                writer.writeBytes(value.unknownFields)
            }

            // The order is reversed relative to the forward encode because the reverse writer
            // builds the output from the end.
            override fun encode(writer: ReverseProtoWriter, value: BeldaFenUid) {
                writer.writeBytes(value.unknownFields)
                if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
            }

            // When tag 1 is missing, uid stays 0. If tag 1 repeats, the last value wins.
            override fun decode(reader: ProtoReader): BeldaFenUid {
                var uid: Long = 0L
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> uid = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return BeldaFenUid(
                    uid = uid,
                    unknownFields = unknownFields
                )
            }

            // Redaction only discards unknown bytes; uid itself is kept.
            override fun redact(value: BeldaFenUid): BeldaFenUid = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }
}
