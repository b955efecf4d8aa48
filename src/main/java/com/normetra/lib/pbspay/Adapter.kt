/*
 * Serializes and parses SkuInfo messages in the protobuf wire format, as the ProtoAdapter that
 * SkuInfo.ADAPTER holds. encodedSize, both encode overloads and decode walk the same field table:
 * tags 1 to 19, 33, 34, 50, 51 and 60. They must stay in step, since encodedSize has to return
 * exactly the byte count encode writes. Scalar, string and enum fields equal to their default are
 * skipped, the four string-to-string maps go through lazily built map adapters, and the repeated
 * items delegate to SkuItem.ADAPTER. Input the decoder cannot map, including enum numbers it does
 * not know, is kept as unknown bytes and written back on encode.
 */
package com.normetra.lib.pbspay

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.redactElements

import enums.SkuLimitType
import enums.SpayCurrencyType
import enums.SpaySkuType
import enums.SpayUnit

import okio.ByteString

import text.StringDecoder

import kotlin.reflect.KClass

class SkuInfoAdapter(fieldEncoding: FieldEncoding,
                                           type: KClass<*>,
                                           syntax: Syntax)
  : ProtoAdapter<SkuInfo>(fieldEncoding, type,
    typeUrl = StringDecoder.decode("tge.pyIpgsbSoocpnoo.eikls.apyfa/um"),
    syntax = syntax,
    identity = null,
    sourceFile = StringDecoder.decode("pbpy.ou/atfaro/rioptpyoap/")) {
  /**
   * STRING-to-STRING map adapter for tag 3, built on first use rather than at construction. Each
   * map entry travels as its own length-delimited record under the field's tag, so an empty map
   * contributes no bytes.
   */
  val nameLangAdapter: ProtoAdapter<Map<String, String>> by lazy { newMapAdapter(STRING, STRING) }

  /**
   * Separate but identical map adapter, used for tag 5. The four map adapters differ only in the
   * tag their callers pass.
   */
  val descLangAdapter: ProtoAdapter<Map<String, String>> by lazy { newMapAdapter(STRING, STRING) }

  /**
   * Identical map adapter used for tag 9.
   */
  val tagLangAdapter: ProtoAdapter<Map<String, String>> by lazy { newMapAdapter(STRING, STRING) }

  /**
   * Identical map adapter used for tag 50.
   */
  val extAdapter: ProtoAdapter<Map<String, String>> by lazy { newMapAdapter(STRING, STRING) }

  /**
   * Starts from the unknown-field byte count and adds key plus payload bytes for each field that
   * encode would write. An all-default message with no unknown bytes therefore sizes to 0.
   * Example: price = 5 costs a one-byte key (10 shl 3 = 80) and a one-byte varint, so 2 bytes.
   * package_id = "ab" needs a two-byte key because (60 shl 3) or 2 = 482 exceeds 127, plus one
   * length byte and two data bytes, so 5 bytes.
   */
  override fun encodedSize(value: SkuInfo): Int {
    var size = value.unknownFields.size
    // An enum field is skipped only at its NONE constant; any other constant costs a key plus its
    // number as a varint.
    if (value.sku_type != SpaySkuType.SPAY_SKU_TYPE_NONE) size += SpaySkuType.ADAPTER.encodedSizeWithTag(1, value.sku_type)
    if (value.name != "") size += STRING.encodedSizeWithTag(2, value.name)
    // Map sizes are added without a guard because the map adapter itself yields 0 for an empty
    // map.
    size += nameLangAdapter.encodedSizeWithTag(3, value.name_lang)
    if (value.desc != "") size += STRING.encodedSizeWithTag(4, value.desc)
    size += descLangAdapter.encodedSizeWithTag(5, value.desc_lang)
    if (value.image != "") size += STRING.encodedSizeWithTag(6, value.image)
    if (value.tag_image != "") size += STRING.encodedSizeWithTag(7, value.tag_image)
    if (value.tag != "") size += STRING.encodedSizeWithTag(8, value.tag)
    size += tagLangAdapter.encodedSizeWithTag(9, value.tag_lang)
    // Only exactly 0L is skipped, so a negative INT64 is still counted, and under protobuf varint
    // rules it takes ten bytes. The INT32 discount_rate at tag 17 is likewise sign-extended to ten
    // bytes when negative.
    if (value.price != 0L) size += INT64.encodedSizeWithTag(10, value.price)
    if (value.unit != SpayUnit.SPAY_UNIT_NONE) size += SpayUnit.ADAPTER.encodedSizeWithTag(11, value.unit)
    if (value.unit_str != "") size += STRING.encodedSizeWithTag(12, value.unit_str)
    if (value.amount != 0L) size += INT64.encodedSizeWithTag(13, value.amount)
    if (value.currency_type != SpayCurrencyType.SPAY_CURRENCY_TYPE_NONE) size += SpayCurrencyType.ADAPTER.encodedSizeWithTag(14, value.currency_type)
    if (value.num != 0L) size += INT64.encodedSizeWithTag(15, value.num)
    if (value.additional_num != 0L) size += INT64.encodedSizeWithTag(16, value.additional_num)
    if (value.discount_rate != 0) size += INT32.encodedSizeWithTag(17, value.discount_rate)
    if (value.goods_id != 0L) size += INT64.encodedSizeWithTag(18, value.goods_id)
    if (value.limit_type != SkuLimitType.SKU_LIMIT_TYPE_NONE) size += SkuLimitType.ADAPTER.encodedSizeWithTag(19, value.limit_type)
    // Tags jump from 19 to 33. Here 33 shl 3 = 264, so tags 33 and 34 need two-byte keys, which
    // encodedSizeWithTag includes.
    if (value.target_price != 0L) size += INT64.encodedSizeWithTag(33, value.target_price)
    if (value.target_unit != SpayUnit.SPAY_UNIT_NONE) size += SpayUnit.ADAPTER.encodedSizeWithTag(34, value.target_unit)
    size += extAdapter.encodedSizeWithTag(50, value.ext)
    // Each SkuItem adds its own key, length prefix and body; an empty list adds 0.
    size += SkuItem.ADAPTER.asRepeated().encodedSizeWithTag(51, value.items)
    if (value.package_id != "") size += STRING.encodedSizeWithTag(60, value.package_id)
    return size
  }

  /**
   * The forward writer emits fields in ascending tag order and appends the preserved unknown bytes
   * last. Re-encoding a decoded message therefore keeps unrecognised data, but places it after all
   * known fields.
   */
  override fun encode(writer: ProtoWriter, value: SkuInfo) {
    if (value.sku_type != SpaySkuType.SPAY_SKU_TYPE_NONE) SpaySkuType.ADAPTER.encodeWithTag(writer, 1, value.sku_type)
    if (value.name != "") STRING.encodeWithTag(writer, 2, value.name)
    nameLangAdapter.encodeWithTag(writer, 3, value.name_lang)
    if (value.desc != "") STRING.encodeWithTag(writer, 4, value.desc)
    descLangAdapter.encodeWithTag(writer, 5, value.desc_lang)
    if (value.image != "") STRING.encodeWithTag(writer, 6, value.image)
    if (value.tag_image != "") STRING.encodeWithTag(writer, 7, value.tag_image)
    if (value.tag != "") STRING.encodeWithTag(writer, 8, value.tag)
    tagLangAdapter.encodeWithTag(writer, 9, value.tag_lang)
    if (value.price != 0L) INT64.encodeWithTag(writer, 10, value.price)
    if (value.unit != SpayUnit.SPAY_UNIT_NONE) SpayUnit.ADAPTER.encodeWithTag(writer, 11, value.unit)
    if (value.unit_str != "") STRING.encodeWithTag(writer, 12, value.unit_str)
    if (value.amount != 0L) INT64.encodeWithTag(writer, 13, value.amount)
    if (value.currency_type != SpayCurrencyType.SPAY_CURRENCY_TYPE_NONE) SpayCurrencyType.ADAPTER.encodeWithTag(writer, 14, value.currency_type)
    if (value.num != 0L) INT64.encodeWithTag(writer, 15, value.num)
    if (value.additional_num != 0L) INT64.encodeWithTag(writer, 16, value.additional_num)
    if (value.discount_rate != 0) INT32.encodeWithTag(writer, 17, value.discount_rate)
    if (value.goods_id != 0L) INT64.encodeWithTag(writer, 18, value.goods_id)
    if (value.limit_type != SkuLimitType.SKU_LIMIT_TYPE_NONE) SkuLimitType.ADAPTER.encodeWithTag(writer, 19, value.limit_type)
    if (value.target_price != 0L) INT64.encodeWithTag(writer, 33, value.target_price)
    if (value.target_unit != SpayUnit.SPAY_UNIT_NONE) SpayUnit.ADAPTER.encodeWithTag(writer, 34, value.target_unit)
    extAdapter.encodeWithTag(writer, 50, value.ext)
    SkuItem.ADAPTER.asRepeated().encodeWithTag(writer, 51, value.items)
    if (value.package_id != "") STRING.encodeWithTag(writer, 60, value.package_id)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * The reverse writer fills its buffer from the end backwards, so these statements are the exact
   * mirror of the forward encode, unknown bytes first. That mirroring makes the final byte order
   * match. A field added to one encode must be added to the other in mirrored position, and to
   * encodedSize and decode.
   */
  override fun encode(writer: ReverseProtoWriter, value: SkuInfo) {
    writer.writeBytes(value.unknownFields)
    if (value.package_id != "") STRING.encodeWithTag(writer, 60, value.package_id)
    SkuItem.ADAPTER.asRepeated().encodeWithTag(writer, 51, value.items)
    extAdapter.encodeWithTag(writer, 50, value.ext)
    if (value.target_unit != SpayUnit.SPAY_UNIT_NONE) SpayUnit.ADAPTER.encodeWithTag(writer, 34, value.target_unit)
    if (value.target_price != 0L) INT64.encodeWithTag(writer, 33, value.target_price)
    if (value.limit_type != SkuLimitType.SKU_LIMIT_TYPE_NONE) SkuLimitType.ADAPTER.encodeWithTag(writer, 19, value.limit_type)
    if (value.goods_id != 0L) INT64.encodeWithTag(writer, 18, value.goods_id)
    if (value.discount_rate != 0) INT32.encodeWithTag(writer, 17, value.discount_rate)
    if (value.additional_num != 0L) INT64.encodeWithTag(writer, 16, value.additional_num)
    if (value.num != 0L) INT64.encodeWithTag(writer, 15, value.num)
    if (value.currency_type != SpayCurrencyType.SPAY_CURRENCY_TYPE_NONE) SpayCurrencyType.ADAPTER.encodeWithTag(writer, 14, value.currency_type)
    if (value.amount != 0L) INT64.encodeWithTag(writer, 13, value.amount)
    if (value.unit_str != "") STRING.encodeWithTag(writer, 12, value.unit_str)
    if (value.unit != SpayUnit.SPAY_UNIT_NONE) SpayUnit.ADAPTER.encodeWithTag(writer, 11, value.unit)
    if (value.price != 0L) INT64.encodeWithTag(writer, 10, value.price)
    tagLangAdapter.encodeWithTag(writer, 9, value.tag_lang)
    if (value.tag != "") STRING.encodeWithTag(writer, 8, value.tag)
    if (value.tag_image != "") STRING.encodeWithTag(writer, 7, value.tag_image)
    if (value.image != "") STRING.encodeWithTag(writer, 6, value.image)
    descLangAdapter.encodeWithTag(writer, 5, value.desc_lang)
    if (value.desc != "") STRING.encodeWithTag(writer, 4, value.desc)
    nameLangAdapter.encodeWithTag(writer, 3, value.name_lang)
    if (value.name != "") STRING.encodeWithTag(writer, 2, value.name)
    if (value.sku_type != SpaySkuType.SPAY_SKU_TYPE_NONE) SpaySkuType.ADAPTER.encodeWithTag(writer, 1, value.sku_type)
  }

  /**
   * Every local starts at its proto3 default and is overwritten or accumulated as tags arrive,
   * then one SkuInfo is built at the end; a tag absent from the input leaves its default. A scalar
   * tag seen twice keeps the last value. Map entries merge, with a later duplicate key replacing
   * the earlier value. items gains one element per tag-51 occurrence.
   */
  override fun decode(reader: ProtoReader): SkuInfo {
    var sku_type: SpaySkuType = SpaySkuType.SPAY_SKU_TYPE_NONE
    var name: String = ""
    val name_lang = mutableMapOf<String, String>()
    var desc: String = ""
    val desc_lang = mutableMapOf<String, String>()
    var image: String = ""
    var tag_image: String = ""
    var tag: String = ""
    val tag_lang = mutableMapOf<String, String>()
    var price: Long = 0L
    var unit: SpayUnit = SpayUnit.SPAY_UNIT_NONE
    var unit_str: String = ""
    var amount: Long = 0L
    var currency_type: SpayCurrencyType = SpayCurrencyType.SPAY_CURRENCY_TYPE_NONE
    var num: Long = 0L
    var additional_num: Long = 0L
    var discount_rate: Int = 0
    var goods_id: Long = 0L
    var limit_type: SkuLimitType = SkuLimitType.SKU_LIMIT_TYPE_NONE
    var target_price: Long = 0L
    var target_unit: SpayUnit = SpayUnit.SPAY_UNIT_NONE
    val ext = mutableMapOf<String, String>()
    val items = mutableListOf<SkuItem>()
    var package_id: String = ""
    // forEachTag calls the lambda once per field key until the message ends. It returns the bytes
    // gathered by addUnknownField and readUnknownField, which become the message's unknownFields.
    val unknownFields = reader.forEachTag { fieldTag ->
      when (fieldTag) {
        // An enum number with no matching constant throws EnumConstantNotFoundException. The raw
        // number is then recorded as an unknown VARINT field under the same tag, so encode writes
        // it back, while sku_type keeps the value it had before. Tags 11, 14, 19 and 34 follow the
        // same pattern.
        1 -> try {
          sku_type = SpaySkuType.ADAPTER.decode(reader)
        } catch (e: EnumConstantNotFoundException) {
          reader.addUnknownField(fieldTag, FieldEncoding.VARINT, e.value.toLong())
        }
        2 -> name = STRING.decode(reader)
        // Each tag-3 occurrence carries one entry, which putAll merges into the accumulated map;
        // tags 5, 9 and 50 work the same way.
        3 -> name_lang.putAll(nameLangAdapter.decode(reader))
        4 -> desc = STRING.decode(reader)
        5 -> desc_lang.putAll(descLangAdapter.decode(reader))
        6 -> image = STRING.decode(reader)
        7 -> tag_image = STRING.decode(reader)
        8 -> tag = STRING.decode(reader)
        9 -> tag_lang.putAll(tagLangAdapter.decode(reader))
        10 -> price = INT64.decode(reader)
        11 -> try {
          unit = SpayUnit.ADAPTER.decode(reader)
        } catch (e: EnumConstantNotFoundException) {
          reader.addUnknownField(fieldTag, FieldEncoding.VARINT, e.value.toLong())
        }
        12 -> unit_str = STRING.decode(reader)
        13 -> amount = INT64.decode(reader)
        14 -> try {
          currency_type = SpayCurrencyType.ADAPTER.decode(reader)
        } catch (e: EnumConstantNotFoundException) {
          reader.addUnknownField(fieldTag, FieldEncoding.VARINT, e.value.toLong())
        }
        15 -> num = INT64.decode(reader)
        16 -> additional_num = INT64.decode(reader)
        17 -> discount_rate = INT32.decode(reader)
        18 -> goods_id = INT64.decode(reader)
        19 -> try {
          limit_type = SkuLimitType.ADAPTER.decode(reader)
        } catch (e: EnumConstantNotFoundException) {
          reader.addUnknownField(fieldTag, FieldEncoding.VARINT, e.value.toLong())
        }
        33 -> target_price = INT64.decode(reader)
        34 -> try {
          target_unit = SpayUnit.ADAPTER.decode(reader)
        } catch (e: EnumConstantNotFoundException) {
          reader.addUnknownField(fieldTag, FieldEncoding.VARINT, e.value.toLong())
        }
        50 -> ext.putAll(extAdapter.decode(reader))
        // Appends one SkuItem per occurrence, in the order read.
        51 -> items.add(SkuItem.ADAPTER.decode(reader))
        60 -> package_id = STRING.decode(reader)
        else -> reader.readUnknownField(fieldTag)
      }
    }
    // The mutable map and list locals are handed straight to the constructor, which stores each
    // through immutableCopyOf.
    return SkuInfo(
        sku_type = sku_type,
        name = name,
        name_lang = name_lang,
        desc = desc,
        desc_lang = desc_lang,
        image = image,
        tag_image = tag_image,
        tag = tag,
        tag_lang = tag_lang,
        price = price,
        unit = unit,
        unit_str = unit_str,
        amount = amount,
        currency_type = currency_type,
        num = num,
        additional_num = additional_num,
        discount_rate = discount_rate,
        goods_id = goods_id,
        limit_type = limit_type,
        target_price = target_price,
        target_unit = target_unit,
        ext = ext,
        items = items,
        package_id = package_id,
        unknownFields = unknownFields
    )
  }

  /**
   * Produces a copy in which each item is passed through SkuItem.ADAPTER's redaction and the
   * unknown bytes are dropped. Every other field, strings and maps included, is carried over
   * unchanged, as none of them is handled here.
   */
  override fun redact(value: SkuInfo): SkuInfo = value.copy(
      items = value.items.redactElements(SkuItem.ADAPTER),
      unknownFields = ByteString.EMPTY
  )
}
