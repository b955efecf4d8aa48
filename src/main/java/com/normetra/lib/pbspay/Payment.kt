/*
 * Payment is an immutable proto3 message that describes one purchasable item: a payment type and
 * code, a SKU category and id, per-store products, a localized name, a price and a jump target.
 * All conversion to and from wire bytes goes through the ADAPTER in the companion. decode collects
 * field values in locals and then calls the constructor. Both encode paths skip any field still at
 * its default and write out the unknown-field bytes kept from decoding. equals, hashCode,
 * toString, copy and redact all work on the same nine values, and CREATOR sends Android parcels
 * through ADAPTER.
 */
package com.normetra.lib.pbspay

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import enums.PaymentType
import enums.SkuType
import okio.ByteString
import strings.StringDecoder

/**
 * No property uses tags 3 or 9, so decode sends data under those tags to the else branch and keeps
 * it in unknownFields.
 */
class Payment(
    /**
     * 支付方式
     */
    @field:WireField(
        tag = 1,
        adapter = "com.normetra.lib.pbspay.PaymentType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "paymentType",
        schemaIndex = 0,
    )
    val paymentType: PaymentType = PaymentType.PAYMENT_TYPE_NONE,
    /**
     * 支付平台的类型的代号
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "paymentCode",
        schemaIndex = 1,
    )
    val paymentCode: String = StringDecoder.decode(""),
    /**
     * 售卖分类
     */
    @field:WireField(
        tag = 4,
        adapter = "com.normetra.lib.pbspay.SkuType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "skuType",
        schemaIndex = 2,
    )
    val skuType: SkuType = SkuType.SKU_TYPE_NONE,
    /**
     * 对应分类下的货物ID
     */
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val sku: String = StringDecoder.decode(""),
    storeSkus: List<StoreSku> = emptyList(),
    /**
     * SKU的多语言名称
     */
    @field:WireField(
        tag = 7,
        adapter = "com.normetra.lib.pbspay.I18NString#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "nameI18n",
        schemaIndex = 5,
    )
    val nameI18n: I18NString? = null,
    /**
     * 支付所需金额
     */
    @field:WireField(
        tag = 8,
        adapter = "com.normetra.lib.pbspay.Price#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 6,
    )
    val price: Price? = null,
    /**
     * 用于引导跳转
     */
    @field:WireField(
        tag = 10,
        adapter = "com.normetra.lib.pbspay.Jump#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7,
    )
    val jump: Jump? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<Payment, Nothing>(ADAPTER, unknownFields) {
    /**
     * 多个Store的产品
     */
    @field:WireField(
        tag = 6,
        adapter = "com.normetra.lib.pbspay.StoreSku#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "storeSkus",
        schemaIndex = 4,
    )
    // Wire's immutableCopyOf stores an unmodifiable copy of the list, so the mutable list that
    // decode passes in cannot change the message later.
    public val storeSkus: List<StoreSku> = immutableCopyOf(StringDecoder.decode("s_tkerssou"), storeSkus)

    // No Builder exists for this message, so this always throws; make changed instances with copy
    // instead.
    override fun newBuilder(): Nothing =
        throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

    // Two messages with identical declared fields are still unequal if they kept different unknown
    // bytes from decoding.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Payment) return false
        if (unknownFields != other.unknownFields) return false
        if (paymentType != other.paymentType) return false
        if (paymentCode != other.paymentCode) return false
        if (skuType != other.skuType) return false
        if (sku != other.sku) return false
        if (storeSkus != other.storeSkus) return false
        if (nameI18n != other.nameI18n) return false
        if (price != other.price) return false
        if (jump != other.jump) return false
        return true
    }

    // The base class caches the hash, and 0 means it has not been computed yet, so a message whose
    // hash really comes out as 0 recomputes it on every call. The cache is valid only because
    // every field is an immutable val.
    override fun hashCode(): Int {
        var result = super.hashCode
        // Each field is folded in with a multiplier of 37, and a null nested message adds 0.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + paymentType.hashCode()
            result = result * 37 + paymentCode.hashCode()
            result = result * 37 + skuType.hashCode()
            result = result * 37 + sku.hashCode()
            result = result * 37 + storeSkus.hashCode()
            result = result * 37 + (nameI18n?.hashCode() ?: 0)
            result = result * 37 + (price?.hashCode() ?: 0)
            result = result * 37 + (jump?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // The four scalar fields always appear, even at their defaults, and strings pass through
    // sanitize. The list appears only when it is non-empty, and each nested message only when it
    // is non-null, so a Payment with only sku set still prints four entries.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """payment_type=${paymentType}"""
        result += """payment_code=${sanitize(paymentCode)}"""
        result += """sku_type=${skuType}"""
        result += """sku=${sanitize(sku)}"""
        if (storeSkus.isNotEmpty()) result += """store_skus=$storeSkus"""
        if (nameI18n != null) result += """name_i18n=$nameI18n"""
        if (price != null) result += """price=$price"""
        if (jump != null) result += """jump=$jump"""
        return result.joinToString(
            prefix = StringDecoder.decode("Pnmye{at"),
            separator = StringDecoder.decode(", "),
            postfix = StringDecoder.decode("}")
        )
    }

    // The new instance is built through the primary constructor, so a passed storeSkus list is
    // copied again as an unmodifiable list.
    fun copy(
        paymentType: PaymentType = this.paymentType,
        paymentCode: String = this.paymentCode,
        skuType: SkuType = this.skuType,
        sku: String = this.sku,
        storeSkus: List<StoreSku> = this.storeSkus,
        nameI18n: I18NString? = this.nameI18n,
        price: Price? = this.price,
        jump: Jump? = this.jump,
        unknownFields: ByteString = this.unknownFields,
    ): Payment = Payment(paymentType, paymentCode, skuType, sku, storeSkus, nameI18n, price, jump, unknownFields)

    companion object {
        // The adapter is declared for proto3 with no identity value. Every method below must agree
        // with the same tag numbers and the same skip-if-default rules.
        @JvmField
        public val ADAPTER: ProtoAdapter<Payment> = object : ProtoAdapter<Payment>(
            FieldEncoding.LENGTH_DELIMITED,
            Payment::class,
            StringDecoder.decode("tge.pympgsbPtocpeoo.eials.apyna/ym"),
            Syntax.PROTO_3,
            null,
            StringDecoder.decode("pbpymro/aotupnrimt/o/ooafcpo.")
        ) {
            // This must skip exactly the fields that encode skips. Otherwise the length prefix an
            // enclosing message writes before this one would not match the bytes that follow. An
            // empty storeSkus list adds 0 through the repeated adapter.
            override fun encodedSize(value: Payment): Int {
                var size = value.unknownFields.size
                if (value.paymentType != PaymentType.PAYMENT_TYPE_NONE) size += PaymentType.ADAPTER.encodedSizeWithTag(1, value.paymentType)
                if (value.paymentCode != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.paymentCode)
                if (value.skuType != SkuType.SKU_TYPE_NONE) size += SkuType.ADAPTER.encodedSizeWithTag(4, value.skuType)
                if (value.sku != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.sku)
                size += StoreSku.ADAPTER.asRepeated().encodedSizeWithTag(6, value.storeSkus)
                if (value.nameI18n != null) size += I18NString.ADAPTER.encodedSizeWithTag(7, value.nameI18n)
                if (value.price != null) size += Price.ADAPTER.encodedSizeWithTag(8, value.price)
                if (value.jump != null) size += Jump.ADAPTER.encodedSizeWithTag(10, value.jump)
                return size
            }

            // Fields are written in ascending tag order, and the preserved unknown bytes go last.
            override fun encode(writer: ProtoWriter, value: Payment) {
                if (value.paymentType != PaymentType.PAYMENT_TYPE_NONE) PaymentType.ADAPTER.encodeWithTag(writer, 1, value.paymentType)
                if (value.paymentCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.paymentCode)
                if (value.skuType != SkuType.SKU_TYPE_NONE) SkuType.ADAPTER.encodeWithTag(writer, 4, value.skuType)
                if (value.sku != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sku)
                StoreSku.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.storeSkus)
                if (value.nameI18n != null) I18NString.ADAPTER.encodeWithTag(writer, 7, value.nameI18n)
                if (value.price != null) Price.ADAPTER.encodeWithTag(writer, 8, value.price)
                if (value.jump != null) Jump.ADAPTER.encodeWithTag(writer, 10, value.jump)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the steps run in the opposite
            // order. Unknown fields are written first here so that they end up last, and the
            // output matches the forward encoder byte for byte.
            override fun encode(writer: ReverseProtoWriter, value: Payment) {
                writer.writeBytes(value.unknownFields)
                if (value.jump != null) Jump.ADAPTER.encodeWithTag(writer, 10, value.jump)
                if (value.price != null) Price.ADAPTER.encodeWithTag(writer, 8, value.price)
                if (value.nameI18n != null) I18NString.ADAPTER.encodeWithTag(writer, 7, value.nameI18n)
                StoreSku.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.storeSkus)
                if (value.sku != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sku)
                if (value.skuType != SkuType.SKU_TYPE_NONE) SkuType.ADAPTER.encodeWithTag(writer, 4, value.skuType)
                if (value.paymentCode != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.paymentCode)
                if (value.paymentType != PaymentType.PAYMENT_TYPE_NONE) PaymentType.ADAPTER.encodeWithTag(writer, 1, value.paymentType)
            }

            // Every local starts at the field's default, so a field missing from the input keeps
            // its default. If a singular field appears more than once, the last one read wins.
            override fun decode(reader: ProtoReader): Payment {
                var paymentType: PaymentType = PaymentType.PAYMENT_TYPE_NONE
                var paymentCode: String = StringDecoder.decode("")
                var skuType: SkuType = SkuType.SKU_TYPE_NONE
                var sku: String = StringDecoder.decode("")
                val storeSkus = mutableListOf<StoreSku>()
                var nameI18n: I18NString? = null
                var price: Price? = null
                var jump: Jump? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // An enum number that PaymentType does not define is stored as an unknown
                        // varint field instead of failing. paymentType keeps its earlier value,
                        // and the number is written back on re-encode through unknownFields.
                        1 -> try {
                            paymentType = PaymentType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> paymentCode = ProtoAdapter.STRING.decode(reader)
                        // SkuType numbers it does not define are handled the same way as for tag
                        // 1.
                        4 -> try {
                            skuType = SkuType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        5 -> sku = ProtoAdapter.STRING.decode(reader)
                        // Each record under tag 6 appends one StoreSku, so the list keeps the
                        // order of the input.
                        6 -> storeSkus.add(StoreSku.ADAPTER.decode(reader))
                        7 -> nameI18n = I18NString.ADAPTER.decode(reader)
                        8 -> price = Price.ADAPTER.decode(reader)
                        10 -> jump = Jump.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable storeSkus list is handed to the constructor, which stores its own
                // unmodifiable copy.
                return Payment(
                    paymentType = paymentType,
                    paymentCode = paymentCode,
                    skuType = skuType,
                    sku = sku,
                    storeSkus = storeSkus,
                    nameI18n = nameI18n,
                    price = price,
                    jump = jump,
                    unknownFields = unknownFields
                )
            }

            // The scalar fields stay as they are. Nested messages and each list element go through
            // their own adapters' redact, and the unknown bytes are dropped.
            override fun redact(value: Payment): Payment = value.copy(
                storeSkus = value.storeSkus.redactElements(StoreSku.ADAPTER),
                nameI18n = value.nameI18n?.let(I18NString.ADAPTER::redact),
                price = value.price?.let(Price.ADAPTER::redact),
                jump = value.jump?.let(Jump.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Parcels are written and read as the ADAPTER encoding of the message.
        @JvmField
        public val CREATOR: Parcelable.Creator<Payment> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
    }
}
