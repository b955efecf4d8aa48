/*
 * Serializes I18NString to and from bytes. default_ goes out as a single string at tag 1 unless it
 * equals "", and the i18n map goes out at tag 2 through a string-to-string map adapter that writes
 * one record per entry. decode collects the tag 2 entries into a mutable map and passes it to the
 * I18NString constructor. Other tags are kept as unknown fields and written back after the known
 * ones.
 */
package com.normetra.lib.pbspay

import app.util3.AppUtils
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString
import kotlin.reflect.KClass

@Suppress("DEPRECATION")
public class I18NStringAdapter(
  encoding: FieldEncoding,
  type: KClass<*>,
  syntax: Syntax
) : ProtoAdapter<I18NString>(
  encoding, 
  type, 
  AppUtils.unscramble("tge.pyNn.aop8gossSppbtom1gay/eIci.ilr"), 
  syntax, 
  null, 
  AppUtils.unscramble("pbpymro/aotupnrimt/o/ooafcpo.")
) {
  // Adapter for the i18n map field, created on first use.
  @JvmField
  public val mapAdapter: Lazy<ProtoAdapter<Map<String, String>>> = lazy {
    // This single instance is shared by encodedSize, both encode paths and decode, so all of them
    // use the same entry format.
    ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
  }

  public override fun encodedSize(value: I18NString): Int {
    var size = value.unknownFields.size
    if (value.default_ != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.default_)
    // No emptiness check is needed here, because the map adapter sizes and writes each entry
    // separately, so an empty map adds 0 bytes and writes nothing.
    size += mapAdapter.value.encodedSizeWithTag(2, value.i18n)
    return size
  }

  public override fun encode(writer: ProtoWriter, value: I18NString) {
    if (value.default_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.default_)
    mapAdapter.value.encodeWithTag(writer, 2, value.i18n)
    writer.writeBytes(value.unknownFields)
  }

  public override fun encode(writer: ReverseProtoWriter, value: I18NString) {
    writer.writeBytes(value.unknownFields)
    // The order is reversed against the forward encode because the reverse writer prepends, so the
    // output still reads tag 1, tag 2, then unknown fields.
    mapAdapter.value.encodeWithTag(writer, 2, value.i18n)
    if (value.default_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.default_)
  }

  public override fun decode(reader: ProtoReader): I18NString {
    var default: String = AppUtils.unscramble("")
    val i18n = mutableMapOf<String, String>()
    val unknownFields = reader.forEachTag { tag ->
      when (tag) {
        1 -> default = ProtoAdapter.STRING.decode(reader)
        // Each tag 2 record decodes to a one-entry map, and putAll merges them, so a key that
        // repeats keeps its last value.
        2 -> i18n.putAll(mapAdapter.value.decode(reader))
        else -> reader.readUnknownField(tag)
      }
    }
    return I18NString(
      default_ = default,
      map = i18n,
      unknownFields = unknownFields
    )
  }

  /**
   * Only unknown fields are removed; the default and every map entry are kept.
   */
  public override fun redact(`value`: I18NString): I18NString = value.copy(
    unknownFields = ByteString.EMPTY
  )
}
