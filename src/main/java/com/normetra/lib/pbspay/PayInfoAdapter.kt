/*
 * Converts PayInfo to and from the protobuf binary form. decode walks tags until the reader
 * reports -1, assigning each known field and buffering unknown tags, then builds one PayInfo. The
 * forward and reverse encoders write the same non-default fields, one in ascending and one in
 * descending order, and encodedSize must apply exactly the forward encoder's conditions. redact
 * keeps every known value and drops only unknown fields.
 */
package com.normetra.lib.pbspay

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import text.StringDecoder
import kotlin.reflect.KClass

class PayInfoAdapter(
  fieldEncoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<PayInfo>(fieldEncoding, type, StringDecoder.decode("tge.pyIpgsbPoocpnoo.eials.apyfa/ym"), syntax, null,
    StringDecoder.decode("pbpy.ou/atfaro/rioptpyoap/")) {
  /**
   * Built lazily on first use and then shared by every decode, encode and size call of this
   * adapter instance.
   */
  val nameLangAdapter: Lazy<ProtoAdapter<Map<String, String>>> = lazy {
    ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
  }

  override fun decode(reader: ProtoReader): PayInfo {
    // Locals start at the same defaults as the no-argument constructor, so any field missing from
    // the input keeps that default.
    var pay_type: String = StringDecoder.decode("")
    var name: String = StringDecoder.decode("")
    val name_lang = mutableMapOf<String, String>()
    var image: String = StringDecoder.decode("")
    var pay_code: String = StringDecoder.decode("")
    var pay_code_name: String = StringDecoder.decode("")
    var pay_code_img: String = StringDecoder.decode("")
    var pay_code_icon: String = StringDecoder.decode("")
    // The token from beginMessage has to be handed to endMessageAndGetUnknownFields once the loop
    // ends; that pairing closes the message and returns the buffered unknown bytes.
    val token = reader.beginMessage()
    var weight: Int = 0
    while (true) {
      when (val tag = reader.nextTag()) {
        -1 -> break
        // When a scalar tag repeats, the last occurrence wins, because each case simply overwrites
        // its local.
        20 -> weight = ProtoAdapter.INT32.decode(reader)
        1 -> pay_type = ProtoAdapter.STRING.decode(reader)
        2 -> name = ProtoAdapter.STRING.decode(reader)
        // Map entries arrive as separate tag-3 records and are merged, so a later duplicate key
        // replaces the earlier value: {"en":"A"} then {"en":"B"} leaves "B".
        3 -> name_lang.putAll(nameLangAdapter.value.decode(reader))
        4 -> image = ProtoAdapter.STRING.decode(reader)
        5 -> pay_code = ProtoAdapter.STRING.decode(reader)
        6 -> pay_code_name = ProtoAdapter.STRING.decode(reader)
        7 -> pay_code_img = ProtoAdapter.STRING.decode(reader)
        8 -> pay_code_icon = ProtoAdapter.STRING.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    // Collects every tag that reached readUnknownField, which lets re-encoding write those bytes
    // again.
    val unknownFields = reader.endMessageAndGetUnknownFields(token)
    return PayInfo(
      pay_type = pay_type,
      name = name,
      name_lang = name_lang,
      image = image,
      pay_code = pay_code,
      pay_code_name = pay_code_name,
      pay_code_img = pay_code_img,
      pay_code_icon = pay_code_icon,
      weight = weight,
      unknownFields = unknownFields
    )
  }

  override fun encode(writer: ProtoWriter, value: PayInfo) {
    // Empty strings are skipped because proto3 omits identity values, and decode then restores
    // them as defaults.
    if (value.pay_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.pay_type)
    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
    // Written without a check: the map adapter emits one tag-3 record per entry.
    nameLangAdapter.value.encodeWithTag(writer, 3, value.name_lang)
    if (value.image != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.image)
    if (value.pay_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.pay_code)
    if (value.pay_code_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
        value.pay_code_name)
    if (value.pay_code_img != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.pay_code_img)
    if (value.pay_code_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
        value.pay_code_icon)
    if (value.weight != 0) ProtoAdapter.INT32.encodeWithTag(writer, 20, value.weight)
    // Unknown bytes go after all known fields.
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, value: PayInfo) {
    // ReverseProtoWriter fills its buffer from the end backwards, so these steps run in reverse:
    // unknown fields first and tag 1 last, which gives the same byte order as the forward encoder.
    writer.writeBytes(value.unknownFields)
    if (value.weight != 0) ProtoAdapter.INT32.encodeWithTag(writer, 20, value.weight)
    if (value.pay_code_icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 8,
        value.pay_code_icon)
    if (value.pay_code_img != "") ProtoAdapter.STRING.encodeWithTag(writer, 7, value.pay_code_img)
    if (value.pay_code_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
        value.pay_code_name)
    if (value.pay_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.pay_code)
    if (value.image != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.image)
    nameLangAdapter.value.encodeWithTag(writer, 3, value.name_lang)
    if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
    if (value.pay_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.pay_type)
  }

  /**
   * A mismatch with encode would corrupt the length prefix written around this message when it is
   * nested; for pay_type "ab" the sum is 1 tag byte, 1 length byte and 2 data bytes, giving 4.
   */
  override fun encodedSize(value: PayInfo): Int {
    var size = value.unknownFields.size
    if (value.pay_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.pay_type)
    if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
    size += nameLangAdapter.value.encodedSizeWithTag(3, value.name_lang)
    if (value.image != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.image)
    if (value.pay_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.pay_code)
    if (value.pay_code_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
        value.pay_code_name)
    if (value.pay_code_img != "") size += ProtoAdapter.STRING.encodedSizeWithTag(7,
        value.pay_code_img)
    if (value.pay_code_icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8,
        value.pay_code_icon)
    if (value.weight != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(20, value.weight)
    return size
  }

  /**
   * Known fields keep their values, including pay_code; only the unknown bytes are removed.
   */
  override fun redact(value: PayInfo): PayInfo = PayInfo.copy(value, ByteString.EMPTY)
}
