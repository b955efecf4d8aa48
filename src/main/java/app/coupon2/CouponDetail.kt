/*
 * Defines an immutable proto3 message with eleven string and int fields plus retained unknown
 * bytes, and a companion ProtoAdapter that turns it into wire bytes and back. Encoding skips each
 * field equal to "" or 0, and decoding leaves any tag that is not on the wire at the starting
 * value set in decode. encodedSize and both encode overrides must test the same fields with the
 * same conditions, because a length prefix built from encodedSize has to match the bytes encode
 * writes. Unrecognized tags read during decode end up in unknownFields, which equality, hashing
 * and both encoders carry along and redact removes.
 */
package app.coupon2

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Each constructor property carries a WireField annotation that the Wire runtime reads for tag,
 * adapter and JSON name; tags run 1 to 7 and then 11 to 14 while schemaIndex stays consecutive
 * from 0 to 10, and amount and currency declare no jsonName.
 */
class CouponDetail(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "couponId",
        schemaIndex = 0,
    )
    val couponId: String = AppUtils.unscramble(""),

    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "couponName",
        schemaIndex = 1,
    )
    val couponName: String = AppUtils.unscramble(""),

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "couponDescription",
        schemaIndex = 2,
    )
    val couponDescription: String = AppUtils.unscramble(""),

    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "validSeconds",
        schemaIndex = 3,
    )
    val validSeconds: Int = 0,

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "createTime",
        schemaIndex = 4,
    )
    val createTime: Int = 0,

    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "expireTime",
        schemaIndex = 5,
    )
    val expireTime: Int = 0,

    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "itemId",
        schemaIndex = 6,
    )
    val itemId: String = AppUtils.unscramble(""),

    /**
     * Country Code
     */
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "countryCode",
        schemaIndex = 7,
    )
    val countryCode: String = AppUtils.unscramble(""),

    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8,
    )
    val amount: String = AppUtils.unscramble(""),

    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 9,
    )
    val currency: String = AppUtils.unscramble(""),

    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "currencySymbol",
        schemaIndex = 10,
    )
    val currencySymbol: String = AppUtils.unscramble(""),

    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CouponDetail, Nothing>(ADAPTER, unknownFields) {

    // Always throws AssertionError, so the message has no builder; build a changed instance with
    // copy instead.
    override fun newBuilder(): Nothing =
        throw AssertionError(AppUtils.unscramble("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    // Two instances are equal only when their unknownFields bytes and all eleven declared fields
    // match, so two messages with the same known values but different unrecognized bytes compare
    // unequal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CouponDetail) return false
        if (unknownFields != other.unknownFields) return false
        if (couponId != other.couponId) return false
        if (couponName != other.couponName) return false
        if (couponDescription != other.couponDescription) return false
        if (validSeconds != other.validSeconds) return false
        if (createTime != other.createTime) return false
        if (expireTime != other.expireTime) return false
        if (itemId != other.itemId) return false
        if (countryCode != other.countryCode) return false
        if (amount != other.amount) return false
        if (currency != other.currency) return false
        if (currencySymbol != other.currencySymbol) return false
        return true
    }

    // Caches the result in the inherited hashCode field and treats 0 as not yet computed, so a
    // hash that really sums to 0 is recomputed on every call. Each step multiplies by 37 and adds
    // the next field, so with every part zero except validSeconds = 2 and couponName hashing to 1
    // the chain gives 1 after couponName, 37 after couponDescription, then 37 * 37 + 2 = 1371
    // after validSeconds, and later steps multiply on from there. Int arithmetic wraps silently on
    // overflow.
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + couponId.hashCode()
            result = result * 37 + couponName.hashCode()
            result = result * 37 + couponDescription.hashCode()
            result = result * 37 + validSeconds
            result = result * 37 + createTime
            result = result * 37 + expireTime
            result = result * 37 + itemId.hashCode()
            result = result * 37 + countryCode.hashCode()
            result = result * 37 + amount.hashCode()
            result = result * 37 + currency.hashCode()
            result = result * 37 + currencySymbol.hashCode()
            hashCode = result
        }
        return result
    }

    // Builds one name=value entry per field in declaration order, always listing all eleven
    // whatever their values, then joins them with ", " between a fixed prefix and a closing brace;
    // unknownFields are not printed.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += AppUtils.unscramble("cnoiop_=ud") + """$couponId"""
        result += AppUtils.unscramble("cneo=npu_moa") + """$couponName"""
        result += AppUtils.unscramble("cnciuetpr=sopd_inoo") + """$couponDescription"""
        result += AppUtils.unscramble("v_nlcaod=sieds") + validSeconds
        result += AppUtils.unscramble("ceet=tae_mri") + createTime
        result += AppUtils.unscramble("eeer=tip_mxi") + expireTime
        result += AppUtils.unscramble("iime_=td") + """$itemId"""
        result += AppUtils.unscramble("crdnot=c_euyo") + """$countryCode"""
        result += AppUtils.unscramble("atn=oum") + """$amount"""
        result += AppUtils.unscramble("cnr=yuecr") + """$currency"""
        result += AppUtils.unscramble("cny=cbrmels_oryu") + """$currencySymbol"""
        return result.joinToString(prefix = AppUtils.unscramble("Cnipao{teluDo"), separator = ", ", postfix = AppUtils.unscramble("}"))
    }

    // Replaces only the arguments passed and keeps the rest, including unknownFields, so a copy of
    // a decoded message still carries its unrecognized bytes unless unknownFields is passed.
    fun copy(
        couponId: String = this.couponId,
        couponName: String = this.couponName,
        couponDescription: String = this.couponDescription,
        validSeconds: Int = this.validSeconds,
        createTime: Int = this.createTime,
        expireTime: Int = this.expireTime,
        itemId: String = this.itemId,
        countryCode: String = this.countryCode,
        amount: String = this.amount,
        currency: String = this.currency,
        currencySymbol: String = this.currencySymbol,
        unknownFields: ByteString = this.unknownFields
    ): CouponDetail = CouponDetail(
        couponId = couponId,
        couponName = couponName,
        couponDescription = couponDescription,
        validSeconds = validSeconds,
        createTime = createTime,
        expireTime = expireTime,
        itemId = itemId,
        countryCode = countryCode,
        amount = amount,
        currency = currency,
        currencySymbol = currencySymbol,
        unknownFields = unknownFields
    )

    companion object {
        // Exposed as a static field for Java callers and named by the adapter string in WireField
        // annotations elsewhere; proto3 syntax and LENGTH_DELIMITED encoding mean a nested
        // instance is written as a length prefix followed by its bytes.
        @JvmField
        val ADAPTER: ProtoAdapter<CouponDetail> =
            object : ProtoAdapter<CouponDetail>(
                FieldEncoding.LENGTH_DELIMITED,
                CouponDetail::class,
                AppUtils.unscramble("tge.ao.oaelciopioipnDpp.olacno/esCgum.yoptu"),
                Syntax.PROTO_3,
                null,
                AppUtils.unscramble("ao.our/pctnooipp")
            ) {
                // Starts from the byte length of unknownFields and adds the tagged size of each
                // field that encode will write. For example, couponId "ab" adds 1 tag byte, 1
                // length byte and 2 content bytes, which is 4 bytes.
                override fun encodedSize(value: CouponDetail): Int {
                    var size = value.unknownFields.size
                    if (value.couponId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.couponId)
                    if (value.couponName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.couponName)
                    if (value.couponDescription != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.couponDescription)
                    // An int32 field adds its tag byte plus a varint, so validSeconds 300 adds 1 +
                    // 2 = 3 bytes, while a negative value is sign-extended and adds 1 + 10 = 11.
                    if (value.validSeconds != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.validSeconds)
                    if (value.createTime != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.createTime)
                    if (value.expireTime != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.expireTime)
                    if (value.itemId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.itemId)
                    if (value.countryCode != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.countryCode)
                    if (value.amount != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.amount)
                    if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.currency)
                    if (value.currencySymbol != "") size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.currencySymbol)
                    return size
                }

                // Writes known fields in ascending tag order and then appends unknownFields, so
                // bytes kept from decode are written after all known fields.
                override fun encode(writer: ProtoWriter, value: CouponDetail) {
                    if (value.couponId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.couponId)
                    if (value.couponName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.couponName)
                    if (value.couponDescription != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.couponDescription)
                    if (value.validSeconds != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.validSeconds)
                    if (value.createTime != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.createTime)
                    if (value.expireTime != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.expireTime)
                    if (value.itemId != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.itemId)
                    if (value.countryCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.countryCode)
                    if (value.amount != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.amount)
                    if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.currency)
                    if (value.currencySymbol != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.currencySymbol)
                    // The stored unknown bytes already contain their own tags, so they are written
                    // raw with no extra framing.
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its output from the end toward the start, so the steps
                // run in the reverse of the forward encoder: unknownFields first and tag 14 down
                // to tag 1. The finished bytes then come out in the same order as the forward
                // encode.
                override fun encode(writer: ReverseProtoWriter, value: CouponDetail) {
                    writer.writeBytes(value.unknownFields)
                    if (value.currencySymbol != "") ProtoAdapter.STRING.encodeWithTag(writer, 14, value.currencySymbol)
                    if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 13, value.currency)
                    if (value.amount != "") ProtoAdapter.STRING.encodeWithTag(writer, 12, value.amount)
                    if (value.countryCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 11, value.countryCode)
                    if (value.itemId != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.itemId)
                    if (value.expireTime != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.expireTime)
                    if (value.createTime != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.createTime)
                    if (value.validSeconds != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.validSeconds)
                    if (value.couponDescription != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.couponDescription)
                    if (value.couponName != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.couponName)
                    if (value.couponId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.couponId)
                }

                // Starts each local from its default and overwrites it for every matching tag, so
                // a tag that appears twice leaves the value read last and a tag that never appears
                // keeps the default.
                override fun decode(reader: ProtoReader): CouponDetail {
                    var couponId: String = AppUtils.unscramble("")
                    var couponName: String = AppUtils.unscramble("")
                    var couponDescription: String = AppUtils.unscramble("")
                    var validSeconds: Int = 0
                    var createTime: Int = 0
                    var expireTime: Int = 0
                    var itemId: String = AppUtils.unscramble("")
                    var countryCode: String = AppUtils.unscramble("")
                    var amount: String = AppUtils.unscramble("")
                    var currency: String = AppUtils.unscramble("")
                    var currencySymbol: String = AppUtils.unscramble("")
                    // forEachTag reads until the message ends and returns the bytes that
                    // readUnknownField collected for tags not listed here, which keeps them for
                    // re-encoding.
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> couponId = ProtoAdapter.STRING.decode(reader)
                            2 -> couponName = ProtoAdapter.STRING.decode(reader)
                            3 -> couponDescription = ProtoAdapter.STRING.decode(reader)
                            4 -> validSeconds = ProtoAdapter.INT32.decode(reader)
                            5 -> createTime = ProtoAdapter.INT32.decode(reader)
                            6 -> expireTime = ProtoAdapter.INT32.decode(reader)
                            7 -> itemId = ProtoAdapter.STRING.decode(reader)
                            11 -> countryCode = ProtoAdapter.STRING.decode(reader)
                            12 -> amount = ProtoAdapter.STRING.decode(reader)
                            13 -> currency = ProtoAdapter.STRING.decode(reader)
                            14 -> currencySymbol = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    // Builds the result through the primary constructor so the decoded unknown
                    // bytes stay attached to the new instance.
                    return CouponDetail(
                        couponId = couponId,
                        couponName = couponName,
                        couponDescription = couponDescription,
                        validSeconds = validSeconds,
                        createTime = createTime,
                        expireTime = expireTime,
                        itemId = itemId,
                        countryCode = countryCode,
                        amount = amount,
                        currency = currency,
                        currencySymbol = currencySymbol,
                        unknownFields = unknownFields
                    )
                }

                // No field is marked redacted, so every known value is kept and only unknownFields
                // is cleared.
                override fun redact(value: CouponDetail): CouponDetail = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

        // A fixed serialVersionUID lets Java serialization read and write instances without
        // computing an ID from the class shape.
        private const val serialVersionUID: Long = 0L
    }
}
