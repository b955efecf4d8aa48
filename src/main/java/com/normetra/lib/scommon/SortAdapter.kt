/*
 * Converts Sort messages to and from protobuf bytes: an int at tag 1 and an Order enum at tag 2,
 * with unknown tags carried through. Its size and both encode methods leave out field_ when it is
 * 0 and order when it is ORDER_NONE. Decode starts from those same values.
 */
package com.normetra.lib.scommon

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import kotlin.reflect.KClass

/**
 * The type URL and source-file strings are fixed here. Callers supply only the encoding, the class
 * and the syntax.
 */
class SortAdapter(
  fieldEncoding: FieldEncoding,
  messageType: KClass<Sort>,
  syntax: Syntax,
) : ProtoAdapter<Sort>(
  fieldEncoding,
  messageType,
  AppUtils.unscramble("tge.sor.aomooicSocnemtp.spmoyl/g"),
  syntax,
  null,
  AppUtils.unscramble("pbpmcntoiomoucorfm.tno/pooomra//")
) {
  override fun encodedSize(`value`: Sort): Int {
    var size = value.unknownFields.size
            if (value.field_ != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.field_)
            if (value.order != Sort.Order.ORDER_NONE) size += Sort.Order.ADAPTER.encodedSizeWithTag(2, value.order)
            return size
  }

  override fun encode(writer: ProtoWriter, `value`: Sort) {
    if (value.field_ != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.field_)
    if (value.order != Sort.Order.ORDER_NONE) Sort.Order.ADAPTER.encodeWithTag(writer, 2, value.order)
    writer.writeBytes(value.unknownFields)
  }

  /**
   * Tags are written in descending order because ReverseProtoWriter fills its buffer back to
   * front.
   */
  override fun encode(writer: ReverseProtoWriter, `value`: Sort) {
    writer.writeBytes(value.unknownFields)
            if (value.order != Sort.Order.ORDER_NONE) Sort.Order.ADAPTER.encodeWithTag(writer, 2, value.order)
            if (value.field_ != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.field_)
  }

  override fun decode(reader: ProtoReader): Sort {
    var field_ = 0
    var order: Sort.Order = Sort.Order.ORDER_NONE
    // forEachTag runs the block once per tag. It returns the unknown-field bytes gathered by
    // readUnknownField and addUnknownField.
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> field_ = ProtoAdapter.INT32.decode(reader)
        2 -> try {
          order = Sort.Order.ADAPTER.decode(reader)
        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
          // An Order number the enum does not know is kept as an unknown varint so it is encoded
          // again, and order keeps its prior value.
          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
        }
        else -> reader.readUnknownField(tag)
      }
    }
    return Sort(
      field_ = field_,
      order = order,
      unknownFields = unknownFields
    )
  }

  override fun redact(`value`: Sort): Sort = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
