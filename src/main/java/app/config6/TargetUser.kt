/*
 * Holds a proto3 message with a single 64-bit integer carried on field tag 10, and the Wire
 * ProtoAdapter for it. The value is written only when it is non-zero, followed by any
 * unknown-field bytes retained from decoding, so a zero value and an absent field encode
 * identically. Decoding keeps the last value seen for tag 10 and collects every other tag as
 * unknown bytes. Equality and the cached hash cover the value and those bytes.
 */
package app.config6

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import strings.StringDecoder

class TargetUser(
    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, jsonName = "targetUid", schemaIndex = 0)
    val target_uid: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<TargetUser, Nothing>(ADAPTER, unknownFields) {

    /**
     * Throws unconditionally, so this message has no builder; use copy to derive a changed
     * instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TargetUser) return false
        // Unknown bytes are part of equality, so equal target_uid values alone do not make two
        // messages equal.
        if (unknownFields != other.unknownFields) return false
        if (target_uid != other.target_uid) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the inherited hashCode field with 0 meaning "not computed"; a real hash of 0
        // is recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + target_uid.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("tt=_rdiaeug") + target_uid
        return result.joinToString(prefix = StringDecoder.decode("HraFiqTtnReitaloauvcs{ennno"), separator = ", ", postfix = StringDecoder.decode("}"))
    }

    /**
     * Omitted arguments keep the current value and unknown bytes.
     */
    fun copy(
        target_uid: Long = this.target_uid,
        unknownFields: ByteString = this.unknownFields,
    ): TargetUser = TargetUser(target_uid, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TargetUser> = object : ProtoAdapter<TargetUser>(
            FieldEncoding.LENGTH_DELIMITED, 
            TargetUser::class, 
            StringDecoder.decode("tge.aptHraFiqopmauvsnoplopeaon.s..lceceTnopaugftyat/iieneRira"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("al.oir/pcttnoiep")
        ) {
            // Tag 10 with varint wire type gives a one-byte key. Example: target_uid 300 needs a
            // 2-byte varint, so 3 bytes plus the unknown byte count; any negative value takes a
            // 10-byte varint under INT64, giving 11; 0 adds nothing.
            override fun encodedSize(value: TargetUser): Int {
                var size = value.unknownFields.size
                if (value.target_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.target_uid)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TargetUser) {
                if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.target_uid)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so unknown bytes are written before the field
            // to come out after it, matching the forward encoder.
            override fun encode(writer: ReverseProtoWriter, value: TargetUser) {
                writer.writeBytes(value.unknownFields)
                if (value.target_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.target_uid)
            }

            // If tag 10 is missing, targetUid stays 0; if it repeats, the later value wins, and
            // all other tags go to the unknown bytes returned by
            // endMessageAndGetUnknownFields(token).
            override fun decode(reader: ProtoReader): TargetUser {
                val token = reader.beginMessage()
                var targetUid = 0L
                while (true) {
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        10 -> targetUid = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TargetUser(target_uid = targetUid, unknownFields = reader.endMessageAndGetUnknownFields(token))
            }

            // Only the unknown bytes are removed; target_uid is kept.
            override fun redact(value: TargetUser): TargetUser = value.copy(unknownFields = ByteString.EMPTY)
        }
        private const val serialVersionUID: Long = 0L
    }
}
