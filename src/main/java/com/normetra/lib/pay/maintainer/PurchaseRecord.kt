/*
 * Models one purchase entry as a proto3 Wire message that can also be written to a Parcel. It
 * holds an id, a last-check time, an upload flag, a nested order id and checksum, and JSON text
 * with its signature and a product type. Every field uses OMIT_IDENTITY. So encodedSize, both
 * encode methods and decode agree that a zero, false, empty or null value is left out of the
 * bytes, and decode starts each field from the same default the constructor uses. copy builds
 * edited instances and redact reuses it. The companion ADAPTER is the single path for bytes,
 * Parcels and redaction.
 */
package com.normetra.lib.pay.maintainer

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString
import textcodec.StringDecoder

/**
 * Each property's WireField tag must match the number used for it throughout the adapter below.
 * jsonName gives the camel-case key for JSON output, while the Kotlin name keeps its underscores.
 * orderId and checksum are nullable nested messages, and null means the field is absent.
 */
class PurchaseRecord(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val id: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "lastCheckTime",
        schemaIndex = 1,
    )
    val last_check_time: Long = 0L,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isUploaded",
        schemaIndex = 2,
    )
    val is_uploaded: Boolean = false,
    /**
     * Order ID.
     */
    @field:WireField(
        tag = 4,
        adapter = "com.normetra.lib.pay.maintainer.OrderId#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val orderId: OrderId? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.normetra.lib.pay.maintainer.Checksum#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val checksum: Checksum? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "purchaseJsonInfo",
        schemaIndex = 5,
    )
    val purchase_json_info: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "purchaseJsonSignature",
        schemaIndex = 6,
    )
    val purchase_json_signature: String = StringDecoder.decode(""),
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "productType",
        schemaIndex = 7,
    )
    val product_type: String = StringDecoder.decode(""),
    unknownFieldBytes: ByteString = ByteString.EMPTY,
) : AndroidMessage<PurchaseRecord, Nothing>(ADAPTER, unknownFieldBytes) {
    // Throws rather than returning a builder, so edits go through copy or the constructor.
    override fun newBuilder(): Nothing {
        throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))
    }

    // Compares the unknown bytes first and then all eight fields. This is the same set hashCode
    // mixes in, so records that are equal get the same hash.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PurchaseRecord) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (last_check_time != other.last_check_time) return false
        if (is_uploaded != other.is_uploaded) return false
        if (orderId != other.orderId) return false
        if (checksum != other.checksum) return false
        if (purchase_json_info != other.purchase_json_info) return false
        if (purchase_json_signature != other.purchase_json_signature) return false
        if (product_type != other.product_type) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base message's field, with 0 meaning not yet computed. Each
        // step multiplies the running value by 37 and adds the next field's hash. For example, a
        // running value of 3 and a field hash of 4 give 3 * 37 + 4 = 115. A null orderId or
        // checksum adds 0.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + last_check_time.hashCode()
            result = result * 37 + is_uploaded.hashCode()
            result = result * 37 + (orderId?.hashCode() ?: 0)
            result = result * 37 + (checksum?.hashCode() ?: 0)
            result = result * 37 + purchase_json_info.hashCode()
            result = result * 37 + purchase_json_signature.hashCode()
            result = result * 37 + product_type.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Strings go through sanitize before joining. The number and the flag always appear, while
        // orderId and checksum appear only when they are set.
        result += """id=${sanitize(id)}"""
        result += """last_check_time=$last_check_time"""
        result += """is_uploaded=$is_uploaded"""
        if (orderId != null) result += """orderId=$orderId"""
        if (checksum != null) result += """checksum=$checksum"""
        result += """purchase_json_info=${sanitize(purchase_json_info)}"""
        result += """purchase_json_signature=${sanitize(purchase_json_signature)}"""
        result += """product_type=${sanitize(product_type)}"""
        return result.joinToString(prefix = StringDecoder.decode("Pacueds{ehcRrro"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
    }

    // Every argument defaults to the current value, including the unknown bytes. So
    // copy(is_uploaded = true) keeps every other field and any unknown fields as they are.
    fun copy(
        id: String = this.id,
        last_check_time: Long = this.last_check_time,
        is_uploaded: Boolean = this.is_uploaded,
        orderId: OrderId? = this.orderId,
        checksum: Checksum? = this.checksum,
        purchase_json_info: String = this.purchase_json_info,
        purchase_json_signature: String = this.purchase_json_signature,
        product_type: String = this.product_type,
        unknownFieldBytes: ByteString = this.unknownFields,
    ): PurchaseRecord = PurchaseRecord(id, last_check_time, is_uploaded, orderId, checksum, purchase_json_info, purchase_json_signature, product_type, unknownFieldBytes)

    companion object {
        private const val serialVersionUID: Long = 0L

        // This is a length-delimited proto3 adapter. The two decoded strings fill ProtoAdapter's
        // type URL and source-file slots, and null means the message has no identity value.
        @JvmField
        val ADAPTER: ProtoAdapter<PurchaseRecord> = object : ProtoAdapter<PurchaseRecord>(FieldEncoding.LENGTH_DELIMITED, PurchaseRecord::class, StringDecoder.decode("tge.pycRdopmahcea/Pepisays.olu.brpgesoorc"), Syntax.PROTO_3, null, StringDecoder.decode("ma.oirnpttreoina")) {
            override fun encodedSize(value: PurchaseRecord): Int {
                var size = value.unknownFields.size
                // A skipped field adds nothing to the size. For id = "abc", the cost is key byte
                // 10 ((1 << 3) | 2) plus one length byte plus 3 bytes, which is 5. is_uploaded =
                // true adds key 24 ((3 << 3) | 0) plus one value byte, which is 2. These checks
                // must mirror encode exactly, or a length prefix taken from this size would not
                // match the bytes written.
                if (value.id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
                if (value.last_check_time != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.last_check_time)
                if (value.is_uploaded != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_uploaded)
                if (value.orderId != null) size += OrderId.ADAPTER.encodedSizeWithTag(4, value.orderId)
                if (value.checksum != null) size += Checksum.ADAPTER.encodedSizeWithTag(5, value.checksum)
                if (value.purchase_json_info != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.purchase_json_info)
                if (value.purchase_json_signature != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.purchase_json_signature)
                if (value.product_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.product_type)
                return size
            }

            override fun encode(writer: ProtoWriter, value: PurchaseRecord) {
                // Fields are written in tag order, with the unknown bytes last. Each guard drops a
                // zero, false, empty or null value, so a record holding only such values encodes
                // to nothing but its unknown bytes.
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
                if (value.last_check_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.last_check_time)
                if (value.is_uploaded != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_uploaded)
                if (value.orderId != null) OrderId.ADAPTER.encodeWithTag(writer, 4, value.orderId)
                if (value.checksum != null) Checksum.ADAPTER.encodeWithTag(writer, 5, value.checksum)
                if (value.purchase_json_info != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.purchase_json_info)
                if (value.purchase_json_signature != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.purchase_json_signature)
                if (value.product_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.product_type)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: PurchaseRecord) {
                // ReverseProtoWriter builds its output from the end. Writing the unknown bytes
                // first and then tags 8 down to 1 produces the same order as the forward encode,
                // and the guards must stay identical to that method's guards.
                writer.writeBytes(value.unknownFields)
                if (value.product_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.product_type)
                if (value.purchase_json_signature != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.purchase_json_signature)
                if (value.purchase_json_info != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.purchase_json_info)
                if (value.checksum != null) Checksum.ADAPTER.encodeWithTag(writer, 5, value.checksum)
                if (value.orderId != null) OrderId.ADAPTER.encodeWithTag(writer, 4, value.orderId)
                if (value.is_uploaded != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_uploaded)
                if (value.last_check_time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.last_check_time)
                if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            }

            override fun decode(reader: ProtoReader): PurchaseRecord {
                var id: String = StringDecoder.decode("")
                var last_check_time: Long = 0L
                var is_uploaded: Boolean = false
                var orderId: OrderId? = null
                var checksum: Checksum? = null
                var purchase_json_info: String = StringDecoder.decode("")
                var purchase_json_signature: String = StringDecoder.decode("")
                var product_type: String = StringDecoder.decode("")
                // A tag missing from the input keeps its starting value above. A tag seen twice
                // replaces the earlier value, so the last one wins, and this holds for the nested
                // orderId and checksum as well. Unrecognised tags are gathered into the unknown
                // bytes that forEachTag returns.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.STRING.decode(reader)
                        2 -> last_check_time = ProtoAdapter.INT64.decode(reader)
                        3 -> is_uploaded = ProtoAdapter.BOOL.decode(reader)
                        4 -> orderId = OrderId.ADAPTER.decode(reader)
                        5 -> checksum = Checksum.ADAPTER.decode(reader)
                        6 -> purchase_json_info = ProtoAdapter.STRING.decode(reader)
                        7 -> purchase_json_signature = ProtoAdapter.STRING.decode(reader)
                        8 -> product_type = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PurchaseRecord(
                    id = id,
                    last_check_time = last_check_time,
                    is_uploaded = is_uploaded,
                    orderId = orderId,
                    checksum = checksum,
                    purchase_json_info = purchase_json_info,
                    purchase_json_signature = purchase_json_signature,
                    product_type = product_type,
                    unknownFieldBytes = unknownFields,
                )
            }

            // Only orderId and checksum pass through their own adapters' redact, and a null stays
            // null. The string, number and flag fields are carried over unchanged by copy, and the
            // unknown bytes are cleared.
            override fun redact(value: PurchaseRecord): PurchaseRecord = value.copy(
                orderId = value.orderId?.let(OrderId.ADAPTER::redact),
                checksum = value.checksum?.let(Checksum.ADAPTER::redact),
                unknownFieldBytes = ByteString.EMPTY,
            )
        }

        // Writing to and reading from a Parcel both go through ADAPTER, so the parceled form is
        // the proto encoding described above.
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseRecord> = AndroidMessage.newCreator(ADAPTER)
    }
}
