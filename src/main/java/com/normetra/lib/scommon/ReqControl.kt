/*
 * Describes a proto3 request-control message (service, method, sequence id, route key, timeout,
 * encrypt, compress type, background flag, reason) and the Wire adapter that turns it into bytes
 * and back. Encoding writes only fields whose values differ from their defaults, in ascending tag
 * order, then appends any preserved unknown bytes. Decoding walks tags one by one and builds a new
 * immutable instance, so tags it does not handle survive a decode and re-encode round trip. The
 * same adapter also backs Parcelable support, and hashCode is cached on the instance after its
 * first computation.
 */
package com.normetra.lib.scommon

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import text.StringDecoder

/**
 * Instances are immutable; every field has a default, and all fields except unknownFields use
 * OMIT_IDENTITY, so a default value produces no bytes on the wire.
 */
class ReqControl(
    /**
     * - Service Name
     */
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val service: String = StringDecoder.decode(""),
    /**
     * - Service Method Name
     */
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val method: String = StringDecoder.decode(""),
    /**
     * - request sequence id
     */
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val seqid: Long = 0L,
    /**
     * - route key
     */
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "routeKey", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
    val route_key: String = StringDecoder.decode(""),
    /**
     * - timeout
     */
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 4)
    val timeout: Long = 0L,
    /**
     * - encrypt method
     */
    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 5)
    val encrypt: String = StringDecoder.decode(""),
    /**
     * - compress type
     */
    @field:WireField(tag = 11, adapter = "com.normetra.lib.scommon.CompressType#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 6)
    val compress: CompressType = CompressType.COMPRESS_TYPE_NONE,
    @field:WireField(tag = 20, adapter = "com.squareup.wire.ProtoAdapter#BOOL", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 7)
    val background: Boolean = false,
    @field:WireField(tag = 21, adapter = "com.normetra.lib.scommon.RPCReason#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 8)
    val reason: RPCReason = RPCReason.RPC_REASON_NONE,
    unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<ReqControl, Nothing>(ADAPTER, unknownFields) {
    // This message has no builder; calling newBuilder always throws AssertionError, so use copy to
    // derive changed instances.
    override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ReqControl) return false
        // Raw unknown bytes take part in equality, so two messages with the same known fields but
        // different preserved unknown tags are not equal.
        if (unknownFields != other.unknownFields) return false
        if (service != other.service) return false
        if (method != other.method) return false
        if (seqid != other.seqid) return false
        if (route_key != other.route_key) return false
        if (timeout != other.timeout) return false
        if (encrypt != other.encrypt) return false
        if (compress != other.compress) return false
        if (background != other.background) return false
        if (reason != other.reason) return false
        return true
    }

    override fun hashCode(): Int {
        // A zero in super.hashCode means no hash has been cached yet, so a hash that really
        // computes to zero is recomputed on every call; the result is still correct.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash, so field order matters:
            // swapping service and method values gives a different hash.
            result = result * 37 + service.hashCode()
            result = result * 37 + method.hashCode()
            result = result * 37 + seqid.hashCode()
            result = result * 37 + route_key.hashCode()
            result = result * 37 + timeout.hashCode()
            result = result * 37 + encrypt.hashCode()
            result = result * 37 + compress.hashCode()
            result = result * 37 + background.hashCode()
            result = result * 37 + reason.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Prints every field, even those at their defaults; string fields go through Wire's sanitize,
    // while numbers, booleans and enums are appended as they are.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += StringDecoder.decode("scvri=ee") + sanitize(service)
        result += StringDecoder.decode("mdo=the") + sanitize(method)
        result += StringDecoder.decode("s=eidq") + seqid
        result += StringDecoder.decode("r_oeetk=uy") + sanitize(route_key)
        result += StringDecoder.decode("tuemo=it") + timeout
        result += StringDecoder.decode("eprcy=nt") + sanitize(encrypt)
        result += StringDecoder.decode("cem=sorsp") + compress
        result += StringDecoder.decode("br=ocdnaguk") + background
        result += StringDecoder.decode("rno=ase") + reason
        return result.joinToString(prefix = StringDecoder.decode("Rn{tqloeorC"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    // Fills any argument left out from the current instance; this is the only way to change a
    // field, and redact relies on it to drop unknown bytes.
    fun copy(
        service: String = this.service,
        method: String = this.method,
        seqid: Long = this.seqid,
        route_key: String = this.route_key,
        timeout: Long = this.timeout,
        encrypt: String = this.encrypt,
        compress: CompressType = this.compress,
        background: Boolean = this.background,
        reason: RPCReason = this.reason,
        unknownFields: ByteString = this.unknownFields
    ): ReqControl = ReqControl(service, method, seqid, route_key, timeout, encrypt, compress, background, reason, unknownFields)

    companion object {
        // Passing LENGTH_DELIMITED lets this message be nested inside others as a length-prefixed
        // field; the null argument means there is no identity value for the message as a whole.
        @JvmField
        val ADAPTER: ProtoAdapter<ReqControl> = object : ProtoAdapter<ReqControl>(
            FieldEncoding.LENGTH_DELIMITED, 
            ReqControl::class, 
            StringDecoder.decode("tge.soqrelcoRt.p/.ooonlamnieomgocmCpsy"), 
            Syntax.PROTO_3, 
            null, 
            StringDecoder.decode("pbpmcn.ou/nopoao-ofmnrcmt/rotmi/otoe")
        ) {
            // Must match what encode writes byte for byte, so each condition mirrors the one used
            // in encode. For example, seqid 150 costs one key byte for tag 3 plus two varint
            // bytes, giving 3.
            override fun encodedSize(value: ReqControl): Int {
                var size = value.unknownFields.size
                if (value.service != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.service)
                if (value.method != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.method)
                if (value.seqid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.seqid)
                if (value.route_key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.route_key)
                // A negative INT64 such as -1 is written as a 10-byte varint, so negative timeouts
                // are much larger on the wire than small positive ones.
                if (value.timeout != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.timeout)
                if (value.encrypt != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.encrypt)
                if (value.compress != CompressType.COMPRESS_TYPE_NONE) size += CompressType.ADAPTER.encodedSizeWithTag(11, value.compress)
                // Tags 20 and 21 need a two-byte key, because (20 << 3) is 160, which is above the
                // one-byte varint limit of 127. A true background flag therefore costs 3 bytes.
                if (value.background != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(20, value.background)
                if (value.reason != RPCReason.RPC_REASON_NONE) size += RPCReason.ADAPTER.encodedSizeWithTag(21, value.reason)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ReqControl) {
                if (value.service != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.service)
                if (value.method != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.method)
                if (value.seqid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.seqid)
                if (value.route_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.route_key)
                if (value.timeout != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.timeout)
                if (value.encrypt != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.encrypt)
                if (value.compress != CompressType.COMPRESS_TYPE_NONE) CompressType.ADAPTER.encodeWithTag(writer, 11, value.compress)
                if (value.background != false) ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.background)
                if (value.reason != RPCReason.RPC_REASON_NONE) RPCReason.ADAPTER.encodeWithTag(writer, 21, value.reason)
                // Unknown fields are written after all known ones, so re-encoding a decoded
                // message keeps bytes for tags this class does not handle.
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer builds its output from the end backwards, so steps run in the
            // opposite order. Unknown bytes go first here and field tags run from high to low,
            // producing the same layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ReqControl) {
                writer.writeBytes(value.unknownFields)
                if (value.reason != RPCReason.RPC_REASON_NONE) RPCReason.ADAPTER.encodeWithTag(writer, 21, value.reason)
                if (value.background != false) ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.background)
                if (value.compress != CompressType.COMPRESS_TYPE_NONE) CompressType.ADAPTER.encodeWithTag(writer, 11, value.compress)
                if (value.encrypt != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.encrypt)
                if (value.timeout != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.timeout)
                if (value.route_key != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.route_key)
                if (value.seqid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.seqid)
                if (value.method != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.method)
                if (value.service != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.service)
            }

            // Locals start at the field defaults, so any tag missing from the input leaves that
            // field at its default; if a tag repeats, the last value read wins.
            override fun decode(reader: ProtoReader): ReqControl {
                var service: String = StringDecoder.decode("")
                var method: String = StringDecoder.decode("")
                var seqid: Long = 0L
                var route_key: String = StringDecoder.decode("")
                var timeout: Long = 0L
                var encrypt: String = StringDecoder.decode("")
                var compress: CompressType = CompressType.COMPRESS_TYPE_NONE
                var background: Boolean = false
                var reason: RPCReason = RPCReason.RPC_REASON_NONE
                // forEachTag calls the block once per tag and returns the bytes collected through
                // readUnknownField and addUnknownField, which become the new instance's
                // unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> service = ProtoAdapter.STRING.decode(reader)
                        2 -> method = ProtoAdapter.STRING.decode(reader)
                        3 -> seqid = ProtoAdapter.INT64.decode(reader)
                        4 -> route_key = ProtoAdapter.STRING.decode(reader)
                        5 -> timeout = ProtoAdapter.INT64.decode(reader)
                        10 -> encrypt = ProtoAdapter.STRING.decode(reader)
                        // An enum number that CompressType does not list throws here. Instead of
                        // failing, its raw value is kept as an unknown varint for tag 11, and
                        // compress stays at its default.
                        11 -> try { compress = CompressType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        20 -> background = ProtoAdapter.BOOL.decode(reader)
                        // The same rule applies to reason: an unlisted RPCReason number is kept as
                        // an unknown varint for tag 21, and reason keeps its default.
                        21 -> try { reason = RPCReason.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ReqControl(service, method, seqid, route_key, timeout, encrypt, compress, background, reason, unknownFields)
            }

            // Keeps every known field unchanged and drops only the unknown bytes, since none of
            // the fields is marked as redacted.
            override fun redact(value: ReqControl): ReqControl = value.copy(unknownFields = ByteString.EMPTY)
        }

        // Gives Java serialization a fixed version value for this class.
        private const val serialVersionUID: Long = 0L

        // Lets Android rebuild instances from a Parcel by decoding the message bytes through
        // ADAPTER.
        @kotlin.jvm.JvmField
        val CREATOR: android.os.Parcelable.Creator<ReqControl> = AndroidMessage.newCreator(ADAPTER)
    }
}
