/*
 * Defines a proto3 message of seven scalar fields plus a string-to-string map, and the Wire
 * adapter that turns it into protobuf bytes and back. Instances are immutable: copy makes changed
 * versions, and newBuilder cannot be used. ADAPTER's encodedSize, both encode methods and decode
 * must use the same tags and the same identity checks. A new constructor field therefore has to be
 * added to all four, and to equals, hashCode and toString. Tags the adapter does not know are kept
 * in unknownFields through a decode, so they are written again on the next encode.
 */
package com.normetra.lib.scommon

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * Each WireField annotation ties a property to its tag and scalar adapter. OMIT_IDENTITY means a
 * field holding its identity value is not written, which matches the checks in ADAPTER.
 */
class RtmPayload(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "notifyPkg", schemaIndex = 0)
    val notify_pkg: String = AppUtils.unscramble(""),
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BYTES", label = WireField.Label.OMIT_IDENTITY, jsonName = "notifyData", schemaIndex = 1)
    val notify_data: ByteString = ByteString.EMPTY,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "seqId", schemaIndex = 2)
    val seq_id: String = AppUtils.unscramble(""),
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
    val timestamp: Long = 0L,
    @field:WireField(tag = 5, adapter = "com.normetra.lib.scommon.CompressType#ADAPTER", label = WireField.Label.OMIT_IDENTITY, jsonName = "compressType", schemaIndex = 4)
    val compress_type: CompressType = CompressType.COMPRESS_TYPE_NONE,
    @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, jsonName = "groupId", schemaIndex = 5)
    val group_id: String = AppUtils.unscramble(""),
    @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, jsonName = "notifyType", schemaIndex = 6)
    val notify_type: Int = 0,
    extension: Map<String, String> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RtmPayload, Nothing>(ADAPTER, unknownFields) {
    // Tag 100 holds the result of Wire's immutableCopyOf on the constructor argument rather than
    // the argument itself. A caller who later changes the mutable map it passed in does not change
    // this payload.
    @field:WireField(tag = 100, adapter = "com.squareup.wire.ProtoAdapter#STRING", keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 7)
    val extension: Map<String, String> = immutableCopyOf(AppUtils.unscramble("estnoxnie"), extension)

    // Always throws, so code that needs a changed payload calls copy instead.
    override fun newBuilder(): Nothing = throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    // Two payloads are equal only when their unknown-field bytes match as well as every declared
    // field. A message decoded from bytes with extra tags is not equal to one built from the same
    // field values.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RtmPayload) return false
        if (unknownFields != other.unknownFields) return false
        if (notify_pkg != other.notify_pkg) return false
        if (notify_data != other.notify_data) return false
        if (seq_id != other.seq_id) return false
        if (timestamp != other.timestamp) return false
        if (compress_type != other.compress_type) return false
        if (group_id != other.group_id) return false
        if (notify_type != other.notify_type) return false
        if (extension != other.extension) return false
        return true
    }

    // Caches the result in the inherited hashCode field, with 0 meaning not yet computed, so a
    // payload whose combined hash really is 0 recomputes it on every call. Each step multiplies by
    // 37 and adds the next field's hash. If unknownFields hashed to 1 and notify_pkg to 2, the
    // running value would be 1*37+2 = 39 before notify_data is added.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + notify_pkg.hashCode()
            result = result * 37 + notify_data.hashCode()
            result = result * 37 + seq_id.hashCode()
            result = result * 37 + timestamp.hashCode()
            result = result * 37 + compress_type.hashCode()
            result = result * 37 + group_id.hashCode()
            result = result * 37 + notify_type.hashCode()
            result = result * 37 + extension.hashCode()
            hashCode = result
        }
        return result
    }

    // String fields pass through sanitize before printing, notify_data prints as the ByteString's
    // own text, and the extension map appears only when non-empty.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.unscramble("ny=_tgkofpi") + sanitize(notify_pkg)
        result += AppUtils.unscramble("nyaf=dit_toa") + notify_data
        result += AppUtils.unscramble("sdi=q_e") + sanitize(seq_id)
        result += AppUtils.unscramble("ttimsea=mp") + timestamp
        result += AppUtils.unscramble("ceym_otr=epsps") + compress_type
        result += AppUtils.unscramble("g_o=drpiu") + sanitize(group_id)
        result += AppUtils.unscramble("nyef=tit_poy") + notify_type
        if (extension.isNotEmpty()) result += AppUtils.unscramble("esxonei=tn") + extension
        return result.joinToString(AppUtils.unscramble(", "), AppUtils.unscramble("Ry{lmdataoP"), AppUtils.unscramble("}"))
    }

    // Builds a new payload, keeping the current value for each argument left out. The extension
    // map is copied again by the constructor.
    fun copy(
        notify_pkg: String = this.notify_pkg,
        notify_data: ByteString = this.notify_data,
        seq_id: String = this.seq_id,
        timestamp: Long = this.timestamp,
        compress_type: CompressType = this.compress_type,
        group_id: String = this.group_id,
        notify_type: Int = this.notify_type,
        extension: Map<String, String> = this.extension,
        unknownFields: ByteString = this.unknownFields
    ): RtmPayload = RtmPayload(notify_pkg, notify_data, seq_id, timestamp, compress_type, group_id, notify_type, extension, unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L
        // Single adapter passed to Message and used for sizing, encoding, decoding and redaction.
        // The two strings go in as the type URL and the source file, and null as the identity
        // value.
        @JvmField
        val ADAPTER: ProtoAdapter<RtmPayload> = object : ProtoAdapter<RtmPayload>(
            FieldEncoding.LENGTH_DELIMITED,
            RtmPayload::class,
            AppUtils.unscramble("tge.somoelcoRl.p/.aoondamyitomgacmPpsy"),
            Syntax.PROTO_3,
            null,
            AppUtils.unscramble("pbpmcn.ou/nopoao-ofmrrcmt/rotmi/omot")
        ) {
            // Created on first use and then reused. It writes each map entry as its own tag-100
            // record, so an empty map adds no bytes.
            private val extensionAdapter: ProtoAdapter<Map<String, String>> by lazy {
                ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
            }

            // Must equal the byte count that encode writes. It starts from the kept unknown bytes
            // and adds each field under the same identity checks the encoders use.
            override fun encodedSize(value: RtmPayload): Int {
                var size = value.unknownFields.size
                if (value.notify_pkg != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.notify_pkg)
                if (value.notify_data != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.notify_data)
                if (value.seq_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.seq_id)
                if (value.timestamp != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.timestamp)
                if (value.compress_type != CompressType.COMPRESS_TYPE_NONE) size += CompressType.ADAPTER.encodedSizeWithTag(5, value.compress_type)
                if (value.group_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.group_id)
                if (value.notify_type != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.notify_type)
                size += extensionAdapter.encodedSizeWithTag(100, value.extension)
                return size
            }

            // The forward writer emits fields in ascending tag order, with the unknown bytes
            // appended last.
            override fun encode(writer: ProtoWriter, value: RtmPayload) {
                if (value.notify_pkg != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.notify_pkg)
                if (value.notify_data != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.notify_data)
                if (value.seq_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.seq_id)
                if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.timestamp)
                if (value.compress_type != CompressType.COMPRESS_TYPE_NONE) CompressType.ADAPTER.encodeWithTag(writer, 5, value.compress_type)
                if (value.group_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.group_id)
                if (value.notify_type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.notify_type)
                extensionAdapter.encodeWithTag(writer, 100, value.extension)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer back to front, so the calls run in the opposite
            // order and produce the same bytes as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: RtmPayload) {
                writer.writeBytes(value.unknownFields)
                extensionAdapter.encodeWithTag(writer, 100, value.extension)
                if (value.notify_type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.notify_type)
                if (value.group_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.group_id)
                if (value.compress_type != CompressType.COMPRESS_TYPE_NONE) CompressType.ADAPTER.encodeWithTag(writer, 5, value.compress_type)
                if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.timestamp)
                if (value.seq_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.seq_id)
                if (value.notify_data != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.notify_data)
                if (value.notify_pkg != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.notify_pkg)
            }

            // Starts every field at its identity value and overwrites it as tags arrive. A
            // repeated scalar tag keeps the last value read, while repeated tag-100 entries merge
            // into one map, with later keys replacing earlier ones.
            override fun decode(reader: ProtoReader): RtmPayload {
                var notify_pkg = AppUtils.unscramble("")
                var notify_data = ByteString.EMPTY
                var seq_id = AppUtils.unscramble("")
                var timestamp = 0L
                var compress_type = CompressType.COMPRESS_TYPE_NONE
                var group_id = AppUtils.unscramble("")
                var notify_type = 0
                val extension = mutableMapOf<String, String>()
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // nextTag returns -1 once the message's bytes are used up.
                    if (tag == -1) break
                    when (tag) {
                        1 -> notify_pkg = ProtoAdapter.STRING.decode(reader)
                        2 -> notify_data = ProtoAdapter.BYTES.decode(reader)
                        3 -> seq_id = ProtoAdapter.STRING.decode(reader)
                        4 -> timestamp = ProtoAdapter.INT64.decode(reader)
                        // An enum number that CompressType does not know is stored as an unknown
                        // varint field, so it survives a later encode. compress_type keeps its
                        // earlier value.
                        5 -> try { compress_type = CompressType.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        6 -> group_id = ProtoAdapter.STRING.decode(reader)
                        7 -> notify_type = ProtoAdapter.INT32.decode(reader)
                        100 -> extension.putAll(extensionAdapter.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Uses the token from beginMessage after the loop, and gets back the bytes
                // collected for unrecognized tags.
                return RtmPayload(notify_pkg, notify_data, seq_id, timestamp, compress_type, group_id, notify_type, extension, reader.endMessageAndGetUnknownFields(token))
            }

            // Redaction drops only the unknown-field bytes; every declared field, including
            // notify_data and extension, is kept.
            override fun redact(value: RtmPayload): RtmPayload = value.copy(unknownFields = ByteString.EMPTY)
        }
    }
}
