/*
 * Defines SkuInfo, an immutable proto3 message holding scalar, enum, string-to-string map and
 * repeated SkuItem fields, plus any unknown bytes kept from parsing. Serialization runs through
 * the companion ADAPTER, a SkuInfoAdapter, and the same adapter backs the Parcelable CREATOR, so
 * parcelling goes through the protobuf encoding. The @WireField annotations record each field's
 * tag, adapter, JSON name and schema index, and those tags must match the ones hard-coded in
 * SkuInfoAdapter. Because newBuilder throws, a changed value is produced only through copy or a
 * constructor. equals, hashCode and toString each visit all fields.
 */
package com.normetra.lib.pbspay

import android.os.Parcelable

import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize

import enums.SkuLimitType
import enums.SpayCurrencyType
import enums.SpaySkuType
import enums.SpayUnit

import okio.ByteString

import text.StringDecoder

/**
 * Scalar, string and enum parameters are declared as vals directly. The map and list parameters
 * are plain parameters, so the class body can store read-only versions in properties of the same
 * name. OMIT_IDENTITY marks a proto3 field left off the wire when it equals its default, which
 * matches the default checks in SkuInfoAdapter.
 */
class SkuInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.pbspay.SpaySkuType#ADAPTER",
    jsonName = "skuType",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val sku_type: SpaySkuType = SpaySkuType.SPAY_SKU_TYPE_NONE,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val name: String = "",
  name_lang: Map<String, String> = mapOf(),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val desc: String = "",
  desc_lang: Map<String, String> = mapOf(),
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 5,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val image: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "tagImage",
    schemaIndex = 6,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val tag_image: String = "",
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 7,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val tag: String = "",
  tag_lang: Map<String, String> = mapOf(),
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 9,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val price: Long = 0L,
  @field:WireField(
    tag = 11,
    adapter = "com.normetra.lib.pbspay.SpayUnit#ADAPTER",
    schemaIndex = 10,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val unit: SpayUnit = SpayUnit.SPAY_UNIT_NONE,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "unitStr",
    schemaIndex = 11,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val unit_str: String = "",
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 12,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val amount: Long = 0L,
  @field:WireField(
    tag = 14,
    adapter = "com.normetra.lib.pbspay.SpayCurrencyType#ADAPTER",
    jsonName = "currencyType",
    schemaIndex = 13,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val currency_type: SpayCurrencyType = SpayCurrencyType.SPAY_CURRENCY_TYPE_NONE,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    schemaIndex = 14,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val num: Long = 0L,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "additionalNum",
    schemaIndex = 15,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val additional_num: Long = 0L,
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "discountRate",
    schemaIndex = 16,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val discount_rate: Int = 0,
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "goodsId",
    schemaIndex = 17,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val goods_id: Long = 0L,
  @field:WireField(
    tag = 19,
    adapter = "com.normetra.lib.pbspay.SkuLimitType#ADAPTER",
    jsonName = "limitType",
    schemaIndex = 18,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val limit_type: SkuLimitType = SkuLimitType.SKU_LIMIT_TYPE_NONE,
  @field:WireField(
    tag = 33,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "targetPrice",
    schemaIndex = 19,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val target_price: Long = 0L,
  @field:WireField(
    tag = 34,
    adapter = "com.normetra.lib.pbspay.SpayUnit#ADAPTER",
    jsonName = "targetUnit",
    schemaIndex = 20,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val target_unit: SpayUnit = SpayUnit.SPAY_UNIT_NONE,
  ext: Map<String, String> = mapOf(),
  items: List<SkuItem> = emptyList(),
  @field:WireField(
    tag = 60,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "packageId",
    schemaIndex = 23,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val package_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SkuInfo, Nothing>(ADAPTER, unknownFields) {
  // Map fields carry no OMIT_IDENTITY label because they are written entry by entry, so an empty
  // map is simply absent from the encoding.
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "nameLang",
    schemaIndex = 2,
  )
  // Stores what immutableCopyOf returns for the incoming map, with a label from
  // StringDecoder.decode as its name argument. Decode's mutable map can therefore be passed in
  // directly.
  val name_lang: Map<String, String> = immutableCopyOf(StringDecoder.decode("nlmgna_ae"), name_lang)

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "descLang",
    schemaIndex = 4,
  )
  val desc_lang: Map<String, String> = immutableCopyOf(StringDecoder.decode("dlsgne_ac"), desc_lang)

  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "tagLang",
    schemaIndex = 8,
  )
  val tag_lang: Map<String, String> = immutableCopyOf(StringDecoder.decode("ta_glgan"), tag_lang)

  @field:WireField(
    tag = 50,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 21,
  )
  val ext: Map<String, String> = immutableCopyOf(StringDecoder.decode("etx"), ext)

  // This repeated field keeps element order: decode appends items as they are read, and encode
  // writes them in list order.
  @field:WireField(
    tag = 51,
    adapter = "com.normetra.lib.pbspay.SkuItem#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 22,
  )
  // Stores the list through immutableCopyOf in the same way as the maps, with a label from
  // StringDecoder.decode.
  val items: List<SkuItem> = immutableCopyOf(StringDecoder.decode("itmse"), items)

  // The no-argument constructor repeats every primary-constructor default. The resulting message
  // has all fields at their identity values and no unknown bytes, so ADAPTER encodes it to zero
  // bytes.
  constructor() : this(
    sku_type = SpaySkuType.SPAY_SKU_TYPE_NONE,
    name = "",
    name_lang = mapOf(),
    desc = "",
    desc_lang = mapOf(),
    image = "",
    tag_image = "",
    tag = "",
    tag_lang = mapOf(),
    price = 0L,
    unit = SpayUnit.SPAY_UNIT_NONE,
    unit_str = "",
    amount = 0L,
    currency_type = SpayCurrencyType.SPAY_CURRENCY_TYPE_NONE,
    num = 0L,
    additional_num = 0L,
    discount_rate = 0,
    goods_id = 0L,
    limit_type = SkuLimitType.SKU_LIMIT_TYPE_NONE,
    target_price = 0L,
    target_unit = SpayUnit.SPAY_UNIT_NONE,
    ext = mapOf(),
    items = emptyList(),
    package_id = "",
    unknownFields = ByteString.EMPTY,
  )

  // Builders are not supported: every call throws AssertionError, so changed values must come from
  // copy.
  override fun newBuilder(): Nothing = throw AssertionError(StringDecoder.decode("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  // Each argument defaults to the current value, so copy(price = 5L) changes only price. The map
  // and list arguments pass back through the primary constructor and are stored through
  // immutableCopyOf again.
  fun copy(
    sku_type: SpaySkuType = this.sku_type,
    name: String = this.name,
    name_lang: Map<String, String> = this.name_lang,
    desc: String = this.desc,
    desc_lang: Map<String, String> = this.desc_lang,
    image: String = this.image,
    tag_image: String = this.tag_image,
    tag: String = this.tag,
    tag_lang: Map<String, String> = this.tag_lang,
    price: Long = this.price,
    unit: SpayUnit = this.unit,
    unit_str: String = this.unit_str,
    amount: Long = this.amount,
    currency_type: SpayCurrencyType = this.currency_type,
    num: Long = this.num,
    additional_num: Long = this.additional_num,
    discount_rate: Int = this.discount_rate,
    goods_id: Long = this.goods_id,
    limit_type: SkuLimitType = this.limit_type,
    target_price: Long = this.target_price,
    target_unit: SpayUnit = this.target_unit,
    ext: Map<String, String> = this.ext,
    items: List<SkuItem> = this.items,
    package_id: String = this.package_id,
    unknownFields: ByteString = this.unknownFields,
  ): SkuInfo = SkuInfo(sku_type, name, name_lang, desc, desc_lang, image, tag_image, tag, tag_lang,
      price, unit, unit_str, amount, currency_type, num, additional_num, discount_rate, goods_id,
      limit_type, target_price, target_unit, ext, items, package_id, unknownFields)

  // A reference check short-circuits first, then unknownFields, then each declared field; maps and
  // lists compare by content. Two messages differing only in unrecognised bytes are unequal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SkuInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (sku_type != other.sku_type) return false
    if (name != other.name) return false
    if (name_lang != other.name_lang) return false
    if (desc != other.desc) return false
    if (desc_lang != other.desc_lang) return false
    if (image != other.image) return false
    if (tag_image != other.tag_image) return false
    if (tag != other.tag) return false
    if (tag_lang != other.tag_lang) return false
    if (price != other.price) return false
    if (unit != other.unit) return false
    if (unit_str != other.unit_str) return false
    if (amount != other.amount) return false
    if (currency_type != other.currency_type) return false
    if (num != other.num) return false
    if (additional_num != other.additional_num) return false
    if (discount_rate != other.discount_rate) return false
    if (goods_id != other.goods_id) return false
    if (limit_type != other.limit_type) return false
    if (target_price != other.target_price) return false
    if (target_unit != other.target_unit) return false
    if (ext != other.ext) return false
    if (items != other.items) return false
    if (package_id != other.package_id) return false
    return true
  }

  // Caches the result in the inherited hashCode field, where 0 means not yet computed, so a
  // message whose hash is actually 0 recomputes on every call. The cache stays valid because every
  // property is read-only. Each step is result * 37 + next hash; for example, a running 1 followed
  // by a field hash of 2 gives 39.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + sku_type.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + name_lang.hashCode()
      result = result * 37 + desc.hashCode()
      result = result * 37 + desc_lang.hashCode()
      result = result * 37 + image.hashCode()
      result = result * 37 + tag_image.hashCode()
      result = result * 37 + tag.hashCode()
      result = result * 37 + tag_lang.hashCode()
      result = result * 37 + price.hashCode()
      result = result * 37 + unit.hashCode()
      result = result * 37 + unit_str.hashCode()
      result = result * 37 + amount.hashCode()
      result = result * 37 + currency_type.hashCode()
      result = result * 37 + num.hashCode()
      result = result * 37 + additional_num.hashCode()
      // An Int's hashCode is the value itself, so discount_rate is added directly.
      result = result * 37 + discount_rate
      result = result * 37 + goods_id.hashCode()
      result = result * 37 + limit_type.hashCode()
      result = result * 37 + target_price.hashCode()
      result = result * 37 + target_unit.hashCode()
      result = result * 37 + ext.hashCode()
      result = result * 37 + items.hashCode()
      result = result * 37 + package_id.hashCode()
      hashCode = result
    }
    return result
  }

  // String fields pass through sanitize and are listed even when empty, as are all scalars and
  // enums. The three maps, ext and items appear only when non-empty. The prefix, separator and
  // postfix come from StringDecoder.decode.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """sku_type=$sku_type"""
    result += """name=${sanitize(name)}"""
    if (name_lang.isNotEmpty()) result += """name_lang=$name_lang"""
    result += """desc=${sanitize(desc)}"""
    if (desc_lang.isNotEmpty()) result += """desc_lang=$desc_lang"""
    result += """image=${sanitize(image)}"""
    result += """tag_image=${sanitize(tag_image)}"""
    result += """tag=${sanitize(tag)}"""
    if (tag_lang.isNotEmpty()) result += """tag_lang=$tag_lang"""
    result += """price=$price"""
    result += """unit=$unit"""
    result += """unit_str=${sanitize(unit_str)}"""
    result += """amount=$amount"""
    result += """currency_type=$currency_type"""
    result += """num=$num"""
    result += """additional_num=$additional_num"""
    result += """discount_rate=$discount_rate"""
    result += """goods_id=$goods_id"""
    result += """limit_type=$limit_type"""
    result += """target_price=$target_price"""
    result += """target_unit=$target_unit"""
    if (ext.isNotEmpty()) result += """ext=$ext"""
    if (items.isNotEmpty()) result += """items=$items"""
    result += """package_id=${sanitize(package_id)}"""
    return result.joinToString(prefix = StringDecoder.decode("SfIun{ko"), separator = StringDecoder.decode(", "), postfix = StringDecoder.decode("}"))
  }

  companion object {
    /**
     * The one shared adapter for the class. The constructor hands it to AndroidMessage, and
     * CREATOR below is built from it.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<SkuInfo> = SkuInfoAdapter(
      FieldEncoding.LENGTH_DELIMITED,
      SkuInfo::class,
      Syntax.PROTO_3
    )

    /**
     * Version constant for Java serialization of this message class.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Parcelable creator built from ADAPTER through AndroidMessage.newCreator, so reading from a
     * Parcel rebuilds the message with ADAPTER's decode.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<SkuInfo> = AndroidMessage.newCreator(ADAPTER)
  }
}
