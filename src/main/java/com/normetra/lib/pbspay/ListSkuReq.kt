/*
 * Models a proto3 request message with a client type enum at tag 1, two repeated string lists at
 * tags 2 and 3, a string-to-string map at tag 10, and the unknown field bytes it has carried
 * through. The constructor passes the lists and map through Wire's immutableCopyOf, so a message
 * never shares the mutable collections that decode or a caller built. The companion ADAPTER sizes,
 * encodes and decodes those fields, with the map handled by a lazily built map adapter. Equality,
 * hashing and toString cover every field, and CREATOR carries the message through Android Parcels
 * using that same ADAPTER.
 */
package com.normetra.lib.pbspay

import android.os.Parcelable
import app.util3.AppUtils
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import enums.SpayClientType
import okio.ByteString

class ListSkuReq(
  @field:WireField(
    tag = 1,
    adapter = "com.normetra.lib.pbspay.SpayClientType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
    jsonName = "clientType",
  )
  val client_type: SpayClientType = SpayClientType.SPAY_CLIENT_TYPE_NONE,
  payment_apps: List<String> = emptyList(),
  pay_types: List<String> = emptyList(),
  ext: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<ListSkuReq, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
    jsonName = "paymentApps",
  )
  /**
   * Wire's immutableCopyOf gives the field an unmodifiable copy, so later changes to the passed
   * list do not reach the message.
   */
  val payment_apps: List<String> = immutableCopyOf(AppUtils.decodeString("pnpes_mytpaa"), payment_apps)

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
    jsonName = "payTypes",
  )
  val pay_types: List<String> = immutableCopyOf(AppUtils.decodeString("pyyseatp_"), pay_types)

  /**
   * The map has no label; on the wire each entry is its own tag 10 record.
   */
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 3,
  )
  val ext: Map<String, String> = immutableCopyOf(AppUtils.decodeString("etx"), ext)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError(AppUtils.decodeString("Berptnlal veb; sq.u//_i#idee ni jtustsg.reloiacdaeaodtutwrelsr lar :eoc/leobIl/hwrrevaeaip anirind hitypik eoapunm deb i/a"))

  /**
   * Only unknownFields can vary; the collections are passed back into the constructor and copied
   * again there.
   */
  fun copy(
    unknownFields: ByteString = this.unknownFields,
  ): ListSkuReq = ListSkuReq(client_type, payment_apps, pay_types, ext, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListSkuReq) return false
    return unknownFields == other.unknownFields
        && client_type == other.client_type
        && payment_apps == other.payment_apps
        && pay_types == other.pay_types
        && ext == other.ext
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The lists and map are hashed by content, so equal messages with different collection
    // instances hash alike; a hash of 0 is recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + client_type.hashCode()
      result = result * 37 + payment_apps.hashCode()
      result = result * 37 + pay_types.hashCode()
      result = result * 37 + ext.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "client_type=$client_type"
    // client_type is always printed, but empty collections are left out.
    if (payment_apps.isNotEmpty()) result += """payment_apps=${sanitize(payment_apps)}"""
    if (pay_types.isNotEmpty()) result += """pay_types=${sanitize(pay_types)}"""
    // Map entries are printed as they are, without going through sanitize.
    if (ext.isNotEmpty()) result += """ext=$ext"""
    return result.joinToString(prefix = AppUtils.decodeString("Lk{usqeiSRt"), separator = AppUtils.decodeString(", "), postfix = AppUtils.decodeString("}"))
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ListSkuReq> = object : ProtoAdapter<ListSkuReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListSkuReq::class, 
      AppUtils.decodeString("tge.pyte.aopsqossSppbkomigay/eLci.Rlu"), 
      Syntax.PROTO_3, 
      null, 
      AppUtils.decodeString("pbpy.ou/atfaro/rioptpyoap/")
    ) {
      // The map adapter is built once, on first use, and is then shared by encodedSize, both
      // encoders and decode.
      private val extAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
      }

      override fun encodedSize(value: ListSkuReq): Int {
        var size = value.unknownFields.size
        if (value.client_type != SpayClientType.SPAY_CLIENT_TYPE_NONE) size +=
            SpayClientType.ADAPTER.encodedSizeWithTag(1, value.client_type)
        // asRepeated sizes one tag 2 record per element; an empty list adds 0, so empty
        // collections cost no bytes.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.payment_apps)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.pay_types)
        // Must match what encode writes for tag 10, or length prefixes would disagree with the
        // bytes written.
        size += extAdapter.encodedSizeWithTag(10, value.ext)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListSkuReq) {
        // The field order here is 1, 2, 3, 10, then unknown bytes; the reverse encoder below must
        // yield the same layout.
        if (value.client_type != SpayClientType.SPAY_CLIENT_TYPE_NONE) SpayClientType.ADAPTER.encodeWithTag(writer, 1, value.client_type)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.payment_apps)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.pay_types)
        extAdapter.encodeWithTag(writer, 10, value.ext)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ListSkuReq) {
        // Runs the forward steps backwards, because ReverseProtoWriter fills its buffer from the
        // end.
        writer.writeBytes(value.unknownFields)
        extAdapter.encodeWithTag(writer, 10, value.ext)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.pay_types)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.payment_apps)
        if (value.client_type != SpayClientType.SPAY_CLIENT_TYPE_NONE) SpayClientType.ADAPTER.encodeWithTag(writer, 1, value.client_type)
      }

      override fun decode(reader: ProtoReader): ListSkuReq {
        var client_type: SpayClientType = SpayClientType.SPAY_CLIENT_TYPE_NONE
        val payment_apps = mutableListOf<String>()
        val pay_types = mutableListOf<String>()
        val ext = mutableMapOf<String, String>()
        // Fields may arrive in any order and may repeat; forEachTag returns the bytes of the tags
        // that were not recognised.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              client_type = SpayClientType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unknown client type number is kept as a tag 1 varint in the unknown fields
              // rather than being dropped, and client_type stays SPAY_CLIENT_TYPE_NONE.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Each tag 2 record appends one string, so the list keeps the order of the wire; tag 3
            // works the same way.
            2 -> payment_apps.add(ProtoAdapter.STRING.decode(reader))
            3 -> pay_types.add(ProtoAdapter.STRING.decode(reader))
            // Each tag 10 record is decoded as its own map and merged in with putAll, so a key
            // sent twice keeps the value read last.
            10 -> ext.putAll(extAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListSkuReq(
          client_type = client_type,
          payment_apps = payment_apps,
          pay_types = pay_types,
          ext = ext,
          unknownFields = unknownFields
        )
      }

      // Redaction removes only the unknown bytes; the client type, lists and map are unchanged.
      override fun redact(value: ListSkuReq): ListSkuReq = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<
        com.normetra.lib.pbspay.ListSkuReq> =
        AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
