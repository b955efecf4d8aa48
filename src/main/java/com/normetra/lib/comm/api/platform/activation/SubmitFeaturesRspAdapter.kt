/*
 * Converts SubmitFeaturesRsp to and from protobuf bytes in proto3 style. Sizing and both encoders
 * apply the same rule to each field. Scalars are written only when they differ from 0, false or
 * the empty string, and list and map entries are written one per element. decode starts from those
 * same defaults, so omitted fields come back unchanged, and any unrecognised tag is kept as
 * unknown bytes.
 */
package com.normetra.lib.comm.api.platform.activation

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

import app.util3.AppUtils

import okio.ByteString

import kotlin.reflect.KClass

class SubmitFeaturesRspAdapter(
  encoding: FieldEncoding,
  kclass: KClass<*>,
  syntax: Syntax,
) : ProtoAdapter<SubmitFeaturesRsp>(
  encoding,
  kclass,
  AppUtils.decode("tge.calrtiuFrpopm.a.aSesea/iovbtylopc.u.c.iisstoeifmoptotgnmpRmaam"),
  syntax,
  null,
  AppUtils.decode("pbpamtprfpruoo//eoifr/otlra.futtaoe")
) {
  /**
   * The map adapter is built on first use and then reused. Each map entry is encoded as its own
   * tag 14 record holding a key and a value.
   */
  private val attrsAdapter by lazy { ProtoAdapter.newMapAdapter(STRING, STRING) }

  override fun encodedSize(value: SubmitFeaturesRsp): Int {
    var size = value.unknownFields.size
    // Example sizes: id 1 costs 2 bytes (key byte 80 plus one varint byte), audit_toggle true
    // costs 2 bytes, and name "ab" costs 4 bytes (key, length and two bytes).
    if (value.id != 0L) size += INT64.encodedSizeWithTag(10, value.id)
    if (value.audit_toggle != false) size += BOOL.encodedSizeWithTag(11, value.audit_toggle)
    if (value.name != "") size += STRING.encodedSizeWithTag(12, value.name)
    // Repeated and map fields need no default check, because an empty collection adds no bytes.
    size += STRING.asRepeated().encodedSizeWithTag(13, value.labels)
    size += attrsAdapter.encodedSizeWithTag(14, value.attrs)
    if (value.is_first_pub != false) size += BOOL.encodedSizeWithTag(15, value.is_first_pub)
    if (value.is_intranet != false) size += BOOL.encodedSizeWithTag(16, value.is_intranet)
    return size
  }

  override fun encode(writer: ProtoWriter, value: SubmitFeaturesRsp) {
    if (value.id != 0L) INT64.encodeWithTag(writer, 10, value.id)
    if (value.audit_toggle != false) BOOL.encodeWithTag(writer, 11, value.audit_toggle)
    if (value.name != "") STRING.encodeWithTag(writer, 12, value.name)
    STRING.asRepeated().encodeWithTag(writer, 13, value.labels)
    attrsAdapter.encodeWithTag(writer, 14, value.attrs)
    if (value.is_first_pub != false) BOOL.encodeWithTag(writer, 15, value.is_first_pub)
    if (value.is_intranet != false) BOOL.encodeWithTag(writer, 16, value.is_intranet)
    // Retained unknown bytes are written last, after every known field.
    writer.writeBytes(value.unknownFields)
  }

  override fun encode(writer: ReverseProtoWriter, value: SubmitFeaturesRsp) {
    // The reverse writer prepends, so writing unknown bytes first here still puts them last in the
    // output.
    writer.writeBytes(value.unknownFields)
    if (value.is_intranet != false) BOOL.encodeWithTag(writer, 16, value.is_intranet)
    if (value.is_first_pub != false) BOOL.encodeWithTag(writer, 15, value.is_first_pub)
    attrsAdapter.encodeWithTag(writer, 14, value.attrs)
    STRING.asRepeated().encodeWithTag(writer, 13, value.labels)
    if (value.name != "") STRING.encodeWithTag(writer, 12, value.name)
    if (value.audit_toggle != false) BOOL.encodeWithTag(writer, 11, value.audit_toggle)
    if (value.id != 0L) INT64.encodeWithTag(writer, 10, value.id)
  }

  override fun decode(reader: ProtoReader): SubmitFeaturesRsp {
    var id: Long = 0L
    var audit_toggle: Boolean = false
    var name: String = AppUtils.decode("")
    val labels = mutableListOf<String>()
    val attrs = mutableMapOf<String, String>()
    var is_first_pub: Boolean = false
    var is_intranet: Boolean = false
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        // For a scalar field, a later occurrence of the same tag overwrites the earlier value.
        10 -> id = INT64.decode(reader)
        11 -> audit_toggle = BOOL.decode(reader)
        12 -> name = STRING.decode(reader)
        // Each tag 13 record appends one label, so labels keep their wire order.
        13 -> labels.add(STRING.decode(reader))
        // Entries from later records replace earlier values with the same key.
        14 -> attrs.putAll(attrsAdapter.decode(reader))
        15 -> is_first_pub = BOOL.decode(reader)
        16 -> is_intranet = BOOL.decode(reader)
        else -> reader.readUnknownField(tag)
      }
    }
    return SubmitFeaturesRsp(
      id = id,
      audit_toggle = audit_toggle,
      name = name,
      labels = labels,
      attrs = attrs,
      is_first_pub = is_first_pub,
      is_intranet = is_intranet,
      unknownFields = unknownFields
    )
  }

  /**
   * Redaction keeps every field as it is and only drops the unknown bytes.
   */
  override fun redact(value: SubmitFeaturesRsp): SubmitFeaturesRsp = value.copy(ByteString.EMPTY)
}
