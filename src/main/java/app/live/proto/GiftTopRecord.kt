/*
 * Models a protobuf record of six scalar fields, three strings and three 64-bit integers, plus any
 * unknown bytes, with a companion ADAPTER that converts it to and from the wire format. Under
 * proto3 identity omission, a field holding 0 or "" is neither counted nor written, so encodedSize
 * and both encode methods must test the same conditions. Decoding fills locals tag by tag and then
 * builds one immutable instance. copy and redact make new instances instead of changing one.
 * Equality, hashing and toString cover every field, and the first two also cover the unknown
 * bytes.
 */
package app.live.proto

import app.util3.StringDecoder2
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * @property anchor_uid 主播UID
 * @property gift_id 礼物id
 */
class GiftTopRecord(
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "giftId",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val gift_id: Long = 0L,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "receivedCount",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val received_count: Long = 0L,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "topCount",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val top_count: Long = 0L,
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "anchorUid",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val anchor_uid: String = StringDecoder2.unscramble(""),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "bizDate",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val biz_date: String = StringDecoder2.unscramble(""),
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "topUid",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val top_uid: String = StringDecoder2.unscramble(""),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GiftTopRecord, Nothing>(ADAPTER, unknownFields) {
    // Builders are not offered for this type; callers use the constructor or copy. Asking for a
    // builder always throws an AssertionError with the unscrambled text.
    override fun newBuilder(): Nothing {
        val message = StringDecoder2.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a")
        throw AssertionError(message);
    }

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GiftTopRecord) return false
        // Unknown bytes count toward equality, so two records decoded from inputs that differ only
        // in unrecognised fields are unequal.
        if (unknownFields != other.unknownFields) return false
        if (anchor_uid != other.anchor_uid) return false
        if (gift_id != other.gift_id) return false
        if (biz_date != other.biz_date) return false
        if (received_count != other.received_count) return false
        if (top_uid != other.top_uid) return false
        if (top_count != other.top_count) return false
        return true
    }

    public override fun hashCode(): Int {
        // The result is cached in Message's hashCode field. A computed result of 0 looks the same
        // as "not yet computed", so such a record recomputes on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step folds in one field as result * 37 + fieldHash, in tag order; for example,
            // a running value of 2 and a field hash of 5 give 79.
            result = result * 37 + anchor_uid.hashCode()
            result = result * 37 + gift_id.hashCode()
            result = result * 37 + biz_date.hashCode()
            result = result * 37 + received_count.hashCode()
            result = result * 37 + top_uid.hashCode()
            result = result * 37 + top_count.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Each entry is a label followed by its value. String values go through sanitize and
        // numbers are inserted directly. The entries are then joined with ", " between the
        // unscrambled prefix and postfix.
        result += """${StringDecoder2.unscramble("ar=_cdinouh")}${sanitize(anchor_uid)}"""
        result += """${StringDecoder2.unscramble("gitf_=id")}$gift_id"""
        result += """${StringDecoder2.unscramble("baz=eidt_")}${sanitize(biz_date)}"""
        result += """${StringDecoder2.unscramble("rvoedte=cie_ncu")}$received_count"""
        result += """${StringDecoder2.unscramble("ti_pu=od")}${sanitize(top_uid)}"""
        result += """${StringDecoder2.unscramble("toonc_u=pt")}$top_count"""
        return result.joinToString(prefix = StringDecoder2.unscramble("NyArPetmorsGhoonhiWsc{seairfg"),
                separator = ", ",
                postfix = StringDecoder2.unscramble("}"))
    }

    // Any argument left out keeps this record's value; redact relies on this to replace only
    // unknownFields.
    fun copy(
        gift_id: Long = this.gift_id,
        received_count: Long = this.received_count,
        top_count: Long = this.top_count,
        anchor_uid: String = this.anchor_uid,
        biz_date: String = this.biz_date,
        top_uid: String = this.top_uid,
        unknownFields: ByteString = this.unknownFields
    ): GiftTopRecord = GiftTopRecord(gift_id, received_count, top_count, anchor_uid, biz_date, top_uid,
            unknownFields)

    companion object {
        private const val serialVersionUID: Long = 0L

        // Following Wire's constructor, the arguments give the length-delimited encoding, the
        // class, a type URL, proto3 syntax, a null identity value and a source path.
        @JvmField
        val ADAPTER: ProtoAdapter<GiftTopRecord> = object : ProtoAdapter<GiftTopRecord>(
      FieldEncoding.LENGTH_DELIMITED, 
      GiftTopRecord::class, 
      StringDecoder2.unscramble("tge.aioGnWrs.ao.Nahheoip.mrgeshforg/iiyctsoiclysupAimeopP"), 
      Syntax.PROTO_3, 
      null, 
      StringDecoder2.unscramble("ao.otr/pntyfoiip")   
    ) {

            // Starts from the unknown byte count and adds a tag-plus-value size for each
            // non-default field. For example, gift_id = 5 adds 2 bytes: a one-byte key for tag 2
            // and a one-byte varint. A negative INT64 value costs a 10-byte varint.
            public override fun encodedSize(`value`: GiftTopRecord): Int {
                var size = value.unknownFields.size
                if (value.anchor_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                        value.anchor_uid)
                if (value.gift_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.gift_id)
                if (value.biz_date != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
                        value.biz_date)
                if (value.received_count != 0L) size +=
                        ProtoAdapter.INT64.encodedSizeWithTag(4, value.received_count)
                if (value.top_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5,
                        value.top_uid)
                if (value.top_count != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(6,
                        value.top_count)
                return size
            }

            // Writes fields in ascending tag order, skipping values equal to 0 or "", and appends
            // the unknown bytes last.
            public override fun encode(writer: ProtoWriter, `value`: GiftTopRecord): Unit {
                if (value.anchor_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.anchor_uid)
                if (value.gift_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.gift_id)
                if (value.biz_date != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.biz_date)
                if (value.received_count != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4,
                        value.received_count)
                if (value.top_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.top_uid)
                if (value.top_count != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.top_count)
                writer.writeBytes(value.unknownFields)
            }

            // A ReverseProtoWriter fills its buffer from the end, so the steps run opposite to the
            // forward encoder: unknown bytes first, then tags 6 down to 1. The resulting byte
            // sequence is the same.
            public override fun encode(writer: ReverseProtoWriter, `value`: GiftTopRecord): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.top_count != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 6, value.top_count)
                if (value.top_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.top_uid)
                if (value.received_count != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4,
                        value.received_count)
                if (value.biz_date != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.biz_date)
                if (value.gift_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.gift_id)
                if (value.anchor_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                        value.anchor_uid)
            }

            public override fun decode(reader: ProtoReader): GiftTopRecord {
                var anchorUid: String = StringDecoder2.unscramble("")
                var giftId: Long = 0L
                var bizDate: String = StringDecoder2.unscramble("")
                var receivedCount: Long = 0L
                var topUid: String = StringDecoder2.unscramble("")
                var topCount: Long = 0L
                // forEachTag hands each tag to the lambda and returns the bytes of every field
                // sent to readUnknownField. A tag seen twice keeps its last value, and a field
                // absent from the input keeps its local default.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> anchorUid = ProtoAdapter.STRING.decode(reader)
                        2 -> giftId = ProtoAdapter.INT64.decode(reader)
                        3 -> bizDate = ProtoAdapter.STRING.decode(reader)
                        4 -> receivedCount = ProtoAdapter.INT64.decode(reader)
                        5 -> topUid = ProtoAdapter.STRING.decode(reader)
                        6 -> topCount = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GiftTopRecord(
                    gift_id = giftId,
                    received_count = receivedCount,
                    top_count = topCount,
                    anchor_uid = anchorUid,
                    biz_date = bizDate,
                    top_uid = topUid,
                    unknownFields = unknownFields
                )
            }

            // No field is marked for redaction, so all six values are kept and only the unknown
            // bytes are cleared.
            public override fun redact(`value`: GiftTopRecord): GiftTopRecord = value.copy(
                    unknownFields = ByteString.EMPTY)
        }
    }
}
